/*
 * Routes playback requests between the app's playlist manager and the ad controller through one
 * shared instance. It rebroadcasts play, pause, stop, progress and ad events to listeners that are
 * held weakly. Playback-state callbacks are checked against the last status that was announced, so
 * each transition reaches listeners once. Those callbacks are ignored while an ad plays. When a
 * play request triggers a preroll, the requested item and list are parked in an AfterAd record.
 * They are replayed when the ad completes, is skipped or fails. While an ad runs, queries such as
 * the current item or items answer from that parked record.
 */
package com.evroren.recradio.play;

import app.podcast.ThrowableConsumer;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.evroren.recradio.App;
import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.ad.AdType;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.internet.NetworkResult;
import com.evroren.recradio.service.api.AudioApi;
import com.evroren.recradio.util.ActivityProvider;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio.util.manager.BitrateManager;
import com.evroren.recradio.util.manager.PlaylistManager;
import com.evroren.recradio.util.manager.TimerManager;
import com.evroren.recradio.util.subscription.SubscriptionHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * One instance, built on the first getInstance call. Its constructor registers callbacks with the
 * playlist manager, bitrate manager, timer manager and ad controller, and it holds the playback
 * state shared by every caller.
 */
public class PlayHelper {

    /**
     * The JVM initialises INSTANCE only when this holder class is first used, so construction, and
     * the listener registration in init, happens once and lazily.
     */
    public static class INSTANCE_HOLDER {
        private static final PlayHelper INSTANCE = new PlayHelper();

        private INSTANCE_HOLDER() {
        }

        public static PlayHelper get() {
            return INSTANCE;
        }
    }

    /**
     * Set by setCurrentItems to the last requested item when it is a BaseTrackPlaylistUnit,
     * otherwise null. resume uses it to replay a non-stream track from the saved timer position.
     */
    @Nullable
    public BaseTrackPlaylistUnit currentTrack;
    /**
     * Last item passed to setCurrentItems, whatever its type.
     */
    @Nullable
    public BasePlaylistUnit currentStation;

    /**
     * Written by the playlist callback: PLAY after a play announcement, PAUSE after a pause or
     * stop announcement. It stays null until the first announcement.
     */
    public static Status status;

    public static PlayHelper getInstance() {
        return INSTANCE_HOLDER.get();
    }

    /**
     * Pending position lookup from the full play overload. Each new play call disposes it first,
     * so an older lookup cannot start playback after a newer request.
     */
    @Nullable
    private Disposable playDisposable;
    /**
     * Item and list to play once the current ad ends. checkAd sets it, and so does play while an
     * ad runs. restartAfterAd clears it.
     */
    @Nullable
    private AfterAd afterAd;
    /**
     * Backed by a WeakHashMap, so registering does not keep a listener's owner alive. An entry
     * disappears once its listener is garbage collected, even without a remove call. Iteration
     * order is unspecified.
     */
    private final Set<Listener> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    private final Set<AdListener> adListeners = Collections.newSetFromMap(new WeakHashMap<>());
    private final Set<AdStationChangedListener> adStationChangedListeners =
            Collections.newSetFromMap(new WeakHashMap<>());
    private final Set<MediaProgressListener> mediaProgressListeners =
            Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Last status and item announced to listeners. Each playlist callback builds a candidate and
     * announces only when it differs. For example, RETRIEVING, then READY, then PLAYING for item A
     * give a single play notification. It starts as STOPPED with no item.
     */
    @NonNull
    private NotifiedStatus notifiedStatus = new NotifiedStatus(PlayStatusLocal.STOPPED, null);

    /**
     * play sets this to true right before it hands a request to the playlist manager.
     */
    public boolean isSkippingNotificationUpdates = false;

    /**
     * Records the isRecentlyListened argument of the latest full play call. The shorter overloads
     * pass false, which clears it.
     */
    private boolean fromRecentlyListened;

    public enum PlayStatusLocal {
        PLAYING, PAUSED, STOPPED
    }

    /**
     * Ad type chosen by checkAd. The started callback announces only this type, and restartAfterAd
     * replays afterAd only when the finishing ad has this type.
     */
    @Nullable
    private AdType currentAdType;
    /**
     * Latest state reported by the ad controller for any ad type. It is cleared when an ad
     * completes, is skipped or fails.
     */
    @Nullable
    private AdState currentAdState;
    @Nullable
    private AfterCall afterCall;

    /**
     * Parked list saved when an ad ends while no activity is available, so playback is not started
     * then. It starts empty.
     */
    private List<BasePlaylistUnit> latestAfterAdPlayList = new ArrayList<>();

    private PlayHelper() {
        init();
    }

    private void init() {
        // While an ad plays, the ad controller owns playback, so playlist state changes are
        // dropped rather than announced over the ad.
        App.playlistManager.addListener(state -> {
            if (isPlayingAd()) {
                return;
            }
            // Resolved once before the switch. Because no ad is playing at this point, this is the
            // playlist manager's current item.
            BasePlaylistUnit item = getCurrentItem();
            switch (state) {
                case STOPPED:
                case ERROR:
                    // Without internet the stop is reported as a pause
                    if (SharedPrefsHelper.getStateInternet() != NetworkResult.DISCONNECTED) {
                            // The candidate keeps the previously announced item, so a STOPPED
                            // after PLAYING A differs and is announced once. Repeated STOPPED or
                            // ERROR callbacks then match it and are skipped.
                            NotifiedStatus notifiedStatusToSet = new NotifiedStatus(PlayStatusLocal.STOPPED, notifiedStatus.playItem);
                            if (!notifiedStatusToSet.equals(notifiedStatus)) {
                                notifiedStatus = notifiedStatusToSet;
                                notifyStop(isPlayingAd());
                                status = Status.PAUSE;
                            }

                    } else {
                        // Recorded as PAUSED with the current item, matching the pause listeners
                        // get, so a later PLAYING callback for the same item is announced. While
                        // that item is announced as playing, nothing is announced.
                        NotifiedStatus notifiedStatusToSet = new NotifiedStatus(PlayStatusLocal.PAUSED, item);
                        if (!notifiedStatusToSet.equals(notifiedStatus)
                                && !new NotifiedStatus(PlayStatusLocal.PLAYING, item).equals(notifiedStatus)) {
                            notifiedStatus = notifiedStatusToSet;
                            notifyPause(isPlayingAd());
                            status = Status.PAUSE;
                        }
                    }
                    break;
                case RETRIEVING:
                case PLAYING:
                case READY:
                    // RETRIEVING and READY count as playing, so listeners see play as soon as
                    // loading starts. A null item is skipped because listeners require a non-null
                    // item. The player timer starts only on an announced transition.
                    if (item != null) {
                        NotifiedStatus notifiedStatusToSet = new NotifiedStatus(PlayStatusLocal.PLAYING, item);
                        if (!notifiedStatusToSet.equals(notifiedStatus)) {
                            notifiedStatus = notifiedStatusToSet;
                            notifyPlay(item, isPlayingAd());
                            status = Status.PLAY;
                            PlayerTimer.INSTANCE.start();
                        }
                    }
                    break;
                case PAUSED:
                    if (item != null) {
                        NotifiedStatus notifiedStatusToSet
                                = new NotifiedStatus(PlayStatusLocal.PAUSED, item);
                        if (!notifiedStatusToSet.equals(notifiedStatus)) {
                            notifiedStatus = notifiedStatusToSet;
                            notifyPause(isPlayingAd());
                            status = Status.PAUSE;
                            // The player timer is paused only in this branch. resume later
                            // converts its seconds into a start offset.
                            PlayerTimer.INSTANCE.pause();
                        }
                    }
                    break;
                // A buffering stall announces nothing, so the last announced status stays in
                // place.
                case STOPPEDFORBUFFERING:
                    break;
            }
        });
        // Every progress tick is forwarded together with the playlist manager's current playback
        // state.
        App.playlistManager.addProgressListener(progress -> {
            notifyOnProgressUpdated(progress, App.playlistManager.getCurrentPlaybackState());
            return true;
        });
        // A bitrate change restarts playback only for streams, so the new bitrate takes effect.
        // On-demand tracks keep playing.
        BitrateManager.getInstance().addListener(bitrate -> {
            if (isPlayingStream()) restart();
        });
        TimerManager.getInstance().addListener(new TimerManager.Listener() {
            @Override
            public void onTimeLeft(long l) {
            }

            @Override
            public void onTimerClear() {
            }

            @Override
            public void onTimerFinished() {
                // isPlaying also covers ads. In that case stop pauses the ad instead of stopping
                // the playlist.
                if (isPlaying()) {
                    stop();
                }
            }

            @Override
            public void onTimerSet(long temp) {

            }
        });
        AdController.getInstance().addListener(new AdController.Listener() {
            @Override
            public void adState(@NotNull AdState adState, @NonNull AdType adType) {
                currentAdState = adState;
                notifyAdStateWasChanged();
            }

            @Override
            public void none(@NonNull AdType adType) {
            }

            @Override
            public void ready(@NonNull AdType adType) {
            }

            @Override
            public void started(@NonNull AdType adType) {
                // equals is false when currentAdType is null, so ads not started through checkAd
                // are not announced as started.
                if (adType.equals(currentAdType)) {
                    notifyAdStarted();
                }
            }

            @Override
            public void completed(@NonNull AdType adType) {
                // Completed, skipped and failed ads all lead to restartAfterAd, which resumes the
                // parked content.
                restartAfterAd(adType);
            }

            @Override
            public void skipped(@NonNull AdType adType) {
                restartAfterAd(adType);
            }

            @Override
            public void forceSkipped(@NonNull AdType adType) {
            }

            @Override
            public void failed(@NonNull AdType adType) {
                restartAfterAd(adType);
            }
        });
    }

    /**
     * Each notify method walks the weak set and skips null entries.
     */
    private void notifyPause(boolean isAd) {
        for (Listener listener : listeners) {
            if (listener != null) listener.pause(isAd);
        }
    }

    private void notifyStop(boolean isAd) {
        for (Listener listener : listeners) {
            if (listener != null) listener.stop(isAd);
        }
    }

    private void notifyPlay(@NonNull BasePlaylistUnit item, boolean isAd) {
        for (Listener listener : listeners) {
            if (listener != null) listener.play(item, isAd);
        }
    }

    private void notifyOnProgressUpdated(@NonNull MediaProgress progress, @NonNull PlaybackState playbackState) {
        for (MediaProgressListener listener : mediaProgressListeners) {
            if (listener != null) listener.onProgressUpdated(progress, playbackState);
        }
    }

    private void notifyAdStarted() {
        for (AdListener listener : adListeners) {
            if (listener != null) listener.adStarted();
        }
    }

    /**
     * notifyStop(false) runs inside the loop, once before each adFinished call. Regular listeners
     * therefore get one stop per registered ad listener, and none when there are no ad listeners.
     */
    private void notifyAdFinished() {
        for (AdListener listener : adListeners) {
            notifyStop(false);
            if (listener != null) listener.adFinished();
        }
    }

    private void notifyAdStationChanged() {
        for (AdStationChangedListener listener : adStationChangedListeners) {
            if (listener != null) listener.stationChanged();
        }
    }

    private void notifyAdStateWasChanged() {
        for (AdListener listener : adListeners) {
            if (listener != null) listener.adStateWasChanged();
        }
    }

    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void addAdListener(@NonNull AdListener listener) {
        adListeners.add(listener);
    }

    public void addMediaProgressListener(@NonNull MediaProgressListener listener) {
        mediaProgressListeners.add(listener);
    }

    /**
     * Repeat listeners are stored by the playlist manager, not in this class.
     */
    public void addRepeatListener(@Nullable PlaylistManager.RepeatListener listener) {
        App.playlistManager.addRepeatListener(listener);
    }

    public void addStationChangedListener(@NonNull AdStationChangedListener listener) {
        adStationChangedListeners.add(listener);
    }

    @Nullable
    public AdState getAdState() {
        return currentAdState;
    }

    @Nullable
    public BasePlaylistUnit getAfterAdItem() {
        // Returns null when nothing is parked.
        return afterAd != null ? afterAd.playItem : null;
    }

    /**
     * Returns null, not an empty list, when nothing is parked.
     */
    public List<BasePlaylistUnit> getAfterAdPlayList() {
        return afterAd != null ? afterAd.playList : null;
    }

    /**
     * During an ad the playlist manager has been stopped, so the parked target is reported
     * instead. The result is null if nothing is parked.
     */
    @Nullable
    public BasePlaylistUnit getCurrentItem() {
        if (isPlayingAd()) {
            return afterAd != null ? afterAd.playItem : null;
        }
        return App.playlistManager.getCurrentItem();
    }

    /**
     * Never null: an empty list stands in for a missing parked list or a null playlist.
     */
    @NonNull
    public List<BasePlaylistUnit> getItems() {
        if (isPlayingAd()) {
            return afterAd != null ? afterAd.playList : new ArrayList<>();
        }
        List<BasePlaylistUnit> items = App.playlistManager.getAllItems();
        return items != null ? items : new ArrayList<>();
    }

    public List<BasePlaylistUnit> getLatestItemsAfterTheAd() {
        return latestAfterAdPlayList;
    }


    @Nullable
    public MediaProgress getMediaProgress() {
        // Returns null during an ad because the playlist progress does not describe the ad.
        if (isPlayingAd()) {
            return null;
        }
        return App.playlistManager.getCurrentProgress();
    }


    @Nullable
    public Status getStatus() {
        return status;
    }

    public boolean isFromRecentlyListened() {
        return fromRecentlyListened;
    }

    /**
     * Uses List.equals, which compares elements in order. So [A,B] against [B,A] counts as new.
     * During an ad with nothing parked, the comparison is against null and always reports new.
     */
    public boolean isNewPlayList(@NonNull List<BasePlaylistUnit> playList) {
        List<BasePlaylistUnit> currentList
                = isPlayingAd() ? afterAd != null ? afterAd.playList : null : App.playlistManager.getAllItems();
        return !playList.equals(currentList);
    }

    /**
     * True during any ad, even when the playlist manager is idle.
     */
    public boolean isPlaying() {
        return isPlayingAd() || App.playlistManager.isPlaying();
    }

    /**
     * Matches with isSamePlayItem rather than equals.
     */
    public boolean isPlaying(@NonNull BasePlaylistUnit item) {
        BasePlaylistUnit currentItem = getCurrentItem();
        return isPlaying() && currentItem != null && currentItem.isSamePlayItem(item);
    }

    public boolean isPlaying(Class clazz) {
        BasePlaylistUnit item = getCurrentItem();
        return item != null && clazz.isInstance(item) && isPlaying();
    }

    public boolean isPlayingAd() {
        return AdController.getInstance().isPlaying();
    }

    /**
     * True only when something is playing and the current item reports itself as a stream.
     */
    public boolean isPlayingStream() {
        BasePlaylistUnit station = getCurrentItem();
        return isPlaying() && station != null && station.isStreamItem();
    }

    public boolean isRepeat() {
        return App.playlistManager.isRepeat();
    }

    public void pause() {
        pause(isPlayingAd());
    }

    /**
     * During an ad, listeners are notified directly because playlist callbacks are ignored then.
     * Streams are stopped rather than paused. If neither an ad nor the playlist is playing,
     * nothing happens.
     */
    private void pause(boolean isPlayingAd) {
        if (isPlayingAd) {
            AdController.getInstance().pause();
            notifyPause(true);
        } else if (App.playlistManager.isPlaying()) {
            if (isPlayingStream()) {
                stop();
            } else {
                App.playlistManager.togglePlayPause();
            }
        }
    }

    /**
     * The short overloads fill in startFrom as null and isRecentlyListened as false. The full
     * overload calls setCurrentItems again.
     */
    public void play(@NonNull BasePlaylistUnit item, @NonNull List<? extends BasePlaylistUnit> playList) {
        setCurrentItems(item);
        play(item, playList, false, null, false, false);
    }

    public void play(@NonNull BasePlaylistUnit item,
                     @NonNull List<? extends BasePlaylistUnit> playList, boolean newPlayList) {
        setCurrentItems(item);
        play(item, playList, newPlayList, null, false, false);
    }

    public void play(@NonNull BasePlaylistUnit item,
                     @NonNull List<? extends BasePlaylistUnit> playList, boolean newPlayList,
                     @NonNull Integer startFrom) {
        setCurrentItems(item);
        play(item, playList, newPlayList, startFrom, false, false);
    }

    public void play(@NonNull BasePlaylistUnit item,
                     @NonNull List<? extends BasePlaylistUnit> playList, boolean newPlayList,
                     boolean reset) {
        setCurrentItems(item);
        play(item, playList, newPlayList, null, reset, false);
    }

    /**
     * Flow: filter the list, pick an ad type, then take one of three paths. During an ad it
     * re-targets the parked content. Otherwise it may start a preroll, or it finds the item's
     * position off the main thread and starts the playlist manager. startFrom is a millisecond
     * offset.
     */
    @SuppressLint("CheckResult")
    public void play(@NonNull BasePlaylistUnit item,
                     @NonNull List<? extends BasePlaylistUnit> playList, boolean newPlayList,
                     @Nullable Integer startFrom, boolean reset, boolean isRecentlyListened) {
        setCurrentItems(item);
        fromRecentlyListened = isRecentlyListened;
        if (playDisposable != null && !playDisposable.isDisposed()) {
            playDisposable.dispose();
        }
        // Only items whose isPlayable is true are kept. The requested item itself is not checked,
        // so it may be missing from items, and getPosition then falls back to 0.
        List<BasePlaylistUnit> items = composePlayList(playList);
        // Streams map to STATION and podcast tracks to PODCAST. Any other item leaves adType null
        // and skips the preroll check.
        AdType adType = null;
        if (item != null) {
            if (item.isStreamItem()) {
                adType = AdType.STATION;
                item.getId();
                item.getTitle();
            } else if(item instanceof PodcastTrack) {
                adType = AdType.PODCAST;
                item.getId();
                item.getTitle();
                ((PodcastTrack) item).getPodcastId();
            }
        }
        // Goes ahead when the list is forced new, the item is not already playing, or an ad runs.
        // Otherwise the request toggles the playing item off: a stream is stopped and a track is
        // paused.
        if (newPlayList || !isPlaying(item) || isPlayingAd()) {
            // During an ad, only the parked target changes and the content starts after the ad. A
            // paused ad is resumed, and listeners hear about the new target.
            if (isPlayingAd()) {
                afterAd = new AfterAd(item, items);
                notifyAdStationChanged();
                if (AdController.getInstance().isPaused()) {
                    AdController.getInstance().resume();
                    notifyPlay(afterAd.playItem, isPlayingAd());
                }
                checkEndRepeat();
            } else {
                // true means an ad has started and the content waits for it. false falls through
                // and plays now, even when checkAd asked the controller to wait and start.
                if (adType != null && checkAd(adType, item, items)) return;
                // Arrays let the lambdas write results despite the effectively-final rule. The io
                // callable fills them, and the main-thread subscriber reads them.
                final int[] position = new int[1];
                final Boolean[] newList = {false};

                playDisposable
                        = Single.fromCallable(() -> {
                            if (isNewPlayList(items)) {
                                newList[0] = true;
                                // Example: items [A,B,C] with item B and a list that differs from
                                // the loaded one gives position 1. The whole list is then loaded
                                // from startFrom, or from 0.
                                position[0] = getPosition(items, item);
                            } else {
                                position[0] = getPosition(item);
                            }
                            return true;
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(a -> {
                            isSkippingNotificationUpdates = true;
                            Timber.d("playInfo newList %s", newList[0]);
                            if (newList[0]) {
                                App.playlistManager.play(items, position[0],
                                        startFrom == null ? 0 : startFrom, false);
                            } else {
                            // Same list: if the playlist is paused on this item with no explicit
                            // offset, playback resumes where it paused. Otherwise it jumps to the
                            // position and plays from startFrom or 0. If the same item is already
                            // playing and there is no offset, nothing happens.
                            if (App.playlistManager.getCurrentPlaybackState() == PlaybackState.PAUSED
                                    && item.equals(getCurrentItem()) && startFrom == null) {
                                resume();
                            } else if (!item.equals(getCurrentItem())
                                    || !isPlaying(item) || startFrom != null) {
                                App.playlistManager.setCurrentPosition(position[0]);
                                App.playlistManager.play(startFrom == null ? 0L : startFrom, false);
                                checkEndRepeat();
                            }
                        }}, new ThrowableConsumer(3));

            }
        } else {
            // Already playing this item with no new list: the request acts as a toggle.
            if (item.isStreamItem()) {
                stop();
            } else {
                pause();
            }
        }
    }

    public void refreshCurrentItem(BasePlaylistUnit playItem) {
        setCurrentItems(playItem);
    }

    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    public void removeAdListener(@NonNull AdListener listener) {
        adListeners.remove(listener);
    }

    public void removeMediaProgressListener(@NonNull MediaProgressListener listener) {
        mediaProgressListeners.remove(listener);
    }

    public void removeRepeatListener(@Nullable PlaylistManager.RepeatListener listener) {
        App.playlistManager.removeRepeatListener(listener);
    }

    public void removeStationChangedListener(@NonNull AdStationChangedListener listener) {
        adStationChangedListeners.remove(listener);
    }

    /**
     * Replays the current playlist item from 0. It is ignored during an ad.
     */
    public void restart() {
        if (!isPlayingAd()) {
            App.playlistManager.play(0L, false);
        }
    }

    /**
     * During an ad, the ad is resumed and announced directly. Otherwise the fallbacks run in
     * order: a non-stream currentTrack is replayed at the timer offset; else the current item is
     * replayed with the current list; else AudioApi's last item is replayed. Each fallback runs
     * only when the playlist is not playing.
     */
    public void resume() {
        if (isPlayingAd()) {
            AdController.getInstance().resume();
            BasePlaylistUnit item = getCurrentItem();
            if (item != null) {
                notifyPlay(item, isPlayingAd());
            }
        } else {
            try {
                if (!App.playlistManager.isPlaying() && currentTrack != null &&
                        !currentTrack.isStreamItem()) {
                    if(App.playlistManager.getAllItems() != null) {
                        // The timer counts seconds and play expects milliseconds, so 42 seconds
                        // becomes 42000.
                        int time = PlayerTimer.INSTANCE.getTime() * 1000;
                        play(currentTrack, App.playlistManager.getAllItems(), false,
                                time);
                    } else {
                        // With no loaded list, a one-item list is built. It differs from null, so
                        // play loads it as a new list.
                        List<BasePlaylistUnit> unitList = new ArrayList<>();
                        unitList.add(currentTrack);
                        play(currentTrack, unitList, false,
                                PlayerTimer.INSTANCE.getTime() * 1000);
                    }
                } else if (!App.playlistManager.isPlaying()
                        && getCurrentItem() != null) {
                    PlayHelper.getInstance().play(getCurrentItem(),
                            PlayHelper.getInstance().getItems());
                } else if (!App.playlistManager.isPlaying()
                        && AudioApi.Companion.instance().getLastItem() != null) {
                    PlayHelper.getInstance().play(AudioApi.Companion.instance().getLastItem(),
                            PlayHelper.getInstance().getItems());
                }
            } catch (Exception ex) {
                // Resume failures are ignored
                if (ex.getMessage() != null) {
                    ex.getMessage();
                }
            }
        }
    }

    public void setRepeat(boolean isRepeat) {
        App.playlistManager.setRepeat(isRepeat);
    }

    /**
     * During an ad, the ad is paused rather than stopped, and listeners are told about a pause.
     */
    public void stop() {
        if (isPlayingAd()) {
            AdController.getInstance().pause();
            notifyPause(isPlayingAd());
        } else {
            App.playlistManager.invokeStop();
        }
    }

    /**
     * Copies the list and finds the current item by isSamePlayItem. position stays -1 if there is
     * no current item or it is missing. Example: [X,Y] with current Y gives 1. During an ad, only
     * an existing parked record is replaced, keeping its item.
     */
    public void updateList(@NonNull List<? extends BasePlaylistUnit> playList) {
        List<BasePlaylistUnit> list = new ArrayList<>(playList);
        BasePlaylistUnit item = getCurrentItem();
        int position = -1;
        if (item != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSamePlayItem(item)) {
                    position = i;
                    break;
                }
            }
        }
        if (isPlayingAd()) {
            if (item != null && afterAd != null) {
                afterAd = new AfterAd(item, list);
            }
        } else {
            App.playlistManager.setParameters(list, position);
        }
    }

    /**
     * Applies only to non-premium users when the controller wants a preroll. If the ad is ready,
     * content is stopped, the target is parked, the ad starts and listeners hear play for the
     * target, returning true. Otherwise the target is parked and the controller is asked to wait
     * and start, returning false.
     */
    private boolean checkAd(AdType adType, @NonNull BasePlaylistUnit item,
                            @NonNull List<BasePlaylistUnit> items) {
        if (!SubscriptionHelper.isPremium() && AdController.getInstance().isNeedToPlayPreroll()) {
            if (AdController.getInstance().isReady(adType)) {
                currentAdType = adType;
                // Forces the content branch of pause even though an ad may be flagged. invokeStop
                // then makes sure the playlist is stopped.
                pause(false);
                afterAd = new AfterAd(item, items);
                App.playlistManager.invokeStop();
                AdController.getInstance().start(currentAdType);
                notifyPlay(afterAd.playItem, isPlayingAd());
                return true;
            } else {
                currentAdType = adType;
                afterAd = new AfterAd(item, items);
                AdController.getInstance().waitAndStart();
            }
        }
        return false;
    }

    /**
     * Ad type and state are cleared for any finishing ad. Parked content is handled only when the
     * finishing type matches the one checkAd chose.
     */
    private void restartAfterAd(@NonNull AdType adType) {
        boolean fromAd = adType.equals(currentAdType);
        currentAdType = null;
        currentAdState = null;

        if (fromAd && afterAd != null) {
            // With no activity, the content is not started. The item is recorded and the list
            // saved in latestAfterAdPlayList for later.
            if (ActivityProvider.INSTANCE.getActivity() == null) {
                setCurrentItems(afterAd.playItem);
                notifyAdFinished();
                latestAfterAdPlayList = afterAd.playList;
            } else {
                notifyAdFinished();
                // newPlayList is true, so the list is reloaded even if it equals the one already
                // loaded.
                play(afterAd.playItem, afterAd.playList, true);
            }
            afterAd = null;
        }
    }

    private void checkEndRepeat() {

    }

    private int getPosition(@NonNull BasePlaylistUnit item) {
        return getPosition(App.playlistManager.getAllItems(), item);
    }

    /**
     * Returns the first index matched by isSamePlayItem. A null list or a missing item gives 0,
     * the first entry.
     */
    private int getPosition(@Nullable List<BasePlaylistUnit> items,
                            @NonNull BasePlaylistUnit item) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSamePlayItem(item)) return i;
            }
        }
        return 0;
    }

    /**
     * Always returns a fresh list, so later changes to the caller's list do not reach it.
     */
    private List<BasePlaylistUnit> composePlayList(List<? extends BasePlaylistUnit> playList) {
        List<BasePlaylistUnit> items = new ArrayList<>();
        for (BasePlaylistUnit playable : playList) {
            if (playable.isPlayable()) {
                items.add(playable);
            }
        }
        return items;
    }

    /**
     * Value compared by status and by the item's equals. A null item equals only another null.
     */
    public static class NotifiedStatus {
        @NonNull
        final PlayStatusLocal playStatus;
        @Nullable
        final BasePlaylistUnit playItem;

        public NotifiedStatus(@NonNull PlayStatusLocal playStatus,
                              @Nullable BasePlaylistUnit playItem) {
            this.playStatus = playStatus;
            this.playItem = playItem;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            NotifiedStatus that = (NotifiedStatus) o;
            return playStatus == that.playStatus && Objects.equals(playItem, that.playItem);
        }

        @Override
        public int hashCode() {
            return Objects.hash(playStatus, playItem);
        }
    }

    /**
     * A non-track item clears currentTrack, so resume will not replay an older track.
     */
    private void setCurrentItems(@NonNull BasePlaylistUnit item) {
        currentStation = item;
        if (item instanceof BaseTrackPlaylistUnit){
            currentTrack = (BaseTrackPlaylistUnit) item;
        } else {
            currentTrack = null;
        }
    }

    public interface AdListener {
        void adFinished();

        void adStarted();

        void adStateWasChanged();
    }

    public interface AdStationChangedListener {
        void stationChanged();
    }

    /**
     * Immutable pair. The list is kept as the reference it was given.
     */
    public static class AfterAd {
        @NonNull
        final List<BasePlaylistUnit> playList;
        @NonNull
        final BasePlaylistUnit playItem;

        public AfterAd(@NonNull BasePlaylistUnit playItem, @NonNull List<BasePlaylistUnit> playList) {
            this.playItem = playItem;
            this.playList = playList;
        }
    }

    public static class AfterCall {
        @NonNull
        final List<BasePlaylistUnit> playList;
        @NonNull
        final BasePlaylistUnit playItem;

        public AfterCall(@NonNull BasePlaylistUnit playItem, @NonNull List<BasePlaylistUnit> playList) {
            this.playItem = playItem;
            this.playList = playList;
        }
    }

    /**
     * isAd reports whether the ad controller was playing when the event was sent.
     */
    public interface Listener {
        void pause(boolean isAd);

        void stop(boolean isAd);

        void play(@NonNull BasePlaylistUnit item, boolean isAd);
    }

    public interface MediaProgressListener {
        void onProgressUpdated(@NonNull MediaProgress mediaProgress,
                               @NonNull PlaybackState currentPlaybackState);
    }

    /**
     * Coarse state kept in the static status field.
     */
    public enum Status {
        PAUSE, PLAY
    }
}
