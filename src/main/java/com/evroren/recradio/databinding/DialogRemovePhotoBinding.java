/*
 * Binds the dialog_remove_photo layout, whose root is a CardView, to typed fields. bind checks
 * each required child by id in a fixed order and throws on the first one absent, so a returned
 * binding always has every field filled.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class DialogRemovePhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView removePhotoTv;

  /**
   * Refers to the same CardView object as rootView; both are filled from the view passed to bind.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View view1;

  private DialogRemovePhotoBinding(@NonNull CardView rootView, @NonNull TextView cancelTv,
      @NonNull TextView removePhotoTv, @NonNull CardView root, @NonNull TextView titleTv,
      @NonNull View view1) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.removePhotoTv = removePhotoTv;
    this.root = root;
    this.titleTv = titleTv;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemovePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemovePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_remove_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemovePhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.removePhotoTv;
      TextView removePhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (removePhotoTv == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup, so id is not updated and this step can never be
      // the one reported as missing.
      CardView root = (CardView) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DialogRemovePhotoBinding((CardView) rootView, cancelTv, removePhotoTv, root,
          titleTv, view1);
    }
    // id still names the lookup that failed; for example, if titleTv and view1 are both missing,
    // only titleTv is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
