package com.evroren.recradio.chat.phoneconfirmation.call_code;

import kotlin.jvm.functions.Function1;

/**
 * kind picks which CallCodeFragment callback runs, and the argument is cast to that callback's
 * type. A kind and argument that do not match throw ClassCastException.
 */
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
            case 0: return CallCodeFragment.sendConfirmCode(fragment, (String) o);
            case 1: return CallCodeFragment.updateProgressBar(fragment, (RequestPhoneState) o);
            case 2: return CallCodeFragment.showRequestError(fragment, (RequestPhoneError) o);
            case 3: return CallCodeFragment.showThrowableMessage(fragment, (Throwable) o);
            case 4: return CallCodeFragment.savePhoneData(fragment, (RequestPhoneSaveData) o);
            // Any kind other than 0 to 4 lands here. Unboxing a null argument throws
            // NullPointerException.
            default: {
                boolean b = (Boolean) o;
                return CallCodeFragment.handleCodeValidity(fragment, b);
            }
        }
    }
}
