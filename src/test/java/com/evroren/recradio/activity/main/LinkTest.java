/*
 * Sends links to a running MainActivity in two ways: through newIntent with EXTRA_LINK, or through
 * onNewDynamicLink with a wrapping URL whose link parameter carries the real target. A station
 * link is checked by the next activity started and by PlayHelper's current item. A dynamic link is
 * checked by the tab selected in the bottom bar and, for an event, by a WebFragment with a child
 * fragment in the content container. The second test sends a link to a station id the app has no
 * station for and checks that the radio tab is both selected and drawn as selected.
 */
package com.evroren.recradio.activity.main;

import static com.evroren.recradio.activity.login.AccountTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragment;
import com.evroren.recradio.activity.main.fragment.record.MyRecordFragment;
import com.evroren.recradio.activity.main.fragment.web.WebFragment;
import com.evroren.recradio.activity.player.PlayerActivity;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio2.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import backend.BackendServer;

/**
 * Links into the app: a station link plays the station and opens its player; a dynamic link resolves first;
 * an event link opens its page on the events tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {

    /**
     * One background thread for database reads, because Room refuses queries on the main thread by
     * default.
     */
    private static final ExecutorService ROOM = Executors.newSingleThreadExecutor();

    @BeforeClass
    public static void backend() {
        BackendServer.startForApp();
    }

    @Test
    public void aStationLinkPlaysItAndOpensThePlayerAndADynamicLinkIsResolved() {
        AppStartTest.firebase();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Waits until the local database holds station 102 before the link to it is sent.
        waitUntil(() -> stored(102));

        // newIntent hands the intent to the existing activity instead of creating a new one.
        controller.newIntent(new Intent(main, MainActivity.class)
                .putExtra(MainActivity.EXTRA_LINK, "https://www.station.example/?deepLinkData=station:102"));
        // Polls because the player opens only after the link has been handled on other threads.
        waitUntil(() -> PlayerActivity.class.getName().equals(nextStarted(main)));
        waitUntil(() -> PlayHelper.getInstance().getCurrentItem() != null);
        // getId returns a long, so 102L makes assertEquals compare two longs.
        assertEquals(102L, PlayHelper.getInstance().getCurrentItem().getId());

        String target = "https://www.station.example/?deepLinkData=myrecord:0";
        // The target is encoded so that its own query string stays inside the link parameter, with
        // '?' becoming %3F and '=' becoming %3D.
        main.onNewDynamicLink(Uri.parse("https://links.example/?link=" + Uri.encode(target)));
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        waitUntil(() -> navigation.getSelectedItemId() == R.id.tabbar_my_record);

        main.onNewDynamicLink(Uri.parse("https://links.example/?link="
                + Uri.encode("https://www.station.example/?deepLinkData=event:7")));
        // The events page counts as open only once its WebFragment holds a child fragment.
        waitUntil(() -> {
            Fragment content = main.getSupportFragmentManager().findFragmentById(R.id.content);
            return content instanceof WebFragment && !content.getChildFragmentManager().getFragments().isEmpty();
        });
        // Idles once more, so the bar's selection has settled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.tabbar_events, navigation.getSelectedItemId());
    }

    @Test
    public void aLinkToAStationNotInTheAppShowsTheRadioTabSelected() {
        AppStartTest.firebase();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        // Starts on the my-record tab, so a later move to the radio tab can be seen.
        navigation.findViewById(R.id.tabbar_my_record).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MyRecordFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the bar is laid out

        controller.newIntent(new Intent(main, MainActivity.class)
                .putExtra(MainActivity.EXTRA_LINK, "https://www.station.example/?deepLinkData=station:999999"));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof RadiosPageFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.id.tabbar_radio, navigation.getSelectedItemId());
        // Checks the drawn selection as well as the selected id, because the id could change while
        // the tab is not drawn as selected.
        assertTrue("the radio tab is not shown selected", navigation.findViewById(R.id.tabbar_radio).isSelected());
        assertFalse(navigation.findViewById(R.id.tabbar_my_record).isSelected());
    }

    /** The class of the next activity started, skipping the permission requests. */
    private static String nextStarted(MainActivity main) {
        Intent next;
        // Consumes started intents until one names a component; intents without one are dropped.
        // Returns null once the queue is empty, so waitUntil tries again.
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) return next.getComponent().getClassName();
        }
        return null;
    }

    private static boolean stored(long stationId) {
        try {
            // Runs the lookup on the ROOM thread and blocks on its future; any failure is turned
            // into an AssertionError.
            return ROOM.submit(() -> RadioRoomDatabase.getDatabase(RuntimeEnvironment.getApplication())
                    .stationDao().getStationSync(stationId) != null).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
