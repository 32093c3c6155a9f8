/*
 * Translates between the three ways a tab is named: a bottom-menu item id, a tab index, and the
 * root fragment the navigation host builds for that index. Unknown ids and unknown indexes both
 * fall back to the radio tab.
 */
package com.evroren.recradio.activity.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.R;
import com.evroren.recradio.activity.main.fragment.events.EventsFragment;
import com.evroren.recradio.activity.main.fragment.podcasts.PodcastsFragment;
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragment;
import com.evroren.recradio.activity.main.fragment.record.MyRecordFragment;
import com.evroren.recradio.chat.ChatFragment;

/**
 * Maps the bottom menu ids to the tab indexes of the navigation host and each index to its root
 * fragment. The order is the order of menu/bottom_navigation.
 */
public final class BottomNavigationConverter {

    public static final int TAB_RADIO = 0;
    public static final int TAB_MUSIC = 1;
    public static final int TAB_CHAT = 2;
    public static final int TAB_EVENTS = 3;
    public static final int TAB_MY_RECORD = 4;

    /**
     * Only static members; no instances are made.
     */
    private BottomNavigationConverter() {
    }

    @NonNull
    public static Fragment convertFragNavIdToFragment(int index) {
        // Builds a fresh fragment on each call; for example, index 3 gives EventsFragment and
        // index 7 falls to RadiosFragment.
        switch (index) {
            case TAB_MUSIC:
                return PodcastsFragment.newInstance();
            case TAB_CHAT:
                return new ChatFragment();
            case TAB_EVENTS:
                return EventsFragment.newInstance();
            case TAB_MY_RECORD:
                return MyRecordFragment.Companion.newInstance();
            default:
                return RadiosFragment.newInstance();
        }
    }

    /**
     * R.id.tabbar_events maps to 3, and any id not listed here maps to TAB_RADIO, 0.
     */
    public static int convertMenuIdToFragNavId(int itemId) {
        if (itemId == R.id.tabbar_music) {
            return TAB_MUSIC;
        } else if (itemId == R.id.tabbar_chat) {
            return TAB_CHAT;
        } else if (itemId == R.id.tabbar_events) {
            return TAB_EVENTS;
        } else if (itemId == R.id.tabbar_my_record) {
            return TAB_MY_RECORD;
        }
        return TAB_RADIO;
    }
}
