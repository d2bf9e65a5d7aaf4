// Stand-in for com.pelrorio.adman.view.AdmanLayoutType (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.view;

/** Which layout an ad view is built from. */
public enum AdmanLayoutType {
    PORTRAIT, LANDSCAPE, VOICE
}
