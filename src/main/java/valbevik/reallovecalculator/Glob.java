/*
 * Static strings shared across the app: its display title and three web addresses, each named by
 * its field.
 */
package valbevik.reallovecalculator;

public class Glob {

    public static String app_name = "Love calculator \u2013 True Love Test";
    public static String app_link = "https://play.google.com/store/apps/details?id=valbevik.reallovecalculator&hl=en";
    public static String acc_link = "https://play.google.com/store/apps/developer?id=Example+Developer";
    public static String privacy_link ="https://developer.example/privacy-policy/";

}
