/*
 * Binds the item_big_title layout: a LinearLayout root that also serves as the title container, a
 * title TextView and a toolbar_shadow view. inflate creates it detached, optionally attaches it,
 * and calls bind. bind checks the two ids in order and fails on the first one missing.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ItemBigTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * The same object as rootView; bind reuses the cast root instead of looking it up.
   */
  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final View toolbarShadow;

  private ItemBigTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull LinearLayout titleContainer, @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.title = title;
    this.titleContainer = titleContainer;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_big_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Taken from the root without an id, so if title is missing the block exits before this cast
      // and a wrong root type is not reported.
      LinearLayout titleContainer = (LinearLayout) rootView;

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      return new ItemBigTitleBinding((LinearLayout) rootView, title, titleContainer, toolbarShadow);
    }
    // Example: with title present and toolbar_shadow absent, id is R.id.toolbar_shadow and its
    // resource name ends the message; a missing title instead leaves id at R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
