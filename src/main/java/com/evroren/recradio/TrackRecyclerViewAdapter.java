/*
 * Binds a list of RadioItem rows to a RecyclerView, showing artist, song, optional extra info and
 * cover, plus an equalizer that animates for the playing row and stays still for a buffering row.
 * Taps become commands for the listeners given to the constructor. The play button sends PLAY and
 * the equalizer sends PAUSE. A row tap opens the player and, if that track is not already playing,
 * sends PLAY 400 ms later. A long press builds a context menu for copy, share, deleting a local
 * copy and toggling a favourite. The owner refreshes the rows through swap, which refills the same
 * list object.
 */
package com.evroren.recradio;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.evroren.recradio.app.RadioApplication;
import com.evroren.recradio.content.RadioItem;
import com.evroren.recradio.manager.PlaylistManager;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.util.ArrayList;

public class TrackRecyclerViewAdapter extends RecyclerView.Adapter<TrackRecyclerViewAdapter.ViewHolder> {

    /**
     * Holds the list passed to the constructor; swap clears and refills this same object, so the
     * caller's list and the adapter's list stay one object.
     */
    private ArrayList<RadioItem> mValues;
    private final DarkFragment.OnRadioActionListener mListener;
    private final DarkFragment.OnFileActionListener fListener;
    private final DarkFragment.OnUIActionListener uiActionListener;
    /**
     * A single handler carries the delayed PLAY posted by row taps; each tap empties its queue
     * first, so quick repeated taps leave at most one pending PLAY.
     */
    private Handler postDelayed = new Handler();
    /**
     * Set to true while binding a playing row and reset to false by swap, so it reports whether
     * the last bind pass met a playing row.
     */
    private boolean isPlayingPlaylist = false;
    /**
     * The row layout inflated in onCreateViewHolder; a value set through setLayout only affects
     * rows created after the call.
     */
    private int layout = R.layout.item_track;
    /**
     * Position of the last row bound as playing or buffering, or -1 until such a row has been
     * bound.
     */
    private int played = -1;

    public TrackRecyclerViewAdapter(ArrayList<RadioItem> items,
                                    DarkFragment.OnRadioActionListener listener,
                                    DarkFragment.OnFileActionListener onFileActionListener,
                                    DarkFragment.OnUIActionListener uiActionListener) {
        mValues = items;
        mListener = listener;
        fListener = onFileActionListener;
        this.uiActionListener = uiActionListener;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    @Override
    public TrackRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                  int viewType) {
        Log.d("CREATE", "CREATE");
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params from the XML are kept.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new TrackRecyclerViewAdapter.ViewHolder(view);
    }


    /**
     * Replaces the content, then redraws only the rows in play state plus the last played row, not
     * the whole list, unless the number of rows changed. isPlayingPlaylist is reset here and set
     * again by any row bound as playing.
     */
    public void swap(ArrayList<RadioItem> items) {
        isPlayingPlaylist = false;
        // The old count is taken before the list is refilled, so the next check can tell whether
        // rows were added or removed.
        int oldSize = mValues.size();
        if (items != null) {
            mValues.clear();
            mValues.addAll(items); // add the new items in the list
        } else {
            mValues.clear();
        }
        // A changed count cannot be matched to single rows, so the whole list is redrawn: going
        // from 5 rows to 6 calls notifyDataSetChanged and skips the per-row loop.
        if (mValues.size() != oldSize) {
            notifyDataSetChanged();
            return;
        }
        int i = 0;
        // i advances in step with the loop, so each notifyItemChanged targets the position of the
        // item that is in play state.
        for (RadioItem value : mValues) {
            if (value.isPlayState(RadioApplication.getAdController()))
                notifyItemChanged(i);
            i++;
        }

        // Redraws the row that was last bound as playing or buffering, so its equalizer is hidden
        // when playback has moved to another row that the loop redrew.
        notifyItemChanged(played);
    }


    @Override
    public void onBindViewHolder(final TrackRecyclerViewAdapter.ViewHolder holder,
                                 final int position) {
        // The holder keeps the bound item so its click and menu handlers read the item of the
        // row's current binding.
        holder.radioItem = mValues.get(position);
        holder.titleTextView.setText(holder.radioItem.getArtist());
        holder.songTextView.setText(holder.radioItem.getSong());

        // The time view and cover may be absent from the layout chosen by setLayout, in which case
        // findViewById gave null and the step is skipped.
        if (holder.timeTextView != null)
            holder.timeTextView.setText(holder.radioItem.getAdditionalInfo());
        if (holder.cover != null)
            Glide.with(RadioApplication.getContext()).load(holder.radioItem.getThumbnailUrl()).asBitmap()
                    .format(DecodeFormat.PREFER_ARGB_8888).into(holder.cover);

        // Three cases: playing shows animated bars; buffering shows the bars stopped; any other
        // state hides them. Both playing and buffering record the position in played.
        if (holder.radioItem.isPlaying(RadioApplication.getAdController())) {
            played = position;
            isPlayingPlaylist = true;
            holder.equalizerView.animateBars();
            holder.equalizerView.setVisibility(View.VISIBLE);
        } else if (holder.radioItem.isBuffering(RadioApplication.getAdController())) {
            played = position;
            holder.equalizerView.setVisibility(View.VISIBLE);
            holder.equalizerView.stopBars();
        } else {
            holder.equalizerView.setVisibility(View.GONE);
            holder.equalizerView.stopBars();
        }

        if (holder.playbutton != null) {
            holder.playbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets a copy of the list, so later swaps that refill mValues do
                    // not change the list it received.
                    mListener.onRadioActionListener(position, new ArrayList<>(mValues), PlaylistManager.COMMANDS.PLAY);
                }
            });

            // The play button is shown only for an item that is not in play state and has a track;
            // otherwise it is hidden.
            if (!holder.radioItem.isPlayState(RadioApplication.getAdController()) && holder.radioItem.hasTrack()) {
                holder.playbutton.setVisibility(View.VISIBLE);
            } else {
                holder.playbutton.setVisibility(View.GONE);
            }
        }

        if (holder.equalizerView != null) {
            holder.equalizerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onRadioActionListener(position, new ArrayList<>(mValues), PlaylistManager.COMMANDS.PAUSE);
                }
            });
        }
        // A row tap does nothing for an item without a track.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.radioItem.hasTrack()) {
                    if (!holder.radioItem.isPlaying(RadioApplication.getAdController())) {
                        // Passing null removes every pending runnable and message on this handler,
                        // so an earlier tap's delayed PLAY is cancelled.
                        postDelayed.removeCallbacksAndMessages(null);
                        uiActionListener.onUIAction(MainActivity.UICOMMANDS.OPEN_PLAYER);
                        // The player is opened first and PLAY is sent 400 ms later, unless another
                        // tap clears the queue before then.
                        postDelayed.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onRadioActionListener(position, new ArrayList<>(mValues), PlaylistManager.COMMANDS.PLAY);
                            }
                        }, 400);
                    } else {
                        uiActionListener.onUIAction(MainActivity.UICOMMANDS.OPEN_PLAYER);
                    }
                }
            }
        });
        holder.mView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                // Each menu listener returns false, which does not consume the click, so the
                // host's context item handling is still called.
                contextMenu.add(0, 1, 0, "Скопировать название")
                        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                RadioApplication.copy(holder.radioItem.toString());
                                return false;
                            }
                        });
                contextMenu.add(0, 2, 0, "Поделиться")
                        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                RadioApplication.share(holder.radioItem.toString());
                                return false;
                            }
                        });
                // Delete is offered only for items that have a local copy, and the request goes to
                // the file listener rather than the radio listener.
                if (holder.radioItem.hasLocalCopy()) {
                    contextMenu.add(0, 3, 0, "Удалить")
                            .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem menuItem) {
                                    fListener.onRemoveActionListener(holder.radioItem);
                                    return false;
                                }
                            });
                }
                // The checkmark is read from the database when the menu is built; a click does not
                // toggle it, so isChecked means the item is a favourite now and is removed,
                // otherwise it is added.
                contextMenu.add(0, 5, 0, R.string.context_fav)
                        .setCheckable(true).setChecked(RadioApplication.getDbHelper().isFavorites(holder.radioItem))
                        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.isChecked()) {
                                    RadioApplication.getDbHelper().removeFavorite(holder.radioItem);
                                } else {
                                    RadioApplication.getDbHelper().addFavorite(holder.radioItem);
                                }
                                return false;
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    /**
     * Looks up the row's child views once per inflated view; views missing from the chosen layout
     * are held as null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView timeTextView;
        public final TextView titleTextView;
        public final TextView songTextView;
        public final EqualizerView equalizerView;
        public final ImageView playbutton;
        public final ImageView cover;
        /**
         * Replaced on every bind because holders are recycled across positions.
         */
        public RadioItem radioItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            timeTextView = (TextView) view.findViewById(R.id.time);
            titleTextView = (TextView) view.findViewById(R.id.artist);
            songTextView = (TextView) view.findViewById(R.id.song);
            equalizerView = (EqualizerView) view.findViewById(R.id.equalizer);
            playbutton = (ImageView) view.findViewById(R.id.play);
            cover = (ImageView) view.findViewById(R.id.cover);
        }
    }
}
