/*
 * Holds one concert ticket offer, both as a Gson model of the server JSON and as a Room row in the
 * ticket table. equals and hashCode cover every field, id included, so two offers with the same
 * content but different ids are unequal. button_link keeps its snake_case name in Java, in the
 * JSON key and in the Room column alike.
 */
package com.evroren.recradio.data.model.tickets;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A concert ticket offer shown as a web page.
 */
@Entity(tableName = "ticket")
public class Ticket {
    /**
     * The server id doubles as the Room primary key. With autoGenerate, Room assigns a key when
     * the value is 0 on insert; server JSON sets it directly.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    String name;
    @SerializedName("city")
    String city;
    @SerializedName("button")
    String button;
    @ColumnInfo(name = "button_link")
    @SerializedName("button_link")
    String button_link;
    /**
     * date and month stay as the server's strings and are not parsed here.
     */
    @SerializedName("date")
    String date;
    @SerializedName("month")
    String month;
    @SerializedName("image")
    String image;
    @SerializedName("link")
    String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getButton_link() {
        return button_link;
    }

    public void setButton_link(String button_link) {
        this.button_link = button_link;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public boolean equals(Object o) {
        // Field-by-field equality; Objects.equals treats two null strings as equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Ticket ticket = (Ticket) o;
        return id == ticket.id && Objects.equals(name, ticket.name) && Objects.equals(city, ticket.city)
                && Objects.equals(button, ticket.button) && Objects.equals(button_link, ticket.button_link)
                && Objects.equals(date, ticket.date) && Objects.equals(month, ticket.month)
                && Objects.equals(image, ticket.image) && Objects.equals(link, ticket.link);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal tickets hash alike.
        return Objects.hash(id, name, city, button, button_link, date, month, image, link);
    }
}
