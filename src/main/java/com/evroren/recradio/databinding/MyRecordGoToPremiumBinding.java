/*
 * Binds the my_record_go_to_premium layout: a LinearLayout root holding a ConstraintLayout
 * container, two ImageViews, two TextViews and a plain View. inflate builds the tree and passes
 * its root to bind, which looks up all six children by id in field order. On success, the public
 * fields spare callers repeated searches. The first id that cannot be found stops the lookups and
 * is reported by resource name in a NullPointerException.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class MyRecordGoToPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout goToPremiumContainer;

  @NonNull
  public final ImageView imageGoToPremium;

  @NonNull
  public final ImageView notPremiumGoToStatus;

  @NonNull
  public final TextView textGoToPremium;

  @NonNull
  public final TextView textHeaderGoToPremium;

  @NonNull
  public final View viewMyRecord;

  private MyRecordGoToPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout goToPremiumContainer, @NonNull ImageView imageGoToPremium,
      @NonNull ImageView notPremiumGoToStatus, @NonNull TextView textGoToPremium,
      @NonNull TextView textHeaderGoToPremium, @NonNull View viewMyRecord) {
    this.rootView = rootView;
    this.goToPremiumContainer = goToPremiumContainer;
    this.imageGoToPremium = imageGoToPremium;
    this.notPremiumGoToStatus = notPremiumGoToStatus;
    this.textGoToPremium = textGoToPremium;
    this.textHeaderGoToPremium = textHeaderGoToPremium;
    this.viewMyRecord = viewMyRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRecordGoToPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRecordGoToPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params. Because false is passed, the returned view is the
    // LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.my_record_go_to_premium, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRecordGoToPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order: go_to_premium_container, image_go_to_premium,
    // not_premium_go_to_status, text_go_to_premium, text_header_go_to_premium, view_my_record.
    // Each break leaves id set to the one that failed.
    missingId: {
      id = R.id.go_to_premium_container;
      ConstraintLayout goToPremiumContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (goToPremiumContainer == null) {
        break missingId;
      }

      id = R.id.image_go_to_premium;
      ImageView imageGoToPremium = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageGoToPremium == null) {
        break missingId;
      }

      id = R.id.not_premium_go_to_status;
      ImageView notPremiumGoToStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notPremiumGoToStatus == null) {
        break missingId;
      }

      id = R.id.text_go_to_premium;
      TextView textGoToPremium = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textGoToPremium == null) {
        break missingId;
      }

      id = R.id.text_header_go_to_premium;
      TextView textHeaderGoToPremium = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHeaderGoToPremium == null) {
        break missingId;
      }

      id = R.id.view_my_record;
      // Kept as a plain View, so this id may sit on any view type without a cast failing.
      View viewMyRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewMyRecord == null) {
        break missingId;
      }

      // Only here is rootView cast, so a root that is not a LinearLayout throws ClassCastException
      // after all six children were found.
      return new MyRecordGoToPremiumBinding((LinearLayout) rootView, goToPremiumContainer,
          imageGoToPremium, notPremiumGoToStatus, textGoToPremium, textHeaderGoToPremium,
          viewMyRecord);
    }
    // Example: if text_go_to_premium is absent, the message ends with a name of the form
    // package:id/text_go_to_premium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
