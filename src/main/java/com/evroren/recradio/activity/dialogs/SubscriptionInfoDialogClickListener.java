/*
 * Click listener for SubscriptionInfoDialog whose stored kind chooses between the dialog's two
 * static handlers.
 */
package com.evroren.recradio.activity.dialogs;

import android.view.View;

public final class SubscriptionInfoDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final SubscriptionInfoDialog dialog;

    public SubscriptionInfoDialogClickListener(SubscriptionInfoDialog subscriptionInfoDialog, int n) {
        this.kind = n;
        this.dialog = subscriptionInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 falls out of the switch to onAgreementClicked; every other value goes to
        // onCancelSubscriptionClicked.
        switch (this.kind) {
            default:
                SubscriptionInfoDialog.onCancelSubscriptionClicked(this.dialog, view);
                return;
            case 0:
        }
        SubscriptionInfoDialog.onAgreementClicked(this.dialog, view);
    }
}
