/*
 * Runs the alarm flow end to end: the app's AlarmManager singleton schedules a system alarm, the
 * test reads it from Robolectric's ShadowAlarmManager, and it fires the alarm by handing the saved
 * intent to AlarmReceiver by hand. After idle, the playlist manager's current item shows what the
 * alarm chose: the station or podcast track it was set for, or the bundled tone when the station
 * is missing or slow. Two classes are named AlarmManager here: the imported one is the platform
 * service, and the app's one is always written with its full name.
 */
package com.evroren.recradio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.AlarmPlaylistItem;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.service.api.AudioApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private Context context;

    @Before
    public void setUp() {
        ServiceTestSupport.setUp();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Clears the alarm the app's singleton recorded so that it does not carry over into the
        // next test.
        com.evroren.recradio.util.manager.alarm.AlarmManager.getInstance().clearAlarm();
        ServiceTestSupport.tearDown();
    }

    @Test
    public void anAlarmForAStationIsScheduledAndPlaysThatStation() {
        Station rock = ServiceTestSupport.station(11, "rock", "Rock");
        // Stored first because the receiver looks the station up by prefix; the tone test shows an
        // unknown prefix falls back to the tone.
        RadioRoomDatabase.getDatabase(context).stationDao().insert(rock);

        com.evroren.recradio.util.manager.alarm.AlarmManager.getInstance().setAlarm(rock, 7, 30);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("the alarm is with the system", alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Calendar.getInstance uses the default time zone, so setAlarm(rock, 7, 30) is checked as
        // 7:30 local time on whatever day the trigger falls.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertTrue(com.evroren.recradio.util.manager.alarm.AlarmManager.getInstance().isAlarmEnabled());

        // The PendingIntent's saved intent is what the system would deliver, and calling onReceive
        // with it stands in for the alarm going off.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        new AlarmReceiver().onReceive(context, fired);
        ServiceTestSupport.idle();

        BasePlaylistUnit playing = App.getPlaylistManager().getCurrentItem();
        assertTrue(playing instanceof Station);
        assertEquals("rock", ((Station) playing).getPrefix());
        assertFalse("a rung alarm is cleared",
                com.evroren.recradio.util.manager.alarm.AlarmManager.getInstance().isAlarmEnabled());
    }

    @Test
    public void afterARebootThePodcastTracksAlarmIsSetAgainAndPlaysThatTrack() {
        PodcastTrack track = new PodcastTrack();
        track.setId(31);
        track.setPodcastId(7);
        track.setLink("http://127.0.0.1:9/podcast/31.mp3");
        // Stored before the alarm is set, because after the reboot the receiver must find the
        // track by id 31, which is checked at the end.
        RadioRoomDatabase.getDatabase(context).podcastTrackDao().insert(Collections.singletonList(track));
        // As the clock sheet does: the chosen time is saved, then the alarm set for the track.
        com.evroren.recradio.util.manager.alarm.AlarmManager.getInstance().saveHour(6);
        com.evroren.recradio.util.manager.alarm.AlarmManager.getInstance().saveMinute(45);
        com.evroren.recradio.util.manager.alarm.AlarmManager.getInstance().setAlarm(track, 6, 45);
        AlarmManager system = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(system);
        // A reboot drops the system's alarms; the app's own record of the alarm stays.
        system.cancel(alarms.getNextScheduledAlarm().operation);
        assertNull(alarms.getNextScheduledAlarm());

        // BootReceiver gets only the boot action and must rebuild the alarm from what the app
        // saved: the 6:45 time and the track.
        new BootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("the alarm is set again", alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));
        new AlarmReceiver().onReceive(context, shadowOf(alarm.operation).getSavedIntent());
        ServiceTestSupport.idle();

        BasePlaylistUnit playing = App.getPlaylistManager().getCurrentItem();
        assertTrue(playing instanceof PodcastTrack);
        assertEquals(31, playing.getId());
    }

    @Test
    public void withoutItsStationTheAlarmPlaysTheBundledTone() throws IOException {
        // Nothing is inserted in this test, so no station has the prefix "gone".
        Intent fired = new Intent(context, AlarmReceiver.class)
                .putExtra(com.evroren.recradio.util.manager.alarm.AlarmManager.ALARM_STATION_PREFIX, "gone");
        new AlarmReceiver().onReceive(context, fired);
        ServiceTestSupport.idle();

        BasePlaylistUnit playing = App.getPlaylistManager().getCurrentItem();
        assertTrue(playing instanceof AlarmPlaylistItem);
        assertEquals("asset:///alarm.mp3", playing.getDownloadedMediaUri());
        // Reading one byte shows the asset exists and is not empty; open throws IOException if it
        // is missing.
        try (InputStream tone = context.getAssets().open("alarm.mp3")) {
            assertTrue("the tone is bundled", tone.read() != -1);
        }

        // Starting the service shows the tone item also reaches the player, not just the playlist
        // manager.
        ServiceTestSupport.startRequestedService();
        assertTrue(AudioApi.Companion.instance().getLastItem() instanceof AlarmPlaylistItem);
    }

    @Test
    public void aStationThatDoesNotStartInTimeGivesWayToTheTone() {
        Station jazz = ServiceTestSupport.station(12, "jazz", "Jazz");
        RadioRoomDatabase.getDatabase(context).stationDao().insert(jazz);
        Intent fired = new Intent(context, AlarmReceiver.class)
                .putExtra(com.evroren.recradio.util.manager.alarm.AlarmManager.ALARM_STATION_PREFIX, "jazz");

        new AlarmReceiver().onReceive(context, fired);
        ServiceTestSupport.idle();
        assertTrue(App.getPlaylistManager().getCurrentItem() instanceof Station);

        // Moves the main looper's clock six seconds ahead and runs the tasks delayed within that
        // time; the service is not started in this test, so the station does not start playing and
        // the tone takes its place.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(App.getPlaylistManager().getCurrentItem() instanceof AlarmPlaylistItem);
    }
}
