/*
 * Holds one deferred view call, chosen by type, which the presenter hands to executeBounded and
 * which then runs on its bound view through call; the payload's class must match the type.
 */
package com.evroren.recradio.activity.main.fragment.search.page;

import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;

import java.util.ArrayList;

public final class SearchPageViewAction implements BasePresenter.ViewAction {

    public final int type;
    public final Object payload;

    public SearchPageViewAction(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    @Override
    public final void call(MvpView view) {
        // Type 0 expects a PodcastItem to open, 1 an ArrayList of items to show, and any other
        // type (the presenter uses 2) a Track for the bottom sheet; a mismatched payload fails
        // with ClassCastException.
        switch (type) {
            case 0:
                PodcastItemListener.openPodcast((PodcastItem) payload, (SearchPageFragmentContract.View) view);
                break;
            case 1:
                SearchPageFragmentContract.View view1 = (SearchPageFragmentContract.View) view;
                SearchPageFragmentPresenter.showItems((ArrayList) payload, view1);
                break;
            default:
                SearchPageFragmentPresenter.showBottomSheet((Track) payload, (SearchPageFragmentContract.View) view);
                break;
        }
    }
}
