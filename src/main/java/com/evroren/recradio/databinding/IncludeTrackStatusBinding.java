/*
 * Wraps the include_track_status layout, whose ConstraintLayout root holds a CircleView
 * background, an EqualizerView and a play ImageView. inflate builds the layout detached,
 * optionally adds it to a parent and passes its root to bind. bind casts the root and looks up the
 * three children by id. It then either returns a new binding or throws a NullPointerException
 * naming the first id it missed.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio.view.equalizer.EqualizerView;
import com.evroren.recradio2.R;
import com.miderio.circleview.CircleView;

public final class IncludeTrackStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself: bind stores the same ConstraintLayout in this field and in rootView.
   */
  @NonNull
  public final ConstraintLayout trackStatus;

  @NonNull
  public final CircleView trackStatusBg;

  @NonNull
  public final EqualizerView trackStatusEqualizer;

  @NonNull
  public final ImageView trackStatusPlay;

  private IncludeTrackStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout trackStatus, @NonNull CircleView trackStatusBg,
      @NonNull EqualizerView trackStatusEqualizer, @NonNull ImageView trackStatusPlay) {
    this.rootView = rootView;
    this.trackStatus = trackStatus;
    this.trackStatusBg = trackStatusBg;
    this.trackStatusEqualizer = trackStatusEqualizer;
    this.trackStatusPlay = trackStatusPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTrackStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is left detached and the root's layout params are not built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTrackStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attachToParent controls the add below; a true flag with a null
    // parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.include_track_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTrackStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The root view is itself track_status, so it needs no lookup. This cast runs before id is
      // first set, so a root that is not a ConstraintLayout throws ClassCastException rather than
      // the missing-view message.
      ConstraintLayout trackStatus = (ConstraintLayout) rootView;

      id = R.id.track_status_bg;
      CircleView trackStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (trackStatusBg == null) {
        break missingId;
      }

      id = R.id.track_status_equalizer;
      EqualizerView trackStatusEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (trackStatusEqualizer == null) {
        break missingId;
      }

      id = R.id.track_status_play;
      ImageView trackStatusPlay = ViewBindings.findChildViewById(rootView, id);
      if (trackStatusPlay == null) {
        break missingId;
      }

      return new IncludeTrackStatusBinding((ConstraintLayout) rootView, trackStatus, trackStatusBg,
          trackStatusEqualizer, trackStatusPlay);
    }
    // Example: with track_status_bg found but track_status_equalizer missing, id holds
    // R.id.track_status_equalizer, track_status_play is skipped, and the message names the
    // equalizer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
