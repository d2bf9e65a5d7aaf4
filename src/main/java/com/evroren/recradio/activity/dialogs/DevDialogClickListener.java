/*
 * One click listener type for BottomSheetDevDialogFragment's buttons, where the stored kind picks
 * the action.
 */
package com.evroren.recradio.activity.dialogs;

import android.view.View;

public final class DevDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDevDialogFragment fragment;

    public DevDialogClickListener(BottomSheetDevDialogFragment devDialog, int n) {
        this.kind = n;
        this.fragment = devDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 falls out of the switch to openTelegram, 1 dismisses the sheet, and any other
        // value calls openAndAndSendMail.
        switch (this.kind) {
            default:
                this.fragment.openAndAndSendMail();
                return;
            case 1:
                this.fragment.dismiss();
                return;
            case 0:
        }
        this.fragment.openTelegram();
    }
}
