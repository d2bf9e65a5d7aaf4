/*
 * Wraps the custom_topsnackbar_layout, whose root is a CustomSnackbarLayout, and exposes only that
 * root with no child views. inflate creates the layout detached, optionally adds it to the parent,
 * and hands it to bind, which only checks and casts the root.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.view.snackbar.CustomSnackbarLayout;
import com.evroren.recradio2.R;

public final class CustomTopsnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomSnackbarLayout rootView;

  private CustomTopsnackbarLayoutBinding(@NonNull CustomSnackbarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomSnackbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTopsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTopsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes root the snackbar layout itself, not parent, before the optional
    // add.
    View root = inflater.inflate(R.layout.custom_topsnackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTopsnackbarLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only check. A root of another class fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomTopsnackbarLayoutBinding((CustomSnackbarLayout) rootView);
  }
}
