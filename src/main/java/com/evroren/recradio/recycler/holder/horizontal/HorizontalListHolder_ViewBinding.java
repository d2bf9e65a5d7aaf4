/*
 * Sets a HorizontalListHolder's recyclerView field to the nested RecyclerView with id
 * recycler_view_horizontal in the row's view, and nulls it in unbind(). The lookup runs in the
 * constructor, so the row's layout must already be inflated.
 */
package com.evroren.recradio.recycler.holder.horizontal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class HorizontalListHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind(); null afterwards marks the binding as spent.
   */
  private HorizontalListHolder target;

  @UiThread
  public HorizontalListHolder_ViewBinding(HorizontalListHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, so a row layout without the nested
    // list fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_horizontal, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalListHolder target = this.target;
    // The target is cleared first, so a second unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
