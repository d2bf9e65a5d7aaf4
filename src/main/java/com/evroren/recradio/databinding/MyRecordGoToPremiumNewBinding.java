/*
 * Binds the views of the my_record_go_to_premium_new card layout to typed fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind then resolves the four child views by ID and constructs the binding, and it can also
 * be called directly on a view inflated elsewhere. The card root fills both rootView and
 * goToPremiumContainer, so those two fields always hold the same object.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evroren.recradio2.R;

public final class MyRecordGoToPremiumNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView goToPremiumContainer;

  @NonNull
  public final ImageView imageGoToPremium;

  @NonNull
  public final AppCompatImageView notPremiumGoToStatus;

  @NonNull
  public final TextView textGoToPremium;

  @NonNull
  public final TextView textHeaderGoToPremium;

  /**
   * Stores the arguments as given with no checks; bind is the only caller shown, and it passes
   * only views it has found.
   */
  private MyRecordGoToPremiumNewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView goToPremiumContainer, @NonNull ImageView imageGoToPremium,
      @NonNull AppCompatImageView notPremiumGoToStatus, @NonNull TextView textGoToPremium,
      @NonNull TextView textHeaderGoToPremium) {
    this.rootView = rootView;
    this.goToPremiumContainer = goToPremiumContainer;
    this.imageGoToPremium = imageGoToPremium;
    this.notPremiumGoToStatus = notPremiumGoToStatus;
    this.textGoToPremium = textGoToPremium;
    this.textHeaderGoToPremium = textHeaderGoToPremium;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRecordGoToPremiumNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRecordGoToPremiumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout parameters for the root; attaching is done by hand below, and only when
    // asked.
    View root = inflater.inflate(R.layout.my_record_go_to_premium_new, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRecordGoToPremiumNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The container is the root itself, not a child, so it comes from a cast rather than a
      // lookup and cannot be missing; a root of another type throws ClassCastException before any
      // ID is checked.
      MaterialCardView goToPremiumContainer = (MaterialCardView) rootView;

      id = R.id.image_go_to_premium;
      ImageView imageGoToPremium = ViewBindings.findChildViewById(rootView, id);
      if (imageGoToPremium == null) {
        break missingId;
      }

      id = R.id.not_premium_go_to_status;
      AppCompatImageView notPremiumGoToStatus = ViewBindings.findChildViewById(rootView, id);
      if (notPremiumGoToStatus == null) {
        break missingId;
      }

      id = R.id.text_go_to_premium;
      TextView textGoToPremium = ViewBindings.findChildViewById(rootView, id);
      if (textGoToPremium == null) {
        break missingId;
      }

      id = R.id.text_header_go_to_premium;
      TextView textHeaderGoToPremium = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderGoToPremium == null) {
        break missingId;
      }

      return new MyRecordGoToPremiumNewBinding((MaterialCardView) rootView, goToPremiumContainer,
          imageGoToPremium, notPremiumGoToStatus, textGoToPremium, textHeaderGoToPremium);
    }
    // id still holds the ID of the lookup that failed. For example, if text_go_to_premium is
    // missing, the message names it, and the text_header_go_to_premium lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
