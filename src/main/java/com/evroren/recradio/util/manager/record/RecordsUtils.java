package com.evroren.recradio.util.manager.record;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import com.evroren.recradio.data.model.records.Record;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Single;

/**
 * Recordings of the live stream: mp3 files in Music/Recordings, newest first.
 */
public class RecordsUtils {

    public static File getRecordsDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Recordings");
        dir.mkdirs();
        return dir;
    }

    /**
     * "Title - dd.MM.yy - HH-mm-ss.mp3" in the records folder.
     */
    public static File newRecordFile(String title) {
        String time = new SimpleDateFormat("dd.MM.yy - HH-mm-ss", Locale.getDefault()).format(new Date());
        return new File(getRecordsDir(), title + " - " + time + ".mp3");
    }

    public static Single<List<Record>> getRecords(Context context) {
        return Single.fromCallable(() -> {
            File[] files = getRecordsDir().listFiles(File::isFile);
            List<Record> records = new ArrayList<>();
            if (files == null) return records;
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) records.add(new Record(file));
            return records;
        });
    }

    public static Single<Boolean> removeRecord(Record record) {
        return Single.fromCallable(() -> record.getFile().delete());
    }

    public static Single<Boolean> removeRecord(Record record, Context context) {
        return removeRecord(record);
    }

    /**
     * The duration in ms read from the file's metadata, or 0 when it cannot be read.
     */
    public static long getDuration(String mediaUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(Uri.parse(mediaUrl).getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
