package com.evroren.recradio.chat.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Messages written on this device that the server has not acknowledged yet, keyed by client_id.
 * UnsentMessageDao_Impl implements it.
 */
@Dao
interface UnsentMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg unsentMessages: UnsentMessage)

    @Delete
    fun delete(message: UnsentMessage)

    @Update
    fun update(message: UnsentMessage)

    @Query("DELETE FROM unsentMessage WHERE client_id = :id")
    fun deleteById(id: String?)

    @Query("SELECT * FROM unsentMessage")
    fun getAll(): List<UnsentMessage>
}
