/*
 * The finalize override only enters an empty synchronized block, and the Listener interface is
 * empty.
 */
package com.veldenia.speech.snsr;

public class SnsrSession {
	@Override
	public final void finalize() {
		synchronized(this) {
		}
	}

	public interface Listener {
	}
}
