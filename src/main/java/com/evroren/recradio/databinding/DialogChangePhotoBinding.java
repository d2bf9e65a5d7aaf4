/*
 * Binds the dialog_change_photo layout, a ConstraintLayout with a cancel AppCompatButton, four
 * TextViews and three plain View fields, to typed fields. inflate creates the layout without
 * attaching it to parent, optionally adds it, and passes the root to bind. bind searches the
 * root's children for eight IDs in field order. It returns a binding only if every one is found;
 * otherwise it throws, naming the first ID it could not find.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class DialogChangePhotoBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; callers reach the child views through the public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final TextView chooseFromGalleryTv;

  @NonNull
  public final TextView devTitleTv;

  @NonNull
  public final TextView makePhotoTv;

  @NonNull
  public final TextView removePhotoTv;

  /**
   * view1 to view3 are held as View with no cast, so their concrete class in the layout does not
   * matter here.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private DialogChangePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull TextView chooseFromGalleryTv,
      @NonNull TextView devTitleTv, @NonNull TextView makePhotoTv, @NonNull TextView removePhotoTv,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.chooseFromGalleryTv = chooseFromGalleryTv;
    this.devTitleTv = devTitleTv;
    this.makePhotoTv = makePhotoTv;
    this.removePhotoTv = removePhotoTv;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static DialogChangePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind requires.
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_change_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePhotoBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the first five lookups succeed and view1 is absent, the break leaves id
    // equal to R.id.view1. The exception message then carries that ID's resource name.
    missingId:
    {
      id = R.id.cancelBtn;
      AppCompatButton cancelBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.chooseFromGalleryTv;
      TextView chooseFromGalleryTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chooseFromGalleryTv == null) {
        break missingId;
      }

      id = R.id.devTitleTv;
      TextView devTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (devTitleTv == null) {
        break missingId;
      }

      id = R.id.makePhotoTv;
      TextView makePhotoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (makePhotoTv == null) {
        break missingId;
      }

      id = R.id.removePhotoTv;
      TextView removePhotoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removePhotoTv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new DialogChangePhotoBinding((ConstraintLayout) rootView, cancelBtn,
          chooseFromGalleryTv, devTitleTv, makePhotoTv, removePhotoTv, view1, view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
