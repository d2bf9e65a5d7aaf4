/*
 * Contract for the ticket cache: observe it as LiveData, write the whole list with replace, or
 * clear it.
 */
package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.tickets.Ticket;

import java.util.List;

/**
 * Locally cached tickets.
 */
public interface ITicketsLocalDataSource {

    LiveData<List<Ticket>> get();

    void replace(List<Ticket> tickets);

    void deleteAll();
}
