/*
 * Keeps the stored SkuData rows in Room and exposes them through one LiveData query built in the
 * constructor. replace reads the stored rows on the RxJava io scheduler and rewrites the table
 * only when they differ from the given list; errors are printed. deleteAll calls the DAO directly
 * on the caller's thread.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.sku;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.sku.SkuData;
import com.evroren.recradio.data.source.implementation.room.room.dao.SkuDataDao;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.local.ISkuDataLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SkuDataRepository implements ISkuDataLocalDataSource {

    private final SkuDataDao dao;
    private final LiveData<List<SkuData>> skuDatas;

    public SkuDataRepository(Context context) {
        RadioRoomDatabase database = RadioRoomDatabase.getDatabase(context);
        dao = database.skuDataDao();
        skuDatas = dao.get();
    }

    @Override
    public void deleteAll() {
        // Runs synchronously on whatever thread calls it, unlike replace.
        dao.deleteAll();
    }

    @NonNull
    @Override
    public LiveData<List<SkuData>> get() {
        return skuDatas;
    }

    @SuppressLint("CheckResult")
    @Override
    public void replace(@NonNull List<SkuData> list) {
        Completable.fromAction(() -> {
                    List<SkuData> skuDataList = dao.getSync();
                    // The comparison uses List.equals, so it depends on SkuData.equals and on
                    // order. An identical list in the same order causes no delete or insert.
                    if (!skuDataList.equals(list)) {
                        dao.deleteAll();
                        dao.insert(list);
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
