/*
 * Holds direct references to the views of the item_switch layout: a ConstraintLayout root with two
 * FrameLayout buttons, each with a TextView label, plus a title TextView and a plain shadow View.
 * The inflate overloads build the view tree and pass its root to bind. bind looks up all six
 * children by id and either returns a populated binding or throws. Callers then read the public
 * fields instead of searching the tree again.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ItemSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final TextView leftButtonText;

  @NonNull
  public final FrameLayout rightButton;

  @NonNull
  public final TextView rightButtonText;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toolbarShadow;

  private ItemSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout leftButton,
      @NonNull TextView leftButtonText, @NonNull FrameLayout rightButton,
      @NonNull TextView rightButtonText, @NonNull TextView title, @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.leftButtonText = leftButtonText;
    this.rightButton = rightButton;
    this.rightButtonText = rightButtonText;
    this.title = title;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Passing false makes the inflater return the item's
    // own root, so bind receives that view and not parent.
    View root = inflater.inflate(R.layout.item_switch, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup jumps out of this block with id still holding the id that failed. Lookups
    // follow field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.left_button;
      FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.left_button_text;
      TextView leftButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftButtonText == null) {
        break missingId;
      }

      id = R.id.right_button;
      FrameLayout rightButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_button_text;
      TextView rightButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightButtonText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemSwitchBinding((ConstraintLayout) rootView, leftButton, leftButtonText,
          rightButton, rightButtonText, title, toolbarShadow);
    }
    // Turns the int id into a name of the form package:id/left_button for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
