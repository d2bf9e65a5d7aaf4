/*
 * Sets an EmptyHolder's title field to the TextView with id title in the holder's view, and nulls
 * it again in unbind(). The lookup happens in the constructor, so the layout must already be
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

public class EmptyHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind() runs; null afterwards.
   */
  private EmptyHolder target;

  @UiThread
  public EmptyHolder_ViewBinding(EmptyHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyHolder target = this.target;
    // The target is cleared first, so a second unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
