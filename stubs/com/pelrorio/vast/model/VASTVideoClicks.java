// Stand-in for com.pelrorio.vast.model.VASTVideoClicks (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.vast.model;

/** Where a click on the creative leads. */
public class VASTVideoClicks {
    public String clickThrough;
}
