/*
 * View binding for the bottom_sheet_dev layout. It inflates or wraps the view tree and holds typed
 * references to the LinearLayout root, the cancelBtn button and the telegramTv text view. Both
 * inflate overloads end in bind, which looks up each child by id and fails at once if any is
 * absent, so a created binding never holds null fields. The constructor is private, so instances
 * come only from inflate or bind.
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

/**
 * Binds bottom_sheet_dev, with a LinearLayout root and two required child views.
 */
public final class BottomSheetDevBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final TextView telegramTv;

  private BottomSheetDevBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton cancelBtn,
      @NonNull TextView telegramTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.telegramTv = telegramTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDevBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the parent only supplies layout parameters. Adding the view
    // separately below lets bind run on the same root either way.
    View root = inflater.inflate(R.layout.bottom_sheet_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDevBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the message names the first missing view.
    int id;
    missingId:
    {
      id = R.id.cancelBtn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.telegramTv;
      TextView telegramTv = ViewBindings.findChildViewById(rootView, id);
      if (telegramTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new BottomSheetDevBinding((LinearLayout) rootView, cancelBtn, telegramTv);
    }
    // Turns the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
