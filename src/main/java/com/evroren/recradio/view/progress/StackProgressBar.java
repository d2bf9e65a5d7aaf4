/*
 * Tracks outstanding progress requests as a list of entries, one per show call. The progress view
 * is visible while at least one entry remains, and the optional touch blocker while at least one
 * remaining entry asked to block touches. Each change to the list recomputes both visibilities
 * from the whole list, so the order of show and hide calls does not matter.
 */
package com.evroren.recradio.view.progress;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class StackProgressBar {

    /**
     * Holds entries in the order they were shown; the list is wrapped as synchronized so
     * individual add, remove and clear calls do not corrupt it.
     */
    private final List<ProgressBarEntry> mProgressBarListEntry  = Collections.
            synchronizedList(new LinkedList<>());

    private final View mProgressBar;
    private final View mTouchBlocker;

    public StackProgressBar(@NonNull View progressBar, @Nullable View touchBlocker) {
        mProgressBar = progressBar;
        mTouchBlocker = touchBlocker;

        // With the list still empty, this call starts both views as GONE.
        updateProgressBar();
    }

    private void updateProgressBar() {
        // The touch blocker is shown while any entry asks to block touches
        boolean needBlockTouch = false;
        for (ProgressBarEntry progressBarEntry : mProgressBarListEntry) {
            if(progressBarEntry.mBlockTouch) {
                needBlockTouch = true;
                break;
            }
        }
        if(mTouchBlocker != null)
            mTouchBlocker.setVisibility(needBlockTouch ? View.VISIBLE : View.GONE);
        mProgressBar.setVisibility(mProgressBarListEntry.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void clear() {
        // Drops every entry and hides both views; a later hide with an entry held from before just
        // finds nothing to remove.
        mProgressBarListEntry.clear();
        updateProgressBar();
    }

    public void hide(ProgressBarEntry progressBarEntry) {
        // List.remove takes out only the first equal entry; an entry not in the list leaves it
        // unchanged, and visibility is still refreshed.
        mProgressBarListEntry.remove(progressBarEntry);
        updateProgressBar();
    }

    public ProgressBarEntry show(boolean blockTouch) {
        // Each call creates a new entry, so every show needs its own hide. For example, after
        // show(true) and show(false), hiding the first entry leaves the progress bar visible and
        // the blocker GONE.
        ProgressBarEntry progressBarEntry = new ProgressBarEntry(blockTouch);
        mProgressBarListEntry.add(progressBarEntry);

        updateProgressBar();

        return progressBarEntry;
    }
}
