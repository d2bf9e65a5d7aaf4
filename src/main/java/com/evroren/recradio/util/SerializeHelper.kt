/*
 * Converts Serializable objects to Base64 text through Java object serialization, and back again.
 * objectToString returns null if writing fails. stringToObject logs any failure while reading and
 * returns null.
 */
package com.evroren.recradio.util

import android.util.Base64

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

import kotlin.jvm.JvmStatic

import timber.log.Timber

object SerializeHelper {

    @JvmStatic
    fun objectToString(obj: Serializable): String? {
        var result: String? = null
        try {
            val baos = ByteArrayOutputStream()
            val oos = ObjectOutputStream(baos)
            oos.writeObject(obj)
            oos.close()
            // Base64.DEFAULT inserts line breaks into long output; decoding with DEFAULT accepts
            // them.
            result = Base64.encode(baos.toByteArray(), Base64.DEFAULT).toString(Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun <T : Serializable?> stringToObject(string: String): T? {
        val bytes = Base64.decode(string.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        var resultObject: Any? = null
        try {
            val oin = ObjectInputStream(ByteArrayInputStream(bytes))
            resultObject = oin.readObject()
        } catch (ex: Throwable) {
            Timber.e(ex)
        }
        // The cast to T is unchecked, so a type mismatch shows up only where the caller uses the
        // result.
        if (resultObject != null) return resultObject as T?
        return null
    }
}
