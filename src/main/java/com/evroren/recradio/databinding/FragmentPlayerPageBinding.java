/*
 * Binds the fragment_player_page layout into typed fields. It works the same way as the other
 * bindings: inflate creates the tree with attachToRoot false and optionally adds it to the parent
 * by hand. bind then resolves eight child ids in a fixed order and builds the object only when all
 * are present. A missing id aborts with a NullPointerException naming that id's resource, so
 * callers can use every field without null checks.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class FragmentPlayerPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backgroundCardView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final CardView bannerContainer;

  @NonNull
  public final ImageView bannerImage;

  /**
   * The ConstraintLayout root itself, not a looked-up child; it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView favImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private FragmentPlayerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView backgroundCardView, @NonNull ImageView backgroundImageView,
      @NonNull CardView bannerContainer, @NonNull ImageView bannerImage,
      @NonNull ConstraintLayout container, @NonNull TextView descriptionTv,
      @NonNull ImageView favImageView, @NonNull ImageView iconImageView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backgroundCardView = backgroundCardView;
    this.backgroundImageView = backgroundImageView;
    this.bannerContainer = bannerContainer;
    this.bannerImage = bannerImage;
    this.container = container;
    this.descriptionTv = descriptionTv;
    this.favImageView = favImageView;
    this.iconImageView = iconImageView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent layout parameters and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_page, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_card_view;
      // The result is cast to CardView on assignment; a view of another class under this id throws
      // ClassCastException.
      CardView backgroundCardView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCardView == null) {
        break missingId;
      }

      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.banner_container;
      CardView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Needs no id check because it is the root; the cast requires fragment_player_page's root to
      // be a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.fav_image_view;
      ImageView favImageView = ViewBindings.findChildViewById(rootView, id);
      if (favImageView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root fills both rootView and container.
      return new FragmentPlayerPageBinding((ConstraintLayout) rootView, backgroundCardView,
          backgroundImageView, bannerContainer, bannerImage, container, descriptionTv,
          favImageView, iconImageView, titleTv);
    }
    // Runs only after a break, turning the last attempted id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
