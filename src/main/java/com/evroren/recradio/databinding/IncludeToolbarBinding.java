/*
 * Binds the views of the include_toolbar layout: a back ImageView, a HeaderInterceptRelativeLayout
 * header, a TabLayout, a FrameLayout for actions and a RelativeLayout container. inflate adds the
 * layout's views directly into the caller's parent and then binds against that parent, so the
 * parent becomes the binding root. bind also works on any view that already holds these children.
 * It searches them in a fixed order and throws on the first one missing.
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

public final class IncludeToolbarBinding implements ViewBinding {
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

  private IncludeToolbarBinding(@NonNull View rootView, @NonNull ImageView headerBack,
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
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected despite the annotation, since the views have to be added into it
    // and it is then used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views are in the hierarchy before bind
    // runs; calling this again on the same parent adds a second set of views.
    inflater.inflate(R.layout.include_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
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

      // No cast: rootView is stored as given, so any view type can serve as root once all five
      // children are found beneath it.
      return new IncludeToolbarBinding(rootView, headerBack, headerContainer, tabLayout,
          topActionsContainer, topContainer);
    }
    // Example: if header_back, header_container and tab_layout are found but top_actions_container
    // is not, id holds R.id.top_actions_container, top_container is never searched, and that id's
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
