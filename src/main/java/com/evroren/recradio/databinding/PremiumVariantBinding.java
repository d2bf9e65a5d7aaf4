/*
 * Binds the premium_variant layout to typed fields: a LinearLayout root and seven descendant
 * views, namely a ConstraintLayout container, two images, three text views and one plain View.
 * Both inflate overloads inflate the layout and pass its root to bind. bind resolves the children
 * by ID in declaration order, then either constructs the binding or throws, naming the first ID it
 * could not find. Fields are final, so a binding always refers to the views it was built from.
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

public final class PremiumVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerStatusPremium;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView premiumGoToStatus;

  @NonNull
  public final TextView premiumStatus;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Typed as plain View, so any view class under this ID is accepted; only its absence makes bind
   * fail.
   */
  @NonNull
  public final View viewMyRecord;

  /**
   * Keeps each argument as given, with no checks; bind supplies only views it has found.
   */
  private PremiumVariantBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerStatusPremium, @NonNull ImageView imageLogo,
      @NonNull ImageView premiumGoToStatus, @NonNull TextView premiumStatus,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull View viewMyRecord) {
    this.rootView = rootView;
    this.containerStatusPremium = containerStatusPremium;
    this.imageLogo = imageLogo;
    this.premiumGoToStatus = premiumGoToStatus;
    this.premiumStatus = premiumStatus;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.viewMyRecord = viewMyRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view; the parent, when given, only lends layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.premium_variant, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumVariantBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checks run in field order, so when several IDs are missing, container_status_premium is
      // reported before any later one.
      id = R.id.container_status_premium;
      // The result is cast to ConstraintLayout at the assignment, so a view of another class under
      // this ID throws ClassCastException rather than reaching the missing-ID path.
      ConstraintLayout containerStatusPremium = ViewBindings.findChildViewById(rootView, id);
      if (containerStatusPremium == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.premium_go_to_status;
      ImageView premiumGoToStatus = ViewBindings.findChildViewById(rootView, id);
      if (premiumGoToStatus == null) {
        break missingId;
      }

      id = R.id.premium_status;
      TextView premiumStatus = ViewBindings.findChildViewById(rootView, id);
      if (premiumStatus == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.view_my_record;
      // No narrowing cast applies here, so the only way this step fails is by the ID not being
      // found.
      View viewMyRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewMyRecord == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException after
      // all seven lookups succeed.
      return new PremiumVariantBinding((LinearLayout) rootView, containerStatusPremium, imageLogo,
          premiumGoToStatus, premiumStatus, textOne, textTwo, viewMyRecord);
    }
    // id is the lookup that broke out. For example, if text_one is missing, the four earlier views
    // were found, and text_two and view_my_record were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
