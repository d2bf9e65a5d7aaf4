/*
 * Binds the expanded notification layout playlistcore_big_notification_content_fixed to typed
 * fields: eleven descendant views plus the RelativeLayout root. Both inflate overloads inflate
 * that layout and pass its root to bind. bind resolves the children by ID in a fixed order and
 * constructs the binding, or throws naming the first ID it cannot find. The root fills both
 * rootView and playlistcoreBigNotificationTouchArea, so the two fields always refer to the same
 * object. All fields are final, so a binding stays tied to the views it was built from.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class PlaylistcoreBigNotificationContentFixedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView playlistcoreBigNotificationAlbum;

  @NonNull
  public final TextView playlistcoreBigNotificationArtist;

  @NonNull
  public final LinearLayout playlistcoreBigNotificationButtonLayout;

  /**
   * The close control is typed as ImageButton, while prev, playpause and next are typed as
   * ImageView, so code that uses these fields must go by the matching type.
   */
  @NonNull
  public final ImageButton playlistcoreBigNotificationClose;

  @NonNull
  public final ImageView playlistcoreBigNotificationLargeImage;

  @NonNull
  public final ImageView playlistcoreBigNotificationNext;

  @NonNull
  public final ImageView playlistcoreBigNotificationPlaypause;

  @NonNull
  public final ImageView playlistcoreBigNotificationPrev;

  @NonNull
  public final ImageView playlistcoreBigNotificationSecondaryImage;

  @NonNull
  public final LinearLayout playlistcoreBigNotificationTextArea;

  @NonNull
  public final TextView playlistcoreBigNotificationTitle;

  /**
   * Holds the root RelativeLayout itself rather than a child, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout playlistcoreBigNotificationTouchArea;

  /**
   * Stores each argument as given, without checks; bind passes only views that it has found or
   * cast from the root.
   */
  private PlaylistcoreBigNotificationContentFixedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView playlistcoreBigNotificationAlbum,
      @NonNull TextView playlistcoreBigNotificationArtist,
      @NonNull LinearLayout playlistcoreBigNotificationButtonLayout,
      @NonNull ImageButton playlistcoreBigNotificationClose,
      @NonNull ImageView playlistcoreBigNotificationLargeImage,
      @NonNull ImageView playlistcoreBigNotificationNext,
      @NonNull ImageView playlistcoreBigNotificationPlaypause,
      @NonNull ImageView playlistcoreBigNotificationPrev,
      @NonNull ImageView playlistcoreBigNotificationSecondaryImage,
      @NonNull LinearLayout playlistcoreBigNotificationTextArea,
      @NonNull TextView playlistcoreBigNotificationTitle,
      @NonNull RelativeLayout playlistcoreBigNotificationTouchArea) {
    this.rootView = rootView;
    this.playlistcoreBigNotificationAlbum = playlistcoreBigNotificationAlbum;
    this.playlistcoreBigNotificationArtist = playlistcoreBigNotificationArtist;
    this.playlistcoreBigNotificationButtonLayout = playlistcoreBigNotificationButtonLayout;
    this.playlistcoreBigNotificationClose = playlistcoreBigNotificationClose;
    this.playlistcoreBigNotificationLargeImage = playlistcoreBigNotificationLargeImage;
    this.playlistcoreBigNotificationNext = playlistcoreBigNotificationNext;
    this.playlistcoreBigNotificationPlaypause = playlistcoreBigNotificationPlaypause;
    this.playlistcoreBigNotificationPrev = playlistcoreBigNotificationPrev;
    this.playlistcoreBigNotificationSecondaryImage = playlistcoreBigNotificationSecondaryImage;
    this.playlistcoreBigNotificationTextArea = playlistcoreBigNotificationTextArea;
    this.playlistcoreBigNotificationTitle = playlistcoreBigNotificationTitle;
    this.playlistcoreBigNotificationTouchArea = playlistcoreBigNotificationTouchArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistcoreBigNotificationContentFixedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistcoreBigNotificationContentFixedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view; a given parent only lends layout
    // parameters, and attaching happens just below, when requested.
    View root = inflater.inflate(R.layout.playlistcore_big_notification_content_fixed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistcoreBigNotificationContentFixedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; when several IDs are absent, only the
      // first in this order is reported.
      id = R.id.playlistcore_big_notification_album;
      TextView playlistcoreBigNotificationAlbum = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreBigNotificationAlbum == null) {
        break missingId;
      }

      id = R.id.playlistcore_big_notification_artist;
      TextView playlistcoreBigNotificationArtist = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreBigNotificationArtist == null) {
        break missingId;
      }

      id = R.id.playlistcore_big_notification_button_layout;
      // The result is cast to the declared type at the assignment, so a view with this ID that is
      // not a LinearLayout throws ClassCastException rather than the NullPointerException below.
      LinearLayout playlistcoreBigNotificationButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreBigNotificationButtonLayout == null) {
        break missingId;
      }

      id = R.id.playlistcore_big_notification_close;
      ImageButton playlistcoreBigNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreBigNotificationClose == null) {
        break missingId;
      }

      id = R.id.playlistcore_big_notification_large_image;
      ImageView playlistcoreBigNotificationLargeImage = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreBigNotificationLargeImage == null) {
        break missingId;
      }

      id = R.id.playlistcore_big_notification_next;
      ImageView playlistcoreBigNotificationNext = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreBigNotificationNext == null) {
        break missingId;
      }

      id = R.id.playlistcore_big_notification_playpause;
      ImageView playlistcoreBigNotificationPlaypause = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreBigNotificationPlaypause == null) {
        break missingId;
      }

      id = R.id.playlistcore_big_notification_prev;
      ImageView playlistcoreBigNotificationPrev = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreBigNotificationPrev == null) {
        break missingId;
      }

      id = R.id.playlistcore_big_notification_secondary_image;
      ImageView playlistcoreBigNotificationSecondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreBigNotificationSecondaryImage == null) {
        break missingId;
      }

      id = R.id.playlistcore_big_notification_text_area;
      LinearLayout playlistcoreBigNotificationTextArea = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreBigNotificationTextArea == null) {
        break missingId;
      }

      id = R.id.playlistcore_big_notification_title;
      TextView playlistcoreBigNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreBigNotificationTitle == null) {
        break missingId;
      }

      // The touch area is taken from the root by a cast instead of a lookup, so it cannot be
      // reported as missing; a root of another type throws ClassCastException.
      RelativeLayout playlistcoreBigNotificationTouchArea = (RelativeLayout) rootView;

      return new PlaylistcoreBigNotificationContentFixedBinding((RelativeLayout) rootView,
          playlistcoreBigNotificationAlbum, playlistcoreBigNotificationArtist,
          playlistcoreBigNotificationButtonLayout, playlistcoreBigNotificationClose,
          playlistcoreBigNotificationLargeImage, playlistcoreBigNotificationNext,
          playlistcoreBigNotificationPlaypause, playlistcoreBigNotificationPrev,
          playlistcoreBigNotificationSecondaryImage, playlistcoreBigNotificationTextArea,
          playlistcoreBigNotificationTitle, playlistcoreBigNotificationTouchArea);
    }
    // id names the lookup that broke out. For example, if prev is missing, album through playpause
    // were found, and secondary image, text area and title were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
