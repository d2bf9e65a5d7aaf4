/*
 * Checks that PlayHelper's play call puts the chosen station and its list into the app's playlist
 * manager, asks the system to start MediaService, and leaves the station with that service's
 * AudioApi player once the service runs. Each test calls play, runs pending work with idle, then
 * reads state from App.getPlaylistManager, the Robolectric shadow application and AudioApi. The
 * service starts only through startRequestedService, so player checks must come after that call.
 */
package com.evroren.recradio.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.devbrackets.android.playlistcore.data.RemoteActions;
import com.evroren.recradio.App;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.service.MediaService;
import com.evroren.recradio.service.ServiceTestSupport;
import com.evroren.recradio.service.api.AudioApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayHelperTest {

    @Before
    public void setUp() {
        ServiceTestSupport.setUp();
    }

    @After
    public void tearDown() {
        ServiceTestSupport.tearDown();
    }

    @Test
    public void playingAStationHandsItToThePlaylistManagerAndTheService() {
        Station jazz = ServiceTestSupport.station(2, "jazz", "Jazz");
        Station rock = ServiceTestSupport.station(1, "rock", "Rock");

        // The chosen station rock is second in the list, and the asserts show that the list order
        // is kept and that rock, not the first entry jazz, becomes current.
        PlayHelper.getInstance().play(rock, Arrays.asList(jazz, rock));
        ServiceTestSupport.idle();

        assertSame(rock, App.getPlaylistManager().getCurrentItem());
        assertEquals(Arrays.asList(jazz, rock), App.getPlaylistManager().getAllItems());

        // peekNextStartedService returns the latest start request without consuming it, so only
        // the intent is checked here and nothing has started yet.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        assertNotNull("the media service is asked to play", request);
        assertEquals(MediaService.class.getName(), request.getComponent().getClassName());
        assertEquals(RemoteActions.ACTION_START_SERVICE, request.getAction());

        ServiceTestSupport.startRequestedService();

        // Before startRequestedService the service has not run, so no player is expected earlier
        // than this.
        AudioApi player = AudioApi.Companion.instance();
        assertNotNull("the service made its player", player);
        assertSame(rock, player.getLastItem());
        assertTrue(PlayHelper.getInstance().isPlaying(rock));
    }

    @Test
    public void aStationWithoutAStreamInTheListIsLeftOutAndTheChosenOnePlays() {
        Station rock = ServiceTestSupport.station(1, "rock", "Rock");
        // Built by hand, not with ServiceTestSupport.station, so it has only an id and a title and
        // no stream prefix.
        Station bare = new Station();
        bare.setId(2);
        bare.setTitle("Bare");

        PlayHelper.getInstance().play(rock, Arrays.asList(bare, rock));
        ServiceTestSupport.idle();
        ServiceTestSupport.startRequestedService();

        assertSame(rock, App.getPlaylistManager().getCurrentItem());
        // The playlist ends with one entry: bare is dropped, and rock stays current.
        assertEquals(Arrays.asList(rock), App.getPlaylistManager().getAllItems());
        assertTrue(PlayHelper.getInstance().isPlaying(rock));
    }
}
