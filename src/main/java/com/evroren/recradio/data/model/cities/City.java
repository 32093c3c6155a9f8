/*
 * Holds one city both as a parsed server item and as a row of the city table keyed by id. It is
 * Serializable, so a whole City can travel in a Bundle or Intent extra; fm stays the raw string
 * the server sends.
 */
package com.evroren.recradio.data.model.cities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A city with its own FM frequency of the radio.
 */
@Entity(tableName = "city")
public class City implements Serializable {

    @PrimaryKey
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("fm")
    public String fm;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFm() {
        return fm;
    }

    /**
     * Equal only when id, name and fm all match; hashCode uses the same three fields.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        City city = (City) object;
        return id == city.id && Objects.equals(name, city.name) && Objects.equals(fm, city.fm);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, fm);
    }
}
