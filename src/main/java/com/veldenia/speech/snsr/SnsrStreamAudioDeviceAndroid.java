/*
 * Package-private class that implements the empty SnsrStream.Provider interface and has no
 * members.
 */
package com.veldenia.speech.snsr;

class SnsrStreamAudioDeviceAndroid implements SnsrStream.Provider {
}
