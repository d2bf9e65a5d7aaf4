/*
 * Holds the signed-in user's profile as Gson reads it from the server JSON, mapping keys such as
 * premium_type and connected_vk onto fields. Most values are read-only. Only premium, premiumType
 * and the two social-link flags have setters, so only those can change on an existing object.
 * equals and hashCode cover all fifteen fields, while toString prints just three.
 */
package com.evroren.recradio.data.model.user;

import androidx.annotation.Nullable;

import com.evroren.recradio.data.model.premium.LastPremium;
import com.evroren.recradio.data.model.premium.PremiumInfo;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The signed-in user as the server sends it; kept inside the stored Session as Gson JSON.
 */
public class User {

    /**
     * Comes from the server's "id" key; it is a long and has no setter.
     */
    @SerializedName("id")
    long userId;
    @SerializedName("email")
    String email;
    @SerializedName("phone")
    String phone;
    @SerializedName("firstname")
    String firstname;
    @SerializedName("lastname")
    String lastname;
    @SerializedName("avatar")
    String avatar;
    /**
     * Primitive booleans stay false when their key is absent from the JSON, since Gson leaves
     * unset fields at their defaults.
     */
    @SerializedName("premium")
    boolean premium;
    @SerializedName("premium_type")
    String premiumType;
    /**
     * premiumInfo and lastPremium stay null when the JSON lacks them; User's equality relies on
     * their own equals.
     */
    @SerializedName("premium_info")
    PremiumInfo premiumInfo;
    @SerializedName("last_premium")
    LastPremium lastPremium;
    /**
     * Null when the server did not say.
     */
    @SerializedName("phone_confirmed")
    Boolean phoneConfirmed;
    @SerializedName("connected_vk")
    boolean connectedToVk;
    @SerializedName("connected_fb")
    boolean connectedToFb;
    @SerializedName("push_promo")
    boolean pushPromo;
    @SerializedName("chat_ban")
    boolean chatBan;

    public long getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public String getPremiumType() {
        return premiumType;
    }

    public void setPremiumType(String premiumType) {
        this.premiumType = premiumType;
    }

    public PremiumInfo getPremiumInfo() {
        return premiumInfo;
    }

    /**
     * Annotated Nullable, so callers must handle a user with no last premium record.
     */
    @Nullable
    public LastPremium getLastPremium() {
        return lastPremium;
    }

    /**
     * Returns the boxed value. Callers must check for null before unboxing, because auto-unboxing
     * a null throws NullPointerException.
     */
    public Boolean isPhoneConfirmed() {
        return phoneConfirmed;
    }

    public boolean isConnectedToVk() {
        return connectedToVk;
    }

    public void setConnectedToVk(boolean connectedToVk) {
        this.connectedToVk = connectedToVk;
    }

    public boolean isConnectedToFb() {
        return connectedToFb;
    }

    public void setConnectedToFb(boolean connectedToFb) {
        this.connectedToFb = connectedToFb;
    }

    public boolean isPushPromo() {
        return pushPromo;
    }

    public boolean isChatBan() {
        return chatBan;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        // Primitive fields are compared with == first, then object fields with Objects.equals,
        // which treats two nulls as equal.
        return userId == user.userId
                && premium == user.premium
                && connectedToVk == user.connectedToVk
                && connectedToFb == user.connectedToFb
                && pushPromo == user.pushPromo
                && chatBan == user.chatBan
                && Objects.equals(email, user.email)
                && Objects.equals(phone, user.phone)
                && Objects.equals(firstname, user.firstname)
                && Objects.equals(lastname, user.lastname)
                && Objects.equals(avatar, user.avatar)
                && Objects.equals(premiumType, user.premiumType)
                && Objects.equals(premiumInfo, user.premiumInfo)
                && Objects.equals(lastPremium, user.lastPremium)
                && Objects.equals(phoneConfirmed, user.phoneConfirmed);
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields that equals compares, so equal users give equal hashes.
        return Objects.hash(userId, email, phone, firstname, lastname, avatar, premium, premiumType,
                premiumInfo, lastPremium, phoneConfirmed, connectedToVk, connectedToFb, pushPromo, chatBan);
    }

    @Override
    public String toString() {
        // Prints only id, email and premium; all other fields are left out.
        return "User{userId=" + userId + ", email='" + email + "', premium=" + premium + '}';
    }
}
