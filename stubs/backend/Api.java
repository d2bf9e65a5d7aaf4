// Stands in for the app's REST backend: the routes of the app's Retrofit API interfaces (same
// paths, same JSON shapes), plus the audio and image addresses that the catalogue hands out.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import backend.Accounts.Kind;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;

final class Api {

    private static final String API = "/api/";

    private final BackendServer server;
    private final Catalog catalog;
    private final Accounts accounts;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private Api(BackendServer server, Catalog catalog, Accounts accounts) {
        this.server = server;
        this.catalog = catalog;
        this.accounts = accounts;
    }

    static void register(BackendServer server, Catalog catalog, Accounts accounts) {
        new Api(server, catalog, accounts).routes();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JsonObject result(JsonElement result) {
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    private static JsonObject message(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    /** Runs a handler, turning an account refusal into an HTTP error with its message. */
    private BackendServer.Handler guarded(BackendServer.Handler handler) {
        return request -> {
            try {
                return handler.handle(request);
            } catch (Accounts.Refused refused) {
                return Reply.error(refused.status, refused.getMessage());
            }
        };
    }

    private void get(String path, BackendServer.Handler h) {
        server.route("GET", API + path, guarded(h));
    }

    private void post(String path, BackendServer.Handler h) {
        server.route("POST", API + path, guarded(h));
    }

    private void delete(String path, BackendServer.Handler h) {
        server.route("DELETE", API + path, guarded(h));
    }

    private void routes() {
        // Paths and shapes follow the Retrofit interfaces in
        // com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.

        // ---- StationsApi, MetaApi, PodcastsApi, SearchApi, TracksApi ----
        get("stations/", r -> {
            JsonObject o = new JsonObject();
            o.add("stations", catalog.stationsJson());
            o.add("tags", catalog.tagsJson());
            return result(o);
        });
        get("stations/now/", r -> {
            JsonArray tracks = new JsonArray();
            long now = now();
            for (long id : catalog.stations.keySet()) {
                JsonObject meta = new JsonObject();
                meta.addProperty("id", id);
                meta.add("track", catalog.nowPlaying(id, now));
                tracks.add(meta);
            }
            return result(tracks);
        });
        get("stations/{id}/info/", r -> {
            long id = r.pathLong("id");
            if (!catalog.stations.containsKey(id)) return Reply.error(404, "Станция не найдена");
            return result(catalog.stationJson(id));
        });
        get("stations/{id}/history/", r -> {
            long id = r.pathLong("id");
            if (!catalog.stations.containsKey(id)) return Reply.error(404, "Станция не найдена");
            JsonObject o = new JsonObject();
            o.add("history", catalog.history(id, now(), ZoneId.systemDefault()));
            return result(o);
        });
        get("podcasts/", r -> result(catalog.podcastsJson()));
        get("podcasts/{id}/", r -> {
            long id = r.pathLong("id");
            if (!catalog.podcasts.containsKey(id)) return Reply.error(404, "Подкаст не найден");
            JsonObject o = catalog.podcastJson(id);
            o.add("tracks", catalog.podcastTracksJson(id));
            return result(o);
        });
        get("search/", r -> {
            String q = r.required("q");
            JsonObject o = new JsonObject();
            o.add("stations", catalog.searchStations(q));
            o.add("podcasts", catalog.searchPodcasts(q));
            o.add("tracks", catalog.searchTracks(q, now()));
            return result(o);
        });
        post("tracks/hidden/", r -> {
            if (r.json == null || !r.json.isJsonArray()) throw new Request.BadRequest("Нужен список id");
            JsonArray hide = new JsonArray();
            for (JsonElement id : r.json.getAsJsonArray()) {
                if (catalog.hiddenTrackIds.contains(id.getAsLong())) hide.add(id.getAsLong());
            }
            return result(hide);
        });
        // AdvertisementApi: the ad controller's settings, as the data file holds them.
        get("advertisement/", r -> result(catalog.advertisement.deepCopy()));

        // ---- AuthApi ----
        post("user/register/", r -> authJson(accounts.register(r.required("email"), r.required("password"))));
        post("user/auth/", r -> {
            String type = r.required("type").toUpperCase(Locale.ROOT);
            switch (type) {
                case "EMAIL":
                    return authJson(accounts.loginEmail(r.required("email"), r.required("password")));
                case "FB":
                    return authJson(accounts.loginFacebook(r.param("email"), r.required("token")));
                case "VK":
                    return authJson(accounts.loginVkToken(r.required("token")));
                default:
                    return Reply.error(422, "Неизвестный тип входа: " + type);
            }
        });
        get("user/auth/vk/pkce/", r -> {
            String[] p = accounts.newPkce();
            JsonObject pkce = new JsonObject();
            pkce.addProperty("codeVerifier", p[0]);
            pkce.addProperty("codeChallenge", p[1]);
            pkce.addProperty("codeChallengeMethod", p[2]);
            pkce.addProperty("state", p[3]);
            JsonObject o = new JsonObject();
            o.add("pkce", pkce);
            return result(o);
        });
        post("user/auth/vk/", r -> authJson(accounts.loginVkCode(r.required("code"), r.required("device_id"),
                r.required("code_verifier"), r.required("state"))));
        post("user/password/forgot/", r -> message(accounts.forgotPassword(r.required("email"))));
        post("user/logout/", r -> {
            accounts.logout(r.deviceCode);
            return message("Вы вышли из аккаунта");
        });
        get("user/profile/", r -> {
            JsonObject o = new JsonObject();
            o.add("user", userJson(accounts.user(r.deviceCode)));
            return o;
        });
        post("user/profile/", r -> {
            Accounts.User user = accounts.user(r.deviceCode);
            String push = r.param("push_promo");
            accounts.updateProfile(user, r.param("firstname"), r.param("lastname"), r.param("email"),
                    r.param("city_id"), push == null ? null : Boolean.valueOf(push), r.param("birthday"),
                    r.param("phone"));
            return userResult(user);
        });

        // ---- SocialApi, PushApi ----
        post("user/social/connect/", r -> {
            Accounts.User user = accounts.user(r.deviceCode);
            String type = r.required("type").toUpperCase(Locale.ROOT);
            if ("FB".equals(type)) accounts.connectFacebook(user, r.required("token"), r.param("email"));
            else if ("VK".equals(type)) accounts.connectVkToken(user, r.required("token"));
            else return Reply.error(422, "Неизвестная соцсеть: " + type);
            return message("Аккаунт привязан");
        });
        post("user/social/connect/vk/", r -> {
            Accounts.User user = accounts.user(r.deviceCode);
            accounts.connectVk(user, r.required("code"), r.required("device_id"), r.required("code_verifier"),
                    r.required("state"));
            return message("Аккаунт привязан");
        });
        post("user/social/disconnect/", r -> {
            Accounts.User user = accounts.user(r.deviceCode);
            String type = r.required("type").toUpperCase(Locale.ROOT);
            if (!"FB".equals(type) && !"VK".equals(type)) return Reply.error(422, "Неизвестная соцсеть: " + type);
            accounts.disconnect(user, "FB".equals(type));
            return message("Аккаунт отвязан");
        });
        post("user/push/", r -> {
            accounts.registerPushId(r.deviceCode, r.deviceId, r.required("player_id"));
            return message(null);
        });

        // ---- FavoritesApi, OldFavoritesMigrateApi ----
        for (Kind kind : Kind.values()) {
            String path = "favorites/" + kindName(kind) + "/";
            post(path + "add/", r -> message(favorites(r, kind, true)));
            post(path + "remove/", r -> message(favorites(r, kind, false)));
        }
        get("favorites/sync/", r -> {
            String date = r.param("date_sync");
            long since;
            try {
                since = date == null || date.isBlank() ? 0 : Long.parseLong(date.trim());
            } catch (NumberFormatException e) {
                return Reply.error(422, "Некорректная дата синхронизации");
            }
            return syncJson(accounts.sync(accounts.user(r.deviceCode), since));
        });
        post("favorites/migrate/tracks/", r -> message(migrate(r, Kind.TRACKS)));
        post("favorites/migrate/podcast_tracks/", r -> message(migrate(r, Kind.PODCAST_TRACKS)));

        // ---- PaymentApi ----
        post("payment/validate/", r -> {
            JsonObject purchase;
            try {
                purchase = JsonParser.parseString(r.required("purchase")).getAsJsonObject();
            } catch (RuntimeException e) {
                return Reply.error(422, "Некорректные данные покупки");
            }
            // No store can be asked here, so no purchase is ever confirmed: the account stays unpaid.
            System.out.println("backend: purchase refused: " + purchase.get("productId"));
            JsonObject o = new JsonObject();
            o.addProperty("premium", false);
            return result(o);
        });
        post("payment/cancel/", r -> {
            Accounts.User user = accounts.user(r.deviceCode);
            JsonObject o = new JsonObject();
            // Only a paid subscription can be cancelled, and validation never grants one.
            o.addProperty("request", user.premium);
            return o;
        });

        // ---- ChatUserPhoneApi ----
        get("user/phone/number/", r -> {
            String[] call = accounts.phoneForCall(accounts.user(r.deviceCode));
            JsonObject o = new JsonObject();
            o.addProperty("call_phone", call[0]);
            o.addProperty("check_id", call[1]);
            return result(o);
        });
        post("user/phone/call/", r -> callResult(accounts.callUser(accounts.user(r.deviceCode))));
        post("user/phone/confirm/", r -> callResult(accounts.checkCode(accounts.user(r.deviceCode), r.body.trim())));

        // ---- audio and images ----
        server.route("GET", "/audio/stations/{prefix}/live.m3u8", this::hls);
        // The prefix and segment number are not read either, so each segment that the playlist
        // lists is the same tone.
        server.route("GET", "/audio/stations/{prefix}/live/{segment}", r -> audio());
        server.route("GET", "/audio/stations/{prefix}/{quality}", r -> live());
        // The {id} is not read, so every podcast-track and song address returns the same tone
        // file, where the real service would return that episode or song.
        server.route("GET", "/audio/podcasts/{id}", r -> audio());
        server.route("GET", "/audio/songs/{id}", r -> audio());
        server.route("GET", "/img/{color}/{size}", this::image);
    }

    static String kindName(Kind kind) {
        return kind.name().toLowerCase(Locale.ROOT);
    }

    // ---- answers ----

    private JsonObject userJson(Accounts.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("phone", u.phone);
        o.addProperty("firstname", u.firstname);
        o.addProperty("lastname", u.lastname);
        o.addProperty("birthday", u.birthday);
        o.addProperty("avatar", (String) null);
        o.addProperty("premium", u.premium);
        o.addProperty("premium_type", (String) null);
        o.add("premium_info", null);
        o.add("last_premium", null);
        o.addProperty("phone_confirmed", u.phoneConfirmed);
        o.addProperty("connected_vk", u.vk != null);
        o.addProperty("connected_fb", u.fb != null);
        o.addProperty("push_promo", u.pushPromo);
        o.addProperty("chat_ban", false);
        return o;
    }

    private JsonObject userResult(Accounts.User user) {
        JsonObject o = new JsonObject();
        o.add("user", userJson(user));
        return result(o);
    }

    private JsonObject authJson(Accounts.Login login) {
        JsonObject body = userResult(login.user);
        body.addProperty("device_code", login.deviceCode);
        return body;
    }

    private String favorites(Request r, Kind kind, boolean add) {
        List<Long> ids = r.longs("id");
        accounts.change(accounts.user(r.deviceCode), kind, ids, add);
        return null;
    }

    private JsonObject syncJson(Accounts.Sync sync) {
        JsonObject res = new JsonObject();
        for (Kind kind : Kind.values()) {
            JsonArray add = new JsonArray();
            for (long id : sync.add.get(kind)) {
                if (kind == Kind.TRACKS) add.add(catalog.songJson(id, now()));
                else if (kind == Kind.PODCAST_TRACKS) add.add(catalog.podcastTrackJson(id));
                else add.add(id);
            }
            JsonArray remove = new JsonArray();
            for (long id : sync.remove.get(kind)) remove.add(id);
            JsonObject lists = new JsonObject();
            lists.add("add", add);
            lists.add("remove", remove);
            res.add(kindName(kind), lists);
        }
        res.addProperty("date_sync", sync.dateSync);
        return result(res);
    }

    private String migrate(Request r, Kind kind) {
        Accounts.User user = accounts.user(r.deviceCode);
        List<String[]> old = new ArrayList<>();
        JsonElement list = r.json == null ? null
                : r.json.isJsonArray() ? r.json : r.json.getAsJsonObject().get("favorites");
        if (list == null || !list.isJsonArray()) throw new Request.BadRequest("Нет списка избранного");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            old.add(new String[]{text(f, "link"), text(f, "song"), text(f, "title")});
        }
        return "Перенесено: " + accounts.migrate(user, kind, old) + " из " + old.size();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The phone answers: {result:{success,response:{status,status_text}},message}. */
    private static JsonObject callResult(String failure) {
        JsonObject response = new JsonObject();
        response.addProperty("status", failure == null ? "ok" : "error");
        response.addProperty("status_text", failure);
        JsonObject res = new JsonObject();
        res.addProperty("success", failure == null);
        res.add("response", response);
        return result(res);
    }

    private Reply audio() {
        return new Reply(200, "audio/mpeg", server.sound());
    }

    /**
     * A station's mp3 stream is live, as a radio's is: the tone again every 3 s, its own length,
     * for ten minutes (as long as the HLS playlist) or until the listener hangs up.
     */
    private Reply live() {
        return audio().repeated(200, 3000);
    }

    /** A finished HLS playlist of ten minutes: each 3 s segment is the tone at its own address. */
    private Object hls(Request r) {
        String prefix = r.path("prefix");
        StringBuilder playlist = new StringBuilder(
                "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int segment = 0; segment < 200; segment++) {
            playlist.append("#EXTINF:3.0,\n")
                    .append(catalog.hlsUrl(prefix).replace(".m3u8", "/" + segment + ".mp3")).append('\n');
        }
        playlist.append("#EXT-X-ENDLIST\n");
        return new Reply(200, "application/vnd.apple.mpegurl", playlist.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A solid square PNG: /img/RRGGBB/SIZE.png . */
    private Object image(Request r) throws IOException {
        String key = r.path("color") + "/" + r.path("size");
        byte[] png = images.get(key);
        if (png == null) {
            int size;
            Color color;
            try {
                size = Math.max(1, Math.min(1024, Integer.parseInt(r.path("size").replace(".png", ""))));
                color = new Color(Integer.parseInt(r.path("color"), 16));
            } catch (NumberFormatException e) {
                return Reply.error(404, "Not found");
            }
            BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(color);
            g.fillRect(0, 0, size, size);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(key, png);
        }
        return new Reply(200, "image/png", png);
    }
}
