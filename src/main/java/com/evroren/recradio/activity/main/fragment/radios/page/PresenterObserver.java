/*
 * Passes LiveData changes on to the presenter. The index fixed at construction picks which static
 * handler gets the value, covering three list sources and the session.
 */
package com.evroren.recradio.activity.main.fragment.radios.page;

import androidx.lifecycle.Observer;

import com.evroren.recradio.data.model.session.Session;

import java.util.List;

public final class PresenterObserver implements Observer {
    public final int index;
    public final RadiosPageFragmentPresenter presenter;

    public PresenterObserver(RadiosPageFragmentPresenter radiosPageFragmentPresenter, int i) {
        this.index = i;
        this.presenter = radiosPageFragmentPresenter;
    }

    @Override
    public final void onChanged(Object obj) {
        // Indexes 0 to 2 cast the value to a List and every other index casts it to a Session, so
        // each instance's index must match the type its observed LiveData emits.
        switch (index) {
            case 0:
                RadiosPageFragmentPresenter.onFirstListChanged(this.presenter, (List) obj);
                return;
            case 1:
                RadiosPageFragmentPresenter.onSecondListChanged(this.presenter, (List) obj);
                return;
            case 2:
                RadiosPageFragmentPresenter.onThirdListChanged(this.presenter, (List) obj);
                return;
            default:
                RadiosPageFragmentPresenter.onSessionChanged(this.presenter, (Session) obj);
                return;
        }
    }
}
