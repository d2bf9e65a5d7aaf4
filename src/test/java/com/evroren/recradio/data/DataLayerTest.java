package com.evroren.recradio.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitStationsDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.FavoritesApi;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationViewModel;
import com.evroren.recradio.favorites.FavoritesHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The data layer against the backend stand-in on this machine, reached through the
 * recradio.backend setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
        System.setProperty("recradio.backend", BackendServer.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /**
     * A fresh install: the database is one per process, so it still holds what earlier test
     * classes stored in this JVM (e.g. a drag-sorted station order, which replace keeps).
     */
    @Before
    public void freshInstall() {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(app());
        Completable.fromAction(db::clearAllTables).subscribeOn(Schedulers.io()).blockingAwait();
        SessionService.INSTANCE.setSessionWithoutNotify(null);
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
     * Runs the main looper, where the repositories deliver, until the condition holds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void stationListFromTheServerIsSavedInRoomAndReadBack() throws InterruptedException {
        StationViewModel viewModel = new StationViewModel(app());
        List<Station> served = RetrofitStationsDataSource.getInstance().getStations().blockingGet()
                .getResult().getStations();
        List<List<Station>> emitted = new ArrayList<>();
        viewModel.get().observeForever(emitted::add);

        viewModel.addDisposable(viewModel.replace(served));

        waitFor(() -> !emitted.isEmpty() && emitted.get(emitted.size() - 1).size() == served.size());
        List<Station> stored = emitted.get(emitted.size() - 1);
        assertTrue(served.size() > 1);
        // The user's order starts as the server's order.
        for (int i = 0; i < served.size(); i++) {
            assertEquals(served.get(i).getId(), stored.get(i).getId());
            assertEquals(served.get(i).getTitle(), stored.get(i).getTitle());
            assertEquals(served.get(i).getTags(), stored.get(i).getTags());
            // Stored as served: the statistics suffix is added once, on reading.
            assertEquals(served.get(i).getStream64(), stored.get(i).getStream64());
        }
    }

    @Test
    public void favouriteAddedSignedOutIsPushedAndThenSynced() throws InterruptedException {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(app());
        Station station = RetrofitStationsDataSource.getInstance().getStations().blockingGet()
                .getResult().getStations().get(0);

        station.setFavorite(true);
        waitFor(() -> ids(db.favoriteStationDao().getFavoriteStationsSync("ADD")).contains(station.getId()));

        AuthResponse auth = RetrofitAuthDataSource.getInstance().regNew("favourites@test.example", "secret-1")
                .blockingGet();
        SessionService.INSTANCE.composeAndSaveSession(AuthTypeEnum.EMAIL, auth.getDeviceCode(),
                auth.getUserResult().getUser());
        FavoritesHelper.getInstance().sync();

        waitFor(() -> db.favoriteStationDao().getFavoriteStationsSync("ADD").isEmpty()
                && ids(db.favoriteStationDao().getFavoriteStationsSync("NONE")).contains(station.getId()));
        List<Long> onServer = ApiClient.getService(FavoritesApi.class).sync(null).blockingGet()
                .getResult().getStations().getAdd();
        assertEquals(List.of(station.getId()), onServer);
    }

    private static List<Long> ids(List<FavoriteStation> stations) {
        List<Long> ids = new ArrayList<>();
        for (FavoriteStation station : stations) {
            ids.add(station.getId());
        }
        return ids;
    }
}
