/*
 * Describes one store product that Gson reads from JSON and Room keeps in the SkuData table, keyed
 * by its sku string.
 */
package com.evroren.recradio.data.model.sku;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A premium product of the store.
 */
@Entity(tableName = "SkuData")
public class SkuData {

    /**
     * Non-null: the empty string is both the field's start value and the column default for rows
     * stored without one.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(defaultValue = "")
    @SerializedName("sku")
    public String sku = "";

    @SerializedName("description")
    public String description;

    @SerializedName("price")
    public String price;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        SkuData skuData = (SkuData) object;
        // sku is compared with equals directly because it is non-null, while the other fields may
        // be null and go through Objects.equals. hashCode uses the same five fields, so equal
        // products hash alike.
        return sku.equals(skuData.sku) && Objects.equals(description, skuData.description)
                && Objects.equals(price, skuData.price) && Objects.equals(title, skuData.title)
                && Objects.equals(type, skuData.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sku, description, price, title, type);
    }
}
