/*
 * Binds the custom_toast_laoyout layout, a LinearLayout root holding an ImageView and a TextView,
 * to typed fields. Both inflate overloads inflate the layout detached, optionally add it to the
 * parent, and hand the root to bind. bind looks up each child by ID and throws if one is absent.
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

public final class CustomToastLaoyoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDone;

  /**
   * Holds the same LinearLayout instance as rootView, since bind assigns both from the one root
   * view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvMessage;

  private CustomToastLaoyoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDone,
      @NonNull LinearLayout root, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivDone = ivDone;
    this.root = root;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastLaoyoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastLaoyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.custom_toast_laoyout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastLaoyoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump to the error path, and id keeps the ID last tried. For
    // example, if iv_done is found but tv_message is not, the message names tv_message.
    missingId:
    {
      id = R.id.iv_done;
      ImageView ivDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new CustomToastLaoyoutBinding((LinearLayout) rootView, ivDone, root, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
