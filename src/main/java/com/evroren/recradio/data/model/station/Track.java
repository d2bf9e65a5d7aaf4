/*
 * Models a radio track that plays in the app's playlists and can be marked as favorite, and keeps
 * a process-wide cache of favorite track ids. When the class initialises, it posts a subscription
 * to the favorite-track repository onto the main thread. Each emitted list replaces the cached id
 * set and then notifies every registered listener, so isFavorite answers from the last emitted
 * list rather than querying storage. setFavorite and setFavoriteWithMetrica only write to the
 * repository, and the cache follows once the repository emits again.
 */
package com.evroren.recradio.data.model.station;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evroren.recradio.App;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.snackbar.EnuqieIdSnackBar;
import com.evroren.recradio.data.model.snackbar.SnackBarData;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackRepository;
import com.evroren.recradio2.R;

import io.appmetrica.analytics.AppMetrica;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.parceler.Parcel;

@Parcel
public class Track extends BaseTrackPlaylistUnit implements IFavoritablePlaylistUnit {
    /**
     * A Set, so registering the same listener twice keeps one entry, and that listener is notified
     * once per change.
     */
    private static final Set<FavoriteChangeListener> favoritablePlayListUnitListeners = new HashSet<>();
    /**
     * Holds the ids from the last list the repository delivered, and stays empty until the first
     * delivery arrives.
     */
    private static final Set<Long> favoriteTrackIds = new HashSet<>();
    /**
     * Posting through this main-looper handler runs the subscription on the main thread, which the
     * observeForever call requires.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final FavoriteTrackRepository favoriteTrackRepository = new FavoriteTrackRepository(App.getContext());

    static {
        // Start observing favorite tracks on the main thread
        handler.post(() -> observeFavoriteTrackChanges());
    }

    @SerializedName("time")
    long time;
    @SerializedName("id")
    long id;
    /**
     * Room fills this key on insert; unlike most fields, it is left out of equals and hashCode.
     */
    @PrimaryKey(autoGenerate = true)
    @Expose
    public long order;
    @SerializedName("song")
    String song;
    @SerializedName("artist")
    String artist;
    @SerializedName("trackPrice")
    String trackPrice;
    @SerializedName("itunesUrl")
    String itunesUrl;
    @SerializedName("listenUrl")
    String listenUrl;
    @SerializedName("service")
    String service;
    @SerializedName("image100")
    String image100;
    @SerializedName("image600")
    String image600;
    @SerializedName("noFav")
    boolean noFav;
    /**
     * Excluded from Room storage and from equals, but still carried through parcels by the
     * Parcelable wrapper.
     */
    @Ignore
    String formatedTime;

    public static void addFavoriteChangeListener(@NonNull FavoriteChangeListener listener) {
        favoritablePlayListUnitListeners.add(listener);
    }

    public static void notifyFavoriteChangeListener() {
        for (FavoriteChangeListener listener : favoritablePlayListUnitListeners) {
            listener.changed();
        }
    }

    public static void removeFavoriteChangeListener(@NonNull FavoriteChangeListener listener) {
        favoritablePlayListUnitListeners.remove(listener);
    }

    public static boolean isFavorite(@Nullable Long id) {
        if (id == null) {
            return false;
        }
        return favoriteTrackIds.contains(id);
    }

    /**
     * Calling any static method loads the class and runs the static block above, so this empty
     * body is enough to start the favorite observation early.
     */
    public static void init() {
        // Метод для явной инициализации класса Track перед его использованием.
    }

    /**
     * A null list is treated as empty, so the cache is cleared and listeners still hear about the
     * change.
     */
    private static void updateFavoriteTrackIds(List<FavoriteTrack> favoriteTracks) {
        if (favoriteTracks == null) {
            favoriteTracks = new ArrayList<>();
        }
        favoriteTrackIds.clear();
        for (FavoriteTrack favoriteTrack : favoriteTracks) {
            favoriteTrackIds.add(favoriteTrack.getId());
        }
        notifyFavoriteChangeListener();
    }

    private static void observeFavoriteTrackChanges() {
        // observeForever takes no lifecycle owner and nothing here removes the observer, so every
        // later emission reaches updateFavoriteTrackIds.
        favoriteTrackRepository.get().observeForever(favoriteTracks -> {
            updateFavoriteTrackIds(favoriteTracks);
        });
    }

    /**
     * The subtitle is the song, through getAlbum, while getTitle returns the artist.
     */
    @Nullable
    @Override
    public String getSubtitle() {
        return getAlbum();
    }

    @Override
    public String getMediaUrl() {
        return getListenUrl();
    }

    /**
     * The thumbnail uses the 600 image, whereas getArtworkUrl returns the 100 one.
     */
    @Override
    public String getThumbnailUrl() {
        return image600;
    }

    @Override
    public String getTitle() {
        return artist;
    }

    @Nullable
    @Override
    public String getDownloadedMediaUri() {
        return null;
    }

    @Override
    public boolean isSamePlayItem(@Nullable BasePlaylistUnit item) {
        if (this == item) {
            return true;
        }
        if (item == null || getClass() != item.getClass()) {
            return false;
        }

        Track track = (Track) item;

        // Only the id decides whether two tracks are the same playback item, so entries with
        // different times still match.
        return Objects.equals(id, track.id);
    }

    @Override
    public SnackBarData getAddText(Context context) {
        return new SnackBarData(EnuqieIdSnackBar.TRACK.getId(), context.getString(R.string.favorites_track_added));
    }

    public String getFormatedTime() {
        return formatedTime;
    }

    public void setFormatedTime(String formatedTime) {
        this.formatedTime = formatedTime;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public boolean isShareable() {
        return true;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Nullable
    @Override
    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getSong() {
        return song;
    }

    @Override
    public String getAlbum() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getItunesUrl() {
        return itunesUrl;
    }

    public void setItunesUrl(String itunesUrl) {
        this.itunesUrl = itunesUrl;
    }

    /**
     * Never returns null: a missing URL becomes an empty string, which getMediaUrl also passes on.
     */
    @NonNull
    public String getListenUrl() {
        return listenUrl != null ? listenUrl : "";
    }

    public void setListenUrl(String listenUrl) {
        this.listenUrl = listenUrl;
    }

    public String getTrackPrice() {
        return trackPrice;
    }

    public void setTrackPrice(String trackPrice) {
        this.trackPrice = trackPrice;
    }

    public String getImage100() {
        return image100;
    }

    public void setImage100(String image100) {
        this.image100 = image100;
    }

    public String getImage600() {
        return image600;
    }

    @Override
    public String getArtworkUrl() {
        return image100;
    }

    public void setImage600(String image600) {
        this.image600 = image600;
    }

    @Override
    public boolean isStreamItem() {
        return false;
    }

    @Override
    public boolean isFavoritable() {
        return !noFav;
    }

    @Override
    public boolean isFavorite() {
        // getId() is boxed to a Long here, so this call never takes the null branch of the static
        // overload.
        return isFavorite(getId());
    }

    /**
     * Writes to the repository only; isFavorite keeps its old answer until the repository emits
     * the changed list.
     */
    @Override
    public void setFavorite(boolean isFavorite) {
        if (isFavorite) {
            favoriteTrackRepository.insert(new FavoriteTrack(this));
        } else {
            favoriteTrackRepository.delete(id);
        }
    }

    /**
     * On removal, the analytics payload describes the unit argument according to its type, while
     * the row deleted is always this track's id. A null unit, or one that is none of the three
     * types, leaves the payload null. Adding a favorite reports no event.
     */
    @Override
    public void setFavoriteWithMetrica(@Nullable IFavoritablePlaylistUnit unit, boolean isFavorite) {
        if (!isFavorite) {
            String stringJson = null;
            if (unit instanceof Track) {
                Track track = (Track) unit;
                stringJson = "{\"Трек\": {\"id\":\"" + track.getId() + "\", \"title\":\"" + escapeJson(track.getTitle()) + "\"}}";
            } else if (unit instanceof Podcast) {
                Podcast podcast = (Podcast) unit;
                stringJson = "{\"Подкасты\": {\"id\":\"" + podcast.getId() + "\", \"title\":\"" + escapeJson(podcast.getName()) + "\"}}";
            } else if (unit instanceof Station) {
                Station station = (Station) unit;
                stringJson = "{\"Станция\": {\"id\":\"" + station.getId() + "\", \"title\":\"" + escapeJson(station.getTitle()) + "\"}}";
            }
            AppMetrica.reportEvent("Избранное", stringJson);
            favoriteTrackRepository.delete(this.getId());
        } else {
            favoriteTrackRepository.insert(new FavoriteTrack(this));
        }
    }

    /**
     * Gson turns the text into a quoted JSON literal with escapes, and the substring drops the two
     * outer quotes; for example, a"b becomes "a\"b" and then a\"b. A null value first becomes the
     * text null.
     */
    private static String escapeJson(String value) {
        String json = new Gson().toJson(String.valueOf(value));
        return json.substring(1, json.length() - 1);
    }

    public boolean isNoFav() {
        return noFav;
    }

    public void setNoFav(boolean noFav) {
        this.noFav = noFav;
    }

    /**
     * Compares the fields shared with hashCode, leaving out order and formatedTime, so two copies
     * stored under different Room keys still compare equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Track track = (Track) o;
        return id == track.id &&
                time == track.time &&
                Objects.equals(artist, track.artist) &&
                Objects.equals(song, track.song) &&
                Objects.equals(service, track.service) &&
                Objects.equals(itunesUrl, track.itunesUrl) &&
                Objects.equals(listenUrl, track.listenUrl) &&
                Objects.equals(trackPrice, track.trackPrice) &&
                Objects.equals(image100, track.image100) &&
                Objects.equals(image600, track.image600) &&
                Objects.equals(noFav, track.noFav);
    }

    /**
     * Hashes exactly the fields that equals compares, so equal tracks always produce the same
     * hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, artist, song, time, service, itunesUrl, listenUrl, trackPrice, image100, image600, noFav);
    }

    @Override
    public String toString() {
        return "Track{" +
                "id=" + id +
                ", order=" + order +
                ", artist='" + artist + '\'' +
                ", song='" + song + '\'' +
                ", time=" + time +
                ", service='" + service + '\'' +
                ", itunesUrl='" + itunesUrl + '\'' +
                ", listenUrl='" + listenUrl + '\'' +
                ", trackPrice='" + trackPrice + '\'' +
                ", image100='" + image100 + '\'' +
                ", image600='" + image600 + '\'' +
                ", noFav=" + noFav +
                '}';
    }
}
