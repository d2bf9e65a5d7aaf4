/*
 * Holds two values and a code until it is handed a view, then casts both values and the view to
 * the types the chosen handler needs. The casts happen only in call, so a wrong pairing of code
 * and values fails with ClassCastException when the action runs, not when it is built.
 */
package com.evroren.recradio.activity.main.fragment.record;

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

import java.util.List;

// View action with two arguments; the handler is selected by kind.
public final class PresenterListViewAction implements BasePresenter.ViewAction {
    public final int kind;
    public final Object item;
    public final Object extra;

    public PresenterListViewAction(int code, Object st, Object list) {
        this.kind = code;
        this.item = st;
        this.extra = list;
    }

    @Override
    public final void call(MvpView target) {
        // Code 0 expects a FavoritePodcastTrack with a List, code 1 a Record with a List, and any
        // other code two Strings.
        switch (kind) {
            case 0:
                MyRecordFragmentPresenter$3.applyFavoritePodcastTrack((FavoritePodcastTrack) this.item, (List) this.extra, (MyRecordFragmentContract.View) target);
                return;
            case 1:
                MyRecordFragmentPresenter$6.applyRecord((Record) this.item, (List) this.extra, (MyRecordFragmentContract.View) target);
                return;
            default:
                MyRecordFragmentPresenter.applyTextPair((String) this.item, (String) this.extra, (MyRecordFragmentContract.View) target);
                return;
        }
    }
}
