/*
 * Holds typed references to the views of the fragment_call_code layout, so calling code can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind, which finds each required child by ID and hands them to the private constructor. bind
 * can also be called directly on a view that was inflated elsewhere. The ScrollView root also
 * serves as the scrollView field. If a required child is missing, bind throws instead of returning
 * a partly filled binding.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio.common.SmsCodeEditTextGroup;
import com.evroren.recradio2.R;

public final class FragmentCallCodeBinding implements ViewBinding {
  /**
   * Same object as scrollView; getRoot returns it so the caller can attach or return the whole
   * tree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar callProgressBar;

  @NonNull
  public final ImageView myPhoneTv;

  @NonNull
  public final TextView registrationTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SmsCodeEditTextGroup smsCodeEditTextGroup;

  @NonNull
  public final TextView statusCodeTv;

  @NonNull
  public final TextView titleConirmCallTv;

  private FragmentCallCodeBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull ProgressBar callProgressBar, @NonNull ImageView myPhoneTv,
      @NonNull TextView registrationTitle, @NonNull ScrollView scrollView,
      @NonNull SmsCodeEditTextGroup smsCodeEditTextGroup, @NonNull TextView statusCodeTv,
      @NonNull TextView titleConirmCallTv) {
    this.rootView = rootView;
    this.back = back;
    this.callProgressBar = callProgressBar;
    this.myPhoneTv = myPhoneTv;
    this.registrationTitle = registrationTitle;
    this.scrollView = scrollView;
    this.smsCodeEditTextGroup = smsCodeEditTextGroup;
    this.statusCodeTv = statusCodeTv;
    this.titleConirmCallTv = titleConirmCallTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only shapes the root's layout params, and
    // addView below does the attaching. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_call_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that was not found.
    // The checks run in a fixed order: if both back and statusCodeTv are absent, only back is
    // reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.callProgressBar;
      ProgressBar callProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (callProgressBar == null) {
        break missingId;
      }

      id = R.id.myPhoneTv;
      ImageView myPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (myPhoneTv == null) {
        break missingId;
      }

      id = R.id.registrationTitle;
      TextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      // No lookup here, because the root itself is the scroll view; this cast throws
      // ClassCastException if bind gets a view of another type.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.smsCodeEditTextGroup;
      SmsCodeEditTextGroup smsCodeEditTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEditTextGroup == null) {
        break missingId;
      }

      id = R.id.statusCodeTv;
      TextView statusCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (statusCodeTv == null) {
        break missingId;
      }

      id = R.id.titleConirmCallTv;
      TextView titleConirmCallTv = ViewBindings.findChildViewById(rootView, id);
      if (titleConirmCallTv == null) {
        break missingId;
      }

      return new FragmentCallCodeBinding((ScrollView) rootView, back, callProgressBar, myPhoneTv,
          registrationTitle, scrollView, smsCodeEditTextGroup, statusCodeTv, titleConirmCallTv);
    }
    // Reached only through a break. The resource name gives a readable entry name in the message
    // instead of a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
