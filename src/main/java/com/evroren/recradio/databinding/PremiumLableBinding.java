/*
 * Binds the premium_lable layout, a ConstraintLayout root with one AppCompatButton, to typed
 * fields. The inflate overloads build the layout and hand its root to bind, which finds the button
 * by ID or throws, naming that ID.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class PremiumLableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton premiumLable;

  private PremiumLableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton premiumLable) {
    this.rootView = rootView;
    this.premiumLable = premiumLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view, while a given parent still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.premium_lable, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumLableBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.premium_lable;
      AppCompatButton premiumLable = ViewBindings.findChildViewById(rootView, id);
      if (premiumLable == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new PremiumLableBinding((ConstraintLayout) rootView, premiumLable);
    }
    // Only a null button lookup leads here, so the message always names premium_lable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
