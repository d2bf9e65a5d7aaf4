/*
 * Binds the views of the dialog_tracks_menu_sheet layout to typed final fields, so callers can
 * reach them without calling findViewById themselves. Either inflate overload builds the view tree
 * from the layout and passes its root to bind. bind looks up every required child by ID, casts it
 * to its field's type and hands all of them to the private constructor. bind can also be called
 * directly on a tree that was inflated elsewhere. The instance keeps only the references taken at
 * bind time, so later changes to the tree are not reflected in the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

/**
 * Every field is final and set only by the private constructor, and bind is its only caller. A
 * binding therefore exists only once all twenty-three child views have been found.
 */
public final class DialogTracksMenuSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. It is
   * typed ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind only checks that a view with this ID exists and applies no
   * cast. The other View-typed fields, such as the dividers and the swipe view, work the same way.
   */
  @NonNull
  public final View dialogPlayerCopy;

  /**
   * The RelativeLayout fields are cast in bind. A view with the matching ID but another class
   * fails there with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetTrackCopy;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetTrackEdit;

  @NonNull
  public final RelativeLayout dialogPlayerMenuSheetTracklist;

  @NonNull
  public final View dialogPlayerRecycler;

  @NonNull
  public final View dialogPlayerTracklist;

  @NonNull
  public final View dialogStationMenuSheetSwipeView;

  @NonNull
  public final RelativeLayout dialogTracksPlayerMenuSheetTrackFavorite;

  @NonNull
  public final View dialogTracksPlayerMenuSheetTrackFavoriteDivider;

  @NonNull
  public final AppCompatImageView dialogTracksPlayerMenuSheetTrackFavoriteIcon;

  @NonNull
  public final AppCompatTextView dialogTracksPlayerMenuSheetTrackFavoriteTitle;

  @NonNull
  public final ImageView dialogTracksPlayerMenuSheetTrackIcon;

  @NonNull
  public final RelativeLayout dialogTracksPlayerMenuSheetTrackPlay;

  @NonNull
  public final View dialogTracksPlayerMenuSheetTrackPlayDivider;

  @NonNull
  public final AppCompatImageView dialogTracksPlayerMenuSheetTrackPlayIcon;

  @NonNull
  public final AppCompatTextView dialogTracksPlayerMenuSheetTrackPlayTitle;

  @NonNull
  public final RelativeLayout dialogTracksPlayerMenuSheetTrackRemove;

  @NonNull
  public final View dialogTracksPlayerMenuSheetTrackRemoveDivider;

  @NonNull
  public final RelativeLayout dialogTracksPlayerMenuSheetTrackShare;

  @NonNull
  public final View dialogTracksPlayerMenuSheetTrackShareDivider;

  @NonNull
  public final AppCompatTextView dialogTracksPlayerMenuSheetTrackSubtitle;

  @NonNull
  public final AppCompatTextView dialogTracksPlayerMenuSheetTrackTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores the references it receives; bind has already checked that none of them is null
   * before calling it.
   */
  private DialogTracksMenuSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dialogPlayerCopy, @NonNull RelativeLayout dialogPlayerMenuSheetTrackCopy,
      @NonNull RelativeLayout dialogPlayerMenuSheetTrackEdit,
      @NonNull RelativeLayout dialogPlayerMenuSheetTracklist, @NonNull View dialogPlayerRecycler,
      @NonNull View dialogPlayerTracklist, @NonNull View dialogStationMenuSheetSwipeView,
      @NonNull RelativeLayout dialogTracksPlayerMenuSheetTrackFavorite,
      @NonNull View dialogTracksPlayerMenuSheetTrackFavoriteDivider,
      @NonNull AppCompatImageView dialogTracksPlayerMenuSheetTrackFavoriteIcon,
      @NonNull AppCompatTextView dialogTracksPlayerMenuSheetTrackFavoriteTitle,
      @NonNull ImageView dialogTracksPlayerMenuSheetTrackIcon,
      @NonNull RelativeLayout dialogTracksPlayerMenuSheetTrackPlay,
      @NonNull View dialogTracksPlayerMenuSheetTrackPlayDivider,
      @NonNull AppCompatImageView dialogTracksPlayerMenuSheetTrackPlayIcon,
      @NonNull AppCompatTextView dialogTracksPlayerMenuSheetTrackPlayTitle,
      @NonNull RelativeLayout dialogTracksPlayerMenuSheetTrackRemove,
      @NonNull View dialogTracksPlayerMenuSheetTrackRemoveDivider,
      @NonNull RelativeLayout dialogTracksPlayerMenuSheetTrackShare,
      @NonNull View dialogTracksPlayerMenuSheetTrackShareDivider,
      @NonNull AppCompatTextView dialogTracksPlayerMenuSheetTrackSubtitle,
      @NonNull AppCompatTextView dialogTracksPlayerMenuSheetTrackTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogPlayerCopy = dialogPlayerCopy;
    this.dialogPlayerMenuSheetTrackCopy = dialogPlayerMenuSheetTrackCopy;
    this.dialogPlayerMenuSheetTrackEdit = dialogPlayerMenuSheetTrackEdit;
    this.dialogPlayerMenuSheetTracklist = dialogPlayerMenuSheetTracklist;
    this.dialogPlayerRecycler = dialogPlayerRecycler;
    this.dialogPlayerTracklist = dialogPlayerTracklist;
    this.dialogStationMenuSheetSwipeView = dialogStationMenuSheetSwipeView;
    this.dialogTracksPlayerMenuSheetTrackFavorite = dialogTracksPlayerMenuSheetTrackFavorite;
    this.dialogTracksPlayerMenuSheetTrackFavoriteDivider = dialogTracksPlayerMenuSheetTrackFavoriteDivider;
    this.dialogTracksPlayerMenuSheetTrackFavoriteIcon = dialogTracksPlayerMenuSheetTrackFavoriteIcon;
    this.dialogTracksPlayerMenuSheetTrackFavoriteTitle = dialogTracksPlayerMenuSheetTrackFavoriteTitle;
    this.dialogTracksPlayerMenuSheetTrackIcon = dialogTracksPlayerMenuSheetTrackIcon;
    this.dialogTracksPlayerMenuSheetTrackPlay = dialogTracksPlayerMenuSheetTrackPlay;
    this.dialogTracksPlayerMenuSheetTrackPlayDivider = dialogTracksPlayerMenuSheetTrackPlayDivider;
    this.dialogTracksPlayerMenuSheetTrackPlayIcon = dialogTracksPlayerMenuSheetTrackPlayIcon;
    this.dialogTracksPlayerMenuSheetTrackPlayTitle = dialogTracksPlayerMenuSheetTrackPlayTitle;
    this.dialogTracksPlayerMenuSheetTrackRemove = dialogTracksPlayerMenuSheetTrackRemove;
    this.dialogTracksPlayerMenuSheetTrackRemoveDivider = dialogTracksPlayerMenuSheetTrackRemoveDivider;
    this.dialogTracksPlayerMenuSheetTrackShare = dialogTracksPlayerMenuSheetTrackShare;
    this.dialogTracksPlayerMenuSheetTrackShareDivider = dialogTracksPlayerMenuSheetTrackShareDivider;
    this.dialogTracksPlayerMenuSheetTrackSubtitle = dialogTracksPlayerMenuSheetTrackSubtitle;
    this.dialogTracksPlayerMenuSheetTrackTitle = dialogTracksPlayerMenuSheetTrackTitle;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the same root view that was passed to bind, which is the view a caller places in a
   * dialog or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent to produce layout
   * params from, and nothing is attached. The caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static DialogTracksMenuSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root's layout attributes can become layout
   * params; the inflater is never asked to attach. Attaching is done here with addView instead, so
   * attachToParent true needs a non-null parent, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static DialogTracksMenuSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tracks_menu_sheet, parent, false);
    // The view is added before bind runs, so it stays attached even if bind then throws for a
    // missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's root is the inflated view itself, never the parent, whether or not it
    // was attached.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent ID. Throws ClassCastException if the root
   * is not a ConstraintLayout or if a found view's class does not match its field.
   */
  @NonNull
  public static DialogTracksMenuSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labelled block lets each failed lookup jump straight past it with break to the error
    // code below. Control cannot leave the block normally, because its last statement returns.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, if dialogPlayerMenuSheetTrackEdit is absent, the two earlier lookups succeed and
      // id names that view when control leaves the block.
      id = R.id.dialogPlayerCopy;
      View dialogPlayerCopy = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerCopy == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTrackCopy;
      // The cast happens before the null check, but casting null succeeds in Java, so a missing
      // view still reaches the break.
      RelativeLayout dialogPlayerMenuSheetTrackCopy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackCopy == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTrackEdit;
      RelativeLayout dialogPlayerMenuSheetTrackEdit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTrackEdit == null) {
        break missingId;
      }

      id = R.id.dialogPlayerMenuSheetTracklist;
      RelativeLayout dialogPlayerMenuSheetTracklist = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerMenuSheetTracklist == null) {
        break missingId;
      }

      id = R.id.dialogPlayerRecycler;
      View dialogPlayerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerRecycler == null) {
        break missingId;
      }

      id = R.id.dialogPlayerTracklist;
      View dialogPlayerTracklist = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayerTracklist == null) {
        break missingId;
      }

      id = R.id.dialogStationMenuSheetSwipeView;
      View dialogStationMenuSheetSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationMenuSheetSwipeView == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackFavorite;
      RelativeLayout dialogTracksPlayerMenuSheetTrackFavorite = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackFavorite == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackFavoriteDivider;
      View dialogTracksPlayerMenuSheetTrackFavoriteDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackFavoriteDivider == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackFavoriteIcon;
      AppCompatImageView dialogTracksPlayerMenuSheetTrackFavoriteIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackFavoriteTitle;
      AppCompatTextView dialogTracksPlayerMenuSheetTrackFavoriteTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackFavoriteTitle == null) {
        break missingId;
      }

      // Cast to plain ImageView, unlike the AppCompatImageView icons, so any ImageView subclass
      // with this ID is accepted.
      id = R.id.dialogTracksPlayerMenuSheetTrackIcon;
      ImageView dialogTracksPlayerMenuSheetTrackIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackIcon == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackPlay;
      RelativeLayout dialogTracksPlayerMenuSheetTrackPlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackPlay == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackPlayDivider;
      View dialogTracksPlayerMenuSheetTrackPlayDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackPlayDivider == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackPlayIcon;
      AppCompatImageView dialogTracksPlayerMenuSheetTrackPlayIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackPlayIcon == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackPlayTitle;
      AppCompatTextView dialogTracksPlayerMenuSheetTrackPlayTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackPlayTitle == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackRemove;
      RelativeLayout dialogTracksPlayerMenuSheetTrackRemove = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackRemove == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackRemoveDivider;
      View dialogTracksPlayerMenuSheetTrackRemoveDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackRemoveDivider == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackShare;
      RelativeLayout dialogTracksPlayerMenuSheetTrackShare = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackShare == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackShareDivider;
      View dialogTracksPlayerMenuSheetTrackShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackShareDivider == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackSubtitle;
      AppCompatTextView dialogTracksPlayerMenuSheetTrackSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackTitle;
      AppCompatTextView dialogTracksPlayerMenuSheetTrackTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackTitle == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all twenty-three views are known to be non-null,
      // matching the constructor's @NonNull parameters.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found. A wrong root
      // type therefore surfaces only after all lookups have succeeded.
      return new DialogTracksMenuSheetBinding((ConstraintLayout) rootView, dialogPlayerCopy,
          dialogPlayerMenuSheetTrackCopy, dialogPlayerMenuSheetTrackEdit,
          dialogPlayerMenuSheetTracklist, dialogPlayerRecycler, dialogPlayerTracklist,
          dialogStationMenuSheetSwipeView, dialogTracksPlayerMenuSheetTrackFavorite,
          dialogTracksPlayerMenuSheetTrackFavoriteDivider, dialogTracksPlayerMenuSheetTrackFavoriteIcon,
          dialogTracksPlayerMenuSheetTrackFavoriteTitle, dialogTracksPlayerMenuSheetTrackIcon,
          dialogTracksPlayerMenuSheetTrackPlay, dialogTracksPlayerMenuSheetTrackPlayDivider,
          dialogTracksPlayerMenuSheetTrackPlayIcon, dialogTracksPlayerMenuSheetTrackPlayTitle,
          dialogTracksPlayerMenuSheetTrackRemove, dialogTracksPlayerMenuSheetTrackRemoveDivider,
          dialogTracksPlayerMenuSheetTrackShare, dialogTracksPlayerMenuSheetTrackShareDivider,
          dialogTracksPlayerMenuSheetTrackSubtitle, dialogTracksPlayerMenuSheetTrackTitle,
          recyclerView);
    }
    // Reached only through a break. getResourceName turns the int ID into its full
    // package:type/entry name so the message is readable. This String shares its name with the
    // block label, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is built and thrown explicitly with the resource name in its
    // message, rather than arising from a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
