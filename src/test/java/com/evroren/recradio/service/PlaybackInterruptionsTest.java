/*
 * Checks that three interruptions each stop a playing station: noisy audio, a Bluetooth
 * disconnect, and a ringing call. Each case first calls play(), which starts a station through the
 * PlayHelper singleton and runs the recorded MediaService. It then sends the interruption, drains
 * the main looper and checks that isPlaying() is false. The cases share that singleton and run in
 * a fixed order, so each one plays again after the previous stop.
 */
package com.evroren.recradio.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.util.PermissionsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A playing station stops when the audio turns noisy, a Bluetooth device drops, or a call rings. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackInterruptionsTest {

    private Context context;

    @Before
    public void setUp() {
        // Starts the backend and routes Rx io and main-thread work onto the trampoline scheduler,
        // so that work runs at once on the test thread.
        ServiceTestSupport.setUp();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Stops playback left running by a failed assertion and resets the Rx plugins before the
        // next test.
        ServiceTestSupport.tearDown();
    }

    private void play() {
        Station rock = ServiceTestSupport.station(1, "rock", "Rock");
        PlayHelper.getInstance().play(rock, Collections.singletonList(rock));
        // Runs the main-looper work that play() queued before the test looks for a recorded
        // service start.
        ServiceTestSupport.idle();
        // The service is started once; later plays reach the running one.
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null) {
            // Robolectric only records started services, so this builds MediaService from the
            // recorded intent and sends it the start command.
            ServiceTestSupport.startRequestedService();
        }
        // Every case relies on playback being on before its interruption, so a failed start shows
        // up here rather than as a false pass.
        assertTrue(PlayHelper.getInstance().isPlaying());
    }

    @Test
    public void aPlayingStationStopsOnNoisyAudioABluetoothDisconnectAndACall() {
        play();
        context.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        ServiceTestSupport.idle();
        assertFalse("headphones pulled out", PlayHelper.getInstance().isPlaying());

        play();
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED));
        ServiceTestSupport.idle();
        assertFalse("Bluetooth device gone", PlayHelper.getInstance().isPlaying());

        // Calls are watched once the phone permission is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PermissionsHelper.isReadPhoneStateGranted(context);
        ServiceTestSupport.idle();
        play();
        // The shadow TelephonyManager passes the new ringing state to its registered listeners;
        // idle() then runs any main-looper work they posted before the check.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING);
        ServiceTestSupport.idle();
        assertFalse("a call rings", PlayHelper.getInstance().isPlaying());
    }
}
