/*
 * Tests the music tab, a podcast's page and the favourites pages on a main screen that is already
 * signed in. Before each test, signedInOnTheMainScreen points Rx's main scheduler at the main
 * looper, re-runs PlayHelper's private init, registers and saves a fresh account, and goes from
 * SplashActivity to MainActivity. tearDown stops any playback and resets the Rx hook, so no test
 * inherits another's state. The tests act through the listeners of list items and read the results
 * back from each page's RecyclerView with itemsOf, and content() idles the looper before every
 * look at the content container. One test saves and restores the activity to check that an open
 * info sheet survives.
 */
package com.evroren.recradio.activity.main;

import static com.evroren.recradio.activity.main.fragment.ListScreensTest.idle;
import static com.evroren.recradio.activity.main.fragment.ListScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.activity.main.fragment.favorites.FavoritesFragment;
import com.evroren.recradio.activity.main.fragment.favorites.page.FavoritesPageFragment;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.activity.main.fragment.podcasts.PodcastsFragment;
import com.evroren.recradio.activity.main.fragment.podcasts.page.PodcastsPageFragment;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerInfoSheetDialog;
import com.evroren.recradio.activity.splash.SplashActivity;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.adapter.UniversalAdapter;
import com.evroren.recradio.recycler.item.playlist.podcast.PodcastTrackItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;
import com.evroren.recradio2.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.miderio.recycler.item.BaseItem;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The music tab, a podcast's page and the favourites pages, signed in, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PodcastsAndFavouritesTest {

    /**
     * Kept so the restore test can pause, save and destroy the activity through it.
     */
    private ActivityController<MainActivity> mainScreen;
    /**
     * The restore test replaces this with the recreated activity, so helpers that read main then
     * see the new one.
     */
    private MainActivity main;

    @BeforeClass
    public static void backend() {
        BackendServer.startForApp();
    }

    @Before
    public void signedInOnTheMainScreen() throws Exception {
        // Rx's main thread is the main looper, as on a phone.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        // PlayHelper is one per process; a fresh process attaches it to this test's App.
        Method attach = PlayHelper.class.getDeclaredMethod("init");
        // init is private, so access is opened before invoke.
        attach.setAccessible(true);
        attach.invoke(PlayHelper.getInstance());
        // Each test registers its own e-mail, built with nanoTime, and blockingGet waits for the
        // answer on the test thread.
        AuthResponse account = RetrofitAuthDataSource.getInstance()
                .regNew("podcasts" + System.nanoTime() + "@example.com", "secret123").blockingGet();
        // Saves the session directly instead of going through the login screen, so the main screen
        // starts signed in.
        SessionService.INSTANCE.composeAndSaveSession(AuthTypeEnum.EMAIL, account.getDeviceCode(),
                account.getUserResult().getUser());
        // Sets up Firebase and pauses frames before any activity is built.
        AppStartTest.firebase();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main screen is built from the splash's next intent, so it receives what the splash
        // passes to it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        mainScreen = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = mainScreen.get();
        idle();
    }

    @After
    public void tearDown() {
        // Stops only when something is playing, because only some tests start playback.
        if (PlayHelper.getInstance().isPlaying()) {
            PlayHelper.getInstance().stop();
        }
        idle();
        // Undoes the scheduler handler set in setup.
        RxAndroidPlugins.reset();
    }

    @Test
    public void aFollowedPodcastIsAllTheSubscriptionsFilterShowsAndItsPageListensFromItsFirstTrack() {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tabbar_music);
        // content() idles first, so the tab switch has taken effect before the cast.
        PodcastsPageFragment music = (PodcastsPageFragment) content();
        // Expects the backend's music list to hold three podcasts; the second one is followed.
        waitFor(() -> itemsOf(music, PodcastItem.class).size() == 3);
        PodcastItem followed = itemsOf(music, PodcastItem.class).get(1);

        // Calls the item's own follow listener, as a tap would.
        followed.listener.follow(followed);
        waitFor(() -> followed.getData().isFavorite());
        // The favourites button narrows the list to followed podcasts, which should leave only the
        // one.
        music.requireView().findViewById(R.id.favorites_button).performClick();
        waitFor(() -> itemsOf(music, PodcastItem.class).size() == 1);
        assertEquals(followed.getData().getId(), itemsOf(music, PodcastItem.class).get(0).getData().getId());

        itemsOf(music, PodcastItem.class).get(0).listener.click(itemsOf(music, PodcastItem.class).get(0));
        // Waits for both the page and its tracks, because the page can be in place before its list
        // is filled.
        waitFor(() -> content() instanceof PodcastFragment && !itemsOf(content(), PodcastTrackItem.class).isEmpty());
        PodcastFragment page = (PodcastFragment) content();
        // Records the first track before listening, so the played item can be compared with it.
        BasePlaylistUnit first = itemsOf(page, PodcastTrackItem.class).get(0).getData();
        page.requireView().findViewById(R.id.listen_button).performClick();
        waitFor(() -> PlayHelper.getInstance().getCurrentItem() != null);
        assertEquals(first.getId(), PlayHelper.getInstance().getCurrentItem().getId());
    }

    @Test
    public void aPodcastTrackFavouritedFromItsSheetIsOnTheFavouritesPageUntilRemovedThere() {
        PodcastFragment page = openFirstPodcast();
        PodcastTrackItem track = itemsOf(page, PodcastTrackItem.class).get(0);

        track.moreListener.more(track);
        // The favourite row must be visible for a podcast track before it is clicked.
        View favouriteRow = sheetOf(page).requireView().findViewById(R.id.dialogTracksPlayerMenuSheetTrackFavorite);
        assertEquals(View.VISIBLE, favouriteRow.getVisibility());
        favouriteRow.performClick();
        waitFor(() -> ((PodcastTrack) track.getData()).isFavorite());

        // Opens the favourites screen directly on its podcast-tracks page.
        main.pushFragment(FavoritesFragment.newInstance(FavoritesFragment.PAGE_PODCAST_TRACKS));
        waitFor(() -> content() instanceof FavoritesFragment && favouritePodcastTracks().size() == 1);
        // The bar shows the my-record tab as selected while the favourites screen is open.
        assertEquals(R.id.tabbar_my_record,
                ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        TrackItem favourite = favouritePodcastTracks().get(0);
        assertEquals(track.getData().getId(), favourite.getData().getId());
        favourite.moreListener.more(favourite);
        sheetOf(pageOf((FavoritesFragment) content())).requireView()
                .findViewById(R.id.dialogTracksPlayerMenuSheetTrackFavorite).performClick();
        // Also requires the database table to be empty, so the removal has to reach Room and not
        // just the list.
        waitFor(() -> favouritePodcastTracks().isEmpty() && RadioRoomDatabase.getDatabase(main).favoritePodcastTrackDao()
                .getFavoritePodcastTracksSync("NONE").isEmpty());
    }

    @Test
    public void theAllTabBadgeIsGoneOnceTheOnlyNewPodcastWasOpened() {
        main.pushFragment(PodcastsFragment.newInstance(PodcastsFragment.PAGE_ALL));
        // Waits until the All tab's badge reads 1, which means exactly one new podcast.
        waitFor(() -> content() instanceof PodcastsFragment && "1".equals(badge((PodcastsFragment) content(), 0)));
        PodcastItem fresh = null;
        // Keeps the last new podcast; with a badge of 1 it is the only one, and if there were
        // none, fresh would stay null and the click would throw.
        for (PodcastItem item : itemsOf(allPage(), PodcastItem.class)) {
            if (item.getData().isNew()) {
                fresh = item;
            }
        }

        fresh.listener.click(fresh);
        waitFor(() -> content() instanceof PodcastFragment);
        // Going back returns to the podcasts screen, whose list is then reloaded.
        main.onBackPressed();
        // Back on the podcasts screen once its list no longer holds a new podcast.
        waitFor(() -> content() instanceof PodcastsFragment && !itemsOf(allPage(), PodcastItem.class).isEmpty()
                && itemsOf(allPage(), PodcastItem.class).stream().noneMatch(item -> item.getData().isNew()));
        // A null badge means the counter is missing or hidden.
        assertEquals(null, badge((PodcastsFragment) content(), 0));
    }

    @Test
    public void aPodcastTracksInfoSheetComesBackWhenTheScreenIsRestored() {
        PodcastFragment page = openFirstPodcast();
        PodcastTrackItem track = itemsOf(page, PodcastTrackItem.class).get(0);
        track.moreListener.more(track);
        // Opens the track-list info sheet from the menu sheet.
        sheetOf(page).requireView().findViewById(R.id.dialogPlayerMenuSheetTracklist).performClick();

        // The system restores the screen: the activity goes, and a new one comes from its saved state.
        Bundle state = new Bundle();
        // Saves state into the bundle and then destroys the activity, as the system does when it
        // reclaims a screen.
        mainScreen.pause().saveInstanceState(state).stop().destroy();
        // The new activity is built from the same intent and restored from the bundle.
        main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get();
        // Finds the restored sheet by its tag in the content fragment's child manager; its track
        // must match the one that was opened.
        TracksPlayerInfoSheetDialog info = (TracksPlayerInfoSheetDialog) content().getChildFragmentManager()
                .findFragmentByTag("TrackPlayerInfoSheetDialog");
        assertEquals(track.getData().getTitle(), info.getTrack().getTitle());
    }

    // ---- helpers ----

    /** The music tab's first podcast, opened once its tracks are listed. */
    private PodcastFragment openFirstPodcast() {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tabbar_music);
        PodcastsPageFragment music = (PodcastsPageFragment) content();
        waitFor(() -> itemsOf(music, PodcastItem.class).size() == 3);
        PodcastItem podcast = itemsOf(music, PodcastItem.class).get(0);
        podcast.listener.click(podcast);
        waitFor(() -> content() instanceof PodcastFragment && !itemsOf(content(), PodcastTrackItem.class).isEmpty());
        return (PodcastFragment) content();
    }

    /** The podcasts screen's All page. */
    private Fragment allPage() {
        // Takes the first child fragment of the podcasts screen as the All page.
        return ((PodcastsFragment) content()).getChildFragmentManager().getFragments().get(0);
    }

    /** The counter shown on a tab of the podcasts screen, or null when none is shown. */
    private static String badge(PodcastsFragment podcasts, int tab) {
        // Each step checks for null, so a missing tab layout, tab, custom view or counter, or a
        // hidden counter, all give null.
        TabLayout.Tab shown = podcasts.tabLayout == null ? null : podcasts.tabLayout.getTabAt(tab);
        View counter = shown == null || shown.getCustomView() == null ? null
                : shown.getCustomView().findViewById(R.id.tabTextCounter);
        return counter == null || counter.getVisibility() != View.VISIBLE ? null
                : ((TextView) counter).getText().toString();
    }

    private Fragment content() {
        // Idles first, so pending transactions are applied before the container is read.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The favourites screen's podcast-tracks page. */
    private static FavoritesPageFragment pageOf(FavoritesFragment favorites) {
        // Finds the page by its favorite_type argument rather than by position; returns null while
        // that page is not created.
        for (Fragment child : favorites.getChildFragmentManager().getFragments()) {
            if (child instanceof FavoritesPageFragment && child.requireArguments().getInt("favorite_type")
                    == FavoritesPageFragment.FAVORITE_PODCAST_TRACKS) {
                return (FavoritesPageFragment) child;
            }
        }
        return null;
    }

    private List<TrackItem> favouritePodcastTracks() {
        // When pageOf returns null, itemsOf gives an empty list.
        return itemsOf(pageOf((FavoritesFragment) content()), TrackItem.class);
    }

    private static DialogFragment sheetOf(Fragment fragment) {
        // Idles first, so the sheet opened by the preceding more call is attached before it is
        // looked up by tag.
        idle();
        return (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("TrackPlayerMenuSheetDialog");
    }

    /**
     * Returns the items of the given type in list order; the list is empty while the page, its
     * view, its list or its adapter is missing, so waitFor can call this early.
     */
    private static <T> List<T> itemsOf(Fragment page, Class<T> type) {
        List<T> items = new ArrayList<>();
        RecyclerView recyclerView = page == null || page.getView() == null ? null
                : page.getView().findViewById(R.id.recycler_view);
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            for (BaseItem item : ((UniversalAdapter) recyclerView.getAdapter()).getList()) {
                if (type.isInstance(item)) {
                    items.add(type.cast(item));
                }
            }
        }
        return items;
    }
}
