/*
 * Extends the station binding so StationHolder's own clickView field is filled as a CardView. The
 * parent constructor binds the shared views first, and unbind clears this field before calling the
 * parent's unbind.
 */
package com.evroren.recradio.recycler.holder.playlist.station;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class StationHolder_ViewBinding extends BaseStationHolder_ViewBinding {
  private StationHolder target;

  @UiThread
  public StationHolder_ViewBinding(StationHolder target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if click_view is missing or is not a CardView in this layout.
    target.clickView = Utils.findRequiredViewAsType(source, R.id.click_view, "field 'clickView'", CardView.class);
  }

  @Override
  public void unbind() {
    StationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickView = null;

    super.unbind();
  }
}
