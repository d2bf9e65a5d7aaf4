package com.evroren.recradio.recycler.data;

/**
 * A spacer row: its height in pixels and its colour (a colour value, not a resource id).
 */
public class WhiteSpaceData {
    public final int spacePx;
    public final int color;
    /**
     * In a staggered grid the spacer takes the full width.
     */
    public final boolean staggeredGridSpan;

    public WhiteSpaceData(int spacePx, int color) {
        this(spacePx, color, false);
    }

    public WhiteSpaceData(int spacePx, int color, boolean staggeredGridSpan) {
        this.spacePx = spacePx;
        this.color = color;
        this.staggeredGridSpan = staggeredGridSpan;
    }
}
