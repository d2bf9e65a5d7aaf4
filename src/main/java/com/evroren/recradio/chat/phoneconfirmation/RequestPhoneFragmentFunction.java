package com.evroren.recradio.chat.phoneconfirmation;

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

import kotlin.jvm.functions.Function1;

/**
 * A single Function1 that dispatches to one of eight fragment handlers. The argument is cast to
 * that handler's parameter type, so pairing a classId with the wrong event type throws
 * ClassCastException.
 */
public final class RequestPhoneFragmentFunction implements Function1 {
    // Selects which fragment handler the call is routed to.
    public final int classId;
    public final RequestPhoneFragment fragment;

    public RequestPhoneFragmentFunction(RequestPhoneFragment requestPhoneFragment, int classId) {
        this.classId = classId;
        this.fragment = requestPhoneFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Values 0 to 6 pick a specific handler. Any other value, including negatives, falls
        // through to onTextChanged with a CharSequence cast.
        switch (this.classId) {
            case 0:
                return RequestPhoneFragment.onEditorAction(this.fragment, (TextViewEditorActionEvent) obj);
            case 1:
                return RequestPhoneFragment.onStateChanged(this.fragment, (RequestPhoneState) obj);
            case 2:
                return RequestPhoneFragment.onRequestError(this.fragment, (RequestPhoneError) obj);
            case 3:
                return RequestPhoneFragment.onFailure(this.fragment, (Throwable) obj);
            case 4:
                return RequestPhoneFragment.onSaveData(this.fragment, (RequestPhoneSaveData) obj);
            case 5:
                return RequestPhoneFragment.onTextValue(this.fragment, (String) obj);
            case 6:
                return RequestPhoneFragment.onMessageValue(this.fragment, (String) obj);
            default:
                return RequestPhoneFragment.onTextChanged(this.fragment, (CharSequence) obj);
        }
    }
}
