/*
 * Launcher screen whose three button handlers each start one match screen. Only the finger match
 * receives data: it reads both names from the shared preferences file and passes them as intent
 * extras.
 */
package valbevik.reallovecalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher. The finger match gets the two names that the date match saved.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void open_date(View v) {
        startActivity(new Intent(this, DateMatchActivity.class));
    }

    public void open_finger(View v) {
        // Missing names fall back to empty strings, so the finger screen still opens, with blank
        // names, before anything has been saved.
        SharedPreferences prefs = getSharedPreferences(GlobPreference.PREFS_NAME, MODE_PRIVATE);
        startActivity(new Intent(this, FingerMatchActivity.class)
                .putExtra("namefirst", prefs.getString(GlobPreference.MY_NAME, ""))
                .putExtra("namesecond", prefs.getString(GlobPreference.HER_NAME, "")));
    }

    public void open_zodiac(View v) {
        startActivity(new Intent(this, HerZodiacActivity.class));
    }
}
