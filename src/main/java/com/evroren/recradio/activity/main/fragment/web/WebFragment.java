/*
 * Opens a web link in a collapsing-header screen with a back button, starting from a newsletter, a
 * ticket or a raw link and title. The factories store the link and title in the arguments Bundle.
 * createPresenter reads them back into fields, which setupViewPager and getCollapsingTitle then
 * use, so those fields stay unset until createPresenter has run. The single pager page is a
 * WebPageFragment built from the same link and title.
 */
package com.evroren.recradio.activity.main.fragment.web;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.activity.main.fragment.web.page.WebPageFragment;
import com.evroren.recradio.common.collapse.BaseCollapsingFragment;
import com.evroren.recradio.data.model.newsletters.Newsletter;
import com.evroren.recradio.data.model.tickets.Ticket;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;

public class WebFragment extends BaseCollapsingFragment<WebFragmentPresenter>
        implements WebFragmentContract.View {

    private static final String EXTRA_LINK = "link";
    private static final String EXTRA_TITLE = "title";

    private String link;

    @Nullable
    private String title;

    @NonNull
    public static WebFragment newInstance(@NonNull Newsletter newsletter) {
        return newInstance(newsletter.getLink(), newsletter.getTitle());
    }

    @NonNull
    public static WebFragment newInstance(@NonNull Ticket ticket) {
        return newInstance(ticket.getLink(), ticket.getName());
    }

    @NonNull
    public static WebFragment newInstance(@NonNull String link, @Nullable String title) {
        final WebFragment webFragment = new WebFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(EXTRA_LINK, link);
        bundle.putString(EXTRA_TITLE, title);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    @Override
    public WebFragmentPresenter createPresenter() {
        // A missing link falls back to an empty string, but a missing title stays null, so
        // getCollapsingTitle can return null.
        link = getArguments().getString(EXTRA_LINK, "");
        title = getArguments().getString(EXTRA_TITLE, null);
        return new WebFragmentPresenter();
    }

    @Override
    public boolean hasHeaderBack() {
        return true;
    }

    @Override
    public boolean showTabs() {
        return false;
    }

    @Override
    public void setupViewPager(@NonNull SimpleFragmentPagerAdapter adapter) {
        // The page label is null because this is the only page and tabs are hidden.
        adapter.addFragment(WebPageFragment.newInstance(link, title), null);
    }

    @Nullable
    @Override
    public String getCollapsingTitle() {
        return title;
    }
}
