/*
 * Gives typed access to the item_current_container layout. inflate builds the views and hands the
 * root to bind. bind finds the two child layouts by id, wraps each in its own binding class, and
 * stores them with the root. The root is also exposed as currentTrackContainer, so the layout's
 * top view must be a ConstraintLayout. If a required child is missing, bind throws rather than
 * returning a partly filled object.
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

import com.evroren.recradio2.R;

public final class ItemCurrentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding over the ad child found under the root, giving typed access to that child's own views.
   */
  @NonNull
  public final ItemCurrentAdBinding currentTrackAdsContainer;

  @NonNull
  public final ConstraintLayout currentTrackContainer;

  @NonNull
  public final ItemCurrentTrackBinding currentTrackItemContainer;

  private ItemCurrentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCurrentAdBinding currentTrackAdsContainer,
      @NonNull ConstraintLayout currentTrackContainer,
      @NonNull ItemCurrentTrackBinding currentTrackItemContainer) {
    this.rootView = rootView;
    this.currentTrackAdsContainer = currentTrackAdsContainer;
    this.currentTrackContainer = currentTrackContainer;
    this.currentTrackItemContainer = currentTrackItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params for that
    // parent while still returning the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.item_current_container, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.currentTrackAdsContainer;
      View currentTrackAdsContainer;
      currentTrackAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentTrackAdsContainer == null) {
        break missingId;
      }
      ItemCurrentAdBinding binding_currentTrackAdsContainer = ItemCurrentAdBinding.bind(currentTrackAdsContainer);

      // The root is reused as this field; the cast throws ClassCastException if the layout's top
      // view is not a ConstraintLayout.
      ConstraintLayout currentTrackContainer = (ConstraintLayout) rootView;

      id = R.id.currentTrackItemContainer;
      View currentTrackItemContainer;
      currentTrackItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentTrackItemContainer == null) {
        break missingId;
      }
      // ItemCurrentTrackBinding.bind checks its own eight required views and throws its own
      // missing-view error if any is absent, so the message below does not cover those views.
      ItemCurrentTrackBinding binding_currentTrackItemContainer = ItemCurrentTrackBinding.bind(currentTrackItemContainer);

      return new ItemCurrentContainerBinding((ConstraintLayout) rootView, binding_currentTrackAdsContainer,
          currentTrackContainer, binding_currentTrackItemContainer);
    }
    // Each id is assigned before its lookup, so id names the view that failed; e.g. with only the
    // track child missing, the message names currentTrackItemContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
