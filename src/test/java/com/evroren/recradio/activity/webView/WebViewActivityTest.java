/*
 * Drives WebViewActivity under Robolectric. Each test builds the activity from an open intent and
 * idles the main looper so the page load runs. It then takes the WebView's WebViewClient from its
 * shadow and feeds it hand-built requests through shouldOverrideUrlLoading. Links handed to other
 * apps are read back from the activity shadow's queue of started intents, each one a chooser whose
 * EXTRA_INTENT holds the ACTION_VIEW intent.
 */
package com.evroren.recradio.activity.webView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/**
 * The in-app page: it asks for its address, a close address returns its result, and tel:, mailto:
 * and outside links go to the apps that handle them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * The page the first test opens. Its close link reuses this host, with the path /done plus a
     * query.
     */
    private static final String PAGE = "https://pages.example/pay";

    @Test
    public void aCloseAddressReturnsAndATelLinkGoesToTheDialer() {
        // Builds the open intent with the page, "Pay" and the path list {"/done"}, passing the
        // other arguments as they stand. The result address is read back later under
        // EXTRA_RESULT_URL.
        Intent intent = WebViewActivity.getOpenIntent(RuntimeEnvironment.getApplication(), PAGE,
                "Pay", true, false, new String[]{"/done"}, null);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Idling runs the work posted during setup, including the page load, before the loaded
        // address is checked.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = activity.findViewById(R.id.wb_fragment);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A true return means the WebView does not load the tel: link itself; the activity starts
        // an intent for it instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:+70001234567")));
        // getNextStartedActivity takes the oldest started intent off the queue, so each call sees
        // the next one.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent dial = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals(Uri.parse("tel:+70001234567"), dial.getData());

        // A link on the /done path still counts as a close address when it carries a query. The
        // activity finishes with RESULT_OK and passes back the full address, query included.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://pages.example/done?order=7")));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://pages.example/done?order=7",
                shadowOf(activity).getResultIntent().getStringExtra(WebViewActivity.EXTRA_RESULT_URL));
    }

    @Test
    public void thePolicyLinkOpensItsPageAndMailAndOutsideLinksLeaveIt() {
        // A plain activity acts as the caller, so openPrivacyPolicy starts its intent as in the
        // app, and that intent then opens WebViewActivity.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IntentHelper.openPrivacyPolicy(caller);
        Intent open = shadowOf(caller).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = activity.findViewById(R.id.wb_fragment);
        assertEquals("https://www.wavecast.example/static/policy?webview=1", shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Both mailto: and a link to another host leave the page through a chooser, in the order
        // they were handed off.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("mailto:desk@station.example")));
        assertEquals(Uri.parse("mailto:desk@station.example"), viewed(activity));
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://elsewhere.example/news")));
        assertEquals(Uri.parse("https://elsewhere.example/news"), viewed(activity));
    }

    /** The address of the next link handed to another app (through the chooser). */
    private static Uri viewed(Activity activity) {
        // Each call consumes one started intent, so calls must follow the order in which the links
        // were handed off.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getData();
    }

    /**
     * Builds a main-frame GET request with a user gesture and no headers; only the address differs
     * between calls.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
