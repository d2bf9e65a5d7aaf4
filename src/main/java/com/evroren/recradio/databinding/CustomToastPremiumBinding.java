/*
 * Binds the custom_toast_premium layout, a ConstraintLayout root with two TextView buttons, two
 * plain View lines and title and subtitle TextViews, to typed fields. The inflate overloads create
 * the layout and pass its root to bind. bind resolves each child ID in a fixed order and builds
 * the binding only when all six are found. The constructor is private, so instances come only from
 * bind.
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

public final class CustomToastPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnToastApply;

  @NonNull
  public final TextView btnToastDeny;

  /**
   * This is the root itself, the same object as rootView, so bind needs no lookup for it.
   */
  @NonNull
  public final ConstraintLayout customToastContainer;

  /**
   * lineHor and lineVer are typed as plain View, so no cast is applied and a view of any class
   * with the matching ID is accepted.
   */
  @NonNull
  public final View lineHor;

  @NonNull
  public final View lineVer;

  @NonNull
  public final TextView subTitlePremiumToast;

  @NonNull
  public final TextView titlePremiumToast;

  private CustomToastPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnToastApply, @NonNull TextView btnToastDeny,
      @NonNull ConstraintLayout customToastContainer, @NonNull View lineHor, @NonNull View lineVer,
      @NonNull TextView subTitlePremiumToast, @NonNull TextView titlePremiumToast) {
    this.rootView = rootView;
    this.btnToastApply = btnToastApply;
    this.btnToastDeny = btnToastDeny;
    this.customToastContainer = customToastContainer;
    this.lineHor = lineHor;
    this.lineVer = lineVer;
    this.subTitlePremiumToast = subTitlePremiumToast;
    this.titlePremiumToast = titlePremiumToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing null for parent inflates without layout params from a container. Passing
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static CustomToastPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first one that is absent. id then still holds
    // that ID, and getResourceName turns it into the resource's full name for the
    // NullPointerException message.
    missingId:
    {
      id = R.id.btn_toast_apply;
      TextView btnToastApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnToastApply == null) {
        break missingId;
      }

      id = R.id.btn_toast_deny;
      TextView btnToastDeny = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnToastDeny == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup searches only the
      // root's children. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout customToastContainer = (ConstraintLayout) rootView;

      id = R.id.line_hor;
      View lineHor = ViewBindings.findChildViewById(rootView, id);
      if (lineHor == null) {
        break missingId;
      }

      id = R.id.line_ver;
      View lineVer = ViewBindings.findChildViewById(rootView, id);
      if (lineVer == null) {
        break missingId;
      }

      id = R.id.sub_title_premium_toast;
      TextView subTitlePremiumToast = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitlePremiumToast == null) {
        break missingId;
      }

      id = R.id.title_premium_toast;
      TextView titlePremiumToast = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlePremiumToast == null) {
        break missingId;
      }

      return new CustomToastPremiumBinding((ConstraintLayout) rootView, btnToastApply, btnToastDeny, customToastContainer, lineHor, lineVer, subTitlePremiumToast, titlePremiumToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
