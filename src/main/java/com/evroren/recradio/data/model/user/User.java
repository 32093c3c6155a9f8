/*
 * Holds a user's profile as Gson parses it from the JSON keys named in each @SerializedName, and
 * is Serializable so it can be passed whole between components. Getters and setters read and write
 * the fields directly, with no checks or copies. Equality compares the profile, flag, premium and
 * phone fields but not id, lastPremium or freeMonth, and the hash reads only fields that equals
 * also compares, so users that are equal get the same hash.
 */
package com.evroren.recradio.data.model.user;

import androidx.annotation.Nullable;

import com.evroren.recradio.data.model.cities.City;
import com.evroren.recradio.data.model.premium.LastPremium;
import com.evroren.recradio.data.model.premium.PremiumInfo;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class User implements Serializable {

    /**
     * String constants for premiumType; the field is a plain String, so it is not limited to these
     * values and is null when the JSON lacks the key.
     */
    public static final String PREMIUM_TYPE_APPLE = "apple";
    public static final String PREMIUM_TYPE_GOOGLE = "google";
    public static final String PREMIUM_TYPE_WEB = "web";

    /**
     * Not used by equals, hashCode or toString.
     */
    @SerializedName("last_premium")
    LastPremium lastPremium;

    @SerializedName("avatar")
    String avatar;

    @SerializedName("firstname")
    String firstname;

    @SerializedName("lastname")
    String lastname;

    @SerializedName("email")
    String email;

    @SerializedName("city")
    City city;

    /**
     * Primitive flags and counts keep false or 0 when their JSON key is missing, so a missing key
     * can't be told apart from a real false or 0.
     */
    @SerializedName("is_push_promo")
    boolean isPushPromo;

    @SerializedName("favorites_count")
    int favoritesCount;

    @SerializedName("premium_type")
    String premiumType;

    /**
     * The only private field; equals and toString use it, but hashCode does not.
     */
    @SerializedName("premium_info")
    private PremiumInfo premiumInfo;

    /**
     * Read through getUserId; equals, hashCode and toString all leave it out, so two users with
     * different ids but the same profile compare equal.
     */
    @SerializedName("id")
    String id;

    @SerializedName("phone")
    String phone;
    /**
     * Boxed, so a missing or null key stays null rather than becoming false.
     */
    @SerializedName("phone_confirmed")
    Boolean isPhoneConfirmed;

    @SerializedName("is_connect_vk")
    boolean isConnectedToVk;

    @SerializedName("is_connect_fb")
    boolean isConnectedToFb;

    @SerializedName("is_premium")
    boolean isPremium;

    /**
     * Unlike its neighbours, this key is camel case, so the JSON must spell it exactly as
     * freeMonth.
     */
    @SerializedName("freeMonth")
    boolean freeMonth;

    /**
     * Boxed like isPhoneConfirmed, so null means the server sent no value.
     */
    @SerializedName("chat_ban")
    Boolean isChatBan;

    public String getAvatar() {
        return avatar;
    }

    @Nullable
    public City getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public int getFavoritesCount() {
        return favoritesCount;
    }

    public String getFirstname() {
        return firstname;
    }

    /**
     * Boxes the primitive field, so it never returns null despite the Boolean return type.
     */
    public Boolean getFreeMonth() {
        return freeMonth;
    }

    @Nullable
    public LastPremium getLastPremium() {
        return lastPremium;
    }

    public String getLastname() {
        return lastname;
    }

    @Nullable
    public String getPhone() {
        return phone;
    }

    public PremiumInfo getPremiumInfo() {
        return premiumInfo;
    }

    public String getPremiumType() {
        return premiumType;
    }

    public String getUserId() {
        return id;
    }

    public boolean isConnectedToFb() {
        return isConnectedToFb;
    }

    public boolean isConnectedToVk() {
        return isConnectedToVk;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public boolean isPushPromo() {
        return isPushPromo;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Nullable
    public void setCity(City city) {
        this.city = city;
    }

    public void setConnectedToFb(boolean connectedToFb) {
        isConnectedToFb = connectedToFb;
    }

    public void setConnectedToVk(boolean connectedToVk) {
        isConnectedToVk = connectedToVk;
    }


    public void setEmail(String email) {
        this.email = email;
    }

    public void setFavoritesCount(int favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    @Nullable
    public void setLastPremium(LastPremium lastPremium) {
        this.lastPremium = lastPremium;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setPremiumInfo(PremiumInfo premiumInfo) {
        this.premiumInfo = premiumInfo;
    }

    public void setPremiumType(String premiumType) {
        this.premiumType = premiumType;
    }

    public void setPushPromo(boolean pushPromo) {
        isPushPromo = pushPromo;
    }

    /**
     * May return null when phone_confirmed was absent; unboxing the result directly would throw a
     * NullPointerException.
     */
    public Boolean isPhoneConfirmed() {
        return isPhoneConfirmed;
    }

    public Boolean isChatBan() {
        return isChatBan;
    }

    public void setChatBan(Boolean chatBan) {
        isChatBan = chatBan;
    }

    /**
     * Primitives are compared with == and references through Objects.equals, where two nulls count
     * as equal. Using getClass() rather than instanceof means an instance of a subclass never
     * equals a plain User.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        return isConnectedToVk == user.isConnectedToVk &&
                isConnectedToFb == user.isConnectedToFb &&
                isPremium == user.isPremium &&
                isPushPromo == user.isPushPromo &&
                favoritesCount == user.favoritesCount &&
                Objects.equals(isPhoneConfirmed, user.isPhoneConfirmed) &&
                Objects.equals(isChatBan, user.isChatBan) &&
                Objects.equals(avatar, user.avatar) &&
                Objects.equals(firstname, user.firstname) &&
                Objects.equals(lastname, user.lastname) &&
                Objects.equals(email, user.email) &&
                Objects.equals(premiumType, user.premiumType) &&
                Objects.equals(city, user.city) &&
                Objects.equals(premiumInfo, user.premiumInfo) &&
                Objects.equals(phone, user.phone);
    }

    /**
     * Hashes eleven fields, each of which equals also compares; the primitives are boxed by the
     * varargs call.
     */
    @Override
    public int hashCode() {
        return Objects.hash(avatar, firstname, lastname, email, city, isConnectedToVk, isConnectedToFb,
                isPremium, isPushPromo, favoritesCount, premiumType);
    }

    /**
     * Leaves out id, phone, the phone-confirmation and chat-ban flags, freeMonth and lastPremium;
     * city and premiumInfo print through their own toString, or as null.
     */
    @Override
    public String toString() {
        return "User{" +
                "avatar='" + avatar + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", email='" + email + '\'' +
                ", city=" + city +
                ", isConnectedToVk=" + isConnectedToVk +
                ", isConnectedToFb=" + isConnectedToFb +
                ", isPremium=" + isPremium +
                ", isPushPromo=" + isPushPromo +
                ", favoritesCount=" + favoritesCount +
                ", premiumType='" + premiumType + '\'' +
                ",premium_info = '" + premiumInfo + '\'' +
                '}';
    }
}
