package com.evroren.recradio.activity.main.fragment.record;

import androidx.lifecycle.Observer;

import com.evroren.recradio.data.model.session.Session;

import java.util.List;

// LiveData observer that forwards to the presenter handler selected by kind.
public final class PresenterLiveDataObserver implements Observer {
    public final int kind;
    public final MyRecordFragmentPresenter presenter;

    public PresenterLiveDataObserver(MyRecordFragmentPresenter me, int code) {
        this.kind = code;
        this.presenter = me;
    }

    @Override
    public final void onChanged(Object input) {
        // Every kind except 5 expects a List, and 5 expects a Session. Kind 6 and any unlisted
        // value reach onRecentlyListenedUpdate, so a Session delivered under the wrong kind throws
        // ClassCastException.
        switch (kind) {
            case 0:
                this.presenter.onFavoriteStationsUpdate((List) input);
                return;
            case 1:
                this.presenter.onPodcastSubscriptionsUpdate((List) input);
                return;
            case 2:
                this.presenter.onRecordsUpdate((List) input);
                return;
            case 3:
                this.presenter.onFavoriteTracksUpdate((List) input);
                return;
            case 4:
                this.presenter.onFavoritePodcastTracksUpdate((List) input);
                return;
            case 5:
                this.presenter.onSessionUpdate((Session) input);
                return;
            default:
                this.presenter.onRecentlyListenedUpdate((List) input);
                return;
        }
    }
}
