/*
 * Wraps the collapsing_title and collapsing_title_small AppCompatTextViews of the
 * include_toolbar_title_new layout. inflate attaches the layout's views to a required parent and
 * binds to that parent. bind can also be used directly on a container that already holds both
 * titles, and throws a NullPointerException naming the first one it cannot find.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class IncludeToolbarTitleNewBinding implements ViewBinding {
  /**
   * Refers to the caller's container, since inflate binds to the parent it inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView collapsingTitle;

  @NonNull
  public final AppCompatTextView collapsingTitleSmall;

  private IncludeToolbarTitleNewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView collapsingTitle, @NonNull AppCompatTextView collapsingTitleSmall) {
    this.rootView = rootView;
    this.collapsingTitle = collapsingTitle;
    this.collapsingTitleSmall = collapsingTitleSmall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarTitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches right away, so when bind runs it searches every child of parent, including any that
    // were there before.
    inflater.inflate(R.layout.include_toolbar_title_new, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeToolbarTitleNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.collapsing_title;
      AppCompatTextView collapsingTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsingTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_title_small;
      AppCompatTextView collapsingTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (collapsingTitleSmall == null) {
        break missingId;
      }

      return new IncludeToolbarTitleNewBinding(rootView, collapsingTitle, collapsingTitleSmall);
    }
    // Example: if collapsing_title itself is missing, id is R.id.collapsing_title, the small title
    // is never searched, and the message names collapsing_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
