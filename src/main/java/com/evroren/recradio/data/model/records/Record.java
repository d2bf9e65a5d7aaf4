/*
 * A recorded, downloaded audio file presented as a playlist track. It holds the file path, title,
 * image URLs, byte size and a duration in milliseconds. Display strings for size, duration, date
 * and "date (size)" are built on first use and cached in fields, and those fields are also
 * parceled. The album and subtitle both show the "date (size)" text. equals uses path, size and
 * duration, while isSamePlayItem uses the path alone.
 */
package com.evroren.recradio.data.model.records;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.util.DateUtils;

import io.reactivex.annotations.NonNull;

import java.util.Objects;

import java.text.DecimalFormat;
import java.util.Locale;

import org.parceler.Parcel;

import timber.log.Timber;

@Parcel
public class Record extends BaseTrackPlaylistUnit {

    /**
     * Stays null until setUri is called; the constructors never set it.
     */
    @Nullable Uri uri;

    String filePath;
    String title;
    String thumbnail;
    String artwork;
    long size;

    long duration = 0;

    /**
     * A null value means the text has not been computed yet. Once a value is cached it is never
     * rebuilt, so a later setDuration or size change leaves stale text.
     */
    String sizeFormatted = null;
    String durationFormatted = null;
    String date = null;
    String dateAndSizeFormatted = null;

    public Record() {
    }

    public Record(String filePath, @Nullable String title,
                  @Nullable String thumbnail, @Nullable String artwork,
                  long size) {
        this.filePath = filePath;
        this.title = title;
        this.thumbnail = thumbnail;
        this.artwork = artwork;
        this.size = size;
    }

    @NonNull
    private String getDateAndSizeFormatted() {
        if (dateAndSizeFormatted == null)
            dateAndSizeFormatted = getDate() + " " + "(" + getSizeFormatted() + ")";
        return dateAndSizeFormatted;
    }

    @NonNull
    private String getDurationFormatted() {
        if (durationFormatted == null) {
            int duration, seconds;
            long minutes;
            // The two modulo operations leave only the milliseconds within the current minute,
            // while the minutes count the whole duration. For example, 3725000 ms gives 125000,
            // then 5000, so 5 seconds; 3725000 / 60000 gives 62 minutes, so the text is "62:05".
            // Hours are not split out.
            duration = (int) ((this.duration) % (1000 * 60 * 60) % (1000 * 60));
            seconds = duration / 1000;
            minutes = this.duration / (1000 * 60);
            durationFormatted = minutes + ":" + String.format(Locale.US, "%02d", seconds);
        }
        return durationFormatted;
    }

    private String getSizeFormatted() {
        if (sizeFormatted == null) {
            // A size of zero or less yields "0" with no unit; this branch also keeps log10 from
            // running on a non-positive value.
            if (size <= 0) sizeFormatted = "0";
            else {
                final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
                // This is floor(log base 1024 of size). For 1536 bytes: 3.186 / 3.010 = 1.058,
                // which gives group 1, and 1536 / 1024 = 1.5, giving "1.5 kB". DecimalFormat uses
                // the default locale's separators.
                int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
                sizeFormatted = new DecimalFormat("#,##0.#")
                        .format(size / Math.pow(1024, digitGroups))
                        + " " + units[digitGroups];
            }
        }
        return sizeFormatted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Record record = (Record) o;

        // The title, images, uri and cached text are ignored here, matching the fields that
        // hashCode hashes.
        if (!Objects.equals(filePath, record.filePath)) return false;
        if (size != record.size) return false;
        return duration == record.duration;
    }

    @Override
    public String getAlbum() {
        return getDateAndSizeFormatted();
    }

    @Override
    public String getArtist() {
        return null;
    }

    @Override
    public String getArtworkUrl() {
        return artwork;
    }

    @NonNull
    public String getDate() {
        if (date == null) {
            date = "";
            if (!TextUtils.isEmpty(filePath)) {
                // The date is taken from the second " - " separated segment of the path. With
                // fewer than two segments it stays "" and that empty value is cached.
                String[] parts = filePath.split(" - ");
                if (parts.length > 1) {
                    date = DateUtils.format(parts[1], true);
                }
            }
        }
        return date;
    }

    @Override
    public boolean getDownloaded() {
        // A Record is always local: getDownloadedMediaUri returns the file path and getMediaUrl
        // returns null.
        return true;
    }

    @Override
    public String getDownloadedMediaUri() {
        return filePath;
    }

    public long getDuration() {
        // Logs on every call, so frequent polling produces many log lines.
        Timber.d("getDuration_record %s", duration);
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public String getMediaUrl() {
        return null;
    }

    @Nullable
    @Override
    public String getSubtitle() {
        return getDateAndSizeFormatted();
    }

    @Override
    public String getThumbnailUrl() {
        return thumbnail;
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    public Uri getUri() {
        return uri;
    }

    @Override
    public int hashCode() {
        return Objects.hash(filePath, size, duration);
    }

    @Override
    public boolean isSamePlayItem(@Nullable BasePlaylistUnit o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Record record = (Record) o;
        // Matches on path alone, so two Records for one file with different size or duration count
        // as the same play item even though equals says they differ.
        return Objects.equals(filePath, record.filePath);
    }

    @Override
    public boolean isStreamItem() {
        return false;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setUri(@NonNull final Uri uri) {
        Timber.d("exoplayerInfo: setUri: %s", uri.toString());
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "Record{"
                + "filePath='" + filePath + '\''
                + ", title='" + title + '\''
                + ", thumbnail='" + thumbnail + '\''
                + ", artwork='" + artwork + '\''
                + ", size=" + size
                + ", duration=" + duration
                + ", sizeFormatted='" + sizeFormatted + '\''
                + ", durationFormatted='" + durationFormatted + '\''
                + ", date='" + date + '\''
                + ", dateAndSizeFormatted='" + dateAndSizeFormatted + '\''
                + '}';
    }

}
