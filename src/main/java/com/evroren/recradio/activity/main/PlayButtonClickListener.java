/*
 * Single click listener serving two targets. Kind 0 forwards to MainActivity$2.handleViewClick,
 * and any other kind forwards to PlayButtonHolder.handlePlayerClick.
 */
package com.evroren.recradio.activity.main;

import android.view.View;

public final class PlayButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PlayButtonClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The stored target must match its kind; a mismatched pairing throws
                // ClassCastException on click.
                MainActivity$2.handleViewClick((MainActivity$2) target, view);
                return;
            default:
                PlayButtonHolder.handlePlayerClick((PlayButtonHolder) target, view);
                return;
        }
    }
}
