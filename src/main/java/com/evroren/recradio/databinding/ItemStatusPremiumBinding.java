/*
 * Binds the item_status_premium layout, whose root ConstraintLayout is also exposed as
 * containerStatusPremium, to six children located by id: an image button, an image, an
 * AppCompatButton, two texts and a plain view. The inflate overloads produce the view tree and
 * always finish in bind. bind either returns a binding with every reference filled or throws
 * naming the first absent id. A layout change that renames or drops one of these ids shows up as
 * that exception when the item is bound.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ItemStatusPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout containerStatusPremium;

  @NonNull
  public final ImageButton imageLogo;

  @NonNull
  public final ImageView premiumGoTo;

  @NonNull
  public final AppCompatButton premiumStatus;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final View viewMyRecord;

  private ItemStatusPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerStatusPremium, @NonNull ImageButton imageLogo,
      @NonNull ImageView premiumGoTo, @NonNull AppCompatButton premiumStatus,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull View viewMyRecord) {
    this.rootView = rootView;
    this.containerStatusPremium = containerStatusPremium;
    this.imageLogo = imageLogo;
    this.premiumGoTo = premiumGoTo;
    this.premiumStatus = premiumStatus;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.viewMyRecord = viewMyRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by adding the root afterwards, so bind always receives the
    // ConstraintLayout root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_status_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // This is taken by cast before any id is set. Any lookup added to this block must assign id
      // before its null check, because the throw below reads id and Java requires it to be
      // definitely assigned.
      ConstraintLayout containerStatusPremium = (ConstraintLayout) rootView;

      id = R.id.image_logo;
      ImageButton imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.premium_go_to;
      ImageView premiumGoTo = ViewBindings.findChildViewById(rootView, id);
      if (premiumGoTo == null) {
        break missingId;
      }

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

      // A plain View type accepts any view class under view_my_record, so only its absence, not
      // its kind, can fail here.
      id = R.id.view_my_record;
      View viewMyRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewMyRecord == null) {
        break missingId;
      }

      return new ItemStatusPremiumBinding((ConstraintLayout) rootView, containerStatusPremium,
          imageLogo, premiumGoTo, premiumStatus, textOne, textTwo, viewMyRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
