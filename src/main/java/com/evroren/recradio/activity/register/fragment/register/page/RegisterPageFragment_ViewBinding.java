/*
 * Binds the registration page's layout views onto RegisterPageFragment fields and wires four
 * clickable views to its handler methods in the ButterKnife style. The constructor looks up every
 * view, and unbind reverses that work.
 */
package com.evroren.recradio.activity.register.fragment.register.page;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class RegisterPageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private RegisterPageFragment target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewRegFbBtn;

  private View viewRegister;

  private View viewBack;

  private View viewRegVkBtn;

  @UiThread
  public RegisterPageFragment_ViewBinding(final RegisterPageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the inflated layout, so a layout
    // change that drops one of these ids fails here rather than later with a null field.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.castView(Utils.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'", EditText.class);
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.ic_password_viewer, "field 'imageView'"), R.id.ic_password_viewer, "field 'imageView'", ImageView.class);
    // This view is both a field on the fragment and a click target, so the message passed in names
    // both roles for error reporting.
    view = Utils.findRequiredView(source, R.id.regFbBtn, "field 'regFbBtn' and method 'onFacebookClick'");
    target.regFbBtn = Utils.castView(view, R.id.regFbBtn, "field 'regFbBtn'", ImageView.class);
    viewRegFbBtn = view;
    // The debouncing listener ignores rapid repeated taps, so one burst of taps triggers a single
    // Facebook sign-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookClick();
      }
    });
    target.policyTv = Utils.castView(Utils.findRequiredView(source, R.id.policyTv, "field 'policyTv'"), R.id.policyTv, "field 'policyTv'", TextView.class);
    // The register button is not stored on the fragment; only its click listener is kept.
    view = Utils.findRequiredView(source, R.id.register, "method 'onRegisterClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackToolBarClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackToolBarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.regVkBtn, "method 'onVkClick'");
    viewRegVkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterPageFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later unbind call hits the guard above.
    this.target = null;

    target.email = null;
    target.password = null;
    target.imageView = null;
    target.regFbBtn = null;
    target.policyTv = null;

    // The anonymous listeners capture the fragment, so they are removed here to stop the views
    // from keeping it reachable.
    viewRegFbBtn.setOnClickListener(null);
    viewRegFbBtn = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRegVkBtn.setOnClickListener(null);
    viewRegVkBtn = null;
  }
}
