/*
 * Binds the podcasts screen layout to typed view references, so callers reach its views through
 * fields instead of looking them up by ID. Both inflate overloads load R.layout.fragment_podcasts
 * and pass the root to bind. bind finds each required child by ID in a fixed order and either
 * builds the binding or throws, naming the first ID it could not find. The root view is cast to
 * CoordinatorLayout and is exposed both through getRoot and the coordinatorLayout field. All
 * fields are final and set once in the private constructor, so a binding never changes after it is
 * built.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evroren.recradio.view.HeaderInterceptRelativeLayout;
import com.evroren.recradio2.R;

/**
 * Implements ViewBinding so code that takes any binding can call getRoot and receive the layout's
 * top-level view.
 */
public final class FragmentPodcastsBinding implements ViewBinding {
  /**
   * Holds the same object as coordinatorLayout, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageButton changeOrderButton;

  @NonNull
  public final ConstraintLayout collapsedView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This view is not found by ID: it is the root itself, so it is the same reference that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView counter;

  @NonNull
  public final CardView counterContainer;

  @NonNull
  public final CardView counterContainerExpanded;

  @NonNull
  public final TextView counterExpanded;

  @NonNull
  public final AppCompatButton favoritesButton;

  @NonNull
  public final LinearLayoutCompat filters;

  @NonNull
  public final RelativeLayout headerBackContainer;

  /**
   * Uses the app's own RelativeLayout subclass, so the header_container element in the layout must
   * be that class, or the typed lookup in bind fails with a cast error.
   */
  @NonNull
  public final HeaderInterceptRelativeLayout headerContainer;

  @NonNull
  public final ImageView headerDone;

  @NonNull
  public final ImageView headerSearch;

  @NonNull
  public final ConstraintLayout hideContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView smallTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private FragmentPodcastsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatImageButton changeOrderButton, @NonNull ConstraintLayout collapsedView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView counter,
      @NonNull CardView counterContainer, @NonNull CardView counterContainerExpanded,
      @NonNull TextView counterExpanded, @NonNull AppCompatButton favoritesButton,
      @NonNull LinearLayoutCompat filters, @NonNull RelativeLayout headerBackContainer,
      @NonNull HeaderInterceptRelativeLayout headerContainer, @NonNull ImageView headerDone,
      @NonNull ImageView headerSearch, @NonNull ConstraintLayout hideContainer,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView smallTitle,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.changeOrderButton = changeOrderButton;
    this.collapsedView = collapsedView;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.counter = counter;
    this.counterContainer = counterContainer;
    this.counterContainerExpanded = counterContainerExpanded;
    this.counterExpanded = counterExpanded;
    this.favoritesButton = favoritesButton;
    this.filters = filters;
    this.headerBackContainer = headerBackContainer;
    this.headerContainer = headerContainer;
    this.headerDone = headerDone;
    this.headerSearch = headerSearch;
    this.hideContainer = hideContainer;
    this.recyclerView = recyclerView;
    this.smallTitle = smallTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build LayoutParams, so the root's
    // layout_* attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent is used only to build layout params and
    // the returned view is the layout's own root; with true the inflater would return the parent,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_podcasts, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastsBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup being tried, so after a break the error below names the view that
    // was missing.
    int id;
    // A labeled block: any failed lookup breaks out to the throw after the block, and the only
    // normal exit is the return at its end.
    missingId: {
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when no descendant has the ID.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.change_order_button;
      AppCompatImageButton changeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (changeOrderButton == null) {
        break missingId;
      }

      id = R.id.collapsed_view;
      ConstraintLayout collapsedView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type raises ClassCastException here,
      // after appbar through collapsing_toolbar have already been found, instead of the missing-ID
      // error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counter_container;
      CardView counterContainer = ViewBindings.findChildViewById(rootView, id);
      if (counterContainer == null) {
        break missingId;
      }

      id = R.id.counter_container_expanded;
      CardView counterContainerExpanded = ViewBindings.findChildViewById(rootView, id);
      if (counterContainerExpanded == null) {
        break missingId;
      }

      id = R.id.counter_expanded;
      TextView counterExpanded = ViewBindings.findChildViewById(rootView, id);
      if (counterExpanded == null) {
        break missingId;
      }

      id = R.id.favorites_button;
      AppCompatButton favoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (favoritesButton == null) {
        break missingId;
      }

      id = R.id.filters;
      LinearLayoutCompat filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.header_back_container;
      RelativeLayout headerBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerBackContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      HeaderInterceptRelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_done;
      ImageView headerDone = ViewBindings.findChildViewById(rootView, id);
      if (headerDone == null) {
        break missingId;
      }

      id = R.id.header_search;
      ImageView headerSearch = ViewBindings.findChildViewById(rootView, id);
      if (headerSearch == null) {
        break missingId;
      }

      id = R.id.hide_container;
      ConstraintLayout hideContainer = ViewBindings.findChildViewById(rootView, id);
      if (hideContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.small_title;
      AppCompatTextView smallTitle = ViewBindings.findChildViewById(rootView, id);
      if (smallTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups succeeded, so every @NonNull field receives a
      // real view.
      return new FragmentPodcastsBinding((CoordinatorLayout) rootView, appbar, changeOrderButton,
          collapsedView, collapsingToolbar, coordinatorLayout, counter, counterContainer,
          counterContainerExpanded, counterExpanded, favoritesButton, filters, headerBackContainer,
          headerContainer, headerDone, headerSearch, hideContainer, recyclerView, smallTitle, title,
          toolbar);
    }
    // Converts the numeric ID into its full resource name in package:type/entry form, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a view that is absent from the layout, so callers see the same
    // exception type whichever view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
