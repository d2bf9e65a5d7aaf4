/*
 * Replaces or clears stored newsletters and reads them newest first, either as LiveData that Room
 * re-runs when the newsletter table changes or as a list fetched on the calling thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evroren.recradio.data.model.newsletters.Newsletter;

import java.util.List;

/**
 * Newsletters, newest first.
 */
@Dao
public interface NewsletterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Newsletter> newsletters);

    @Query("DELETE FROM newsletter")
    void deleteAll();

    @Query("SELECT * from newsletter ORDER BY createdAt DESC")
    LiveData<List<Newsletter>> getNewsletters();

    @Query("SELECT * from newsletter ORDER BY createdAt DESC")
    List<Newsletter> getNewslettersSync();
}
