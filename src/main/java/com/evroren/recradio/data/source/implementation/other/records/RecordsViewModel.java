package com.evroren.recradio.data.source.implementation.other.records;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.source.local.IRecordsLocalDataSource;

import java.util.List;

/**
 * The records found on the device. One LiveData for the whole process, so a list set through any
 * RecordsViewModel reaches every screen that shows records.
 */
public class RecordsViewModel extends AndroidViewModel implements IRecordsLocalDataSource {
    private static final MutableLiveData<List<Record>> records = new MutableLiveData<>();

    public RecordsViewModel(Application application) {
        super(application);
    }

    @NonNull
    @Override
    public LiveData<List<Record>> get() {
        return records;
    }

    @Override
    public void setRecords(@NonNull List<Record> records) {
        RecordsViewModel.records.postValue(records);
    }

    public void set(@NonNull List<Record> records) {
        setRecords(records);
    }
}
