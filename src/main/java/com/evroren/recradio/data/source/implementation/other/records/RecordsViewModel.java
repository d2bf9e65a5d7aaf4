/*
 * Exposes the shared records LiveData to UI code through a ViewModel by forwarding both reads and
 * writes to the RecordsRepository singleton. Because the data lives in that singleton, every
 * instance of this ViewModel sees the same list, and the list outlives any one ViewModel.
 */
package com.evroren.recradio.data.source.implementation.other.records;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.source.local.IRecordsLocalDataSource;

import java.util.List;

public class RecordsViewModel extends AndroidViewModel implements IRecordsLocalDataSource {

    public RecordsViewModel(Application application) {
        super(application);
    }

    @Override
    @NonNull
    public LiveData<List<Record>> get() {
        return RecordsRepository.getInstance().get();
    }

    @Override
    public void setRecords(@NonNull List<Record> records) {
        // This only forwards, so the repository's main-thread rule for setValue applies here too.
        RecordsRepository.getInstance().setRecords(records);
    }
}
