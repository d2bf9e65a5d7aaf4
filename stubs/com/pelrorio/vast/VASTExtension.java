// Stand-in for com.pelrorio.vast.VASTExtension (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.vast;

/** A named extension value of an ad. */
public class VASTExtension {
    public final String type;
    public final String value;

    public VASTExtension(String type, String value) {
        this.type = type;
        this.value = value;
    }
}
