/*
 * Lets the user pick a partner's zodiac sign and then continue to Result. get_tag stores the tag
 * of the view passed to it in tag, replacing any earlier pick. The floating button refuses to
 * continue while tag is still empty; otherwise it starts Result without extras and finishes this
 * screen.
 */
package valbevik.reallovecalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class HerZodiacActivity extends AppCompatActivity {
    private Button h_ar, h_tu, h_gu, h_cen, h_leo, h_vir, h_lib, h_sco, h_sag, h_cap, h_au, h_pi;
    SharedPreferences prefs;
    /**
     * Empty means no sign has been chosen yet; only get_tag sets it.
     */
    String tag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_her_zodiac_match);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        h_ar = findViewById(R.id.h_aries);
        h_tu = findViewById(R.id.h_taurus);
        h_gu = findViewById(R.id.h_gemnay);
        h_cen = findViewById(R.id.h_cencar);
        h_leo = findViewById(R.id.h_leo);
        h_vir = findViewById(R.id.h_virgo);
        h_lib = findViewById(R.id.h_libra);
        h_sco = findViewById(R.id.h_scorpio);
        h_sag = findViewById(R.id.h_sagi);
        h_cap = findViewById(R.id.h_capricorn);
        h_au = findViewById(R.id.h_aquarus);
        h_pi = findViewById(R.id.h_pisces);


        prefs = getSharedPreferences(GlobPreference.PREFS_NAME, MODE_PRIVATE);


        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Only emptiness is checked here. The chosen tag is neither stored nor sent to
               // Result.
               if (tag.equalsIgnoreCase(""))
               {
                   Toast.makeText(getApplicationContext(),"Select His/Her Zodiac",Toast.LENGTH_SHORT).show();
               }else {
                   startActivity(new Intent(getApplicationContext(),Result.class));
                   finish();


               }

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                super.onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Precondition: the view must carry a tag, since toString is called on it directly. Each call
     * replaces the previous selection and confirms it with a toast.
     */
    public void get_tag(View v) {
        tag = v.getTag().toString();
        Toast.makeText(getApplicationContext(),"Partner Zodiac Selected",Toast.LENGTH_SHORT).show();
    }
}
