package com.evroren.recradio.activity.main.fragment.record;

import android.view.View;

// Click listener that forwards to the fragment handler selected by kind.
public final class RecordButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final MyRecordFragment fragment;

    public RecordButtonClickListener(MyRecordFragment screen, int code) {
        this.kind = code;
        this.fragment = screen;
    }

    @Override
    public final void onClick(View button) {
        // Only 0 selects onGoToPremiumClick. Every other code, not just 1, goes to
        // togglePasswordVisibility.
        switch (kind) {
            case 0:
                this.fragment.onGoToPremiumClick(button);
                return;
            default:
                this.fragment.togglePasswordVisibility(button);
                return;
        }
    }
}
