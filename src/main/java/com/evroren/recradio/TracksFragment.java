/*
 * Shows a playlist's tracks through TrackRecyclerViewAdapter, with a loader until tracks arrive
 * and an empty view when the list is empty. Tracks come from the arguments or from a later init
 * call. While resumed, it listens to playlist and file events, passes the playback state and
 * current item to track, rebuilds the list through getTracks and hands it to the adapter with
 * swap. init needs the views created in onCreateView; if it is called earlier it only stores its
 * values, and onCreateView then runs it again with them.
 */
package com.evroren.recradio;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.evroren.recradio.app.RadioApplication;
import com.evroren.recradio.content.RadioItem;
import com.evroren.recradio.manager.FileManager;
import com.evroren.recradio.manager.PlaylistManager;

import java.util.ArrayList;

public class TracksFragment extends DarkFragment implements FileManager.OnFileChangeListener, PlaylistListener<RadioItem> {
    /**
     * Argument key for the playlist number stored next to the track list.
     */
    private static final String CURRENT_CONTEXT = "CURRENT_CONTEXT";
    /**
     * Stays at 1 here, so init picks a linear layout manager over a grid.
     */
    private int mColumnCount = 1;
    private TrackRecyclerViewAdapter adapter;
    private FileManager fileManager;
    private PlaylistManager playlistManager;
    private Context context;
    private RecyclerView recyclerView;
    private View empty;
    private View loader;
    /**
     * Starts as an empty list, so without arguments onCreateView still calls init instead of
     * showing the loader.
     */
    private ArrayList<RadioItem> tracks = new ArrayList<>();
    private int playlist;
    private int layout = R.layout.item_track;
    boolean isRemovable = false;


    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached only between onResume and onPause, so a paused fragment gets no
        // playback or file callbacks.
        playlistManager.registerPlaylistListener(this);
        fileManager.registerFileChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        playlistManager.unRegisterPlaylistListener(this);
        fileManager.unregisterFileChangeListener(this);
    }

    public static TracksFragment newInstance(ArrayList<RadioItem> tracks, int playlist) {
        TracksFragment fragment = new TracksFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("tracks", tracks);
        bundle.putInt(CURRENT_CONTEXT, playlist);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no arguments, tracks stays empty and playlist stays 0 until init is called.
     */
    public static TracksFragment newInstance() {
        TracksFragment fragment = new TracksFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playlistManager = RadioApplication.getPlaylistManager();
        fileManager = RadioApplication.getFileManager();
        if (getArguments() != null) {
            // getParcelableArrayList returns null when the key is missing, which makes
            // onCreateView show the loader.
            tracks = getArguments().getParcelableArrayList("tracks");
            playlist = getArguments().getInt(CURRENT_CONTEXT);
        }
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void isRemovable(boolean isRemovable) {
        this.isRemovable = isRemovable;
    }

    /**
     * Needs the views from onCreateView; the empty view is hidden so it does not show under the
     * loader.
     */
    public void showLoader() {
        empty.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_track_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        empty = view.findViewById(R.id.empty);
        loader = view.findViewById(R.id.loader);
        // Kept for the layout managers created in init.
        context = view.getContext();
        if (tracks == null)
            showLoader();
        else init(playlist, tracks);

        return view;
    }

    public void init(int playlist, ArrayList<RadioItem> tracks) {
        this.tracks = tracks;
        this.playlist = playlist;
        if (loader != null) hideLoader();
        if (recyclerView != null) {
            // The playback state and current item are passed to track before getTracks, so the
            // rebuilt list reflects what is playing now.
            track.setState(playlistManager.getCurrentPlaybackState());
            if (playlistManager.getCurrentItem() != null) {
                track.setCurrentPlaylist(playlistManager.getCurrentItem().getPlaylistId());
                track.setCurrentId(playlistManager.getCurrentItem().getId());
            }
            getTracks();
            // The adapter receives the list returned by getTracks, and its swap refills that same
            // object on later updates.
            adapter = new TrackRecyclerViewAdapter(this.tracks, mActionListener, fActionListener, uiActionListener);
            adapter.setLayout(layout);
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            // Change animations are turned off, so notifyItemChanged on play-state updates redraws
            // the row in place without a crossfade.
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            // Tells the RecyclerView that its own size does not depend on the adapter's contents,
            // so item changes skip a relayout of the list.
            recyclerView.setHasFixedSize(true);
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onPlaylistItemChanged(@Nullable RadioItem currentItem, boolean hasNext, boolean hasPrevious) {
        if (currentItem != null) {
            track.setCurrentId(currentItem.getId());
            track.setCurrentPlaylist(currentItem.getPlaylistId());
        }
        return false;
    }

    @Override
    public boolean onPlaybackStateChanged(@NonNull PlaylistServiceCore.PlaybackState playbackState) {
        // The state is recorded at once; the list rebuild and swap are posted to the UI thread
        // because they touch views.
        track.setState(playbackState);
        if (adapter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (tracks != null && tracks.size() > 0) {
                        getTracks();
                        adapter.swap(tracks);
                    } else {
                        getTracks();
                        adapter.swap(tracks);
                    }
                }
            });
        }
        return false;
    }

    @Override
    public void onFileRemoved(RadioItem item) {
        // The removed item is passed to track before the list is rebuilt and pushed to the
        // adapter.
        track.setChanged(item);
        if (adapter != null) {
            if (tracks != null && tracks.size() > 0) {
                getTracks();
                adapter.swap(tracks);
            } else {
                getTracks();
                adapter.swap(tracks);
            }
        }
    }


    @Override
    public void onFileDownloaded(RadioItem item) {
        // Rebuilds tracks and updates the empty view.
        getTracks();
    }

    private ArrayList<RadioItem> getTracks() {
        // The current list goes to track.getTracks and the field is replaced by its result; the
        // empty view, which must already exist, follows the new size.
        tracks = track.getTracks(tracks);
        if (tracks.size() > 0) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
        return tracks;
    }


}
