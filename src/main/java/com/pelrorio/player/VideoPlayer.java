/*
 * Plays a VASTMedia creative through ExoPlayer behind the IAudioPlayer interface, picking the
 * portrait or landscape URL from the current orientation and building an HLS or progressive source
 * for it. ExoPlayer state changes reach PlayerEventListener.onEvents, which turns them into the
 * MediaPlayer-style callbacks onPrepared, onCompletion and onError with null arguments. Those
 * callbacks and the public controls move the state only through changeState, which tells the
 * StateListener. While playing, the Timer runs a ProgressUpdateTask every 500 ms that hops onto
 * the handler thread to report position and duration. Construction schedules the first prepare()
 * one second later on the main looper, and dispose() posts the release of listeners, player and
 * timer to the main thread.
 */
package com.pelrorio.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.pelrorio.adman.Utils;
import com.pelrorio.vast.model.VASTMedia;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayer implements IAudioPlayer, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "Adman.VideoPlayer";
    private boolean autoplay;
    private final int timeoutPrepare;
    private final int streamType;
    /**
     * Start offset in milliseconds that prepare() seeks to; restart() sets it from the current
     * position and init() resets it to zero.
     */
    private int position;
    private boolean hasNext;
    /**
     * Null until the first changeState call; since null differs from every state, that first call
     * is always reported.
     */
    private IAudioPlayer.State state;
    private float volume;
    /**
     * Interval in milliseconds between progress ticks once startScheduler has run.
     */
    private final long period = 500L;
    /**
     * When set, a completed playback is rewound to the start and left in READY without playing.
     */
    private boolean needToStart = false;
    @OptIn(markerClass = UnstableApi.class)
    private DefaultTrackSelector mTrackSelector;
    private IAudioPlayer.StateListener stateListener;
    private IAudioPlayer.ProgressListener progressListener;
    private IAudioPlayer.CompleteListener completeListener;
    protected ExoPlayer exoPlayer;
    /**
     * Current progress task; stopScheduler cancels it before startScheduler schedules a new one,
     * so at most one is live.
     */
    TimerTask tTask;
    private String name;
    private String tag_name;

    private long playerPosition;
    private long duration;

    /**
     * Created only by instanceMediaPlayer when startDelay is positive; the constructors pass 1000,
     * so it exists until releaseResources cancels it.
     */
    Timer timer;
    /**
     * Created lazily by startScheduler on the thread that first starts playback;
     * ProgressUpdateTask posts its work onto it.
     */
    Handler handler;
    private VASTMedia portrait;
    private VASTMedia landscape;
    protected Context context;

    /**
     * Uses the music stream and no listeners; listeners can be attached afterward through their
     * setters.
     */
    public VideoPlayer(Context context, VASTMedia portrait, VASTMedia landscape,
                      boolean hasNext,
                      boolean autoplay) {
        this(context, portrait, landscape, hasNext, autoplay, AudioManager.STREAM_MUSIC, null, null, null);
    }

    /**
     * Stores the media and listeners, starts at volume 1.0, then builds the player with a 1000 ms
     * delay before the first prepare().
     */
    @OptIn(markerClass = UnstableApi.class)
    public VideoPlayer(Context context, VASTMedia portrait, VASTMedia landscape,
                       boolean hasNext,
                       boolean autoplay,
                       int streamType,
                       StateListener stateListener,
                       ProgressListener progressListener,
                       CompleteListener completeListener) {

        this.context = context;
        this.autoplay = autoplay;
        this.streamType = streamType;
        this.stateListener = stateListener;
        this.progressListener = progressListener;
        this.completeListener = completeListener;
        this.portrait = portrait;
        this.landscape = landscape;
        this.hasNext = hasNext;
        this.state = null;
        this.volume = 1.0f;
        this.timeoutPrepare = 5;
        instanceMediaPlayer(1000);
    }

    /**
     * Picks the source type from the last path segment: for a URL ending in
     * /video/master.m3u8?token=1 that segment is master.m3u8, so HLS with chunkless preparation is
     * used, while an .mp4 path gets a progressive source. Both retry a failed load with a minimum
     * retry count of 3 under the default error policy.
     */
    @OptIn(markerClass = UnstableApi.class)
    private MediaSource buildMediaSource(String url) {
        MediaSource mediaSource;
        Uri uri = Uri.parse(url);

        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();

        if( uri.getLastPathSegment().contains("m3u8")) {
            DefaultHlsExtractorFactory hlsExtractorFactory= new DefaultHlsExtractorFactory();
            HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory);
            hlsMediaSourceFactory.setAllowChunklessPreparation(true);
            mediaSource = hlsMediaSourceFactory.setExtractorFactory(hlsExtractorFactory).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(3)).createMediaSource(MediaItem.fromUri(url));

        } else {
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(3)).createMediaSource(MediaItem.fromUri(url));
        }

        return mediaSource;
    }

    /**
     * Chooses by the orientation at call time, so prepare() and restart() may load a different
     * file after a rotation.
     */
    private String getMediaUrl() {
        String mUrl = Utils.isPortraitOrientation(context) ? portrait.url : landscape.url;
        return mUrl;
    }

    /**
     * The listener is attached and playWhenReady set before prepare() runs, so the first state
     * change is observed and autoplay applies to it. A positive delay defers prepare() to the main
     * looper through a local Handler that is distinct from the handler field, and only this branch
     * creates the timer.
     */
    @OptIn(markerClass = UnstableApi.class)
    private void instanceMediaPlayer(long startDelay) {
        DefaultTrackSelector.Parameters.Builder builderParams;
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory
                = new AdaptiveTrackSelection.Factory();

        mTrackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);

        final DefaultLoadControl loadControl = new DefaultLoadControl();

        // Starts from the selector's defaults and lifts any video size limit, so adaptive
        // selection may pick any resolution.
        DefaultTrackSelector.Parameters defaultParams = mTrackSelector.getParameters();
        builderParams = defaultParams.buildUpon();
        builderParams.clearVideoSizeConstraints();
        mTrackSelector.setParameters(builderParams.build());


        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        builder.setTrackSelector(mTrackSelector);
        builder.setLoadControl(loadControl);

        exoPlayer = builder.build();
        exoPlayer.addListener(new PlayerEventListener());
        exoPlayer.setPlayWhenReady(autoplay);


        if(startDelay > 0){
            timer = new Timer();
            android.os.Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this::prepare, startDelay);
        } else {
            prepare();
        }
    }

    /**
     * Listeners are cleared first so the STOPPED change made by stop() is not reported to them;
     * the player and timer are then released and nulled, which makes later prepare() and
     * onPrepared() calls return early.
     */
    private void releaseResources() {
        this.stateListener = null;
        this.progressListener = null;
        this.completeListener = null;
        stop();

        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    public VASTMedia getPortraitMedia() {
        return portrait;
    }

    public VASTMedia getLandscapeMedia() {
        return landscape;
    }

    /**
     * Loads the orientation-matching URL, seeks to position and starts asynchronous preparation;
     * readiness arrives later through PlayerEventListener as onPrepared. State becomes PREPARE
     * before the source is built, so an IllegalStateException during setup turns it into ERROR.
     */
    @OptIn(markerClass = UnstableApi.class)
    private void prepare() {
        if (exoPlayer == null) { return; }
        String pathToSong = getMediaUrl();
        changeState(State.PREPARE);
        try {
            MediaSource mediaSource = buildMediaSource(pathToSong);
            exoPlayer.setMediaSource(mediaSource);
            exoPlayer.seekTo(this.position);
            exoPlayer.prepare();
        } catch (IllegalStateException e) {
            changeState(State.ERROR);
        }
    }

    /**
     * Called on each timer tick and on every switch to PLAYING; positions and durations are
     * milliseconds narrowed to int, and onChangeProgress runs before the progress listener.
     */
    final void startPlayProgressUpdater() {
        if (exoPlayer != null) {
            onChangeProgress((int)exoPlayer.getCurrentPosition(), (int)exoPlayer.getDuration());
        }
        if (progressListener != null && exoPlayer != null) {
            progressListener.onProgressChange((int)exoPlayer.getCurrentPosition(), (int)exoPlayer.getDuration());
        }
    }

    /**
     * Needs the timer to exist; the delay of 0 makes the first tick run at once, then every 500
     * ms. The handler is bound to the looper of the thread that first calls this.
     */
    private void startScheduler() {
        if (handler == null) {
            handler = new Handler();
        }
        stopScheduler();
        tTask = new ProgressUpdateTask(this);

        timer.schedule(tTask, 0, period);
    }

    /**
     * Cancelling only the task stops further ticks without touching the shared timer, so a later
     * startScheduler can reuse it.
     */
    private void stopScheduler() {
        if (tTask != null) {
            tTask.cancel();
            tTask = null;
        }
    }

    /**
     * Repeated states are dropped, so listeners see each transition once. onChangeState runs
     * before the field is assigned, so during it getState() still returns the old state; the state
     * listener runs afterward and sees the new one.
     */
    public void changeState(IAudioPlayer.State newState) {
        if (state != newState) {
            onChangeState(state, newState);

            state = newState;

            if (stateListener != null) {
                stateListener.onStateChange(newState);
            }
        }
    }

    /**
     * Invoked on playback end; stops ticks, marks STOPPED and only then notifies the completion
     * listener.
     */
    @Override
    public void complete() {
        stopScheduler();
        changeState(State.STOPPED);

        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    /**
     * Returns at once; releaseResources runs later on the main thread whatever thread called this.
     */
    @Override
    public void dispose() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(this::releaseResources);
    }

    /**
     * Milliseconds from ExoPlayer narrowed to int, as in getPosition.
     */
    @Override
    public int getDuration() {
        return (int)exoPlayer.getDuration();
    }

    public Player getExoPlayer() {
        return exoPlayer;
    }

    /**
     * No Android MediaPlayer backs this class, so null is returned; the MediaPlayer callbacks here
     * are driven by PlayerEventListener with null arguments.
     */
    @Override
    public MediaPlayer getMediaPlayer() {
        return null;
    }

    @Override
    public int getPosition() {
        return (int)exoPlayer.getCurrentPosition();
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    public boolean hasNextTransition() {
        return hasNext;
    }

    /**
     * Keeps the current autoplay setting.
     */
    public void init(VASTMedia portrait, VASTMedia landscape, boolean hasNext) {
        this.init(portrait, landscape, hasNext, autoplay);
    }

    /**
     * Replaces both media, restarts from zero and re-prepares the same ExoPlayer rather than
     * building a new one; playWhenReady is updated before prepare() so the new item honors the
     * flag.
     */
    public void init(VASTMedia portrait, VASTMedia landscape,
                     boolean hasNext, boolean autoplay) {
        this.portrait = portrait;
        this.landscape = landscape;
        this.hasNext = hasNext;
        this.autoplay = autoplay;
        this.position = 0;
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(autoplay);

        prepare();
    }

    @Override
    public boolean isDispatchEnabled() {
        return false;
    }

    /**
     * Hook for subclasses, called with position and duration in milliseconds on every progress
     * report; does nothing here.
     */
    public void onChangeProgress(int position, int duration) {

    }

    /**
     * Entering PLAYING gives an immediate progress report, so listeners need not wait up to 500 ms
     * for the first timer tick.
     */
    public void onChangeState(IAudioPlayer.State previousState, IAudioPlayer.State newState) {
        if (newState == IAudioPlayer.State.PLAYING) {
            startPlayProgressUpdater();
        }
    }

    /**
     * After complete() has set STOPPED, toStart accepts that state, so needToStart leaves the
     * player at position 0 in READY without playing.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        complete();

        if (needToStart) {
            toStart(false);
        }
    }

    /**
     * Reached from idle playback states and player errors; the logged URL shows which
     * orientation's media failed. The false result is ignored by the callers shown.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        String pathToSong = getMediaUrl();
        Log.d(TAG, "onError, url: " + pathToSong);
        stopScheduler();

        changeState(State.ERROR);

        return false;
    }

    /**
     * Runs on every ExoPlayer READY, including after rebuffering, so state goes BUFFERING, READY,
     * then PLAYING again when play is wanted. With autoplay true this also resumes playback after
     * pause() whenever the player passes through buffering.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (exoPlayer == null) { return; };

        changeState(State.READY);
        if (autoplay || exoPlayer.getPlayWhenReady()) {
            play();
        }
    }

    /**
     * Stops ticks in any state but pauses ExoPlayer only while PLAYING; ExoPlayer.pause() clears
     * playWhenReady, so a later READY restarts playback only if autoplay is set.
     */
    @Override
    public void pause() {
        stopScheduler();

        if (state == IAudioPlayer.State.PLAYING) {
            exoPlayer.pause();
            changeState(IAudioPlayer.State.PAUSED);
        }
    }

    /**
     * Accepted only from PAUSED or READY; BUFFERING, STOPPED, ERROR and PREPARE are ignored. State
     * changes first, so the immediate progress report fires before ExoPlayer starts.
     */
    @Override
    public void play() {
        if (this.state == IAudioPlayer.State.PAUSED || this.state == IAudioPlayer.State.READY) {
            changeState(IAudioPlayer.State.PLAYING);
            exoPlayer.play();
            startScheduler();
        }
    }

    /**
     * Keeps the current position, for example 12345 ms, then rebuilds the source for the current
     * orientation and seeks back to 12345 when prepare() runs.
     */
    public void restart() {
        position = getPosition();

        stopScheduler();
        prepare();
    }

    @Override
    public void resume() {
        play();
    }

    /**
     * Seeks only; state and scheduler stay as they were, and other states are ignored.
     */
    @Override
    public void rewind() {
        if (state == IAudioPlayer.State.PLAYING || state == IAudioPlayer.State.PAUSED) {
            exoPlayer.seekTo(0);
        }
    }

    public void setCompleteListener(IAudioPlayer.CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    @Override
    public void setDispatchEnabled(boolean enabled) {

    }

    /**
     * For name intro the tag becomes Adman.VideoPlayer.intro; null or empty falls back to the
     * plain TAG.
     */
    public void setName(String name) {
        this.name = name;
        this.tag_name = name == null || name.isEmpty() ? TAG : TAG + "." + name;
    }

    public void setNeedToStart(boolean needToStart) {
        this.needToStart = needToStart;
    }

    public void setProgressListener(IAudioPlayer.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * The stored value backs getVolume; ExoPlayer takes a gain from 0 to 1.
     */
    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        exoPlayer.setVolume(volume);
    }

    /**
     * Ticks stop in any state, but ExoPlayer is stopped and STOPPED reported only from PLAYING or
     * PAUSED.
     */
    @Override
    public void stop() {
        stopScheduler();

        if (state == IAudioPlayer.State.PLAYING || state == IAudioPlayer.State.PAUSED) {
            exoPlayer.stop();
            changeState(State.STOPPED);
        }
    }

    /**
     * Refused in ERROR and PREPARE; otherwise READY is forced before seeking so that play()
     * accepts the state.
     */
    public void toStart(boolean autoplay) {
        if (state != State.ERROR && state != State.PREPARE) {
            changeState(State.READY);
            exoPlayer.seekTo(0);
            if (autoplay) {
                play();
            }
        }
    }

    /**
     * Translates ExoPlayer events into the outer player's callbacks; it is attached once in
     * instanceMediaPlayer, and its private constructor leaves only the outer class able to create
     * one.
     */
    @UnstableApi
    public class PlayerEventListener implements Player.Listener {

        private PlayerEventListener() {

        }


        /**
         * IDLE, unless reached through stop(), maps to ERROR through onError, BUFFERING to
         * BUFFERING, READY to the text-track
         * override then onPrepared, and ENDED to onCompletion.
         */
        @OptIn(markerClass = UnstableApi.class)
        public void doPlaybackStateChanged(int playbackState) {
            switch (playbackState) {
                case Player.STATE_IDLE:
                    if (state != State.STOPPED) {
                        onError(null, 0, 0);
                    }
                    break;
                case Player.STATE_BUFFERING:
                    changeState(State.BUFFERING);
                    break;
                case Player.STATE_READY:
                    // On each READY, every text renderer gets an override for the last track
                    // found: the loops keep overwriting the indices, so groups of sizes 2 and 3
                    // give group 1, track 2, and sizes 2 and 0 give group 0, track 1. Any existing
                    // override is cleared and the renderer re-enabled before the new one is set.
                    DefaultTrackSelector.Parameters.Builder builder = mTrackSelector.getParameters().buildUpon();
                    MappingTrackSelector.MappedTrackInfo mappedTracks = mTrackSelector.getCurrentMappedTrackInfo();

                    if (mappedTracks != null) for (int i=0; i< mappedTracks.getRendererCount(); i++) {
                        if (mappedTracks.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                            int subTitleRendererIndex = i;
                            TrackGroupArray trackGroup = mappedTracks.getTrackGroups(subTitleRendererIndex);
                            if (trackGroup != null) {
                                int groupIndex = -1;
                                int trackIndex = -1;
                                for (int groupIdx = 0; groupIdx < trackGroup.length; groupIdx++) {
                                    TrackGroup group = trackGroup.get(groupIdx);
                                    for (int idx = 0; idx < group.length; idx++) {
                                        groupIndex = groupIdx;
                                        trackIndex = idx;
                                    }
                                }

                                // Stays -1 only when every group is empty, in which case the
                                // parameters are left alone.
                                if (groupIndex != -1) {
                                    // Clear override
                                    builder.clearSelectionOverride(subTitleRendererIndex, trackGroup);
                                    builder.setRendererDisabled(subTitleRendererIndex, false);

                                    // Set override
                                    builder.setSelectionOverride(subTitleRendererIndex, trackGroup,
                                            new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex));
                                    mTrackSelector.setParameters(builder.build());
                                }
                            }
                        }
                    }

                    // Runs after any override is applied, whether or not a text track was found.
                    onPrepared(null);
                    break;
                case Player.STATE_ENDED:
                    onCompletion(null);
                    break;
            }
        }

        @Override
        public void onEvents(@NonNull Player player, Player.Events events) {
            Log.d(TAG, "-- Player.events: " + events);

            if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
                doPlaybackStateChanged(player.getPlaybackState());
            } else if (events.contains(Player.EVENT_PLAYER_ERROR)) {
                PlaybackException error = player.getPlayerError();
                doPlayerError(error);
            }
        }

        /**
         * Logs the cause, if any, then reports the failure through onError just as an idle state
         * does.
         */
        public void doPlayerError(@Nullable PlaybackException error) {
            Log.d(TAG, "-- Player.Listener.onPlayerError: " + (error != null ? error.getLocalizedMessage() : ""));
            if(error != null) error.printStackTrace();

            onError(null, 0, 0);
        }
        /**
         * This and the following callbacks only log their name; state and errors are acted on
         * solely from onEvents.
         */
        @Override
        public void onAudioAttributesChanged(@NonNull AudioAttributes audioAttributes) {
            Log.d(TAG, "-- Player.Listener.onAudioAttributesChanged: " );
        }

        public void onAudioSessionIdChanged(int audioSessionId) {
            Log.d(TAG, "-- Player.Listener.onAudioSessionIdChanged: ");
        }

        @Override
        public void onAvailableCommandsChanged(@NonNull Player.Commands availableCommands) {
            Log.d(TAG, "-- Player.Listener.onAvailableCommandsChanged: ");
        }
        @Override
        public void onCues(@NonNull CueGroup cueGroup) {
            Log.d(TAG, "-- Player.Listener.onCues: ");
        }

        @Override
        public void onCues(@NonNull List<Cue> cues) {
            Log.d(TAG, "-- Player.Listener.onCues: ");
        }

        public void onDeviceInfoChanged(@NonNull DeviceInfo deviceInfo) {
            Log.d(TAG, "-- Player.Listener.onDeviceInfoChanged: ");
        }

        public void onDeviceVolumeChanged(int volume, boolean muted) {
            Log.d(TAG, "-- Player.Listener.onDeviceVolumeChanged: ");
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            Log.d(TAG, "-- Player.Listener.onIsLoadingChanged: ");
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Log.d(TAG, "-- Player.Listener.onIsPlayingChanged: ");
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Log.d(TAG, "-- Player.Listener.onLoadingChanged: ");
        }

        public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
            Log.d(TAG, "-- Player.Listener.onMaxSeekToPreviousPositionChanged: ");
        }

        @Override
        public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
            Log.d(TAG, "-- Player.Listener.onMediaItemTransition: ");
        }

        @Override
        public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
            Log.d(TAG, "-- Player.Listener.onMediaMetadataChanged: ");
        }

        @Override
        public void onMetadata(@NonNull Metadata metadata) {
            Log.d(TAG, "-- Player.Listener.onMetadata: ");
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Log.d(TAG, "-- Player.Listener.onPlayWhenReadyChanged: ");
        }

        @Override
        public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
            Log.d(TAG, "-- Player.Listener.onPlaybackParametersChanged: ");
        }

        /**
         * Only logs; the state change is handled from onEvents through doPlaybackStateChanged, so
         * logic added here would act on it twice.
         */
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Log.d(TAG, "-- Player.Listener.onPlaybackStateChanged: ");
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            Log.d(TAG, "-- Player.Listener.onPlaybackSuppressionReasonChanged: ");
        }

        /**
         * Only logs; errors reach doPlayerError through onEvents.
         */
        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            Log.d(TAG, "-- Player.Listener.onPlayerError: ");
        }

        @Override
        public void onPlayerErrorChanged(@Nullable PlaybackException error) {
            Log.d(TAG, "-- Player.Listener.onPlayerErrorChanged: ");
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Log.d(TAG, "-- Player.Listener.onPlayerStateChanged: ");
        }

        public void onPlaylistMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
            Log.d(TAG, "-- Player.Listener.onPlaylistMetadataChanged: ");
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            Log.d(TAG, "-- Player.Listener.onPositionDiscontinuity: ");
        }

        @Override
        public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
            Log.d(TAG, "-- Player.Listener.onPositionDiscontinuity: ");
        }

        @Override
        public void onRenderedFirstFrame() {
            Log.d(TAG, "-- Player.Listener.onRenderedFirstFrame: ");
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Log.d(TAG, "-- Player.Listener.onRepeatModeChanged: ");
        }

        public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
            Log.d(TAG, "-- Player.Listener.onSeekBackIncrementChanged: ");
        }

        public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
            Log.d(TAG, "-- Player.Listener.onSeekForwardIncrementChanged: ");
        }
        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Log.d(TAG, "-- Player.Listener.onShuffleModeEnabledChanged: ");
        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            Log.d(TAG, "-- Player.Listener.onSkipSilenceEnabledChanged: ");
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            Log.d(TAG, "-- Player.Listener.onSurfaceSizeChanged: ");
        }
        @Override
        public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
            Log.d(TAG, "-- Player.Listener.onTimelineChanged: ");
        }

        @Override
        public void onTrackSelectionParametersChanged(@NonNull TrackSelectionParameters parameters) {
            Log.d(TAG, "-- Player.Listener.onTrackSelectionParametersChanged: ");
        }

        @Override
        public void onTracksChanged(@NonNull Tracks tracks) {
            Log.d(TAG, "-- Player.Listener.onTracksChanged: ");
        }


        @Override
        public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
            Log.d(TAG, "-- Player.Listener.onVideoSizeChanged: ");
        }

        @Override
        public void onVolumeChanged(float volume) {
            Log.d(TAG, "-- Player.Listener.onVolumeChanged: ");
        }
    }
}
