/*
 * Holds one news item both as a parsed server item and as a row of the newsletter table keyed by
 * id. The created_at name serves as both the JSON key and the column, while the other columns take
 * the field names.
 */
package com.evroren.recradio.data.model.newsletters;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A news item of the home screen, opened as a web page. createdAt is a Unix time in seconds.
 */
@Entity(tableName = "newsletter")
public class Newsletter {

    @PrimaryKey
    @SerializedName("id")
    public long id;

    @SerializedName("title")
    public String title;

    @SerializedName("picture")
    public String picture;

    @SerializedName("link")
    public String link;

    /**
     * Kept as int seconds; to get milliseconds multiply as long (createdAt * 1000L), since the
     * product overflows int.
     */
    @ColumnInfo(name = "created_at")
    @SerializedName("created_at")
    public int createdAt;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getLink() {
        return link;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    /**
     * All five fields take part, so an item re-sent with a new time or picture is no longer equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        Newsletter newsletter = (Newsletter) object;
        return id == newsletter.id && createdAt == newsletter.createdAt && Objects.equals(title, newsletter.title)
                && Objects.equals(picture, newsletter.picture) && Objects.equals(link, newsletter.link);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, picture, link, createdAt);
    }
}
