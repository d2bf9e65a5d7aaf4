/*
 * Checks that a closed station search is stored and offered again, and that the podcast-style page
 * keeps a two-column grid after the activity is recreated. Each test builds its pages on fresh
 * activities through host(), types or taps as a user would, and then polls the adapter's item list
 * until the expected recent or station entries appear. Rx main-thread work is sent to
 * Robolectric's main looper before each test and reset afterwards, so the polling helpers see
 * results as that looper runs.
 */
package com.evroren.recradio.activity.main.fragment.search.page;

import static com.evroren.recradio.activity.main.fragment.ListScreensTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.recycler.adapter.UniversalAdapter;
import com.evroren.recradio.recycler.item.RecentSearchItem;
import com.evroren.recradio.recycler.item.playlist.station.StationItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.item.BaseItem;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Recent searches: a search the user closes is kept in Room and listed on the empty search page,
 * there and on the next visit, and a tap searches for it again (the search itself and its empty
 * item are in ListScreensTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPageFragmentTest {

    /**
     * Started once for the whole class, so every search in these tests has a backend to answer it.
     */
    @BeforeClass
    public static void backend() {
        BackendServer.startForApp();
    }

    @Before
    public void mainThreadIsTheMainLooper() {
        // Results that Rx posts to the main thread land on the looper the test drives, instead of
        // a scheduler Robolectric never runs.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    @After
    public void resetRx() {
        // Clears the scheduler handler so it does not leak into other test classes that run in the
        // same process.
        RxAndroidPlugins.reset();
    }

    @Test
    public void aClosedSearchIsListedAgainAndATapSearchesForIt() {
        SearchPageFragment page = host();
        EditText search = page.requireView().findViewById(R.id.search);
        // Typing "stone" starts the search; the wait passes only when exactly one station, "Stone
        // Road", is listed.
        search.setText("stone");
        waitFor(() -> stations(page).equals(Collections.singletonList("Stone Road")));

        // Closing the search must do two things, which the next wait checks together: put "stone"
        // first as a recent search and clear the station results.
        page.requireView().findViewById(R.id.search_close).performClick();
        waitFor(() -> firstRecent(page).equals("stone") && stations(page).isEmpty());

        // A new activity and a new page stand for the next visit, so the recent entry can only
        // come from storage, not from the earlier page's memory.
        SearchPageFragment next = host();
        waitFor(() -> firstRecent(next).equals("stone"));
        RecyclerView recyclerView = next.requireView().findViewById(R.id.recycler_view);
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        // Tapping the recent entry must both fill the search field with "stone" and run the same
        // search again.
        recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("stone", ((EditText) next.requireView().findViewById(R.id.search)).getText().toString());
        waitFor(() -> stations(next).equals(Collections.singletonList("Stone Road")));
    }

    @Test
    public void aRecreatedPodcastSearchKeepsItsTwoColumns() {
        // setup() takes the activity through create, start and resume, so the fragment added next
        // has a view to restore.
        ActivityController<FragmentActivity> activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SearchPageFragment(1)).commitNow();

        // Recreation rebuilds the fragment through the fragment manager, so the 1 given to the
        // constructor must survive that rebuild for the grid to keep two columns.
        activity.recreate();
        // get(0) is the restored page, since it is the only fragment this manager holds.
        SearchPageFragment page = (SearchPageFragment) activity.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView recyclerView = page.requireView().findViewById(R.id.recycler_view);
        assertEquals(2, ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount());
    }

    /**
     * The adapter's whole list in display order, recent searches and station items alike.
     */
    private static List<BaseItem> items(SearchPageFragment page) {
        RecyclerView recyclerView = page.requireView().findViewById(R.id.recycler_view);
        return ((UniversalAdapter) recyclerView.getAdapter()).getList();
    }

    /** The newest recent search listed, or "" while none is. */
    private static String firstRecent(SearchPageFragment page) {
        // Only the first item is checked, so a recent entry anywhere else still gives "".
        List<BaseItem> items = items(page);
        return !items.isEmpty() && items.get(0) instanceof RecentSearchItem
                ? ((RecentSearchItem) items.get(0)).getData() : "";
    }

    /**
     * Keeps only StationItem titles, in list order, so an empty result means no station results
     * are shown, whatever else is listed.
     */
    private static List<String> stations(SearchPageFragment page) {
        List<String> titles = new ArrayList<>();
        for (BaseItem item : items(page)) {
            if (item instanceof StationItem) {
                titles.add(((StationItem) item).getData().getTitle());
            }
        }
        return titles;
    }

    /** The search page on stations, as the radio tab's search button pushes it. */
    private static SearchPageFragment host() {
        // A new activity on each call gives a page with no state left over from an earlier call.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The fragment transaction needs a container id that exists in the layout, so the
        // FrameLayout gets a generated one.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        SearchPageFragment page = new SearchPageFragment(2);
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), page).commitNow();
        return page;
    }
}
