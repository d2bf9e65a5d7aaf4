// Stand-in for com.pelrorio.vast.model.VASTMedia (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.vast.model;

/** One media file of a creative: its URL, MIME type, size and the outro image shown after it. */
public class VASTMedia {
    public String url;
    public String type;
    public int width;
    public int height;
    public String outro;

    public boolean isVideo() {
        return type != null && type.startsWith("video/");
    }

    public boolean isPortrait() {
        return height > width;
    }
}
