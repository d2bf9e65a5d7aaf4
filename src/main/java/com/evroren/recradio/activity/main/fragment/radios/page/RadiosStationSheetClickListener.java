/*
 * Routes a click from a station sheet view to one of four static actions on
 * RadiosStationSheetDialog, picking the action by the index fixed at construction, so one listener
 * class can serve several buttons.
 */
package com.evroren.recradio.activity.main.fragment.radios.page;

import android.view.View;

public final class RadiosStationSheetClickListener implements android.view.View.OnClickListener {
    public final int actionIndex;
    public final RadiosStationSheetDialog dialog;

    public RadiosStationSheetClickListener(RadiosStationSheetDialog fragmentDialog, int actionIndex) {
        this.actionIndex = actionIndex;
        this.dialog = fragmentDialog;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0, 1 and 2 select play, favorite and sort; any other value, including negatives,
        // falls through to sharing.
        switch (actionIndex) {
            case 0:
                RadiosStationSheetDialog.playStation(this.dialog, view);
                return;
            case 1:
                RadiosStationSheetDialog.onFavoriteClick(this.dialog, view);
                return;
            case 2:
                RadiosStationSheetDialog.onSortClick(this.dialog, view);
                return;
            default:
                RadiosStationSheetDialog.shareStation(this.dialog, view);
                return;
        }
    }
}
