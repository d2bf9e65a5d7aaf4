/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.veldenia.speech.snsr;

public class SWIGTYPE_p_p_char {

}
