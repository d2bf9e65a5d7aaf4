/*
 * Binds the item_orange_button layout, whose ConstraintLayout root holds one button. inflate
 * builds the views and calls bind. bind finds the button by id, exposes the root as titleContainer
 * as well as through getRoot, and throws if the button is missing.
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

public final class ItemOrangeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout titleContainer;

  private ItemOrangeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.button = button;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrangeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrangeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params and attaches separately; attaching needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_orange_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrangeButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button;
      // The view under this id must be an AppCompatButton; a plain Button or other class fails the
      // cast with ClassCastException.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is exposed as titleContainer; this cast and the one below throw if the top view
      // is not a ConstraintLayout.
      ConstraintLayout titleContainer = (ConstraintLayout) rootView;

      return new ItemOrangeButtonBinding((ConstraintLayout) rootView, button, titleContainer);
    }
    // button is the only id checked, so bind fails with a message naming it.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
