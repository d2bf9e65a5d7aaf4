/*
 * Passes a count to a view as a deferred action, and an integer type code picks the view method.
 * Codes 0 and 1 update the podcasts page's two tab counters. Every other code treats the view as
 * the player screen and shows a recording time.
 */
package com.evroren.recradio.activity.main.fragment.podcasts.page;

import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentContract;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class CounterViewAction implements BasePresenter.ViewAction {
    public final int type;
    public final long count;

    public CounterViewAction(int type,long count) {
        this.type = type;
        this.count = count;
    }

    @Override
    public final void call(MvpView v) {
        // The view must be the kind that the branch expects, a podcasts page view for 0 and 1 and
        // a player view otherwise, or the cast throws ClassCastException.
        switch (type) {
            case 0:
                PodcastsPageFragmentPresenter.updateAllCounter(count, (PodcastsPageFragmentContract.View) v);
                break;
            case 1:
                PodcastsPageFragmentPresenter.updateSubscriptionCounter(count, (PodcastsPageFragmentContract.View) v);
                break;
            default:
                PlayerFragmentPresenter.showRecordTime(count, (PlayerFragmentContract.View) v);
                break;
        }
    }
}
