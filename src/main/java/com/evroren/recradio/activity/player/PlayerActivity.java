/*
 * Hosts one player fragment at a time in the content container and swaps players by replacing the
 * container's fragment. Both onCreate and switchFragment go through showFragment.
 */
package com.evroren.recradio.activity.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.R;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.play.PlayHelper;

import player.PlayerFragment;
import player.TracksPlayerFragment;

/**
 * Full-screen player. A playing station gets the station player, anything else the tracks player;
 * the fragment shown asks for the other one through switchFragment.
 */
public class PlayerActivity extends AppCompatActivity {

    @NonNull
    public static Intent getOpenIntent(@NonNull Context context) {
        return new Intent(context, PlayerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple);
        // On recreation the fragment manager restores the fragment that was shown, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            // An empty PlayHelper counts as the station player, so nothing queued opens
            // PlayerFragment.
            boolean playingStation = PlayHelper.getInstance().getCurrentItem() == null
                    || PlayHelper.getInstance().getCurrentItem() instanceof Station;
            showFragment(playingStation ? PlayerFragment.Companion.newInstance() : TracksPlayerFragment.Companion.newInstance());
        }
    }

    public void switchFragment() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content);
        // The choice follows the fragment now in the container, so an empty container also gets
        // PlayerFragment.
        showFragment(current instanceof PlayerFragment
                ? TracksPlayerFragment.Companion.newInstance() : PlayerFragment.Companion.newInstance());
    }

    private void showFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the swap run even after the activity's state is saved. A
        // swap made then can be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }
}
