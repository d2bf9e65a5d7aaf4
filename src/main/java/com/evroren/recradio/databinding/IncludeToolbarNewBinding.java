/*
 * Collects the views of the include_toolbar_new layout into final fields: a back ImageView, a
 * HeaderInterceptRelativeLayout header, a TabLayout, an actions FrameLayout and a RelativeLayout
 * top container. inflate puts the layout's views into the given parent and binds to that parent,
 * so the parent is what getRoot returns. bind can be called directly on a view that already
 * contains the five children. It throws a NullPointerException naming the first id it cannot find.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;
import com.evroren.recradio2.R;

public final class IncludeToolbarNewBinding implements ViewBinding {
  /**
   * Holds the container passed to bind, which after inflate is the caller's parent rather than a
   * view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final HeaderInterceptRelativeLayout headerContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout topActionsContainer;

  @NonNull
  public final RelativeLayout topContainer;

  private IncludeToolbarNewBinding(@NonNull View rootView, @NonNull ImageView headerBack,
      @NonNull HeaderInterceptRelativeLayout headerContainer, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout topActionsContainer, @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerContainer = headerContainer;
    this.tabLayout = tabLayout;
    this.topActionsContainer = topActionsContainer;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime as well as annotated: without a parent there is nowhere to add the views
    // and nothing to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root immediately, and bind then searches all
    // of parent's children, not only the ones just added.
    inflater.inflate(R.layout.include_toolbar_new, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeToolbarNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.header_back;
      ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_container;
      HeaderInterceptRelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_actions_container;
      FrameLayout topActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topActionsContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View can be the root provided each of the five ids
      // resolves beneath it.
      return new IncludeToolbarNewBinding(rootView, headerBack, headerContainer, tabLayout,
          topActionsContainer, topContainer);
    }
    // Example: with header_back present but header_container absent, id is R.id.header_container
    // when the block is left, tab_layout and the later ids are skipped, and the message ends with
    // header_container's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
