package com.evroren.recradio.util;

import androidx.annotation.Nullable;

public class RecordTextUtils {

    /**
     * True for null, empty and blank text.
     */
    public static boolean isEmptyTrimmed(@Nullable String text) {
        return text == null || text.trim().isEmpty();
    }
}
