package com.evroren.recradio.chat.phoneconfirmation;

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

import kotlin.Unit;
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
        // through to onPhoneTextChanged with a CharSequence cast. Kinds 1 to 6 follow the order
        // in which observeState observes.
        switch (this.classId) {
            case 0:
                this.fragment.sendFromEditor((TextViewEditorActionEvent) obj);
                break;
            case 1:
                this.fragment.handlePhoneSent((RequestPhoneState) obj);
                break;
            case 2:
                this.fragment.showErrorMessage((RequestPhoneError) obj);
                break;
            case 3:
                this.fragment.showThrowableMessage((Throwable) obj);
                break;
            case 4:
                this.fragment.saveRequestData((RequestPhoneSaveData) obj);
                break;
            case 5:
                this.fragment.startCallAfterDelay((String) obj);
                break;
            case 6:
                this.fragment.showPhone((String) obj);
                break;
            default:
                this.fragment.onPhoneTextChanged((CharSequence) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
