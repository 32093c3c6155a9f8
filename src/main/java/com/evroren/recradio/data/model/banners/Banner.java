/*
 * Holds one banner both as an item Gson parses from the server and as a row of the banner table
 * keyed by id. Each public field takes its JSON key from SerializedName and is also its column.
 */
package com.evroren.recradio.data.model.banners;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A promo banner of the home screen: picture, caption and the link it opens.
 */
@Entity(tableName = "banner")
public class Banner {

    @PrimaryKey
    @SerializedName("id")
    public long id;

    @SerializedName("image")
    public String image;

    @SerializedName("text")
    public String text;

    @SerializedName("link")
    public String link;

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    /**
     * Equal only when id and all three strings match; Objects.equals lets a null string match
     * null, and hashCode uses the same four fields.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        Banner banner = (Banner) object;
        return id == banner.id && Objects.equals(image, banner.image) && Objects.equals(text, banner.text) && Objects.equals(link, banner.link);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, image, text, link);
    }
}
