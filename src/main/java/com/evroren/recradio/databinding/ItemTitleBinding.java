/*
 * Binds the item_title layout: a LinearLayout root holding an ImageView named foward and a title
 * TextView. bind searches for those two children by id and throws a NullPointerException naming
 * the first one missing. titleContainer is the root itself, so getRoot and titleContainer return
 * the same LinearLayout.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView foward;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  private ItemTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView foward,
      @NonNull TextView title, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.foward = foward;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment happens below, so bind gets the item's own
    // root.
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, leaving its id for the error message after the block. If
    // foward is missing, title is never searched.
    missingId: {
      id = R.id.foward;
      ImageView foward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (foward == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No lookup is needed for the container: the root itself serves as titleContainer, so it
      // cannot be reported missing.
      LinearLayout titleContainer = (LinearLayout) rootView;

      return new ItemTitleBinding((LinearLayout) rootView, foward, title, titleContainer);
    }
    // Produces a name like package:id/foward for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
