/*
 * Binds the premium purchase layout to typed view references. inflate loads
 * R.layout.fragment_premium and hands the root to bind. bind looks up each required child by ID,
 * throws naming the first one missing, and otherwise builds an immutable binding. The root, a
 * ConstraintLayout, is returned by getRoot and is also stored as the constraintLayout field.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

/**
 * Instances exist only after bind has found every view, so callers can use each field without null
 * checks.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  /**
   * Holds the same object as constraintLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonMonth;

  @NonNull
  public final LinearLayout buttonYear;

  @NonNull
  public final FrameLayout close;

  /**
   * This field is the root itself, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView monthPrice;

  @NonNull
  public final TextView premiumDescription;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView yearPrice;

  /**
   * Private, and called only from bind once the eight child lookups have succeeded.
   */
  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonMonth, @NonNull LinearLayout buttonYear,
      @NonNull FrameLayout close, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView image, @NonNull TextView monthPrice,
      @NonNull TextView premiumDescription, @NonNull ScrollView scrollView,
      @NonNull TextView yearPrice) {
    this.rootView = rootView;
    this.buttonMonth = buttonMonth;
    this.buttonYear = buttonYear;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.image = image;
    this.monthPrice = monthPrice;
    this.premiumDescription = premiumDescription;
    this.scrollView = scrollView;
    this.yearPrice = yearPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root; when attachToParent is true it is
    // added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, with id still holding the ID that failed.
    missingId: {
      id = R.id.button_month;
      LinearLayout buttonMonth = ViewBindings.findChildViewById(rootView, id);
      if (buttonMonth == null) {
        break missingId;
      }

      id = R.id.button_year;
      LinearLayout buttonYear = ViewBindings.findChildViewById(rootView, id);
      if (buttonYear == null) {
        break missingId;
      }

      id = R.id.close;
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is cast directly, so a non-ConstraintLayout root raises ClassCastException here,
      // after button_month, button_year and close were already found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.month_price;
      TextView monthPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthPrice == null) {
        break missingId;
      }

      id = R.id.premium_description;
      TextView premiumDescription = ViewBindings.findChildViewById(rootView, id);
      if (premiumDescription == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.year_price;
      TextView yearPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearPrice == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as constraintLayout.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, buttonMonth, buttonYear, close,
          constraintLayout, image, monthPrice, premiumDescription, scrollView, yearPrice);
    }
    // The ID is resolved to its resource name only on failure, so the success path does no
    // resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
