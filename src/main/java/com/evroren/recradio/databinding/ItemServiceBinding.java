/*
 * Holds typed references into the item_service layout: the root, which also serves as clickView,
 * and six children found by id. inflate creates the view tree and passes it to bind. bind either
 * returns a fully populated binding or throws, so no field is null on a returned object. Callers
 * that already own a view from this layout can call bind directly.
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

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root, and bind takes it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout clickView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dragBg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView status;

  @NonNull
  public final ConstraintLayout titleLayout;

  private ItemServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickView, @NonNull View divider, @NonNull View dragBg,
      @NonNull ImageView img, @NonNull TextView name, @NonNull ImageView status,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.divider = divider;
    this.dragBg = dragBg;
    this.img = img;
    this.name = name;
    this.status = status;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params while leaving the add to the next step. attachToParent true with a null parent fails
    // on addView.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type fails with ClassCastException
      // before id is read. The message below therefore only covers missing children.
      ConstraintLayout clickView = (ConstraintLayout) rootView;

      // Each lookup must set id before its break, because the error path reads id. For example, a
      // layout that has divider but lacks drag_bg ends with a message naming drag_bg.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drag_bg;
      View dragBg = ViewBindings.findChildViewById(rootView, id);
      if (dragBg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ItemServiceBinding((ConstraintLayout) rootView, clickView, divider, dragBg, img,
          name, status, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
