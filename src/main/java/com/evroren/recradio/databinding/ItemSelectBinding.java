/*
 * Wraps the item_select layout so callers reach its text and tick views through typed final fields
 * instead of repeated id lookups. Both inflate overloads end in bind, and a caller holding an
 * already inflated view can call bind directly. bind resolves each child once, and the returned
 * object only holds the references.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ItemSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView tick;

  private ItemSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull ImageView tick) {
    this.rootView = rootView;
    this.text = text;
    this.tick = tick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach false even when attaching is wanted, so the parent only
    // supplies layout params. The add happens on the next line and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in field order, and the first null breaks out with id still naming that view. If
    // both text and tick are missing, the message names text.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException
      // instead of the missing-view error.
      return new ItemSelectBinding((ConstraintLayout) rootView, text, tick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
