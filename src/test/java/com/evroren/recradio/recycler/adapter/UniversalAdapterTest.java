/*
 * Builds one RecyclerView with eight kinds of item, from a spacer and a title to a nested
 * horizontal row and an empty placeholder. Through holderAt it checks which holder class each
 * position gets and what text and state that holder shows. Every listener adds the item it
 * receives to the shared clicked list, so the order of that list is the order in which taps
 * reached listeners. showList rebuilds the activity, items and list before each test. The last
 * test checks that a row holder, once rebound, no longer follows the row item it showed before.
 */
package com.evroren.recradio.recycler.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.recycler.data.HorizontalListData;
import com.evroren.recradio.recycler.data.SwitchData;
import com.evroren.recradio.recycler.data.WhiteSpaceData;
import com.evroren.recradio.recycler.holder.EmptyHolder;
import com.evroren.recradio.recycler.holder.OrangeButtonHolder;
import com.evroren.recradio.recycler.holder.SwitchHolder;
import com.evroren.recradio.recycler.holder.TitleHolder;
import com.evroren.recradio.recycler.holder.WhiteSpaceHolder;
import com.evroren.recradio.recycler.holder.horizontal.HorizontalListHolder;
import com.evroren.recradio.recycler.holder.playlist.station.StationHolder;
import com.evroren.recradio.recycler.holder.playlist.track.TrackHolder;
import com.evroren.recradio.recycler.holder.playlist.track.TrackHorizontalListHolder;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.HorizontalListItem;
import com.evroren.recradio.recycler.item.OrangeButtonItem;
import com.evroren.recradio.recycler.item.SwitchItem;
import com.evroren.recradio.recycler.item.TitleItem;
import com.evroren.recradio.recycler.item.WhiteSpaceItem;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.station.StationItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackHorizontalListItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.item.BaseItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of mixed items in a RecyclerView: UniversalAdapter picks each item's holder and layout,
 * and the holders show the items and pass taps back to the items' listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class UniversalAdapterTest {

    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<BaseItem> clicked = new ArrayList<>();
    /**
     * Shared by the station, the track and the nested track tile; click records the item and
     * longClick does nothing, so only plain taps count.
     */
    private final BasePlaylistUnitItem.Listener unitListener = new BasePlaylistUnitItem.Listener() {
        @Override
        public void click(@NonNull BasePlaylistUnitItem item) {
            clicked.add(item);
        }

        @Override
        public void longClick(@NonNull BasePlaylistUnitItem item) {
        }
    };

    private RecyclerView recyclerView;
    private TitleItem title;
    private SwitchItem quality;
    private StationItem station;
    private TrackItem track;
    private HorizontalListItem row;

    @Before
    public void showList() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        Station rock = new Station();
        rock.setId(1);
        rock.setTitle("Rock FM");
        rock.setShortTitle("Rock");
        Track song = new Track();
        song.setId(7);
        song.setArtist("The Band");
        song.setSong("The Song");
        Track other = new Track();
        other.setId(8);
        other.setArtist("Other Band");
        other.setSong("Other Song");

        // The row has its own list with a single tile for the other track, so the nested adapter
        // counts 1 and its tile shows "Other Band".
        List<BaseItem> nested = new ArrayList<>();
        nested.add(new TrackHorizontalListItem(other, unitListener));
        // 300 is the row height, and the first test reads it back as the nested RecyclerView's
        // layout height.
        HorizontalListData rowData = new HorizontalListData(300, nested);

        title = new TitleItem("Recently listened", clicked::add);
        // The true argument starts the switch on its left side: the first test sees the left
        // button selected, and after a right tap leftSelected is false.
        quality = new SwitchItem(new SwitchData("Quality", "Low", "High"), true, new SwitchItem.Listener() {
            @Override
            public void leftClick(@NonNull SwitchItem item) {
                clicked.add(item);
            }

            @Override
            public void rightClick(@NonNull SwitchItem item) {
                clicked.add(item);
            }
        });
        station = new StationItem(rock, unitListener);
        // The lambda records the track like the other listeners, so a tap on its more view shows
        // up in clicked.
        track = new TrackItem(song, unitListener, item -> clicked.add(item));

        List<BaseItem> items = new ArrayList<>();
        // Height 24 with a black background; the first test reads 24 back as the spacer view's
        // height.
        items.add(new WhiteSpaceItem(new WhiteSpaceData(24, Color.BLACK)));
        items.add(title);
        row = new HorizontalListItem(rowData);
        items.add(row);
        items.add(quality);
        items.add(station);
        items.add(track);
        // The order of adds fixes the positions holderAt relies on: spacer 0, title 1, row 2,
        // switch 3, station 4, track 5, button 6, empty 7.
        items.add(new OrangeButtonItem("Grant access", clicked::add));
        items.add(new EmptyItem("Nothing here"));

        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new UniversalAdapter(items));
        // The list is 20000 pixels tall and measured and laid out by hand so all eight items get
        // views at once; findViewHolderForAdapterPosition returns null for a position with no
        // laid-out view.
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(1080, 20000));
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
    }

    @Test
    public void eachItemGetsItsHolderAndShowsItsData() {
        assertEquals(8, recyclerView.getAdapter().getItemCount());

        WhiteSpaceHolder space = holderAt(0, WhiteSpaceHolder.class);
        assertEquals(24, space.itemView.findViewById(R.id.whitespace).getLayoutParams().height);

        TitleHolder titleHolder = holderAt(1, TitleHolder.class);
        assertEquals("Recently listened", text(titleHolder.itemView, R.id.title));

        HorizontalListHolder row = holderAt(2, HorizontalListHolder.class);
        RecyclerView nested = row.itemView.findViewById(R.id.recycler_view_horizontal);
        assertEquals(300, nested.getLayoutParams().height);
        assertEquals(1, nested.getAdapter().getItemCount());
        nested.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        nested.layout(0, 0, 1080, 300);
        // The nested RecyclerView has a holder at position 0 only after its own measure and layout
        // at 1080 by 300.
        RecyclerView.ViewHolder tile = nested.findViewHolderForAdapterPosition(0);
        assertTrue(tile instanceof TrackHorizontalListHolder);
        // The tile's title shows the artist, "Other Band", not the song.
        assertEquals("Other Band", text(tile.itemView, R.id.title));

        SwitchHolder switchHolder = holderAt(3, SwitchHolder.class);
        assertEquals("Quality", text(switchHolder.itemView, R.id.title));
        assertEquals("Low", text(switchHolder.itemView, R.id.left_button_text));
        assertEquals("High", text(switchHolder.itemView, R.id.right_button_text));
        assertTrue(switchHolder.itemView.findViewById(R.id.left_button).isSelected());

        StationHolder stationHolder = holderAt(4, StationHolder.class);
        // The holder shows the short title "Rock", not the full title "Rock FM".
        assertEquals("Rock", text(stationHolder.itemView, R.id.title));

        TrackHolder trackHolder = holderAt(5, TrackHolder.class);
        assertEquals("The Band", text(trackHolder.itemView, R.id.title));
        assertEquals("The Song", text(trackHolder.itemView, R.id.subtitle));
        // The track has a more listener and no drag listener.
        assertEquals(View.VISIBLE, trackHolder.itemView.findViewById(R.id.more).getVisibility());
        assertEquals(View.GONE, trackHolder.itemView.findViewById(R.id.drag).getVisibility());

        OrangeButtonHolder button = holderAt(6, OrangeButtonHolder.class);
        assertEquals("Grant access", text(button.itemView, R.id.button));

        EmptyHolder empty = holderAt(7, EmptyHolder.class);
        assertEquals("Nothing here", text(empty.itemView, R.id.title));
    }

    @Test
    public void tapsReachTheItemsListeners() {
        // Taps go title, switch, track, station, which is not position order (1, 3, 5, 4); the
        // asserts below expect this tap order.
        holderAt(1, TitleHolder.class).itemView.findViewById(R.id.titleContainer).performClick();
        holderAt(3, SwitchHolder.class).itemView.findViewById(R.id.right_button).performClick();
        holderAt(5, TrackHolder.class).itemView.findViewById(R.id.more).performClick();
        holderAt(4, StationHolder.class).itemView.findViewById(R.id.click_view).performClick();

        assertEquals(4, clicked.size());
        assertSame(title, clicked.get(0));
        assertSame(quality, clicked.get(1));
        assertSame(track, clicked.get(2));
        assertSame(station, clicked.get(3));
        // The switch moved to its right side.
        assertFalse(quality.leftSelected);
        assertTrue(holderAt(3, SwitchHolder.class).itemView.findViewById(R.id.right_button).isSelected());
    }

    @Test
    public void aRowHolderReboundToAnotherRowIgnoresTheFirstRowsChanges() {
        // This holder was bound to row, and setItem rebinds it to a new item whose only entry is
        // station.
        HorizontalListHolder holder = holderAt(2, HorizontalListHolder.class);
        List<BaseItem> otherEntries = new ArrayList<>();
        otherEntries.add(station);
        holder.setItem(new HorizontalListItem(new HorizontalListData(300, otherEntries)));

        List<BaseItem> firstRowEntries = new ArrayList<>();
        firstRowEntries.add(track);
        firstRowEntries.add(title);
        // The change is pushed through the old item; a holder still following row would then show
        // track and title.
        row.itemsChanged(firstRowEntries);

        RecyclerView nested = holder.itemView.findViewById(R.id.recycler_view_horizontal);
        // The nested adapter still holds only station, so the old item's change did not reach the
        // rebound holder.
        assertEquals(Collections.singletonList(station), ((UniversalAdapter) nested.getAdapter()).getList());
    }

    /**
     * Fails when the position has no laid-out holder or when its class is not exactly holderClass;
     * a subclass fails too, since getClass is compared with equals.
     */
    private <T extends RecyclerView.ViewHolder> T holderAt(int position, Class<T> holderClass) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("no holder at " + position, holder);
        assertEquals(holderClass, holder.getClass());
        return holderClass.cast(holder);
    }

    /**
     * Assumes the view with this id is a TextView; any other view type throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
