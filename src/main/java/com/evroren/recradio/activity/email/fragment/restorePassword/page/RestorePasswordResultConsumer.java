/*
 * Consumer for the restore request's outcome. Kind 0 passes a GeneralResponse to
 * handleRestoreResponse, and any other kind treats the value as a Throwable and shows the error.
 */
package com.evroren.recradio.activity.email.fragment.restorePassword.page;

import com.evroren.recradio.data.model.general.GeneralResponse;

import io.reactivex.functions.Consumer;

public final class RestorePasswordResultConsumer implements Consumer {
    public final int kind;
    public final RestorePasswordPageFragmentPresenter presenter;

    public RestorePasswordResultConsumer(RestorePasswordPageFragmentPresenter restorePasswordPageFragmentPresenter, int n) {
        this.kind = n;
        this.presenter = restorePasswordPageFragmentPresenter;
    }

    @Override
    public final void accept(Object object) {
        // The value must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            default:
                this.presenter.showError((Throwable)object);
                return;
            case 0:
        }
        RestorePasswordPageFragmentPresenter.handleRestoreResponse(this.presenter, (GeneralResponse)object);
    }
}
