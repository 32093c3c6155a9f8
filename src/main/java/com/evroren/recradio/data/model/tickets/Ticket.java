/*
 * Holds one concert ticket offer that Gson fills from JSON, Room stores in the ticket table by id,
 * and Android passes between components as a Parcelable. writeToParcel writes the id as a long
 * followed by seven strings. CREATOR reads them back in the same order into a new Ticket, so the
 * two lists must change together. Equality and hashing cover all eight fields.
 */
package com.evroren.recradio.data.model.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A concert ticket offer.
 */
@Entity(tableName = "ticket")
public class Ticket implements Parcelable {

    @PrimaryKey
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("city")
    public String city;

    @SerializedName("date")
    public String date;

    @SerializedName("month")
    public String month;

    @SerializedName("image")
    public String image;

    @SerializedName("button")
    public String button;

    @SerializedName("link")
    public String link;

    /**
     * Android looks up this public static field by name to rebuild Tickets from a Parcel.
     */
    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel in) {
            Ticket ticket = new Ticket();
            // Reads must follow writeToParcel's order exactly; a swapped pair would put, for
            // example, the city into name.
            ticket.id = in.readLong();
            ticket.name = in.readString();
            ticket.city = in.readString();
            ticket.date = in.readString();
            ticket.month = in.readString();
            ticket.image = in.readString();
            ticket.button = in.readString();
            ticket.link = in.readString();
            return ticket;
        }

        @Override
        public Ticket[] newArray(int size) {
            // An array of nulls of the given length, as Parcelable arrays need.
            return new Ticket[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getDate() {
        return date;
    }

    public String getMonth() {
        return month;
    }

    public String getImage() {
        return image;
    }

    public String getButton() {
        return button;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        // 0 because a ticket carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, name, city, date, month, image, button, link in that order; a null string is
        // written and read back as null.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(city);
        dest.writeString(date);
        dest.writeString(month);
        dest.writeString(image);
        dest.writeString(button);
        dest.writeString(link);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        Ticket ticket = (Ticket) object;
        return id == ticket.id && Objects.equals(name, ticket.name) && Objects.equals(city, ticket.city)
                && Objects.equals(date, ticket.date) && Objects.equals(month, ticket.month)
                && Objects.equals(image, ticket.image) && Objects.equals(button, ticket.button)
                && Objects.equals(link, ticket.link);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, city, date, month, image, button, link);
    }
}
