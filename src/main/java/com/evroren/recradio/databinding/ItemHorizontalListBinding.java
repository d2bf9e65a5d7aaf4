/*
 * Binds the item_horizontal_list layout, whose ConstraintLayout root holds one RecyclerView.
 * inflate builds the views and calls bind. bind looks up the list by id and returns the binding,
 * or throws if the list is missing.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ItemHorizontalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewHorizontal;

  private ItemHorizontalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewHorizontal) {
    this.rootView = rootView;
    this.recyclerViewHorizontal = recyclerViewHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the returned view is the layout's root, not parent.
    View root = inflater.inflate(R.layout.item_horizontal_list, parent, false);
    // Attaching calls addView on parent directly, so parent must not be null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view_horizontal;
      // The found view must be a RecyclerView; another class under this id throws
      // ClassCastException.
      RecyclerView recyclerViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHorizontal == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast fails.
      return new ItemHorizontalListBinding((ConstraintLayout) rootView, recyclerViewHorizontal);
    }
    // recycler_view_horizontal is the only id checked, so the message names it whenever bind
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
