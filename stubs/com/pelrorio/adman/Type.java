// Stand-in for com.pelrorio.adman.Type (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman;

/** Which kind of creative a request asks for. */
public enum Type {
    ANY, AUDIO, VIDEO, VOICE
}
