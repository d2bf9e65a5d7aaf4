/*
 * Binds the compact notification layout playlistcore_notification_content_fixed to typed fields:
 * eight descendant views plus the RelativeLayout root. Compared with the expanded layout's
 * binding, it has no close button, secondary image or text area. The inflate overloads inflate the
 * layout and pass its root to bind, which resolves the children by ID in declaration order and
 * either constructs the binding or throws naming the first missing ID. The root fills both
 * rootView and playlistcoreNotificationTouchArea, so the two fields always point to one object.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class PlaylistcoreNotificationContentFixedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView playlistcoreNotificationAlbum;

  @NonNull
  public final TextView playlistcoreNotificationArtist;

  @NonNull
  public final LinearLayout playlistcoreNotificationButtonLayout;

  @NonNull
  public final ImageView playlistcoreNotificationLargeImage;

  /**
   * The next, playpause and prev controls are all typed as ImageView here, so any view class bound
   * to these IDs must be one.
   */
  @NonNull
  public final ImageView playlistcoreNotificationNext;

  @NonNull
  public final ImageView playlistcoreNotificationPlaypause;

  @NonNull
  public final ImageView playlistcoreNotificationPrev;

  @NonNull
  public final TextView playlistcoreNotificationTitle;

  /**
   * Is the root RelativeLayout itself, the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout playlistcoreNotificationTouchArea;

  /**
   * Stores the views unchecked; bind is the caller shown, and it supplies only views it has found.
   */
  private PlaylistcoreNotificationContentFixedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView playlistcoreNotificationAlbum,
      @NonNull TextView playlistcoreNotificationArtist,
      @NonNull LinearLayout playlistcoreNotificationButtonLayout,
      @NonNull ImageView playlistcoreNotificationLargeImage,
      @NonNull ImageView playlistcoreNotificationNext,
      @NonNull ImageView playlistcoreNotificationPlaypause,
      @NonNull ImageView playlistcoreNotificationPrev,
      @NonNull TextView playlistcoreNotificationTitle,
      @NonNull RelativeLayout playlistcoreNotificationTouchArea) {
    this.rootView = rootView;
    this.playlistcoreNotificationAlbum = playlistcoreNotificationAlbum;
    this.playlistcoreNotificationArtist = playlistcoreNotificationArtist;
    this.playlistcoreNotificationButtonLayout = playlistcoreNotificationButtonLayout;
    this.playlistcoreNotificationLargeImage = playlistcoreNotificationLargeImage;
    this.playlistcoreNotificationNext = playlistcoreNotificationNext;
    this.playlistcoreNotificationPlaypause = playlistcoreNotificationPlaypause;
    this.playlistcoreNotificationPrev = playlistcoreNotificationPrev;
    this.playlistcoreNotificationTitle = playlistcoreNotificationTitle;
    this.playlistcoreNotificationTouchArea = playlistcoreNotificationTouchArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistcoreNotificationContentFixedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached root that has no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistcoreNotificationContentFixedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attaching to the code below; the parent, if given, only provides layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.playlistcore_notification_content_fixed, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistcoreNotificationContentFixedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when more than one is absent: the
      // earliest one in this sequence.
      id = R.id.playlistcore_notification_album;
      TextView playlistcoreNotificationAlbum = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreNotificationAlbum == null) {
        break missingId;
      }

      id = R.id.playlistcore_notification_artist;
      TextView playlistcoreNotificationArtist = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreNotificationArtist == null) {
        break missingId;
      }

      id = R.id.playlistcore_notification_button_layout;
      // The lookup's result is cast at the assignment, so a view with this ID of the wrong class
      // throws ClassCastException instead of reaching the missing-ID path.
      LinearLayout playlistcoreNotificationButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreNotificationButtonLayout == null) {
        break missingId;
      }

      id = R.id.playlistcore_notification_large_image;
      ImageView playlistcoreNotificationLargeImage = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreNotificationLargeImage == null) {
        break missingId;
      }

      id = R.id.playlistcore_notification_next;
      ImageView playlistcoreNotificationNext = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreNotificationNext == null) {
        break missingId;
      }

      id = R.id.playlistcore_notification_playpause;
      ImageView playlistcoreNotificationPlaypause = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreNotificationPlaypause == null) {
        break missingId;
      }

      id = R.id.playlistcore_notification_prev;
      ImageView playlistcoreNotificationPrev = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreNotificationPrev == null) {
        break missingId;
      }

      id = R.id.playlistcore_notification_title;
      TextView playlistcoreNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistcoreNotificationTitle == null) {
        break missingId;
      }

      // Taken from the root by a cast, so it never fails as missing; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout playlistcoreNotificationTouchArea = (RelativeLayout) rootView;

      return new PlaylistcoreNotificationContentFixedBinding((RelativeLayout) rootView,
          playlistcoreNotificationAlbum, playlistcoreNotificationArtist,
          playlistcoreNotificationButtonLayout, playlistcoreNotificationLargeImage,
          playlistcoreNotificationNext, playlistcoreNotificationPlaypause,
          playlistcoreNotificationPrev, playlistcoreNotificationTitle,
          playlistcoreNotificationTouchArea);
    }
    // id holds the failed lookup's ID. For example, if next is missing, album, artist, button
    // layout and large image were found, and playpause, prev and title were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
