/*
 * Binds the views of custom_topsnackbar_layout_include, an action button, two ImageViews and a
 * TextView, inside an existing parent. There is only one inflate overload, and it always attaches:
 * the layout's views are inflated straight into parent, and parent itself becomes the binding's
 * root. bind then finds the four children by ID and throws if any is absent.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class CustomTopsnackbarLayoutIncludeBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed, not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton snackbarAction;

  @NonNull
  public final ImageView snackbarBottom;

  @NonNull
  public final ImageView snackbarIcon;

  @NonNull
  public final TextView snackbarText;

  private CustomTopsnackbarLayoutIncludeBinding(@NonNull View rootView,
      @NonNull AppCompatButton snackbarAction, @NonNull ImageView snackbarBottom,
      @NonNull ImageView snackbarIcon, @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarAction = snackbarAction;
    this.snackbarBottom = snackbarBottom;
    this.snackbarIcon = snackbarIcon;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTopsnackbarLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because a null parent would leave nothing to inflate into or
    // bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind receives the container and searches its
    // children for the four IDs.
    inflater.inflate(R.layout.custom_topsnackbar_layout_include, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomTopsnackbarLayoutIncludeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out at its first failure and leaves that ID in id for the error message.
    // All four views must exist before a binding is built.
    missingId:
    {
      id = R.id.snackbar_action;
      AppCompatButton snackbarAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (snackbarAction == null) {
        break missingId;
      }

      id = R.id.snackbar_bottom;
      ImageView snackbarBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (snackbarBottom == null) {
        break missingId;
      }

      id = R.id.snackbar_icon;
      ImageView snackbarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (snackbarIcon == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView snackbarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      return new CustomTopsnackbarLayoutIncludeBinding(rootView, snackbarAction, snackbarBottom, snackbarIcon, snackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
