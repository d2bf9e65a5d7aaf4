// Stand-in for com.pelrorio.adman.view.video.AdmanViewTypeExt (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.view.video;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.media3.ui.PlayerView;

import com.pelrorio.adman.view.AdmanViewType;

/** The view roles of video ads. */
public class AdmanViewTypeExt<T extends android.view.View> extends AdmanViewType<T> {
    public static final AdmanViewType<PlayerView> VIDEO_PLAYER_VIEW = new AdmanViewTypeExt<>("video_player_view");
    public static final AdmanViewType<ProgressBar> VIDEO_PROGRESS = new AdmanViewTypeExt<>("video_progress");
    public static final AdmanViewType<ImageView> BLUR_OVERLAY = new AdmanViewTypeExt<>("blur_overlay");
    public static final AdmanViewType<ImageView> SUBTITLE_ON = new AdmanViewTypeExt<>("subtitle_on");
    public static final AdmanViewType<ImageView> SUBTITLE_OFF = new AdmanViewTypeExt<>("subtitle_off");

    protected AdmanViewTypeExt(String name) {
        super(name);
    }
}
