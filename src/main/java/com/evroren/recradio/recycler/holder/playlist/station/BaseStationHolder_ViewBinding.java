/*
 * Binds the station row's views onto a BaseStationHolder and clears them again. The constructor
 * looks each id up in the source view and writes it into the holder's fields, and unbind nulls
 * those same fields. A subclass binding calls this constructor first and this unbind last.
 */
package com.evroren.recradio.recycler.holder.playlist.station;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class BaseStationHolder_ViewBinding implements Unbinder {
  private BaseStationHolder target;

  @UiThread
  public BaseStationHolder_ViewBinding(BaseStationHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredView fails when the id is absent from the inflated layout, so
    // every view bound here must exist in each station layout; castView also checks the view's
    // class.
    target.clickView = Utils.findRequiredView(source, R.id.click_view, "field 'clickView'");
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
    target.iconHover = Utils.castView(Utils.findRequiredView(source, R.id.icon_hover, "field 'iconHover'"), R.id.icon_hover, "field 'iconHover'", ImageView.class);
    target.newLabel = Utils.findRequiredView(source, R.id.new_label, "field 'newLabel'");
    target.detail = Utils.castView(Utils.findRequiredView(source, R.id.detail, "field 'detail'"), R.id.detail, "field 'detail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseStationHolder target = this.target;
    // The first call nulls this.target before clearing the fields, so a second unbind reaches this
    // check and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickView = null;
    target.title = null;
    target.icon = null;
    target.iconHover = null;
    target.newLabel = null;
    target.detail = null;
  }
}
