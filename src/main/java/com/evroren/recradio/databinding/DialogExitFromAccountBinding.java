/*
 * Binds the dialog_exit_from_account layout, a CardView root with three TextViews and one plain
 * View, to typed fields. The inflate overloads inflate the layout detached, attach it to parent on
 * request, and call bind. bind finds the four children by ID and throws a NullPointerException
 * naming the first one that is absent.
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

public final class DialogExitFromAccountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView exitTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Held as a plain View, so bind applies no cast to it.
   */
  @NonNull
  public final View view1;

  private DialogExitFromAccountBinding(@NonNull CardView rootView, @NonNull TextView cancelTv,
      @NonNull TextView exitTv, @NonNull TextView titleTv, @NonNull View view1) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.exitTv = exitTv;
    this.titleTv = titleTv;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitFromAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitFromAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root pointing at the CardView instead of at parent, which is what
    // attachToRoot true would return.
    View root = inflater.inflate(R.layout.dialog_exit_from_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitFromAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the ID reported on failure is the one that was just
    // missed.
    missingId:
    {
      id = R.id.cancelTv;
      TextView cancelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.exitTv;
      TextView exitTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The CardView cast happens last, so a missing child is reported before a wrong root type
      // would be.
      return new DialogExitFromAccountBinding((CardView) rootView, cancelTv, exitTv, titleTv,
          view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
