/*
 * Preference file name and key strings, shared so every screen reads and writes the same entries.
 */
package valbevik.reallovecalculator;

public class GlobPreference {
    public static String PREFS_NAME = "pref";
    public static String HER_NAME = "hername";
    public static String MY_NAME = "myname";
    public static String HER_DP = "herdp";
    public static String MY_DP = "mydp";
}
