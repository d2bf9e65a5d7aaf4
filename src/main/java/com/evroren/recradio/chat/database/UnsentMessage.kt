/*
 * Room entity for a message keyed by client_id; the constructor fills only client_id, text, audio
 * and created_at, leaving id and prev_id at 0 and the author blank.
 */
package com.evroren.recradio.chat.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UnsentMessage : MessageEntity {
    /**
     * Not the primary key here, so many rows may share the default 0.
     */
    override var id: Long = 0

    @ColumnInfo
    override var prev_id: Long = 0

    @ColumnInfo
    override var created_at: Long = 0

    @ColumnInfo
    override var text: String = ""

    @ColumnInfo
    override var audio: String? = ""

    @ColumnInfo
    override var from_admin: Boolean = false

    override var author: Author = Author()

    @PrimaryKey
    override var client_id: String = ""

    constructor()

    constructor(
        client_id: String,
        text: String,
        audio: String?,
        created_at: Long
    ) : this() {
        this.client_id = client_id
        this.text = text
        this.audio = audio
        this.created_at = created_at
    }
}
