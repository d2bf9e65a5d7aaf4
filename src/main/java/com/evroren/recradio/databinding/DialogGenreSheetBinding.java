/*
 * Binds the dialog_genre_sheet layout, a LinearLayoutCompat root holding a plain View and two
 * Material ChipGroups, to typed fields. inflate builds the layout detached from parent, optionally
 * adds it, then calls bind. bind requires all three children to be found by ID and throws, naming
 * the first absent one, otherwise.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.evroren.recradio2.R;

public final class DialogGenreSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as View, so bind checks only that a view with this ID exists, not its class.
   */
  @NonNull
  public final View dialogPodcastSheetSwipeView;

  /**
   * genresGroup and tagsGroup are separate ChipGroup instances. A view with either ID that is not
   * a ChipGroup throws ClassCastException in bind.
   */
  @NonNull
  public final ChipGroup genresGroup;

  @NonNull
  public final ChipGroup tagsGroup;

  private DialogGenreSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View dialogPodcastSheetSwipeView, @NonNull ChipGroup genresGroup,
      @NonNull ChipGroup tagsGroup) {
    this.rootView = rootView;
    this.dialogPodcastSheetSwipeView = dialogPodcastSheetSwipeView;
    this.genresGroup = genresGroup;
    this.tagsGroup = tagsGroup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenreSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static DialogGenreSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_genre_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenreSheetBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup, the break skips the constructor, and id still holds that ID for
    // getResourceName to turn into the message.
    missingId:
    {
      id = R.id.dialogPodcastSheetSwipeView;
      View dialogPodcastSheetSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogPodcastSheetSwipeView == null) {
        break missingId;
      }

      id = R.id.genres_group;
      ChipGroup genresGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (genresGroup == null) {
        break missingId;
      }

      id = R.id.tags_group;
      ChipGroup tagsGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (tagsGroup == null) {
        break missingId;
      }

      return new DialogGenreSheetBinding((LinearLayoutCompat) rootView,
          dialogPodcastSheetSwipeView, genresGroup, tagsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
