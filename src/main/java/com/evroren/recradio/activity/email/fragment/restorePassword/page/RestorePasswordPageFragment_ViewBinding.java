/*
 * Binds RestorePasswordPageFragment's view fields and its three click handlers to views in the
 * given layout, and undoes both in unbind.
 */
package com.evroren.recradio.activity.email.fragment.restorePassword.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class RestorePasswordPageFragment_ViewBinding implements Unbinder {
  private RestorePasswordPageFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners, which capture the fragment.
   */
  private View restorePasswordBtnView;

  private View backBottomBtnView;

  private View headerBackView;

  @UiThread
  public RestorePasswordPageFragment_ViewBinding(final RestorePasswordPageFragment target,
      View source) {
    this.target = target;

    // Required lookups fail at once if an id is missing from the layout or the view has a
    // different type.
    target.formContent = Utils.findRequiredViewAsType(source, R.id.form_content, "field 'formContent'", ViewGroup.class);
    target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.email = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.restorePasswordBtn, "method 'onRestoreClicked'");
    restorePasswordBtnView = view;
    // A debouncing listener is used to suppress quick repeated taps, so one tap does not start the
    // restore twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRestoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backBottomBtn, "method 'onBackBottomClicked'");
    backBottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackBottomClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onBackToolBarClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackToolBarClicked();
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version so the fields and listeners are still
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    RestorePasswordPageFragment target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formContent = null;
    target.nestedScrollView = null;
    target.email = null;

    // Each listener is detached before its view reference is dropped, so the view no longer holds
    // the fragment through it.
    restorePasswordBtnView.setOnClickListener(null);
    restorePasswordBtnView = null;
    backBottomBtnView.setOnClickListener(null);
    backBottomBtnView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
