/*
 * Checks that the sleep timer stops playback when it runs out. The test starts a station and runs
 * MediaService from its recorded start intent. It then sets the timer and polls in real time until
 * TimerManager reports the timer off, draining the main looper on each round. Finally it checks
 * both PlayHelper and the playlist manager's playback state.
 */
package com.evroren.recradio.util.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.evroren.recradio.App;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.service.ServiceTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TimerManagerTest {

    @Before
    public void setUp() {
        ServiceTestSupport.setUp();
    }

    @After
    public void tearDown() {
        // Clears the timer before the shared teardown, so a timer left by a failed run cannot fire
        // during a later test.
        TimerManager.getInstance().clearTimer();
        ServiceTestSupport.tearDown();
    }

    @Test
    public void theSleepTimerStopsPlaybackWhenItRunsOut() throws InterruptedException {
        Station rock = ServiceTestSupport.station(1, "rock", "Rock");
        PlayHelper.getInstance().play(rock, Collections.singletonList(rock));
        ServiceTestSupport.idle();
        // The first play in a fresh test always records a service start, so this call is
        // unconditional; it throws AssertionError if nothing was recorded.
        ServiceTestSupport.startRequestedService();
        assertTrue(PlayHelper.getInstance().isPlaying());

        TimerManager.getInstance().setTimer(300);
        // The 30-second limit bounds the loop, so a timer that never fires fails the assertions
        // below instead of hanging the build.
        long deadline = System.currentTimeMillis() + 30_000;
        while (TimerManager.getInstance().isTimerEnabled() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            // The timer runs on wall-clock time, so the loop sleeps; idle() then runs the
            // main-looper work queued when the timer ran out.
            ServiceTestSupport.idle();
        }

        assertFalse("the timer ran out", TimerManager.getInstance().isTimerEnabled());
        assertFalse(PlayHelper.getInstance().isPlaying());
        // Checks that the stop reached the playlist manager as STOPPED, beyond what PlayHelper
        // reports.
        assertEquals(PlaybackState.STOPPED, App.getPlaylistManager().getCurrentPlaybackState());
    }
}
