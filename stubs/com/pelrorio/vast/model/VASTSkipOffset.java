// Stand-in for com.pelrorio.vast.model.VASTSkipOffset (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.vast.model;

/** When an ad may be skipped: after a number of milliseconds or a percentage of its length. */
public class VASTSkipOffset {
    public final boolean percent;
    public final int value;

    public VASTSkipOffset(boolean percent, int value) {
        this.percent = percent;
        this.value = value;
    }

    /** True once playback (position and duration in ms) has passed the offset. */
    public static boolean eventHappened(VASTSkipOffset offset, int position, int duration) {
        if (offset == null) {
            return false;
        }
        if (offset.percent) {
            return duration > 0 && position * 100L >= (long) offset.value * duration;
        }
        return position >= offset.value;
    }
}
