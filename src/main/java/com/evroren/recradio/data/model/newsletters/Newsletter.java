/*
 * Holds one news item as both a Room row of the newsletter table and a Gson model: title, picture,
 * link and creation time, with accessors and value equality.
 */
package com.evroren.recradio.data.model.newsletters;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A news item shown as a web page; createdAt orders the list, newest first.
 */
@Entity(tableName = "newsletter")
public class Newsletter {
    /**
     * The server's id is also the primary key; Room assigns a new one only when it is 0 at insert.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    String title;
    @SerializedName("picture")
    String picture;
    @SerializedName("link")
    String link;
    /**
     * If the JSON has no created_at, the field keeps its default of 0.
     */
    @SerializedName("created_at")
    long createdAt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Newsletter that = (Newsletter) o;
        // Every field takes part, matching hashCode, so a changed title or link makes the rows
        // unequal.
        return id == that.id && createdAt == that.createdAt && Objects.equals(title, that.title)
                && Objects.equals(picture, that.picture) && Objects.equals(link, that.link);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, picture, link, createdAt);
    }
}
