/*
 * Binds EventsFragment's three view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.evroren.recradio.activity.main.fragment.events;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  @UiThread
  public EventsFragment_ViewBinding(EventsFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, and names the field in its
    // message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    target.linearLayout = Utils.castView(Utils.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'"), R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.headerBack = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsFragment target = this.target;
    // Unbinding works only once: target is set to null first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.linearLayout = null;
    target.headerBack = null;
  }
}
