/*
 * Routes clicks on the podcasts page by an integer code fixed at construction. Codes 0 to 3 call
 * the fragment's favorites, search, done and order handlers. Any other code treats the target as a
 * per-podcast listener and starts navigation to authorization.
 */
package com.evroren.recradio.activity.main.fragment.podcasts.page;

import android.view.View;

public final class PodcastsPageClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PodcastsPageClickListener(Object target,int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The target must be a PodcastsPageFragment for codes 0 to 3 and a
        // PodcastsPageFragmentPresenter$1 for any other code, or the cast fails.
        switch (type) {
            case 0:
                PodcastsPageFragment.favoritesClicked((PodcastsPageFragment) target, v);
                break;
            case 1:
                PodcastsPageFragment.searchClicked((PodcastsPageFragment) target, v);
                break;
            case 2:
                PodcastsPageFragment.doneClicked((PodcastsPageFragment) target, v);
                break;
            case 3:
                PodcastsPageFragment.orderClicked((PodcastsPageFragment) target, v);
                break;
            default:
                PodcastsPageFragmentPresenter$1.handleAuthorizeClick((PodcastsPageFragmentPresenter$1) target, v);
                break;
        }
    }
}
