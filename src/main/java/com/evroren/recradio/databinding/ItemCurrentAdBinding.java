/*
 * Gives typed access to the item_current_ad layout: a ConstraintLayout root, which is also
 * itemCurrentTrackAd, and two ScrollingTextViews for the ad title and description. inflate makes
 * the layout detached, optionally adds it to a parent and binds the root. bind looks up the two
 * text views by id and throws a NullPointerException naming the first missing one.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio.view.ScrollingTextView;
import com.evroren.recradio2.R;

public final class ItemCurrentAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollingTextView adDescription;

  @NonNull
  public final ScrollingTextView adTitle;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout itemCurrentTrackAd;

  private ItemCurrentAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollingTextView adDescription, @NonNull ScrollingTextView adTitle,
      @NonNull ConstraintLayout itemCurrentTrackAd) {
    this.rootView = rootView;
    this.adDescription = adDescription;
    this.adTitle = adTitle;
    this.itemCurrentTrackAd = itemCurrentTrackAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding; the caller adds getRoot to a container when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_current_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentAdBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.adDescription;
      ScrollingTextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.adTitle;
      ScrollingTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // The root is used directly rather than found by id; this cast and the one below both
      // require a ConstraintLayout root and run only after both text views are found.
      ConstraintLayout itemCurrentTrackAd = (ConstraintLayout) rootView;

      return new ItemCurrentAdBinding((ConstraintLayout) rootView, adDescription, adTitle,
          itemCurrentTrackAd);
    }
    // Example: if adDescription is missing, id is R.id.adDescription, adTitle is never searched,
    // and the message names adDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
