/*
 * Room calls these two converters to turn a Station's tag id list into one comma-separated text
 * column and back.
 */
package com.evroren.recradio.data.model.stations;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a station's tag ids in one column, as "1,3".
 */
public class TagIdsConverter {

    @TypeConverter
    public static String fromTagIds(List<Long> tagIds) {
        // Null maps to null in both directions, and an empty list becomes the empty string.
        if (tagIds == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (Long tagId : tagIds) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(tagId);
        }
        return text.toString();
    }

    @TypeConverter
    public static List<Long> toTagIds(String text) {
        if (text == null) {
            return null;
        }
        List<Long> tagIds = new ArrayList<>();
        // Empty pieces are skipped, so the empty string reads back as an empty list and "1,,3" as
        // [1, 3].
        for (String tagId : text.split(",")) {
            if (!tagId.isEmpty()) {
                tagIds.add(Long.parseLong(tagId));
            }
        }
        return tagIds;
    }
}
