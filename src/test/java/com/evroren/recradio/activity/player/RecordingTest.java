/*
 * Starts and stops a recording from the player of a playing station, and plays back a recording
 * file found in the records list. Recording writes to the public Music/Recordings folder; a stop
 * tap sends a new command to the media service, which the test delivers by hand. RecordsFragment
 * is hosted in a bare activity, and the helpers read the Record items of each records page that
 * has a view. waitFor polls with real sleeps and looper idling, because the stream copy and the
 * list loading do not finish within a single idle.
 */
package com.evroren.recradio.activity.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.fragment.records.RecordsFragment;
import com.evroren.recradio.activity.main.fragment.records.page.RecordsPageFragment;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitStationsDataSource;
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationViewModel;
import com.evroren.recradio.recycler.adapter.UniversalAdapter;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.service.MediaService;
import com.evroren.recradio.service.ServiceTestSupport;
import com.evroren.recradio.util.manager.record.RecordManager;
import com.evroren.recradio.util.manager.record.RecordsUtils;
import com.evroren.recradio2.R;
import com.miderio.recycler.item.BaseItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Recording a playing station from the player, then finding the file in the records list. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

    @Before
    public void setUp() {
        ServiceTestSupport.setUp();
        // READ_MEDIA_AUDIO is the permission newer API levels check, and the two external-storage
        // permissions are the ones older levels check, so all three are granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // The RecordManager instance is shared, so a recording left running by a failed test is
        // stopped before the next test.
        RecordManager.getInstance().stopRecord();
        ServiceTestSupport.tearDown();
    }

    @Test
    public void recordingWritesAFileUnderMusicRecordingsThatTheRecordsListShows() {
        // The radio tab keeps the station list in Room; the records list names a file by it.
        new StationViewModel(RuntimeEnvironment.getApplication()).replace(RetrofitStationsDataSource
                .getInstance().getStations().blockingGet().getResult().getStations());
        Station station = PlayerScreenTest.playStation(1);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        ServiceTestSupport.idle();

        // Tapping the inactive record layout starts recording and swaps in the active layout, and
        // both are asserted next.
        activity.findViewById(R.id.recordInActiveLayout).performClick();
        ServiceTestSupport.idle();
        assertTrue(RecordManager.getInstance().isRecording());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recordActiveLayout).getVisibility());
        // The media service copies the station's live stream until the button is tapped again.
        ServiceController<MediaService> service = ServiceTestSupport.startRequestedService();
        // The folder the recording is expected to appear in: Recordings under the public Music
        // directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Recordings");
        // The wait needs exactly one file that already holds data, not just an empty file that was
        // created.
        waitFor(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0);
        activity.findViewById(R.id.recordActiveLayout).performClick();
        // The stop tap starts the service again; the test delivers that next intent by hand as a
        // second command, with flags 0 and start id 2.
        service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 2);
        ServiceTestSupport.idle();
        assertFalse(RecordManager.getInstance().isRecording());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recordInActiveLayout).getVisibility());

        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        // The file name starts with the station's prefix followed by " - ", as the records list
        // expects.
        assertTrue(files[0].getName(), files[0].getName().startsWith(station.getPrefix() + " - "));
        assertTrue(files[0].length() > 0);

        RecordsFragment records = openRecords();
        waitFor(() -> records(records).size() == 1);
        Record record = records(records).get(0);
        // The list entry points to the same file by its absolute path and takes the station's
        // title, which comes from the Room list filled at the start.
        assertEquals(files[0].getAbsolutePath(), record.getDownloadedMediaUri());
        assertEquals(station.getTitle(), record.getTitle());
    }

    @Test
    public void aPlayingRecordGoesOnPlayingAfterThePlayersPlus30Button() throws Exception {
        // A 1 KiB file of zero bytes, named in the same prefix, date and time pattern a recording
        // gets.
        File file = new File(RecordsUtils.getPathForRecordings(), "rock - 01.02.24 - 10-00-00.mp3");
        Files.write(file.toPath(), new byte[1024]);
        // ShadowMediaPlayer plays only data sources that have media info registered; this one is
        // 120 000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(file).toString()),
                new ShadowMediaPlayer.MediaInfo(120_000, 0));
        RecordsFragment records = openRecords();
        waitFor(() -> records(records).size() == 1);
        // Tapping the first row plays the record, and the service that playback requests is then
        // started.
        recycler(records).getChildAt(0).performClick();
        ServiceTestSupport.idle();
        ServiceTestSupport.startRequestedService();
        assertEquals(PlaybackState.PLAYING, App.getPlaylistManager().getCurrentPlaybackState());

        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        ServiceTestSupport.idle();
        // With a two-minute record, the player's right_time button must leave playback PLAYING
        // rather than stopping it.
        activity.findViewById(R.id.right_time).performClick();
        ServiceTestSupport.idle();
        assertEquals(PlaybackState.PLAYING, App.getPlaylistManager().getCurrentPlaybackState());
    }

    private static RecordsFragment openRecords() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        RecordsFragment records = RecordsFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), records).commitNow();
        return records;
    }

    private static RecyclerView recycler(RecordsFragment records) {
        // Only records pages that have a view are looked at; AssertionError is thrown if none has
        // one yet.
        for (Fragment page : records.getChildFragmentManager().getFragments()) {
            if (page instanceof RecordsPageFragment && page.getView() != null) {
                return page.requireView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no records page");
    }

    /**
     * Collects Record data from every records page that has a view, skipping items that are not
     * TrackItem.
     */
    private static List<Record> records(RecordsFragment records) {
        List<Record> list = new ArrayList<>();
        for (Fragment page : records.getChildFragmentManager().getFragments()) {
            if (page instanceof RecordsPageFragment && page.getView() != null) {
                RecyclerView recycler = page.requireView().findViewById(R.id.recycler_view);
                for (BaseItem item : ((UniversalAdapter) recycler.getAdapter()).getList()) {
                    if (item instanceof TrackItem) {
                        list.add((Record) ((TrackItem) item).getData());
                    }
                }
            }
        }
        return list;
    }

    private static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time, so the limit is 30 real seconds however much looper
        // time passes.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            ServiceTestSupport.idle();
            try {
                // The 50 ms real sleep gives work the looper does not run time to progress between
                // checks.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
