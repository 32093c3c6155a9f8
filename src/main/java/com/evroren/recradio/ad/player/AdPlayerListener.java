/*
 * Receives ad state changes and player events from an AdPlayer, each tagged with the ad's AdType.
 */
package com.evroren.recradio.ad.player;

import androidx.annotation.NonNull;

import com.evroren.recradio.ad.AdType;

public interface AdPlayerListener {
    void onAdStateChanged(AdState adState, @NonNull AdType adType);

    void onPlayerEvent(AdPlayerEvent event, AdType adType);
}
