/*
 * Binds the include_search_actions layout, a ConstraintLayout root with the radiosActionsSortDone
 * text view and the searchIcon and searchIcon2 images. It looks up the same three id constants as
 * IncludeRadiosActionsBinding but has no chatIcon. Both inflate overloads pass the new root to
 * bind, which builds the holder only when all three children resolve.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class IncludeSearchActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView radiosActionsSortDone;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView searchIcon2;

  private IncludeSearchActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView radiosActionsSortDone, @NonNull ImageView searchIcon,
      @NonNull ImageView searchIcon2) {
    this.rootView = rootView;
    this.radiosActionsSortDone = radiosActionsSortDone;
    this.searchIcon = searchIcon;
    this.searchIcon2 = searchIcon2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root. It is added to parent only if
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_search_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchActionsBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Order is radiosActionsSortDone, search_icon, search_icon2. If search_icon is absent,
    // search_icon2 is never searched and the message names search_icon.
    missingId: {
      id = R.id.radiosActionsSortDone;
      AppCompatTextView radiosActionsSortDone = ViewBindings.findChildViewById(rootView, id);
      if (radiosActionsSortDone == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_icon2;
      ImageView searchIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon2 == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a ConstraintLayout.
      return new IncludeSearchActionsBinding((ConstraintLayout) rootView, radiosActionsSortDone,
          searchIcon, searchIcon2);
    }
    // The failing id is resolved to its full resource name so the message identifies the view by
    // name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
