/*
 * Receives results or errors from Rx streams and forwards each one to a presenter handler chosen
 * by the code, casting the value to the type that handler takes. The same class serves both
 * success and failure callbacks. The code therefore decides whether the value is read as data or
 * as a Throwable.
 */
package com.evroren.recradio.activity.main.fragment.record;

import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.subscription.CancelSubscriptionResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

// Rx consumer that forwards to the presenter handler selected by kind.
public final class PresenterResultConsumer implements Consumer {
    public final int kind;
    public final MyRecordFragmentPresenter presenter;

    public PresenterResultConsumer(MyRecordFragmentPresenter me, int code) {
        this.kind = code;
        this.presenter = me;
    }

    @Override
    public final void accept(Object input) {
        // Codes 2, 4 and 6 take a Throwable. Codes 1 and 3 take an AuthResponse, and so does the
        // default, which means any code above 7, such as 9, is treated as a third auth response.
        // Code 2 alone calls an instance method, showError.
        switch (kind) {
            case 0:
                MyRecordFragmentPresenter.onListReceived(this.presenter, (List) input);
                return;
            case 1:
                MyRecordFragmentPresenter.onFirstAuthResponse(this.presenter, (AuthResponse) input);
                return;
            case 2:
                this.presenter.showError((Throwable) input);
                return;
            case 3:
                MyRecordFragmentPresenter.onSecondAuthResponse(this.presenter, (AuthResponse) input);
                return;
            case 4:
                MyRecordFragmentPresenter.onFirstRequestError(this.presenter, (Throwable) input);
                return;
            case 5:
                MyRecordFragmentPresenter.onBooleanResult(this.presenter, (Boolean) input);
                return;
            case 6:
                MyRecordFragmentPresenter.onSecondRequestError(this.presenter, (Throwable) input);
                return;
            case 7:
                MyRecordFragmentPresenter.onCancelSubscriptionResponse(this.presenter, (CancelSubscriptionResponse) input);
                return;
            default:
                MyRecordFragmentPresenter.onThirdAuthResponse(this.presenter, (AuthResponse) input);
                return;
        }
    }
}
