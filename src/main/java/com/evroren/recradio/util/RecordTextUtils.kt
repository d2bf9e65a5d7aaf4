/*
 * Tells whether a character sequence is null or holds only characters at or below the space
 * character, by scanning inward from both ends.
 */
package com.evroren.recradio.util

import android.text.TextUtils

import kotlin.jvm.JvmStatic

object RecordTextUtils {

    @JvmStatic
    fun isEmptyTrimmed(str: CharSequence?): Boolean {
        if (str == null)
            return true

        var start = 0
        var end = str.length - 1
        var startFlag = false

        // Trims characters up to and including ' ' from both ends
        while (start <= end) {
            // startFlag switches the scan from the front to the back. For "  a " it stops with
            // start 2 and end 2, leaving "a". For an all-blank input start passes end, so the
            // result is empty.
            val startChar = str[if (!startFlag) start else end] <= ' '
            if (!startFlag) {
                if (!startChar)
                    startFlag = true
                else
                    start += 1
            } else {
                if (!startChar)
                    break
                else
                    end -= 1
            }
        }

        val length = end + 1
        val res = str.subSequence(start, length).toString()

        return TextUtils.isEmpty(res)
    }

}
