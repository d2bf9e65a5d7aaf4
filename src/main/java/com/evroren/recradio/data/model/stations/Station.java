/*
 * Model for a radio station, loaded from JSON through Gson, stored by Room in the station table
 * and parcelled through Parceler; it also answers player queries and tracks favorite state.
 * Favorites live in a static set of ids shared by all instances: setFavorite and
 * setFavoriteWithMetrica only write to the shared FavoriteStationRepository, whose observer,
 * registered at class load, replaces the set and then calls each registered
 * FavoriteChangeListener, while isFavorite just reads the set. Now-playing data is looked up in
 * MetaManager by id on each call, and stream URLs get a fixed radiostatistica query parameter when
 * read.
 */
package com.evroren.recradio.data.model.stations;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.evroren.recradio.App;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.meta.MetaTrack;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.snackbar.EnuqieIdSnackBar;
import com.evroren.recradio.data.model.snackbar.SnackBarData;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;
import com.evroren.recradio.util.manager.MetaManager;
import com.evroren.recradio2.R;

import io.appmetrica.analytics.AppMetrica;

import java.util.Objects;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;
import org.parceler.Parcel;

import timber.log.Timber;

@Parcel
@Keep
@Entity(tableName = "station")
public class Station extends BasePlaylistUnit implements IFavoritablePlaylistUnit {
    /**
     * Replaced wholesale on each repository update and read by isFavorite, so it lags behind
     * setFavorite until the observer fires.
     */
    private static final Set<Long> favoriteStationsIds = new HashSet<>();
    /**
     * A HashSet, so adding an equal listener twice keeps one entry and it is called once per
     * update.
     */
    private static final Set<FavoriteChangeListener> favoritablePlayListUnitListeners = new HashSet<>();
    /**
     * Created during class initialization with the application context, so App.getContext() must
     * already return a usable context when Station is first used.
     */
    private static final FavoriteStationRepository favoriteStationRepository = new FavoriteStationRepository(App.getContext());


    // Keeps the cached favorite ids in sync with the stored favorites
    static {
        favoriteStationRepository.get().observeForever(Station::updateFavoriteStations);
    }
    @SerializedName("id")
    @PrimaryKey
    long id;
    /**
     * Ignored by Room, so it is not kept in the station table, yet it is still parcelled.
     */
    @Expose
    @Ignore
    long ordered;
    /**
     * Defaults to the empty string; isRadioRecord, isHasChat and isSamePlayItem all read it.
     */
    @SerializedName("prefix")
    @NonNull
    @ColumnInfo
    String prefix = "";
    @SerializedName("title")
    String title;
    @SerializedName("tooltip")
    @NonNull
    String tooltip;
    @SerializedName("short_title")
    String shortTitle;
    @SerializedName("phone")
    String phone;
    @SerializedName("icon_gray")
    String iconGray;
    @SerializedName("icon_fill_colored")
    String iconFillColored;
    @SerializedName("icon_fill_white")
    String iconFillWhite;
    @SerializedName("new")
    boolean isNew;
    @SerializedName("stream_hls")
    String streamHls;
    @SerializedName("stream_64")
    public String stream64;
    @SerializedName("stream_128")
    public String stream128;
    @SerializedName("stream_320")
    public String stream320;
    /**
     * The JSON key genre fills this list; Room keeps it in the station_tags column as JSON text
     * through StationTagsConverter.
     */
    @SerializedName("genre")
    @TypeConverters(StationTagsConverter.class)
    @ColumnInfo(name = "station_tags")
    public List<StationTag> tags;
    @SerializedName("bg_image_mobile")
    String bgImage;
    @SerializedName("shareUrl")
    String shareUrl;

    /**
     * Public entry used as the observer callback in the static block.
     */
    public static void updateFavoriteStations(List<FavoriteStation> favoriteStations) {
        updateFavoriteStationIds(favoriteStations);
    }

    @Override
    public boolean isStreamItem() {
        return true;
    }

    public String getStreamHls() {
        return streamHls;
    }

    @Override
    public boolean isShareable() {
        return true;
    }

    public void setStreamHls(String streamHls) {
        this.streamHls = streamHls;
    }

    @Override
    public SnackBarData getAddText(Context cntxt) {
        return new SnackBarData(EnuqieIdSnackBar.CHANNEL.getId(), cntxt.getString(R.string.favorites_station_added));
    }

    /**
     * Plain concatenation, unlike getMediaUrl: stream64 "x" becomes
     * "x?radiostatistica=AndroidOfficial", and a URL that already has a query gets a second '?'.
     * Room stores the public field itself, so the suffix is not saved with the station.
     */
    public String getStream64() {
        return stream64 + "?radiostatistica=AndroidOfficial";
    }

    public void setStream64(String stream64) {
        this.stream64 = stream64;
    }

    /**
     * Same plain suffixing as getStream64; a null stream128 yields the text null followed by the
     * suffix.
     */
    public String getStream128() {
        return stream128 + "?radiostatistica=AndroidOfficial";
    }

    public void setStream128(String stream128) {
        this.stream128 = stream128;
    }

    /**
     * Same plain suffixing as getStream64, applied to stream320.
     */
    public String getStream320() {
        return stream320 + "?radiostatistica=AndroidOfficial";
    }

    public void setStream320(String stream320) {
        this.stream320 = stream320;
    }

    public long getOrdered() {
        return ordered;
    }

    public void setOrdered(long ordered) {
        this.ordered = ordered;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @NonNull
    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(@NonNull String prefix) {
        this.prefix = prefix;
    }

    @Override
    @NonNull
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(@NonNull String tooltip) {
        this.tooltip = tooltip;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIconGray() {
        return iconGray;
    }

    public void setIconGray(String iconGray) {
        this.iconGray = iconGray;
    }

    public String getIconFillColored() {
        return iconFillColored;
    }

    public void setIconFillColored(String iconFillColored) {
        this.iconFillColored = iconFillColored;
    }

    public String getIconFillWhite() {
        return iconFillWhite;
    }

    public void setIconFillWhite(String iconFillWhite) {
        this.iconFillWhite = iconFillWhite;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    @Override
    public boolean isFavorite() {
        // id is boxed to Long for the lookup; true only once the repository has reported a row
        // with this id.
        return favoriteStationsIds.contains(id);
    }

    @NonNull
    public List<StationTag> getTags() {
        // A null list gives a fresh empty list on each call, so adding to it changes nothing on
        // the station; a non-null list is returned as is and the caller's changes reach the
        // station.
        if (tags == null) {
            return new ArrayList<>();
        } else {
            return tags;
        }
    }

    @Override
    public boolean isFavoritable() {
        return true;
    }

    @Override
    public void setFavoriteWithMetrica(@androidx.annotation.Nullable IFavoritablePlaylistUnit favoritable, boolean isFavorite) {
        // Only adding reports an analytics event; removing just deletes from the repository.
        if (isFavorite) {
            String formatName = "Избранное";
            String favoriteSource = null;
            // favoritable only describes the event and may differ from this station, whose own id
            // is still the one inserted. The checks run in order and the first matching type wins;
            // for null or any other type the attribute string stays null. Titles go through
            // JSONObject.quote, which quotes and escapes them, while ids are put raw inside
            // quotes: a Station with id 5 and title A"B gives {"<key>": {"id":"5",
            // "title":"A\"B"}}.
            if (favoritable instanceof Track) {
                Track metaTrack = (Track) favoritable;
                favoriteSource = "{\"Трек\": {\"id\":\"" + metaTrack.getId() + "\", \"title\":" + JSONObject.quote(metaTrack.getTitle()) + "}}";
            } else if (favoritable instanceof PodcastTrack) {
                PodcastTrack item = (PodcastTrack)favoritable;
                favoriteSource = "{\"Выпуск\": {\"id\":\"" + item.getId() + "\", \"title\":" + JSONObject.quote(item.getTitle()) + "}}";
            } else if (favoritable instanceof Podcast) {
                Podcast item = (Podcast) favoritable;
                favoriteSource = "{\"Подкасты\": {\"id\":\"" + item.getId() + "\", \"title\":" + JSONObject.quote(item.getName()) + "}}";
            } else if (favoritable instanceof Station) {
                Station item = (Station) favoritable;
                favoriteSource = "{\"Станция\": {\"id\":\"" + item.getId() + "\", \"title\":" + JSONObject.quote(item.getTitle()) + "}}";
            }
            AppMetrica.reportEvent(formatName, favoriteSource);
            // The new row has order 0, so Room generates its key; the cached id set changes only
            // when the repository observer fires.
            favoriteStationRepository.insert(new FavoriteStation(getId()));
        } else {
            favoriteStationRepository.delete(getId());
        }
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        if (isFavorite) {
            favoriteStationRepository.insert(new FavoriteStation(getId()));
        } else {
            favoriteStationRepository.delete(getId());
        }
    }

    public boolean isRadioRecord() {
        return "rr".equals(prefix);
    }

    /**
     * Empty body; calling it forces class initialization, which creates the repository and
     * registers the favorites observer.
     */
    public static void init() {
    }

    private boolean hasTrack() {
        // False when streamHls is null, since getMediaUrl then returns null.
        return !TextUtils.isEmpty(getMediaUrl());
    }

    @Nullable
    @Override
    public String getArtist() {
        // Each now-playing getter asks MetaManager anew by id and returns null when it holds no
        // track for this station.
        MetaTrack track = MetaManager.INSTANCE.getTrack(id);
        if (track != null) {
            return track.getTrack().getArtist();
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public String getAlbum() {
        MetaTrack track = MetaManager.INSTANCE.getTrack(id);
        if (track != null) {
            // The album slot is filled with the track's song value.
            return track.getTrack().getSong();
        } else {
            return null;
        }
    }

    @Override
    public String getThumbnailUrl() {
        MetaTrack track = MetaManager.INSTANCE.getTrack(id);
        if (track == null) {
            return null;
        } else {
            return track.getTrack().getImage600();
        }
    }

    @Override
    public String getArtworkUrl() {
        MetaTrack track = MetaManager.INSTANCE.getTrack(id);
        if (track == null) {
            return null;
        } else {
            return track.getTrack().getImage100();
        }
    }

    @Nullable
    @Override
    public String getMediaUrl() {
        Timber.d("getMediaUrl: %s", streamHls);
        if (streamHls == null) {
            return null;
        }
        // Uri.Builder adds the parameter with '?' or '&' as needed: s.m3u8 gives
        // s.m3u8?radiostatistica=AndroidOfficial, and s.m3u8?a=1 gives
        // s.m3u8?a=1&radiostatistica=AndroidOfficial.
        return Uri.parse(streamHls).buildUpon().appendQueryParameter("radiostatistica", "AndroidOfficial").build().toString();
    }

    @Nullable
    @Override
    public String getDownloadedMediaUri() {
        return null;
    }

    public boolean isHasChat() {
        // True for id 492, or for any station whose prefix is exactly rr, matched
        // case-sensitively.
        return id == 492 || isRadioRecord();
    }

    @Nullable
    public MetaTrack getMetaTrack() {
        return MetaManager.INSTANCE.getTrack(id);
    }

    @NonNull
    @Override
    public String getShareString(@NonNull Context context) {
        // The template gets the title as its first argument and the share URL as its second.
        return String.format(context.getString(R.string.share_template_channel), getTitle(), getShareUrl());
    }


    @Override
    public boolean isSamePlayItem(@Nullable BasePlaylistUnit other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        Station station = (Station) other;

        // Only class and prefix count: two stations with different ids but the same prefix, or
        // both with a null prefix, are the same play item.
        return Objects.equals(prefix, station.prefix);
    }

    @Override
    public int hashCode() {
        // Uses the same 14 fields as equals, leaving out ordered, tooltip, streamHls and shareUrl,
        // so equal stations hash alike.
        return Objects.hash(id, prefix, title, shortTitle, phone, iconGray, iconFillColored, iconFillWhite, isNew, stream64, stream128, stream320, tags, bgImage);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Station station = (Station) o;

        if (id != station.id) return false;
        if (isNew != station.isNew) return false;
        if (!Objects.equals(prefix, station.prefix)) return false;
        if (!Objects.equals(title, station.title)) return false;
        if (!Objects.equals(shortTitle, station.shortTitle)) return false;
        if (!Objects.equals(phone, station.phone)) return false;
        if (!Objects.equals(iconGray, station.iconGray)) return false;
        if (!Objects.equals(iconFillColored, station.iconFillColored))
            return false;
        if (!Objects.equals(iconFillWhite, station.iconFillWhite)) return false;
        if (!Objects.equals(stream64, station.stream64)) return false;
        if (!Objects.equals(stream128, station.stream128)) return false;
        if (!Objects.equals(stream320, station.stream320)) return false;
        if (!Objects.equals(tags, station.tags)) return false;
        return Objects.equals(bgImage, station.bgImage);
    }

    @NotNull
    @Override
    public String toString() {
        return "Station{" +
                "id=" + id +
                ", ordered=" + ordered +
                ", prefix='" + prefix + '\'' +
                ", title='" + title + '\'' +
                ", tooltip='" + tooltip + '\'' +
                ", shortTitle='" + shortTitle + '\'' +
                ", phone='" + phone + '\'' +
                ", iconGray='" + iconGray + '\'' +
                ", iconFillColored='" + iconFillColored + '\'' +
                ", iconFillWhite='" + iconFillWhite + '\'' +
                ", isNew=" + isNew +
                ", stream64='" + stream64 + '\'' +
                ", stream128='" + stream128 + '\'' +
                ", stream320='" + stream320 + '\'' +
                ", tags=" + tags +
                ", bgImage=" + bgImage +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }

    public static FavoriteStationRepository getFavoriteStationRepository() {
        return favoriteStationRepository;
    }

    private static void updateFavoriteStationIds(List<FavoriteStation> favoriteStations) {
        // A null list is treated as empty and clears every favorite; listeners are notified after
        // each update, even when the ids did not change.
        if (favoriteStations == null) {
            favoriteStations = new ArrayList<>();
        }
        favoriteStationsIds.clear();
        for (FavoriteStation favoriteStation : favoriteStations) {
            favoriteStationsIds.add(favoriteStation.getId());
        }
        notifyFavoriteChangeListener();
    }

    public static void addFavoriteChangeListener(@NonNull FavoriteChangeListener favoriteChangeListener) {
        favoritablePlayListUnitListeners.add(favoriteChangeListener);
    }

    public static void removeFavoriteChangeListener(@NonNull FavoriteChangeListener favoriteChangeListener) {
        favoritablePlayListUnitListeners.remove(favoriteChangeListener);
    }

    public static void notifyFavoriteChangeListener() {
        // The live set is iterated directly, so a listener must not add or remove listeners from
        // inside changed().
        for (FavoriteChangeListener favoriteChangeListener : favoritablePlayListUnitListeners) {
            favoriteChangeListener.changed();
        }
    }

    public static class StationTagsConverter {
        @TypeConverter
        public String fromStationTagsList(List<StationTag> stationTags) {
            // null maps to a null column and back; an empty list is stored as [] and reads back as
            // an empty list.
            if (stationTags == null) {
                return (null);
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<StationTag>>() {
            }.getType();
            String json = gson.toJson(stationTags, type);
            return json;
        }

        @TypeConverter
        public List<StationTag> toStationTagsList(String stationTagsString) {
            if (stationTagsString == null) {
                return (null);
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<StationTag>>() {
            }.getType();
            // The same List<StationTag> type as the writer tells Gson which objects to build from
            // the stored JSON.
            List<StationTag> stationTags = (List<StationTag>) gson.fromJson(new StringReader(stationTagsString), TypeToken.get(type));
            return stationTags;
        }
    }

}
