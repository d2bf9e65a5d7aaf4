/*
 * Binds the login fragment's views from an inflated layout into its fields and routes six views'
 * clicks to the fragment's handler methods, then undoes both in unbind. The constructor looks up
 * every view by id as a required view, so a missing view or a wrong type fails at bind time rather
 * than later. Each clicked view is also kept in a field of this class so unbind can detach its
 * listener. The expected order is one constructor call followed by at most one unbind; a second
 * unbind throws.
 */
package com.evroren.recradio.activity.login.fragment;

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

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to detect that the bindings
   * were already cleared.
   */
  private LoginFragment target;

  /**
   * These view fields exist only so unbind can remove the click listeners, because four of the six
   * clicked views are never stored on the fragment.
   */
  private View viewRestorePasswordTv;

  private View viewRegFbBtn;

  private View viewRegister;

  private View viewLogin;

  private View viewRegVkBtn;

  private View viewBack;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw IllegalStateException that quotes the description
    // string when the id is absent or the view is not the expected class.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.castView(Utils.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'", EditText.class);
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.ic_password_viewer, "field 'imageView'"), R.id.ic_password_viewer, "field 'imageView'", ImageView.class);
    // One lookup serves both the fragment field and the click handler, so the description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.restorePasswordTv, "field 'restorePasswordTv' and method 'onRestorePasswordClick'");
    target.restorePasswordTv = Utils.castView(view, R.id.restorePasswordTv, "field 'restorePasswordTv'", TextView.class);
    viewRestorePasswordTv = view;
    // The debouncing listener drops further clicks arriving while one is being handled, so a fast
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRestorePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.regFbBtn, "field 'regFbBtn' and method 'onFacebookClick'");
    target.regFbBtn = Utils.castView(view, R.id.regFbBtn, "field 'regFbBtn'", ImageView.class);
    viewRegFbBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFacebookClick();
      }
    });
    // Register, login, VK and back are bound only for clicks, so the fragment gets no field for
    // them and only the local view reference remains.
    view = Utils.findRequiredView(source, R.id.register, "method 'onClickRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onLoginClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.regVkBtn, "method 'onVkClick'");
    viewRegVkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onCloseClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // The target is read and cleared before the fields are nulled, so a repeated call fails here
    // instead of touching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;
    target.imageView = null;
    target.restorePasswordTv = null;
    target.regFbBtn = null;

    // Removing each listener drops the anonymous listener's captured reference to the fragment.
    viewRestorePasswordTv.setOnClickListener(null);
    viewRestorePasswordTv = null;
    viewRegFbBtn.setOnClickListener(null);
    viewRegFbBtn = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegVkBtn.setOnClickListener(null);
    viewRegVkBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
