package com.evroren.recradio.chat.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Messages the server has delivered, keyed by the server id. MessageDao_Impl implements it.
 */
@Dao
interface MessageDao {
    /**
     * A message that arrives again (a reload of the history) replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg messages: Message)

    @Query("SELECT * FROM message ORDER BY id")
    fun getAll(): List<Message>
}
