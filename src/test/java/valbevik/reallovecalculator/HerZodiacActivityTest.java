/*
 * Robolectric test of the partner zodiac screen. The round button only warns while no sign is
 * picked, and picking Leo sets tag and lets the button open Result.
 */
package valbevik.reallovecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HerZodiacActivityTest {

    @Test
    public void roundButtonWaitsForASignThenOpensResult() {
        HerZodiacActivity activity = Robolectric.buildActivity(HerZodiacActivity.class).setup().get();
        activity.findViewById(R.id.fab).performClick();
        // Nothing starts on this first press, so the later check of getNextStartedActivity sees
        // only the Result intent.
        assertEquals("Select His/Her Zodiac", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.h_leo).performClick();
        assertEquals("Partner Zodiac Selected", ShadowToast.getTextOfLatestToast());
        assertEquals("Leo", activity.tag);
        activity.findViewById(R.id.fab).performClick();
        assertEquals(Result.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
