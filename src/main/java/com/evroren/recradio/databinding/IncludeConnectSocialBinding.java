/*
 * Binds the include_connect_social layout, a LinearLayout root holding two button-and-container
 * pairs (connectFb with connectFbContainer, connectVk with connectVkContainer) plus the
 * connectedFb and connectedVk layouts. Both inflate paths end in bind, which looks up all six
 * children in a fixed order. bind stops at the first child it cannot find and reports that child
 * by name. Callers reach the views through the public final fields and the root through getRoot.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class IncludeConnectSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton connectFb;

  @NonNull
  public final LinearLayout connectFbContainer;

  @NonNull
  public final AppCompatButton connectVk;

  @NonNull
  public final LinearLayout connectVkContainer;

  @NonNull
  public final LinearLayout connectedFb;

  @NonNull
  public final LinearLayout connectedVk;

  private IncludeConnectSocialBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton connectFb, @NonNull LinearLayout connectFbContainer,
      @NonNull AppCompatButton connectVk, @NonNull LinearLayout connectVkContainer,
      @NonNull LinearLayout connectedFb, @NonNull LinearLayout connectedVk) {
    this.rootView = rootView;
    this.connectFb = connectFb;
    this.connectFbContainer = connectFbContainer;
    this.connectVk = connectVk;
    this.connectVkContainer = connectVkContainer;
    this.connectedFb = connectedFb;
    this.connectedVk = connectedVk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeConnectSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeConnectSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root itself rather than
    // parent. Attachment happens separately and only when attachToParent is true. That path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.include_connect_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeConnectSocialBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups run in the order connect_fb, connect_fb_container, connect_vk, connect_vk_container,
    // connected_fb, connected_vk. If both connect_fb and connected_vk are absent, the message
    // names only connect_fb, because the block exits at the first failure.
    missingId: {
      id = R.id.connect_fb;
      AppCompatButton connectFb = ViewBindings.findChildViewById(rootView, id);
      if (connectFb == null) {
        break missingId;
      }

      id = R.id.connect_fb_container;
      LinearLayout connectFbContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectFbContainer == null) {
        break missingId;
      }

      id = R.id.connect_vk;
      AppCompatButton connectVk = ViewBindings.findChildViewById(rootView, id);
      if (connectVk == null) {
        break missingId;
      }

      id = R.id.connect_vk_container;
      LinearLayout connectVkContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectVkContainer == null) {
        break missingId;
      }

      id = R.id.connected_fb;
      LinearLayout connectedFb = ViewBindings.findChildViewById(rootView, id);
      if (connectedFb == null) {
        break missingId;
      }

      id = R.id.connected_vk;
      LinearLayout connectedVk = ViewBindings.findChildViewById(rootView, id);
      if (connectedVk == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout, even when all
      // six children were found.
      return new IncludeConnectSocialBinding((LinearLayout) rootView, connectFb,
          connectFbContainer, connectVk, connectVkContainer, connectedFb, connectedVk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any caller catching this exception sees the full resource name of the missing view, not just
    // its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
