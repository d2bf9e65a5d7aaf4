/*
 * Shows a web page in a WebView inside a NestedScrollView, with padding that keeps the content
 * clear of the collapsing header, the status bar and the navigation and bottom bars.
 * createPresenter reads the link from the arguments. onCreateView then configures the WebView,
 * loads the link, marks the bottom navigation item at index 2 as checked, applies the padding and
 * registers with BarsHeightHelper. The padding is recomputed whenever the navigation bar height
 * changes, until onDestroyView unregisters the listener. Links the user follows are loaded in the
 * same WebView.
 */
package com.evroren.recradio.activity.main.fragment.web.page;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio2.R;

public class WebPageFragment extends BaseFragment<WebPageFragmentPresenter>
        implements WebPageFragmentContract.View {

    private static final String EXTRA_LINK = "link";
    private static final String EXTRA_TITLE = "title";

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    private String link;

    @NonNull
    public static WebPageFragment newInstance(@NonNull String link, @Nullable String title) {
        final WebPageFragment webFragment = new WebPageFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(EXTRA_LINK, link);
        bundle.putString(EXTRA_TITLE, title);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    /**
     * Kept as one final instance so the exact object added in onCreateView can be removed again in
     * onDestroyView.
     */
    final BarsHeightHelper.NavigationBarHeightChangeListener navigationBarHeightChangeListener = new BarsHeightHelper.NavigationBarHeightChangeListener() {
        @Override
        public void changed() {
            setupNestedScrollPadding();
        }
    };

    /**
     * Skips the update when nestedScrollView is null, so a height change reported while no view is
     * bound does nothing.
     */
    private void setupNestedScrollPadding() {
        if (nestedScrollView != null) {
            // Top padding is the header height plus the status bar height. For example, a 200px
            // header and a 60px status bar give 260px. Bottom padding is the combined navigation
            // and bottom bar height, and there is no horizontal padding.
            final int topPadding = getResources().getDimensionPixelSize(R.dimen.collapsing_header_height)
                    + BarsHeightHelper.getStatusBarHeight(getActivity());
            nestedScrollView.setPadding(0, topPadding, 0, BarsHeightHelper.getNavigationAndBottomBarsHeight(getActivity()));
        }
    }

    @Override
    public WebPageFragmentPresenter createPresenter() {
        link = getArguments().getString(EXTRA_LINK, "");
        final String title = getArguments().getString(EXTRA_TITLE, null);
        return new WebPageFragmentPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // webView is used as soon as super returns, so the views must already be bound by then.
        final View root = super.onCreateView(inflater, container, savedInstanceState);
        final WebSettings webSettings = webView.getSettings();
        // Overview mode together with a wide viewport scales the page out to fit the screen width,
        // and the built-in zoom controls are turned off.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        ((BottomNavigationView) getActivity().findViewById(R.id.bottom_navigation))
                .getMenu().getItem(2).setChecked(true);
        // Loads the link from the arguments, which is an empty string if none was given.
        webView.loadUrl(link);
            // Most callbacks only defer to the default behaviour, and the older onReceivedError
            // overload has an empty body.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, final String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Loads the requested URL in this same WebView and returns true, so the
                    // navigation is handled here instead of being passed to another app.
                    webView.loadUrl(request.getUrl().toString());
                    return true;
                }
            });
        // Applies the padding once now, and the listener registered next reapplies it on later
        // height changes.
        setupNestedScrollPadding();
        BarsHeightHelper.addNavigationBarHeightChangeListener(navigationBarHeightChangeListener);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in onCreateView, so it is not called once this view is
        // destroyed.
        BarsHeightHelper.removeNavigationBarHeightChangeListener(navigationBarHeightChangeListener);
    }
}
