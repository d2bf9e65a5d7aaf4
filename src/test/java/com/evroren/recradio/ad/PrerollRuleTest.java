/*
 * Checks AdController's preroll decision and the ad paths around it, on top of
 * ServiceTestSupport's shared setup. setUp zeroes ActivityProvider's launch time by reflection and
 * also the stored last ad time; tearDown also drops any session a test set, because these
 * singletons outlive each test. Tests play stations through PlayHelper and idle with
 * ServiceTestSupport.idle so that ad requests finish. They then read the outcome from the
 * controller, the playlist manager, a listener or the audio manager shadow.
 */
package com.evroren.recradio.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.evroren.recradio.App;
import com.evroren.recradio.ad.pelrorio.PelrorioPlayer;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.service.ServiceTestSupport;
import com.evroren.recradio.util.ActivityProvider;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * When a preroll is due: not for premium users, not in the first minutes after launch, and not
 * before the preroll interval (ad.Preferences) has passed since the last ad.
 */
@RunWith(RobolectricTestRunner.class)
public class PrerollRuleTest {

    @Before
    public void setUp() throws Exception {
        ServiceTestSupport.setUp();
        // The launch time is a process-wide static, so a value set by one test would otherwise
        // carry into the next.
        setLaunchedAt(0L);
        // With the last ad time at 0, the first check in the interval test finds a preroll due.
        Preferences.Companion.setLastAdTime(App.getContext(), 0L);
    }

    @After
    public void tearDown() throws Exception {
        // SessionService.INSTANCE is process-wide; a premium session left behind would stop
        // prerolls in later tests.
        SessionService.INSTANCE.setSessionWithoutNotify(null);
        setLaunchedAt(0L);
        ServiceTestSupport.tearDown();
    }

    @Test
    public void aDuePrerollAsksTheAdServiceAndWithNoAdTheStationPlays() {
        List<AdType> noAd = new ArrayList<>();
        // Records only none() calls; the other callbacks are ignored.
        AdController.Listener listener = new AdController.Listener() {
            public void adState(AdState adState, AdType adType) { }
            public void none(AdType adType) { noAd.add(adType); }
            public void ready(AdType adType) { }
            public void started(AdType adType) { }
            public void completed(AdType adType) { }
            public void skipped(AdType adType) { }
            public void forceSkipped(AdType adType) { }
            public void failed(AdType adType) { }
        };
        AdController.getInstance().addListener(listener);
        Station rock = ServiceTestSupport.station(3, "rock", "Rock");
        // With no session and no recent ad, this play asks the ad service. The service has no ad,
        // which is reported as none(STATION), and the station then becomes the current item.
        PlayHelper.getInstance().play(rock, Collections.singletonList(rock));
        ServiceTestSupport.idle();
        // AdController is a singleton, so the listener is removed to keep it from hearing later
        // tests.
        AdController.getInstance().removeListener(listener);

        assertEquals("the ad service answered: no ad", Collections.singletonList(AdType.STATION), noAd);
        assertFalse(AdController.getInstance().isPlaying());
        assertSame(rock, App.getPlaylistManager().getCurrentItem());
    }

    @Test
    public void aPrerollIsDueOnlyOnceTheIntervalHasPassedSinceTheLastAd() {
        assertTrue("no ad yet", AdController.getInstance().isNeedToPlayPreroll());

        // updateLastAdTime stamps the current time, so the interval now counts from this moment.
        AdTimer.getInstance().updateLastAdTime();
        assertFalse("an ad just played", AdController.getInstance().isNeedToPlayPreroll());

        long interval = Preferences.Companion.getPrerollInterval(App.getContext());
        // The last ad is set one second further back than the interval. For example, with a 600000
        // ms interval it is set 601000 ms before now.
        Preferences.Companion.setLastAdTime(App.getContext(),
                System.currentTimeMillis() - interval - TimeUnit.SECONDS.toMillis(1));
        assertTrue("the interval has passed", AdController.getInstance().isNeedToPlayPreroll());
    }

    @Test
    public void noPrerollInTheFirstMinutesAfterLaunch() throws Exception {
        // The activity is built but not set up; it only has to be attached to ActivityProvider.
        // With it attached and launchedAt as setUp left it, no preroll is due.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ActivityProvider.INSTANCE.attachActivity(activity);
        assertFalse(AdController.getInstance().isNeedToPlayPreroll());

        // Moving the launch six minutes back turns the same check true. detachActivity afterwards
        // keeps this activity out of later tests.
        setLaunchedAt(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(6));
        assertTrue(AdController.getInstance().isNeedToPlayPreroll());
        ActivityProvider.INSTANCE.detachActivity();
    }

    @Test
    public void aPremiumUserGetsNoPreroll() {
        // The first play has no session, so a preroll is due and PlayHelper holds the station as
        // the after-ad item.
        Station rock = ServiceTestSupport.station(1, "rock", "Rock");
        PlayHelper.getInstance().play(rock, Collections.singletonList(rock));
        ServiceTestSupport.idle();
        assertSame("a due preroll parks the station until the ad is over",
                rock, PlayHelper.getInstance().getAfterAdItem());

        // Gson builds a user with only id and premium set. setSessionWithoutNotify installs it
        // without notifying session observers.
        User premium = new Gson().fromJson("{\"id\":7,\"premium\":true}", User.class);
        SessionService.INSTANCE.setSessionWithoutNotify(new Session(AuthTypeEnum.EMAIL, "token", premium));
        Station jazz = ServiceTestSupport.station(2, "jazz", "Jazz");
        PlayHelper.getInstance().play(jazz, Collections.singletonList(jazz));
        ServiceTestSupport.idle();

        // With a premium session this play schedules no preroll. The after-ad item stays the
        // earlier station, and jazz plays at once.
        assertNotSame("no preroll for premium", jazz, PlayHelper.getInstance().getAfterAdItem());
        assertSame(jazz, App.getPlaylistManager().getCurrentItem());
    }

    @Test
    public void theOldControllerTellsItsListenerWhenTheAdServiceHasNoAd() {
        List<String> completed = new ArrayList<>();
        // The old controller reports through its listener the station's second argument, "pop",
        // once the ad service's answer has come back empty.
        AdControllerOld controller = new AdControllerOld(App.getContext());
        controller.setListener(completed::add);
        controller.setStation(ServiceTestSupport.station(4, "pop", "Pop"));
        ServiceTestSupport.idle();

        assertEquals(Collections.singletonList("pop"), completed);
    }

    @Test
    public void belowApi31TheAdPlayerGivesItsFocusBackOnceTheAdServiceAnswers() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static shared by every test, so it is forced to R only inside this try and
        // restored in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            // Constructing the player requests audio focus and asks the ad service; the focus
            // request is read before idling.
            new PelrorioPlayer(App.getContext());
            ShadowAudioManager audio = shadowOf((AudioManager) App.getContext().getSystemService(Context.AUDIO_SERVICE));
            AudioFocusRequest focus = audio.getLastAudioFocusRequest().audioFocusRequest;
            ServiceTestSupport.idle();

            // assertSame requires that the very object passed when focus was requested is the one
            // abandoned.
            assertSame("no ad: the transient focus is abandoned", focus, audio.getLastAbandonedAudioFocusRequest());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * launchedAt is a private static field, so it is written by reflection with a null target.
     */
    private static void setLaunchedAt(long time) throws Exception {
        Field field = ActivityProvider.class.getDeclaredField("launchedAt");
        field.setAccessible(true);
        field.setLong(null, time);
    }
}
