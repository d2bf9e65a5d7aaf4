package com.evroren.recradio.data.model.favorites;

/**
 * Sync state of a favourite row, stored by name: ADD and REMOVE wait to be sent to the server,
 * NONE is in step with it.
 */
public enum FavoriteSyncStatusEnum {
    NONE,
    ADD,
    REMOVE
}
