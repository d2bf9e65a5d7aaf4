/*
 * Holds the views of the item_authorise layout: a LinearLayout root with two description
 * TextViews, a RelativeLayout login container and an AppCompatButton. inflate creates the layout
 * detached, optionally adds it to a parent, and then calls bind. bind resolves the four children
 * in a fixed order and passes them, with the cast root, to the private constructor. A missing
 * child stops binding with a NullPointerException naming its id.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class ItemAuthoriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authoriseDescription;

  @NonNull
  public final RelativeLayout loginContainer;

  @NonNull
  public final AppCompatButton loginRegister;

  @NonNull
  public final TextView oldFavoritesDescription;

  private ItemAuthoriseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authoriseDescription, @NonNull RelativeLayout loginContainer,
      @NonNull AppCompatButton loginRegister, @NonNull TextView oldFavoritesDescription) {
    this.rootView = rootView;
    this.authoriseDescription = authoriseDescription;
    this.loginContainer = loginContainer;
    this.loginRegister = loginRegister;
    this.oldFavoritesDescription = oldFavoritesDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static ItemAuthoriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthoriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent only informs layout params; attachToParent
    // true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_authorise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthoriseBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.authorise_description;
      TextView authoriseDescription = ViewBindings.findChildViewById(rootView, id);
      if (authoriseDescription == null) {
        break missingId;
      }

      id = R.id.login_container;
      RelativeLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_register;
      AppCompatButton loginRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginRegister == null) {
        break missingId;
      }

      id = R.id.old_favorites_description;
      TextView oldFavoritesDescription = ViewBindings.findChildViewById(rootView, id);
      if (oldFavoritesDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout, but this cast happens only after all four lookups
      // succeed, so a wrong root type that is also missing a child reports the missing id first.
      return new ItemAuthoriseBinding((LinearLayout) rootView, authoriseDescription,
          loginContainer, loginRegister, oldFavoritesDescription);
    }
    // Example: if authorise_description and login_container exist but login_register does not, id
    // is R.id.login_register, old_favorites_description is never searched, and the message ends
    // with login_register's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
