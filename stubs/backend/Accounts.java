// Stands in for the account side of the app's REST backend: users, sign-in (e-mail, VK, Facebook),
// device codes, profiles, favourites with their change log, push ids and phone confirmation, all
// kept in memory while the server runs.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

final class Accounts {

    /** A refusal the API answers with an HTTP error and this message. */
    static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    enum Kind { STATIONS, TRACKS, PODCASTS, PODCAST_TRACKS }

    /** The status text the app's code screen matches for a wrong code. */
    static final String WRONG_CODE = "Некорректный код";
    /** A sync answer carries at most this many changes; the rest come with the next pull. */
    static final int SYNC_PAGE = 100;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    static final class Change {
        final long stamp;
        final Kind kind;
        final long id;
        final boolean added;

        Change(long stamp, Kind kind, long id, boolean added) {
            this.stamp = stamp;
            this.kind = kind;
            this.id = id;
            this.added = added;
        }
    }

    static final class User {
        final long id;
        String email;
        String passwordHash;
        String firstname;
        String lastname;
        String birthday;
        String phone;
        Boolean phoneConfirmed;
        boolean pushPromo = true;
        String vk;
        String fb;
        final Set<String> pushIds = new LinkedHashSet<>();
        final Map<Kind, Set<Long>> favorites = new LinkedHashMap<>();
        final List<Change> changes = new ArrayList<>();
        /** Phone confirmation under way: its check id and the code the "call" carried. */
        String checkId;
        String code;
        Long cityId;
        /** Only a confirmed purchase makes a user premium, and no purchase is ever confirmed here. */
        boolean premium;

        User(long id) {
            this.id = id;
            for (Kind kind : Kind.values()) favorites.put(kind, new LinkedHashSet<>());
        }
    }

    /** A new session: the device code the app sends back as X-Device-Code, and its user. */
    static final class Login {
        final String deviceCode;
        final User user;

        Login(String deviceCode, User user) {
            this.deviceCode = deviceCode;
            this.user = user;
        }
    }

    private final Catalog catalog;
    /** The number the last call came from, as the called phone shows it; null before any call. */
    volatile String lastCaller;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byEmail = new ConcurrentHashMap<>();
    private final Map<String, User> bySocial = new ConcurrentHashMap<>();
    private final Map<String, User> byDeviceCode = new ConcurrentHashMap<>();
    private final Map<String, String> pkceByState = new ConcurrentHashMap<>();
    private final Map<String, String> pushIdsByDevice = new ConcurrentHashMap<>();
    private long nextUserId = 1;
    private long lastStamp;

    Accounts(Catalog catalog) {
        this.catalog = catalog;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized User newUser() {
        return new User(nextUserId++);
    }

    private Login login(User user) {
        String code = token(24);
        byDeviceCode.put(code, user);
        return new Login(code, user);
    }

    private static String normalEmail(String email) {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw new Refused(422, "Некорректный email");
        }
        return email.trim().toLowerCase(Locale.ROOT);
    }

    // ---- sign-in ----

    Login register(String email, String password) {
        String key = normalEmail(email);
        if (password == null || password.length() < 6) throw new Refused(422, "Пароль короче 6 символов");
        User user = newUser();
        synchronized (byEmail) {
            if (byEmail.containsKey(key)) throw new Refused(422, "Пользователь с таким email уже существует");
            user.email = key;
            user.passwordHash = sha256(password);
            byEmail.put(key, user);
        }
        return login(user);
    }

    Login loginEmail(String email, String password) {
        User user = byEmail.get(normalEmail(email));
        if (user == null || user.passwordHash == null || password == null
                || !user.passwordHash.equals(sha256(password))) {
            throw new Refused(401, "Неверный email или пароль");
        }
        return login(user);
    }

    /**
     * Facebook: the sign-in stand-in gives an access token and the profile's e-mail; the account
     * is the one linked to that e-mail (or, without one, to that token), made on first sign-in.
     */
    Login loginFacebook(String email, String token) {
        if (token == null || token.isBlank()) throw new Refused(401, "Нет токена Facebook");
        return login(social("fb:" + (email == null || email.isBlank() ? token : email.trim().toLowerCase(Locale.ROOT)),
                email, true));
    }

    /** VK with a token (the older one-step flow): the token names the VK account. */
    Login loginVkToken(String token) {
        if (token == null || token.isBlank()) throw new Refused(401, "Нет токена VK");
        return login(social("vk:" + token, null, false));
    }

    /** PKCE values for the VK sign-in; the state keeps its verifier until the code comes back. */
    String[] newPkce() {
        String verifier = token(48);
        String state = token(16);
        pkceByState.put(state, verifier);
        return new String[]{verifier, sha256(verifier), "S256", state};
    }

    /** Checks a VK code against the PKCE it was issued for; the VK device id names the account. */
    private String vkIdentity(String code, String deviceId, String verifier, String state) {
        String expected = state == null ? null : pkceByState.remove(state);
        if (expected == null || !expected.equals(verifier)) throw new Refused(401, "Сессия VK устарела");
        if (code == null || code.isBlank() || deviceId == null || deviceId.isBlank()) {
            throw new Refused(401, "Нет кода VK");
        }
        return "vk:" + deviceId;
    }

    Login loginVkCode(String code, String deviceId, String verifier, String state) {
        return login(social(vkIdentity(code, deviceId, verifier, state), null, false));
    }

    private User social(String identity, String email, boolean facebook) {
        synchronized (bySocial) {
            User user = bySocial.get(identity);
            if (user == null) {
                user = newUser();
                if (email != null && EMAIL.matcher(email.trim()).matches()
                        && !byEmail.containsKey(email.trim().toLowerCase(Locale.ROOT))) {
                    user.email = email.trim().toLowerCase(Locale.ROOT);
                    byEmail.put(user.email, user);
                }
                if (facebook) user.fb = identity; else user.vk = identity;
                bySocial.put(identity, user);
            }
            return user;
        }
    }

    /** Forgotten password: a new one is made and "mailed" (printed to the server's log). */
    String forgotPassword(String email) {
        User user = byEmail.get(normalEmail(email));
        if (user == null) throw new Refused(422, "Пользователь с таким email не найден");
        String password = token(6);
        user.passwordHash = sha256(password);
        System.out.println("backend: mail to " + user.email + ": your new password is " + password);
        return "Новый пароль отправлен на " + user.email;
    }

    // ---- the signed-in user ----

    /** The user of the request's device code; 401 without one. */
    User user(String deviceCode) {
        User user = deviceCode == null ? null : byDeviceCode.get(deviceCode);
        if (user == null) throw new Refused(401, "Требуется авторизация");
        return user;
    }

    void logout(String deviceCode) {
        user(deviceCode);
        byDeviceCode.remove(deviceCode);
    }

    /** Applies the fields that are given (null leaves a field as it is). */
    void updateProfile(User user, String firstname, String lastname, String email, String cityId,
                       Boolean pushPromo, String birthday, String phone) {
        synchronized (byEmail) {
            if (email != null && !email.isBlank()) {
                String key = normalEmail(email);
                User owner = byEmail.get(key);
                if (owner != null && owner != user) throw new Refused(422, "Этот email уже занят");
                if (user.email != null) byEmail.remove(user.email);
                user.email = key;
                byEmail.put(key, user);
            }
        }
        if (cityId != null) {
            try {
                user.cityId = Long.parseLong(cityId.trim());
            } catch (NumberFormatException e) {
                throw new Refused(422, "Некорректный город");
            }
        }
        if (firstname != null) user.firstname = firstname.trim();
        if (lastname != null) user.lastname = lastname.trim();
        if (birthday != null) user.birthday = birthday.trim();
        if (pushPromo != null) user.pushPromo = pushPromo;
        if (phone != null) {
            String digits = phone.replaceAll("[^0-9+]", "");
            if (digits.replace("+", "").length() < 10) throw new Refused(422, "Некорректный номер телефона");
            if (!digits.equals(user.phone)) {
                user.phone = digits;
                user.phoneConfirmed = false;
                user.checkId = null;
                user.code = null;
            }
        }
    }

    void connectFacebook(User user, String token, String email) {
        if (token == null || token.isBlank()) throw new Refused(401, "Нет токена Facebook");
        connect(user, "fb:" + (email == null || email.isBlank() ? token : email.trim().toLowerCase(Locale.ROOT)), true);
    }

    void connectVkToken(User user, String token) {
        if (token == null || token.isBlank()) throw new Refused(401, "Нет токена VK");
        connect(user, "vk:" + token, false);
    }

    void connectVk(User user, String code, String deviceId, String verifier, String state) {
        connect(user, vkIdentity(code, deviceId, verifier, state), false);
    }

    private void connect(User user, String identity, boolean facebook) {
        synchronized (bySocial) {
            User owner = bySocial.get(identity);
            if (owner != null && owner != user) throw new Refused(422, "Аккаунт уже привязан к другому пользователю");
            String old = facebook ? user.fb : user.vk;
            if (old != null) bySocial.remove(old);
            bySocial.put(identity, user);
            if (facebook) user.fb = identity; else user.vk = identity;
        }
    }

    void disconnect(User user, boolean facebook) {
        String identity = facebook ? user.fb : user.vk;
        if (identity == null) throw new Refused(422, "Аккаунт не привязан");
        if (user.passwordHash == null && (facebook ? user.vk : user.fb) == null) {
            throw new Refused(422, "Это единственный способ входа");
        }
        bySocial.remove(identity);
        if (facebook) user.fb = null; else user.vk = null;
    }

    /** Push ids are kept per device, and on the user when the device is signed in. */
    void registerPushId(String deviceCode, String deviceId, String playerId) {
        if (playerId == null || playerId.isBlank()) throw new Refused(422, "Нет push id");
        pushIdsByDevice.put(deviceId == null ? "" : deviceId, playerId);
        User user = deviceCode == null ? null : byDeviceCode.get(deviceCode);
        if (user != null) user.pushIds.add(playerId);
    }

    // ---- favourites ----

    private synchronized long stamp() {
        lastStamp = Math.max(lastStamp + 1, System.currentTimeMillis());
        return lastStamp;
    }

    /** Adds or removes ids of one kind; only real changes enter the change log. */
    int change(User user, Kind kind, List<Long> ids, boolean add) {
        if (ids.isEmpty()) throw new Refused(422, "Нет id");
        int changed = 0;
        synchronized (user) {
            Set<Long> set = user.favorites.get(kind);
            for (long id : ids) {
                if (add ? set.add(id) : set.remove(id)) {
                    user.changes.add(new Change(stamp(), kind, id, add));
                    changed++;
                }
            }
        }
        return changed;
    }

    /** The result of a pull: the last change per item after {@code since}, a page at a time. */
    static final class Sync {
        final Map<Kind, List<Long>> add = new LinkedHashMap<>();
        final Map<Kind, List<Long>> remove = new LinkedHashMap<>();
        /** The stamp to pull from next, or null when this page holds the last change. */
        Long dateSync;

        Sync() {
            for (Kind kind : Kind.values()) {
                add.put(kind, new ArrayList<>());
                remove.put(kind, new ArrayList<>());
            }
        }
    }

    Sync sync(User user, long since) {
        Sync out = new Sync();
        synchronized (user) {
            List<Change> after = new ArrayList<>();
            for (Change c : user.changes) if (c.stamp > since) after.add(c);
            List<Change> page = after.size() > SYNC_PAGE ? after.subList(0, SYNC_PAGE) : after;
            Map<String, Change> last = new LinkedHashMap<>();
            for (Change c : page) {
                last.remove(c.kind + ":" + c.id);
                last.put(c.kind + ":" + c.id, c);
            }
            for (Change c : last.values()) (c.added ? out.add : out.remove).get(c.kind).add(c.id);
            out.dateSync = after.size() > SYNC_PAGE ? page.get(page.size() - 1).stamp : null;
        }
        return out;
    }

    /**
     * Old favourites (song and title, or a link) are matched to the catalogue and added as
     * favourites of the kind; returns how many matched.
     */
    int migrate(User user, Kind kind, List<String[]> old) {
        List<Long> ids = new ArrayList<>();
        for (String[] fav : old) {
            String link = fav[0], song = fav[1], title = fav[2];
            if (kind == Kind.PODCAST_TRACKS) {
                for (Map.Entry<Long, com.google.gson.JsonObject> e : catalog.podcastTracks.entrySet()) {
                    if ((link != null && link.startsWith(catalog.podcastTrackUrl(e.getKey())))
                            || same(song, e.getValue().get("song").getAsString())) {
                        ids.add(e.getKey());
                    }
                }
            } else {
                for (Map.Entry<Long, com.google.gson.JsonObject> e : catalog.songs.entrySet()) {
                    if (same(song, e.getValue().get("song").getAsString())
                            && (title == null || same(title, e.getValue().get("artist").getAsString()))) {
                        ids.add(e.getKey());
                    }
                }
            }
        }
        if (!ids.isEmpty()) change(user, kind, ids, true);
        return ids.size();
    }

    private static boolean same(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    // ---- phone confirmation ----

    private void needPhone(User user) {
        if (user.phone == null) throw new Refused(422, "Сначала укажите номер телефона");
    }

    /** The number the user calls to confirm; the check id names this confirmation. */
    String[] phoneForCall(User user) {
        needPhone(user);
        user.checkId = token(9);
        user.code = null;
        return new String[]{catalog.callPhone, user.checkId};
    }

    /**
     * The server "calls" the user: the last four digits of the calling number are the code. With
     * no telephone here, the call is printed to the server's log.
     */
    String callUser(User user) {
        needPhone(user);
        if (Boolean.TRUE.equals(user.phoneConfirmed)) return "Номер уже подтверждён";
        user.code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        lastCaller = "+7 900 000-" + user.code;
        System.out.println("backend: calling " + user.phone + " from " + lastCaller);
        return null;
    }

    /** Null when the code is right (the phone is then confirmed), else the status text. */
    String checkCode(User user, String code) {
        needPhone(user);
        if (user.code == null) return "Сначала запросите звонок";
        if (!user.code.equals(code == null ? null : code.replaceAll("\\D", ""))) return WRONG_CODE;
        user.phoneConfirmed = true;
        user.code = null;
        return null;
    }
}
