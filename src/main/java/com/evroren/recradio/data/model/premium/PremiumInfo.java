/*
 * Holds one premium subscription record as Gson reads it from JSON, with every field stored as
 * text except the isCancel flag. The serialized names mix cases, such as Type, SubscriptionID and
 * DateTime alongside period and price. Gson matches these names exactly, so renaming a Java field
 * keeps parsing intact, but changing an annotation value changes which key is read. equals and
 * hashCode cover all eight fields and tolerate nulls through Objects, so two records match only
 * when every value, including the cancel flag, is the same.
 */
package com.evroren.recradio.data.model.premium;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PremiumInfo {

    @SerializedName("Type")
    private String type;

    @SerializedName("period")
    private String period;

    /**
     * Keeps its default of false when the key is absent from the JSON.
     */
    @SerializedName("isCancel")
    private boolean isCancel;

    @SerializedName("SubscriptionID")
    private String subscriptionID;

    /**
     * Kept as the raw string, so no numeric parsing or rounding happens here; read it together
     * with currency.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("currency")
    private String currency;

    @SerializedName("id")
    private String id;

    @SerializedName("DateTime")
    private String dateTime;

    @Override
    public String toString() {
        // Every value is wrapped in quotes, including the boolean, and a null field prints as
        // null.
        return
                "PremiumInfo{" +
                        "type = '" + type + '\'' +
                        ",period = '" + period + '\'' +
                        ",isCancel = '" + isCancel + '\'' +
                        ",subscriptionID = '" + subscriptionID + '\'' +
                        ",price = '" + price + '\'' +
                        ",currency = '" + currency + '\'' +
                        ",id = '" + id + '\'' +
                        ",dateTime = '" + dateTime + '\'' +
                        "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PremiumInfo that = (PremiumInfo) o;
        return isCancel == that.isCancel && Objects.equals(type, that.type) && Objects.equals(period, that.period) && Objects.equals(subscriptionID, that.subscriptionID) && Objects.equals(price, that.price) && Objects.equals(currency, that.currency) && Objects.equals(id, that.id) && Objects.equals(dateTime, that.dateTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isCancel, type, period, subscriptionID, price, currency, id, dateTime);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriod() {
        return period;
    }

    public void setIsCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    /**
     * Returns the flag parsed from the isCancel key.
     */
    public boolean isIsCancel() {
        return isCancel;
    }

    public void setSubscriptionID(String subscriptionID) {
        this.subscriptionID = subscriptionID;
    }

    public String getSubscriptionID() {
        return subscriptionID;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDateTime() {
        return dateTime;
    }
}
