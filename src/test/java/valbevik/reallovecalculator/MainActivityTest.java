/*
 * Robolectric tests of navigation. The launcher's three buttons open the three match screens, and
 * the finger intent carries the saved names. On every screen with a toolbar, the Up arrow finishes
 * that screen.
 */
package valbevik.reallovecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensEachScreenAndHandsTheSavedNamesToTheFingerMatch() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the names are in place before the launcher reads them in
        // open_finger.
        app.getSharedPreferences(GlobPreference.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(GlobPreference.MY_NAME, "Ann").putString(GlobPreference.HER_NAME, "Bob").commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        main.findViewById(R.id.date_match).performClick();
        // getNextStartedActivity takes intents off the recorded queue in start order, so each
        // check right after a click sees that click's intent.
        assertEquals(DateMatchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.zodiac_match).performClick();
        assertEquals(HerZodiacActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.finger_match).performClick();
        Intent finger = shadowOf(main).getNextStartedActivity();
        assertEquals(FingerMatchActivity.class.getName(), finger.getComponent().getClassName());
        assertEquals("Ann", finger.getStringExtra("namefirst"));
        assertEquals("Bob", finger.getStringExtra("namesecond"));
    }

    @Test
    public void upArrowGoesBackOnEveryScreenWithAToolbar() {
        for (Class<? extends Activity> screen : new Class[] {DateMatchActivity.class,
                FingerMatchActivity.class, HerZodiacActivity.class, Result.class}) {
            // Each screen is built without an intent, so the finger screen starts with no name
            // extras.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            ArrayList<View> up = new ArrayList<>();
            // The Up button has no id of its own, so it is found through the toolbar's navigation
            // content description.
            toolbar.findViewsWithText(up, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            up.get(0).performClick();
            // The screen's simple name is the failure message, telling which of the four screens
            // did not finish.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
