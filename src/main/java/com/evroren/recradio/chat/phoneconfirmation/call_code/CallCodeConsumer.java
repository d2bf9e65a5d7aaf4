/*
 * Adapts RxJava's Consumer to one of several handlers, chosen by the integer passed at
 * construction, so one class can serve as several different subscription callbacks.
 */
package com.evroren.recradio.chat.phoneconfirmation.call_code;

import callbacks.ResultFunction;

import com.evroren.recradio.common.ProfileFunction;
import com.evroren.recradio.common.ProfileHelper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallCodeConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public CallCodeConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        // The wrapped function must be the type that the chosen case casts it to, or accept throws
        // ClassCastException; any kind other than 0 to 3 takes the default branch.
        switch (kind){
            case 0: CallCodeViewModel.invokeConfirmCodeError((CallCodeViewModelFunction) function, o);
                break;
            case 1: ProfileHelper.acceptWithoutLogValue((ResultFunction) function, o);
                break;
            case 2: ProfileHelper.acceptWithoutLogCallback((ResultFunction) function, o);
                break;
            case 3: ProfileHelper.acceptProfileValue((ProfileFunction) function, o);
                break;
            default: ProfileHelper.acceptProfileCallback((ResultFunction) function, o);
        }
    }
}
