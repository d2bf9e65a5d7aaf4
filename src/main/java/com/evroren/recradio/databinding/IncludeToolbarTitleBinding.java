/*
 * Gives typed access to the two AppCompatTextView titles, collapsing_title and
 * collapsing_title_small, of the include_toolbar_title layout. inflate adds the layout's views
 * into the required parent and binds against it, while bind alone can wrap an existing container.
 * Either way, both titles must be found or a NullPointerException naming the missing id is thrown.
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

public final class IncludeToolbarTitleBinding implements ViewBinding {
  /**
   * The container the titles were found in, typed as View since after inflate it is the caller's
   * parent, not part of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView collapsingTitle;

  @NonNull
  public final AppCompatTextView collapsingTitleSmall;

  private IncludeToolbarTitleBinding(@NonNull View rootView,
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
  public static IncludeToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast here, before inflation, because the views are added into it and it
    // becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_toolbar_title, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeToolbarTitleBinding bind(@NonNull View rootView) {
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

      return new IncludeToolbarTitleBinding(rootView, collapsingTitle, collapsingTitleSmall);
    }
    // Example: if collapsing_title is found but collapsing_title_small is not, id holds
    // R.id.collapsing_title_small and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
