/*
 * Binds the mini player view to PlayHelper. The constructor registers a listener and copies the
 * current item and play state, and each later callback redraws the title, the button or the
 * progress bar. The owner must call onDestroy to remove the listener. A tap on the button pauses
 * or resumes playback, and a tap on the rest of the view goes to the listener the owner sets.
 */
package com.evroren.recradio.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evroren.recradio.R;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.play.PlayHelper;

/**
 * The mini play button of the main screen. It shows what plays, toggles play and pause, and a tap
 * elsewhere on it opens the player. Selected means not playing.
 */
public class PlayButtonHolder {

    private final View root;
    private final TextView playButton;
    private final View progressBar;
    private final TextView titleView;
    private final TextView subtitleView;

    private final PlayHelper.Listener listener = new PlayHelper.Listener() {
        @Override
        public void retrieving() {
            // While a stream is being fetched, the progress bar takes the button's place;
            // showPlaying swaps them back.
            playButton.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void play(@NonNull BasePlaylistUnit item, boolean ad) {
            showItem(item);
            showPlaying(true);
        }

        @Override
        public void stop(boolean ad) {
            // Stop and pause look the same here.
            showPlaying(false);
        }

        @Override
        public void pause(boolean ad) {
            showPlaying(false);
        }
    };

    public PlayButtonHolder(@NonNull View root) {
        this.root = root;
        playButton = root.findViewById(R.id.play_btn);
        progressBar = root.findViewById(R.id.progressBar);
        titleView = root.findViewById(R.id.title_text_view);
        subtitleView = root.findViewById(R.id.subtitle_text_view);
        playButton.setOnClickListener(v -> onPlayButtonClick());
        PlayHelper.getInstance().addListener(listener);
        // The listener reports only later changes, so the present state is copied once here.
        showItem(PlayHelper.getInstance().getCurrentItem());
        showPlaying(PlayHelper.getInstance().isPlaying());
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        root.setOnClickListener(onClickListener);
    }

    public void onDestroy() {
        PlayHelper.getInstance().removeListener(listener);
    }

    private void onPlayButtonClick() {
        // Decided by PlayHelper's state at the moment of the tap, not by what the button shows.
        if (PlayHelper.getInstance().isPlaying()) {
            PlayHelper.getInstance().pause();
        } else {
            PlayHelper.getInstance().resume();
        }
    }

    /**
     * With nothing to play the button is hidden.
     */
    private void showItem(BasePlaylistUnit item) {
        root.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item != null) {
            titleView.setText(item.getTitle());
            subtitleView.setText(item.getSubtitle());
        }
    }

    private void showPlaying(boolean playing) {
        // Also undoes retrieving, whatever state it left.
        playButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // When playing, the button is unselected and shows the pause label; when not playing, it
        // is selected and shows the play label.
        playButton.setSelected(!playing);
        playButton.setText(playing ? R.string.radio_bottom_sheet_pause : R.string.radio_bottom_sheet_play);
    }
}
