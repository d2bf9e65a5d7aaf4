/*
 * Serves as the single click listener for the player menu sheet's buttons: the index chosen at
 * construction picks which static handler on PlayerMenuSheetDialog runs, and each handler gets the
 * dialog plus the clicked view.
 */
package com.evroren.recradio.activity.player.fragment.player;

import android.view.View;

public final class PlayerMenuClickListener implements View.OnClickListener {
    public final int index;
    public final PlayerMenuSheetDialog dialog;
    public PlayerMenuClickListener(PlayerMenuSheetDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Indices 0 to 4 cover channel history, favourite, station share, track share and copying
        // track info; any other index opens the service sheet.
        switch (index) {
            case 0: PlayerMenuSheetDialog.onChannelHistoryClick(dialog, v);
                break;
            case 1: PlayerMenuSheetDialog.onFavoriteClick(dialog, v);
                break;
            case 2: PlayerMenuSheetDialog.shareStation(dialog, v);
                break;
            case 3: PlayerMenuSheetDialog.shareTrack(dialog, v);
                break;
            case 4: PlayerMenuSheetDialog.copyTrackInfo(dialog, v);
                break;
            default: PlayerMenuSheetDialog.showServiceSheet(dialog, v);
        }
    }
}
