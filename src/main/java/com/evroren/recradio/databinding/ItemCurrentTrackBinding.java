/*
 * Gives typed access to the views of the item_current_track layout. bind looks up eight child
 * views by id in a fixed order and reuses the root ConstraintLayout as itemCurrentTrack. It builds
 * the object only after every lookup has succeeded. inflate creates the views from the layout and
 * then runs bind on the root. The first missing view stops the checks and throws an error that
 * names that view's id.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio.view.ScrollingTextView;
import com.evroren.recradio2.R;

public final class ItemCurrentTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollingTextView artist;

  @NonNull
  public final ImageView detail;

  @NonNull
  public final ImageView iconFavorite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ConstraintLayout itemCurrentTrack;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView nowPlayingText;

  @NonNull
  public final ScrollingTextView song;

  private ItemCurrentTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollingTextView artist, @NonNull ImageView detail,
      @NonNull ImageView iconFavorite, @NonNull ImageView image,
      @NonNull CardView imageContainer, @NonNull ConstraintLayout itemCurrentTrack,
      @NonNull TextView noData, @NonNull TextView nowPlayingText,
      @NonNull ScrollingTextView song) {
    this.rootView = rootView;
    this.artist = artist;
    this.detail = detail;
    this.iconFavorite = iconFavorite;
    this.image = image;
    this.imageContainer = imageContainer;
    this.itemCurrentTrack = itemCurrentTrack;
    this.noData = noData;
    this.nowPlayingText = nowPlayingText;
    this.song = song;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params match it; attaching is done by hand below so that
    // the layout's root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_current_track, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentTrackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.artist;
      // The lookup result is cast to the declared type, so a view with this id but of another
      // class fails with ClassCastException rather than the missing-view error.
      ScrollingTextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.detail;
      ImageView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.icon_favorite;
      ImageView iconFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconFavorite == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // The root is kept twice: privately for getRoot and publicly as itemCurrentTrack.
      ConstraintLayout itemCurrentTrack = (ConstraintLayout) rootView;

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.now_playing_text;
      TextView nowPlayingText = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingText == null) {
        break missingId;
      }

      id = R.id.song;
      ScrollingTextView song = ViewBindings.findChildViewById(rootView, id);
      if (song == null) {
        break missingId;
      }

      return new ItemCurrentTrackBinding((ConstraintLayout) rootView, artist, detail, iconFavorite,
          image, imageContainer, itemCurrentTrack, noData, nowPlayingText, song);
    }
    // Checks run artist, detail, icon_favorite, image, image_container, no_data, now_playing_text,
    // song; if both image and song were missing, the message names image, because the first
    // failure breaks out.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
