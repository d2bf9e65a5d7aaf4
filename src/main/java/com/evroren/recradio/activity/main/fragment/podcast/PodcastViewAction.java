package com.evroren.recradio.activity.main.fragment.podcast;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

import java.util.ArrayList;

/**
 * Deferred view call chosen by mode. Mode 0 needs data to be a PodcastFavoriteChangeListener; any
 * other mode needs an ArrayList. The view must implement PodcastFragmentContract.View.
 */
public final class PodcastViewAction implements BasePresenter.ViewAction {
    public final Object data;
    public final int mode;

    public PodcastViewAction(Object obj, int i) {
        this.mode = i;
        this.data = obj;
    }

    @Override // com.evroren.recradio.mvp.BasePresenter.ViewAction
    public final void call(MvpView mvpView) {
        switch (this.mode) {
            case 0:
                PodcastFavoriteChangeListener.applyFollowing((PodcastFavoriteChangeListener) this.data, (PodcastFragmentContract.View) mvpView);
                return;
            default:
                PodcastFragmentPresenter.applyItems((ArrayList) this.data, (PodcastFragmentContract.View) mvpView);
                return;
        }
    }
}
