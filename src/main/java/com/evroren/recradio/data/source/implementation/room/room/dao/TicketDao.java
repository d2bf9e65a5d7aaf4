/*
 * Replaces, clears and reads all stored tickets unsorted, either as LiveData that re-emits on
 * table changes or as a list read on the calling thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.tickets.Ticket;

import java.util.List;

/**
 * Ticket offers.
 */
@Dao
public interface TicketDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Ticket> list);

    @Query("DELETE FROM ticket")
    void deleteAll();

    @Query("SELECT * from ticket")
    LiveData<List<Ticket>> getTickets();

    @Query("SELECT * from ticket")
    List<Ticket> getTicketsSync();
}
