/*
 * Contract implemented by SkuDataViewModel: observe products as LiveData, write the whole list
 * with replace, or clear it.
 */
package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.sku.SkuData;

import java.util.List;

/**
 * Locally cached subscription products.
 */
public interface ISkuDataLocalDataSource {

    LiveData<List<SkuData>> get();

    void replace(List<SkuData> list);

    void deleteAll();
}
