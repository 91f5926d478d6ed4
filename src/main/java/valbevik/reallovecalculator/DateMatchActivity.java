/*
 * Collects two names and two birthdays, then opens the result screen. Touching either date field
 * opens a date picker, whose listener writes the chosen day into one shared Calendar and formats
 * it into that field. The image button runs check_data, which validates the four fields in order,
 * stores only the two names in the shared preferences and replaces this screen with Result.
 */
package valbevik.reallovecalculator;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateMatchActivity extends AppCompatActivity {
    EditText ed_your,ed_partner,ed_yourdob,ed_loverdob;
    String name,yourdob,partner,herdob;

    /**
     * Shared by both pickers, so each dialog opens at the last date picked in either field. Each
     * listener sets all three date parts before formatting, so a field never shows parts left over
     * from the other pick.
     */
    Calendar myCalendar;
    SharedPreferences prefs;
 ImageView img_test;

    DatePickerDialog.OnDateSetListener date,dat;
int decider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_match);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = getSharedPreferences(GlobPreference.PREFS_NAME,MODE_PRIVATE);
        ed_your = findViewById(R.id.name_et);
        ed_partner = findViewById(R.id.lover_et);
        ed_yourdob = findViewById(R.id.date_et);
        ed_loverdob = findViewById(R.id.date_lover);
        img_test= findViewById(R.id.test_iv);
        decider = getIntent().getIntExtra("decide",0);

        myCalendar = Calendar.getInstance();

        // Listener for the user's own birthday. date is tied to ed_yourdob and dat to ed_loverdob
        // through updateLabel and updateLabel2.
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
        dat = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel2();
            }

        };



        // Only ACTION_DOWN opens a dialog, so one touch shows one picker. Returning true for every
        // event keeps the field from handling the touch itself, so it does not take focus or show
        // a keyboard and its text is set only by the picker.
        ed_yourdob.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    new DatePickerDialog(DateMatchActivity.this,  date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();

                }

                return true;
            }
        });

        ed_loverdob.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    new DatePickerDialog(DateMatchActivity.this,  dat, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();

                }

                return true;
            }
        });


        img_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_data();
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
    public void check_data(){
        name=ed_your.getText().toString();
        partner=ed_partner.getText().toString();
        yourdob = ed_yourdob.getText().toString();
        herdob= ed_loverdob.getText().toString();
        // Checks run in this order and only the first empty field is reported. equalsIgnoreCase
        // against an empty string is just an emptiness test, so a field holding only spaces
        // passes.
        if (name.equalsIgnoreCase(""))
        {
            Toast.makeText(getApplicationContext(),"Enter Your Name",Toast.LENGTH_SHORT).show();
        }
        else if(partner.equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(),"Enter Your  partner Name",Toast.LENGTH_SHORT).show();
        }

        else if (yourdob.equalsIgnoreCase(""))
        {
            Toast.makeText(getApplicationContext(),"Enter Your Birthday",Toast.LENGTH_SHORT).show();
        }
        else if (herdob.equalsIgnoreCase("")){
            Toast.makeText(getApplicationContext(),"Enter Your lover Birthday",Toast.LENGTH_SHORT).show();
        }else {
            // Two separate edits, each committed synchronously, so both names are written before
            // Result starts. The birthdays are neither saved nor passed along.
            prefs.edit().putString(GlobPreference.MY_NAME,name).commit();
            prefs.edit().putString(GlobPreference.HER_NAME,partner).commit();

            startActivity(new Intent(getApplicationContext(),Result.class));
            // finish removes this screen, so Back from Result does not return to it.
            finish();
        }

    }

    private void updateLabel() {



        // MONTH is zero-based in the listener but printed one-based: picking 5 March 1990 gives
        // monthOfYear 2 and the text "03/05/90". Locale.US fixes the digits and separators
        // whatever the device language.
        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        ed_yourdob.setText(sdf.format(myCalendar.getTime()));
    }
    /**
     * Same format as updateLabel, written to the partner's field instead.
     */
    private void updateLabel2() {



        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        ed_loverdob.setText(sdf.format(myCalendar.getTime()));
    }


}
