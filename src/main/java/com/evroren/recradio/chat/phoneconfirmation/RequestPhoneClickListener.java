package com.evroren.recradio.chat.phoneconfirmation;

import android.view.View;

/**
 * Routes clicks to one of four fragment handlers and keeps a strong reference to the fragment
 * while the listener is attached.
 */
public final class RequestPhoneClickListener implements View.OnClickListener {
    // Selects which click handler the call is routed to.
    public final int classId;
    public final RequestPhoneFragment fragment;

    public RequestPhoneClickListener(RequestPhoneFragment requestPhoneFragment, int classId) {
        this.classId = classId;
        this.fragment = requestPhoneFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 to 2 are matched explicitly. Any other value goes to the call button's label.
        // The handlers are the fragment's, in the order initBtns sets them.
        switch (this.classId) {
            case 0:
                this.fragment.clickAnotherWay();
                return;
            case 1:
                this.fragment.clickHeaderBack();
                return;
            case 2:
                this.fragment.sendFromButton();
                return;
            default:
                this.fragment.clickCallButton();
                return;
        }
    }
}
