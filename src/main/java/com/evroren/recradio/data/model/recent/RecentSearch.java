package com.evroren.recradio.data.model.recent;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import java.io.Serializable;

@Entity(tableName = "recentSearch")
public class RecentSearch implements Serializable {

    /**
     * Room fills this key on insert when it is 0, which it is for both constructors, so new rows
     * get fresh ids.
     */
    @Expose
    @PrimaryKey(autoGenerate = true)
    public int id;

    @SerializedName("text")
    @NonNull String text = "";

    public RecentSearch() {
    }

    public RecentSearch(@NonNull String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares the id and the untrimmed stored text, and hashCode hashes the same two
        // values, so the two stay consistent.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecentSearch that = (RecentSearch) o;
        return id == that.id && Objects.equals(text, that.text);
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getText() {
        // The result is trimmed, but equals and hashCode use the raw text, so "rock " and "rock"
        // read the same yet compare unequal.
        return text.trim();
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, text);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(@NonNull String text) {
        this.text = text;
    }

}
