/*
 * Runs the data layer (Retrofit sources, Room through RadioRoomDatabase, view models and
 * FavoritesHelper) against BackendServer on this machine. The server's base URL reaches the app
 * through the recradio.backend system property. Before each test, Rx's main scheduler is bound to
 * the main looper, every table is cleared on an io thread and the session is dropped. app() then
 * points App at the Robolectric application. Because results are delivered on the main looper,
 * each test polls with waitFor, idling that looper between checks, until the stored data matches
 * what the server served.
 */
package com.evroren.recradio.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.favorites.SyncFavoritesResult;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.stations.FavoriteStation;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitPodcastsDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitStationsDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.FavoritesApi;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationViewModel;
import com.evroren.recradio.favorites.FavoritesHelper;
import com.evroren.recradio.util.PrefsHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.Completable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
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
        // Set once for the class, after the server has started so its base URL is known.
        System.setProperty("recradio.backend", BackendServer.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /**
     * A fresh install: the database is one per process, so it still holds what the other test of
     * this class stored (e.g. a drag-sorted station order, which replace keeps). Rx's main thread
     * is the main looper, as on a phone.
     */
    @Before
    public void freshInstall() {
        // Results posted to Rx's main thread then run only when waitFor idles the main looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(app());
        // Room rejects clearAllTables on the main thread, so it runs on an io thread and the test
        // waits for it.
        Completable.fromAction(db::clearAllTables).subscribeOn(Schedulers.io()).blockingAwait();
        SessionService.INSTANCE.setSessionWithoutNotify(null);
    }

    @After
    public void resetRx() {
        RxAndroidPlugins.reset();
    }

    /**
     * Sets the App statics on every call, so each test can use it without relying on another
     * having done so.
     */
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
        // Gives up after 30 s, failing with "timed out" instead of hanging.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // Idling before each sleep delivers pending results, so the next check can see them.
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
        // observeForever needs no lifecycle; every emission is kept so the last one can be
        // checked.
        viewModel.get().observeForever(emitted::add);

        // addDisposable ties the replace subscription to the view model.
        viewModel.addDisposable(viewModel.replace(served));

        // Waits for a last emission with as many stations as served; earlier emissions may be
        // empty or partial.
        waitFor(() -> !emitted.isEmpty() && emitted.get(emitted.size() - 1).size() == served.size());
        List<Station> stored = emitted.get(emitted.size() - 1);
        // More than one station is needed, or the order check would prove nothing.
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

    /**
     * A sync pushes what is pending here (a station added signed out, a podcast track whose removal
     * never reached the server), then pulls page after page until the server's date comes back
     * null: another device of the account made more changes than one answer holds.
     */
    @Test
    public void syncPushesPendingChangesAndPullsEveryPage() throws InterruptedException {
        RadioRoomDatabase db = RadioRoomDatabase.getDatabase(app());
        List<Station> stations = RetrofitStationsDataSource.getInstance().getStations().blockingGet()
                .getResult().getStations();
        Station station = stations.get(0);
        // Marking a favourite while signed out records the station with status "ADD"; waitFor
        // polls the sync query until it appears.
        station.setFavorite(true);
        waitFor(() -> ids(db.favoriteStationDao().getFavoriteStationsSync("ADD")).contains(station.getId()));
        long podcastId = RetrofitPodcastsDataSource.getInstance().getPodcasts().blockingGet().getPodcasts().get(0).getId();
        FavoritePodcastTrack removed = new FavoritePodcastTrack(RetrofitPodcastsDataSource.getInstance()
                .getPodcast(podcastId).blockingGet().getPodcastResult().getTracks().get(0));
        // Stores the track locally as REMOVE, a removal the server has not yet received.
        removed.setSyncStatusEnum(FavoriteSyncStatusEnum.REMOVE);
        db.favoritePodcastTrackDao().insert(removed);

        AuthResponse auth = RetrofitAuthDataSource.getInstance().regNew("favourites@test.example", "secret-1")
                .blockingGet();
        // Setting the session without notifying keeps observers from reacting before sync is
        // called.
        SessionService.INSTANCE.setSessionWithoutNotify(
                new Session(AuthTypeEnum.EMAIL, auth.getDeviceCode(), auth.getUserResult().getUser()));
        FavoritesApi api = ApiClient.getService(FavoritesApi.class);
        List<Long> undecided = List.of(stations.get(1).getId(), stations.get(2).getId(), stations.get(3).getId(),
                stations.get(4).getId(), stations.get(5).getId());
        // Five stations, each added and removed ten times, give 100 change records on the server,
        // and all five end up removed.
        for (int i = 0; i < 10; i++) {
            api.add("stations", undecided).blockingGet();
            api.remove("stations", undecided).blockingGet();
        }
        // The server holds the track as added, so pushing the local REMOVE must override it.
        api.add("podcast_tracks", List.of(removed.getId())).blockingGet();
        List<Long> kept = List.of(stations.get(6).getId(), stations.get(7).getId());
        api.add("stations", kept).blockingGet();

        FavoritesHelper.getInstance().sync();

        // What should end up synced: the two kept stations plus the one added locally while signed
        // out.
        Set<Long> expected = new HashSet<>(kept);
        expected.add(station.getId());
        // Done when nothing is pending as ADD, the NONE set equals the expected set, and no track
        // is pending as REMOVE.
        waitFor(() -> db.favoriteStationDao().getFavoriteStationsSync("ADD").isEmpty()
                && new HashSet<>(ids(db.favoriteStationDao().getFavoriteStationsSync("NONE"))).equals(expected)
                && db.favoritePodcastTrackDao().getFavoritePodcastTracksSync("REMOVE").isEmpty());
        // A stored sync date shows the pull went past its first answer. Asking the server from
        // that date gives the last page, whose date is null.
        String lastPage = PrefsHelper.getDateSync(app());
        assertNotNull("the first answer was not the last", lastPage);
        SyncFavoritesResult rest = api.sync(lastPage).blockingGet().getResult();
        assertNull(rest.getDateSync());
        // The server now holds exactly the expected stations, along with the track's removal.
        assertEquals(expected, new HashSet<>(rest.getStations().getAdd()));
        assertEquals(List.of(removed.getId()), rest.getPodcastTracks().getRemove());
    }

    @Test
    public void aPodcastWhoseNewFlagWasClearedStaysClearedOnTheNextSync() throws InterruptedException {
        PodcastRepository repository = new PodcastRepository(app());
        List<Podcast> served = RetrofitPodcastsDataSource.getInstance().getPodcasts().blockingGet().getPodcasts();
        long fresh = served.get(0).getId();
        // The first podcast served is flagged new, and storing it keeps the flag.
        assertTrue(served.get(0).isNew());
        sync(repository, served);
        assertTrue(storedPodcast(repository, fresh).isNew());

        // Clears the flag only in Room; the server still sends the podcast as new.
        repository.removeNewPodcastFlag(fresh).blockingAwait();
        // The next answer has changed: the last podcast was withdrawn.
        List<Podcast> next = RetrofitPodcastsDataSource.getInstance().getPodcasts().blockingGet().getPodcasts();
        // Replacing with a list one shorter deletes the withdrawn podcast but must not restore the
        // cleared flag.
        sync(repository, next.subList(0, next.size() - 1));

        assertEquals(served.size() - 1, repository.podcastDao.getPodcastsSync().size());
        assertFalse("the cleared podcast is new again", storedPodcast(repository, fresh).isNew());
    }

    /** Stores a server answer as the podcasts page does, through replace. */
    private static void sync(PodcastRepository repository, List<Podcast> served) throws InterruptedException {
        // A one-element array lets the completion lambda set the flag that waitFor polls.
        boolean[] done = {false};
        repository.replace(served).subscribe(() -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /**
     * Throws AssertionError with the id when the podcast is missing, so the test fails with that
     * message.
     */
    private static Podcast storedPodcast(PodcastRepository repository, long id) {
        for (Podcast podcast : repository.podcastDao.getPodcastsSync()) {
            if (podcast.getId() == id) {
                return podcast;
            }
        }
        throw new AssertionError("podcast " + id + " not stored");
    }

    private static List<Long> ids(List<FavoriteStation> stations) {
        List<Long> ids = new ArrayList<>();
        for (FavoriteStation station : stations) {
            ids.add(station.getId());
        }
        return ids;
    }
}
