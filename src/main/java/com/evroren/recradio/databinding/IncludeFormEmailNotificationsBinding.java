/*
 * Binds the include_form_email_notifications layout, whose only required child is the promoSwitch
 * SwitchCompat under a LinearLayout root. The inflate overloads create the tree and pass its root
 * to bind. bind resolves the switch and fails with the switch's resource name if it is absent.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class IncludeFormEmailNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat promoSwitch;

  private IncludeFormEmailNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat promoSwitch) {
    this.rootView = rootView;
    this.promoSwitch = promoSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFormEmailNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so it is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormEmailNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned. It is added to parent only on request, and
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.include_form_email_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFormEmailNotificationsBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // With a single required id, any failure here names promo_switch.
    missingId: {
      id = R.id.promo_switch;
      SwitchCompat promoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (promoSwitch == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws, even if promoSwitch was found.
      return new IncludeFormEmailNotificationsBinding((LinearLayout) rootView, promoSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
