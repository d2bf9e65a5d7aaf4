/*
 * Connects RemovePhotoDialog's view fields to views in an inflated layout and disconnects them
 * again in unbind.
 */
package com.evroren.recradio.activity.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public final class RemovePhotoDialog_ViewBinding implements Unbinder {
  private RemovePhotoDialog target;

  @UiThread
  public RemovePhotoDialog_ViewBinding(RemovePhotoDialog target, View source) {
    // Kept so unbind can reach the fields; clearing it there marks the binding as used up.
    this.target = target;

    // Each lookup is by id within source, so a missing or wrongly typed view fails here rather
    // than showing up later as a null field.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    target.removePhotoTv = Utils.castView(Utils.findRequiredView(source, R.id.removePhotoTv, "field 'removePhotoTv'"), R.id.removePhotoTv, "field 'removePhotoTv'", TextView.class);
    target.cancelTv = Utils.castView(Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv'"), R.id.cancelTv, "field 'cancelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RemovePhotoDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.removePhotoTv = null;
    target.cancelTv = null;
  }
}
