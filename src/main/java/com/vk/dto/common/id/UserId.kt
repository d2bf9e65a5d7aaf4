/*
 * Wraps a numeric user id so it can travel through Parcels and be converted to and from JSON with
 * Gson. Equality, hashing and the string form all come from the single Long b. The parcel stores
 * just that Long, so createFromParcel rebuilds an equal instance.
 */
package com.vk.dto.common.id

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer

class UserId : Parcelable {
    @JvmField
    val b: Long

    constructor(b: Long) {
        this.b = b
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(b)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserId) return false
        return b == other.b
    }

    override fun hashCode(): Int {
        // Folds the high 32 bits into the low ones, the same mixing that Long.hashCode uses.
        return (b xor (b ushr 32)).toInt()
    }

    override fun toString(): String = b.toString()

    companion object {
        // Shared instance holding id 0.
        @JvmField
        val c: UserId = UserId(0)

        @JvmField
        val CREATOR: Parcelable.Creator<UserId?> = object : Parcelable.Creator<UserId?> {
            override fun createFromParcel(source: Parcel): UserId? = UserId(source.readLong())
            override fun newArray(size: Int): Array<UserId?> = arrayOfNulls(size)
        }
    }

    class GsonSerializer : JsonSerializer<UserId?>, JsonDeserializer<UserId?> {
        @JvmField
        val a = false

        override fun serialize(src: UserId?, typeOfSrc: java.lang.reflect.Type?, context: com.google.gson.JsonSerializationContext?): JsonPrimitive {
            // A null id is written as -1. While a is false, the raw value is written. Otherwise
            // the value is pushed away from zero by Int.MAX_VALUE, so 5 becomes 2147483652 and -5
            // becomes -2147483652.
            val offsetId: Long = if (src == null) -1
            else if (a.not()) src.b
            else if (src.b < 0) src.b - Int.MAX_VALUE
            else src.b + Int.MAX_VALUE

            return JsonPrimitive(offsetId)
        }

        override fun deserialize(json: JsonElement?, typeOfT: java.lang.reflect.Type?, context: com.google.gson.JsonDeserializationContext?): UserId? = when (json) {
            // JSON null gives a null UserId, not c.
            null, is JsonNull -> null
            else -> {
                val value = json.asLong
                val id = if (a.not()) {
                    UserId(value)
                } else {
                    // Reverses the offset from serialize: 2147483652 gives 5 and -2147483652 gives
                    // -5. A magnitude below Int.MAX_VALUE fails the check with
                    // IllegalStateException.
                    val isNegative = value < 0
                    val absValue = Math.abs(value)
                    check(absValue >= Int.MAX_VALUE) { "abs of owner id should be >= MAX_INT" }
                    val id = absValue - Int.MAX_VALUE
                    UserId(if (isNegative) -id else id)
                }

                id
            }
        }
    }
}
