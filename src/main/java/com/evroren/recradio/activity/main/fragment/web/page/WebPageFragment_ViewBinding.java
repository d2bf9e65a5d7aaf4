/*
 * Binds the web page fragment's WebView and NestedScrollView from its layout view on construction
 * and clears both fields on unbind.
 */
package com.evroren.recradio.activity.main.fragment.web.page;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class WebPageFragment_ViewBinding implements Unbinder {
  private WebPageFragment target;

  @UiThread
  public WebPageFragment_ViewBinding(WebPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or of another type; the quoted name
    // goes into that message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPageFragment target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.nestedScrollView = null;
  }
}
