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
        // value reach onSixthListChanged, so a Session delivered under the wrong kind throws
        // ClassCastException.
        switch (kind) {
            case 0:
                MyRecordFragmentPresenter.onFirstListChanged(this.presenter, (List) input);
                return;
            case 1:
                MyRecordFragmentPresenter.onSecondListChanged(this.presenter, (List) input);
                return;
            case 2:
                MyRecordFragmentPresenter.onThirdListChanged(this.presenter, (List) input);
                return;
            case 3:
                MyRecordFragmentPresenter.onFourthListChanged(this.presenter, (List) input);
                return;
            case 4:
                MyRecordFragmentPresenter.onFifthListChanged(this.presenter, (List) input);
                return;
            case 5:
                MyRecordFragmentPresenter.onSessionChanged(this.presenter, (Session) input);
                return;
            default:
                MyRecordFragmentPresenter.onSixthListChanged(this.presenter, (List) input);
                return;
        }
    }
}
