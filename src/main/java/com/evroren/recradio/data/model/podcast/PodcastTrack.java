/*
 * Models one podcast episode that Room stores in the podcastTrack table, Gson reads from JSON and
 * Parceler passes between components, exposing it through the playlist-unit and favorites
 * contracts. Class-wide state backs two lookups: a map from podcast id to Podcast, rebuilt by
 * updatePodcasts, and a set of favorite episode ids, rebuilt by updateFavoriteTrackIds, which then
 * notifies every registered FavoriteChangeListener. Both repositories are built from
 * App.getContext() when the class first loads, which init can trigger early. setFavorite writes to
 * the favorites repository and not to the id set, so isFavorite changes only after
 * updateFavoriteTrackIds receives a new list.
 */
package com.evroren.recradio.data.model.podcast;

import android.content.Context;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.fragment.search.page.RecentSearchObserver;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.snackbar.EnuqieIdSnackBar;
import com.evroren.recradio.data.model.snackbar.SnackBarData;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastRepository;
import com.evroren.recradio2.R;

import io.appmetrica.analytics.AppMetrica;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.json.JSONObject;

import org.parceler.Parcel;

@Parcel
@Entity(tableName = "podcastTrack")
public class PodcastTrack extends BaseTrackPlaylistUnit implements IFavoritablePlaylistUnit {

    /**
     * Shared by every instance and keyed by Podcast.getId(); replacePodcasts rebuilds it and
     * getPodcastById reads it.
     */
    private static final LongSparseArray<Podcast> podcasts = new LongSparseArray<>();
    private static final PodcastRepository podcastRepository = new PodcastRepository(App.getContext());

    static {
        // observeForever keeps this observer registered with no lifecycle owner; nothing in this
        // class removes it.
        podcastRepository.get().observeForever(new RecentSearchObserver(1));
    }

    // Empty on purpose: calling it loads the class and runs the static initializers.
    public static void init() {
    }

    public static void updatePodcasts(List<Podcast> podcasts) {
        replacePodcasts(podcasts);
    }

    /**
     * Clears before filling, so the map holds exactly the latest list; null acts as an empty list
     * and leaves the map empty. When two podcasts share an id, the later one in the list wins.
     */
    private static void replacePodcasts(@Nullable List<Podcast> newPodcasts) {
        if (newPodcasts == null) {
            newPodcasts = new ArrayList<>();
        }
        podcasts.clear();
        for (Podcast podcast : newPodcasts) {
            podcasts.put(podcast.getId(), podcast);
        }
    }

    /**
     * Reads class-wide data, so the result does not depend on this track; it is null for any id
     * missing from the last list.
     */
    @Nullable
    public Podcast getPodcastById(long id) {
        return podcasts.get(id);
    }

    /**
     * A HashSet, so adding the same listener twice registers it once and it is called once per
     * notification.
     */
    private static final Set<IFavoritablePlaylistUnit.FavoriteChangeListener> favoritablePlayListUnitListeners = new HashSet<>();
    /**
     * Holds ids only; isFavorite checks membership by this track's id, so any two tracks sharing
     * an id share favorite state.
     */
    private static final Set<Long> favoritePodcastTrackIds = new HashSet<>();

    public static void addFavoriteChangeListener(@NonNull IFavoritablePlaylistUnit.FavoriteChangeListener listener) {
        favoritablePlayListUnitListeners.add(listener);
    }

    public static void removeFavoriteChangeListener(@NonNull IFavoritablePlaylistUnit.FavoriteChangeListener listener) {
        favoritablePlayListUnitListeners.remove(listener);
    }

    public static void updateFavoriteTrackIds(List<FavoritePodcastTrack> playlistUnits) {
        replaceFavoriteTrackIds(playlistUnits);
    }

    /**
     * Replaces the set wholesale, like replacePodcasts, and then notifies listeners even when the
     * list is null or unchanged.
     */
    private static void replaceFavoriteTrackIds(@Nullable List<FavoritePodcastTrack> newFavoriteTracks) {
        if (newFavoriteTracks == null) {
            newFavoriteTracks = new ArrayList<>();
        }
        favoritePodcastTrackIds.clear();
        for (FavoritePodcastTrack playlistUnit : newFavoriteTracks) {
            favoritePodcastTrackIds.add(playlistUnit.getId());
        }
        notifyFavoriteChangeListener();
    }

    public static void notifyFavoriteChangeListener() {
        // Calls changed() with no arguments, so each listener must query isFavorite itself to
        // learn the new state.
        for (IFavoritablePlaylistUnit.FavoriteChangeListener listener : favoritablePlayListUnitListeners) {
            listener.changed();
        }
    }

    @Ignore
    private long duration = 0;
    @SerializedName("song")
    public String song;
    @SerializedName("id")
    public long id;
    @Expose
    public long podcastId;
    @SerializedName("image100")
    public String image100;
    @SerializedName("image600")
    public String image600;
    @SerializedName("artist")
    public String artist;
    @SerializedName("link")
    public String link;
    @SerializedName(value = "noFav")
    boolean noFav;
    @SerializedName(value = "playlist")
    String playlist;
    @SerializedName(value = "shareUrl")
    String shareUrl;
    /**
     * The JSON key is is_new, which differs from the field name.
     */
    @SerializedName(value = "is_new")
    boolean isNew;
    @Expose
    @PrimaryKey(autoGenerate = true)
    public long order;

    private static final FavoritePodcastTrackRepository favoritePodcastTrackRepository;

    static {
        favoritePodcastTrackRepository = new FavoritePodcastTrackRepository(App.getContext());
        // Static blocks and static field initializers run in textual order, so both repositories
        // and their observers exist once class loading finishes.
        favoritePodcastTrackRepository.get().observeForever(new RecentSearchObserver(2));
    }

    public boolean isNoFav() {
        return noFav;
    }

    public void setNoFav(boolean noFav) {
        this.noFav = noFav;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getPlaylist() {
        return playlist;
    }

    public void setPlaylist(String playlist) {
        this.playlist = playlist;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public long getPodcastId() {
        return podcastId;
    }

    public void setPodcastId(long podcastId) {
        this.podcastId = podcastId;
    }

    @Override
    public String getArtist() {
        return artist;
    }

    public String getSong() {
        return song;
    }

    public PodcastTrack() {
    }

    /**
     * Copies the seven fields FavoritePodcastTrack carries; playlist, shareUrl, noFav, isNew,
     * duration and order keep their defaults of null, false and 0.
     */
    public PodcastTrack(@NonNull FavoritePodcastTrack favoritePodcastTrack) {
        this.link = favoritePodcastTrack.link;
        this.id = favoritePodcastTrack.id;
        this.podcastId = favoritePodcastTrack.podcastId;
        this.image100 = favoritePodcastTrack.image100;
        this.image600 = favoritePodcastTrack.image600;
        this.artist = favoritePodcastTrack.artist;
        this.song = favoritePodcastTrack.song;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setSong(String song) {
        this.song = song;
    }

    @Override
    public boolean isSamePlayItem(@Nullable BasePlaylistUnit basePlaylistUnit) {
        // Matches on id alone, unlike equals, so a track rebuilt from a favorite counts as the
        // same play item as the original even when other fields differ. An instance of a subclass
        // never matches, because the classes must be equal.
        if (this == basePlaylistUnit) return true;
        if (basePlaylistUnit == null || getClass() != basePlaylistUnit.getClass()) return false;
        PodcastTrack baseTrackPlaylistUnit = (PodcastTrack) basePlaylistUnit;
        return Long.valueOf(id).equals(baseTrackPlaylistUnit.id);
    }

    @Override
    public String getMediaUrl() {
        return link;
    }

    @Nullable
    @Override
    public String getDownloadedMediaUri() {
        // Always null for episodes; getMediaUrl supplies the link instead.
        return null;
    }

    @Override
    public String getThumbnailUrl() {
        // The thumbnail uses the 600 image, and getArtworkUrl below uses the 100 image.
        return image600;
    }

    @Override
    public String getArtworkUrl() {
        return image100;
    }

    @Override
    public boolean isStreamItem() {
        return false;
    }

    @NonNull
    @Override
    public SnackBarData getAddText(Context context) {
        return new SnackBarData(EnuqieIdSnackBar.PODCAST.getId(), context.getString(R.string.favorites_podcast_track_added));
    }

    @Nullable
    @Override
    public String getTitle() {
        // The title shows artist, and the subtitle shows song through getAlbum; getShareString
        // uses the same mapping.
        return artist;
    }

    @Nullable
    @Override
    public String getSubtitle() {
        return getAlbum();
    }

    @Override
    public boolean isShareable() {
        return true;
    }

    @Override
    public boolean isFavoritable() {
        // noFav comes from the JSON key noFav and turns favoriting off for this episode alone.
        return !noFav;
    }

    @NonNull
    @Override
    public String getShareString(@NonNull Context context) {
        // shareUrl can be null, for example on a track built from a FavoritePodcastTrack. A null
        // value is passed as an empty string, as for other tracks.
        String title = getTitle();
        String subtitle = getSubtitle();
        String shareUrl = getShareUrl();
        // Example: artist "A", song null and shareUrl "u" fill the template with "A", "" and "u".
        return String.format(context.getString(R.string.share_template_podcast_track), title != null ? title : "",
                subtitle != null ? subtitle : "", shareUrl != null ? shareUrl : "");
    }

    @Override
    public String getAlbum() {
        return song;
    }

    @Override
    public boolean isFavorite() {
        // Reads the cached id set and not the database, so a change made by setFavorite appears
        // here only after updateFavoriteTrackIds gets the new list.
        return favoritePodcastTrackIds.contains(id);
    }

    @Override
    public void setFavorite(boolean favorite) {
        if (favorite) {
            // Inserting stores a FavoritePodcastTrack built from this track; removal goes by id
            // alone.
            favoritePodcastTrackRepository.insert(new FavoritePodcastTrack(PodcastTrack.this));
        } else {
            favoritePodcastTrackRepository.delete(PodcastTrack.this.getId());
        }
    }

    @Override
    public void setFavoriteWithMetrica(@Nullable IFavoritablePlaylistUnit favoritableItem, boolean favorite) {
        // The analytics event describes favoritableItem, which can differ from this track, while
        // the repository write below concerns this track in every case.
        if (favorite) {
            String event = null;
            if (favoritableItem instanceof Track) {
                Track track = (Track) favoritableItem;
                // JSONObject.quote escapes the title and adds its surrounding quotes; the id is
                // quoted by hand.
                event = "{\"Трек\": {\"id\":\"" + track.getId() + "\", \"title\":" + JSONObject.quote(track.getTitle()) + "}}";
            } else if (favoritableItem instanceof PodcastTrack) {
                PodcastTrack track = (PodcastTrack) favoritableItem;
                event = "{\"Выпуск\": {\"id\":\"" + track.getId() + "\", \"title\":" + JSONObject.quote(track.getTitle()) + "}}";
            } else if (favoritableItem instanceof Podcast) {
                Podcast podcast = (Podcast) favoritableItem;
                event = "{\"Подкасты\": {\"id\":\"" + podcast.getId() + "\", \"title\":" + JSONObject.quote(podcast.getName()) + "}}";
            } else if (favoritableItem instanceof Station) {
                Station station = (Station) favoritableItem;
                event = "{\"Станция\": {\"id\":\"" + station.getId() + "\", \"title\":" + JSONObject.quote(station.getTitle()) + "}}";
            }
            // event is still null here when favoritableItem is none of the four checked types,
            // including when it is null.
            AppMetrica.reportEvent("Избранное", event);

            favoritePodcastTrackRepository.insert(new FavoritePodcastTrack(PodcastTrack.this));
        } else {
            favoritePodcastTrackRepository.delete(PodcastTrack.this.getId());
        }
    }

    @Override
    @NonNull
    public String toString() {
        // The output includes order and isNew, which equals ignores, but leaves out duration.
        StringBuilder sb = new StringBuilder();
        sb.append("PodcastTrack{");
        sb.append("id=").append(id);
        sb.append(", order=").append(order);
        sb.append(", podcastId=").append(podcastId);
        sb.append(", artist='").append(artist).append('\'');
        sb.append(", song='").append(song).append('\'');
        sb.append(", image100='").append(image100).append('\'');
        sb.append(", image600='").append(image600).append('\'');
        sb.append(", link='").append(link).append('\'');
        sb.append(", noFav=").append(noFav);
        sb.append(", playlist='").append(playlist).append('\'');
        sb.append(", shareUrl='").append(shareUrl).append('\'');
        sb.append(", isNew=").append(isNew);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PodcastTrack that = (PodcastTrack) obj;
        // Compares nine fields and leaves out order, shareUrl, isNew and duration, so tracks that
        // differ only in those count as equal. Boolean.valueOf(noFav).equals autoboxes that.noFav
        // and gives the same result as comparing with ==.
        return id == that.id &&
                podcastId == that.podcastId &&
                Objects.equals(artist, that.artist) &&
                Objects.equals(song, that.song) &&
                Objects.equals(image100, that.image100) &&
                Objects.equals(image600, that.image600) &&
                Boolean.valueOf(noFav).equals(that.noFav) &&
                Objects.equals(link, that.link) &&
                Objects.equals(playlist, that.playlist);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal tracks always get equal hash
        // codes.
        return Objects.hash(id, podcastId, artist, song, image100, image600, link, noFav, playlist);
    }
}
