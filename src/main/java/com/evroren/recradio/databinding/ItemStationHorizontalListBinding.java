/*
 * Binds the item_station_horizontal_list layout: a CardView root, also exposed as clickView, plus
 * three images and two texts located by id. Its shape matches the item_station binding without a
 * favorite view, and title here is a plain TextView. Inflation, optional attachment and binding
 * run in that order. bind returns only when all five children are found.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ItemStationHorizontalListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView clickView;

  @NonNull
  public final ImageView detail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconHover;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final TextView title;

  private ItemStationHorizontalListBinding(@NonNull CardView rootView,
      @NonNull CardView clickView, @NonNull ImageView detail, @NonNull ImageView icon,
      @NonNull ImageView iconHover, @NonNull TextView newLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.detail = detail;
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
  public static ItemStationHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only contributes layout params here. Attaching is a separate step so
    // that bind receives the CardView root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_station_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationHorizontalListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Breaking out of this block skips the constructor and lands on the throw, with id holding the
    // last id tried. A layout lacking detail produces a message naming detail, even if later ids
    // are missing too.
    missingId: {
      CardView clickView = (CardView) rootView;

      id = R.id.detail;
      ImageView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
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
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemStationHorizontalListBinding((CardView) rootView, clickView, detail, icon,
          iconHover, newLabel, title);
    }
    // The message is built only on this failure path, so the name lookup costs nothing when
    // binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
