/*
 * Carries a built item list and a type code until a presenter runs it against its view through
 * call(MvpView). The only creator here is the favorites presenter, which passes type 0, so the
 * list reaches FavoritesPageFragmentContract.View.itemsChanged via
 * FavoritesPageFragmentPresenter.notifyItemsChanged.
 */
package com.evroren.recradio.activity.main.fragment.favorites.page;

import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.records.page.RecordsPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.records.page.RecordsPageFragmentPresenter;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

// Hands the item list to the favorites, radios or records page view, chosen by type.
public final class FavoritesPageAction implements BasePresenter.ViewAction {
    /**
     * Stored as given and cast back to ArrayList when call runs.
     */
    public final List list;

    public FavoritesPageAction(ArrayList arrayList, int i) {
        this.type = i;
        this.list = arrayList;
    }

    @Override
    public final void call(MvpView mvpView) {
        MvpView baseTinyLife;
        // Only 0 and 1 are matched, so any other type, such as 5, takes the records branch.
        switch (type) {
            case 0:
                // The cast throws ClassCastException if the view handed in does not implement the
                // contract that matches the type.
                baseTinyLife = (FavoritesPageFragmentContract.View) mvpView;
                FavoritesPageFragmentPresenter.notifyItemsChanged((ArrayList)list, (FavoritesPageFragmentContract.View)baseTinyLife);
                return;
            case 1:
                baseTinyLife = (RadiosPageFragmentContract.View) mvpView;
                RadiosPageFragmentPresenter.pushItems((ArrayList)list, (RadiosPageFragmentContract.View)baseTinyLife);
                return;
            default:
                baseTinyLife = (RecordsPageFragmentContract.View) mvpView;
                RecordsPageFragmentPresenter.dispatchItemsChanged((ArrayList)list, (RecordsPageFragmentContract.View)baseTinyLife);
        }
    }

    /**
     * Set once in the constructor and read in call.
     */
    public final int type;
}
