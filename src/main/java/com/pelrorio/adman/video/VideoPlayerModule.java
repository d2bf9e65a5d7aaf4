/*
 * Ad module that drives a media3 PlayerView and its controls: play and pause buttons, subtitle
 * toggles, a blur overlay and progress and microphone indicators. Play and pause clicks go to the
 * IAdman first, then swap which button is visible. preloadImage fetches portrait and landscape
 * images, blurs them in the loader callback and stores the results on the main thread. release
 * drops the IAdman and the blurred bitmaps, and image callbacks that arrive afterwards return
 * without blurring.
 */
package com.pelrorio.adman.video;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.PlayerView;

import com.pelrorio.adman.IAdman;
import com.pelrorio.adman.event.EventType;
import com.pelrorio.adman.module.BaseAdmanModule;
import com.pelrorio.core.android.net.BitmapLoader;
import com.pelrorio.core.net.ICallback;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class VideoPlayerModule extends BaseAdmanModule {
    private static final String TAG = "VideoPlayerModule";
    public static final String ID = "video_player";
    IAdman adman;
    /**
     * Written on the main thread by preloadImage's callbacks and cleared by release, like
     * landscapeBlur.
     */
    Bitmap portraitBlur;
    Bitmap landscapeBlur;
    private final PlayerView playerView;
    private final ImageView blurOverlay;
    private final ImageView playBtn;
    private final ImageView pauseBtn;
    private final ImageView subtitlesOnBtn;
    private final ImageView subtitlesOffBtn;
    private final View progressView;
    private final View micActiveView;

    public VideoPlayerModule(
            IAdman adman, PlayerView playerView, ImageView blurOverlay, ImageView playBtn, ImageView pauseBtn, ImageView subTitleOn, ImageView subTitleOff, View progressView, View micView) {
        this.adman = adman;
        this.playerView = playerView;
        this.blurOverlay = blurOverlay;
        this.playBtn = playBtn;
        this.pauseBtn = pauseBtn;
        this.subtitlesOnBtn = subTitleOn;
        this.subtitlesOffBtn = subTitleOff;
        this.progressView = progressView;
        this.micActiveView = micView;

        // play and pause here only swap the visible button; the ad engine itself is driven by the
        // adman calls before them.
        playBtn.setOnClickListener(
                view -> {
                    this.adman.play();
                    play();
                });
        pauseBtn.setOnClickListener(
                view -> {
                    this.adman.pause();
                    pause();
                });
        subTitleOn.setOnClickListener(
                view -> {
                    enableSubTitles(true);
                });
        subTitleOff.setOnClickListener(
                view -> {
                    enableSubTitles(false);
                });
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline, so 32 dp on a 480 dpi screen gives 32 * 3 =
     * 96 px. Callers truncate the result to int.
     */
    public float convertDpToPx(int dp) {
        return dp * (playerView.getContext().getResources().getDisplayMetrics().densityDpi / 160f);
    }

    public void enableControls(boolean enable) {
        playBtn.setEnabled(enable);
        pauseBtn.setEnabled(enable);
    }

    @OptIn(markerClass = UnstableApi.class)
    public void enableSubTitles(boolean enable) {
        // Shows the button for the opposite action, so with subtitles on only the off button is
        // visible. The blur overlay is hidden in both cases.
        if (enable) {
            subtitlesOnBtn.setVisibility(View.INVISIBLE);
            subtitlesOffBtn.setVisibility(View.VISIBLE);
        } else {
            subtitlesOnBtn.setVisibility(View.VISIBLE);
            subtitlesOffBtn.setVisibility(View.INVISIBLE);
        }
        blurOverlay.setVisibility(View.INVISIBLE);
        if (playerView.getSubtitleView() != null) {
            // Margin and text size are applied only when turning subtitles on; turning them off
            // just hides the view.
            if (enable) setSubtitleMargin(148);
            playerView.getSubtitleView().setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
            playerView.getSubtitleView().invalidate();
        }
    }

    @Override
    public EventType[] eventTypes() {
        return new EventType[0];
    }

    @Override
    public String getId() {
        return ID;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public void pause() {
        pauseBtn.setVisibility(View.INVISIBLE);
        playBtn.setVisibility(View.VISIBLE);
    }

    public void play() {
        pauseBtn.setVisibility(View.VISIBLE);
        playBtn.setVisibility(View.INVISIBLE);
    }

    public void preloadImage(String portrait, String landscape) {
        if (portrait != null) {
            // The two loads are independent. A null URL skips that load, and a failed load leaves
            // the earlier blurred bitmap in place.
            new BitmapLoader().GET(portrait, new ICallback<Bitmap>() {
                private void applyPortraitBlur(Bitmap blurredPortrait) {
                    if (portraitBlur != null && !portraitBlur.isRecycled()) portraitBlur = null;
                    portraitBlur = blurredPortrait;
                }

                @Override
                public void onFail(Throwable throwable) {

                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    IAdman currentAdman = adman;
                    // Returns early once release has cleared adman, and also when the engine has
                    // no context to blur with.
                    if (currentAdman == null || currentAdman.getContext() == null) return;
                    Bitmap blurredPortrait = new BlurTransformation(currentAdman.getContext(), 100, 1).transform(bitmap);
                    // The downloaded bitmap is recycled unless it already is; only the blurred
                    // copy is kept.
                    if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
                    // Posting to the main looper makes the field write happen on the UI thread,
                    // whichever thread delivered the callback.
                    new Handler(Looper.getMainLooper()).post(() -> applyPortraitBlur(blurredPortrait));
                }
            });
        }
        if (landscape != null) {
            new BitmapLoader().GET(landscape, new ICallback<Bitmap>() {
                private void applyLandscapeBlur(Bitmap blurredLandscape) {
                    if (landscapeBlur != null && !landscapeBlur.isRecycled()) landscapeBlur = null;
                    landscapeBlur = blurredLandscape;
                }

                @Override
                public void onFail(Throwable throwable) {

                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    IAdman currentAdman = adman;
                    if (currentAdman == null || currentAdman.getContext() == null) return;
                    Bitmap blurredLandscape = new BlurTransformation(currentAdman.getContext(), 100, 1).transform(bitmap);
                    if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
                    new Handler(Looper.getMainLooper()).post(() -> applyLandscapeBlur(blurredLandscape));
                }
            });
        }
    }

    public void release() {
        adman = null;
        portraitBlur = null;
        landscapeBlur = null;
    }

    @OptIn(markerClass = UnstableApi.class)
    public void setSubtitleMargin(int dpValue) {
        if (playerView.getSubtitleView() != null) {
            playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getSubtitleView().getLayoutParams();
            params.bottomMargin = (int) convertDpToPx(dpValue);
            params.leftMargin = (int) convertDpToPx(32);
            params.rightMargin = (int) convertDpToPx(32);
            playerView.getSubtitleView().setLayoutParams(params);
        }
    }

    /**
     * The hidden state uses INVISIBLE rather than GONE, so the indicator keeps its layout space,
     * as the progress view does.
     */
    public void showMic(boolean show) {
        micActiveView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
