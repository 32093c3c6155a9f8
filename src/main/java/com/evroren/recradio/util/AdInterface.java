package com.evroren.recradio.util;

/**
 * Told by AdController when the ad settings have come from the server.
 */
public interface AdInterface {
    void adsRemoteDataLoaded(long firstFullScreenAd, boolean showAppOpenAdd);
}
