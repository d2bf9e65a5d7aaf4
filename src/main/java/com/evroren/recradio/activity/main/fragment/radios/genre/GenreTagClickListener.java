/*
 * Handles a chip tap by passing the held dialog, the chip's StationTag and the clicked view to a
 * GenreSheetDialog handler. Type 0 goes to onGenreChipClick and any other type to onTagChipClick.
 * Each chip needs its own instance, because the tag is fixed at construction.
 */
package com.evroren.recradio.activity.main.fragment.radios.genre;

import android.view.View;

import com.evroren.recradio.data.model.stations.StationTag;

// Click listener for genre and tag chips
public final class GenreTagClickListener implements View.OnClickListener {

    public final int type;
    public final GenreSheetDialog dialog;
    public final StationTag tag;

    public GenreTagClickListener(GenreSheetDialog dialog, StationTag tag, int type) {
        this.type = type;
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                GenreSheetDialog.onGenreChipClick(dialog, tag, view);
                break;
            default:
                GenreSheetDialog.onTagChipClick(dialog, tag, view);
        }
    }

}
