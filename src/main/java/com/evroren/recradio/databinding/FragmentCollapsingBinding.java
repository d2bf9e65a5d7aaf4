/*
 * Binds the fragment_collapsing layout, including a nested toolbar layout that is wrapped in its
 * own IncludeToolbarBinding. bind finds the app bar, the collapsing toolbar, the included view, a
 * plain view and the pager in that order, and the ConstraintLayout root also serves as the
 * coordinatorLayout field. Both inflate paths funnel into bind, so they yield the same fully
 * populated binding or throw the same missing-ID error.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evroren.recradio.view.NonSwipeableViewPager;
import com.evroren.recradio2.R;

public final class FragmentCollapsingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Same instance as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  /**
   * A nested binding rather than a view; reach the included layout's children through its fields.
   */
  @NonNull
  public final IncludeToolbarBinding include;

  @NonNull
  public final View view;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private FragmentCollapsingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull IncludeToolbarBinding include,
      @NonNull View view, @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.include = include;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollapsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collapsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollapsingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root becomes coordinatorLayout without a lookup. A root of another type throws
      // ClassCastException here, before include, view and view_pager are checked.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.include;
      // The include's root is first found as a plain View, so a missing include is reported
      // through the same missingId path as the other views.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the included layout's own children is handed to IncludeToolbarBinding.bind, with
      // the included root found above as its input.
      IncludeToolbarBinding binding_include = IncludeToolbarBinding.bind(include);

      id = R.id.view;
      // view_ is only a local name; the constructor stores it in the view field.
      View view_ = ViewBindings.findChildViewById(rootView, id);
      if (view_ == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCollapsingBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbar, coordinatorLayout, binding_include, view_, viewPager);
    }
    // id still holds the ID that was being looked up when the block was left, so the message names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
