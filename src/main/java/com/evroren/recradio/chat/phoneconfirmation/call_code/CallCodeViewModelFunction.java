/*
 * One-argument callback bound to a CallCodeViewModel. Picked by kind, it forwards a subscription,
 * a call response, a call error, a confirm-code response or a confirm-code error to the matching
 * static handler on the view model, and returns whatever that handler returns.
 */
package com.evroren.recradio.chat.phoneconfirmation.call_code;

import com.evroren.recradio.data.model.chat.CallResultResponse;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class CallCodeViewModelFunction implements Function1 {
    public final int kind;
    public final CallCodeViewModel model;

    public CallCodeViewModelFunction(CallCodeViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object o) {
        // Any kind above 3 reaches the confirm-code error handler.
        switch (kind){
            case 0: return CallCodeViewModel.onCallSubscribe(model, (Disposable) o);
            case 1: return CallCodeViewModel.onCallResponse(model, (CallResultResponse) o);
            case 2: return CallCodeViewModel.onCallError(model, (Throwable) o);
            case 3: return CallCodeViewModel.onConfirmCodeResponse(model, (CallResultResponse) o);
            default: return CallCodeViewModel.onConfirmCodeError(model, (Throwable) o);
        }
    }
}
