package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.records.Record;

import java.util.List;

import unnamed.HistoryLiveData;

/**
 * Local store of records; get() is declared never to return null.
 */
public
interface IRecordsLocalDataSource
{
    @NonNull
    HistoryLiveData get();

    void setRecords(@NonNull List<Record> records);
}
