package com.evroren.recradio.ad.player;

/**
 * Events an ad player reports to its listener.
 */
public enum AdPlayerEvent {
    READY, STARTED, COMPLETED, SKIPPED, FORCE_SKIPPED, FAILED, NONE
}
