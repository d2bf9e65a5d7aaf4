/*
 * Decides what the web view loads and how clicked links are handled, using settings fixed at
 * construction: the start URL, the JavaScript flag, whether other links go to the browser, URL
 * fragments that close the screen, and the user agent. View work is scheduled through execute and
 * executeBounded with action objects, and the static methods at the end each forward a single call
 * to the view. onCreateViewAction sets JavaScript before the user agent and only then loads the
 * start URL. Load callbacks from the fragment run the show or hide progress steps, and
 * wasLoadSuccess records that at least one page has finished.
 */
package com.evroren.recradio.activity.webView.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.activity.email.fragment.restorePassword.page.RestorePasswordViewAction;
import com.evroren.recradio.activity.history.fragment.ViewActionDispatcher;
import com.evroren.recradio.activity.player.fragment.player.IndexedViewAction;

import timber.log.Timber;

public class WebViewFragmentPresenter extends WebViewFragmentContract.Presenter {

    /**
     * Becomes true after the first finished page and is never reset; while it is false, a link
     * sent outward in processUrl also triggers an extra action.
     */
    boolean wasLoadSuccess;

    @NonNull
    private final String url;
    private final boolean jsEnabled;
    private final boolean openLinksInBrowser;
    @Nullable
    private final String[] closeSettings;
    @Nullable
    private final String userAgent;

    public WebViewFragmentPresenter(
            @NonNull String url,
            boolean jsEnabled,
            boolean openLinksInBrowser,
            @Nullable String[] closeSettings,
            @Nullable String userAgent
    ) {
        this.url = url;
        this.jsEnabled = jsEnabled;
        this.openLinksInBrowser = openLinksInBrowser;
        this.closeSettings = closeSettings;
        this.userAgent = userAgent;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        executeBounded(new ViewActionDispatcher(this, 12));
    }

    @Override
    public void onCloseUrl(@NonNull String url) {
        executeBounded(new RestorePasswordViewAction(url, 2));
    }

    // Returns true when the URL is handled here instead of being loaded by the WebView.
    @Override
    public boolean processUrl(@Nullable String url) {
        // A null entry among the close strings makes contains throw; the error is logged, matching
        // stops, and control falls through to the checks below.
        try {
            if (!TextUtils.isEmpty(url) && closeSettings != null) {
                for (String closeSetting : closeSettings) {
                    if (url.contains(closeSetting)) {
                        onCloseUrl(url);
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
        // The tel: and mailto: prefixes are compared case-sensitively, so "TEL:123" falls through
        // to the checks below.
        if (!TextUtils.isEmpty(url) && url.startsWith("tel:")) {
            executeBounded(new RestorePasswordViewAction(url, 3));
            return true;
        }
        if (!TextUtils.isEmpty(url) && url.startsWith("mailto:")) {
            executeBounded(new RestorePasswordViewAction(url, 4));
            return true;
        }
        if (!this.url.equals(url) && openLinksInBrowser) {
            execute(new RestorePasswordViewAction(url, 6));
            if (!wasLoadSuccess) {
                executeBounded(new IndexedViewAction(27));
            }
            return true;
        } else {
            loadStarted();
            execute(new RestorePasswordViewAction(url, 5));
        }
        return false;
    }

    @Override
    public void loadHttpError() {
        hideProgressBar();
    }

    @Override
    public void loadError() {
        hideProgressBar();
    }

    @Override
    public void loadStarted() {
        showProgressBar();
    }

    public void showProgressBar() {
        executeBounded(new IndexedViewAction(26));
    }

    @Override
    public void loadSuccess() {
        wasLoadSuccess = true;
        hideProgressBar();
    }

    public void hideProgressBar() {
        executeBounded(new IndexedViewAction(28));
    }

    /**
     * JavaScript is set first because setJsEnabled stores the settings that the fragment's
     * setUserAgent then uses, and the URL is loaded last so both settings apply to it.
     */
    private void onCreateViewAction(WebViewFragmentContract.View view) {
        view.setJsEnabled(jsEnabled);
        view.setUserAgent(userAgent);
        view.loadUrl(url);
    }

    /**
     * Static entry point that gives code outside the instance access to the private
     * onCreateViewAction.
     */
    public static void setupViewAction(
            WebViewFragmentPresenter presenter,
            WebViewFragmentContract.View view
    ) {
        presenter.onCreateViewAction(view);
    }

    public static void showProgressBarAction(WebViewFragmentContract.View view) {
        view.showProgressBar(true);
    }

    public static void hideProgressBarAction(WebViewFragmentContract.View view) {
        view.showProgressBar(false);
    }

    public static void closeUrlAction(
            String url,
            WebViewFragmentContract.View view
    ) {
        view.closeForResultWithUrl(url);
    }

    public static void loadUrlAction(
            String url,
            WebViewFragmentContract.View view
    ) {
        view.loadUrl(url);
    }

    public static void openUrlExternalAction(
            String url,
            WebViewFragmentContract.View view
    ) {
        view.openUrl(url);
    }

    /**
     * Phone and mail links end in the same openUrl call as external links; only the scheme of the
     * URL differs.
     */
    public static void openPhoneUrlAction(
            String url,
            WebViewFragmentContract.View view
    ) {
        view.openUrl(url);
    }

    public static void openMailUrlAction(
            String url,
            WebViewFragmentContract.View view
    ) {
        view.openUrl(url);
    }
}
