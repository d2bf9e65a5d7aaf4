/*
 * Presenter for the track player screen: it keeps the list of track units shown in the player,
 * mirrors PlayHelper playback, ad, repeat, timer and alarm state into the view, and turns view
 * actions into PlayHelper and playlist handler calls. Listeners are registered with PlayHelper,
 * TimerManager, AlarmManager and the Track and PodcastTrack favorite hooks in onCreateView and
 * removed in onDestroyView, while progress and tick listeners are added in onResume and removed in
 * onPause. The tracks list is both what the view shows and what is handed to PlayHelper as the
 * playlist, and baseTracks keeps the unshuffled order. Selection changes from the view and from
 * playback both end in trackChanged, which sets currentTrack and redraws the track header.
 */
package com.evroren.recradio.activity.player.fragment.track;

import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.listener.ProgressListener;
import com.evroren.recradio.App;
import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.other.records.RecordsViewModel;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.play.PlayerTimer;
import com.evroren.recradio.recycler.item.TracksPlayerTitleItem;
import com.evroren.recradio.util.TrackProgressConverter;
import com.evroren.recradio.util.manager.PlaylistManager;
import com.evroren.recradio.util.manager.TimerManager;
import com.evroren.recradio.util.manager.alarm.AlarmManager;
import com.evroren.recradio.util.manager.record.RecordsUtils;
import com.evroren.recradio2.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class TracksPlayerFragmentPresenter
        extends TracksPlayerFragmentContract.Presenter 
        implements ProgressListener, PlayHelper.MediaProgressListener, PlayerTimer.TimeListener {

    /**
     * Sentinel returned by the background index search in playHelperListener when the played unit
     * is not in the list.
     */
    private static final int POSITION_NOT_FOUND = -1;

    /**
     * Delay in milliseconds before a selected track is actually played, so that quick successive
     * selections only start the last one.
     */
    private static final int SWITCH_DELAY = 500;
    /**
     * Holds the delayed play posted by onTrackSelected; it is cleared on each new selection, in
     * play and in onDestroyView.
     */
    private final Handler switchHandler = new Handler();
    /**
     * Holds the task that sets seekTracking back to true after play.
     */
    private final Handler switchHandlerSeekBar = new Handler();
    /**
     * True while tracks holds a shuffled order; onShuffleClick flips it.
     */
    private boolean stateShuffle = false;
    @NonNull
    private final List<BaseTrackPlaylistUnit> tracks = new ArrayList<>();
    /**
     * Built from tracks while tracks is still empty, so it starts empty; bindViewAfterTransaction
     * fills it together with tracks. It keeps the original order for undoing shuffle, and
     * deletions are applied to both lists.
     */
    @NonNull
    private final List<BaseTrackPlaylistUnit> baseTracks = new ArrayList<>(tracks);
    private final RecordsViewModel recordsViewModel;
    /**
     * Set to false when play starts and back to true 1500 ms later, or in onDestroyView.
     */
    private boolean seekTracking = true;
    /**
     * Redraws the track info whenever the favorite state of a Track or PodcastTrack changes, so
     * the favorite mark follows changes made elsewhere.
     */
    @NonNull
    private final IFavoritablePlaylistUnit.FavoriteChangeListener favoriteChangeListener =
            () -> {
                if (this.currentTrack != null) {
                    executeBounded(view -> view.updateTrackInfo(this.currentTrack));
                }
            };
    /**
     * Set just before the delayed play in onTrackSelected so that the play callback it causes is
     * skipped once, because the view has already moved to that track.
     */
    private boolean trackSelected;
    private final HashMap<BaseTrackPlaylistUnit, Long> mediaDuration = new HashMap<>();
    private final HashMap<BaseTrackPlaylistUnit, Long> mediaPosition = new HashMap<>();
    /**
     * Pending index search for the latest played unit; a newer play callback disposes it so that
     * only the newest result moves the view.
     */
    @Nullable
    private Disposable playDisposable;
    private boolean closeClick;
    @Nullable
    private BaseTrackPlaylistUnit currentTrack;
    @NonNull
    private final PlaylistManager.RepeatListener repeatListener =
            isRepeat -> executeBounded(view -> applyRepeatEnabled(isRepeat, view));

    /**
     * Static, so it needs no presenter state; repeatListener calls it for each repeat change from
     * PlayHelper.
     */
    public static void applyRepeatEnabled(boolean isRepeat, TracksPlayerFragmentContract.View view) {
        view.setRepeatEnabled(isRepeat);
    }
    @NonNull
    private final PlayHelper.AdListener playHelperAdListener = new PlayHelper.AdListener() {
        @Override
        public void adFinished() {
            executeBounded(view -> view.showAdClickView(false));
            updateProgress(PlayHelper.getInstance().getMediaProgress());
        }

        @Override
        public void adStarted() {
            executeBounded(view -> view.showAdClickView(true));
            updateProgress(null);
        }

        @Override
        public void adStateWasChanged() {
            // Acts only when an ad is now playing; hiding the ad view is left to adFinished.
            if (PlayHelper.getInstance().isPlayingAd()) {
                executeBounded(view -> view.showAdClickView(true));
                updateProgress(null);
            }
        }
    };
    @NonNull
    private final PlayHelper.Listener playHelperListener = new PlayHelper.Listener() {
        @Override
        public void play(@NonNull BasePlaylistUnit track, boolean force) {
            // The play came from this presenter's own delayed play, whose track is already shown;
            // the flag is reset so that the next play from elsewhere is handled.
            if (trackSelected) {
                trackSelected = false;
                return;
            }
            // Plays of units that are not tracks cannot be placed in this list and are ignored.
            if (!(track instanceof BaseTrackPlaylistUnit)) {
                return;
            }

            if (playDisposable != null && !playDisposable.isDisposed()) {
                playDisposable.dispose();
            }
            // The copy keeps the background search off the live list, which shuffle or delete may
            // change on the main thread; the found index is read back from this same copy.
            final List<BaseTrackPlaylistUnit> snapshot = new ArrayList<>(tracks);
            // Linear search by equals on the computation scheduler, with the result delivered on
            // the main thread. For example, a played unit at index 3 leads to view.setPlayTrack(3)
            // and trackChanged with that unit.
            playDisposable = Single.fromCallable(() -> {
                        for (int i = 0; i < snapshot.size(); i++) {
                            if (snapshot.get(i).equals(track)) {
                                return i;
                            }
                        }
                        return POSITION_NOT_FOUND;
                    }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(position -> {
                        // When the unit is not found the view keeps its current track.
                        if (position != POSITION_NOT_FOUND) {
                            executeBounded(view -> {
                                view.setPlayTrack(position);
                                trackChanged(snapshot.get(position));
                            });
                        }
                    }, Throwable::printStackTrace);
        }

        @Override
        public void pause(boolean force) {

        }

        @Override
        public void stop(boolean force) {

        }
    };
    @NonNull
    private final PlayHelper.MediaProgressListener playHelperMediaProgressListener = (progress, state) -> {
    };
    /**
     * Each timer change except the per-tick onTimeLeft refreshes whether the clock button is
     * enabled.
     */
    private final TimerManager.Listener timerListener = new TimerManager.Listener() {
        @Override
        public void onTimerSet(long time) {
            updateClockEnabled();
        }

        @Override
        public void onTimerFinished() {
            updateClockEnabled();
        }

        @Override
        public void onTimeLeft(long time) {
        }

        @Override
        public void onTimerClear() {
            updateClockEnabled();
        }
    };
    /**
     * Alarm set and clear refresh the clock button just as the timer does.
     */
    private final AlarmManager.Listener alarmListener = new AlarmManager.Listener() {
        @Override
        public void onAlarmSet() {
            updateClockEnabled();
        }

        @Override
        public void onAlarmClear() {
            updateClockEnabled();
        }
    };
    /**
     * Current track saved when shuffle is turned on; onShuffleClick plays it when shuffle is
     * turned on and again when it is turned off.
     */
    private BaseTrackPlaylistUnit lastCurrentTrack;
    @NonNull
    private final List<BaseTrackPlaylistUnit> shuffleTracks = new ArrayList<>();

    /**
     * The RecordsViewModel is scoped to the given fragment, so it lives as long as that fragment's
     * ViewModel store.
     */
    public TracksPlayerFragmentPresenter(@NonNull Fragment fragment) {
        recordsViewModel = ViewModelProviders.of(fragment).get(RecordsViewModel.class);
    }

    /**
     * Reloads the stored records into the records view model.
     */
    @SuppressLint("CheckResult")
    private void loadRecords() {
        // The subscription is not kept in compositeDisposable; errors go to showError.
        RecordsUtils.getRecords(App.getContext())
                .subscribe(recordsViewModel::setRecords, this::showError);
    }

    /**
     * Adding shows the unit's own confirmation text, while removing shows none.
     */
    private void onAddToFavorite(@NonNull IFavoritablePlaylistUnit favoritablePlaylistUnit) {
        favoritablePlaylistUnit.setFavoriteWithMetrica(favoritablePlaylistUnit, true);
        showCustomMessage(favoritablePlaylistUnit.getAddText(App.getContext()));
    }

    private void onRemoveFromFavorite(@NonNull IFavoritablePlaylistUnit favoritablePlaylistUnit) {
        favoritablePlaylistUnit.setFavoriteWithMetrica(favoritablePlaylistUnit, false);
    }

    /**
     * Only the first initialization copies PlayHelper's items into both lists; later binds keep
     * the current lists, including a shuffled order.
     */
    @Override
    public void bindViewAfterTransaction(boolean needInitialize) {
        super.bindViewAfterTransaction(needInitialize);
        if (needInitialize) {
            // Raw cast: PlayHelper's items are taken to be track units when this screen opens.
            List<BaseTrackPlaylistUnit> list = (List) PlayHelper.getInstance().getItems();
            tracks.addAll(list);
            baseTracks.addAll(list);
            updateTracks(tracks);
        }
    }

    @Override
    @NonNull
    public List<BaseTrackPlaylistUnit> getTracks() {
        return tracks;
    }

    @Override
    public void onClockClick() {
        if (currentTrack != null) {
            executeBounded(view -> view.showClockBottomSheet(currentTrack));
        }
    }

    @Override
    public void onCloseClick() {
        // Guards against repeated taps. It is never reset here, so the close is sent at most
        // once per presenter.
        if (!closeClick) {
            closeClick = true;
            executeBounded(TracksPlayerFragmentContract.View::activityOnBackPressed);
        }
    }

    /**
     * Registers the screen's listeners and then pushes the current state to the view: track list,
     * progress, repeat flag, ad click view and, when paused, the seek bar.
     */
    @Override
    public void onCreateView() {
        super.onCreateView();
        updateClockEnabled();
        PlayHelper.getInstance().addListener(playHelperListener);
        PlayHelper.getInstance().addAdListener(playHelperAdListener);
        PlayHelper.getInstance().addRepeatListener(repeatListener);

        Timber.d("lifecycle: onCreateView called");
        PlayHelper.getInstance().addMediaProgressListener(playHelperMediaProgressListener);
        PlayHelper.getInstance().addMediaProgressListener(this);
        TimerManager.getInstance().addListener(timerListener);
        AlarmManager.getInstance().addListener(alarmListener);

        Track.addFavoriteChangeListener(favoriteChangeListener);
        PodcastTrack.addFavoriteChangeListener(favoriteChangeListener);
        updateTracks(tracks);
        updateProgress(PlayHelper.getInstance().getMediaProgress());
        executeBounded(view -> view.setRepeatEnabled(PlayHelper.getInstance().isRepeat()));
        AdState adState = PlayHelper.getInstance().getAdState();
        // The ad view is shown only when an ad state exists and AdController reports it as
        // playing.
        executeBounded(view -> view.showAdClickView(adState != null && AdController.getInstance().isPlaying()));

        // No timer ticks arrive while paused, so the seek bar and times are filled once from
        // PlayerTimer.
        updateSeekBarProgressOnPause();
    }

    @Override
    public void onDeleteRecord(@NonNull Record record) {
        // Playback is stopped first when the record being deleted is the one playing.
        if (PlayHelper.getInstance().isPlaying(record)) {
            PlayHelper.getInstance().stop();
        }
        compositeDisposable.add(RecordsUtils.removeRecord(record)
                .subscribe(success -> {
                    // On success the record leaves both lists; an empty list closes the screen,
                    // otherwise PlayHelper gets the new playlist and the view is redrawn, and the
                    // stored records are reloaded. A false result shows an error.
                    if (success) {
                        tracks.remove(record);
                        baseTracks.remove(record);
                        if (tracks.size() == 0) {
                            executeBounded(view -> view.activityOnBackPressed());
                        } else {
                            PlayHelper.getInstance().updateList(tracks);
                            updateTracks(tracks);
                        }
                        loadRecords();
                    } else {
                        showError(App.getContext().getString(R.string.error_delete_file));
                    }
                }, this::showError));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        trackSelected = false;
        // Cancels a pending delayed play so that it cannot start a track after the view is gone.
        switchHandler.removeCallbacksAndMessages(null);

        PlayHelper.getInstance().removeListener(playHelperListener);
        PlayHelper.getInstance().removeAdListener(playHelperAdListener);
        PlayHelper.getInstance().removeRepeatListener(repeatListener);
        PlayHelper.getInstance().removeMediaProgressListener(playHelperMediaProgressListener);
        TimerManager.getInstance().removeListener(timerListener);
        AlarmManager.getInstance().removeListener(alarmListener);

        Track.removeFavoriteChangeListener(favoriteChangeListener);
        PodcastTrack.removeFavoriteChangeListener(favoriteChangeListener);

        seekTracking = true;
    }

    @Override
    public void onFavoriteClick() {
        // Units that cannot be favorites are ignored.
        if (!(currentTrack instanceof IFavoritablePlaylistUnit)) {
            return;
        }

        // Unauthorized users get an error whose action opens the login screen, and nothing is
        // toggled.
        if (!SessionService.isAuthorized()) {
            executeBounded(view -> showError(App.getContext().getString(R.string.authorise_description),
                    App.getContext().getString(R.string.authorise_action),
                    clickedView -> executeBounded(TracksPlayerFragmentContract.View::openLoginActivity)));
            return;
        }

        IFavoritablePlaylistUnit favoriteTrack = (IFavoritablePlaylistUnit) currentTrack;
        FavoriteStationRepository favoriteStationRepository = Station.getFavoriteStationRepository();
        // The favorite flag is toggled and the change is mirrored into FavoriteStationRepository,
        // keyed by the current unit's id.
        if (favoriteTrack.isFavorite()) {
            onRemoveFromFavorite(favoriteTrack);
            favoriteStationRepository.delete(currentTrack.getId());
        } else {
            onAddToFavorite(favoriteTrack);
            favoriteStationRepository.insert(new FavoriteStation(currentTrack.getId()));
        }
    }

    /**
     * Opens the ad's page while an ad is on; without one nothing happens.
     */
    @Override
    public void onAdClicked() {
        AdState adState = PlayHelper.getInstance().getAdState();
        if (adState != null) {
            executeBounded(view -> view.openAd(adState));
        }
    }

    @Override
    public void onInfoClick() {
        if (currentTrack instanceof PodcastTrack) {
            executeBounded(view -> view.showInfoBottomSheet((PodcastTrack) currentTrack));
        }
    }

    @Override
    public void onLeftTimeClick() {
        // Seeks 15 seconds back from the timer's current time.
        handleSeekButton(-15);
    }

    @Override
    public void onMoreClick() {
        if (currentTrack != null) {
            executeBounded(view -> view.showMoreBottomSheet(currentTrack));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("lifecycle: onPause called");
        // Undoes onResume's registrations, except that this presenter stays registered as a media
        // progress listener with PlayHelper.
        PlayHelper.getInstance().removeMediaProgressListener(playHelperMediaProgressListener);
        App.playlistManager.unRegisterProgressListener(this);
        PlayerTimer.INSTANCE.removeListener(this);
    }

    @Override
    public void onPlayButtonClicked() {
        executeBounded(view -> {
            // Play and pause toggle only when PlayHelper has a current track.
            if (PlayHelper.getInstance().currentTrack != null) {
                App.playlistManager.invokePausePlay();
            }
        });
    }

    @Override
    public void onProgressUpdated(@NonNull MediaProgress mediaProgress, @NonNull PlaybackState state) {
    }

    @Override
    public boolean onProgressUpdated(@NonNull MediaProgress mediaProgress) {
        return true;
    }

    @Override
    public void onRepeatClick() {
        // Only flips the flag in PlayHelper; the view follows through repeatListener.
        PlayHelper.getInstance().setRepeat(!PlayHelper.getInstance().isRepeat());
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("lifecycle: onResume called");
        PlayHelper.getInstance().addMediaProgressListener(this);
        PlayHelper.getInstance().addMediaProgressListener(playHelperMediaProgressListener);
        App.playlistManager.registerProgressListener(this);
        PlayerTimer.INSTANCE.addListener(this);
    }

    @Override
    public void onRightTimeClick() {
        // Seeks 30 seconds forward from the timer's current time.
        handleSeekButton(+30);
    }

    @Override
    public void onShuffleClick(onCallBackShuffle onCallBackShuffle) {
        if (shuffleTracks != null) {
            shuffleTracks.clear();
        }
        // Turning shuffle on shuffles a copy of the shown order; turning it off restores
        // baseTracks.
        shuffleTracks.addAll(stateShuffle ? baseTracks : tracks);
        if (!stateShuffle) {
            lastCurrentTrack = currentTrack;
            Collections.shuffle(shuffleTracks);
        }
        tracks.clear();
        tracks.addAll(shuffleTracks);
        stateShuffle = !stateShuffle;
        PlayHelper.getInstance().updateList(shuffleTracks);
        updateTracks(shuffleTracks);
        // Example: tracks A, B, C with B current. Turning on saves B, shows say C, B, A and plays
        // B; turning off shows A, B, C and plays B again. updateTracks may move currentTrack to
        // the playing or first unit, so it is set back to the saved track.
        BaseTrackPlaylistUnit playTrack = stateShuffle ? currentTrack :  lastCurrentTrack;
        if (stateShuffle && lastCurrentTrack != null) {
            playTrack = lastCurrentTrack;
            currentTrack = lastCurrentTrack;
        }
        onCallBackShuffle.onClickStateShuffle(stateShuffle);
        // The chosen track is played from its start.
        play(playTrack, 0);
    }

    @Override
    public void onTimerTick(int currentTime, int lastTime, int maxTime) {
        Timber.d("onTimerTick: %s; %s; %s", currentTime, lastTime, maxTime);
        // currentTime is also the seek bar position, and lastTime fills the left time text.
        executeBounded(
                view -> {
                    view.setCurrentTimeText(PlayerTimer.INSTANCE.formattedTime(currentTime));
                    view.setLeftTimeText(PlayerTimer.INSTANCE.formattedTime(lastTime));
                    view.setSeekProgress(currentTime);
                }
        );
    }

    /**
     * The view switches to the track at once, but the play is delayed by SWITCH_DELAY and happens
     * only if a track unit is already playing, so browsing while nothing plays just changes the
     * shown track.
     */
    @Override
    public void onTrackSelected(@NonNull BaseTrackPlaylistUnit track) {
        switchHandler.removeCallbacksAndMessages(null);
        switchHandler.postDelayed(() -> {
            if (PlayHelper.getInstance().isPlaying(BaseTrackPlaylistUnit.class)) {
                trackSelected = true;
                PlayHelper.getInstance().play(track, tracks, true);
            }
        }, SWITCH_DELAY);

        trackChanged(track);
    }

    @Override
    public void pause() {
        PlayHelper.getInstance().pause();
    }

    @Override
    public void play(@NonNull BaseTrackPlaylistUnit unit, int progress) {
        seekTracking = false;
        // Duration is in seconds, or -1 when the unit is null; see getDuration.
        int duration = (int) getDuration(unit);
        Timber.d("play invoked progress=%s, duration=%s", progress, duration);
        // A non-zero seek bar progress is converted to a start position with the unit's duration;
        // zero plays from the start.
        if (progress != 0) {
            PlayHelper.getInstance().play(unit, tracks, true, (int) TrackProgressConverter.convertToPosition(progress, duration));
        } else {
            PlayHelper.getInstance().play(unit, tracks);
        }
        // A pending selection play is dropped so that it cannot replace this play.
        switchHandler.removeCallbacksAndMessages(null);
        switchHandlerSeekBar.removeCallbacksAndMessages(null);
        switchHandlerSeekBar.postDelayed(() -> seekTracking = true, 1500);
    }

    @Override
    public void seekProgressChanged(int progress, boolean fromUser) {
        // Only user drags seek; progress set from code is ignored. Progress is in seconds, so 42
        // seeks to 42000 ms.
        if (!fromUser) {
            return;
        }
        App.playlistManager.getPlaylistHandler().seek(progress * 1000L);
    }

    @Override
    public void seekStartTrackingTouch(int progress) {

    }

    @Override
    public void seekStopTrackingTouch(int progress) {
        Timber.d("seekStopTrackingTouch: %s", progress);
        // Seeks again on release with the final position.
        App.playlistManager.getPlaylistHandler().seek(progress * 1000L);
    }

    private void trackChanged(@NonNull BaseTrackPlaylistUnit track) {
        currentTrack = track;
        executeBounded(view -> {
            // Progress is taken from the stored map only when nothing is playing; while playing,
            // timer ticks drive it.
            if (!PlayHelper.getInstance().isPlaying()) {
                updateProgressFromMap(track);
            }
            view.setBackgroundImage(track);
            view.setTracksPlayerTitleItem(new TracksPlayerTitleItem(track, item -> {
            }));
            // The seek bar range comes from PlayerTimer, not from the unit's own duration.
            view.setMaxSeekProgress(PlayerTimer.INSTANCE.getMaxTime());
        });
        executeBounded(view -> view.updateTrackInfo(track));
    }

    /**
     * Returns seconds: Record and PodcastTrack durations are divided by 1000, for example 185000
     * gives 185, and other units ask RecordsUtils by media URL. A null unit gives -1.
     */
    private long getDuration(@Nullable BaseTrackPlaylistUnit track) {
        if (track == null) {
            return -1;
        }
        if (track instanceof Record) {
            return ((Record) track).getDuration() / 1000;
        } else if (track instanceof PodcastTrack) {
            return ((PodcastTrack) track).getDuration() / 1000;
        } else {
            return RecordsUtils.getDuration(track.getMediaUrl()) / 1000;
        }
    }

    private long getPosition(@Nullable BaseTrackPlaylistUnit track) {
        if (track != null && mediaPosition.containsKey(track)) {
            Long res = mediaDuration.get(track);
            return res != null ? res : 0;
        } else {
            return 0;
        }
    }

    /**
     * Example: at 100 seconds, +30 seeks to 130000 ms. Nothing happens without a current track or
     * a playlist handler.
     */
    private void handleSeekButton(int addedSeconds) {
        if (currentTrack == null) {
            return;
        }
        int currentPosition = PlayerTimer.INSTANCE.getTime();

        if (App.playlistManager.getPlaylistHandler() != null) {
            App.playlistManager.getPlaylistHandler()
                    .seek((currentPosition + addedSeconds) * 1000L);
        }
    }

    private void updateClockEnabled() {
        // The clock button is enabled while either an alarm or a timer is set.
        executeBounded(view -> view.setClockEnabled(AlarmManager.getInstance().isAlarmEnabled() || TimerManager.getInstance().isTimerEnabled()));
    }

    private void updateProgress(@Nullable MediaProgress progress) {
        executeBounded(view -> {
        });
    }

    private void updateProgressFromMap(@NonNull BaseTrackPlaylistUnit track) {
    }

    private void updateSeekBarProgressOnPause() {
        // Acts only when the playlist handler exists and reports PAUSED.
        if (App.playlistManager.getPlaylistHandler() == null
                || App.playlistManager.getPlaylistHandler().getCurrentPlaybackState() != PlaybackState.PAUSED) {
            return;
        }
        executeBounded(view -> {
            PlayerTimer timer = PlayerTimer.INSTANCE;
            int currentTime = timer.getTime();
            int maxTime = timer.getMaxTime();
            view.setCurrentTimeText(timer.formattedTime(currentTime));
            // Left time is max minus current, so with 300 and 120 it shows 180.
            view.setLeftTimeText(timer.formattedTime(maxTime - currentTime));
            view.setMaxSeekProgress(maxTime);
            view.setSeekProgress(currentTime);
        });
    }

    /**
     * Picks the index of the unit PlayHelper reports as playing and falls back to 0. An empty list
     * sends -1 to the view and leaves currentTrack unchanged.
     */
    private void updateTracks(@NonNull List<BaseTrackPlaylistUnit> items) {
        int currentPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            try {
                if (!(items instanceof Station)) {
                    BaseTrackPlaylistUnit unit = items.get(i);
                    if (PlayHelper.getInstance().isPlaying(unit)) {
                        currentPosition = i;
                        break;
                    }
                }
            } catch (Exception e) {
                // An exception from one unit's check is logged and the scan goes on with the next.
                Timber.e(e);
            }
        }

        if (currentPosition == -1 && items.size() > 0) {
            currentPosition = 0;
        }

        if (currentPosition != -1 && items.size() > currentPosition) {
            currentTrack = items.get(currentPosition);
            trackChanged(currentTrack);
        }

        int finalCurrentPosition = currentPosition;
        executeBounded(view -> view.updateTracks(items, finalCurrentPosition));
    }

    /**
     * Lets the caller show the new shuffle state after onShuffleClick flips it.
     */
    public interface onCallBackShuffle {
        void onClickStateShuffle(boolean stateShuffle);
    }
}
