/*
 * Starts playback when an alarm broadcast arrives. onReceive picks a target from the intent
 * extras: a station prefix, a podcast and track id pair, or a record file path. It then loads the
 * matching list off the main thread with RxJava and plays the matching entry, with the list as its
 * playlist; a failed or empty lookup falls back to a default alarm item. After a targeted play, a
 * playlist listener and a 5-second timeout race. RETRIEVING cancels the timeout, while a timeout
 * that fires first switches to the default item, and the static waitingForPlay flag is the state
 * they share.
 */
package com.evroren.recradio.service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.evroren.recradio.App;
import com.evroren.recradio.data.model.AlarmPlaylistItem;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.util.manager.PlaylistManager;
import com.evroren.recradio.util.manager.alarm.AlarmManager;
import com.evroren.recradio.util.manager.record.RecordsUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the receiver; both the timeout and the listener removal run there.
     */
    private final Handler handler = new Handler();
    /**
     * Static, so every receiver instance shares it. play() sets it, and whichever of the listener
     * or the timeout runs first clears it.
     */
    private static boolean waitingForPlay = false;
    /**
     * Milliseconds that play() allows for the playlist manager to reach RETRIEVING before falling
     * back to the default item.
     */
    private static final int CONNECTION_DELAY = 5000;

    /**
     * Reacts only while a play is pending. Other states, and any state after the flag has been
     * cleared, are ignored.
     */
    final PlaylistManager.Listener playlistManagerListener = new PlaylistManager.Listener() {
        @Override
        public void onPlaybackStateChanged(@NonNull PlaybackState state) {
            if (isWaitingForPlay()) {
                switch (state) {
                    case RETRIEVING:
                        clearWaitingForPlay();
                        // Cancels the pending timeout, so the default item does not replace
                        // playback that has just started. Passing null clears every pending
                        // message on this handler.
                        getHandler(AlarmReceiver.this).removeCallbacksAndMessages(null);
                        // The removal is posted rather than done inline, so it runs after this
                        // callback has returned instead of while the manager is still delivering
                        // it.
                        getHandler(AlarmReceiver.this).post(() -> App.playlistManager.removeListener(this));
                        break;
                }
            }
        }
    };

    private static Handler getHandler(AlarmReceiver alarmReceiver) {
        return alarmReceiver.handler;
    }

    private static boolean isWaitingForPlay() {
        return waitingForPlay;
    }

    private static void clearWaitingForPlay() {
        AlarmReceiver.waitingForPlay = false;
    }

    /**
     * Timeout path. The listener is removed in every case, but the default item plays only if the
     * listener has not already cleared the flag.
     */
    private void playIfWaiting() {
        App.playlistManager.removeListener(playlistManagerListener);
        if (waitingForPlay) {
            waitingForPlay = false;
            playDefault();
        }
    }

    /**
     * Checks run in this order. If something is already playing, the alarm switches to the default
     * item. Otherwise it tries the station prefix, then the podcast, which needs both ids non-zero
     * because 0 is the fallback for an absent extra, then the record path, and finally the default
     * item. With no extras at all, nothing plays.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String stationPrefix = bundle.getString("alarm_station_prefix", null);
            long podcastId = bundle.getLong("alarm_podcast_id", 0L);
            long podcastTrackId = bundle.getLong("alarm_podcast_track_id", 0L);
            String recordFilePath = bundle.getString("alarm_record_filepath", null);

            if (PlayHelper.getInstance().isPlaying()) {
                playDefault();
            } else if (stationPrefix != null && !stationPrefix.isEmpty()) {
                playStation(context, stationPrefix);
            } else if (podcastId != 0 && podcastTrackId != 0) {
                playPodcastTrack(context, podcastId, podcastTrackId);
            } else if (recordFilePath != null && !recordFilePath.isEmpty()) {
                playRecord(context, recordFilePath);
            } else {
                playDefault();
            }
        }
        // Runs on every broadcast, right after dispatch; the asynchronous loads started above
        // still finish and play afterwards.
        AlarmManager.getInstance().clearAlarm();
    }

    private static List queryStations(Context context) throws Exception {
        return RadioRoomDatabase.getDatabase(context).stationDao().getStationsSync();
    }

    /**
     * The first station whose prefix equals the requested one plays, with the whole loaded list as
     * its playlist. For example, prefix "rock" against [jazz, rock, pop] plays the second and
     * queues all three. A null list or no match plays the default item.
     */
    private void playMatchingStation(String prefix, List<Station> stations) throws Exception {
        boolean played = false;
        if (stations != null) {
            for (Station station : stations) {
                if (station.getPrefix().equals(prefix)) {
                    play(station, stations);
                    played = true;
                    break;
                }
            }
        }
        if (!played) {
            playDefault();
        }
    }

    private void handleStationError(Throwable throwable) throws Exception {
        playDefault();
        Timber.e(throwable);
    }

    /**
     * Stations are read on an io thread, and matching and playback run on the main thread. Errors
     * reach handleStationError through ErrorConsumer mode 0.
     */
    @SuppressLint("CheckResult")
    private void playStation(@NonNull Context context, @NonNull String prefix) {
        Context appContext = context.getApplicationContext();
        Single.fromCallable(new SourceCallable(appContext, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListConsumer(this, prefix, 0), new ErrorConsumer(this, 0));
    }

    /**
     * The fallback builds a one-item playlist from a new AlarmPlaylistItem. It leaves the waiting
     * flag, listener and timeout untouched.
     */
    private void playDefault() {
        List<AlarmPlaylistItem> list = new ArrayList<>();
        AlarmPlaylistItem item = new AlarmPlaylistItem();
        list.add(item);
        PlayHelper.getInstance().play(item, list, true, true);
    }

    /**
     * The flag, listener and timeout are set up before playback is requested, so a RETRIEVING
     * state reported during the play call is still seen.
     */
    private void play(@NonNull BasePlaylistUnit unit, @NonNull List<? extends BasePlaylistUnit> units) {
        waitingForPlay = true;
        App.playlistManager.addListener(playlistManagerListener);
        handler.postDelayed(() -> playIfWaiting(), CONNECTION_DELAY);
        PlayHelper.getInstance().play(unit, units, true, true);
    }

    @SuppressLint("CheckResult")
    private void playPodcastTrack(@NonNull Context context, long podcastId, long podcastTrackId) {
        Context appContext = context.getApplicationContext();
        Single.fromCallable(() -> loadPodcastTracks(appContext, podcastId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(podcastTracks -> onPodcastTracksLoaded(this, podcastTrackId, podcastTracks),
                        new ErrorConsumer(this, 1));
    }

    private static List queryPodcastTracks(Context context, long podcastId) throws Exception {
        return RadioRoomDatabase.getDatabase(context).podcastTrackDao().getPodcastTracksSync(podcastId);
    }

    /**
     * Matches by id and the first match wins. A null list or no match plays the default item.
     */
    private void playPodcastTrackById(long podcastTrackId, List<PodcastTrack> podcastTracks) throws Exception {
        boolean played = false;
        if (podcastTracks != null) {
            for (PodcastTrack podcastTrack : podcastTracks) {
                if (podcastTrack.getId() == podcastTrackId) {
                    play(podcastTrack, podcastTracks);
                    played = true;
                    break;
                }
            }
        }
        if (!played) {
            playDefault();
        }
    }

    private void handlePodcastTrackError(Throwable throwable) throws Exception {
        playDefault();
        Timber.e(throwable);
    }

    @SuppressLint("CheckResult")
    private void playRecord(@NonNull Context context, @NonNull String recordFilePath) {
        Context appContext = context.getApplicationContext();
        RecordsUtils.getRecords(appContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListConsumer(this, recordFilePath, 1), new ErrorConsumer(this, 2));
    }

    /**
     * Matching compares the full file path string exactly.
     */
    private void playMatchingRecord(String recordFilePath, List<Record> records) throws Exception {
        boolean played = false;
        if (records != null) {
            for (Record record : records) {
                if (record.getFilePath().equals(recordFilePath)) {
                    play(record, records);
                    played = true;
                    break;
                }
            }
        }
        if (!played) {
            playDefault();
        }
    }

    private void handleRecordError(Throwable throwable) throws Exception {
        playDefault();
        Timber.e(throwable);
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it. T is inferred as
     * RuntimeException at each call site and the cast is unchecked, so the original exception
     * propagates unchanged. The return type lets callers write throw sneakyThrow(...), which tells
     * the compiler the branch ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * These static bridges are called by SourceCallable, ListConsumer, ErrorConsumer and the
     * lambda in playPodcastTrack. Each one forwards to a private method and passes its checked
     * exceptions through sneakyThrow.
     */
    public static List loadStations(Context context) {
        try {
            return queryStations(context);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void onStationsLoaded(AlarmReceiver alarmReceiver, String prefix, List list) {
        try {
            alarmReceiver.playMatchingStation(prefix, list);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void onStationError(AlarmReceiver alarmReceiver, Throwable throwable) {
        try {
            alarmReceiver.handleStationError(throwable);
        } catch (Throwable throwable2) {
            throw sneakyThrow(throwable2);
        }
    }

    public static List loadPodcastTracks(Context context, long podcastId) {
        try {
            return queryPodcastTracks(context, podcastId);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void onPodcastTracksLoaded(AlarmReceiver alarmReceiver, long podcastTrackId, List list) {
        try {
            alarmReceiver.playPodcastTrackById(podcastTrackId, list);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs the same timeout path as the lambda that play() posts.
     */
    public static void onPlayTimeout(AlarmReceiver alarmReceiver) {
        alarmReceiver.playIfWaiting();
    }

    public static void onPodcastTrackError(AlarmReceiver alarmReceiver, Throwable throwable) {
        try {
            alarmReceiver.handlePodcastTrackError(throwable);
        } catch (Throwable throwable2) {
            throw sneakyThrow(throwable2);
        }
    }

    public static void onRecordsLoaded(AlarmReceiver alarmReceiver, String recordFilePath, List list) {
        try {
            alarmReceiver.playMatchingRecord(recordFilePath, list);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void onRecordError(AlarmReceiver alarmReceiver, Throwable throwable) {
        try {
            alarmReceiver.handleRecordError(throwable);
        } catch (Throwable throwable2) {
            throw sneakyThrow(throwable2);
        }
    }
}
