/*
 * Holds typed references to the views of the dialog_podcast_sheet layout, whose root is a
 * ConstraintLayout. The inflate overloads create the views and pass the root to bind. bind
 * resolves every required child by id in order and builds the binding only if all of them exist;
 * otherwise it throws, naming the first missing id. The finished object is read-only: its fields
 * never change after construction.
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

public final class DialogPodcastSheetBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout dialogPodcastSheetPodcastFavorite;

  @NonNull
  public final AppCompatImageView dialogPodcastSheetPodcastFavoriteIcon;

  @NonNull
  public final AppCompatTextView dialogPodcastSheetPodcastFavoriteTitle;

  @NonNull
  public final ImageView dialogPodcastSheetPodcastIcon;

  @NonNull
  public final AppCompatTextView dialogPodcastSheetPodcastName;

  @NonNull
  public final RelativeLayout dialogPodcastSheetPodcastShare;

  /**
   * Typed only as View, so callers get View methods unless they cast it.
   */
  @NonNull
  public final View dialogPodcastSheetSwipeView;

  private DialogPodcastSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout dialogPodcastSheetPodcastFavorite,
      @NonNull AppCompatImageView dialogPodcastSheetPodcastFavoriteIcon,
      @NonNull AppCompatTextView dialogPodcastSheetPodcastFavoriteTitle,
      @NonNull ImageView dialogPodcastSheetPodcastIcon,
      @NonNull AppCompatTextView dialogPodcastSheetPodcastName,
      @NonNull RelativeLayout dialogPodcastSheetPodcastShare, @NonNull View dialogPodcastSheetSwipeView) {
    this.rootView = rootView;
    this.dialogPodcastSheetPodcastFavorite = dialogPodcastSheetPodcastFavorite;
    this.dialogPodcastSheetPodcastFavoriteIcon = dialogPodcastSheetPodcastFavoriteIcon;
    this.dialogPodcastSheetPodcastFavoriteTitle = dialogPodcastSheetPodcastFavoriteTitle;
    this.dialogPodcastSheetPodcastIcon = dialogPodcastSheetPodcastIcon;
    this.dialogPodcastSheetPodcastName = dialogPodcastSheetPodcastName;
    this.dialogPodcastSheetPodcastShare = dialogPodcastSheetPodcastShare;
    this.dialogPodcastSheetSwipeView = dialogPodcastSheetSwipeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPodcastSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPodcastSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the sheet's root; when attaching
    // is requested the root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_podcast_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPodcastSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried, so the code after the
    // block knows which view was missing; the first failure in this order ends the search.
    missingId: {
      id = R.id.dialogPodcastSheetPodcastFavorite;
      RelativeLayout dialogPodcastSheetPodcastFavorite = ViewBindings.findChildViewById(rootView, id);
      if (dialogPodcastSheetPodcastFavorite == null) {
        break missingId;
      }

      id = R.id.dialogPodcastSheetPodcastFavoriteIcon;
      AppCompatImageView dialogPodcastSheetPodcastFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogPodcastSheetPodcastFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.dialogPodcastSheetPodcastFavoriteTitle;
      AppCompatTextView dialogPodcastSheetPodcastFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPodcastSheetPodcastFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.dialogPodcastSheetPodcastIcon;
      ImageView dialogPodcastSheetPodcastIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogPodcastSheetPodcastIcon == null) {
        break missingId;
      }

      id = R.id.dialogPodcastSheetPodcastName;
      AppCompatTextView dialogPodcastSheetPodcastName = ViewBindings.findChildViewById(rootView, id);
      if (dialogPodcastSheetPodcastName == null) {
        break missingId;
      }

      id = R.id.dialogPodcastSheetPodcastShare;
      RelativeLayout dialogPodcastSheetPodcastShare = ViewBindings.findChildViewById(rootView, id);
      if (dialogPodcastSheetPodcastShare == null) {
        break missingId;
      }

      id = R.id.dialogPodcastSheetSwipeView;
      View dialogPodcastSheetSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogPodcastSheetSwipeView == null) {
        break missingId;
      }

      // Cast of the root assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new DialogPodcastSheetBinding((ConstraintLayout) rootView,
          dialogPodcastSheetPodcastFavorite, dialogPodcastSheetPodcastFavoriteIcon,
          dialogPodcastSheetPodcastFavoriteTitle, dialogPodcastSheetPodcastIcon,
          dialogPodcastSheetPodcastName, dialogPodcastSheetPodcastShare,
          dialogPodcastSheetSwipeView);
    }
    // For example, if only the share row is missing, id is R.id.dialogPodcastSheetPodcastShare and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
