/*
 * Binds the dialog_player_clock_sheet layout, whose root is a NestedScrollView holding a
 * FrameLayout and a plain View, to typed fields. inflate creates the layout detached, optionally
 * attaches it, and passes it to bind. bind finds the two children by ID and reuses the root for
 * mainLayout.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class DialogPlayerClockSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View dialogStationMenuSheetSwipeView;

  /**
   * Same object as rootView, since bind assigns both from the one root.
   */
  @NonNull
  public final NestedScrollView mainLayout;

  private DialogPlayerClockSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout content, @NonNull View dialogStationMenuSheetSwipeView,
      @NonNull NestedScrollView mainLayout) {
    this.rootView = rootView;
    this.content = content;
    this.dialogStationMenuSheetSwipeView = dialogStationMenuSheetSwipeView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerClockSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerClockSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the NestedScrollView itself, not parent.
    View root = inflater.inflate(R.layout.dialog_player_clock_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerClockSheetBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups can fail here, and id keeps whichever was last tried. A missing
    // dialogStationMenuSheetSwipeView is therefore reported by its own name even when content was
    // found.
    missingId:
    {
      id = R.id.content;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialogStationMenuSheetSwipeView;
      View dialogStationMenuSheetSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogStationMenuSheetSwipeView == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because the root is not among the children searched. A
      // root of another class throws ClassCastException.
      NestedScrollView mainLayout = (NestedScrollView) rootView;

      return new DialogPlayerClockSheetBinding((NestedScrollView) rootView, content,
          dialogStationMenuSheetSwipeView, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
