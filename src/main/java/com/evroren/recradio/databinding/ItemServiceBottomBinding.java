/*
 * Binds the item_service_bottom layout, whose root ConstraintLayout doubles as clickView, to four
 * children: a plain view, an image, a RelativeLayout menu and a text. Both inflate paths funnel
 * into bind. bind checks the children in a fixed order and throws on the first absent one, so a
 * returned binding always carries every reference.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ItemServiceBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clickView;

  @NonNull
  public final View dialogPlayerCopy;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final RelativeLayout menu;

  @NonNull
  public final AppCompatTextView name;

  private ItemServiceBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickView, @NonNull View dialogPlayerCopy,
      @NonNull AppCompatImageView img, @NonNull RelativeLayout menu,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.dialogPlayerCopy = dialogPlayerCopy;
    this.img = img;
    this.menu = menu;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so bind sees the inflated root itself,
    // not the parent the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_service_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      ConstraintLayout clickView = (ConstraintLayout) rootView;

      id = R.id.dialogPlayerCopy;
      View dialogPlayerCopy = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerCopy == null) {
        break missingId;
      }

      id = R.id.img;
      // The AppCompat type comes from the assignment target. If the view found under this id is
      // not an AppCompatImageView, the implicit cast throws ClassCastException here instead of
      // reporting a missing view.
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.menu;
      RelativeLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemServiceBottomBinding((ConstraintLayout) rootView, clickView, dialogPlayerCopy,
          img, menu, name);
    }
    // getResourceName turns the stored id into a package:type/name string, so a missing menu
    // yields a message ending in id/menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
