package ru.telvetro.sdk.ad;

import java.io.Serializable;

import ru.telvetro.sdk.DigitalBoxSdk;

/**
 * State of the current ad, filled in by a subclass. In AudioBannerAd the time fields hold whole
 * seconds.
 */
public abstract class AdInfo implements Serializable {

    public DigitalBoxSdk.AdType type;       //Type of rendered ad
    public boolean isSkippable;    //ad is skippable
    public int timeRemaining;                 //ad play time remaining
    public int duration;    //ad duration (sec)
    public int timeBeforeSkip;
    public int timePlayed;
    public String banner;            //Banner url
    public String link;              //Action link
    public String text;                   //Banner text

    public abstract boolean isPlaying();

    public abstract void registerSkip();
    public abstract void registerClose();
    public abstract void registerClick();

    /**
     * Position in milliseconds.
     */
    public abstract long getPlayerPositionMsec();
}
