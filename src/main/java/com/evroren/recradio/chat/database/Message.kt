/*
 * Room entity for a chat message keyed by id; equality and hashing switch to client_id whenever it
 * is set.
 */
package com.evroren.recradio.chat.database

import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class Message : MessageEntity {
    @PrimaryKey
    override var id: Long = 0

    @ColumnInfo
    override var prev_id: Long = 0

    @ColumnInfo
    override var created_at: Long = 0

    @ColumnInfo
    override var text: String = ""

    /**
     * Nullable, though it starts as an empty string.
     */
    @ColumnInfo
    override var audio: String? = ""

    @ColumnInfo
    override var from_admin: Boolean = false

    @ColumnInfo
    override var author: Author = Author()

    @ColumnInfo
    override var client_id: String = ""

    constructor()

    /**
     * Leaves prev_id at 0 and client_id empty, so such a message compares by id.
     */
    constructor(
        id: Long,
        text: String,
        audio: String,
        author: Author,
        created_at: Long,
        from_admin: Boolean
    ) : this() {
        this.id = id
        this.text = text
        this.audio = audio
        this.author = author
        this.created_at = created_at
        this.from_admin = from_admin
    }

    override fun equals(other: Any?): Boolean {
        // The receiver's client_id picks the rule: when set, messages match on client_id even if
        // ids differ, e.g. client_id "a" with id 5 equals client_id "a" with id 0.
        return if (other is Message) {
            if (client_id.isNotEmpty())
                TextUtils.equals(client_id, other.client_id)
            else
                other.id == id
        } else {
            false
        }
    }

    /**
     * client_id is used when non-empty, otherwise id, matching the branch in equals.
     */
    override fun hashCode(): Int {
        val hash = if (client_id.isNotEmpty()) client_id.hashCode() else id.hashCode()
        return hash
    }
}
