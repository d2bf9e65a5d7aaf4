package com.evroren.recradio.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.play.PlayHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * What the playback tests share: Rx on the test thread, stations to play, and the media service
 * started the way the playlist manager asks for it.
 */
public final class ServiceTestSupport {

    private ServiceTestSupport() {
    }

    public static void setUp() {
        BackendServer.startForApp();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    public static void tearDown() {
        if (PlayHelper.getInstance().isPlaying()) {
            PlayHelper.getInstance().stop();
        }
        idle();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A station with an HLS stream on a local port where nothing answers. */
    public static Station station(long id, String prefix, String title) {
        Station station = new Station();
        station.setId(id);
        station.setPrefix(prefix);
        station.setTitle(title);
        station.setTooltip(title);
        station.setStreamHls("http://127.0.0.1:9/" + prefix + "/playlist.m3u8");
        return station;
    }

    /**
     * Starts MediaService with the intent the playlist manager sent (Robolectric records started
     * services but does not run them).
     */
    public static ServiceController<MediaService> startRequestedService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent == null) {
            throw new AssertionError("no service was started");
        }
        ServiceController<MediaService> controller =
                Robolectric.buildService(MediaService.class, intent).create().startCommand(0, 1);
        idle();
        return controller;
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }
}
