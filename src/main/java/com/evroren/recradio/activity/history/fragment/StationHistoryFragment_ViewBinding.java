/*
 * Binds the history filters bar of a station history fragment when constructed and releases it in
 * unbind, on top of the base collapsing fragment's bindings. The constructor must run before
 * unbind.
 */
package com.evroren.recradio.activity.history.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evroren.recradio.common.collapse.BaseCollapsingFragment_ViewBinding;
import com.evroren.recradio2.R;

public final class StationHistoryFragment_ViewBinding extends BaseCollapsingFragment_ViewBinding {
  private StationHistoryFragment target;

  @UiThread
  public StationHistoryFragment_ViewBinding(StationHistoryFragment target, View source) {
    super(target, source);
    this.target = target;

    target.historyFiltersBar = Utils.findRequiredView(source, R.id.history_filters_bar, "field 'historyFiltersBar'");
  }

  @Override
  public void unbind() {
    StationHistoryFragment target = this.target;
    // unbind nulls the target before clearing fields, so a second call finds null and throws
    // instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyFiltersBar = null;

    super.unbind();
  }
}
