/*
 * Declares a local Record list source: get returns observable LiveData, and setRecords accepts a
 * non-null list.
 */
package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.records.Record;

import java.util.List;

public
interface IRecordsLocalDataSource
{
    @NonNull
    LiveData<List<Record>> get();

    void setRecords(@NonNull List<Record> records);
}
