/*
 * Enum with READ and WRITE constants, an empty nested class and a private constructor.
 */
package com.veldenia.speech.snsr;

public enum SnsrStreamMode {
	READ,
	WRITE;

	public static class SwigNext {
	}

	private SnsrStreamMode() {
	}
}
