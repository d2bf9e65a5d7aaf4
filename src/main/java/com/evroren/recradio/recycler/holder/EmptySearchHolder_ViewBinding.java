/*
 * Sets an EmptySearchHolder's text field to the TextView with id text inside the holder's view,
 * and nulls it in unbind(). The constructor does the lookup at once, so the view must already be
 * inflated.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class EmptySearchHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind(); null afterwards marks the binding as spent.
   */
  private EmptySearchHolder target;

  @UiThread
  public EmptySearchHolder_ViewBinding(EmptySearchHolder target, View source) {
    this.target = target;

    // Throws if the view with id text is missing or is not a TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptySearchHolder target = this.target;
    // The target is cleared first, so a second unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
