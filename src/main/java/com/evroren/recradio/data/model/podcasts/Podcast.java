/*
 * Models a podcast that Gson fills from JSON using the annotated names and that Room stores in the
 * podcast table, keyed by order. Favorite state is class-wide: the static initializer posts a
 * main-thread subscription to the favorite repository, whose PodcastFavoritesObserver passes every
 * new list to updateFavoritePodcastIds. That method rebuilds favoritePodcastIds and then notifies
 * every registered FavoriteChangeListener. isFavorite reads only that map, so a change written by
 * setFavorite or setFavoriteWithMetrica shows up only after the observer delivers the updated
 * list. Calling init makes sure this static setup has run.
 */
package com.evroren.recradio.data.model.podcasts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evroren.recradio.App;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.snackbar.EnuqieIdSnackBar;
import com.evroren.recradio.data.model.snackbar.SnackBarData;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast.FavoritePodcastRepository;
import com.evroren.recradio2.R;

import io.appmetrica.analytics.AppMetrica;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;

import org.parceler.Parcel;

@Parcel
@Entity(tableName = "podcast")
public class Podcast implements IFavoritablePlaylistUnit {

    /**
     * Created during class initialization from the App context and shared by every Podcast.
     */
    private static final FavoritePodcastRepository favoritePodcastRepository = new FavoritePodcastRepository(App.getContext());

    public static FavoritePodcastRepository getFavoritePodcastRepository() {
        return favoritePodcastRepository;
    }

    /**
     * A listener added twice is held once, and it stays registered until
     * removeFavoriteChangeListener is called with it.
     */
    private static final Set<FavoriteChangeListener> favoritablePlayListUnitListeners = new HashSet<>();
    /**
     * Maps each favorite podcast id to the count reported by FavoritePodcast.getCount(), and is
     * fully replaced on each update.
     */
    public static final Map<Long, Long> favoritePodcastIds = new HashMap<>();

    static {

        // Keeps favoritePodcastIds in sync with the stored favorites; observing must start on the main thread.
        Runnable subscribeUpdateTracksCounts = new Runnable() {
            @Override
            public void run() {

                // observeForever has no lifecycle owner, and nothing here removes this observer,
                // so it keeps receiving updates for as long as the process runs.
                favoritePodcastRepository.get().observeForever(new PodcastFavoritesObserver());
            }
        };
        // Posting defers the subscription to a later main-thread task, so favoritePodcastIds stays
        // empty until the first list arrives.
        new Handler(Looper.getMainLooper()).post(subscribeUpdateTracksCounts);

    }

    @SerializedName("new_tracks_count")
    int new_tracks_count;

    @SerializedName("trackCount")
    long trackCount;

    @SerializedName("cover_horizontal")
    String coverHorizontal;

    @SerializedName("name")
    String name;

    @SerializedName("description")
    String description;

    @SerializedName("shareUrl")
    String shareUrl;

    @SerializedName("id")
    public long id;

    @SerializedName("cover_vertical")
    String coverVertical;

    @SerializedName("is_new")
    public int isNew;

    /**
     * With autoGenerate, Room assigns this key on insert when it is still 0.
     */
    @Expose
    @PrimaryKey(autoGenerate = true)
    public long order;

    /**
     * The body is empty; calling it only forces the static initializer, and with it the repository
     * and subscription, to run.
     */
    public static void init() {
    }

    public static void addFavoriteChangeListener(@NonNull FavoriteChangeListener listener) {

        favoritablePlayListUnitListeners.add(listener);
    }

    public static void removeFavoriteChangeListener(@NonNull FavoriteChangeListener listener) {

        favoritablePlayListUnitListeners.remove(listener);
    }

    public static void notifyFavoriteChangeListener() {

        // The set is iterated directly, so a listener must not add or remove listeners from inside
        // changed(); HashSet's iterator would throw on that change.
        for (FavoriteChangeListener favoriteChangeListener : favoritablePlayListUnitListeners) {
            favoriteChangeListener.changed();
        }
    }

    @Override
    public boolean isFavorite() {
        // True only after the observer has delivered a list that contains this id.
        return favoritePodcastIds.containsKey(this.id);
    }

    @Override
    public void setFavoriteWithMetrica(@Nullable IFavoritablePlaylistUnit favoritable, boolean isFavorite) {

        // Only adding a favorite reports an analytics event; removal just deletes.
        if (isFavorite) {

            final String eventName = "Избранное";
            // If favoritable is null or none of the four handled types, eventValue stays null and
            // the event is sent without a value.
            String eventValue = null;

            if (favoritable instanceof Track) {

                Track track = (Track) favoritable;
                // JSONObject.quote escapes the title and wraps it in quotes, and the id is quoted
                // as text. For example, id 7 and title Rock give {"Трек": {"id":"7",
                // "title":"Rock"}}.
                eventValue = "{\"Трек\": " + "{\"id\":\"" + track.getId() + "\", \"title\":" + JSONObject.quote(track.getTitle()) + "}}";
            } else if (favoritable instanceof PodcastTrack) {

                PodcastTrack podcastTrack = (PodcastTrack) favoritable;
                eventValue = "{\"Выпуск\": " + "{\"id\":\"" + podcastTrack.getId() + "\", \"title\":" + JSONObject.quote(podcastTrack.getTitle()) + "}}";
            } else if (favoritable instanceof Podcast) {

                Podcast podcast = (Podcast) favoritable;
                eventValue = "{\"Подкасты\": " + "{\"id\":\"" + podcast.getId() + "\", \"title\":" + JSONObject.quote(podcast.getName()) + "}}";
            } else if (favoritable instanceof Station) {

                Station station = (Station) favoritable;
                eventValue = "{\"Станция\": " + "{\"id\":\"" + station.getId() + "\", \"title\":" + JSONObject.quote(station.getTitle()) + "}}";
            }

            AppMetrica.reportEvent(eventName, eventValue);

            // The stored favorite is always this podcast's id, whatever object the event
            // described.
            favoritePodcastRepository.insert(new FavoritePodcast(this.getId()));
            return;
        }

        favoritePodcastRepository.delete(this.getId());
    }

    @Override
    public void setFavorite(boolean isFavorite1) {

        // Same repository effect as setFavoriteWithMetrica, but with no analytics event.
        if (isFavorite1) {
            FavoritePodcast favoritePodcast = new FavoritePodcast(this.getId());
            favoritePodcastRepository.insert(favoritePodcast);
            return;
        }

        favoritePodcastRepository.delete(this.getId());
    }

    @Override
    public boolean isFavoritable() {
        return true;
    }

    @Override
    public @NonNull SnackBarData getAddText(Context context) {

        return new SnackBarData(EnuqieIdSnackBar.PODCASTS_TRACK.getId(), context.getString(R.string.favorites_podcast_added));
    }

    public static void updateFavoritePodcastIds(List podcasts) {

        // A null list counts as empty: the map is cleared and listeners are still notified.
        if (podcasts == null)
            podcasts = new ArrayList();

        favoritePodcastIds.clear();
        for (Object object : podcasts) {
            // Every element must be a FavoritePodcast or the cast throws; when an id repeats, the
            // later entry's count wins.
            FavoritePodcast favoritePodcast = (FavoritePodcast) object;
            favoritePodcastIds.put(favoritePodcast.getId(), favoritePodcast.getCount());
        }
        // Listeners run after the map is rebuilt, so isFavorite already reflects the new list when
        // they are called.
        Podcast.notifyFavoriteChangeListener();
    }

    @NonNull
    @Override
    public String toString() {
        return "Podcast{" +
                "id=" + id +
                ", order=" + order +
                ", name='" + name + '\'' +
                ", coverHorizontal='" + coverHorizontal + '\'' +
                ", coverVertical='" + coverVertical + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", isNew=" + isNew +
                '}';
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Podcast podcast = (Podcast) o;
        // trackCount, shareUrl, isNew and order are ignored. name and both covers are compared
        // with equals on this object, so they must be non-null here, while description may be
        // null.
        return id == podcast.id && name.equals(podcast.name) && Objects.equals(description, podcast.description) && new_tracks_count == podcast.new_tracks_count && coverHorizontal.equals(podcast.coverHorizontal) && coverVertical.equals(podcast.coverVertical);
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields equals compares, so equal podcasts still get equal hashes.
        return Objects.hash(id, name, coverHorizontal, coverVertical, new_tracks_count);
    }

    public int getNew_tracks_count() {
        return new_tracks_count;
    }

    public String getCoverHorizontal() {
        return coverHorizontal;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return this.id;
    }

    public String getCoverVertical() {
        return coverVertical;
    }

    public boolean isNew() {
        // Only the value 1 counts as new; 0 or any other stored value reads as not new.
        return isNew == 1;
    }

    public long getTrackCount() {
        return trackCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareString(@NonNull Context context) {
        // The template receives the name as its first argument and the share URL as its second.
        return String.format(context.getString(R.string.share_template_podcast), getName(), getShareUrl());
    }

    public void setCoverVertical(String coverVertical) {
        this.coverVertical = coverVertical;
    }

    public void setCoverHorizontal(String coverHorizontal) {
        this.coverHorizontal = coverHorizontal;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNew(boolean aNew) {
        // Stores 1 or 0, which are the values isNew() tells apart.
        isNew = aNew ? 1 : 0;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew_tracks_count(int new_tracks_count) {
        this.new_tracks_count = new_tracks_count;
    }

    public void setTrackCount(long trackCount) {
        this.trackCount = trackCount;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
