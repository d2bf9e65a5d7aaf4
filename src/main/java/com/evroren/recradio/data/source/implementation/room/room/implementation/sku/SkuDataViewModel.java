/*
 * Gives screens the cached subscription products through an AndroidViewModel. Every call passes
 * straight to the SkuDataRepository built in the constructor. replace takes a whole list,
 * deleteAll clears it, and there is no single-item write.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.sku;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.sku.SkuData;
import com.evroren.recradio.data.source.local.ISkuDataLocalDataSource;

import java.util.List;

/**
 * Subscription products, through SkuDataRepository.
 */
public class SkuDataViewModel extends AndroidViewModel implements ISkuDataLocalDataSource {
    private final SkuDataRepository repository;

    public SkuDataViewModel(@NonNull Application application) {
        super(application);
        repository = new SkuDataRepository(application);
    }

    @NonNull
    @Override
    public LiveData<List<SkuData>> get() {
        return repository.get();
    }

    @Override
    public void replace(@NonNull List<SkuData> list) {
        repository.replace(list);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }
}
