/*
 * Fills SwitchHolder's five view fields from the row by id and nulls them on unbind. The holder
 * cannot show its data until these fields are set.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class SwitchHolder_ViewBinding implements Unbinder {
  private SwitchHolder target;

  @UiThread
  public SwitchHolder_ViewBinding(SwitchHolder target, View source) {
    this.target = target;

    // title is found and cast in one step. The button containers are plain View lookups, and the
    // two label views are cast to TextView after lookup. Any missing id or wrong type throws.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.leftButton = Utils.findRequiredView(source, R.id.left_button, "field 'leftButton'");
    target.rightButton = Utils.findRequiredView(source, R.id.right_button, "field 'rightButton'");
    target.leftButtonText = Utils.castView(Utils.findRequiredView(source, R.id.left_button_text, "field 'leftButtonText'"), R.id.left_button_text, "field 'leftButtonText'", TextView.class);
    target.rightButtonText = Utils.castView(Utils.findRequiredView(source, R.id.right_button_text, "field 'rightButtonText'"), R.id.right_button_text, "field 'rightButtonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchHolder target = this.target;
    // Calling unbind twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.leftButton = null;
    target.rightButton = null;
    target.leftButtonText = null;
    target.rightButtonText = null;
  }
}
