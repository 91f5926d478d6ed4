/*
 * Robolectric tests for the finger scan screen, which reads the two names from the namefirst and
 * namesecond extras. Pressing a scan pad starts a looping sound and a moving line. Held for four
 * seconds, the pad shows a finger image, disables itself and counts the scan, while an earlier
 * release undoes everything. The main looper clock is advanced by hand to play out those timings.
 */
package valbevik.reallovecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FingerMatchActivityTest {
    private FingerMatchActivity activity;

    @Before
    public void open() {
        // Registers the raw scanner sound with a 1000 ms duration and no preparation delay, so the
        // shadow media player knows this resource URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://valbevik.reallovecalculator/" + R.raw.scanner),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FingerMatchActivity.class)
                .putExtra("namefirst", "Ann").putExtra("namesecond", "Bob");
        activity = Robolectric.buildActivity(FingerMatchActivity.class, intent).setup().get();
    }

    private static void touch(View pad, int action) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    private static void hold(Duration time) {
        // idleFor moves the main looper clock forward and runs every task due within that time,
        // which plays the part of a finger held on the pad.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static int image(View pad) {
        // Reads which drawable resource the pad's current background was built from, so the tests
        // can tell the plain, blue finger and pink finger images apart.
        return ((ShadowDrawable) Shadow.extract(pad.getBackground())).getCreatedFromResId();
    }

    @Test
    public void releaseBeforeFourSecondsResetsThePadAndCountsNothing() {
        View pad = activity.findViewById(R.id.scan_1);
        touch(pad, MotionEvent.ACTION_DOWN);
        MediaPlayer player = activity.media_player;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(pad, activity.line_horizontal_1.getParent());
        assertTrue(activity.line_horizontal_1.getAnimation() != null);
        hold(Duration.ofSeconds(3));
        touch(pad, MotionEvent.ACTION_UP);

        // END means the player was released on lift, not just paused. Idling five more seconds
        // past the four-second mark shows that nothing completes later: sum_up stays 0 and the pad
        // stays enabled.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(activity.line_horizontal_1.getParent());
        assertEquals(R.drawable.scanner_blue, image(pad));
        hold(Duration.ofSeconds(5));
        assertEquals(0, activity.sum_up);
        assertTrue(pad.isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void twoFourSecondScansKeepTheFingerImagesAndOpenResult() {
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.name_first)).getText().toString());
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.name_second)).getText().toString());
        View first = activity.findViewById(R.id.scan_1);
        View second = activity.findViewById(R.id.scan_2);

        touch(first, MotionEvent.ACTION_DOWN);
        MediaPlayer player = activity.media_player;
        hold(Duration.ofSeconds(4));
        touch(first, MotionEvent.ACTION_UP);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(first.isEnabled());
        assertEquals(R.drawable.scanner_blue_finger, image(first));
        assertNull(shadowOf(activity).getNextStartedActivity());

        touch(second, MotionEvent.ACTION_DOWN);
        // The second pad is never lifted. Reaching four seconds alone finishes the scan, starts
        // Result and finishes this screen.
        hold(Duration.ofSeconds(4));
        assertEquals(R.drawable.scanner_pink_finger, image(second));
        assertEquals(Result.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
