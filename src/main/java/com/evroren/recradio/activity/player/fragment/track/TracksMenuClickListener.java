/*
 * One click listener class for the buttons of a TracksMenuSheetDialog. Each instance holds the
 * dialog and a code, and a click passes the dialog and the clicked view to the matching static
 * handler on that dialog.
 */
package com.evroren.recradio.activity.player.fragment.track;

import android.view.View;

public final /* synthetic */ class TracksMenuClickListener
implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TracksMenuSheetDialog f$0;

    public /* synthetic */ TracksMenuClickListener(TracksMenuSheetDialog tracksMenuSheetDialog, int n) {
        this.$r8$classId = n;
        this.f$0 = tracksMenuSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Codes map as 0 copy, 1 play, 2 tracklist, 3 favorite, 4 delete and 5 share. Any other
        // value, such as 6, opens the service sheet through the default branch.
        switch (this.$r8$classId) {
            default: {
                TracksMenuSheetDialog.onServiceSheetClick(this.f$0, view);
                break;
            }
            case 5: {
                TracksMenuSheetDialog.onShareClick(this.f$0, view);
                break;
            }
            case 4: {
                TracksMenuSheetDialog.onDeleteClick(this.f$0, view);
                break;
            }
            case 3: {
                TracksMenuSheetDialog.onFavoriteClick(this.f$0, view);
                break;
            }
            case 2: {
                TracksMenuSheetDialog.onTracklistClick(this.f$0, view);
                break;
            }
            case 1: {
                TracksMenuSheetDialog.onPlayClick(this.f$0, view);
                break;
            }
            case 0: {
                TracksMenuSheetDialog.onCopyClick(this.f$0, view);
            }
        }
    }
}
