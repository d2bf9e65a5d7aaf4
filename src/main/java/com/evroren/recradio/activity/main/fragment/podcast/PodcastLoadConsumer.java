/*
 * Routes one RxJava Consumer callback to PodcastFragmentPresenter by mode, so one class can serve
 * as both the success and the error handler. Mode 0 casts the value to a PodcastResponse and
 * passes it to deliverPodcastResponse. Any other mode casts it to a Throwable for showError, so a
 * value of the wrong type fails at the cast.
 */
package com.evroren.recradio.activity.main.fragment.podcast;

import com.evroren.recradio.data.model.podcast.PodcastResponse;

import io.reactivex.functions.Consumer;

public final class PodcastLoadConsumer implements Consumer {
    public final int mode;
    public final PodcastFragmentPresenter presenter;

    public PodcastLoadConsumer(PodcastFragmentPresenter podcastFragmentPresenter, int i) {
        this.mode = i;
        this.presenter = podcastFragmentPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                PodcastFragmentPresenter.deliverPodcastResponse(this.presenter, (PodcastResponse) obj);
                return;
            default:
                this.presenter.showError((Throwable) obj);
                return;
        }
    }
}
