/*
 * Empty public class Snsr that declares no fields or methods.
 */
package com.veldenia.speech.snsr;

public class Snsr {
}
