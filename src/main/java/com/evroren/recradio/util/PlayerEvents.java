package com.evroren.recradio.util;

/**
 * Player events that are reported to analytics.
 */
public enum PlayerEvents {
    TRANSITION,
    FAVORITE,
    PLAY
}
