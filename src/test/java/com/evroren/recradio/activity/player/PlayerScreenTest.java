/*
 * Drives the station player screen while a backend station is playing. playStation fetches the
 * backend's station list, plays one station with the whole list as its playlist, and starts the
 * media service that the play asked for. The tests then build PlayerActivity and check that the
 * pager page, the title and the play button follow playback, whether the change comes from a swipe
 * or from a play started elsewhere. Before each test, PlayHelper's init is called through
 * reflection; it runs between the support setUp and the matching tearDown after each test.
 */
package com.evroren.recradio.activity.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.player.fragment.player.PlayerMenuSheetDialog;
import com.evroren.recradio.activity.player.fragment.track.ServiceBottomSheet;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitStationsDataSource;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.service.ServiceTestSupport;
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter;
import com.evroren.recradio2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The station player over a station that plays from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {

    @Before
    public void setUp() throws Exception {
        ServiceTestSupport.setUp();
        // PlayHelper is a process singleton that attaches to App.playlistManager when first made.
        // Robolectric makes a new App for every test in the same class loader, so a PlayHelper
        // made by an earlier test is attached here too, as it would be in a fresh process.
        Method attach = PlayHelper.class.getDeclaredMethod("init");
        // getDeclaredMethod also finds non-public methods, and setAccessible lets invoke call init
        // even if it is not public.
        attach.setAccessible(true);
        attach.invoke(PlayHelper.getInstance());
    }

    @After
    public void tearDown() {
        ServiceTestSupport.tearDown();
    }

    /** Plays a backend station (its HLS playlist) and starts the media service. */
    static Station playStation(int index) {
        // blockingGet waits for the backend's answer, and the same list becomes the playlist, so
        // an index here is also the pager position of that station.
        List<Station> stations = RetrofitStationsDataSource.getInstance().getStations().blockingGet()
                .getResult().getStations();
        Station station = stations.get(index);
        PlayHelper.getInstance().play(station, stations);
        // The looper is idled first so the service request queued by play exists before it is
        // started.
        ServiceTestSupport.idle();
        ServiceTestSupport.startRequestedService();
        return station;
    }

    @Test
    public void playerShowsThePlayingStationAndItsButtonStopsIt() {
        Station station = playStation(2);

        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        ServiceTestSupport.idle();
        assertTrue(PlayHelper.getInstance().isPlaying(station));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pager opens on the playing station's own position, which is 2 here.
        assertEquals(2, pager.getCurrentItem());
        View page = ((SimpleFragmentPagerAdapter) pager.getAdapter()).getRealFragment(2).requireView();
        assertEquals(station.getTitle(), ((TextView) page.findViewById(R.id.title_tv)).getText().toString());

        View playButton = activity.findViewById(R.id.player_holder);
        // The selected state is inverted: unselected means the pause icon is shown, and selected
        // means play.
        assertFalse("a playing station shows pause", playButton.isSelected());
        playButton.performClick();
        ServiceTestSupport.idle();
        assertFalse(PlayHelper.getInstance().isPlaying());
        assertTrue("a stopped station shows play", playButton.isSelected());
    }

    @Test
    public void swipingToTheNextStationPlaysItOnceThePagerRests() {
        playStation(2);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        ServiceTestSupport.idle();
        ViewPager pager = activity.findViewById(R.id.view_pager);

        pager.setCurrentItem(3, true);
        // One second of looper time lets the smooth scroll finish, so the pager settles and plays
        // the station of the page it rests on.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Position 3 in the playlist is the fourth station of the list passed to play.
        Station next = (Station) App.getPlaylistManager().getAllItems().get(3);
        assertTrue(PlayHelper.getInstance().isPlaying(next));
        View page = ((SimpleFragmentPagerAdapter) pager.getAdapter()).getRealFragment(3).requireView();
        assertEquals(next.getTitle(), ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void stationsPlayedFromElsewhereEachBringTheirPage() {
        playStation(2);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        ServiceTestSupport.idle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // A swipe first, as the opening page's selection holds back the next outside play.
        pager.setCurrentItem(1, true);
        // The scroll to page 1 is stepped to its end, so the selection is done before the outside
        // plays below.
        drawFramesForASecond(pager);
        List<Station> stations = RetrofitStationsDataSource.getInstance().getStations().blockingGet()
                .getResult().getStations();

        PlayHelper.getInstance().play(stations.get(0), stations);
        drawFramesForASecond(pager);
        // A play made outside the screen must move the pager to that station's position, 0 here.
        assertEquals(0, pager.getCurrentItem());
        PlayHelper.getInstance().play(stations.get(3), stations);
        drawFramesForASecond(pager);
        // The second outside play moves the pager again, to 3, and that station is the one that
        // plays.
        assertEquals("the pager follows the station played last", 3, pager.getCurrentItem());
        assertTrue(PlayHelper.getInstance().isPlaying(stations.get(3)));
    }

    @Test
    public void theMenuSheetAndItsServicesSheetComeBackWhenThePlayerIsRecreated() {
        Station station = playStation(2);
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class).setup();
        ServiceTestSupport.idle();
        // The "more" button opens the menu sheet, and its track-edit entry then opens the services
        // sheet as a child of the menu.
        player.get().findViewById(R.id.more).performClick();
        ServiceTestSupport.idle();
        find(player.get().getSupportFragmentManager(), PlayerMenuSheetDialog.class).requireView()
                .findViewById(R.id.dialogPlayerMenuSheetTrackEdit1).performClick();
        ServiceTestSupport.idle();

        // Both sheets must come back after recreation, the services sheet still inside the menu's
        // child manager and the menu still showing the played station.
        player.recreate();
        ServiceTestSupport.idle();
        PlayerMenuSheetDialog menu = find(player.get().getSupportFragmentManager(), PlayerMenuSheetDialog.class);
        assertEquals(station.getId(), menu.getStation().getId());
        assertTrue(find(menu.getChildFragmentManager(), ServiceBottomSheet.class).isAdded());
    }

    /** The first fragment of the type in the manager or below it. */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // The search is depth-first: each fragment is tested before its children, and null is
        // returned only when no match exists at any depth.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T below = find(fragment.getChildFragmentManager(), type);
            if (below != null) return below;
        }
        return null;
    }

    /** Robolectric draws no frames, so the pager's smooth scroll is stepped as drawing would. */
    private static void drawFramesForASecond(ViewPager pager) {
        // 70 frames of 16 ms come to 1120 ms, a little over a second; computeScroll advances the
        // pager's scroller on each frame, as a drawn frame would.
        for (int frame = 0; frame < 70; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }
    }
}
