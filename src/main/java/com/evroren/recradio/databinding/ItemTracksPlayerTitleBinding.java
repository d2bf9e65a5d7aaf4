/*
 * Binds the item_tracks_player_title layout, a ConstraintLayout holding subtitle and title
 * TextViews. bind finds both by id, subtitle first, and returns the binding. If either is missing,
 * it throws a NullPointerException naming the first one not found.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ItemTracksPlayerTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemTracksPlayerTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTracksPlayerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTracksPlayerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes layout params; attaching happens below, so bind gets the inflated
    // root.
    View root = inflater.inflate(R.layout.item_tracks_player_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTracksPlayerTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If subtitle is absent, the block is left at once and title is never looked up, so the
    // message names subtitle only.
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast after both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemTracksPlayerTitleBinding((ConstraintLayout) rootView, subtitle, title);
    }
    // Example: a failed title lookup gives a message ending in package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
