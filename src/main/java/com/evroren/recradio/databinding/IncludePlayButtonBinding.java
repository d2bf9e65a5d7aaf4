/*
 * Binds include_play_button, whose views are inflated directly into a caller-supplied parent
 * instead of under a root of their own. inflate attaches the layout's children to parent and then
 * binds against parent itself, so getRoot returns that parent, typed as plain View. bind resolves
 * eleven views in a fixed order and throws on the first one it cannot find. These views include
 * the cover card and image, play button, progress bar, seek bar and several text views. bind casts
 * nothing, so it accepts any View and succeeds only if all eleven ids are found under it.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evroren.recradio2.R;

public final class IncludePlayButtonBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView coverCard;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final AppCompatImageButton playBtn;

  /**
   * Typed as plain View, so using anything type-specific on it requires a cast by the caller.
   */
  @NonNull
  public final View playButtonStationCardView;

  @NonNull
  public final ConstraintLayout playerHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView radioTextView;

  @NonNull
  public final AppCompatImageView recImageView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private IncludePlayButtonBinding(@NonNull View rootView, @NonNull MaterialCardView coverCard,
      @NonNull AppCompatImageView coverImageView, @NonNull AppCompatImageButton playBtn,
      @NonNull View playButtonStationCardView, @NonNull ConstraintLayout playerHolder,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView radioTextView,
      @NonNull AppCompatImageView recImageView, @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.coverCard = coverCard;
    this.coverImageView = coverImageView;
    this.playBtn = playBtn;
    this.playButtonStationCardView = playButtonStationCardView;
    this.playerHolder = playerHolder;
    this.progressBar = progressBar;
    this.radioTextView = radioTextView;
    this.recImageView = recImageView;
    this.seekBar = seekBar;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings there is no parentless or attachToParent overload, because the
   * layout's views need a parent to live in.
   */
  @NonNull
  public static IncludePlayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime. This check makes a null parent fail here with the
    // message "parent" rather than later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the new views to parent. The
    // returned view is not kept, since bind is given parent directly.
    inflater.inflate(R.layout.include_play_button, parent);
    // Binding against parent is why getRoot returns the caller's own ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static IncludePlayButtonBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookup order: cover_card, cover_image_view, play_btn, play_button_station_card_view,
    // player_holder, progressBar, radio_text_view, rec_image_view, seek_bar, subtitle_text_view,
    // title_text_view. For example, if seek_bar and title_text_view are both absent, the first
    // eight lookups succeed and the message names seek_bar.
    missingId: {
      id = R.id.cover_card;
      MaterialCardView coverCard = ViewBindings.findChildViewById(rootView, id);
      if (coverCard == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.play_btn;
      AppCompatImageButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_button_station_card_view;
      View playButtonStationCardView = ViewBindings.findChildViewById(rootView, id);
      if (playButtonStationCardView == null) {
        break missingId;
      }

      id = R.id.player_holder;
      ConstraintLayout playerHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerHolder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_text_view;
      AppCompatTextView radioTextView = ViewBindings.findChildViewById(rootView, id);
      if (radioTextView == null) {
        break missingId;
      }

      id = R.id.rec_image_view;
      AppCompatImageView recImageView = ViewBindings.findChildViewById(rootView, id);
      if (recImageView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so no ClassCastException can arise here.
      return new IncludePlayButtonBinding(rootView, coverCard, coverImageView, playBtn,
          playButtonStationCardView, playerHolder, progressBar, radioTextView, recImageView,
          seekBar, subtitleTextView, titleTextView);
    }
    // Only a failed lookup reaches this point, and the message carries the full resource name of
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
