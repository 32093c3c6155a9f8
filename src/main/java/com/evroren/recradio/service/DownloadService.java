/*
 * Started service that turns each start intent carrying a url and a title into a DownloadManager
 * request. The file is saved as the title plus .mp3 in the public external directory named by
 * DownloadData.getPath, and its notification stays visible after completion. A SecurityException
 * produces a toast asking for permission. Binding is not supported.
 */
package com.evroren.recradio.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.widget.Toast;

import com.evroren.recradio.content.DownloadData;

public class DownloadService extends Service {

    public static final String PARAM_URL = "url";
    public static final String PARAM_TITLE = "title";
    DownloadData downloadData;

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per service instance, before any onStartCommand call reads its path.
        downloadData = new DownloadData(getBaseContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url;
        String title;
        try {

            url = intent.getStringExtra(PARAM_URL);
            title = intent.getStringExtra(PARAM_TITLE);

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDescription("Загрузка аудио..");
            request.setTitle(title);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The title doubles as the file name, so a title of Song saves as Song.mp3.
            request.setDestinationInExternalPublicDir(downloadData.getPath(), title+".mp3");

            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        }catch (SecurityException e){
            // A SecurityException from building or enqueuing the request only shows this toast,
            // and no download is queued.
            Toast.makeText(this, "Пожалуйста, предоставьте разрешение на скачивание и повторите снова.", Toast.LENGTH_LONG).show();
        }
        // The enqueued download continues in the system DownloadManager. With START_NOT_STICKY,
        // the service is not recreated after being killed unless start intents are still pending.
        return START_NOT_STICKY;
    }
}
