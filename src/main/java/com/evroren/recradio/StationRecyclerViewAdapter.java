/*
 * Backs a station list. Each row shows a title, logo, artist and song or ad text, play, pause or
 * loader state and a record indicator, and row clicks go to the radio and UI listeners given to
 * the constructor. The adapter changes its stations list in place through swap, drag moves and
 * swipe dismissals, and passes that same list with the clicked position to the listeners. A row
 * bound to the station the ad controller is on subscribes to ad-state updates, and the
 * subscription is dropped on rebind and on recycling.
 */
package com.evroren.recradio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.app.RadioApplication;
import com.evroren.recradio.content.RadioItem;
import com.evroren.recradio.drag.ItemTouchHelperAdapter;
import com.evroren.recradio.manager.PlaylistManager;
import com.evroren.recradio.util.ViewHelper;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.Collections;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class StationRecyclerViewAdapter extends RecyclerView.Adapter<StationRecyclerViewAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    Context context;
    private ArrayList<RadioItem> stations;
    private final DarkFragment.OnUIActionListener uilistener;
    private final DarkFragment.OnRadioActionListener rlistener;
    private Activity activity;
    /**
     * Gets the reordered list after each drag move; it may be null, and moves still apply.
     */
    private StationsFragment.onDragged onDragged;

    public StationRecyclerViewAdapter(ArrayList<RadioItem> items, DarkFragment.OnUIActionListener uilistener,
                                      DarkFragment.OnRadioActionListener rlistener, StationsFragment.onDragged onD,
                                      Activity activity) {
        stations = items;
        this.uilistener = uilistener;
        this.rlistener = rlistener;
        this.activity = activity;
        onDragged = onD;
    }

    /**
     * Refills the existing list instead of replacing the reference, so holders of that list see
     * the new contents; null leaves it empty.
     */
    public void swap(ArrayList<RadioItem> items) {
        if(items!=null) {
            stations.clear();
            stations.addAll(items);
        }else{
            stations.clear();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the application context for the resource and Glide calls in onBindViewHolder.
        this.context = parent.getContext().getApplicationContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_station, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RadioItem station = stations.get(position);
        holder.mItem = station;
        holder.titleTextView.setText(station.getRadioTitle());

        // Drops any earlier subscription before a new one can start, so a recycled row bound to
        // another station stops receiving ad text.
        holder.unsubscribe();

        if (station.isCurrentControllerItem(RadioApplication.getAdController())) {
            final AdState adState = RadioApplication.getAdController().getAdState();
            holder.songTextView.setText(adState.getFormatAdTimerString());
            ViewHelper.Companion.setMarqueeText(holder.artistTextView, adState.getText());
            ViewHelper.Companion.startMarqueeAnimation(holder.artistTextView);
            holder.subscribe(RadioApplication.getAdController().getAdStatePublishSubject());
        } else {
            ViewHelper.Companion.cancelAnimation(holder.artistTextView);
            holder.artistTextView.setText(station.getArtist());
            holder.songTextView.setText(station.getSong());
        }

        // Playing gives a still loader with an accent rim and shows pause. Buffering gives a light
        // rim and a spinning loader and also shows pause. Any other state shows play only.
        if (station.isPlaying(RadioApplication.getAdController())) {
            holder.loader.stopSpinning();
            holder.loader.setRimColor(context.getResources().getColor(R.color.colorAccent));
            holder.playButton.setVisibility(View.GONE);
            holder.pauseButton.setVisibility(View.VISIBLE);
        } else if (station.isBuffering(RadioApplication.getAdController())) {
            holder.loader.setRimColor(Color.parseColor("#eeeeee"));
            holder.playButton.setVisibility(View.GONE);
            holder.loader.spin();
            holder.pauseButton.setVisibility(View.VISIBLE);
        } else {
            holder.loader.stopSpinning();
            holder.loader.setRimColor(context.getResources().getColor(R.color.colorAccent));
            holder.playButton.setVisibility(View.VISIBLE);
            holder.pauseButton.setVisibility(View.GONE);
        }
        // Recording makes the filled record icon blink, fading alpha 0 to 1 over 500 ms after a
        // 500 ms offset and reversing forever. Not recording but playing gives a still record icon
        // tinted red; otherwise the icon is hidden.
        if(holder.mItem.getRecordState()){

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    holder.record.setVisibility(View.VISIBLE);
                    AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(500);
                    anim.setStartOffset(500);
                    anim.setRepeatCount(Animation.INFINITE);
                    anim.setRepeatMode(Animation.REVERSE);
                    holder.record.startAnimation(anim);
                    holder.record.setImageResource(R.drawable.ic_rec_fill);
                }
            });
        }else {
            if(station.isPlaying(RadioApplication.getAdController())) {
                holder.record.setVisibility(View.VISIBLE);
                holder.record.clearAnimation();
                holder.record.setImageResource(R.drawable.ic_rec);
                holder.record.setColorFilter(Color.RED);
            }else{
                holder.record.setVisibility(View.GONE);
            }
        }
        Glide.with(context.getApplicationContext()).load(station.getLogo()).into(holder.iconImageView);

        // Names carry the prefix so each row's artist and song views get names unique in the list
        // for shared-element transitions.
        ViewCompat.setTransitionName(holder.artistTextView,
                context.getString(R.string.transitionRadioArtist)+holder.mItem.getPrefix());
        ViewCompat.setTransitionName(holder.songTextView,
                context.getString(R.string.transitionRadioName)+holder.mItem.getPrefix());


        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Between a swap and the next layout the row has no position yet.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    rlistener.onRadioActionListener(holder.getAdapterPosition(), stations, PlaylistManager.COMMANDS.PLAY);
                }
            }
        });
        holder.record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record command carries no position and no list.
                rlistener.onRadioActionListener(0,null, PlaylistManager.COMMANDS.RECORD);
            }
        });

        holder.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause and the loader both send STOP with the row's current adapter position.
                rlistener.onRadioActionListener(holder.getAdapterPosition(), stations, PlaylistManager.COMMANDS.STOP);
            }
        });

        holder.loader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlistener.onRadioActionListener(holder.getAdapterPosition(), stations, PlaylistManager.COMMANDS.STOP);
            }
        });

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap opens the station screen for this row's prefix.
                uilistener.loadFragment(MainActivity.LIST_TYPES.STATION, holder.mItem.getPrefix());
            }
        });

    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        holder.unsubscribe();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Exchanges the two entries, so a move from 2 to 3 swaps rows 2 and 3, and the listener
        // then gets the updated list.
        Collections.swap(stations, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if(onDragged!=null){
            onDragged.after(stations);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // Removing shifts later stations down one place, and notifyItemRemoved keeps the views
        // matching those positions.
        stations.remove(position);
        notifyItemRemoved(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView titleTextView;
        public final TextView artistTextView;
        public final TextView songTextView;
        public final ImageView iconImageView;
        public final ImageButton playButton;
        public final ImageButton record;
        public final ImageButton pauseButton;
        public final ProgressWheel loader;
        public RadioItem mItem;
        /**
         * Live ad-state subscription for this row, or null; unsubscribe ends it only when it is
         * still active.
         */
        public Subscription subscription;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            titleTextView  = (TextView) view.findViewById(R.id.title);
            artistTextView = (TextView) view.findViewById(R.id.artist);
            songTextView   = (TextView) view.findViewById(R.id.song);
            iconImageView  = (ImageView) view.findViewById(R.id.icon);
            playButton  = (ImageButton) view.findViewById(R.id.play);
            record  = (ImageButton) view.findViewById(R.id.record);
            pauseButton = (ImageButton) view.findViewById(R.id.pause);
            loader      = (ProgressWheel) view.findViewById(R.id.loader);
        }

        /**
         * Each emission replaces both texts but does not restart the marquee that onBindViewHolder
         * started.
         */
        public void subscribe(Observable<AdState> observable) {
            subscription = observable.subscribe(new Action1<AdState>() {
                @Override
                public void call(AdState adState) {
                    artistTextView.setText(adState.getText());
                    songTextView.setText(adState.getFormatAdTimerString());
                }
            });
        }

        public void unsubscribe() {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
