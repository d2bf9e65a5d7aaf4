/*
 * Carries one favourite from the old local database as an immutable value. Gson writes its four
 * fields under the keys link, image600, song and title.
 */
package com.evroren.recradio.data.old;

import com.google.gson.annotations.SerializedName;

/**
 * A favourite read from the old database, sent as is to the migration calls.
 */
public class OldFavorite {
    @SerializedName("link")
    final String link;
    @SerializedName("image600")
    final String image600;
    @SerializedName("song")
    final String song;
    @SerializedName("title")
    final String title;

    /**
     * Every value is fixed here, since the fields are final and there are no setters.
     */
    public OldFavorite(String link, String image600, String song, String title) {
        this.link = link;
        this.image600 = image600;
        this.song = song;
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public String getImage600() {
        return image600;
    }

    public String getSong() {
        return song;
    }

    public String getTitle() {
        return title;
    }
}
