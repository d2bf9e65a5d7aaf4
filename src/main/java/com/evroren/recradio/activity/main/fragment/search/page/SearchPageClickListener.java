/*
 * Routes clicks from the search bar's buttons to SearchPageFragment's static handlers, chosen by
 * the index given at construction.
 */
package com.evroren.recradio.activity.main.fragment.search.page;

import android.view.View;

public final class SearchPageClickListener
        implements View.OnClickListener {

    public final int index;
    public final SearchPageFragment fragment;

    public SearchPageClickListener(SearchPageFragment searchPageFragment, int i) {
        this.index = i;
        this.fragment = searchPageFragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 is the back button; any other index, such as the 1 the fragment passes for the
        // close button, clears the field.
        switch (index) {
            case 0:
                SearchPageFragment.onSearchBackClick(fragment, view);
                break;
            default:
                SearchPageFragment.onSearchCloseClick(fragment, view);
                break;
        }
    }


}
