/*
 * RxJava consumer that serves both outcomes of the remote podcasts request. Code 0 takes a
 * PodcastsResponse and passes its podcasts to the presenter for storage. Any other code treats the
 * value as a Throwable and shows it as an error.
 */
package com.evroren.recradio.activity.main.fragment.podcasts.page;

import com.evroren.recradio.data.model.podcasts.PodcastsResponse;

import io.reactivex.functions.Consumer;

public final class PodcastsLoadConsumer implements Consumer {
    public final int type;
    public final PodcastsPageFragmentPresenter presenter;

    public PodcastsLoadConsumer(PodcastsPageFragmentPresenter presenter,int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object p1) {
        switch (type) {
            case 0:
                PodcastsPageFragmentPresenter.handleRemotePodcasts(presenter, (PodcastsResponse) p1);
                break;
            default:
                presenter.showError((Throwable) p1);
                break;
        }
    }
}
