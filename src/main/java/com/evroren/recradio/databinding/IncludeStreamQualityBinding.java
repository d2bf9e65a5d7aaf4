/*
 * Holds typed references to the include_stream_quality layout: a LinearLayout root, three
 * FrameLayout quality options and a TextView description. Both inflate overloads inflate the
 * layout detached, optionally add it to a parent, then pass the root to bind. bind finds each
 * child by id and builds the instance through the private constructor. Every field is final, so an
 * instance keeps the views found when bind ran.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class IncludeStreamQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout qualityHigh;

  @NonNull
  public final FrameLayout qualityLow;

  @NonNull
  public final FrameLayout qualityMedium;

  @NonNull
  public final TextView streamQualityDescription;

  private IncludeStreamQualityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout qualityHigh, @NonNull FrameLayout qualityLow,
      @NonNull FrameLayout qualityMedium, @NonNull TextView streamQualityDescription) {
    this.rootView = rootView;
    this.qualityHigh = qualityHigh;
    this.qualityLow = qualityLow;
    this.qualityMedium = qualityMedium;
    this.streamQualityDescription = streamQualityDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStreamQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means nothing is attached, and the inflater has no container from
    // which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStreamQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the add happens below; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.include_stream_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStreamQualityBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.quality_high;
      FrameLayout qualityHigh = ViewBindings.findChildViewById(rootView, id);
      if (qualityHigh == null) {
        break missingId;
      }

      id = R.id.quality_low;
      FrameLayout qualityLow = ViewBindings.findChildViewById(rootView, id);
      if (qualityLow == null) {
        break missingId;
      }

      id = R.id.quality_medium;
      FrameLayout qualityMedium = ViewBindings.findChildViewById(rootView, id);
      if (qualityMedium == null) {
        break missingId;
      }

      id = R.id.stream_quality_description;
      TextView streamQualityDescription = ViewBindings.findChildViewById(rootView, id);
      if (streamQualityDescription == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all four children were found.
      return new IncludeStreamQualityBinding((LinearLayout) rootView, qualityHigh, qualityLow,
          qualityMedium, streamQualityDescription);
    }
    // Example: with quality_high present and quality_low absent, id still holds R.id.quality_low,
    // quality_medium is never searched, and the message carries the full resource name of
    // quality_low.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
