/*
 * Enum with four constants, an empty nested SwigNext class and a private constructor.
 */
package com.veldenia.speech.snsr;

public enum SnsrDataFormat {
	CONFIG,
	SUBSET_INIT,
	RUNTIME,
	SOURCE;

	public static class SwigNext {
	}

	private SnsrDataFormat() {
	}
}
