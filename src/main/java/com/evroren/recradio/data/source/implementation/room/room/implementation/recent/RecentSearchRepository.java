/*
 * Keeps a list of recent search strings in Room, with no duplicates and at most 50 entries, and
 * exposes it as LiveData. The constructor gets the DAO from the shared database and caches one
 * LiveData query, which get returns to every caller. add and replace read the current rows
 * synchronously on the RxJava io scheduler. They then delete every row and insert the rebuilt
 * list, so observers of that LiveData see the new contents. Errors in that background work are
 * only printed, and deleteAll calls the DAO on the caller's own thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.recent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.recent.RecentSearch;
import com.evroren.recradio.data.source.implementation.room.room.dao.RecentSearchDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.IRecentSearchLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchRepository implements IRecentSearchLocalDataSource {

    /**
     * Cap applied in add: only the first 50 strings of the rebuilt list, the newest first, are
     * written back.
     */
    private static final int MAX_RECENT_SEARCH_COUNT = 50;

    private final RecentSearchDao recentSearchDao;
    /**
     * Built once in the constructor and shared. Room's LiveData queries re-run when the table
     * changes, so this same instance stays current.
     */
    private final LiveData<List<RecentSearch>> recentSearches;

    public RecentSearchRepository(Context context) {
        RadioRoomDatabase database = RadioRoomDatabase.getDatabase(context);
        recentSearchDao = database.recentSearchDao();
        recentSearches = recentSearchDao.getRecentSearches();
    }

    @SuppressLint("CheckResult")
    @Override
    public void add(@NonNull String recentSearch) {
        // TextUtils.isEmpty is true for null as well as for "", so neither starts any background
        // work.
        if (!TextUtils.isEmpty(recentSearch)) {
            Completable.fromAction(() -> {
                        List<RecentSearch> recentSearchesSync = recentSearchDao.getRecentSearchesSync();
                        List<String> searchStrings = new ArrayList<>();
                        for (RecentSearch s : recentSearchesSync) {
                            // Drops any earlier copy of the same text so that it moves to the
                            // front instead of appearing twice. For example, stored [b, a, c] plus
                            // "a" gives [b, c] here, then [a, b, c] after the insert at index 0.
                            if (!recentSearch.equals(s.getText())) {
                                searchStrings.add(s.getText());
                            }
                        }
                        // newest search goes first, list is capped
                        searchStrings.add(0, recentSearch);
                        List<RecentSearch> recentSearches = new ArrayList<>();
                        // With 50 distinct strings already stored and a new one added,
                        // searchStrings holds 51. The loop stops at index 49, so the oldest entry
                        // is not written back.
                        for (int i = 0, searchesSize = searchStrings.size(); i < searchesSize && i < MAX_RECENT_SEARCH_COUNT; i++) {
                            String s = searchStrings.get(i);
                            recentSearches.add(new RecentSearch(s));
                        }
                        // Deleting and then inserting replaces the whole table with the rebuilt
                        // list, rather than merging it into the old rows.
                        recentSearchDao.deleteAll();
                        recentSearchDao.insert(recentSearches);
                    }
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                            },
                            Throwable::printStackTrace
                    );
        }
    }

    @Override
    public void deleteAll() {
        recentSearchDao.deleteAll();
    }

    @NonNull
    @Override
    public LiveData<List<RecentSearch>> get() {
        return recentSearches;
    }

    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull List<RecentSearch> recentSearches) {
        Completable.fromAction(() -> {
                    List<RecentSearch> recentSearchesSync = recentSearchDao.getRecentSearchesSync();
                    // List.equals compares the elements pairwise with RecentSearch.equals. When
                    // the stored rows already match, no delete or insert happens and the table is
                    // left untouched.
                    if (!recentSearchesSync.equals(recentSearches)) {
                        recentSearchDao.deleteAll();
                        recentSearchDao.insert(recentSearches);
                    }
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        Throwable::printStackTrace
                );
    }

}
