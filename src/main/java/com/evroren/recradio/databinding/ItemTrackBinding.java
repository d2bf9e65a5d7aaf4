/*
 * Collects the thirteen named views of the item_track layout under a ConstraintLayout root: image,
 * card, texts, the drag handle and its background, the favorite and more icons, and nested
 * layouts. inflate creates the tree and passes the root to bind. bind fetches each child by id in
 * field order and either builds the binding or throws, naming the first id not found. clickView is
 * the root itself, not a child, so it and getRoot return the same ConstraintLayout.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ItemTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clickView;

  @NonNull
  public final ImageView drag;

  @NonNull
  public final View dragBg;

  @NonNull
  public final TextView extraTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final TextView isNewLabel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  private ItemTrackBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clickView, @NonNull ImageView drag, @NonNull View dragBg,
      @NonNull TextView extraTitle, @NonNull ImageView image, @NonNull ImageView imageFavorite,
      @NonNull TextView isNewLabel, @NonNull LinearLayout linearLayout, @NonNull ImageView more,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clickView = clickView;
    this.drag = drag;
    this.dragBg = dragBg;
    this.extraTitle = extraTitle;
    this.image = image;
    this.imageFavorite = imageFavorite;
    this.isNewLabel = isNewLabel;
    this.linearLayout = linearLayout;
    this.more = more;
    this.subtitle = subtitle;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching by hand keeps the returned view as the item
    // root, so bind sees it rather than parent.
    View root = inflater.inflate(R.layout.item_track, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set, so the exception below names exactly the
    // view that was missing; later lookups are skipped.
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // clickView is the root itself and needs no lookup. This cast runs after only the card_view
      // lookup, so a root that is not a ConstraintLayout throws ClassCastException here, before
      // later missing views are checked.
      ConstraintLayout clickView = (ConstraintLayout) rootView;

      id = R.id.drag;
      ImageView drag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.drag_bg;
      // Kept as a plain View, so any view type with this id is accepted without a cast.
      View dragBg = ViewBindings.findChildViewById(rootView, id);
      if (dragBg == null) {
        break missingId;
      }

      id = R.id.extra_title;
      TextView extraTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_favorite;
      ImageView imageFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFavorite == null) {
        break missingId;
      }

      // Ids here mix styles: isNewLabel, linearLayout and titleLayout against card_view and
      // drag_bg. Each must match the layout's id exactly, or the lookup returns null and bind
      // throws.
      id = R.id.isNewLabel;
      TextView isNewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (isNewLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ItemTrackBinding((ConstraintLayout) rootView, cardView, clickView, drag, dragBg,
          extraTitle, image, imageFavorite, isNewLabel, linearLayout, more, subtitle, title,
          titleLayout);
    }
    // For example, if drag_bg is absent, id holds R.id.drag_bg and the message ends with a name of
    // the form package:id/drag_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
