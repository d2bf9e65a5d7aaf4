/*
 * Mirrors a ticket list into Room and lets observers watch it through one LiveData built in the
 * constructor from the shared database's DAO. get returns that cached instance, deleteAll clears
 * the table synchronously on the caller's thread, and replace rewrites the table in the background
 * only when its stored contents differ from the given list.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.ticket;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.tickets.Ticket;
import com.evroren.recradio.data.source.implementation.room.room.dao.TicketDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.ITicketsLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class TicketRepository implements ITicketsLocalDataSource {
    private final TicketDao ticketDao;
    private final LiveData<List<Ticket>> tickets;

    public TicketRepository(Context application) {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(application);
        ticketDao = db.ticketDao();
        tickets = ticketDao.getTickets();
    }

    @Override
    public void deleteAll() {
        ticketDao.deleteAll();
    }

    @NonNull
    @Override
    public LiveData<List<Ticket>> get() {
        return tickets;
    }

    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull List<Ticket> tickets) {
        // Fire-and-forget: the Disposable is dropped, hence the suppressed lint check, and any
        // failure from the read, delete or insert reaches only the Timber error log.
        Completable.fromAction(() -> {
            if (!ticketDao.getTicketsSync().equals(tickets)) {
                ticketDao.deleteAll();
                ticketDao.insert(tickets);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }
}
