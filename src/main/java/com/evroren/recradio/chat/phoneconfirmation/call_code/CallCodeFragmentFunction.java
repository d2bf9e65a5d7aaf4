/*
 * One-argument callback bound to a CallCodeFragment that sends a value to the handler chosen by
 * kind. A code string goes to the view model's confirmation call. A state, request error,
 * throwable or save data goes to the matching fragment method. Each case returns Unit.
 */
package com.evroren.recradio.chat.phoneconfirmation.call_code;

import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneError;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneSaveData;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallCodeFragmentFunction implements Function1 {
    public final int kind;
    public final CallCodeFragment fragment;

    public CallCodeFragmentFunction(CallCodeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind){
            case 0: fragment.getCallCodeViewModel().sendConfirmCode((String) o); return Unit.INSTANCE;
            case 1: fragment.updateProgressBar((RequestPhoneState) o); return Unit.INSTANCE;
            case 2: fragment.showRequestError((RequestPhoneError) o); return Unit.INSTANCE;
            case 3: fragment.showThrowableMessage((Throwable) o); return Unit.INSTANCE;
            case 4: fragment.savePhoneData((RequestPhoneSaveData) o); return Unit.INSTANCE;
            default: {
                // Unboxing throws NullPointerException if a null Boolean arrives; any kind above 4
                // is treated as this validity case.
                boolean b = (Boolean) o;
                fragment.handleCodeValidity(b);
                return Unit.INSTANCE;
            }
        }
    }
}
