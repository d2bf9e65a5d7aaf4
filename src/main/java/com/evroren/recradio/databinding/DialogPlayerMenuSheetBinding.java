/*
 * Holds typed references to the views of the dialog_player_menu_sheet layout, whose root is a
 * NestedScrollView. Both inflate overloads build the view tree from the layout and pass its root
 * to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after every lookup has succeeded. An instance therefore exists only when the
 * whole tree is present, and callers reach the children through its public final fields. getRoot
 * returns the scroll view for whatever container shows the sheet.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

/**
 * Has no mutable state: all fields are final and set once in the constructor, so one instance
 * stays tied to the single view tree it was bound to.
 */
public final class DialogPlayerMenuSheetBinding implements ViewBinding {
  /**
   * The very object bind received, cast to NestedScrollView, and the value getRoot hands out.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as plain View, unlike the other action rows, which are RelativeLayout, so only View
   * methods are reachable without a cast.
   */
  @NonNull
  public final View dialogPlayerCopy;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetChannelFavorite;

  @NonNull
  public final AppCompatImageView dialogPlayerMenuSheetChannelFavoriteIcon;

  @NonNull
  public final AppCompatTextView dialogPlayerMenuSheetChannelFavoriteTitle;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetChannelHistory;

  @NonNull
  public final View dialogPlayerMenuSheetChannelHistoryDivider;

  @NonNull
  public final AppCompatImageView dialogPlayerMenuSheetChannelHistoryIcon;

  @NonNull
  public final AppCompatTextView dialogPlayerMenuSheetChannelHistoryTitle;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetChannelShare;

  @NonNull
  public final View dialogPlayerMenuSheetChannelShareDivider;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetTrackCopy;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetTrackEdit1;

  @NonNull
  public final ImageView dialogPlayerMenuSheetTrackIcon;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetTrackShare;

  @NonNull
  public final AppCompatTextView dialogPlayerMenuSheetTrackSubtitle;

  @NonNull
  public final AppCompatTextView dialogPlayerMenuSheetTrackTitle;

  /**
   * Typed as View although its name suggests a list, while recyclerView1 below is the field with
   * the RecyclerView type.
   */
  @NonNull
  public final View dialogPlayerRecycler;

  @NonNull
  public final View dialogStationMenuSheetSwipeView;

  @NonNull
  public final View dialogTracksMenuSheetTrackShareDivider;

  @NonNull
  public final View dialogTracksPlayerMenuSheetChannelFavoriteDivider;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * Bound from the id track_container; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ConstraintLayout trackContainer;

  private DialogPlayerMenuSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull View dialogPlayerCopy, @NonNull RelativeLayout dialogPlayerMenuSheetChannelFavorite,
      @NonNull AppCompatImageView dialogPlayerMenuSheetChannelFavoriteIcon,
      @NonNull AppCompatTextView dialogPlayerMenuSheetChannelFavoriteTitle,
      @NonNull RelativeLayout dialogPlayerMenuSheetChannelHistory,
      @NonNull View dialogPlayerMenuSheetChannelHistoryDivider,
      @NonNull AppCompatImageView dialogPlayerMenuSheetChannelHistoryIcon,
      @NonNull AppCompatTextView dialogPlayerMenuSheetChannelHistoryTitle,
      @NonNull RelativeLayout dialogPlayerMenuSheetChannelShare,
      @NonNull View dialogPlayerMenuSheetChannelShareDivider,
      @NonNull RelativeLayout dialogPlayerMenuSheetTrackCopy,
      @NonNull RelativeLayout dialogPlayerMenuSheetTrackEdit1,
      @NonNull ImageView dialogPlayerMenuSheetTrackIcon,
      @NonNull RelativeLayout dialogPlayerMenuSheetTrackShare,
      @NonNull AppCompatTextView dialogPlayerMenuSheetTrackSubtitle,
      @NonNull AppCompatTextView dialogPlayerMenuSheetTrackTitle, @NonNull View dialogPlayerRecycler,
      @NonNull View dialogStationMenuSheetSwipeView,
      @NonNull View dialogTracksMenuSheetTrackShareDivider,
      @NonNull View dialogTracksPlayerMenuSheetChannelFavoriteDivider,
      @NonNull LinearLayout linearLayout3, @NonNull RecyclerView recyclerView1,
      @NonNull ConstraintLayout trackContainer) {
    this.rootView = rootView;
    this.dialogPlayerCopy = dialogPlayerCopy;
    this.dialogPlayerMenuSheetChannelFavorite = dialogPlayerMenuSheetChannelFavorite;
    this.dialogPlayerMenuSheetChannelFavoriteIcon = dialogPlayerMenuSheetChannelFavoriteIcon;
    this.dialogPlayerMenuSheetChannelFavoriteTitle = dialogPlayerMenuSheetChannelFavoriteTitle;
    this.dialogPlayerMenuSheetChannelHistory = dialogPlayerMenuSheetChannelHistory;
    this.dialogPlayerMenuSheetChannelHistoryDivider = dialogPlayerMenuSheetChannelHistoryDivider;
    this.dialogPlayerMenuSheetChannelHistoryIcon = dialogPlayerMenuSheetChannelHistoryIcon;
    this.dialogPlayerMenuSheetChannelHistoryTitle = dialogPlayerMenuSheetChannelHistoryTitle;
    this.dialogPlayerMenuSheetChannelShare = dialogPlayerMenuSheetChannelShare;
    this.dialogPlayerMenuSheetChannelShareDivider = dialogPlayerMenuSheetChannelShareDivider;
    this.dialogPlayerMenuSheetTrackCopy = dialogPlayerMenuSheetTrackCopy;
    this.dialogPlayerMenuSheetTrackEdit1 = dialogPlayerMenuSheetTrackEdit1;
    this.dialogPlayerMenuSheetTrackIcon = dialogPlayerMenuSheetTrackIcon;
    this.dialogPlayerMenuSheetTrackShare = dialogPlayerMenuSheetTrackShare;
    this.dialogPlayerMenuSheetTrackSubtitle = dialogPlayerMenuSheetTrackSubtitle;
    this.dialogPlayerMenuSheetTrackTitle = dialogPlayerMenuSheetTrackTitle;
    this.dialogPlayerRecycler = dialogPlayerRecycler;
    this.dialogStationMenuSheetSwipeView = dialogStationMenuSheetSwipeView;
    this.dialogTracksMenuSheetTrackShareDivider = dialogTracksMenuSheetTrackShareDivider;
    this.dialogTracksPlayerMenuSheetChannelFavoriteDivider = dialogTracksPlayerMenuSheetChannelFavoriteDivider;
    this.linearLayout3 = linearLayout3;
    this.recyclerView1 = recyclerView1;
    this.trackContainer = trackContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static DialogPlayerMenuSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView.
   */
  @NonNull
  public static DialogPlayerMenuSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even if attaching is wanted, so the call returns the
    // layout's own root rather than the parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_player_menu_sheet, parent, false);
    if (attachToParent) {
      // Adding by hand after inflating keeps root pointing at the sheet itself, which is the view
      // bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; it fails with an exception instead of
   * returning null, so a returned binding always has every field set.
   */
  @NonNull
  public static DialogPlayerMenuSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first one in
      // this order is named in the error.
      id = R.id.dialogPlayerCopy;
      View dialogPlayerCopy = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerCopy == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelFavorite;
      // findChildViewById is generic, so assigning its result to RelativeLayout inserts a cast,
      // and a view with this id but another class throws ClassCastException here rather than being
      // reported as missing.
      RelativeLayout dialogPlayerMenuSheetChannelFavorite = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelFavorite == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelFavoriteIcon;
      AppCompatImageView dialogPlayerMenuSheetChannelFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelFavoriteTitle;
      AppCompatTextView dialogPlayerMenuSheetChannelFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelHistory;
      RelativeLayout dialogPlayerMenuSheetChannelHistory = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelHistory == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelHistoryDivider;
      View dialogPlayerMenuSheetChannelHistoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelHistoryDivider == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelHistoryIcon;
      AppCompatImageView dialogPlayerMenuSheetChannelHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelHistoryIcon == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelHistoryTitle;
      AppCompatTextView dialogPlayerMenuSheetChannelHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelHistoryTitle == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelShare;
      RelativeLayout dialogPlayerMenuSheetChannelShare = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelShare == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetChannelShareDivider;
      View dialogPlayerMenuSheetChannelShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetChannelShareDivider == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTrackCopy;
      RelativeLayout dialogPlayerMenuSheetTrackCopy = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackCopy == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTrackEdit1;
      RelativeLayout dialogPlayerMenuSheetTrackEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackEdit1 == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTrackIcon;
      ImageView dialogPlayerMenuSheetTrackIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackIcon == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTrackShare;
      RelativeLayout dialogPlayerMenuSheetTrackShare = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackShare == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTrackSubtitle;
      AppCompatTextView dialogPlayerMenuSheetTrackSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTrackTitle;
      AppCompatTextView dialogPlayerMenuSheetTrackTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackTitle == null) {
        break missingId;
      }

      id = R.id.dialogPlayerRecycler;
      View dialogPlayerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerRecycler == null) {
        break missingId;
      }

      id = R.id.dialogStationMenuSheetSwipeView;
      View dialogStationMenuSheetSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationMenuSheetSwipeView == null) {
        break missingId;
      }

      id = R.id.dialogTracksMenuSheetTrackShareDivider;
      View dialogTracksMenuSheetTrackShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksMenuSheetTrackShareDivider == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetChannelFavoriteDivider;
      View dialogTracksPlayerMenuSheetChannelFavoriteDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetChannelFavoriteDivider == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.track_container;
      ConstraintLayout trackContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; a different root type throws
      // ClassCastException even when all children were found.
      return new DialogPlayerMenuSheetBinding((NestedScrollView) rootView, dialogPlayerCopy,
          dialogPlayerMenuSheetChannelFavorite, dialogPlayerMenuSheetChannelFavoriteIcon,
          dialogPlayerMenuSheetChannelFavoriteTitle, dialogPlayerMenuSheetChannelHistory,
          dialogPlayerMenuSheetChannelHistoryDivider, dialogPlayerMenuSheetChannelHistoryIcon,
          dialogPlayerMenuSheetChannelHistoryTitle, dialogPlayerMenuSheetChannelShare,
          dialogPlayerMenuSheetChannelShareDivider, dialogPlayerMenuSheetTrackCopy,
          dialogPlayerMenuSheetTrackEdit1, dialogPlayerMenuSheetTrackIcon,
          dialogPlayerMenuSheetTrackShare, dialogPlayerMenuSheetTrackSubtitle,
          dialogPlayerMenuSheetTrackTitle, dialogPlayerRecycler, dialogStationMenuSheetSwipeView,
          dialogTracksMenuSheetTrackShareDivider, dialogTracksPlayerMenuSheetChannelFavoriteDivider,
          linearLayout3, recyclerView1, trackContainer);
    }
    // Reached only through a break, so id still holds the last id tried; for example, if only the
    // favorite row is absent, id is R.id.dialogPlayerMenuSheetChannelFavorite and getResourceName
    // gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with the resource name, not as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
