/*
 * Robolectric tests for the date match screen. The test button refuses to go on while a field is
 * empty. With both names and both dates picked, it saves the names to the shared preferences and
 * starts Result. Dates are set through the real picker dialog that a touch on a date field opens.
 */
package valbevik.reallovecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateMatchActivityTest {
    private DateMatchActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(DateMatchActivity.class).setup().get();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void pick(int id, int year, int month, int day) {
        // A single ACTION_DOWN on the field is enough to open the picker, and the dialog is then
        // taken as the most recent one shown.
        field(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the positive button posted, so the field text is
        // set before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstEmptyFieldIsToldAndNothingOpens() {
        field(R.id.name_et).setText("Ann");
        activity.findViewById(R.id.test_iv).performClick();
        // The exact toast text is compared, spacing included, so any change to that string has to
        // be made here too.
        assertEquals("Enter Your  partner Name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pickedDatesShowAndTestSavesTheNamesAndOpensResult() {
        field(R.id.name_et).setText("Ann");
        field(R.id.lover_et).setText("Bob");
        pick(R.id.date_et, 1990, Calendar.MARCH, 5);
        pick(R.id.date_lover, 1988, Calendar.DECEMBER, 24);
        // Months are zero-based, so Calendar.MARCH, day 5 of 1990 shows as 03/05/90: two-digit
        // month, day and year.
        assertEquals("03/05/90", field(R.id.date_et).getText().toString());
        assertEquals("12/24/88", field(R.id.date_lover).getText().toString());

        activity.findViewById(R.id.test_iv).performClick();
        SharedPreferences prefs = activity.getSharedPreferences(GlobPreference.PREFS_NAME, Context.MODE_PRIVATE);
        assertEquals("Ann", prefs.getString(GlobPreference.MY_NAME, null));
        assertEquals("Bob", prefs.getString(GlobPreference.HER_NAME, null));
        assertEquals(Result.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
