/*
 * One-argument function whose behaviour is fixed by kind. Kind 0 maps a SmsCodeEditText through
 * SmsCodeEditTextGroup, kind 1 passes a User to ignoreUser, and any other kind handles a
 * ProfileResponse, each returning the helper's result.
 */
package com.evroren.recradio.common;

import com.evroren.recradio.data.model.profile.ProfileResponse;
import com.evroren.recradio.data.model.user.User;

import kotlin.jvm.functions.Function1;

public final class ProfileFunction implements Function1 {
    public final int kind;

    public ProfileFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind){
            case 0: return SmsCodeEditTextGroup.mapEditText((SmsCodeEditTextGroup.SmsCodeEditText) o);
            case 1: return ProfileHelper.ignoreUser((User) o);
            default: return ProfileHelper.handleProfileResponse((ProfileResponse) o);
        }
    }
}
