/*
 * Hosts a WebView set up from fragment arguments and reports its loading events to a presenter,
 * which decides what gets loaded and what happens to clicked links. newInstance packs the URL,
 * JavaScript flag, open-in-browser flag, close strings and user agent into a Bundle, and
 * createPresenter reads them back to build the presenter. onCreateView configures the WebView and
 * installs a client whose callbacks forward page finish, errors and link clicks to the presenter,
 * then calls presenter.loadStarted. The presenter drives the view back through setJsEnabled,
 * setUserAgent, loadUrl, openUrl and the close methods.
 */
package com.evroren.recradio.activity.webView.fragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evroren.recradio.activity.webView.WebViewActivity;
import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio2.R;

import timber.log.Timber;

public class WebViewFragment extends BaseFragment<WebViewFragmentPresenter>
        implements WebViewFragmentContract.View {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_JS_ENABLED = "js_enabled";
    private static final String EXTRA_OPEN_LINKS_IN_BROWSER = "open_links_in_browser";
    private static final String EXTRA_CLOSE_STRINGS = "close_strings";
    private static final String EXTRA_USER_AGENT = "user_agent";

    @BindView(R.id.wb_fragment)
    WebView webView;

    /**
     * Cached settings of webView, assigned in onCreateView and again in setJsEnabled; setUserAgent
     * reads it, so one of those must have run first.
     */
    WebSettings webSettings;

    @Override
    public WebViewFragmentPresenter createPresenter() {
        // The arguments must come from newInstance, because a fragment created any other way has
        // no Bundle here and this read fails; a missing URL falls back to an empty string and both
        // flags fall back to false.
        Bundle args = getArguments();
        @NonNull String url = args.getString(EXTRA_URL, "");
        boolean jsEnabled = args.getBoolean(EXTRA_JS_ENABLED, false);
        boolean openLinksInBrowser = args.getBoolean(EXTRA_OPEN_LINKS_IN_BROWSER, false);
        String userAgent = args.getString(EXTRA_USER_AGENT);
        // newInstance always writes this key, so for a null array containsKey is true and
        // getStringArray returns null, which the presenter treats as having no close strings.
        String[] closeStrings = args.containsKey(EXTRA_CLOSE_STRINGS) ?
                args.getStringArray(EXTRA_CLOSE_STRINGS)
                : null;
        return new WebViewFragmentPresenter(
                url,
                jsEnabled,
                openLinksInBrowser,
                closeStrings,
                userAgent
        );
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_webview;
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // webView is used right after this call, so the layout from getLayout must already be
        // inflated and bound when it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        webSettings = webView.getSettings();
        // Together with the wide viewport, pages are laid out at their own width and then zoomed
        // out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.d("webViewInfo: onPageFinished %s", url);
                // Sets the presenter's success flag before its hide step; that flag later decides
                // whether opening an external link also triggers an extra action.
                presenter.loadSuccess();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Timber.d("webViewInfo: onReceivedError");
                presenter.loadError();
            }

            // This overload reports errors for any resource, not only the main page, so a failed
            // subresource also reaches loadError.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                Timber.d("webViewInfo: onReceivedError");
                presenter.loadError();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                // Called for HTTP error statuses on any resource, so a failing image or script
                // also reaches loadHttpError.
                super.onReceivedHttpError(view, request, errorResponse);
                Timber.d("webViewInfo: onReceivedHttpError");
                presenter.loadHttpError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                super.onReceivedSslError(view, handler, error);
                Timber.d("webViewInfo: onReceivedSslError");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {
                Timber.d("webViewInfo: onReceivedError");
                // Returning true stops the WebView from loading the URL itself; the presenter
                // returns false only after issuing its own load step, either for the start URL or
                // when links are not sent to the browser.
                return presenter.processUrl(request.getUrl().toString());
            }
        });

        // Runs once the client is installed, so the presenter's loadStarted step comes before any
        // page event can arrive.
        presenter.loadStarted();
        return view;
    }

    @Override
    public void showProgressBar(boolean show) {
    }

    @Override
    public void loadUrl(@NonNull String url) {
        webView.loadUrl(url);
    }

    @Override
    public void setUserAgent(@Nullable String userAgent) {
        // A null or empty value leaves the WebView's default user agent in place.
        if (userAgent != null && userAgent.length() != 0) {
            webSettings.setUserAgentString(userAgent);
        }
    }

    @Override
    public void setJsEnabled(boolean jsEnabled) {
        // Fetches the settings directly rather than trusting the field and stores them, so a
        // setUserAgent call made afterwards has them too.
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(jsEnabled);
    }

    @Override
    public void openUrl(@NonNull String url) {
        // Does nothing while the fragment is not attached to an activity.
        if (getActivity() != null) {
            IntentHelper.openUrl(url, getActivity());
        }
    }

    @Override
    public void close() {
        // Only a WebViewActivity host is told to close; any other host is left as it is.
        if (getActivity() instanceof WebViewActivity) {
            ((WebViewActivity) getActivity()).close();
        }
    }

    @Override
    public void closeForResultWithUrl(@NonNull String url) {
        if (getActivity() instanceof WebViewActivity) {
            ((WebViewActivity) getActivity()).closeForResultWithUrl(url);
        }
    }

    @NonNull
    public static WebViewFragment newInstance(@NonNull String url, boolean jsEnabled,
                                              boolean openLinksInBrowser,
                                              @Nullable String[] closeStrings,
                                              @Nullable String userAgent) {
        // Every key is written, including a null close-strings array and a null user agent, and
        // createPresenter reads them back under the same keys.
        Bundle args = new Bundle();
        WebViewFragment fragment = new WebViewFragment();
        args.putString(EXTRA_URL, url);
        args.putBoolean(EXTRA_JS_ENABLED, jsEnabled);
        args.putBoolean(EXTRA_OPEN_LINKS_IN_BROWSER, openLinksInBrowser);
        args.putStringArray(EXTRA_CLOSE_STRINGS, closeStrings);
        args.putString(EXTRA_URL, url);
        args.putString(EXTRA_USER_AGENT, userAgent);
        fragment.setArguments(args);
        return fragment;
    }
}
