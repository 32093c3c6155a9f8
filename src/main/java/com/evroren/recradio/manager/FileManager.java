package com.evroren.recradio.manager;

import android.content.Context;
import android.os.Environment;

import com.evroren.recradio.content.RadioItem;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class FileManager {

    private Context context;
    private RadioItem item;
    private ArrayList<OnFileChangeListener> onFileChangeListeners = new ArrayList<>();

    public enum COMMANDS {
        DOWNLOAD, REMOVE
    }

    public FileManager(Context context) {
        this.context = context;
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice.
     */
    public void registerFileChangeListener(OnFileChangeListener onFileChangeListener) {
        onFileChangeListeners.add(onFileChangeListener);
    }

    public void unregisterFileChangeListener(OnFileChangeListener onFileChangeListener) {
        // Removes only the first matching entry; a listener that was never registered is ignored.
        int indexOfListener = onFileChangeListeners.indexOf(onFileChangeListener);
        if (indexOfListener >= 0)
            onFileChangeListeners.remove(indexOfListener);
    }

    public void setFile(RadioItem item) {
        this.item = item;
    }

    /**
     * setFile must be called first. Returns false when there is no item, no stored URI, or the
     * delete fails; only a successful delete clears the URI and notifies listeners.
     */
    public boolean remove() {
        boolean deleted = false;
        if (item != null && item.getDownloadedMediaUri() != null) {
            File file = new File(item.getDownloadedMediaUri().replace("file:///", ""));
            deleted = file.delete();
            if (deleted) {
                item.setDownloadedMediaUri(null);
                onFileRemoved(this.item);
            }
        }
        return deleted;
    }

    public void download(final RadioItem radioItem, ProgressCallback progressCallback, final FutureCallback<File> fileFutureCallback) throws IOException {
        String url = radioItem.getMediaUrl();
        // The file name is the item's toString plus .mp3, so an item that prints as Show is saved
        // as Show.mp3 in the downloads folder.
        final String filename = radioItem.toString() + ".mp3";
        Ion.with(context).load(url).progress(progressCallback).write(new
                File(getPathForDownloads() + "/" + filename)).setCallback(new FutureCallback<File>() {
            @Override
            public void onCompleted(Exception e, File result) {
                // The caller's callback runs before the item's URI is set, so it cannot read the
                // new URI from the item yet.
                fileFutureCallback.onCompleted(e, result);
                // A failed download delivers no file
                if (result != null) {
                    radioItem.setDownloadedMediaUri("file:///" + result.getAbsolutePath());
                    onFileDownloaded(radioItem);
                }
            }
        });
    }

    /**
     * Creates the Music folder and its StationDownloads subfolder when they are missing, then
     * returns the subfolder; folders that already exist are left as they are.
     */
    public static File getPathForDownloads() throws IOException {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        path.mkdir();
        File path2 = new File(path + "/StationDownloads");
        path2.mkdir();
        path2.createNewFile();
        return path2;
    }

    public void onFileRemoved(RadioItem radioItem) {
        for (OnFileChangeListener callback : onFileChangeListeners) {
            callback.onFileRemoved(radioItem);
        }
    }

    public void onFileDownloaded(RadioItem radioItem) {
        for (OnFileChangeListener callback : onFileChangeListeners) {
            callback.onFileDownloaded(radioItem);
        }
    }

    public interface OnFileChangeListener {
        void onFileRemoved(RadioItem radioItem);

        void onFileDownloaded(RadioItem radioItem);
    }
}
