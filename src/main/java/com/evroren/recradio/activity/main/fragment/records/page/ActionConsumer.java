/*
 * Single RxJava Consumer that routes its argument to one of three handlers chosen by an integer
 * kind, so one class can serve where different callbacks are needed.
 */
package com.evroren.recradio.activity.main.fragment.records.page;

import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.data.model.favorites.SyncFavoritesResponse;
import com.evroren.recradio.favorites.FavoritesHelper;

import io.reactivex.functions.Consumer;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object argument) {
        // Kind 0 expects the records presenter and a Throwable, and kind 1 expects an AdController
        // and a Throwable. Any other kind is treated as a favorites sync response, so a mismatched
        // kind and target pair fails with ClassCastException.
        switch (kind) {
            case 0:
                ((RecordsPageFragmentPresenter) target).showError((Throwable) argument);
                break;
            case 1:
                AdController.initAfterError((AdController) target, (Throwable) argument);
                break;
            default:
                FavoritesHelper.processSyncResponse((FavoritesHelper) target, (SyncFavoritesResponse) argument);
                break;
        }
    }
}
