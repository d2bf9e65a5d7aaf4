/*
 * Signs a new account in before each test, opens the radio page through ListScreensTest's host and
 * waits for its 10 stations, then checks the favourites filter button and the station sheet opened
 * by a long press. The page field is replaced in each setup, and every helper reads that page's
 * RecyclerView adapter, so helpers work only after setup has finished.
 */
package com.evroren.recradio.activity.main.fragment.radios.page;

import static com.evroren.recradio.activity.main.fragment.ListScreensTest.host;
import static com.evroren.recradio.activity.main.fragment.ListScreensTest.idle;
import static com.evroren.recradio.activity.main.fragment.ListScreensTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.recycler.adapter.UniversalAdapter;
import com.evroren.recradio.recycler.item.playlist.station.StationItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.item.BaseItem;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The radio tab's favourites filter and its station sheet, signed in, on the backend stand-in's
 * stations (the grid, genres and sorting across visits are in ListScreensTest).
 */
@RunWith(RobolectricTestRunner.class)
public class RadiosPageFragmentTest {

    private RadiosPageFragment page;

    @BeforeClass
    public static void backend() {
        BackendServer.startForApp();
    }

    @Before
    public void signedInOnTheRadioTab() {
        // Routed before any Rx work starts, so the sign-up and list results post to the main
        // looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        AuthResponse account = RetrofitAuthDataSource.getInstance()
                .regNew("radio" + System.nanoTime() + "@example.com", "secret123").blockingGet();
        SessionService.INSTANCE.composeAndSaveSession(AuthTypeEnum.EMAIL, account.getDeviceCode(),
                account.getUserResult().getUser());
        page = RadiosPageFragment.newInstance(false, false);
        host(page);
        waitFor(() -> titles().size() == 10);
    }

    @After
    public void resetRx() {
        RxAndroidPlugins.reset();
    }

    @Test
    public void theSheetFavouritesAndUnfavouritesAStationThatTheFilterShowsAlone() {
        // Favourites Tempo Up from its sheet, then turns the filter on.
        sheetFor("Tempo Up").findViewById(R.id.dialogStationSheetStationFavorite).performClick();
        tap(R.id.favorites_button);
        // Favourites that earlier tests in this process stored (in the one Room database) may be
        // listed too; none of them is this station.
        waitFor(() -> titles().contains("Tempo Up") && titles().size() < 10);

        View sheet = sheetFor("Tempo Up");
        assertEquals(page.getString(R.string.radio_bottom_sheet_favorite_remove),
                ((TextView) sheet.findViewById(R.id.dialogStationSheetStationFavoriteTitle)).getText().toString());
        sheet.findViewById(R.id.dialogStationSheetStationFavorite).performClick();
        // The station must leave the list while the filter stays on, which the size below 10
        // confirms.
        waitFor(() -> !titles().contains("Tempo Up") && titles().size() < 10);

        tap(R.id.favorites_button);
        // Turning the filter off again must restore all 10 stations.
        waitFor(() -> titles().size() == 10);
    }

    @Test
    public void aSortedGridKeepsItsOrderWhenTheFavouritesFilterIsTurnedOffAgain() {
        List<String> before = titles();
        tap(R.id.change_order_button);
        // Moves the first title to index 2 through the adapter's callback instead of a drag
        // gesture.
        adapter().onItemMove(0, 2);
        tap(R.id.header_done);
        List<String> sorted = titles();
        assertEquals(before.get(0), sorted.get(2));

        tap(R.id.favorites_button);
        waitFor(() -> titles().size() < 10);
        tap(R.id.favorites_button);
        waitFor(() -> titles().size() == 10);
        // Compares order, not only contents, so the reload after the filter is switched off must
        // keep the sort.
        assertEquals(sorted, titles());
    }

    /** Long-presses the station's tile and returns the sheet that opens. */
    private View sheetFor(String title) {
        RecyclerView recyclerView = page.requireView().findViewById(R.id.recycler_view);
        // Measuring and laying out at a fixed 1080 by 4000 pixels makes the RecyclerView bind view
        // holders, which findViewHolderForAdapterPosition only returns for laid-out positions.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(titles().indexOf(title));
        // The long press goes to the tile's click_view child.
        holder.itemView.findViewById(R.id.click_view).performLongClick();
        idle();
        // idle above has run the sheet's transaction, so the tag lookup finds the shown sheet.
        return page.getChildFragmentManager().findFragmentByTag("RadiosStationSheetDialog").requireView();
    }

    private void tap(int id) {
        page.requireView().findViewById(id).performClick();
        idle();
    }

    private UniversalAdapter adapter() {
        RecyclerView recyclerView = page.requireView().findViewById(R.id.recycler_view);
        return (UniversalAdapter) recyclerView.getAdapter();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (BaseItem item : adapter().getList()) {
            if (item instanceof StationItem) {
                titles.add(((StationItem) item).getData().getTitle());
            }
        }
        return titles;
    }
}
