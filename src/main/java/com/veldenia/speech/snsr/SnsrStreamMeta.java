/*
 * Enum with six stream constants, an empty nested class and a private constructor.
 */
package com.veldenia.speech.snsr;

public enum SnsrStreamMeta {
	BYTES_READ,
	BYTES_WRITTEN,
	IS_OPEN,
	IS_READABLE,
	IS_WRITABLE,
	OPEN_COUNT;

	public static class SwigNext {
	}

	private SnsrStreamMeta() {
	}
}
