// Stands in for the catalogue side of the app's REST backend: stations, tags, podcasts and the
// songs the stations play, read from backend-data.json; what plays now and what played before are
// worked out from the clock.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Catalog {

    /** The history screen shows today and the five days before it. */
    static final int HISTORY_DAYS = 6;
    /** Seconds of station talk between two songs. */
    static final int GAP_SECONDS = 20;

    final String origin;
    final Map<Integer, JsonObject> tags = new LinkedHashMap<>();
    final Map<Long, JsonObject> stations = new LinkedHashMap<>();
    final Map<Long, JsonObject> songs = new LinkedHashMap<>();
    final Map<Long, JsonObject> podcasts = new LinkedHashMap<>();
    /** Podcast track id -> its podcast's id. */
    final Map<Long, Long> podcastOfTrack = new LinkedHashMap<>();
    final Map<Long, JsonObject> podcastTracks = new LinkedHashMap<>();
    final Set<Long> hiddenTrackIds = new HashSet<>();
    final JsonObject advertisement;
    final String callPhone;
    private final Map<Long, List<JsonObject>> rotation = new LinkedHashMap<>();

    Catalog(JsonObject data, String origin) {
        this.origin = origin;
        for (JsonElement e : data.getAsJsonArray("tags")) {
            tags.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("songs")) {
            songs.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("stations")) {
            JsonObject station = e.getAsJsonObject();
            long id = station.get("id").getAsLong();
            stations.put(id, station);
            Set<Integer> stationTags = tagIds(station);
            List<JsonObject> plays = new ArrayList<>();
            for (JsonObject song : songs.values()) {
                for (int tag : tagIds(song)) {
                    if (stationTags.contains(tag)) {
                        plays.add(song);
                        break;
                    }
                }
            }
            rotation.put(id, plays.isEmpty() ? new ArrayList<>(songs.values()) : plays);
        }
        for (JsonElement e : data.getAsJsonArray("podcasts")) {
            JsonObject podcast = e.getAsJsonObject();
            long id = podcast.get("id").getAsLong();
            podcasts.put(id, podcast);
            for (JsonElement t : podcast.getAsJsonArray("tracks")) {
                long trackId = t.getAsJsonObject().get("id").getAsLong();
                podcastTracks.put(trackId, t.getAsJsonObject());
                podcastOfTrack.put(trackId, id);
            }
        }
        for (JsonElement e : data.getAsJsonArray("hiddenTrackIds")) hiddenTrackIds.add(e.getAsLong());
        advertisement = data.getAsJsonObject("advertisement");
        callPhone = data.getAsJsonObject("phone").get("callPhone").getAsString();
    }

    private static Set<Integer> tagIds(JsonObject o) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement e : o.getAsJsonArray("tags")) ids.add(e.getAsInt());
        return ids;
    }

    // ---- addresses on this server ----

    String image(String color, int size) {
        return origin + "/img/" + color + "/" + size + ".png";
    }

    String streamUrl(String prefix, String quality) {
        return origin + "/audio/stations/" + prefix + "/" + quality + ".mp3";
    }

    String hlsUrl(String prefix) {
        return origin + "/audio/stations/" + prefix + "/live.m3u8";
    }

    String podcastTrackUrl(long trackId) {
        return origin + "/audio/podcasts/" + trackId + ".mp3";
    }

    String songUrl(long songId) {
        return origin + "/audio/songs/" + songId + ".mp3";
    }

    String shareUrl(String kind, Object id) {
        return origin + "/share/" + kind + "/" + id;
    }

    /** A stable colour for a song, so its cover looks the same wherever it shows. */
    private static String songColor(long id) {
        return String.format(Locale.US, "%06x", (int) ((id * 2654435761L) & 0x7f7f7f) | 0x303030);
    }

    // ---- JSON as the app's models read it ----

    JsonObject tagJson(int id) {
        JsonObject src = tags.get(id);
        JsonObject tag = new JsonObject();
        tag.addProperty("id", id);
        tag.addProperty("name", src.get("name").getAsString());
        tag.addProperty("is_genre", src.get("isGenre").getAsBoolean());
        tag.addProperty("svg", image(src.get("isGenre").getAsBoolean() ? "4b5563" : "9ca3af", 48));
        return tag;
    }

    JsonArray tagsJson() {
        JsonArray out = new JsonArray();
        for (int id : tags.keySet()) out.add(tagJson(id));
        return out;
    }

    JsonObject stationJson(long id) {
        JsonObject src = stations.get(id);
        String prefix = src.get("prefix").getAsString();
        String color = src.get("color").getAsString();
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("prefix", prefix);
        s.addProperty("title", src.get("title").getAsString());
        s.addProperty("tooltip", src.get("tooltip").getAsString());
        s.addProperty("short_title", src.get("short_title").getAsString());
        s.addProperty("phone", src.get("phone").getAsString());
        s.addProperty("icon_gray", image("9e9e9e", 96));
        s.addProperty("icon_fill_colored", image(color, 96));
        s.addProperty("icon_fill_white", image("ffffff", 96));
        s.addProperty("new", src.get("new").getAsBoolean());
        s.addProperty("stream_hls", hlsUrl(prefix));
        s.addProperty("stream_64", streamUrl(prefix, "64"));
        s.addProperty("stream_128", streamUrl(prefix, "128"));
        s.addProperty("stream_320", streamUrl(prefix, "320"));
        JsonArray genre = new JsonArray();
        for (int tag : tagIds(src)) genre.add(tagJson(tag));
        s.add("genre", genre);
        s.addProperty("bg_image_mobile", image(color, 600));
        s.addProperty("shareUrl", shareUrl("station", prefix));
        return s;
    }

    JsonArray stationsJson() {
        JsonArray out = new JsonArray();
        for (long id : stations.keySet()) out.add(stationJson(id));
        return out;
    }

    /** A song as the app's Track (and FavoriteTrack) reads it; {@code time} is in seconds. */
    JsonObject songJson(long id, long time) {
        JsonObject src = songs.get(id);
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("time", time);
        t.addProperty("artist", src == null ? null : src.get("artist").getAsString());
        t.addProperty("song", src == null ? null : src.get("song").getAsString());
        t.addProperty("trackPrice", (String) null);
        t.addProperty("itunesUrl", (String) null);
        t.addProperty("listenUrl", src == null ? null : songUrl(id));
        t.addProperty("service", (String) null);
        t.addProperty("image100", image(songColor(id), 100));
        t.addProperty("image600", image(songColor(id), 600));
        t.addProperty("noFav", src == null);
        return t;
    }

    JsonObject podcastJson(long id) {
        JsonObject src = podcasts.get(id);
        String color = src.get("color").getAsString();
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", src.get("name").getAsString());
        p.addProperty("description", src.get("description").getAsString());
        p.addProperty("cover_horizontal", image(color, 600));
        p.addProperty("cover_vertical", image(color, 300));
        p.addProperty("shareUrl", shareUrl("podcast", id));
        p.addProperty("is_new", src.get("new").getAsBoolean() ? 1 : 0);
        int count = 0;
        int fresh = 0;
        for (JsonElement t : src.getAsJsonArray("tracks")) {
            count++;
            if (t.getAsJsonObject().get("new").getAsBoolean()) fresh++;
        }
        p.addProperty("trackCount", count);
        p.addProperty("new_tracks_count", fresh);
        return p;
    }

    JsonArray podcastsJson() {
        JsonArray out = new JsonArray();
        for (long id : podcasts.keySet()) out.add(podcastJson(id));
        return out;
    }

    /** A podcast track as PodcastTrack (and FavoritePodcastTrack) reads it. */
    JsonObject podcastTrackJson(long trackId) {
        JsonObject src = podcastTracks.get(trackId);
        JsonObject t = new JsonObject();
        t.addProperty("id", trackId);
        if (src == null) {
            t.addProperty("noFav", true);
            return t;
        }
        long podcastId = podcastOfTrack.get(trackId);
        String color = podcasts.get(podcastId).get("color").getAsString();
        t.addProperty("podcastId", podcastId);
        t.addProperty("artist", src.get("artist").getAsString());
        t.addProperty("song", src.get("song").getAsString());
        t.addProperty("image100", image(color, 100));
        t.addProperty("image600", image(color, 600));
        t.addProperty("link", podcastTrackUrl(trackId));
        t.addProperty("noFav", false);
        t.addProperty("playlist", podcasts.get(podcastId).get("name").getAsString());
        t.addProperty("shareUrl", shareUrl("podcast-track", trackId));
        t.addProperty("is_new", src.get("new").getAsBoolean());
        return t;
    }

    JsonArray podcastTracksJson(long podcastId) {
        JsonArray out = new JsonArray();
        for (JsonElement t : podcasts.get(podcastId).getAsJsonArray("tracks")) {
            out.add(podcastTrackJson(t.getAsJsonObject().get("id").getAsLong()));
        }
        return out;
    }

    // ---- the air: each station loops its songs (those sharing a tag with it), from an offset ----

    private long cycle(long stationId) {
        long total = 0;
        for (JsonObject song : rotation.get(stationId)) total += song.get("seconds").getAsLong() + GAP_SECONDS;
        return total;
    }

    /** Index into the rotation and start time (epoch seconds) of what plays at {@code at}. */
    private long[] playAt(long stationId, long at) {
        List<JsonObject> plays = rotation.get(stationId);
        long cycle = cycle(stationId);
        long pos = Math.floorMod(at + stationId * 7919L, cycle);
        long start = at - pos;
        for (int i = 0; i < plays.size(); i++) {
            long length = plays.get(i).get("seconds").getAsLong() + GAP_SECONDS;
            if (pos < length) return new long[]{i, start};
            pos -= length;
            start += length;
        }
        throw new IllegalStateException("rotation");
    }

    /** The song on air now at a station, with the time it started. */
    JsonObject nowPlaying(long stationId, long nowSeconds) {
        long[] at = playAt(stationId, nowSeconds);
        JsonObject song = rotation.get(stationId).get((int) at[0]);
        return songJson(song.get("id").getAsLong(), at[1]);
    }

    /** What played from the start of the oldest day the app shows until now, newest first. */
    JsonArray history(long stationId, long nowSeconds, ZoneId zone) {
        long from = LocalDate.ofInstant(java.time.Instant.ofEpochSecond(nowSeconds), zone)
                .minusDays(HISTORY_DAYS - 1).atStartOfDay(zone).toEpochSecond();
        List<JsonObject> plays = rotation.get(stationId);
        long[] at = playAt(stationId, nowSeconds);
        int index = (int) at[0];
        long start = at[1];
        JsonArray out = new JsonArray();
        while (start >= from) {
            out.add(songJson(plays.get(index).get("id").getAsLong(), start));
            index = Math.floorMod(index - 1, plays.size());
            start -= plays.get(index).get("seconds").getAsLong() + GAP_SECONDS;
        }
        return out;
    }

    // ---- search ----

    private static boolean matches(String query, String... texts) {
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(query)) return true;
        }
        return false;
    }

    JsonArray searchStations(String query) {
        String q = query.toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, JsonObject> e : stations.entrySet()) {
            JsonObject s = e.getValue();
            StringBuilder tagNames = new StringBuilder();
            for (int tag : tagIds(s)) tagNames.append(tags.get(tag).get("name").getAsString()).append(' ');
            if (matches(q, s.get("title").getAsString(), s.get("tooltip").getAsString(), tagNames.toString())) {
                out.add(stationJson(e.getKey()));
            }
        }
        return out;
    }

    JsonArray searchPodcasts(String query) {
        String q = query.toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, JsonObject> e : podcasts.entrySet()) {
            if (matches(q, e.getValue().get("name").getAsString(), e.getValue().get("description").getAsString())) {
                out.add(podcastJson(e.getKey()));
            }
        }
        return out;
    }

    JsonArray searchTracks(String query, long nowSeconds) {
        String q = query.toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, JsonObject> e : songs.entrySet()) {
            if (matches(q, e.getValue().get("artist").getAsString(), e.getValue().get("song").getAsString())) {
                out.add(songJson(e.getKey(), nowSeconds));
            }
        }
        return out;
    }
}
