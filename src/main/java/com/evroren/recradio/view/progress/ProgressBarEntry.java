package com.evroren.recradio.view.progress;

/**
 * One caller's request to show the progress bar, returned by StackProgressBar.show and handed
 * back to hide. mBlockTouch asks for touches to be blocked while it is shown.
 */
public class ProgressBarEntry {
    final boolean mBlockTouch;

    ProgressBarEntry(boolean blockTouch) {
        this.mBlockTouch = blockTouch;
    }
}
