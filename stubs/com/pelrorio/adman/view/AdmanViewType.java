// Stand-in for com.pelrorio.adman.view.AdmanViewType (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

/** A role a view plays in an ad layout; T is the view class that fills it. */
public class AdmanViewType<T extends View> {
    public static final AdmanViewType<View> CONTAINER = new AdmanViewType<>("container");
    public static final AdmanViewType<View> BANNER = new AdmanViewType<>("banner");
    public static final AdmanViewType<View> CLOSE = new AdmanViewType<>("close");
    public static final AdmanViewType<View> PLAY = new AdmanViewType<>("play");
    public static final AdmanViewType<View> PAUSE = new AdmanViewType<>("pause");
    public static final AdmanViewType<View> RESTART = new AdmanViewType<>("restart");
    public static final AdmanViewType<View> ABOUT = new AdmanViewType<>("about");
    public static final AdmanViewType<TextView> LEFT = new AdmanViewType<>("left");
    public static final AdmanViewType<TextView> TIME = new AdmanViewType<>("time");
    public static final AdmanViewType<TextView> DURATION = new AdmanViewType<>("duration");
    public static final AdmanViewType<SeekBar> PROGRESS = new AdmanViewType<>("progress");
    public static final AdmanViewType<View> VOICE_CONTAINER = new AdmanViewType<>("voice_container");
    public static final AdmanViewType<View> VOICE_POSITIVE = new AdmanViewType<>("voice_positive");
    public static final AdmanViewType<View> VOICE_NEGATIVE = new AdmanViewType<>("voice_negative");
    public static final AdmanViewType<ImageView> VOICE_MIC = new AdmanViewType<>("voice_mic");
    public static final AdmanViewType<ProgressBar> VOICE_PROGRESS = new AdmanViewType<>("voice_progress");

    public final String name;

    protected AdmanViewType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
