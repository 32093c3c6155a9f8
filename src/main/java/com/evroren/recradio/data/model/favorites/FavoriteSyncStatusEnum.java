package com.evroren.recradio.data.model.favorites;

/**
 * Sync state of a local favourite: NONE in sync, ADD or REMOVE until the server confirms.
 */
public enum FavoriteSyncStatusEnum {
    NONE,
    ADD,
    REMOVE
}
