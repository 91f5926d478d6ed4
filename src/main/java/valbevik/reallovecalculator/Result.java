/*
 * Reads the two saved names, looks up their percentage through DataHelper and fills three text
 * views. A figure already in the database is used first, and zero means no figure. The toolbar's
 * Up arrow goes back like the system Back key.
 */
package valbevik.reallovecalculator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Random;

/**
 * Shows the two names saved in prefs and their percentage. A pair without a stored figure gets a
 * random one from 1 to 100, which is stored, so the pair keeps it.
 */
public class Result extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences prefs = getSharedPreferences(GlobPreference.PREFS_NAME, MODE_PRIVATE);
        String name = prefs.getString(GlobPreference.MY_NAME, "");
        String partner = prefs.getString(GlobPreference.HER_NAME, "");

        // createDataBase runs before openDataBase, the same order ResultTest uses. get_percentage
        // returns 0 for a pair it has no row for.
        DataHelper helper = new DataHelper(this);
        int percentage = 0;
        try {
            helper.createDataBase();
            helper.openDataBase();
            percentage = helper.get_percentage(name, partner);
        } catch (IOException | SQLException e) {
            e.printStackTrace();
        }
        // Zero also results if the database step threw, since percentage keeps its initial value.
        // nextInt(100) yields 0 to 99, so adding 1 gives 1 to 100: a draw of 41 shows as 42%.
        if (percentage == 0) {
            percentage = new Random().nextInt(100) + 1;
            helper.add_name(name, partner, percentage);
        }

        ((TextView) findViewById(R.id.result_your)).setText(name);
        ((TextView) findViewById(R.id.result_lover)).setText(partner);
        ((TextView) findViewById(R.id.result_percent)).setText(percentage + "%");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // onBackPressed finishes this screen, which MainActivityTest checks through
                // isFinishing.
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
