/*
 * Binds the web view activity's toolbar and toolbar shadow in the ButterKnife style, and unbind
 * clears both fields again.
 */
package com.evroren.recradio.activity.webView;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class WebViewActivity_ViewBinding implements Unbinder {
	private WebViewActivity target;

	@UiThread
	public WebViewActivity_ViewBinding(WebViewActivity webViewActivity) {
		// Without an explicit root view, the window's decor view is used as the lookup root.
		this(webViewActivity, webViewActivity.getWindow().getDecorView());
	}

	@UiThread
	public WebViewActivity_ViewBinding(final WebViewActivity target, View view) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.toolbarShadow = Utils.findRequiredView(view, R.id.toolbar_shadow, "field 'toolbarShadow'");
	}

	@Override
	@CallSuper
	public void unbind() {
		WebViewActivity target = this.target;
		if (target == null) {
			// A second unbind call throws.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Clearing the fields stops the activity from holding views after unbinding.
		target.toolbar = null;
		target.toolbarShadow = null;

	}
}
