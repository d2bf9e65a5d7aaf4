/*
 * Carries a podcast list item and a code until it is handed a view. call casts that view to
 * MyRecordFragmentContract.View and passes it, with the item, to one of two static update methods.
 */
package com.evroren.recradio.activity.main.fragment.record;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;
import com.evroren.recradio.recycler.item.podcast.PodcastHorizontalListItem;

// View action for a podcast list item; the handler is selected by kind.
public final class PodcastItemViewAction implements BasePresenter.ViewAction {
    public final int kind;
    public final PodcastHorizontalListItem item;

    public PodcastItemViewAction(PodcastHorizontalListItem target, int code) {
        this.kind = code;
        this.item = target;
    }

    @Override
    public final void call(MvpView target) {
        // Only 0 picks applyFirstPodcastItemUpdate, and every other code, not only 1, picks the
        // second update.
        switch (kind) {
            case 0:
                MyRecordFragmentPresenter$5.applyFirstPodcastItemUpdate(this.item, (MyRecordFragmentContract.View) target);
                return;
            default:
                MyRecordFragmentPresenter$5.applySecondPodcastItemUpdate(this.item, (MyRecordFragmentContract.View) target);
                return;
        }
    }
}
