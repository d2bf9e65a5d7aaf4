/*
 * The finalize override only enters an empty synchronized block, and the Provider and Raise
 * interfaces are empty.
 */
package com.veldenia.speech.snsr;

public class SnsrStream {
	@Override
	public final void finalize() {
		synchronized(this) {
		}
	}

	public interface Provider {
	}

	public interface Raise {
	}
}
