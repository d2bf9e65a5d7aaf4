/*
 * Binds the item_empty_search layout, which has a search icon and a text view under a
 * ConstraintLayout root. inflate builds the views and calls bind. bind checks the icon first and
 * then the text, and returns the binding only when both are found; otherwise it throws an error
 * naming the id that failed.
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

public final class ItemEmptySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView text;

  private ItemEmptySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the root stays the inflated view, and addView below
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.search_icon;
      // A view with this id of another class fails the cast with ClassCastException rather than
      // the missing-view error.
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different top view type throws
      // ClassCastException even when both children exist.
      return new ItemEmptySearchBinding((ConstraintLayout) rootView, searchIcon, text);
    }
    // With search_icon present and text missing, id was last set to R.id.text, so the message
    // names text.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
