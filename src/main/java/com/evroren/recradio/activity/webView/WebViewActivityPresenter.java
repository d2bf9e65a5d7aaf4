/*
 * Holds the launch options of the web view activity and turns them into its one root fragment. The
 * activity builds this presenter from its Intent extras. It then asks here for the tab count and
 * root fragment. In onCreate the presenter schedules a bounded view action through
 * ViewActionDispatcher.
 */
package com.evroren.recradio.activity.webView;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.history.fragment.ViewActionDispatcher;
import com.evroren.recradio.activity.webView.fragment.WebViewFragment;
import com.evroren.recradio.common.BaseActivity;

public class WebViewActivityPresenter extends WebViewActivityContract.Presenter {
  private static final int NUMBER_OF_TABS = 1;

  final boolean jsEnabled;

  final String[] closeStrings;

  final String title;

  final String userAgent;

  final String url;

  final boolean openLinksInBrowser;

  public WebViewActivityPresenter(@NonNull BaseActivity baseActivity, String url, String title,
                                  boolean jsEnabled, boolean openLinksInBrowser, String[] closeStrings, String userAgent) {
    super(baseActivity);
    this.url = url;
    this.title = title;
    this.jsEnabled = jsEnabled;
    this.openLinksInBrowser = openLinksInBrowser;
    this.closeStrings = closeStrings;
    this.userAgent = userAgent;
  }

  // Entry point used by the view action dispatcher.
  public static void dispatchSetTitle(WebViewActivityPresenter presenter, WebViewActivityContract.View view) {
    presenter.setTitleOnView(view);
  }

  private void setTitleOnView(WebViewActivityContract.View view) {
    // The title is the nullable launch extra, so the view may receive null here.
    view.setTitle(title);
  }

  @Override
  public int getNumberOfTabs() {
    return 1;
  }

  @Override
  @NonNull
  public Fragment getRootFragment() {
    // Each call builds a new fragment from the stored launch options.
    return WebViewFragment.newInstance(url, jsEnabled, openLinksInBrowser, closeStrings, userAgent);
  }

  @Override
  public void onCreate(@NonNull Activity activity) {
    // Superclass setup runs first, and only then is the view action queued through executeBounded.
    super.onCreate(activity);
    executeBounded(new ViewActionDispatcher(WebViewActivityPresenter.this, 11));
  }
}
