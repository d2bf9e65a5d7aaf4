/*
 * Hosts a single web page fragment inside a toolbar activity. Callers build the launch Intent with
 * getOpenIntent, and createPresenter later reads the same extras to configure
 * WebViewActivityPresenter. The presenter then supplies the tab count and the root fragment. The
 * activity can finish normally, or finish with an RESULT_OK result that carries a URL back to the
 * caller.
 */
package com.evroren.recradio.activity.webView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evroren.recradio.common.BaseFragNavActivity;
import com.evroren.recradio2.R;

public class WebViewActivity extends BaseFragNavActivity<WebViewActivityContract.Presenter>
    implements WebViewActivityContract.View {
    /**
     * These key constants match the literal keys used by getOpenIntent and createPresenter, so
     * renaming a key means changing it in all three places.
     */
    private static final String EXTRA_CLOSE_STRINGS = "close_strings";
    private static final String EXTRA_JS_ENABLED = "js_enabled";
    private static final String EXTRA_OPEN_LINKS_IN_BROWSER = "open_links_in_browser";
    public static final String EXTRA_RESULT_URL = "result_url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_USER_AGENT = "user_agent";
    protected ActionBar actionBar;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.toolbar_shadow)
    protected View toolbarShadow;

    /**
     * Nullable extras such as the title, close strings and user agent are stored as given, so
     * createPresenter may read them back as null.
     */
    @NonNull
    public static Intent getOpenIntent(@NonNull Context context, @NonNull String url,
                                       @Nullable String title, boolean jsEnabled, boolean openLinksInBrowser, @Nullable String[] closeStrings,
                                       @Nullable String userAgent) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("js_enabled", jsEnabled);
        intent.putExtra("open_links_in_browser", openLinksInBrowser);
        intent.putExtra("close_strings", closeStrings);
        intent.putExtra("user_agent", userAgent);
        return intent;
    }

    @Override
    public void close() {
        // Goes through the superclass back handling so the page closes without a result being set.
        super.onBackPressed();
    }

    @Override
    public void closeForResultWithUrl(@NonNull String url) {
        Intent intent = new Intent();
        intent.putExtra("result_url", url);
        // The caller reads the URL from the result_url extra of the returned Intent.
        setResult(Activity.RESULT_OK, intent);
        // The keyboard is hidden before the activity closes, so it does not stay open over the
        // previous screen.
        hideSoftKeyboard();
        super.onBackPressed();
    }

    @Override
    public WebViewActivityContract.Presenter createPresenter() {
        Intent intent = getIntent();
        return new WebViewActivityPresenter(this, intent.getStringExtra("url"),
            intent.getStringExtra("title"), intent.getBooleanExtra("js_enabled", false),
            intent.getBooleanExtra("open_links_in_browser", false),
            intent.getStringArrayExtra("close_strings"),
            intent.getStringExtra("user_agent"));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public int getNumberOfTabs() {
        return this.presenter.getNumberOfTabs();
    }

    @Override
    @NonNull
    public Fragment getRootFragment(int i) {
        return this.presenter.getRootFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The toolbar must be set as the support action bar before getSupportActionBar can return
        // it.
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The up arrow finishes the activity directly, so it never reaches
            // closeForResultWithUrl and sets no result.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewActivity.this.finish();
                }
            });
        }
        // The ARGB int -1 is opaque white (0xFFFFFFFF).
        toolbar.setTitleTextColor(-1);
    }

    @Override
    public void onFragmentTransaction() {
    }

    @Override
    public void overrideHideTransition() {
        // Used when hiding the page: the outgoing screen slides down while the incoming one does
        // not animate.
        overridePendingTransition(R.anim.none, R.anim.exit_to_bottom);
    }

    @Override
    public void overrideShowTransition() {
        // Used when showing the page: it enters from the bottom over a screen that does not
        // animate.
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.none);
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Relies on the actionBar field assigned in onCreate.
        this.actionBar.setTitle(title);
    }
}
