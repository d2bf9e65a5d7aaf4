/*
 * Sets two fields of an OrangeTitleHolder from its view: title, a TextView with id title, and
 * titleContainer, a plain View with id title_container. unbind() nulls both. The lookups run in
 * the constructor, so the layout must already be inflated.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class OrangeTitleHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind(); null afterwards marks the binding as spent.
   */
  private OrangeTitleHolder target;

  @UiThread
  public OrangeTitleHolder_ViewBinding(OrangeTitleHolder target, View source) {
    this.target = target;

    // Throws if this view is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // No type is checked here, since the field takes any View; it still throws if the id is
    // absent.
    target.titleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrangeTitleHolder target = this.target;
    // The target is cleared first, so a second unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleContainer = null;
  }
}
