/*
 * Forwards clicks from a PodcastSheetDialog's buttons back to that dialog by mode, each call
 * receiving the clicked view. Mode 0 calls onFavoriteButtonClicked, and every other mode calls
 * onShareClicked.
 */
package com.evroren.recradio.activity.main.fragment.podcasts;

import android.view.View;

public final class PodcastSheetClickListener implements View.OnClickListener {
    public final PodcastSheetDialog dialog;
    public final int mode;

    public PodcastSheetClickListener(PodcastSheetDialog podcastSheetDialog, int i) {
        this.mode = i;
        this.dialog = podcastSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.onFavoriteButtonClicked(view);
                return;
            default:
                this.dialog.onShareClicked(view);
                return;
        }
    }
}
