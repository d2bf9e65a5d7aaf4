/*
 * Binds the item_whitespace layout: a FrameLayout root with one child View found by the whitespace
 * id. inflate creates the tree, and bind looks up that single child. It returns the binding or
 * throws a NullPointerException carrying the id's resource name.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ItemWhitespaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View whitespace;

  private ItemWhitespaceBinding(@NonNull FrameLayout rootView, @NonNull View whitespace) {
    this.rootView = rootView;
    this.whitespace = whitespace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhitespaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhitespaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the inflater returns the FrameLayout itself, which is what bind casts;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_whitespace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhitespaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.whitespace;
      // Typed as a plain View, so any kind of view carrying this id satisfies the lookup.
      View whitespace = ViewBindings.findChildViewById(rootView, id);
      if (whitespace == null) {
        break missingId;
      }

      // The cast happens after the lookup; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ItemWhitespaceBinding((FrameLayout) rootView, whitespace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
