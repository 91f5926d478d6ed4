/*
 * Runs a two-pad finger scan that counts as done only when each pad has been held for four
 * seconds. Pressing a pad disables the other pad, shows and animates its scan line, plays a
 * looping sound, starts a counting thread and posts a 4 s timer. Lifting early undoes all of this,
 * while a timer that fires counts one scan in sum_up and ends the pad through action_up_One or
 * action_up_Two. The player, animation, thread and timer handler are single fields shared by both
 * pads, which works because only one pad is enabled during a scan. Once sum_up reaches 2,
 * check_both_scanner opens Result.
 */
package valbevik.reallovecalculator;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FingerMatchActivity extends AppCompatActivity {
    public RelativeLayout button_touch_1, button_touch_2;
    public Handler mHandler;
    private Handler handler;
    public MediaPlayer media_player;
    public LinearLayout line_horizontal_1, line_horizontal_2;
    public TranslateAnimation anim;
    /**
     * Raised by the scan threads and zeroed on the main thread when a scan ends; volatile so each
     * side sees the other's writes.
     */
    public volatile int counter;
    public DisplayMetrics dm;
    public TextView text_view_nameOne, text_view_nameTwo;
    public int screen_width, screen_height;
    public String name_1, name_2;
    public Intent intent;
    /**
     * Completed scans, raised only by a 4 s timer; 2 means both pads are done.
     */
    public int sum_up;
    /**
     * Set by a release so that pad's counting thread leaves its loop; cleared again on each press.
     */
    volatile boolean released_one, released_two;
    private Handler progressHandler;
    private Thread thread;
    private Handler mHandlerr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_match);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        button_touch_1 = findViewById(R.id.scan_1);
        line_horizontal_1 = findViewById(R.id.line_dropdonw);
        button_touch_2 = findViewById(R.id.scan_2);
        line_horizontal_2 = findViewById(R.id.line_dropdonw2);
        text_view_nameOne = findViewById(R.id.name_first);
        text_view_nameTwo = findViewById(R.id.name_second);
        // The scan lines start detached, are added on press and are removed at each end of a scan.
        // addView on a line that still had a parent would throw, so both ends must remove it.
        button_touch_1.removeView(line_horizontal_1);
        button_touch_2.removeView(line_horizontal_2);

         released_one = false;
         released_two = false;
         counter = 0;

         mHandlerr = new Handler();
         progressHandler = new Handler();
         handler = new Handler();
        sum_up = 0;

        dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);

        screen_width = dm.widthPixels;
        screen_height = dm.heightPixels;
        Intent i=getIntent();
        // Names come from the launching intent's namefirst and namesecond extras and are only
        // displayed here.
        name_1=i.getStringExtra("namefirst");
        name_2=i.getStringExtra("namesecond");
        text_view_nameOne.setText(name_1);
        text_view_nameTwo.setText(name_2);


        button_touch_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Disabling the other pad keeps the shared player, animation, thread and
                        // timer fields owned by this scan, because a disabled view's touch
                        // listener is not called.
                        button_touch_2.setEnabled(false);
                        button_touch_1.addView(line_horizontal_1);
                        button_touch_1.setBackgroundResource(R.drawable.scanner_blue_finger);
                        // A new player is made for every press because each scan end releases the
                        // previous one.
                        media_player = MediaPlayer.create(getApplicationContext(), R.raw.scanner);
                        media_player.setLooping(true);
                        media_player.start();
                        int yaxis = button_touch_1.getHeight();
                        // The line slides from the top to 50 px above the pad's bottom and back, 2
                        // s each way, until its animation is cleared.
                        anim = new TranslateAnimation(0, 0, 0, yaxis - 50);
                        anim.setDuration(2000);
                        anim.setRepeatCount(Animation.INFINITE);
                        anim.setRepeatMode(Animation.REVERSE);
                        line_horizontal_1.startAnimation(anim);
                        released_one = false;
                        thread = new Thread(new Runnable() {

                            public void run() {

                                // Adds 2 every 60 ms, so from 0 it passes 98 after 50 steps, about
                                // 3 s, unless the release flag stops it first. The 4 s timer, not
                                // this counter, decides completion.
                                while (counter <= 98 && !released_one) {

                                    counter = (counter + 2);

                                    handler.post(new Runnable() {
                                        public void run() {

                                        }
                                    });

                                    try {

                                        Thread.sleep(60);

                                    } catch (InterruptedException e) {

                                        e.printStackTrace();

                                    }

                                }

                            }

                        });
                        thread.start();
                        mHandler = new Handler();
                        // If the finger is still down after 4 s, the timer counts the scan, frees
                        // the other pad and ends this pad as completed. An early release cancels
                        // it first through removeCallbacksAndMessages.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                button_touch_2.setEnabled(true);
                                sum_up++;
                                action_up_One(1);
                            }
                        }, 4000);
                        break;
                    }
                    // A completed 4 s scan has disabled this pad, so its lift does not reach here.
                    // A cancelled gesture ends like a release. The other pad stays disabled once
                    // it has counted a scan.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        button_touch_2.setEnabled(sum_up == 0);
                        action_up_One(2);
                        break;

                    }
                }
                return true;
            }

        });
        button_touch_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Mirrors the first pad's press handling, with the pink images, released_two
                    // and action_up_Two.
                    case MotionEvent.ACTION_DOWN: {
                        button_touch_1.setEnabled(false);
                        button_touch_2.addView(line_horizontal_2);
                        button_touch_2.setBackgroundResource(R.drawable.scanner_pink_finger);

                        int yaxis = button_touch_2.getHeight();

                        media_player = MediaPlayer.create(getApplicationContext(), R.raw.scanner);
                        media_player.setLooping(true);
                        media_player.start();
                        anim = new TranslateAnimation(0, 0, 0, yaxis - 50);
                        anim.setDuration(2000);
                        anim.setRepeatCount(Animation.INFINITE);
                        anim.setRepeatMode(Animation.REVERSE);
                        line_horizontal_2.startAnimation(anim);
                        released_two = false;
                        thread = new Thread(new Runnable() {

                            public void run() {

                                while (counter <= 98 && !released_two) {

                                    counter = (counter + 2);

                                    handler.post(new Runnable() {
                                        public void run() {

                                        }
                                    });

                                    try {

                                        Thread.sleep(60);

                                    } catch (InterruptedException e) {

                                        e.printStackTrace();

                                    }

                                }

                            }

                        });
                        thread.start();
                        mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                button_touch_1.setEnabled(true);
                                sum_up++;
                                action_up_Two(1);
                            }
                        }, 4000);
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {

                        button_touch_1.setEnabled(sum_up == 0);
                        action_up_Two(2);


                        break;
                    }
                }
                return true;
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
     * val 1 means a completed scan: the pad is disabled and keeps the finger image. val 2 means a
     * release: the flag stops the counting loop and the plain image returns. Both cases stop and
     * release the sound's player, cancel the timer, reset the counter and remove the line.
     */
    public void action_up_Two(int val) {
        // The player is stopped if it is still playing and released in every case, so media_player
        // can be used again only after the next press creates a new one.
        if (media_player.isPlaying()) {
            media_player.pause();
            media_player.stop();
        }
        media_player.release();
        if (val == 2) {
            released_two = true;
            button_touch_2.setBackgroundResource(R.drawable.scanner_pink);
        } else if (val == 1) {
            button_touch_2.setEnabled(false);
            button_touch_2.setBackgroundResource(R.drawable.scanner_pink_finger);
        }

        // Clearing every pending message on mHandler drops the 4 s timer, so an early release
        // counts nothing; on a completed scan the timer has already run.
        mHandler.removeCallbacksAndMessages(null);
        // counter is reset for the next press. interrupt only wakes the thread from its sleep; its
        // loop ends only when the release flag is set or the counter passes 98.
        counter = 0;
        thread.interrupt();
        handler.removeCallbacks(null);
        line_horizontal_2.clearAnimation();
        anim.reset();

        button_touch_2.removeView(line_horizontal_2);
        // Called on both release and completion; only a completion can have raised sum_up to 2.
        check_both_scanner();
    }

    /**
     * Same steps as action_up_Two for the first pad: val 1 marks a completed scan, val 2 a
     * release, with the blue images and released_one.
     */
    public void action_up_One(int val) {
        if (media_player.isPlaying()) {

            media_player.pause();
            media_player.stop();
        }
        media_player.release();
        if (val == 2) {
            button_touch_1.setBackgroundResource(R.drawable.scanner_blue);
            released_one = true;
        } else if (val == 1) {
            button_touch_1.setEnabled(false);
            button_touch_1.setBackgroundResource(R.drawable.scanner_blue_finger);
        }
        mHandler.removeCallbacksAndMessages(null);
        counter = 0;
        thread.interrupt();
        handler.removeCallbacks(null);
        line_horizontal_1.clearAnimation();
        anim.reset();
        button_touch_1.removeView(line_horizontal_1);
        check_both_scanner();

    }

    /**
     * In the flow above, sum_up reaches 2 only after each pad has finished one held scan, since a
     * completed pad is disabled and the other pad's release keeps it disabled. Result is started
     * with no extras and this screen is finished.
     */
    public void check_both_scanner() {
        if (sum_up == 2) {
            intent = new Intent(getApplicationContext(), Result.class);
            startActivity(intent);
            finish();

        }
    }

}
