/*
 * LiveData Observer that hands each new value to a presenter chosen at construction. Id 0 treats
 * the holder as the edit-profile presenter and the value as a Session. Any other id treats them as
 * the records page presenter and a List.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import androidx.lifecycle.Observer;

import com.evroren.recradio.activity.main.fragment.records.page.RecordsPageFragmentPresenter;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.mvp.BaseFragmentPresenter;

import java.util.List;

public final class PresenterChangeObserver implements Observer {
    // selects which callback this observer dispatches to
    public final int id;
    public final BaseFragmentPresenter holder;

    @Override
    public final void onChanged(Object object) {
        int index = this.id;
        switch (index) {
            case 0:
                ((EditProfileFragmentPresenter)this.holder).onSessionChanged((Session)object);
                break;
            default:
                // Both holder and value are cast here, so an id paired with the wrong presenter
                // throws ClassCastException on the first change.
                RecordsPageFragmentPresenter.dispatchRecordsUpdated((RecordsPageFragmentPresenter)this.holder, (List)object);
                break;
        }
    }

    public PresenterChangeObserver(BaseFragmentPresenter baseFragmentPresenter, int i) {
        super();
        id = i;
        holder = baseFragmentPresenter;
    }
}
