/*
 * Keeps the alarm settings as static save/get pairs over one private SharedPreferences file, which
 * prefs opens by name on every call. Each save uses apply, so it reaches the in-memory preferences
 * at once and a get right after sees the new value, while the disk write happens later. Hour and
 * minute are stored apart from the absolute time, and nothing here derives one from the other.
 * Each target saver writes its type and its own keys in one edit, but leaves the keys of the other
 * targets in place, so getPlaylistUnitType decides which set of keys is current.
 */
package com.evroren.recradio.util.manager.alarm;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stores the alarm in its own preferences file: whether it is on, its time, and what it plays.
 * Saving a target also saves its type, so a rebuilt alarm (after boot) knows which extras to send.
 */
public class AlarmPrefsHelper {

    /**
     * The constants are stored by name() under UNIT_TYPE, so renaming one makes alarms saved with
     * the old name fall back to STATION when read.
     */
    public enum PlaylistUnitType {
        STATION, PODCAST_TRACK, RECORD
    }

    private static final String PREFS_FILE = "recradio_alarm";
    private static final String ALARM = "alarm";
    private static final String HOUR = "alarm_hour";
    private static final String MINUTE = "alarm_minute";
    private static final String TIME = "alarm_time";
    private static final String UNIT_TYPE = "alarm_unit_type";
    private static final String STATION_PREFIX = "alarm_station_prefix";
    private static final String PODCAST_ID = "alarm_podcast_id";
    private static final String PODCAST_TRACK_ID = "alarm_podcast_track_id";
    private static final String RECORD_FILEPATH = "alarm_record_filepath";

    /**
     * With no saved hour or minute, the alarm reads as 8:00.
     */
    private static final int DEFAULT_HOUR = 8;
    private static final int DEFAULT_MINUTE = 0;

    private AlarmPrefsHelper() {
    }

    private static SharedPreferences prefs(@NonNull Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public static void saveAlarm(@NonNull Context context, boolean enabled) {
        prefs(context).edit().putBoolean(ALARM, enabled).apply();
    }

    public static boolean getAlarm(@NonNull Context context) {
        return prefs(context).getBoolean(ALARM, false);
    }

    public static void saveHour(@NonNull Context context, int hour) {
        prefs(context).edit().putInt(HOUR, hour).apply();
    }

    public static int getHour(@NonNull Context context) {
        return prefs(context).getInt(HOUR, DEFAULT_HOUR);
    }

    public static void saveMinute(@NonNull Context context, int minute) {
        prefs(context).edit().putInt(MINUTE, minute).apply();
    }

    public static int getMinute(@NonNull Context context) {
        return prefs(context).getInt(MINUTE, DEFAULT_MINUTE);
    }

    /**
     * The absolute moment the alarm goes off, in epoch milliseconds.
     */
    public static void saveTime(@NonNull Context context, long time) {
        prefs(context).edit().putLong(TIME, time).apply();
    }

    public static long getTime(@NonNull Context context) {
        // 0 stands for a time that was never saved.
        return prefs(context).getLong(TIME, 0L);
    }

    /**
     * A station is assumed when no target was ever saved.
     */
    @NonNull
    public static PlaylistUnitType getPlaylistUnitType(@NonNull Context context) {
        String name = prefs(context).getString(UNIT_TYPE, PlaylistUnitType.STATION.name());
        // valueOf throws on a name that matches no constant; for example, a stored "TRACK" is read
        // back as STATION.
        try {
            return PlaylistUnitType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return PlaylistUnitType.STATION;
        }
    }

    /**
     * A null prefix removes the key, as putString with null does, so getStationPrefix then returns
     * null while the type still reads STATION.
     */
    public static void saveStationPrefix(@NonNull Context context, @Nullable String prefix) {
        prefs(context).edit()
                .putString(UNIT_TYPE, PlaylistUnitType.STATION.name())
                .putString(STATION_PREFIX, prefix)
                .apply();
    }

    @Nullable
    public static String getStationPrefix(@NonNull Context context) {
        return prefs(context).getString(STATION_PREFIX, null);
    }

    /**
     * Both ids are stored as decimal strings, so 42 is read back by the getters below as "42", and
     * callers parse them.
     */
    public static void savePodcastData(@NonNull Context context, long podcastId, long podcastTrackId) {
        prefs(context).edit()
                .putString(UNIT_TYPE, PlaylistUnitType.PODCAST_TRACK.name())
                .putString(PODCAST_ID, String.valueOf(podcastId))
                .putString(PODCAST_TRACK_ID, String.valueOf(podcastTrackId))
                .apply();
    }

    @Nullable
    public static String getPodcastId(@NonNull Context context) {
        return prefs(context).getString(PODCAST_ID, null);
    }

    @Nullable
    public static String getPodcastTrackId(@NonNull Context context) {
        return prefs(context).getString(PODCAST_TRACK_ID, null);
    }

    /**
     * As with the station prefix, a null filepath removes the key but still marks the target as
     * RECORD.
     */
    public static void saveRecordFilepath(@NonNull Context context, @Nullable String filepath) {
        prefs(context).edit()
                .putString(UNIT_TYPE, PlaylistUnitType.RECORD.name())
                .putString(RECORD_FILEPATH, filepath)
                .apply();
    }

    @Nullable
    public static String getRecordFilepath(@NonNull Context context) {
        return prefs(context).getString(RECORD_FILEPATH, null);
    }
}
