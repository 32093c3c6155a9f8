/*
 * Builds a two-page pager of favourites: page 0 lists favourite tracks and page 1 favourite shows,
 * each in a TracksFragment with its own item layout. Page titles come from the tabs array by
 * index.
 */
package com.evroren.recradio;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.evroren.recradio.content.RadioItem;

import java.util.ArrayList;

public class FavoritesAdapter extends FragmentPagerAdapter {
    private ArrayList<RadioItem> favTracks;
    private ArrayList<RadioItem> favShow;
    private Context context;
    /**
     * Title resources indexed by page, so their count must match getCount.
     */
    private int[] tabs = {R.string.tracks, R.string.tab_podcast};

    public FavoritesAdapter(FragmentManager fm, @Nullable ArrayList<RadioItem> favTracks,
                            @Nullable ArrayList<RadioItem> favShow, Context context) {
        super(fm);
        this.favTracks = favTracks;
        this.favShow = favShow;
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Log.d("POSITION", position + "^");
        return context.getString(tabs[position]);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 return null.
        TracksFragment fragment = null;
        if (position == 0) {
            fragment = TracksFragment.newInstance(favTracks, 5);
            fragment.setLayout(R.layout.item_track_fav);
        } else if (position == 1) {
            fragment = TracksFragment.newInstance(favShow, 10);
            fragment.setLayout(R.layout.item_track_favshow);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
