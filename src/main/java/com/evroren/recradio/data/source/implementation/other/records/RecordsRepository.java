/*
 * Keeps the app's current record list in one process-wide LiveData, so whatever setRecords stores
 * is what every observer of get() sees. The single instance comes from a lazily loaded holder
 * class.
 */
package com.evroren.recradio.data.source.implementation.other.records;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.source.local.IRecordsLocalDataSource;

import java.util.List;

public class RecordsRepository implements IRecordsLocalDataSource {

    /**
     * Starts with no value, so observers receive nothing until the first setRecords call.
     */
    @NonNull
    private final MutableLiveData<List<Record>> recordsLiveData = new MutableLiveData<>();

    public static RecordsRepository getInstance() {
        return RecordsRepository.INSTANCE_HOLDER.INSTANCE;
    }

    @Override
    @NonNull
    public LiveData<List<Record>> get() {
        return recordsLiveData;
    }

    @Override
    public void setRecords(@NonNull List<Record> records) {
        // LiveData.setValue is allowed only on the main thread and throws when called from any
        // other thread.
        recordsLiveData.setValue(records);
    }

    /**
     * The JVM initializes this holder on first access to INSTANCE, so the repository is created
     * once, lazily, without explicit locking.
     */
    public static class INSTANCE_HOLDER {
        public static final RecordsRepository INSTANCE = new RecordsRepository();

        private INSTANCE_HOLDER() {
        }
    }
}
