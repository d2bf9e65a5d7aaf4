// Stand-in for com.pelrorio.adman.Region (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman;

/** The ad server region a request goes to. */
public enum Region {
    EUROPE, GLOBAL
}
