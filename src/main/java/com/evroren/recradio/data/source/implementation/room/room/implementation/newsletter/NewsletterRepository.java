/*
 * Caches newsletters in Room, exposing the stored list as LiveData and rewriting the table only
 * when an incoming list differs from what is stored.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.newsletter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.newsletters.Newsletter;
import com.evroren.recradio.data.source.implementation.room.room.dao.NewsletterDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.INewsletterLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewsletterRepository implements INewsletterLocalDataSource {
    private final NewsletterDao newsletterDao;
    private final LiveData<List<Newsletter>> newsletters;

    public NewsletterRepository(Context context) {
        RadioRoomDatabase database = RadioRoomDatabase.getDatabase(context);
        this.newsletterDao = database.newsletterDao();
        this.newsletters = newsletterDao.getNewsletters();
    }

    @Override
    @NonNull
    public LiveData<List<Newsletter>> get() {
        return newsletters;
    }

    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull List<Newsletter> newsletters) {
        Completable.fromAction(() -> {
            // List equals compares element by element in order, so the same newsletters in a
            // different order still count as a change and trigger a rewrite.
            if (!newsletterDao.getNewslettersSync().equals(newsletters)) {
                // Delete before insert so rows absent from the new list do not survive.
                newsletterDao.deleteAll();
                newsletterDao.insert(newsletters);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        Throwable::printStackTrace
                );
    }

    @Override
    public void deleteAll() {
        // Unlike replace, this runs synchronously on the caller's thread.
        this.newsletterDao.deleteAll();
    }
}
