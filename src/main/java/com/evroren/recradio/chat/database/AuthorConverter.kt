/*
 * Room converter storing an Author in one text column as name, divider, photo.
 */
package com.evroren.recradio.chat.database

import android.text.TextUtils
import androidx.room.TypeConverter

class AuthorConverter {
    @TypeConverter
    fun fromValue(value: String): Author {
        if (TextUtils.isEmpty(value)) return Author()
        else {
            // An empty value maps to a blank Author; otherwise the divider must be present,
            // splitting into name then photo.
            val list = value.split(divider)
            return Author(list[0], list[1])
        }
    }

    @TypeConverter
    fun toValue(author: Author): String {
        return "${author.name}$divider${author.photo}"
    }

    // Separates name and photo in the stored column value
    private val divider: String = "&*^"
}
