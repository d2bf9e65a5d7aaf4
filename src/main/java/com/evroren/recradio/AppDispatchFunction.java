/*
 * Wraps several of App's static callbacks in one Kotlin Function1, so any of them can be passed
 * where a one-argument function is expected. The int given at construction picks which handler
 * receives the argument.
 */
package com.evroren.recradio;

import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.model.profile.ProfileResponse;

import kotlin.jvm.functions.Function1;

public final class AppDispatchFunction implements Function1 {
    public final int kind;

    public AppDispatchFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must match what the chosen handler casts to: kind 3 needs a
        // ProfileResponse, kind 1 a GeneralResponse, and every other kind a Throwable. Kind 0
        // falls out of the switch to logCreateError, and any value outside 0 to 3 reaches
        // logLoginError.
        switch (this.kind) {
            default:
                return App$onCreate$2.logLoginError((Throwable)object);
            case 3:
                return App$onCreate$2.handleProfileResponse((ProfileResponse)object);
            case 2:
                return App.logRegisterError((Throwable)object);
            case 1:
                return App.ignoreRegisterResponse((GeneralResponse)object);
            case 0:
        }
        return App.logCreateError((Throwable)object);
    }
}
