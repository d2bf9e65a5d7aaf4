/*
 * Sets a one-minute sleep timer on the player's clock sheet and checks that playback stops when it
 * runs out. Time is moved on Robolectric's clock, which TimerManager reads because its package is
 * instrumented. The test then polls in real time until the timer turns itself off. tearDown clears
 * the shared timer before the support teardown, so no timer outlives the test.
 */
package com.evroren.recradio.activity.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.NumberPicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.player.clock.ClockSheetDialog;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.service.ServiceTestSupport;
import com.evroren.recradio.util.manager.TimerManager;
import com.evroren.recradio2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The sleep timer set on the player's clock sheet (a minute is its least value). TimerManager's
 * package is instrumented, so its System.currentTimeMillis is Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.evroren.recradio.util.manager")
public class SleepTimerTest {

    @Before
    public void setUp() {
        ServiceTestSupport.setUp();
    }

    @After
    public void tearDown() {
        // TimerManager's instance is shared, so a timer left by a failed test is cleared here.
        TimerManager.getInstance().clearTimer();
        ServiceTestSupport.tearDown();
    }

    @Test
    public void aOneMinuteSleepTimerFromTheClockSheetStopsPlayback() throws InterruptedException {
        PlayerScreenTest.playStation(0);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        ServiceTestSupport.idle();
        assertTrue(PlayHelper.getInstance().isPlaying());

        activity.findViewById(R.id.clock).performClick();
        ServiceTestSupport.idle();
        // get(0) is the player fragment; the clock sheet sits in its child manager, tagged with
        // its simple class name.
        Fragment player = activity.getSupportFragmentManager().getFragments().get(0);
        ClockSheetDialog sheet = (ClockSheetDialog) player.getChildFragmentManager()
                .findFragmentByTag(ClockSheetDialog.class.getSimpleName());
        NumberPicker minutes = sheet.requireView().findViewById(R.id.number_picker);
        // 1 is the smallest value the picker allows, so the timer is set for one minute.
        minutes.setValue(1);
        SwitchCompat timer = sheet.requireView().findViewById(R.id.enable_switch_timer);
        // Switching the toggle on enables the timer, and the clock mark turns selected to show it.
        timer.performClick();
        ServiceTestSupport.idle();
        assertTrue(TimerManager.getInstance().isTimerEnabled());
        assertTrue("the clock mark shows a timer", activity.findViewById(R.id.clock).isSelected());

        // The minute passes on the looper's clock, which TimerManager reads here; its ticks still
        // come every half second of real time.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // The loop sleeps 100 ms of real time and then idles the looper, so the half-second ticks
        // can arrive, and it fails after 30 real seconds.
        long deadline = System.currentTimeMillis() + 30_000;
        while (TimerManager.getInstance().isTimerEnabled()) {
            if (System.currentTimeMillis() > deadline) {
                fail("the timer never ran out");
            }
            Thread.sleep(100);
            ServiceTestSupport.idle();
        }
        // Once the timer has turned itself off, playback is stopped and the clock mark is cleared.
        assertFalse(PlayHelper.getInstance().isPlaying());
        assertFalse("the clock mark is off again", activity.findViewById(R.id.clock).isSelected());
    }
}
