package com.evroren.recradio.ad;

/**
 * What the ad plays before: a live station or a podcast.
 */
public enum AdType {
    STATION, PODCAST
}
