package com.evroren.recradio.data.model.recent;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * A search text the user entered. Rows are kept in the order they were written, newest first.
 */
@Entity(tableName = "recentSearch")
public class RecentSearch {

    @PrimaryKey(autoGenerate = true)
    public long id;

    @NonNull
    public String text;

    public RecentSearch(@NonNull String text) {
        this.text = text;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        return text.equals(((RecentSearch) object).text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text);
    }
}
