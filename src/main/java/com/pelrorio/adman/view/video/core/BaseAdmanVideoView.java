/*
 * A video ad view module that builds a layout bundle for the current VAST ad and attaches it to a
 * target view group. It keeps play and pause, progress, close, subtitle and blur overlay views in
 * step with player, voice, adman and module events. Every player and voice handler first checks
 * isSuitableVAST, a cached verdict on whether the current ad is video, and most UI work is posted
 * to the activity's UI thread through a weak activity reference. prepareView builds the bundle
 * once until closeView clears mIsPrepared, and show then runShow attach it and connect the
 * ExoPlayer to the PlayerView. Blurred outro images arrive asynchronously from the
 * BaseAdmanVideoView$2 and $3 callbacks and are shown while buffering, on a skip request, or
 * before a transition.
 */
package com.pelrorio.adman.view.video.core;

import util.stubs.StubHolder;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.pelrorio.adman.IAdman;
import com.pelrorio.adman.Utils;
import com.pelrorio.adman.event.AdmanEvent;
import com.pelrorio.adman.event.ControlEvent;
import com.pelrorio.adman.event.EventType;
import com.pelrorio.adman.event.ModuleEvent;
import com.pelrorio.adman.event.PlayerEvent;
import com.pelrorio.adman.module.BaseAdmanModule;
import com.pelrorio.adman.variable.SwitchingAdmanView;
import com.pelrorio.adman.view.AdmanLayoutType;
import com.pelrorio.adman.view.AdmanViewBind;
import com.pelrorio.adman.view.AdmanViewType;
import com.pelrorio.adman.view.IAdmanView;
import com.pelrorio.adman.view.IAdmanViewBundle;
import com.pelrorio.adman.view.ViewEvent;
import com.pelrorio.adman.view.video.AdmanViewTypeExt;
import com.pelrorio.adman.voice.AdmanVoice;
import com.pelrorio.adman.voice.VoiceEvent;
import com.pelrorio.core.android.net.BitmapLoader;
import com.pelrorio.player.IAudioPlayer;
import com.pelrorio.player.VideoPlayer;
import com.pelrorio.vast.AdSelector;
import com.pelrorio.vast.VASTExtension;
import com.pelrorio.vast.model.VASTInline;
import com.pelrorio.vast.model.VASTMedia;
import com.pelrorio.vast.model.VASTSkipOffset;

import java.util.Objects;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class BaseAdmanVideoView extends BaseAdmanModule implements IAdmanView, PlayerEvent.Listener, VoiceEvent.Listener, AdmanEvent.Listener, ModuleEvent.Listener, View.OnClickListener {
    static final String TAG = BaseAdmanVideoView.class.getSimpleName();

    /**
     * Module id returned by getId and used as the key for the adman's per-module suitability
     * verdict in updateStateSuitableVAST.
     */
    public static final String ID = BaseAdmanVideoView.class.getSimpleName();

    /**
     * Weak, so the view does not keep the activity alive; each use reads it again and returns
     * early when the activity is gone.
     */
    protected WeakReference<Activity> contextRef;
    /**
     * Optional container; when it is null, getTarget falls back to the activity's content view.
     */
    protected ViewGroup target;
    /**
     * Set once prepareView has built the bundle and wired the click listeners; closeView clears it
     * so the next show builds a bundle for the current ad and orientation.
     */
    private boolean mIsPrepared;
    /**
     * Views of the current layout, looked up by type; null until prepareView succeeds.
     * enableControls, showProgress, showBlur, hideBlur and the subtitle methods must only run
     * after that.
     */
    private IAdmanViewBundle bundle;
    /**
     * Set at the start of runShow so a repeated call does nothing; afterwards it holds
     * displayContent's result and gates button updates on PLAYING.
     */
    private boolean displaying;
    /**
     * Set by a voice START, so that STOP reveals VOICE_PROGRESS only when a recording actually
     * began.
     */
    private boolean voiceRunning;
    /**
     * Becomes true only on CLOSEABLE; it decides whether a CLOSE click closes the view or requests
     * a skip.
     */
    private boolean closeable;
    /**
     * Skip offset of the ad the bundle was built for; updateProgress checks it on each tick.
     */
    private VASTSkipOffset offset;

    /**
     * Taken from the ad's controls extension. While false, prepareView hides the buttons and
     * setVisibleControlButtons does nothing.
     */
    private boolean needControlButtons = false;

    /**
     * Blurred outro frames, written on the main looper by the loader callbacks and drawn by
     * showBlur; each stays null until its download finishes.
     */
    Bitmap portraitBlur;
    Bitmap landscapeBlur;

    /**
     * NONE means no verdict yet, and isSuitableVAST then tries again; only TRUE lets events
     * through.
     */
    private SwitchingAdmanView.StateSuitableVAST stateSuitableVAST = SwitchingAdmanView.StateSuitableVAST.NONE;

    public BaseAdmanVideoView(Activity activity) {
        this.setActivity(activity);
    }

    /**
     * Chooses the VOICE layout for voice ads and otherwise PORTRAIT or LANDSCAPE from the
     * activity's current orientation. Returns null once the activity is gone. As side effects it
     * records the skip offset and the controls flag for this ad.
     */
    private IAdmanViewBundle buildViewBundle(VASTInline ad) {
        Activity c = this.contextRef.get();
        if (c == null) {
            return null;
        }

         // A null ad clears any offset left from an earlier ad.
         offset = ad != null ? ad.skipoffset : null;

        if (ad != null) {
            Map<String, VASTExtension> extensions = ad.extensions;
            if (extensions != null) {


                VASTExtension ve = null;
                // A controls value that parses to 1 turns control buttons on and any other integer
                // turns them off; a non-numeric value makes parseInt throw NumberFormatException.
                // When the extension is absent, the flag keeps its previous value.
                if (extensions.containsKey("controls")) {
                    ve = ad.extensions.get("controls");
                }
                if (ve != null) needControlButtons = 1 == Integer.parseInt(ve.value);
            }
        }
        return ad != null && ad.isVoice()
                ? this.factory().build(AdmanLayoutType.VOICE, c)
                : c.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? this.factory().build(AdmanLayoutType.PORTRAIT, c)
                : this.factory().build(AdmanLayoutType.LANDSCAPE, c);
    }

    /**
     * Adds the container so it fills the target, then dispatches ViewEvent SHOW. It returns false
     * without dispatching when there is no target or no container, and runShow stores that result
     * in displaying.
     */
    private boolean displayContent() {
        ViewGroup target = this.getTarget();
        if (target != null) {
            View v = this.getView();
            if (v != null) {
                target.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                this.getAdman().getDispatcher().dispatch(new ViewEvent(ViewEvent.Type.SHOW));
                return true;
            }
        }

        return false;
    }

    /**
     * Reports a tap on the ad as a CLICK ControlEvent, tagged ADMAN_VOICE for voice ads and ADMAN
     * otherwise; nothing is sent when there is no current ad.
     */
    private void doClick(View v) {
        VASTInline ad = this.getCurrentAd();
        if (ad == null) {
            return;
        }

        ControlEvent.Modules controlType = ad.isVoice() ? ControlEvent.Modules.ADMAN_VOICE : ControlEvent.Modules.ADMAN;
        ControlEvent e = new ControlEvent(ControlEvent.Type.CLICK, controlType);
        this.getAdman().getDispatcher().dispatch(e);
    }

    /**
     * Changes the enabled state, not the visibility, of play, pause and both subtitle toggles;
     * buffering uses this to lock them.
     */
    private void enableControls(boolean enable) {
        if (this.bundle.contains(AdmanViewType.PLAY)) {
            this.bundle.get(AdmanViewType.PLAY).setEnabled(enable);
        }

        if (this.bundle.contains(AdmanViewType.PAUSE)) {
            this.bundle.get(AdmanViewType.PAUSE).setEnabled(enable);
        }

        if (this.bundle.contains(AdmanViewTypeExt.SUBTITLE_ON)) {
            ((ImageView) this.bundle.get(AdmanViewTypeExt.SUBTITLE_ON)).setEnabled(enable);
        }

        if (this.bundle.contains(AdmanViewTypeExt.SUBTITLE_OFF)) {
            ((ImageView) this.bundle.get(AdmanViewTypeExt.SUBTITLE_OFF)).setEnabled(enable);
        }
    }

    /**
     * Returns null when getAdman does, so callers need only one null check.
     */
    private VASTInline getCurrentAd() {
        IAdman adman = this.getAdman();
        return adman == null ? null : adman.getCurrentAd();
    }

    /**
     * Media exists for only one orientation. Landscape-only media on a portrait screen gives 1,
     * and portrait-only media on a landscape screen gives 2. When media matches the screen, exists
     * for both orientations or is missing for both, the result is ZOOM.
     */
    @OptIn(markerClass = UnstableApi.class)
    private int getResizeMode() {
        VASTInline ad = this.getCurrentAd();

        AdSelector selector = this.getSelector(ad);

        VASTMedia portrait = selector != null ? selector.getMedia(true, true) : null;
        VASTMedia landscape = selector != null ? selector.getMedia(false, true) : null;
        if (selector != null) {
            selector.ad = null;
        }

        // 1 and 2 are the fixed-width and fixed-height resize modes
        if (portrait != landscape && (portrait == null || landscape == null)) {
            Activity activity = this.contextRef.get();
            if (activity != null) {
                if (activity.getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_PORTRAIT) {
                    return landscape != null ? 1 : AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
                } else {
                    return portrait != null ? 2 : AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
                }
            }
        }

        return AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
    }

    /**
     * Creates a new selector for each call, pointed at the ad; a null ad gives null, so
     * getResizeMode returns ZOOM.
     */
    private AdSelector getSelector(VASTInline ad) {
        if (ad == null) {
            return null;
        }

        AdSelector selector = new AdSelector();
        selector.ad = ad;
        return selector;
    }

    /**
     * When the ad did not request controls, hides close, play, pause and both subtitle toggles;
     * with controls requested it leaves them as the layout defines them.
     */
    private void hideVisibleControlButtons() {
        if (needControlButtons) return;

        IAdmanViewBundle bundle = this.bundle;


        if (bundle != null) {
            if (bundle.contains(AdmanViewType.CLOSE)) {
                this.bundle.get(AdmanViewType.CLOSE).setVisibility(View.GONE);
            }

            if (this.bundle.contains(AdmanViewType.PLAY)) {
                this.bundle.get(AdmanViewType.PLAY).setVisibility(View.GONE);
            }

            if (this.bundle.contains(AdmanViewType.PAUSE)) {
                this.bundle.get(AdmanViewType.PAUSE).setVisibility(View.GONE);
            }

            if (this.bundle.contains(AdmanViewTypeExt.SUBTITLE_OFF)) {
                ((ImageView) this.bundle.get(AdmanViewTypeExt.SUBTITLE_OFF)).setVisibility(View.GONE);
            }

            if (this.bundle.contains(AdmanViewTypeExt.SUBTITLE_ON)) {
                ((ImageView) this.bundle.get(AdmanViewTypeExt.SUBTITLE_ON)).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Resolves the state lazily, so the first event after an ad becomes known can still pass the
     * check.
     */
    private boolean isSuitableVAST() {
        if (this.stateSuitableVAST == SwitchingAdmanView.StateSuitableVAST.NONE) {
            this.updateStateSuitableVAST(null);
        }

        return this.stateSuitableVAST == SwitchingAdmanView.StateSuitableVAST.TRUE;
    }

    /**
     * A voice module in READY or PROCESS keeps the view open after COMPLETED, SKIPPED or FAILED;
     * without a voice module the result is false.
     */
    private boolean isVoiceActive() {
        AdmanVoice voice = this.getAdman().getModuleAs("voice", AdmanVoice.class);
        if (voice == null) {
            return false;
        }

        AdmanVoice.State state = voice.getState();
        return state == AdmanVoice.State.READY || state == AdmanVoice.State.PROCESS;
    }

    /**
     * Suitability is resolved as soon as an adman is attached, so events that arrive before show
     * are already checked.
     */
    @Override
    public void bind(IAdman adman) {
        super.bind(adman);
        this.updateStateSuitableVAST(null);
    }

    /**
     * Removal is handed to the UI thread, but the CLOSE ViewEvent is dispatched at once on the
     * calling thread, so listeners may see it before the view leaves the hierarchy. With no
     * activity, neither step happens.
     */
    @Override
    public void close() {
        Activity c = this.contextRef.get();
        if (c == null) {
            return;
        }

        c.runOnUiThread(this::closeView);
        IAdman adman = this.getAdman();
        if (adman != null) adman.getDispatcher().dispatch(new ViewEvent(ViewEvent.Type.CLOSE));
    }

    /**
     * Both flags are reset only when a container exists, which makes the next show rebuild the
     * bundle.
     */
    private void closeView() {
        View view = this.getView();
        if (view != null) {
            this.getTarget().removeView(view);
            this.displaying = false;
            this.mIsPrepared = false;
        }
    }

    /**
     * Scales by densityDpi divided by DENSITY_DEFAULT (160); for example, 148 dp at 480 dpi gives
     * 444 px. Returns 0 when the bundle yields no player view.
     */
    public float convertDpToPx(int dp){
        PlayerView videoView = (PlayerView) this.bundle.get(AdmanViewTypeExt.VIDEO_PLAYER_VIEW);
        if(videoView == null) return 0;
        return dp * ((float) videoView.getContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Enabling hides the ON toggle, shows the OFF toggle and lifts the subtitles 148 dp above the
     * bottom; disabling does the reverse. Either way the PlayerView's subtitle layer follows the
     * flag.
     */
    @OptIn(markerClass = UnstableApi.class)
    public void enableSubTitles(boolean enable) {


        if (enable) {
            if (this.bundle.contains(AdmanViewTypeExt.SUBTITLE_ON)) {
                ((ImageView) this.bundle.get(AdmanViewTypeExt.SUBTITLE_ON)).setVisibility(View.INVISIBLE);
            }

            if (this.bundle.contains(AdmanViewTypeExt.SUBTITLE_OFF)) {
                ((ImageView) this.bundle.get(AdmanViewTypeExt.SUBTITLE_OFF)).setVisibility(View.VISIBLE);
            }
        } else {
            if (this.bundle.contains(AdmanViewTypeExt.SUBTITLE_ON)) {
                ((ImageView) this.bundle.get(AdmanViewTypeExt.SUBTITLE_ON)).setVisibility(View.VISIBLE);
            }

            if (this.bundle.contains(AdmanViewTypeExt.SUBTITLE_OFF)) {
                ((ImageView) this.bundle.get(AdmanViewTypeExt.SUBTITLE_OFF)).setVisibility(View.INVISIBLE);
            }
        }

        // Both directions remove the blur overlay, using INVISIBLE where hideBlur uses GONE.
        if (this.bundle.contains(AdmanViewTypeExt.BLUR_OVERLAY)) {
            ((ImageView) this.bundle.get(AdmanViewTypeExt.BLUR_OVERLAY)).setVisibility(View.INVISIBLE);
        }

        if (this.bundle.contains(AdmanViewTypeExt.VIDEO_PLAYER_VIEW)) {
            PlayerView videoView = (PlayerView) this.bundle.get(AdmanViewTypeExt.VIDEO_PLAYER_VIEW);
            if (enable) {
                setSubtitleMargin(148);
            }
            videoView.getSubtitleView().setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
        }

    }

    @Override
    public EventType[] eventTypes() {
        // Subscribes to the four event families that the listener methods below handle.
        return new EventType[]{PlayerEvent.TYPE, VoiceEvent.TYPE, AdmanEvent.TYPE, ModuleEvent.TYPE};
    }

    /**
     * Formats whole seconds as zero-padded mm:ss, for example 125 gives 02:05. Minutes are not
     * capped, so 6000 gives 100:00, and a negative input such as -5 gives 00:-5.
     */
    public String formatTime(int time) {
        int seconds = time % 60;
        int minutes = time / 60;
        return (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
    }

    @Override
    public String getId() {
        return ID;
    }

    /**
     * Uses the activity's android.R.id.content view when no target was set; returns null once the
     * activity is gone.
     */
    @Override
    public ViewGroup getTarget() {
        if (this.target != null) {
            return this.target;
        } else {
            final Activity activity = this.contextRef.get();
            if (activity == null) return null;
            View decorView = activity.getWindow().getDecorView();
            return (ViewGroup) decorView.findViewById(android.R.id.content);
        }
    }
    /**
     * The CONTAINER view, which displayContent adds and closeView removes; null before
     * prepareView.
     */
    @Override
    public View getView() {
        return bundle != null ? bundle.get(AdmanViewType.CONTAINER) : null;
    }

    /**
     * GONE removes the overlay from layout; it needs a built bundle.
     */
    public void hideBlur() {
        if (this.bundle.contains(AdmanViewTypeExt.BLUR_OVERLAY)) {
            ((ImageView) this.bundle.get(AdmanViewTypeExt.BLUR_OVERLAY)).setVisibility(View.GONE);
        }
    }

    /**
     * PREPARE and READY recheck suitability for the new ad. The three terminal outcomes close the
     * view unless a voice interaction is still pending.
     */
    @Override
    public void onAdmanEvent(AdmanEvent event) {
        switch (event.getType()) {
            case PREPARE:
                this.updateStateSuitableVAST(null);
                break;
            case READY:
                this.updateStateSuitableVAST(null);
                break;
            case COMPLETED:
            case SKIPPED:
            case FAILED:
                if (!this.isVoiceActive()) {
                    this.close();
                }
        }
    }

    /**
     * Finds the clicked view's bound type in the bundle; views not in the bundle are ignored.
     */
    @Override
    public void onClick(View view) {
        AdmanViewBind bind = this.bundle != null ? this.bundle.getById(view.getId()) : null;
        if (bind != null) {
            AdmanViewType type = bind.type;
            if (type == AdmanViewType.PLAY) {
                this.getAdman().getDispatcher().dispatch(new ControlEvent(ControlEvent.Type.RESUME));
            } else if (type == AdmanViewType.PAUSE) {
                this.getAdman().getDispatcher().dispatch(new ControlEvent(ControlEvent.Type.PAUSE));
                // Updates the buttons right away instead of waiting for the player's own PAUSE
                // event.
                processPlayerEvent(PlayerEvent.Type.PAUSE);
            } else if (type == AdmanViewTypeExt.SUBTITLE_ON) {
                this.enableSubTitles(true);
            } else if (type == AdmanViewTypeExt.SUBTITLE_OFF) {
                this.enableSubTitles(false);
            } else if (type == AdmanViewType.ABOUT) {
                this.doClick(view);
            } else if (type == AdmanViewType.CLOSE) {
                // A closeable ad closes the view and resumes the adman's player if it is paused.
                // Otherwise the click asks for a skip, with the blur overlay shown first.
                if(this.closeable) {
                    this.close();
                    IAdman adman = this.getAdman();
                    IAudioPlayer player = adman.getPlayer();
                    if(player != null && player.getState() == IAudioPlayer.State.PAUSED) {
                        player.resume();
                    }
                } else {
                    showBlur();
                    this.getAdman().getDispatcher().dispatch(new ControlEvent(ControlEvent.Type.SKIP));
                }
            } else {
                // Any other bound type counts as an ad click.
                this.doClick(view);
            }

        }
    }

    /**
     * UPDATE_CURRENT_AD carries the new ad, which is judged directly instead of asking the adman
     * for its current one.
     */
    @Override
    public void onModuleEvent(ModuleEvent event) {
        Objects.toString(event);
        switch (event.getType()) {
            case UPDATE_CURRENT_AD:
                this.updateStateSuitableVAST(event.ad);
                break;
        }

    }

    @Override
    public void onPlayerEvent(PlayerEvent event) {
        this.processPlayerEvent(event.getType());
    }

    @Override
    public void onVoiceEvent(VoiceEvent event) {
        this.processVoiceEvent(event.getType());
    }

    /**
     * Works only with a VideoPlayer. It takes the outro URL of the player's portrait and landscape
     * media and starts one BitmapLoader request for each URL present; the callbacks fill
     * portraitBlur and landscapeBlur later. An orientation with no media or no outro is skipped.
     */
    public void preloadBlurImage() {
        IAdman adman = getAdman();
        IAudioPlayer player = adman != null ? adman.getPlayer() : null;
        String curSrcPortrait = null;
        String curSrcLandscape = null;

        if (player != null && player instanceof VideoPlayer) {

            VideoPlayer videoPlayer = (VideoPlayer) player;
            VASTMedia curPortrait = videoPlayer.getPortraitMedia();
            VASTMedia curLandscape = videoPlayer.getLandscapeMedia();
            curSrcPortrait = curPortrait == null ? null : curPortrait.outro;
            curSrcLandscape = curLandscape == null ? null : curLandscape.outro;
        }

        if (curSrcPortrait != null) {
            new BitmapLoader().GET(curSrcPortrait, new BaseAdmanVideoView$2(this));
        }

        if (curSrcLandscape != null) {
            new BitmapLoader().GET(curSrcLandscape, new BaseAdmanVideoView$3(this));
        }

    }

    /**
     * Restarts a VideoPlayer's playback instead of rebuilding views; other player types are left
     * untouched.
     */
    @Override
    public void rebuild() {
        IAdman adman = this.getAdman();
        if (adman != null) {
            if (adman.getPlayer() != null) {
                if (adman.getPlayer() instanceof VideoPlayer) {
                    VideoPlayer videoPlayer = (VideoPlayer) adman.getPlayer();

                    videoPlayer.restart();
                }
            }
        }
    }

    /**
     * Same effect as close, including the CLOSE event.
     */
    public void reset() {
        this.close();
    }

    /**
     * Clears the previous reference after replacing it, so any code still holding that reference
     * sees null.
     */
    public void setActivity(Activity activity) {
        Reference previousReference = this.contextRef;
        this.contextRef = new WeakReference(activity);
        if (previousReference != null) {
            previousReference.clear();
        }

    }

    /**
     * Fixes subtitle text at 18 dp, sets the given dp as the bottom margin and 32 dp side margins,
     * all converted to pixels. Playback uses 148 and showBlur uses 0. The subtitle view's layout
     * params are cast to FrameLayout.LayoutParams, so its parent must be a FrameLayout.
     */
    @OptIn(markerClass = UnstableApi.class)
    public void setSubtitleMargin(int marginBottom) {

        if (this.bundle.contains(AdmanViewTypeExt.VIDEO_PLAYER_VIEW)) {
            PlayerView videoView = (PlayerView) this.bundle.get(AdmanViewTypeExt.VIDEO_PLAYER_VIEW);
            videoView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getSubtitleView().getLayoutParams();
            int bottomMargin = (int) convertDpToPx(marginBottom);
            layoutParams.bottomMargin = bottomMargin;
            layoutParams.leftMargin = (int) convertDpToPx(32);
            layoutParams.rightMargin = (int) convertDpToPx(32);
            videoView.getSubtitleView().setLayoutParams(layoutParams);

        }
    }

    @Override
    public void setTarget(ViewGroup target) {
        this.target = target;
    }

    /**
     * Does nothing for an unsuitable ad or without an activity. Blur downloads start only when
     * neither blur exists yet; runShow attaches the view on the UI thread.
     */
    @Override
    @OptIn(markerClass = UnstableApi.class)
    public void show() {
        Activity c = this.contextRef.get();
        if (c == null) {
            return;
        }

        if (this.isSuitableVAST()) {
            if (this.portraitBlur == null && this.landscapeBlur == null) {
                this.preloadBlurImage();
            }
            c.runOnUiThread(this::runShow);
        }

    }

    /**
     * Drops the subtitles to the bottom edge and overlays the blurred outro for the current
     * orientation. If that download has not finished, the overlay is shown with a null image.
     */
    public void showBlur() {
        Objects.toString(portraitBlur);
        Objects.toString(landscapeBlur);
        setSubtitleMargin(0);
        if (this.bundle.contains(AdmanViewTypeExt.BLUR_OVERLAY)) {
            if (Utils.isPortraitOrientation(getAdman().getContext())) {
                ((ImageView) this.bundle.get(AdmanViewTypeExt.BLUR_OVERLAY)).setImageBitmap(portraitBlur);
            } else {
                ((ImageView) this.bundle.get(AdmanViewTypeExt.BLUR_OVERLAY)).setImageBitmap(landscapeBlur);
            }
            ((ImageView) this.bundle.get(AdmanViewTypeExt.BLUR_OVERLAY)).setVisibility(View.VISIBLE);
        }

    }

    /**
     * processPlayerEvent queues this ahead of each event's own UI task, so the bundle exists
     * before that task touches it; a later BUFFERING task shows the spinner again.
     */
    private void prepareAndHideProgress() {
        this.prepareView();
        this.showProgress(false);
    }

    /**
     * On PREPARE, also starts the blur downloads for the new media.
     */
    private void prepareViewAndBlur() {
        this.prepareView();
        this.preloadBlurImage();
    }

    /**
     * Buffering state: controls are locked, the spinner is shown and the blurred frame covers the
     * video.
     */
    private void disableAndShowBlur() {
        this.enableControls(false);

        this.showProgress(true);
        this.showBlur();
    }


    /**
     * Reverses buffering and restores the 148 dp subtitle margin that showBlur set to 0;
     * prepareAndHideProgress has already hidden the spinner.
     */
    private void enableAndHideBlur() {
        this.enableControls(true);
        setSubtitleMargin(148);

        this.hideBlur();
    }

    /**
     * PLAYING maps to PLAY here, since both request the playing layout with pause visible.
     */
    private void showPlayControls() {
        this.setVisibleControlButtons(PlayerEvent.Type.PLAY);
    }

    private void resetPlayControls() {
        this.setVisibleControlButtons(PlayerEvent.Type.PLAY);

    }

    /**
     * Shows play and hides pause.
     */
    private void showPauseControls() {
        this.setVisibleControlButtons(PlayerEvent.Type.PAUSE);
    }

    /**
     * On COMPLETE, keeps the blur while the VideoPlayer reports a next transition and removes it
     * otherwise; other players change nothing.
     */
    private void updateBlurForTransition() {
        IAudioPlayer audioPlayer = getAdman().getPlayer();
        VideoPlayer videoPlayer;
        if (audioPlayer instanceof VideoPlayer) {
            videoPlayer = (VideoPlayer) audioPlayer;

            if (videoPlayer.hasNextTransition()) {
                this.showBlur();
            } else {

                this.hideBlur();
            }
        }
    }

    /**
     * Builds the bundle for the current ad, hides buttons as needed and registers this object as
     * the click listener for the five interactive types. When no bundle can be built, mIsPrepared
     * stays false so a later call tries again.
     */
    private void prepareView() {
        if (this.mIsPrepared) {
            return;
        }

        this.bundle = this.buildViewBundle(this.getCurrentAd());
        if (this.bundle == null) {
            return;
        }

        // Close stays hidden, even when controls are requested, until SKIPPABLE, CLOSEABLE or the
        // skip offset reveals it.
        if (this.bundle.contains(AdmanViewType.CLOSE)) {
            this.bundle.get(AdmanViewType.CLOSE).setVisibility(View.GONE);
        }

        hideVisibleControlButtons();

        // Only these types get this object's onClick; the PlayerView gets its own listener in
        // runShow.
        AdmanViewType[] types = new AdmanViewType[]{AdmanViewType.PLAY, AdmanViewType.PAUSE, AdmanViewTypeExt.SUBTITLE_OFF, AdmanViewTypeExt.SUBTITLE_ON, AdmanViewType.CLOSE};

        AdmanViewType[] clickTypes = types;
        int count = types.length;

        for (int index = 0; index < count; ++index) {
            AdmanViewType t = clickTypes[index];
            if (this.bundle.contains(t)) {
                this.bundle.get(t).setOnClickListener(this);
            }
        }

        this.mIsPrepared = true;
    }

    /**
     * Handles player state and is also called from onClick for PAUSE. Unsuitable ads are ignored.
     * Most cases post UI work to the activity. SKIPPABLE and CLOSEABLE change the close button on
     * the calling thread, and PROGRESS reads the player here and posts only the view update.
     */
    private void processPlayerEvent(PlayerEvent.Type type) {
        if (this.isSuitableVAST()) {
            Activity activity = contextRef.get();
            if (activity != null) activity.runOnUiThread(this::prepareAndHideProgress);
            switch (type) {
                case PREPARE:
                    Activity activity2 = this.contextRef.get();
                    if (activity2 == null) {
                        return;
                    }

                    activity2.runOnUiThread(this::prepareViewAndBlur);
                    break;
                case BUFFERING:
                    Activity activity3 = this.contextRef.get();
                    if (activity3 == null) {
                        return;
                    }

                    activity3.runOnUiThread(this::disableAndShowBlur);
                    break;
                case READY:
                    Activity activityReady = this.contextRef.get();
                    if (activityReady == null) {
                        return;
                    }

                    activityReady.runOnUiThread(this::enableAndHideBlur);
                    break;
                case PLAYING:
                    // Until runShow has attached the view, PLAYING changes no buttons; runShow
                    // sets them itself from the player state.
                    if (this.displaying) {
                        Activity activity4 = this.contextRef.get();
                        if (activity4 == null) {
                            return;
                        }


                        activity4.runOnUiThread(this::showPlayControls);
                    } else {
                        StubHolder.run();
                    }
                    break;
                case PLAY:
                    Activity activity5 = this.contextRef.get();
                    if (activity5 == null) {
                        return;
                    }


                    activity5.runOnUiThread(this::resetPlayControls);
                    break;
                case PAUSE:
                    Activity activityPause = this.contextRef.get();
                    if (activityPause == null) {
                        return;
                    }

                    activityPause.runOnUiThread(this::showPauseControls);
                    break;
                case SKIPPABLE:
                case CLOSEABLE:
                    // Only CLOSEABLE sets closeable. The close button is shown for both SKIPPABLE
                    // and CLOSEABLE.
                    this.closeable = type == PlayerEvent.Type.CLOSEABLE;
                    this.setVisibleCloseButtons(true);
                    break;
                case PROGRESS:
                    // Position and duration are read now, so the posted update shows the values
                    // from this tick.
                    IAudioPlayer player = this.getAdman().getPlayer();
                    if (player != null) {
                        int i = player.getPosition();
                        int duration = player.getDuration();

                        this.processProgressChange(i, duration);
                    }
                    break;
                case COMPLETE:
                    Activity activity6 = this.contextRef.get();
                    if (activity6 == null) {
                        return;
                    }

                    // Decides whether the blur stays up between this media and the next.
                    activity6.runOnUiThread(this::updateBlurForTransition);
            }
        }
    }

    /**
     * Captures both values and applies them on the UI thread, passing them in updateProgress's
     * (duration, position) order.
     */
    private void processProgressChange(int position, int duration) {
        final Activity activity = this.contextRef.get();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(() -> updateProgress(duration, position));
    }

    /**
     * Applied directly without runOnUiThread. START hides close and shows the voice container and
     * mic. STOP shows the voice progress only if a START was seen, then hides the container and
     * mic. RESPONSE and FAIL hide all three.
     */
    private void processVoiceEvent(VoiceEvent.Type type) {
        if (this.isSuitableVAST()) {
            switch (type) {
                case START:
                    this.setVisibleCloseButtons(false);
                    this.setVisible(View.VISIBLE, AdmanViewType.VOICE_CONTAINER, AdmanViewType.VOICE_MIC);
                    this.voiceRunning = true;
                    break;
                case STOP:
                    if (this.voiceRunning) {
                        this.setVisible(View.VISIBLE, AdmanViewType.VOICE_PROGRESS);
                        this.voiceRunning = false;
                    }

                    this.setVisible(View.INVISIBLE, AdmanViewType.VOICE_CONTAINER, AdmanViewType.VOICE_MIC);
                    break;
                case RESPONSE:
                case FAIL:
                    this.setVisible(View.INVISIBLE, AdmanViewType.VOICE_CONTAINER, AdmanViewType.VOICE_PROGRESS, AdmanViewType.VOICE_MIC);
                    this.voiceRunning = false;
            }

        }
    }

    /**
     * Sets one visibility on each listed type present in the bundle and does nothing when no
     * bundle exists.
     */
    private void setVisible(int visibility, AdmanViewType... types) {
        if (this.bundle == null) {
            return;
        }

        AdmanViewType[] viewTypes = types;
        int count = types.length;

        for (int index = 0; index < count; ++index) {
            AdmanViewType type = viewTypes[index];
            if (this.bundle.contains(type)) {
                this.bundle.get(type).setVisibility(visibility);
            }
        }

    }

    /**
     * PLAYING and PLAY show pause and hide play, PAUSE does the reverse, and other types change
     * nothing. Returns early without the controls extension or a bundle.
     */
    private void setVisibleControlButtons(PlayerEvent.Type type) {
        if (!needControlButtons) return;

        if (this.bundle == null) return;

        if (type == PlayerEvent.Type.PLAYING) {
            if (this.bundle.contains(AdmanViewType.PLAY)) {
                this.bundle.get(AdmanViewType.PLAY).setVisibility(View.INVISIBLE);
            }

            if (this.bundle.contains(AdmanViewType.PAUSE)) {
                this.bundle.get(AdmanViewType.PAUSE).setVisibility(View.VISIBLE);
            }
        } else if (type == PlayerEvent.Type.PLAY) {

            if (this.bundle.contains(AdmanViewType.PLAY)) {
                this.bundle.get(AdmanViewType.PLAY).setVisibility(View.INVISIBLE);
            }

            if (this.bundle.contains(AdmanViewType.PAUSE)) {
                this.bundle.get(AdmanViewType.PAUSE).setVisibility(View.VISIBLE);
            }
        } else if (type == PlayerEvent.Type.PAUSE) {
            if (this.bundle.contains(AdmanViewType.PLAY)) {
                this.bundle.get(AdmanViewType.PLAY).setVisibility(View.VISIBLE);
            }

            if (this.bundle.contains(AdmanViewType.PAUSE)) {
                this.bundle.get(AdmanViewType.PAUSE).setVisibility(View.INVISIBLE);
            }
        }

    }


    /**
     * Hidden means GONE. When shown, the button is brought to the front of its parent so siblings
     * drawn after it do not cover it.
     */
    private void setVisibleCloseButtons(boolean visible) {
        IAdmanViewBundle bundle = this.bundle;
        if (bundle != null) {
            if (bundle.contains(AdmanViewType.CLOSE)) {
                View view = this.bundle.get(AdmanViewType.CLOSE);
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
                if (visible) {
                    view.bringToFront();
                }
            }

        }
    }

    /**
     * INVISIBLE keeps the spinner's layout space while it is hidden; a built bundle is required.
     */
    private void showProgress(boolean visible) {
        if (this.bundle.contains(AdmanViewTypeExt.VIDEO_PROGRESS)) {
            ((ProgressBar) this.bundle.get(AdmanViewTypeExt.VIDEO_PROGRESS)).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Both arguments are treated as milliseconds. For example, duration 30000 and position 12500
     * give remaining 00:17, elapsed 00:12 and total 00:30, while the seek bar takes the raw
     * millisecond values.
     */
    private void updateProgress(int duration, int position) {


        int left = (duration - position) / 1000;
        if (bundle == null) {
            return;
        }
        if (this.bundle.contains(AdmanViewType.LEFT)) {
            ((TextView) this.bundle.get(AdmanViewType.LEFT)).setText(formatTime(left));
        }

        if (this.bundle.contains(AdmanViewType.PROGRESS)) {
            SeekBar progress = (SeekBar) this.bundle.get(AdmanViewType.PROGRESS);
            progress.setMax(duration);
            progress.setProgress(position);
        }

        if (this.bundle.contains(AdmanViewType.TIME)) {
            ((TextView) this.bundle.get(AdmanViewType.TIME)).setText(formatTime(position / 1000));
        }

        if (this.bundle.contains(AdmanViewType.DURATION)) {
            ((TextView) this.bundle.get(AdmanViewType.DURATION)).setText(formatTime(duration / 1000));
        }

        // Once the skip offset is reached, every progress tick shows the close button again, even
        // after a voice START hid it.
        if (this.offset != null && VASTSkipOffset.eventHappened(offset, position, duration)) {
            this.setVisibleCloseButtons(true);
        }

    }

    /**
     * Runs on the UI thread. It builds the bundle and attaches it only while the adman is playing.
     * It then connects the ExoPlayer with Media3's own controller off and brings buttons, progress
     * and voice views in line with state that already exists.
     */
    private void runShow() {
        if (!this.displaying) {
            this.displaying = true;

            this.prepareView();

            final IAdman adman = this.getAdman();
            // Returning here leaves displaying true, so later show calls skip this body until
            // closeView clears it.
            if (adman == null || !adman.isPlaying()) {
                return;
            }

            this.displaying = this.displayContent();
            IAudioPlayer player = adman.getPlayer();

            PlayerView videoView = this.bundle.get(AdmanViewTypeExt.VIDEO_PLAYER_VIEW);
            if (videoView != null) {
                if (player instanceof VideoPlayer) {

                    // Resize 1 counts only in portrait and 2 only in landscape, where they make
                    // height or width WRAP_CONTENT; every other case keeps the existing layout
                    // params.
                    int resize = this.getResizeMode();
                    ViewGroup.LayoutParams pvlp = null;
                    if (Utils.isPortraitOrientation(adman.getContext())) {
                        if (resize == 1) {
                            pvlp = videoView.getLayoutParams();
                            pvlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                    } else if (resize == 2) {
                        pvlp = videoView.getLayoutParams();
                        pvlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }

                    if (pvlp != null) {
                        videoView.setLayoutParams(pvlp);
                    }

                    videoView.setPlayer(((VideoPlayer) player).getExoPlayer());
                    videoView.setResizeMode(resize);
                    videoView.setUseController(false);
                    // Keeps the last frame on screen when the player is reset.
                    videoView.setKeepContentOnPlayerReset(true);


                    // Taps on the video surface count as ad clicks.
                    videoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseAdmanVideoView.this.doClick(v);
                        }
                    });
                }
            }

            if (player != null) {

                // Any state other than PLAYING gets the paused layout.
                this.setVisibleControlButtons(player.getState() == IAudioPlayer.State.PLAYING ? PlayerEvent.Type.PLAY : PlayerEvent.Type.PAUSE);
                this.processProgressChange(player.getPosition(), player.getDuration());
            }

            // Replays START for a recording already under way, so the voice views appear on the
            // new layout.
            if (adman.isVoiceRecording()) {
                this.processVoiceEvent(VoiceEvent.Type.START);
            }
        }
    }

    /**
     * The adman's stored verdict for this module id wins. Only when none exists is the given ad,
     * or else the adman's current ad, judged by isVideo. That verdict is then registered with this
     * module's event priority. With no verdict and no ad, the state stays NONE.
     */
    private void updateStateSuitableVAST(VASTInline ad) {
        IAdman adman = this.getAdman();
        SwitchingAdmanView.StateSuitableVAST state = adman == null ? null : adman.stateModuleVASTView(this.getId());
        if (state == null) {
            if (ad == null) {
                ad = adman != null ? adman.getCurrentAd() : null;
            }

            if (ad != null) {
                boolean suitable = ad.isVideo();
                state = suitable ? SwitchingAdmanView.StateSuitableVAST.TRUE : SwitchingAdmanView.StateSuitableVAST.FALSE;
                if (adman != null) {
                    adman.setModuleVASTView(this.getId(), this.eventPriority(), suitable);
                }
            }
        }

        this.stateSuitableVAST = (SwitchingAdmanView.StateSuitableVAST) (state == null ? SwitchingAdmanView.StateSuitableVAST.NONE : state);


        Objects.toString(this.stateSuitableVAST);
        Objects.toString(state);
    }

    /**
     * Closes while still bound, because close dispatches its CLOSE event through getAdman.
     */
    @Override
    public void unbind() {
        this.close();
        super.unbind();
    }
}
