/*
 * Contract for recordings: readers observe LiveData, and setRecords hands over a whole new list at
 * once.
 */
package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.records.Record;

import java.util.List;

/**
 * The user's recordings, held in memory.
 */
public interface IRecordsLocalDataSource {

    LiveData<List<Record>> get();

    void setRecords(List<Record> records);
}
