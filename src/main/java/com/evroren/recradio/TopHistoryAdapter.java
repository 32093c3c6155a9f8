/*
 * Supplies a FragmentPagerAdapter with one or two TracksFragment pages for a radio item: a
 * top-tracks page, plus a history page when a history list is given. Titles come from the tabs
 * string resources, except that a radio whose prefix is mix gets the same fixed title on every
 * page.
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

public class TopHistoryAdapter extends FragmentPagerAdapter {
    private int[] tabs = {R.string.top, R.string.history};
    private ArrayList<RadioItem> tracksHistory;
    private ArrayList<RadioItem> tracksTop;
    private RadioItem radioItem;
    private Context context;


    public TopHistoryAdapter(FragmentManager fm, @Nullable ArrayList<RadioItem> tracksHistory,
                             @Nullable ArrayList<RadioItem> tracksTop, RadioItem radioItem, Context context) {
        super(fm);
        this.tracksHistory = tracksHistory;
        this.tracksTop = tracksTop;
        this.radioItem = radioItem;
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Log.d("POSITION", position +"^");
        // The prefix check comes first, so a mix radio never reads the tabs array.
        if (radioItem.getPrefix().equals("mix")) {
            return "Последние выпуски";
        }
        return context.getString(tabs[position]);
    }

    @Override
    public Fragment getItem(int i) {
        TracksFragment f = null;
        if (i == 0) {
            // The offsets keep the two pages' numbers apart: a radio id of 7 gives 107 for top and
            // 207 for history; the sum is computed as a long, then narrowed to int.
            f = TracksFragment.newInstance(tracksTop, (int) (100L + radioItem.getId()));
        } else if (i == 1) {
            f = TracksFragment.newInstance(tracksHistory, (int) (200L + radioItem.getId()));
        }

        // Both pages use the same top-track row layout.
        f.setLayout(R.layout.item_track_top);

        return f;
    }

    @Override
    public int getCount() {
        // A null history list drops the second page, so getItem is then asked only for position 0.
        return tracksHistory != null ? 2 : 1;
    }
}
