/*
 * Enum with one constant, an empty nested class and a private constructor.
 */
package com.veldenia.speech.snsr;

public enum SnsrConfig {
	CONFIG_SECURITY_CHIP;

	public static class SwigNext {
	}

	private SnsrConfig() {
	}
}
