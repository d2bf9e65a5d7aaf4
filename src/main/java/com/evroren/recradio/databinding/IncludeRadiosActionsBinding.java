/*
 * Binds the include_radios_actions layout, a ConstraintLayout root containing chatIcon,
 * searchIcon, searchIcon2 and the radiosActionsSortDone text view. Both inflate paths produce the
 * layout root and pass it to bind. bind looks up the four children in sequence and either builds
 * the holder or throws naming the first missing id.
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

public final class IncludeRadiosActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final AppCompatTextView radiosActionsSortDone;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView searchIcon2;

  private IncludeRadiosActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatIcon, @NonNull AppCompatTextView radiosActionsSortDone,
      @NonNull ImageView searchIcon, @NonNull ImageView searchIcon2) {
    this.rootView = rootView;
    this.chatIcon = chatIcon;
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
  public static IncludeRadiosActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree with no parent layout params; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRadiosActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the new view detached so this returns the layout root, and attaches it only when
    // attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.include_radios_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRadiosActionsBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Order is chat_icon, radiosActionsSortDone, search_icon, search_icon2. The
    // radiosActionsSortDone, search_icon and search_icon2 constants are the same R.id fields that
    // IncludeSearchActionsBinding looks up.
    missingId: {
      id = R.id.chat_icon;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new IncludeRadiosActionsBinding((ConstraintLayout) rootView, chatIcon,
          radiosActionsSortDone, searchIcon, searchIcon2);
    }
    // id is whichever of the four was being searched when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
