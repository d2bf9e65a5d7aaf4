/*
 * Fills TagHolder's single button field from the row view and clears it on unbind.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public final class TagHolder_ViewBinding implements Unbinder {
  private TagHolder target;

  @UiThread
  public TagHolder_ViewBinding(TagHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id, or if that view is not a Button.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    TagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
