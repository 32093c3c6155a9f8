package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.newsletters.Newsletter;

import java.util.List;

import unnamed.HistoryLiveData;

public interface INewsletterLocalDataSource {

    /**
     * Takes the complete newsletter list in one call; there is no single add.
     */
    void replace(@NonNull List<Newsletter> newsletters);

    @NonNull
    HistoryLiveData get();

    void deleteAll();
}
