package com.evroren.recradio.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.stations.StationsResponse;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitStationsDataSource;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationViewModel;
import com.evroren.recradio.favorites.FavoritesHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The data layer against a small HTTP server on this machine, reached through the
 * recradio.backend setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {

    private static HttpServer server;
    private static final List<String> requests = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/stations/", exchange -> answer(exchange, "{\"result\": {\"stations\": ["
                + "{\"id\": 101, \"prefix\": \"rock\", \"title\": \"Rock\", \"tooltip\": \"\", \"stream_64\": \"http://127.0.0.1/rock64\","
                + " \"genre\": [{\"id\": 5, \"name\": \"Rock\", \"is_genre\": true}]},"
                + "{\"id\": 102, \"prefix\": \"jazz\", \"title\": \"Jazz\", \"tooltip\": \"\"}],"
                + " \"tags\": [{\"id\": 5, \"name\": \"Rock\", \"is_genre\": true}]}}"));
        server.createContext("/api/favorites/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + path + " " + (query != null ? query : body));
            if (path.endsWith("/sync/")) {
                // The first pull adds station 202 and hands out a date; a pull with that date
                // has nothing more.
                boolean first = query == null;
                answer(exchange, "{\"result\": {\"stations\": {\"add\": [" + (first ? "202" : "") + "]},"
                        + " \"tracks\": {}, \"podcast_tracks\": {}, \"podcasts\": {},"
                        + " \"date_sync\": " + (first ? "1700000000" : "null") + "}}");
            } else {
                answer(exchange, "{}");
            }
        });
        server.start();
        System.setProperty("recradio.backend", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Application app() {
        Application application = RuntimeEnvironment.getApplication();
        App.setContext(application);
        App.setApplication(application);
        // App.onCreate touches the session first on the main thread, as its LiveData needs.
        SessionService.INSTANCE.getSessionLiveData();
        return application;
    }

    /**
     * Runs the main looper (where the repositories deliver) until the condition holds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out; requests: " + requests);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void stationListFromTheServerIsSavedInRoomAndReadBack() throws InterruptedException {
        StationViewModel viewModel = new StationViewModel(app());
        StationsResponse response = RetrofitStationsDataSource.getInstance().getStations().blockingGet();
        List<List<Station>> emitted = new ArrayList<>();
        viewModel.get().observeForever(emitted::add);

        viewModel.addDisposable(viewModel.replace(response.getResult().getStations()));

        waitFor(() -> !emitted.isEmpty() && emitted.get(emitted.size() - 1).size() == 2);
        List<Station> stored = emitted.get(emitted.size() - 1);
        assertEquals(101, stored.get(0).getId());
        assertEquals("Jazz", stored.get(1).getTitle());
        assertEquals("Rock", stored.get(0).getTags().get(0).getName());
        // The stream address is stored as served: the statistics suffix is added once, on read.
        assertEquals("http://127.0.0.1/rock64?radiostatistica=AndroidOfficial", stored.get(0).getStream64());
    }

    @Test
    public void favouriteAddedSignedOutIsPushedAndThenSynced() throws InterruptedException {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(app());
        Station station = new Station();
        station.setId(7);

        station.setFavorite(true);
        waitFor(() -> db.favoriteStationDao().getFavoriteStationsSync("ADD").size() == 1);

        SessionService.INSTANCE.setSession(new Session(AuthTypeEnum.EMAIL, "device-code", new User()));
        FavoritesHelper.getInstance().sync();

        waitFor(() -> ids(db.favoriteStationDao().getFavoriteStationsSync("NONE")).contains(202L)
                && requests.stream().anyMatch(r -> r.contains("date_sync=1700000000")));
        List<Long> synced = ids(db.favoriteStationDao().getFavoriteStationsSync("NONE"));
        assertTrue(synced.toString(), synced.contains(7L));
        assertTrue(requests.toString(), requests.contains("POST /api/favorites/stations/add/ id=7"));
        assertTrue(db.favoriteStationDao().getFavoriteStationsSync("ADD").isEmpty());
    }

    private static List<Long> ids(List<FavoriteStation> stations) {
        List<Long> ids = new ArrayList<>();
        for (FavoriteStation station : stations) {
            ids.add(station.getId());
        }
        return ids;
    }
}
