/*
 * Schedules one wake-up alarm at a given hour and minute that broadcasts to AlarmReceiver, with
 * extras naming a station, podcast track or record. It persists the alarm through AlarmPrefsHelper
 * so it can be read back and rescheduled. setAlarm cancels any pending broadcast, builds the
 * intent, computes the next occurrence of the time, registers it with the system alarm service,
 * saves the target time and media, and then notifies listeners. Scheduling and cancelling both use
 * request code 0 with an intent for AlarmReceiver, and PendingIntent matching ignores extras, so
 * both address the same PendingIntent and at most one alarm is registered. isAlarmEnabled treats a
 * saved target time already in the past as expired and clears the flag.
 */
package com.evroren.recradio.util.manager.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.service.AlarmReceiver;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AlarmManager {

    public interface Listener {
        void onAlarmClear();

        void onAlarmSet();
    }

    /**
     * These are the intent extra keys written by prepareIntent. In the restore path the two
     * podcast ids are put as long values.
     */
    public static final String ALARM_PODCAST_ID = "alarm_podcast_id";
    public static final String ALARM_PODCAST_TRACK_ID = "alarm_podcast_track_id";
    public static final String ALARM_RECORD_FILEPATH = "alarm_record_filepath";
    public static final String ALARM_STATION_PREFIX = "alarm_station_prefix";

    public static class INSTANCE_HOLDER {
        static final AlarmManager INSTANCE = new AlarmManager();

        private INSTANCE_HOLDER() {}
    }

    private AlarmManager() {}

    public static AlarmManager getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    private final Set<Listener> listeners = new HashSet<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void clearAlarm() {
        // The saved flag is cleared before the system alarm is cancelled, and listeners are told
        // last.
        AlarmPrefsHelper.saveAlarm(App.getContext(), false);
        cancelAlarmIntent();
        notifyAlarmClear();
    }

    private void cancelAlarmIntent() {
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) App.getContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            Intent intent = getAlarmIntent();
            // FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent
            // when none is registered, so nothing is cancelled in that case.
            PendingIntent alarmIntent = PendingIntent.getBroadcast(App.getContext(), 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            if (alarmIntent != null)
                alarmManager.cancel(alarmIntent);
        }
    }

    @NonNull
    private Intent getAlarmIntent() {
        return new Intent(App.getContext(), AlarmReceiver.class);
    }

    @IntRange
    public int getHour() {
        return AlarmPrefsHelper.getHour(App.getContext());
    }

    @IntRange
    public int getMinute() {
        return AlarmPrefsHelper.getMinute(App.getContext());
    }

    public AlarmPrefsHelper.PlaylistUnitType getPlaylistUnitType() {
        return AlarmPrefsHelper.getPlaylistUnitType(App.getContext());
    }

    @Nullable
    public String getPodcastId() {
        return AlarmPrefsHelper.getPodcastId(App.getContext());
    }

    @Nullable
    public String getPodcastTrackId() {
        return AlarmPrefsHelper.getPodcastTrackId(App.getContext());
    }

    @Nullable
    public String getRecordFilepath() {
        return AlarmPrefsHelper.getRecordFilepath(App.getContext());
    }

    @Nullable
    public String getStationPrefix() {
        return AlarmPrefsHelper.getStationPrefix(App.getContext());
    }

    public long getTime() {
        return AlarmPrefsHelper.getTime(App.getContext());
    }

    public boolean isAlarmEnabled() {
        if (AlarmPrefsHelper.getAlarm(App.getContext())) {
            Calendar calendarNow = Calendar.getInstance();
            // setTime overwrites the clone's time with the saved epoch milliseconds. For example,
            // a saved 07:30 tomorrow returns true, while a saved 07:30 yesterday writes the flag
            // false and returns false.
            Calendar calendarTarget = (Calendar) calendarNow.clone();
            calendarTarget.setTime(new Date(getTime()));
            if (calendarTarget.compareTo(calendarNow) >= 0)
                return true;
            else
                AlarmPrefsHelper.saveAlarm(App.getContext(), false);
        }
        return false;
    }

    private void notifyAlarmClear() {
        for (Listener listener : listeners)
            listener.onAlarmClear();
    }

    private void notifyAlarmSet() {
        for (Listener listener : listeners)
            listener.onAlarmSet();
    }

    private Intent prepareIntent(BasePlaylistUnit media) {
        Intent intent = getAlarmIntent();

        if (media == null) {
            // With no media, the saved playlist unit type picks which extras to rebuild from
            // preferences. The stored podcast ids are strings and must be numeric for parseLong to
            // succeed.
            AlarmPrefsHelper.PlaylistUnitType type = getPlaylistUnitType();
            switch (type) {
                case STATION:
                    intent.putExtra(ALARM_STATION_PREFIX, getStationPrefix());
                    break;
                case PODCAST_TRACK:
                    intent.putExtra(ALARM_PODCAST_ID, Long.parseLong(getPodcastId()));
                    intent.putExtra(ALARM_PODCAST_TRACK_ID, Long.parseLong(getPodcastTrackId()));
                    break;
                case RECORD:
                    intent.putExtra(ALARM_RECORD_FILEPATH, getRecordFilepath());
            }
        } else {
            // Media of any other subclass leaves the intent without extras.
            if (media instanceof Station)
                intent.putExtra(ALARM_STATION_PREFIX, ((Station) media).getPrefix());
            else if (media instanceof PodcastTrack) {
                intent.putExtra(ALARM_PODCAST_ID, ((PodcastTrack) media).getPodcastId());
                intent.putExtra(ALARM_PODCAST_TRACK_ID, media.getId());
            } else if (media instanceof Record)
                intent.putExtra(ALARM_RECORD_FILEPATH, ((Record) media).getFilePath());
        }
        return intent;
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void restoreAlarmAfterBoot() {
        // After a reboot, this re-registers the alarm from the saved hour and minute with media
        // null, so prepareIntent takes the extras from preferences.
        if (isAlarmEnabled())
            setAlarm(null, getHour(), getMinute());
    }

    /**
     * Saves the flag and the absolute target time. Hour and minute are not saved here, so
     * restoreAlarmAfterBoot depends on earlier saveHour and saveMinute calls. With null media only
     * the flag and time are rewritten, so the media saved before is kept.
     */
    private void savePrefs(long time, BasePlaylistUnit media) {
        AlarmPrefsHelper.saveAlarm(App.getContext(), true);
        AlarmPrefsHelper.saveTime(App.getContext(), time);

        if (media instanceof Station)
            AlarmPrefsHelper.saveStationPrefix(App.getContext(), ((Station) media).getPrefix());
        else if (media instanceof PodcastTrack)
            AlarmPrefsHelper.savePodcastData(App.getContext(), ((PodcastTrack) media).getPodcastId(), media.getId());
        else if (media instanceof Record)
            AlarmPrefsHelper.saveRecordFilepath(App.getContext(), ((Record) media).getFilePath());
    }

    public void saveHour(int hour) {
        AlarmPrefsHelper.saveHour(App.getContext(), hour);
    }

    public void saveMinute(int minute) {
        AlarmPrefsHelper.saveMinute(App.getContext(), minute);
    }

    public void setAlarm(BasePlaylistUnit media, int hour, int minute) {
        cancelAlarmIntent();

        android.app.AlarmManager alarmManager = (android.app.AlarmManager) App.getContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            Intent intent = prepareIntent(media);
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with
            // the new ones.
            PendingIntent pendingActionIntent = PendingIntent.getBroadcast(App.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Calendar calendarNow = Calendar.getInstance();
            Calendar calendarTarget = (Calendar) calendarNow.clone();
            calendarTarget.set(Calendar.HOUR_OF_DAY, hour);
            calendarTarget.set(Calendar.MINUTE, minute);
            calendarTarget.set(Calendar.SECOND, 0);

            // For example, at 08:15 a request for 07:30 has already passed today, so it moves to
            // 07:30 tomorrow. A target equal to now also rolls over one day.
            if (calendarTarget.compareTo(calendarNow) <= 0)
                calendarTarget.add(Calendar.DATE, 1);

            // RTC_WAKEUP fires at a wall-clock time and wakes the device. This one-shot
            // registration does not repeat, so each new day needs another setAlarm call.
            alarmManager.set(android.app.AlarmManager.RTC_WAKEUP,
                    calendarTarget.getTimeInMillis(),
                    pendingActionIntent);

            // The absolute target is stored because isAlarmEnabled compares it against the current
            // clock.
            savePrefs(calendarTarget.getTimeInMillis(), media);

            notifyAlarmSet();
        }
    }
}
