/*
 * Drives the app's list screens in Robolectric and checks what their RecyclerView adapters end up
 * holding. Each screen is hosted in a bare FragmentActivity beside an inflated bottom navigation
 * bar. Tests open a screen with host, then poll with waitFor, which advances the main looper in
 * 200 ms steps until the adapter or a LiveData snapshot matches or 30 seconds pass. Rx main-thread
 * work is routed to the main looper before each test and reset after it, so results arrive only
 * while the looper is idled. The public static helpers host, idle and waitFor are also imported by
 * other test classes.
 */
package com.evroren.recradio.activity.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.activity.main.fragment.favorites.FavoritesFragment;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.activity.main.fragment.podcasts.page.PodcastsPageFragment;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragment;
import com.evroren.recradio.activity.main.fragment.recently.page.RecentlyListenedPageFragment;
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosStationSheetDialog;
import com.evroren.recradio.activity.main.fragment.search.page.SearchPageFragment;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recently.RecentlyListenedTrackViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationViewModel;
import com.evroren.recradio.recycler.adapter.UniversalAdapter;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.playlist.podcast.PodcastTrackItem;
import com.evroren.recradio.recycler.item.playlist.station.StationItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;
import com.evroren.recradio2.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.miderio.recycler.item.BaseItem;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The radio, podcast, search, favourites and recently-listened screens, each added to a plain activity (with the
 * main screen's bottom bar, which they mark) and fed by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Runs once before any test of this class, so every test here talks to the same started
     * backend.
     */
    @BeforeClass
    public static void backend() {
        BackendServer.startForApp();
    }

    /**
     * Rx's main thread is the main looper, as on a phone.
     */
    @Before
    public void mainThreadIsTheMainLooper() {
        // The handler ignores the default scheduler it receives and returns one bound to the main
        // looper, so results posted to Rx's main thread are delivered only when idle or waitFor
        // advance that looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    @After
    public void resetRx() {
        // Clears the handler so later test classes start from Rx's default main-thread scheduler.
        RxAndroidPlugins.reset();
    }

    @Test
    public void radioTabShowsTheBackendsStationsAndAGenreNarrowsThem() {
        RadiosPageFragment page = RadiosPageFragment.newInstance(false, false);
        host(page);
        // The list fills asynchronously, so the test polls for the 10 stations it expects with no
        // genre chosen instead of asserting at once.
        waitFor(() -> stationTitles(page).size() == 10);

        page.requireView().findViewById(R.id.genre_button).performClick();
        // Clicking the genre button adds a GenreSheetDialog child fragment; idle lets that
        // transaction and its view creation run first, otherwise findFragmentByTag could return
        // null and the next line would throw.
        idle();
        View sheet = page.getChildFragmentManager().findFragmentByTag("GenreSheetDialog").requireView();
        // chip matches by visible text and throws an AssertionError if no Rock chip exists.
        chip(sheet.findViewById(R.id.genres_group), "Rock").performClick();
        waitFor(() -> stationTitles(page).size() == 2);
        // Sorted before comparing because only which stations match Rock is checked, not the order
        // the adapter shows them in.
        assertEquals(Arrays.asList("Amber Lights", "Stone Road"), sorted(stationTitles(page)));

        page.requireView().findViewById(R.id.genre_button_full).performClick();
        // The test expects the full set of 10 to come back once the full-list button is clicked.
        waitFor(() -> stationTitles(page).size() == 10);
    }

    @Test
    public void aDragSortedOrderIsKeptForTheNextVisit() {
        RadiosPageFragment page = RadiosPageFragment.newInstance(false, false);
        host(page);
        waitFor(() -> stationTitles(page).size() == 10);
        List<String> before = stationTitles(page);

        page.requireView().findViewById(R.id.change_order_button).performClick();
        // Calls the adapter's move callback directly instead of simulating a drag; moving index 0
        // to 2 should turn an order A, B, C into B, C, A, which the next assertion checks by
        // finding the old first title third.
        adapter(page).onItemMove(0, 2);
        page.requireView().findViewById(R.id.header_done).performClick();
        List<String> sorted = stationTitles(page);
        assertEquals(before.get(0), sorted.get(2));
        // stored subscribes with observeForever and appends every emission, so the list grows as
        // values are published, and titles reads only the latest one.
        List<List<Station>> stored = stored(new StationViewModel(RuntimeEnvironment.getApplication()).get());
        // Waits until the reordered list has been written, so the second page cannot read the old
        // order.
        waitFor(() -> titles(stored).equals(sorted));

        RadiosPageFragment next = RadiosPageFragment.newInstance(false, false);
        host(next);
        // A new page instance must load the same order from storage, showing the sort outlives the
        // first fragment.
        waitFor(() -> stationTitles(next).equals(sorted));
    }

    @Test
    public void podcastsAreListedAndAPodcastsPageShowsItsTracks() {
        PodcastsPageFragment page = PodcastsPageFragment.newInstance(false, false, false, false);
        host(page);
        waitFor(() -> podcasts(page).size() == 3);
        Podcast weekendMix = null;
        // If several podcasts are named Weekend Mix, the last one in the list is kept.
        for (Podcast podcast : podcasts(page)) {
            if ("Weekend Mix".equals(podcast.getName())) {
                weekendMix = podcast;
            }
        }

        // The podcast page is built from the Podcast object held by the list item, so it opens the
        // same podcast the list shows; the test expects 4 tracks for it.
        PodcastFragment podcastPage = PodcastFragment.newInstance(weekendMix);
        host(podcastPage);
        waitFor(() -> itemsOf(podcastPage, PodcastTrackItem.class).size() == 4);
    }

    @Test
    public void searchFindsAStationByNameAndShowsTheEmptyItemForNonsense() {
        SearchPageFragment page = new SearchPageFragment(2);
        host(page);
        EditText search = page.requireView().findViewById(R.id.search);

        // setText notifies the field's listeners at once, but results arrive later, hence waitFor;
        // lower-case stone is expected to find Stone Road.
        search.setText("stone");
        waitFor(() -> stationTitles(page).equals(Arrays.asList("Stone Road")));

        search.setText("qwzxv");
        // Both conditions are required together, so the check cannot pass while old station items
        // are still listed or before the empty item has been added.
        waitFor(() -> itemsOf(page, EmptyItem.class).size() == 1 && stationTitles(page).isEmpty());
        // The expected text is resolved through the page, so it follows the same resources as the
        // app.
        assertEquals(page.getString(R.string.not_found), itemsOf(page, EmptyItem.class).get(0).getData());
    }

    @Test
    public void aStationFavouritedFromItsSheetAppearsOnTheFavouritesPage() {
        // System.nanoTime makes the email differ from accounts registered earlier against the same
        // backend; blockingGet waits for the registration on the test thread.
        AuthResponse account = RetrofitAuthDataSource.getInstance()
                .regNew("lists" + System.nanoTime() + "@example.com", "secret123").blockingGet();
        // The session is saved before the page opens, so the page and its sheet start with a
        // signed-in user.
        SessionService.INSTANCE.composeAndSaveSession(AuthTypeEnum.EMAIL, account.getDeviceCode(),
                account.getUserResult().getUser());
        RadiosPageFragment page = RadiosPageFragment.newInstance(false, false);
        host(page);
        waitFor(() -> stationTitles(page).size() == 10);

        StationItem brass = null;
        for (BaseItem item : adapter(page).getList()) {
            if (item instanceof StationItem && "Brass Corner".equals(((StationItem) item).getData().getTitle())) {
                brass = (StationItem) item;
            }
        }
        // Invokes the item's listener field directly instead of long-pressing a laid-out view, so
        // no measure or layout of the RecyclerView is needed; idle then lets the sheet's
        // transaction run.
        brass.listener.longClick(brass);
        idle();
        RadiosStationSheetDialog sheet = (RadiosStationSheetDialog) page.getChildFragmentManager()
                .findFragmentByTag("RadiosStationSheetDialog");
        sheet.requireView().findViewById(R.id.dialogStationSheetStationFavorite).performClick();
        // The page reads the favourites stored when it opens, as a user opening it later would.
        List<List<Station>> favourites = stored(new StationViewModel(RuntimeEnvironment.getApplication()).getFavorite());
        waitFor(() -> titles(favourites).equals(Arrays.asList("Brass Corner")));

        FavoritesFragment favorites = FavoritesFragment.newInstance(FavoritesFragment.PAGE_STATIONS);
        host(favorites);
        // FavoritesFragment holds its pages as child fragments; the check scans them for a
        // RadiosPageFragment whose list is exactly Brass Corner and returns false until one
        // appears.
        waitFor(() -> {
            for (Fragment child : favorites.getChildFragmentManager().getFragments()) {
                if (child instanceof RadiosPageFragment && stationTitles(child).equals(Arrays.asList("Brass Corner"))) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void sortingFavouriteStationsShowsDoneAndDoneBringsSearchAndSortBack() {
        FavoritesFragment favorites = FavoritesFragment.newInstance(FavoritesFragment.PAGE_STATIONS);
        host(favorites);
        // Only the visibility of header icons is checked, so no sign-in or data wait is needed,
        // just one idle to finish view setup.
        idle();
        View sort = favorites.requireView().findViewById(R.id.search_icon2);
        View done = favorites.requireView().findViewById(R.id.radiosActionsSortDone);
        View search = favorites.requireView().findViewById(R.id.search_icon);

        // The assertions follow the clicks without idling, so the test expects the visibility
        // changes to happen inside the click handling itself.
        sort.performClick();
        assertEquals(View.VISIBLE, done.getVisibility());

        done.performClick();
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(View.VISIBLE, sort.getVisibility());
    }

    @Test
    public void recentlyListenedLeavesOutTheTracksTheBackendHides() {
        RecentlyListenedTrackViewModel recently = new RecentlyListenedTrackViewModel(RuntimeEnvironment.getApplication());
        // Two tracks are stored locally before the page opens; the test expects only 5001 to be
        // listed, 5008 being one the backend hides.
        recently.insert(track(5001, "Paper Kites Club", "Morning Bus"));
        recently.insert(track(5008, "Miro Kade", "Floor Nine"));
        RecentlyListenedPageFragment page = RecentlyListenedPageFragment.newInstance();
        host(page);

        // Ids are rebuilt on each poll, and 5001L needs its suffix: the list holds Long values,
        // and Long.equals on an Integer is false, so Arrays.asList(5001) would never match.
        waitFor(() -> {
            List<Long> ids = new ArrayList<>();
            for (TrackItem item : itemsOf(page, TrackItem.class)) {
                ids.add(item.getData().getId());
            }
            return ids.equals(Arrays.asList(5001L));
        });
    }

    /**
     * Builds a track row with only id, artist and song set; other fields keep the defaults of the
     * no-argument constructor.
     */
    private static RecentlyListenedTrack track(long id, String artist, String song) {
        RecentlyListenedTrack track = new RecentlyListenedTrack();
        track.setId(id);
        track.setArtist(artist);
        track.setSong(song);
        return track;
    }

    // ---- helpers ----

    public static FragmentActivity host(Fragment fragment) {
        // setup() creates the activity and brings it to the resumed state before its content is
        // replaced with the layout built below.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(activity);
        // Fragment transactions find their container by id, so the container gets a runtime-unique
        // one.
        container.setId(View.generateViewId());
        // Height 0 with weight 1 gives the container all the space left above the bottom bar.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        BottomNavigationView navigation = new BottomNavigationView(activity);
        // The bar gets the app's bottom_navigation id and menu so screens that look it up in their
        // activity find it.
        navigation.setId(R.id.bottom_navigation);
        navigation.inflateMenu(R.menu.bottom_navigation);
        root.addView(navigation);
        activity.setContentView(root);
        // commitNow runs the transaction synchronously, so the fragment's view exists when host
        // returns; background loads still need waitFor.
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        return activity;
    }

    public static void idle() {
        // Advances the main looper's clock by 200 ms and runs every task that falls due in that
        // window, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Runs the main looper (where Room and the Rx results arrive) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time: each round gives the looper 200 ms of its own time and
        // sleeps 20 ms of real time, so work on other threads can finish and post back.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure carrying the original exception.
                throw new AssertionError(e);
            }
        }
    }

    private static UniversalAdapter adapter(Fragment page) {
        RecyclerView recyclerView = page.requireView().findViewById(R.id.recycler_view);
        // The cast assumes the page's recycler_view uses a UniversalAdapter.
        return (UniversalAdapter) recyclerView.getAdapter();
    }

    private static <T> List<T> itemsOf(Fragment page, Class<T> type) {
        List<T> items = new ArrayList<>();
        // Returns an empty list while the view or adapter is missing, so waitFor conditions can be
        // polled before the page has built its list.
        if (page.getView() != null && adapter(page) != null) {
            for (BaseItem item : adapter(page).getList()) {
                // isInstance also accepts subclasses of the requested item type.
                if (type.isInstance(item)) {
                    items.add(type.cast(item));
                }
            }
        }
        return items;
    }

    private static List<String> stationTitles(Fragment page) {
        List<String> titles = new ArrayList<>();
        for (StationItem item : itemsOf(page, StationItem.class)) {
            titles.add(item.getData().getTitle());
        }
        return titles;
    }

    /** The values a view model's list has held, the latest last. */
    private static List<List<Station>> stored(LiveData<List<Station>> liveData) {
        List<List<Station>> values = new ArrayList<>();
        // If the LiveData already holds a value, observeForever delivers it at once; later values
        // are added as the main looper delivers them.
        liveData.observeForever(values::add);
        return values;
    }

    private static List<String> titles(List<List<Station>> stored) {
        List<String> titles = new ArrayList<>();
        // No emission yet gives an empty title list, which differs from any expected non-empty
        // list, so waitFor keeps polling.
        if (!stored.isEmpty()) {
            for (Station station : stored.get(stored.size() - 1)) {
                titles.add(station.getTitle());
            }
        }
        return titles;
    }

    private static List<Podcast> podcasts(Fragment page) {
        List<Podcast> podcasts = new ArrayList<>();
        for (PodcastItem item : itemsOf(page, PodcastItem.class)) {
            podcasts.add(item.getData());
        }
        return podcasts;
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        // sort(null) uses the strings' natural order, which is case-sensitive.
        copy.sort(null);
        return copy;
    }

    private static Chip chip(ChipGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            Chip chip = (Chip) group.getChildAt(i);
            // Every child of the group is cast to Chip; contentEquals is used because getText
            // returns a CharSequence.
            if (text.contentEquals(chip.getText())) {
                return chip;
            }
        }
        throw new AssertionError("no chip " + text);
    }
}
