/*
 * Binds the include_form_city_select layout: an EditText named city, the cityArrowFoward image and
 * the cityClick frame, all under a LinearLayout root. The inflate overloads create the tree and
 * hand its root to bind. bind checks the three ids in sequence and builds the holder only when all
 * are found; otherwise it throws naming the first missing one.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class IncludeFormCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText city;

  @NonNull
  public final ImageView cityArrowFoward;

  @NonNull
  public final FrameLayout cityClick;

  private IncludeFormCitySelectBinding(@NonNull LinearLayout rootView, @NonNull EditText city,
      @NonNull ImageView cityArrowFoward, @NonNull FrameLayout cityClick) {
    this.rootView = rootView;
    this.city = city;
    this.cityArrowFoward = cityArrowFoward;
    this.cityClick = cityClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFormCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is built without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given; parent only supplies layout
    // params. The view is then added only if attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.include_form_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFormCitySelectBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Order is city, city_arrow_foward, city_click. For example, if only city_click is absent, the
    // first two lookups succeed and the thrown message names city_click.
    missingId: {
      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_arrow_foward;
      ImageView cityArrowFoward = ViewBindings.findChildViewById(rootView, id);
      if (cityArrowFoward == null) {
        break missingId;
      }

      id = R.id.city_click;
      FrameLayout cityClick = ViewBindings.findChildViewById(rootView, id);
      if (cityClick == null) {
        break missingId;
      }

      // The cast to LinearLayout throws if bind receives a root of another type.
      return new IncludeFormCitySelectBinding((LinearLayout) rootView, city, cityArrowFoward,
          cityClick);
    }
    // id still holds the value set just before the failed lookup, which is what makes the message
    // precise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
