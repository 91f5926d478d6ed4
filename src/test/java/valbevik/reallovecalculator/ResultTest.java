/*
 * Robolectric tests of the result screen and DataHelper. A pair's percentage is drawn once and
 * shown again unchanged, and the helper keys figures on the ordered pair of names.
 */
package valbevik.reallovecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    private static String text(Result result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSavedNamesWithTheSamePercentageEachTime() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(GlobPreference.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(GlobPreference.MY_NAME, "Ann").putString(GlobPreference.HER_NAME, "Bob").commit();
        Result result = Robolectric.buildActivity(Result.class).setup().get();
        assertEquals("Ann", text(result, R.id.result_your));
        assertEquals("Bob", text(result, R.id.result_lover));
        String percent = text(result, R.id.result_percent);
        // Drops the trailing % before parsing: "42%" gives 42, which must lie between 1 and 100.
        int value = Integer.parseInt(percent.substring(0, percent.length() - 1));
        assertTrue(percent, percent.endsWith("%") && value >= 1 && value <= 100);

        // A second, fresh Result reads the stored figure instead of drawing a new one, so both
        // texts match.
        Result again = Robolectric.buildActivity(Result.class).setup().get();
        assertEquals(percent, text(again, R.id.result_percent));
    }

    @Test
    public void dataHelperCopiesOnceAndStoresEachPairsPercentage() throws Exception {
        DataHelper helper = new DataHelper(RuntimeEnvironment.getApplication());
        // createDataBase returns false on the first call and true after that, matching the test
        // name's claim that the copy happens once.
        assertFalse(helper.createDataBase());
        assertTrue(helper.createDataBase());
        helper.openDataBase();
        assertEquals(0, helper.get_percentage("Ann", "Bob"));
        helper.add_name("Ann", "Bob", 42);
        assertEquals(42, helper.get_percentage("Ann", "Bob"));
        // Reversing the names finds no row, so a pair's figure depends on which name comes first.
        assertEquals(0, helper.get_percentage("Bob", "Ann"));
    }
}
