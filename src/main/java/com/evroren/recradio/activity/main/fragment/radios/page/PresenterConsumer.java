/*
 * Sends an RxJava result to the presenter, using one class for both callbacks: index 0 handles a
 * stations response and any other index shows an error.
 */
package com.evroren.recradio.activity.main.fragment.radios.page;

import com.evroren.recradio.data.model.stations.StationsResponse;

import io.reactivex.functions.Consumer;

public final class PresenterConsumer implements Consumer {
    public final int index;
    public final RadiosPageFragmentPresenter presenter;

    public PresenterConsumer(RadiosPageFragmentPresenter radiosPageFragmentPresenter, int i) {
        this.index = i;
        this.presenter = radiosPageFragmentPresenter;
    }

    @Override
    public final void accept(Object obj) {
        // The index must match the value type, because index 0 casts the value to StationsResponse
        // and every other index casts it to Throwable.
        switch (index) {
            case 0:
                RadiosPageFragmentPresenter.onStationsResponse(this.presenter, (StationsResponse) obj);
                return;
            default:
                this.presenter.showError((Throwable) obj);
                return;
        }
    }
}
