/*
 * Binds the item_station layout, rooted in a CardView that is also exposed as clickView, to six
 * children: four images and two texts. inflate builds the tree and delegates to bind. bind
 * resolves every child before constructing the object, so callers get either a complete binding or
 * a NullPointerException naming the first id it could not find.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ItemStationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same CardView as the root returned by getRoot.
   */
  @NonNull
  public final CardView clickView;

  @NonNull
  public final ImageView detail;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconHover;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final AppCompatTextView title;

  private ItemStationBinding(@NonNull CardView rootView, @NonNull CardView clickView,
      @NonNull ImageView detail, @NonNull ImageView favorite, @NonNull ImageView icon,
      @NonNull ImageView iconHover, @NonNull TextView newLabel, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.detail = detail;
    this.favorite = favorite;
    this.icon = icon;
    this.iconHover = iconHover;
    this.newLabel = newLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the item root rather than the parent,
    // which bind needs for its CardView cast. The optional add follows and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      CardView clickView = (CardView) rootView;

      // Order matters only for the message. With both icon and title absent, id is left at icon
      // when the block breaks, so icon is the one reported.
      id = R.id.detail;
      ImageView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_hover;
      ImageView iconHover = ViewBindings.findChildViewById(rootView, id);
      if (iconHover == null) {
        break missingId;
      }

      id = R.id.new_label;
      TextView newLabel = ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      id = R.id.title;
      // title is typed AppCompatTextView while new_label is a plain TextView. A view of the wrong
      // class under this id fails with ClassCastException at this assignment.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemStationBinding((CardView) rootView, clickView, detail, favorite, icon,
          iconHover, newLabel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
