/*
 * Fills the holder's whitespace field with the required view of that id, failing with the field
 * name if it is absent, and nulls it on unbind.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class WhiteSpaceHolder_ViewBinding implements Unbinder {
  private WhiteSpaceHolder target;

  @UiThread
  public WhiteSpaceHolder_ViewBinding(WhiteSpaceHolder target, View source) {
    this.target = target;

    target.whitespace = Utils.findRequiredView(source, R.id.whitespace, "field 'whitespace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteSpaceHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whitespace = null;
  }
}
