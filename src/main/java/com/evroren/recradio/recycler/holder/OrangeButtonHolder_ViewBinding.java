/*
 * Sets an OrangeButtonHolder's button field to the Button with id button in the holder's view, and
 * nulls it in unbind(). The lookup runs in the constructor, so the layout must already be
 * inflated.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class OrangeButtonHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind(); null afterwards marks the binding as spent.
   */
  private OrangeButtonHolder target;

  @UiThread
  public OrangeButtonHolder_ViewBinding(OrangeButtonHolder target, View source) {
    this.target = target;

    // Throws if the view with id button is missing or is not a Button.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrangeButtonHolder target = this.target;
    // The target is cleared first, so a second unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
