/*
 * Describes one tag chip that Gson reads from JSON and Room stores in the stationTag table under
 * its id; Station.tags holds these ids.
 */
package com.evroren.recradio.data.model.stations;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A style or genre chip of the station list.
 */
@Entity(tableName = "stationTag")
public class StationTag {

    @PrimaryKey
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    /**
     * The column default 0 stores false for rows inserted without a value.
     */
    @ColumnInfo(defaultValue = "0")
    @SerializedName("is_genre")
    public boolean isGenre;

    @SerializedName("svg")
    public String svg;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        StationTag tag = (StationTag) object;
        // All four fields take part, and hashCode uses the same four, so tags that are equal here
        // hash alike.
        return id == tag.id && isGenre == tag.isGenre && Objects.equals(name, tag.name) && Objects.equals(svg, tag.svg);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, isGenre, svg);
    }
}
