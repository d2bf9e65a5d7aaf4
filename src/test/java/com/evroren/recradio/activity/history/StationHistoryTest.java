/*
 * Opens StationHistoryActivity for the first station the backend lists, picks yesterday and the
 * 08:00-12:00 span in its two spinners, and compares the tracks the history page shows with the
 * backend's own history, which the test filters to the same window. The expected list comes from
 * the data source itself, so the check holds for whatever tracks the backend returns, as long as
 * at least one falls in that window. titles walks the activity's fragments to read what the pages
 * list. The polling and idling helpers come from ListScreensTest.
 */
package com.evroren.recradio.activity.history;

import static com.evroren.recradio.activity.main.fragment.ListScreensTest.idle;
import static com.evroren.recradio.activity.main.fragment.ListScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.activity.history.fragment.TimeGap;
import com.evroren.recradio.activity.history.fragment.page.StationHistoryPageFragment;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitStationsDataSource;
import com.evroren.recradio.recycler.adapter.UniversalAdapter;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.item.BaseItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** A station's play history from the backend stand-in, narrowed to a day and a four-hour span. */
@RunWith(RobolectricTestRunner.class)
public class StationHistoryTest {

    @BeforeClass
    public static void backend() {
        BackendServer.startForApp();
    }

    @Test
    public void historyPageListsTheBackendsTracksOfTheChosenDayAndSpan() {
        // blockingGet waits on the test thread for the station list, and index 0 requires the
        // backend to list at least one station.
        Station station = RetrofitStationsDataSource.getInstance().getStations().blockingGet()
                .getResult().getStations().get(0);
        // A plain activity whose only use is to give createIntent a Context.
        FragmentActivity opener = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StationHistoryActivity activity = Robolectric.buildActivity(StationHistoryActivity.class,
                StationHistoryActivity.Companion.createIntent(opener, station)).setup().get();
        Spinner days = activity.findViewById(R.id.spinner_day);
        Spinner spans = activity.findViewById(R.id.spinner_time);
        // Waits until the day spinner holds six entries and a page has listed tracks, so the
        // selections below act on a filled screen.
        waitFor(() -> days.getCount() == 6 && !titles(activity).isEmpty());

        // Yesterday, 08:00-12:00: the backend's history filtered here by the tracks' own times.
        days.setSelection(1);
        // Lets the main looper handle the day change before the span is looked up.
        idle();
        // Looks the span up by value rather than by position, so the spinner's order doesn't
        // matter.
        int span = indexOf(spans, TimeGap.T0812);
        spans.setSelection(span);
        List<String> expected = new ArrayList<>();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        for (Track track : RetrofitStationsDataSource.getInstance().getStationHistory(station.getId())
                .blockingGet().getResult().getHistory()) {
            // Track times are epoch seconds read in the system zone; a track at 09:30 yesterday
            // counts, while one at 12:00 does not, because the hour bound is exclusive.
            ZonedDateTime at = Instant.ofEpochSecond(track.getTime()).atZone(ZoneId.systemDefault());
            if (at.toLocalDate().equals(yesterday) && at.getHour() >= 8 && at.getHour() < 12) {
                expected.add(track.getTitle() + " - " + track.getSubtitle());
            }
        }
        // Guards against a window with no tracks, where an empty page would match an empty list.
        assertFalse(expected.isEmpty());
        // Polls until the shown list equals the expected one element by element, in the same
        // order.
        waitFor(() -> titles(activity).equals(expected));
        assertEquals(activity.getString(R.string.yesterday), days.getSelectedItem().toString());
        assertEquals("08:00-12:00", spans.getSelectedItem().toString());
    }

    /**
     * Returns the first position whose item equals the value and fails the test when there is
     * none.
     */
    private static int indexOf(Spinner spinner, Object value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (value.equals(spinner.getItemAtPosition(i))) {
                return i;
            }
        }
        throw new AssertionError("no " + value + " in the spinner");
    }

    private static List<String> titles(FragmentActivity activity) {
        List<String> titles = new ArrayList<>();
        // Pages are children of the activity's fragments, so both fragment managers are walked.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                // A page without a view yet is skipped, so pages that are not created add no
                // titles.
                if (page instanceof StationHistoryPageFragment && page.getView() != null) {
                    RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
                    for (BaseItem item : ((UniversalAdapter) list.getAdapter()).getList()) {
                        if (item instanceof TrackItem) {
                            // Builds the same "title - subtitle" form as the expected list, so the
                            // two can be compared directly.
                            Track track = (Track) ((TrackItem) item).getData();
                            titles.add(track.getTitle() + " - " + track.getSubtitle());
                        }
                    }
                }
            }
        }
        return titles;
    }
}
