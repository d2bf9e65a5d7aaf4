/*
 * Binds the item_status_description_premium layout, rooted in a CardView that the class exposes
 * twice, as the root and as premiumCard. Seven children are found by id, among them two
 * AppCompatButton views, a ConstraintLayout and three texts. inflate delegates to bind, which must
 * find every child or throw, so a caller never sees a partly filled binding. bind may also be
 * called on a view inflated elsewhere, as long as its root is a CardView.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ItemStatusDescriptionPremiumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnChangeStatusPremium;

  @NonNull
  public final ConstraintLayout containerCustomToast;

  @NonNull
  public final ImageView imgActiv;

  /**
   * This refers to the same CardView as rootView, and there is no separate card child to look up.
   */
  @NonNull
  public final CardView premiumCard;

  @NonNull
  public final AppCompatButton premiumStatus;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView txtPremiumStatus;

  private ItemStatusDescriptionPremiumBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnChangeStatusPremium,
      @NonNull ConstraintLayout containerCustomToast, @NonNull ImageView imgActiv,
      @NonNull CardView premiumCard, @NonNull AppCompatButton premiumStatus,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView txtPremiumStatus) {
    this.rootView = rootView;
    this.btnChangeStatusPremium = btnChangeStatusPremium;
    this.containerCustomToast = containerCustomToast;
    this.imgActiv = imgActiv;
    this.premiumCard = premiumCard;
    this.premiumStatus = premiumStatus;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.txtPremiumStatus = txtPremiumStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusDescriptionPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusDescriptionPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the CardView itself. When attachToParent
    // is true, the add follows and parent must be non-null.
    View root = inflater.inflate(R.layout.item_status_description_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusDescriptionPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The first lookup to return null ends the block with id naming it. For a layout lacking
    // img_activ, the message names img_activ, and the lookups after it never run.
    missingId: {
      id = R.id.btn_change_status_premium;
      AppCompatButton btnChangeStatusPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStatusPremium == null) {
        break missingId;
      }

      id = R.id.container_custom_toast;
      ConstraintLayout containerCustomToast = ViewBindings.findChildViewById(rootView, id);
      if (containerCustomToast == null) {
        break missingId;
      }

      id = R.id.img_activ;
      ImageView imgActiv = ViewBindings.findChildViewById(rootView, id);
      if (imgActiv == null) {
        break missingId;
      }

      // This cast sits between lookups, so a non-CardView root fails with ClassCastException only
      // after the first three children were found. That failure bypasses the missing-view message.
      CardView premiumCard = (CardView) rootView;

      id = R.id.premium_status;
      AppCompatButton premiumStatus = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt_premium_status;
      TextView txtPremiumStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumStatus == null) {
        break missingId;
      }

      // rootView is cast again here, and both casts yield the same object, so rootView and
      // premiumCard are identical.
      return new ItemStatusDescriptionPremiumBinding((CardView) rootView, btnChangeStatusPremium,
          containerCustomToast, imgActiv, premiumCard, premiumStatus, textOne, textTwo,
          txtPremiumStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
