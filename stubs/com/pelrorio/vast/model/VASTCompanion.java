// Stand-in for com.pelrorio.vast.model.VASTCompanion (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.vast.model;

/** A companion banner: its image URL and size. */
public class VASTCompanion {
    public String url;
    public int width;
    public int height;
}
