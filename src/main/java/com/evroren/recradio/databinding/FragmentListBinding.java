/*
 * Wraps the fragment_list layout, whose only bound view is its ConstraintLayout root, exposed both
 * through getRoot and as container. The inflate overloads create the tree and call bind. bind does
 * no child lookups, so it cannot fail on a missing ID; it fails only for a null root or a root of
 * another type.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio2.R;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  private FragmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // There are no lookups here to touch rootView. Without this check, a null root would pass the
    // casts and produce a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root that is not a ConstraintLayout throws ClassCastException
    // here.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new FragmentListBinding((ConstraintLayout) rootView, container);
  }
}
