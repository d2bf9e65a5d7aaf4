// Stand-in for com.pelrorio.vast.model.VASTEvent (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.vast.model;

/** Names of VAST tracking events. */
public final class VASTEvent {
    public static final String impression = "impression";
    public static final String start = "start";
    public static final String pause = "pause";
    public static final String resume = "resume";
    public static final String complete = "complete";
    public static final String error = "error";
    public static final String click = "click";

    private VASTEvent() {
    }
}
