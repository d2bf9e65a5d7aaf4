/*
 * Connects the holder's title and subtitle fields to the views with those ids in the row layout,
 * and clears them again on unbind.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class TracksPlayerTitleHolder_ViewBinding implements Unbinder {
  private TracksPlayerTitleHolder target;

  @UiThread
  public TracksPlayerTitleHolder_ViewBinding(TracksPlayerTitleHolder target, View source) {
    this.target = target;

    // Both lookups are required: a missing view, or one that is not a TextView, fails here with
    // the quoted field name in the error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.castView(Utils.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TracksPlayerTitleHolder target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
