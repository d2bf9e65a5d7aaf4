/*
 * Binds the mini player's views inside a PlayButtonHolder by id when constructed, and clears them
 * on unbind. Each lookup throws if its id is absent. Typed views also pass through castView, which
 * throws if the view has a different class. Both errors name the affected field, so a layout that
 * lacks a view fails at bind time instead of later.
 */
package com.evroren.recradio.activity.main;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public final class PlayButtonHolder_ViewBinding implements Unbinder {
    private PlayButtonHolder target;

    @UiThread
    public PlayButtonHolder_ViewBinding(PlayButtonHolder target, View source) {
        // Target is stored first so that unbind can later find the holder whose fields it must
        // clear.
        this.target = target;

        // Looks up the same player_holder id that MainActivity_ViewBinding binds to playerLayer.
        // This field and the station card stay plain Views, so no cast is needed.
        target.player = butterknife.internal.Utils.findRequiredView(source,
                R.id.player_holder, "field 'player'");
        target.playButtonStationCardView = butterknife.internal.Utils.findRequiredView(source,
                R.id.play_button_station_card_view, "field 'playButtonStationCardView'");
        // findRequiredView throws if play_btn is missing, and castView then throws if the view is
        // not an AppCompatImageButton. The fields below follow the same two-step pattern with
        // their own types.
        target.playBtn = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,
                R.id.play_btn,
                "field 'playBtn'"),
                R.id.play_btn, "field 'playBtn'", AppCompatImageButton.class);
        target.seekBar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,
                R.id.seek_bar,
                "field 'seekBar'"),
                R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
        target.coverImageView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,
                R.id.cover_image_view,
                "field 'coverImageView'"),
                R.id.cover_image_view, "field 'coverImageView'", AppCompatImageView.class);
        target.recImageView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,
                R.id.rec_image_view,
                "field 'recImageView'"),
                R.id.rec_image_view, "field 'recImageView'", AppCompatImageView.class);
        // Title, subtitle and radio are three separate text views, each bound by its own id.
        target.title = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,
                R.id.title_text_view,
                "field 'title'"),
                R.id.title_text_view, "field 'title'", AppCompatTextView.class);
        target.subtitle = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,
                R.id.subtitle_text_view,
                "field 'subtitle'"),
                R.id.subtitle_text_view, "field 'subtitle'", AppCompatTextView.class);
        target.radio = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,
                R.id.radio_text_view,
                "field 'radio'"),
                R.id.radio_text_view, "field 'radio'", AppCompatTextView.class);
        target.progressBar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,
                R.id.progressBar,
                "field 'progressBar'"),
                R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PlayButtonHolder target = this.target;
        // Guards against a second unbind, since target is set to null before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the views, so they are not held
        // after unbinding.
        target.player = null;
        target.playButtonStationCardView = null;
        target.playBtn = null;
        target.seekBar = null;
        target.coverImageView = null;
        target.recImageView = null;
        target.title = null;
        target.subtitle = null;
        target.radio = null;
        target.progressBar = null;
    }
}
