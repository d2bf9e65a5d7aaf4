package com.evroren.recradio.recycler.data;

import androidx.annotation.Nullable;

/**
 * Labels of a two-way switch row. Without a right label the row shows a single button.
 */
public class SwitchData {
    @Nullable
    public final String title;
    @Nullable
    public final String leftButton;
    @Nullable
    public final String rightButton;

    public SwitchData(@Nullable String title, @Nullable String leftButton, @Nullable String rightButton) {
        this.title = title;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
