/*
 * Base fragment that binds to its host activity and to shared radio data. onAttach casts the host
 * context to each of the five listener interfaces, so a host lacking any of them fails with
 * ClassCastException. It also takes the application's radio and track data and creates a
 * LoadContent and a DBHelper for that context. onDetach clears only the listeners, so code that
 * may run after detach must null-check them, as setTitle does. The nested interfaces define what a
 * host must supply: title changes, playback commands, file download and removal, navigation and
 * analytics.
 */
package com.evroren.recradio;

import android.content.Context;
import android.os.Bundle;

import com.evroren.recradio.app.RadioApplication;
import com.evroren.recradio.content.LoadContent;
import com.evroren.recradio.content.PodcastData;
import com.evroren.recradio.content.RadioData;
import com.evroren.recradio.content.RadioItem;
import com.evroren.recradio.content.TrackContent;
import com.evroren.recradio.manager.PlaylistManager;
import com.evroren.recradio.ui.RadioRecordFragment;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.ProgressCallback;

import java.io.File;
import java.util.List;

public class DarkFragment extends RadioRecordFragment {
    public OnChangeTitle mLoadingSuccess;
    public OnRadioActionListener mActionListener;
    public OnFileActionListener fActionListener;
    public OnUIActionListener uiActionListener;
    public OnAnalyticsAction aActionListener;
    protected LoadContent loadContent;
    protected RadioData radio;
    protected TrackContent track;
    protected DBHelper dbHelper;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mLoadingSuccess = (OnChangeTitle) context;
        this.mActionListener = (OnRadioActionListener) context;
        this.fActionListener = (OnFileActionListener) context;
        this.uiActionListener = (OnUIActionListener) context;
        this.aActionListener = (OnAnalyticsAction) context;
        radio = RadioApplication.getRadio();
        track = RadioApplication.getTrack();
        loadContent = new LoadContent(context);
        dbHelper = new DBHelper(context);
        // Unlike the listeners, this context reference is not cleared in onDetach.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mLoadingSuccess = null;
        this.mActionListener = null;
        this.fActionListener = null;
        this.uiActionListener = null;
        this.aActionListener = null;
    }

    public interface OnChangeTitle {
        void onChangeTitle(String title);
    }

    public void setTitle(String title) {
        // A title set while the fragment is detached is silently dropped.
        if (mLoadingSuccess != null)
            mLoadingSuccess.onChangeTitle(title);
    }

    /**
     * number indexes into list; DarkActivity falls back to index 0 for PLAY when it is out of
     * range, and RECORD ignores both.
     */
    public interface OnRadioActionListener {
        void onRadioActionListener(int number, List<RadioItem> list, PlaylistManager.COMMANDS action);
    }

    public interface OnUIActionListener {
        void onUIAction(MainActivity.UICOMMANDS action);
        void showAlarm(long time);
        void loadActivity(MainActivity.LIST_TYPES type, String object, String name);
        void onRemoveFavActionListener(RadioItem item);
        void showMessageWindow(RadioItem item);
        void loadFragment(MainActivity.LIST_TYPES type, String name);
        void loadPodcast(PodcastData.Data data, PodcastRecyclerViewAdapter.ViewHolder holder);
        void showPlaylist(String playlistId, String playlistName);
    }

    public interface OnFileActionListener {
        /**
         * Uses Ion callbacks, one for download progress and one for completion, so the caller can
         * track the download of item and get the resulting File.
         */
        void onDownloadActionListener(RadioItem item, ProgressCallback downloadCallback, FutureCallback<File> mCallback);
        void onRemoveActionListener(RadioItem item);
    }

    /**
     * DarkActivity sends each of these to a Tracker, as a screen view or as an event with a
     * category, an action and an optional label.
     */
    public interface OnAnalyticsAction {
        void aSendScreen(final String screenName);
        void aSendAction(final String category, final String action);
        void aSendAction(final String category, final String action, final String label);
    }
}
