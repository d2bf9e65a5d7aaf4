/*
 * Gives typed access to the views of the dialog_station_sheet layout: a station icon and name,
 * play, favorite, share and sort rows, the icons and titles of the play and favorite rows, a sort
 * divider and a swipe view. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up each of
 * the twelve child views by id and builds the binding only if every one is found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

/**
 * The constructor is private, so instances come only from bind, and each public field holds a view
 * found under the root passed to bind.
 */
public final class DialogStationSheetBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ConstraintLayout because bind casts the view it receives to that
   * class; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout dialogStationSheetStationFavorite;

  @NonNull
  public final AppCompatImageView dialogStationSheetStationFavoriteIcon;

  @NonNull
  public final AppCompatTextView dialogStationSheetStationFavoriteTitle;

  @NonNull
  public final ImageView dialogStationSheetStationIcon;

  @NonNull
  public final AppCompatTextView dialogStationSheetStationName;

  @NonNull
  public final RelativeLayout dialogStationSheetStationPlay;

  @NonNull
  public final AppCompatImageView dialogStationSheetStationPlayIcon;

  @NonNull
  public final AppCompatTextView dialogStationSheetStationPlayTitle;

  @NonNull
  public final RelativeLayout dialogStationSheetStationShare;

  @NonNull
  public final RelativeLayout dialogStationSheetStationSort;

  /**
   * This divider and the swipe view below are bound as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View dialogStationSheetStationSortDivider;

  @NonNull
  public final View dialogStationSheetSwipeView;

  /**
   * Only stores references; the null checks all happen in bind before this runs, which is what
   * allows every parameter to be marked NonNull.
   */
  private DialogStationSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout dialogStationSheetStationFavorite,
      @NonNull AppCompatImageView dialogStationSheetStationFavoriteIcon,
      @NonNull AppCompatTextView dialogStationSheetStationFavoriteTitle,
      @NonNull ImageView dialogStationSheetStationIcon,
      @NonNull AppCompatTextView dialogStationSheetStationName,
      @NonNull RelativeLayout dialogStationSheetStationPlay,
      @NonNull AppCompatImageView dialogStationSheetStationPlayIcon,
      @NonNull AppCompatTextView dialogStationSheetStationPlayTitle,
      @NonNull RelativeLayout dialogStationSheetStationShare,
      @NonNull RelativeLayout dialogStationSheetStationSort,
      @NonNull View dialogStationSheetStationSortDivider, @NonNull View dialogStationSheetSwipeView) {
    this.rootView = rootView;
    this.dialogStationSheetStationFavorite = dialogStationSheetStationFavorite;
    this.dialogStationSheetStationFavoriteIcon = dialogStationSheetStationFavoriteIcon;
    this.dialogStationSheetStationFavoriteTitle = dialogStationSheetStationFavoriteTitle;
    this.dialogStationSheetStationIcon = dialogStationSheetStationIcon;
    this.dialogStationSheetStationName = dialogStationSheetStationName;
    this.dialogStationSheetStationPlay = dialogStationSheetStationPlay;
    this.dialogStationSheetStationPlayIcon = dialogStationSheetStationPlayIcon;
    this.dialogStationSheetStationPlayTitle = dialogStationSheetStationPlayTitle;
    this.dialogStationSheetStationShare = dialogStationSheetStationShare;
    this.dialogStationSheetStationSort = dialogStationSheetStationSort;
    this.dialogStationSheetStationSortDivider = dialogStationSheetStationSortDivider;
    this.dialogStationSheetSwipeView = dialogStationSheetSwipeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root has no parent and no layout
   * parameters taken from one.
   */
  @NonNull
  public static DialogStationSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with attachToRoot false, so parent only supplies the root's layout
   * parameters and nothing is added yet. Attaching then happens through addView, so when
   * attachToParent is true, parent must not be null.
   */
  @NonNull
  public static DialogStationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_station_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the children are resolved by bind, so a layout lacking any bound id fails
    // here with the exception thrown by bind.
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order, each with ViewBindings.findChildViewById under
   * rootView. Example: if the favorite row, its icon and its title are found but
   * dialogStationSheetStationIcon is not, the block is left with id set to that icon's id, and the
   * later lookups never run.
   */
  @NonNull
  public static DialogStationSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.dialogStationSheetStationFavorite;
      RelativeLayout dialogStationSheetStationFavorite = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationSheetStationFavorite == null) {
        break missingId;
      }

      id = R.id.dialogStationSheetStationFavoriteIcon;
      AppCompatImageView dialogStationSheetStationFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationSheetStationFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.dialogStationSheetStationFavoriteTitle;
      AppCompatTextView dialogStationSheetStationFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationSheetStationFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.dialogStationSheetStationIcon;
      ImageView dialogStationSheetStationIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationSheetStationIcon == null) {
        break missingId;
      }

      id = R.id.dialogStationSheetStationName;
      AppCompatTextView dialogStationSheetStationName = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationSheetStationName == null) {
        break missingId;
      }

      id = R.id.dialogStationSheetStationPlay;
      RelativeLayout dialogStationSheetStationPlay = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationSheetStationPlay == null) {
        break missingId;
      }

      id = R.id.dialogStationSheetStationPlayIcon;
      AppCompatImageView dialogStationSheetStationPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationSheetStationPlayIcon == null) {
        break missingId;
      }

      id = R.id.dialogStationSheetStationPlayTitle;
      AppCompatTextView dialogStationSheetStationPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationSheetStationPlayTitle == null) {
        break missingId;
      }

      id = R.id.dialogStationSheetStationShare;
      RelativeLayout dialogStationSheetStationShare = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationSheetStationShare == null) {
        break missingId;
      }

      id = R.id.dialogStationSheetStationSort;
      RelativeLayout dialogStationSheetStationSort = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationSheetStationSort == null) {
        break missingId;
      }

      id = R.id.dialogStationSheetStationSortDivider;
      View dialogStationSheetStationSortDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationSheetStationSortDivider == null) {
        break missingId;
      }

      id = R.id.dialogStationSheetSwipeView;
      View dialogStationSheetSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationSheetSwipeView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast throws ClassCastException
      // if the given root is not a ConstraintLayout.
      return new DialogStationSheetBinding((ConstraintLayout) rootView,
          dialogStationSheetStationFavorite, dialogStationSheetStationFavoriteIcon,
          dialogStationSheetStationFavoriteTitle, dialogStationSheetStationIcon,
          dialogStationSheetStationName, dialogStationSheetStationPlay,
          dialogStationSheetStationPlayIcon, dialogStationSheetStationPlayTitle,
          dialogStationSheetStationShare, dialogStationSheetStationSort,
          dialogStationSheetStationSortDivider, dialogStationSheetSwipeView);
    }
    // Turns the numeric id of the first missing view into its full resource name, so the message
    // names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
