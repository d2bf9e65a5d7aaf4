/*
 * Wraps the item_tag layout, whose root is itself an AppCompatButton. The root and the button
 * field refer to the same view object, and bind does no child lookup at all.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio2.R;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton button;

  private ItemTagBinding(@NonNull AppCompatButton rootView, @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand below, so the inflated button, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly; a layout whose root is not an AppCompatButton fails here with
    // ClassCastException.
    AppCompatButton button = (AppCompatButton) rootView;

    return new ItemTagBinding((AppCompatButton) rootView, button);
  }
}
