/*
 * Declares newsletter storage where the list is written with replace, read as observable LiveData
 * through get and emptied by deleteAll.
 */
package com.evroren.recradio.data.source.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.newsletters.Newsletter;

import java.util.List;

public interface INewsletterLocalDataSource {

    void replace(@NonNull List<Newsletter> newsletters);

    @NonNull
    LiveData<List<Newsletter>> get();

    void deleteAll();
}
