/*
 * Holds one promotional banner as both a Room row of the banner table and a Gson model of the
 * server's JSON, with accessors and value equality.
 */
package com.evroren.recradio.data.model.banners;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A promotional banner: a picture, the link it opens and a caption.
 */
@Entity(tableName = "banner")
public class Banner {
    /**
     * The server's id is also the primary key; Room generates one only when it is 0 at insert.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    public int id;
    @SerializedName("image")
    String image;
    @SerializedName("link")
    String link;
    @SerializedName("text")
    String text;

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Banner banner = (Banner) o;
        // All four fields take part, matching hashCode, so banners match only when id, image, link
        // and text all agree.
        return id == banner.id && Objects.equals(image, banner.image) && Objects.equals(link, banner.link)
                && Objects.equals(text, banner.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, image, link, text);
    }
}
