// Stand-in for com.pelrorio.adman.event.EventListener (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman.event;

/** Marker of every event listener. */
public interface EventListener {
}
