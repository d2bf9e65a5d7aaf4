/*
 * Holds direct references to the four views of the include_account_type layout, so callers do not
 * have to repeat id lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves each child by id and constructs the holder only when every child is present. The
 * fields are final and set once in the private constructor, so an instance always points at the
 * views of a single inflated tree.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class IncludeAccountTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final TextView accountTypeDescription;

  @NonNull
  public final AppCompatButton cancelPremium;

  @NonNull
  public final AppCompatButton goToPremium;

  private IncludeAccountTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView accountType,
      @NonNull TextView accountTypeDescription, @NonNull AppCompatButton cancelPremium,
      @NonNull AppCompatButton goToPremium) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.accountTypeDescription = accountTypeDescription;
    this.cancelPremium = cancelPremium;
    this.goToPremium = goToPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root receives no parent-derived layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while keeping the view detached. Attachment happens below only when requested. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.include_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAccountTypeBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each step overwrites id before searching, so a break leaves id naming the first absent view
    // in this order. Later ids are never checked.
    missingId: {
      id = R.id.account_type;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.account_type_description;
      TextView accountTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeDescription == null) {
        break missingId;
      }

      id = R.id.cancel_premium;
      AppCompatButton cancelPremium = ViewBindings.findChildViewById(rootView, id);
      if (cancelPremium == null) {
        break missingId;
      }

      id = R.id.go_to_premium;
      AppCompatButton goToPremium = ViewBindings.findChildViewById(rootView, id);
      if (goToPremium == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is handed the root of a different layout.
      return new IncludeAccountTypeBinding((LinearLayout) rootView, accountType,
          accountTypeDescription, cancelPremium, goToPremium);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
