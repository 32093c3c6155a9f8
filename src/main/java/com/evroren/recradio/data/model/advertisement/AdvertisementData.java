/*
 * Gson fills the fields from the keys named in SerializedName, and the getters only read them; a
 * key missing from the answer leaves the field 0 or false.
 */
package com.evroren.recradio.data.model.advertisement;

import com.google.gson.annotations.SerializedName;

/**
 * Ad settings from the server. Intervals are in seconds, flags are 0 or 1.
 */
public class AdvertisementData {

    @SerializedName("first_middleroll")
    long firstMiddleroll;

    @SerializedName("other_middlerolls")
    long otherMiddlerolls;

    @SerializedName("preroll_intervals")
    long prerollIntervals;

    @SerializedName("first_full_screen_ad")
    long firstFullScreenAd;

    /**
     * The show flags are ints to compare with 0 or 1, except showAppOpenAdd below.
     */
    @SerializedName("show_ads")
    int showAds;

    @SerializedName("show_dtfm")
    int showDtfm;

    @SerializedName("show_preroll")
    int showPreroll;

    @SerializedName("show_midroll")
    int showMidroll;

    /**
     * Unlike the other flags this one is read as a JSON boolean, so a 0 or 1 answer for it would
     * not map.
     */
    @SerializedName("show_app_open_ad")
    boolean showAppOpenAdd;

    public long getFirstMiddleroll() {
        return firstMiddleroll;
    }

    public long getOtherMiddlerolls() {
        return otherMiddlerolls;
    }

    public long getPrerollIntervals() {
        return prerollIntervals;
    }

    public long getFirstFullScreenAd() {
        return firstFullScreenAd;
    }

    public int getShowAds() {
        return showAds;
    }

    public int getShowDtfm() {
        return showDtfm;
    }

    public int getShowPreroll() {
        return showPreroll;
    }

    public int getShowMidroll() {
        return showMidroll;
    }

    public boolean getShowAppOpenAdd() {
        return showAppOpenAdd;
    }
}
