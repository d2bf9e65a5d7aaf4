/*
 * Binds the views of the dialog_tracks_player_info_sheet layout, whose root is a NestedScrollView,
 * to typed final fields. inflate builds the tree and passes its root to bind. bind finds all six
 * required children by ID, casts them and constructs the instance. If any child is missing, bind
 * ends in a NullPointerException naming that ID.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

/**
 * Instances are created only after bind has found all six children, so no field is ever null.
 */
public final class DialogTracksPlayerInfoSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The View-typed fields are only checked for presence and are never cast.
   */
  @NonNull
  public final View dialogStationInfoSheetSwipeView;

  @NonNull
  public final ImageView dialogTracksPlayerInfoSheetTrackIcon;

  @NonNull
  public final AppCompatTextView dialogTracksPlayerInfoSheetTrackInfo;

  @NonNull
  public final AppCompatTextView dialogTracksPlayerInfoSheetTrackSubtitle;

  @NonNull
  public final AppCompatTextView dialogTracksPlayerInfoSheetTrackTitle;

  /**
   * The same R.id constant is also looked up by the menu sheet binding. Each binding searches only
   * under its own root, so sharing the ID across two layouts does not clash.
   */
  @NonNull
  public final View dialogTracksPlayerMenuSheetTrackPlayDivider;

  private DialogTracksPlayerInfoSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull View dialogStationInfoSheetSwipeView,
      @NonNull ImageView dialogTracksPlayerInfoSheetTrackIcon,
      @NonNull AppCompatTextView dialogTracksPlayerInfoSheetTrackInfo,
      @NonNull AppCompatTextView dialogTracksPlayerInfoSheetTrackSubtitle,
      @NonNull AppCompatTextView dialogTracksPlayerInfoSheetTrackTitle,
      @NonNull View dialogTracksPlayerMenuSheetTrackPlayDivider) {
    this.rootView = rootView;
    this.dialogStationInfoSheetSwipeView = dialogStationInfoSheetSwipeView;
    this.dialogTracksPlayerInfoSheetTrackIcon = dialogTracksPlayerInfoSheetTrackIcon;
    this.dialogTracksPlayerInfoSheetTrackInfo = dialogTracksPlayerInfoSheetTrackInfo;
    this.dialogTracksPlayerInfoSheetTrackSubtitle = dialogTracksPlayerInfoSheetTrackSubtitle;
    this.dialogTracksPlayerInfoSheetTrackTitle = dialogTracksPlayerInfoSheetTrackTitle;
    this.dialogTracksPlayerMenuSheetTrackPlayDivider = dialogTracksPlayerMenuSheetTrackPlayDivider;
  }

  /**
   * Typed NestedScrollView because bind casts the root to that type; any other root fails there
   * with ClassCastException.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTracksPlayerInfoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; addView does it instead. attachToParent true therefore
   * needs a non-null parent.
   */
  @NonNull
  public static DialogTracksPlayerInfoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tracks_player_info_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTracksPlayerInfoSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // id tracks the lookup in progress, so a break leaves it holding the missing view's ID. For
    // example, it holds R.id.dialogTracksPlayerInfoSheetTrackInfo if that text view is absent.
    missingId: {
      id = R.id.dialogStationInfoSheetSwipeView;
      View dialogStationInfoSheetSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationInfoSheetSwipeView == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerInfoSheetTrackIcon;
      ImageView dialogTracksPlayerInfoSheetTrackIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerInfoSheetTrackIcon == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerInfoSheetTrackInfo;
      AppCompatTextView dialogTracksPlayerInfoSheetTrackInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerInfoSheetTrackInfo == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerInfoSheetTrackSubtitle;
      AppCompatTextView dialogTracksPlayerInfoSheetTrackSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerInfoSheetTrackSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerInfoSheetTrackTitle;
      AppCompatTextView dialogTracksPlayerInfoSheetTrackTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerInfoSheetTrackTitle == null) {
        break missingId;
      }

      id = R.id.dialogTracksPlayerMenuSheetTrackPlayDivider;
      View dialogTracksPlayerMenuSheetTrackPlayDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogTracksPlayerMenuSheetTrackPlayDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new DialogTracksPlayerInfoSheetBinding((NestedScrollView) rootView,
          dialogStationInfoSheetSwipeView, dialogTracksPlayerInfoSheetTrackIcon,
          dialogTracksPlayerInfoSheetTrackInfo, dialogTracksPlayerInfoSheetTrackSubtitle,
          dialogTracksPlayerInfoSheetTrackTitle, dialogTracksPlayerMenuSheetTrackPlayDivider);
    }
    // Turns the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
