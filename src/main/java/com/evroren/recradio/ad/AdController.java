package com.evroren.recradio.ad;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.App;
import com.evroren.recradio.ad.pelrorio.PelrorioPlayer;
import com.evroren.recradio.ad.player.AdPlayer;
import com.evroren.recradio.ad.player.AdPlayerEvent;
import com.evroren.recradio.ad.player.AdPlayerListener;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.model.advertisement.AdvertisementResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.AdvertisementApi;
import com.evroren.recradio.play.PlayerTimer;
import com.evroren.recradio.util.ActivityProvider;
import com.evroren.recradio.util.AdInterface;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The one place the app talks to ads through. It loads the ad settings from the backend into
 * {@link Preferences}, owns the ad player (PelrorioPlayer), tracks whether an ad is playing or
 * paused, and passes the player's events on to its listeners (PlayHelper, PlayerTimer).
 */
public class AdController implements AdPlayerListener {

    /**
     * Added to the first launch time to find when the interstitial may first be shown; 0 until
     * the backend sends a value.
     */
    public static long dateAdSkipped = 0L;

    /**
     * No preroll plays this long after the first activity of the process came up.
     */
    static final long LAUNCH_QUIET_PERIOD = TimeUnit.MINUTES.toMillis(5);

    public interface Listener {
        void adState(@NonNull AdState adState, @NonNull AdType adType);

        void none(@NonNull AdType adType);

        void ready(@NonNull AdType adType);

        void started(@NonNull AdType adType);

        void completed(@NonNull AdType adType);

        void skipped(@NonNull AdType adType);

        void forceSkipped(@NonNull AdType adType);

        void failed(@NonNull AdType adType);
    }

    private static class INSTANCE_HOLDER {
        static final AdController INSTANCE = new AdController();
    }

    public static AdController getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    /**
     * Held strongly: PlayHelper registers an anonymous listener that nothing else keeps.
     */
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();

    @Nullable
    private AdPlayer player;
    @Nullable
    private WeakReference<Activity> activity;
    @Nullable
    private Disposable settingsDisposable;
    @NonNull
    private AdType currentAdType = AdType.STATION;

    private boolean playing;
    private boolean paused;

    private AdController() {
        listeners.add(PlayerTimer.INSTANCE);
    }

    /**
     * Asks the backend for the ad settings. Either way the player is set up afterwards: with the
     * new settings, or with the ones stored before.
     */
    public void initialize(@NonNull AdInterface adInterface) {
        if (settingsDisposable != null) settingsDisposable.dispose();
        settingsDisposable = ApiClient.getService(AdvertisementApi.class).getAdvertisement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> applyAdvertisementResponse(this, adInterface, response),
                        throwable -> initAfterError(this, throwable));
    }

    public static void applyAdvertisementResponse(@NonNull AdController controller,
                                                  @NonNull AdInterface adInterface,
                                                  @NonNull AdvertisementResponse response) {
        AdvertisementResponse.Settings settings = response.getResult();
        if (settings != null) {
            Context context = App.getContext();
            Preferences.Companion.setShowPreroll(context, settings.getShowPreroll());
            Preferences.Companion.setShowMidroll(context, settings.getShowMidroll());
            Preferences.Companion.setShowDtfm(context, settings.getShowDtfm());
            Preferences.Companion.setPrerollInterval(context, TimeUnit.SECONDS.toMillis(settings.getPrerollInterval()));
            Preferences.Companion.setFirstMidrollInterval(context, TimeUnit.SECONDS.toMillis(settings.getFirstMidrollInterval()));
            Preferences.Companion.setOtherMidrollInterval(context, TimeUnit.SECONDS.toMillis(settings.getOtherMidrollInterval()));
            Preferences.Companion.setFirstLaunchAdInterval(context, TimeUnit.SECONDS.toMillis(settings.getFirstLaunchAdInterval()));
            dateAdSkipped = settings.getDateAdSkipped();
            adInterface.adsRemoteDataLoaded(settings.getAdPeriod());
        }
        controller.init();
    }

    public static void initAfterError(@NonNull AdController controller, @NonNull Throwable throwable) {
        Timber.w(throwable, "ad settings not loaded, stored ones are used");
        controller.init();
    }

    private void init() {
        ensurePlayer();
    }

    @NonNull
    private AdPlayer ensurePlayer() {
        if (player == null) {
            PelrorioPlayer pelrorioPlayer = new PelrorioPlayer(App.getContext());
            pelrorioPlayer.setListener(this);
            player = pelrorioPlayer;
            Activity current = activity != null ? activity.get() : null;
            if (current != null) player.onConnectActivity(current);
        }
        return player;
    }

    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    public void connectActivity(@NonNull Activity activity) {
        this.activity = new WeakReference<>(activity);
        if (player != null) player.onConnectActivity(activity);
    }

    public void disconnectActivity() {
        activity = null;
        if (player != null) player.onDisconnectActivity();
    }

    /**
     * A preroll is due when the ad timer says so and the app has been up for a while: none in
     * the first minutes after launch. Premium is checked by the caller.
     */
    public boolean isNeedToPlayPreroll() {
        long launchedAt = ActivityProvider.INSTANCE.getLaunchedAt();
        boolean inQuietPeriod = launchedAt != 0L
                && System.currentTimeMillis() - launchedAt < LAUNCH_QUIET_PERIOD;
        return !inQuietPeriod && AdTimer.getInstance().isNeedToShowPreroll();
    }

    public boolean isReady(@NonNull AdType adType) {
        return player != null && player.isReady(adType);
    }

    /**
     * Plays the ad that is ready. Counts as playing from here, so the content stays parked.
     */
    public void start(@NonNull AdType adType) {
        currentAdType = adType;
        playing = true;
        paused = false;
        ensurePlayer().onStart(adType);
    }

    /**
     * Asks for an ad and plays it as soon as it is loaded.
     */
    public void waitAndStart() {
        ensurePlayer().startAndWait();
    }

    public void pause() {
        if (player == null || !playing) return;
        paused = true;
        player.onPause(currentAdType);
    }

    public void resume() {
        if (player == null || !playing) return;
        paused = false;
        player.onResume(currentAdType);
    }

    public void forceSkipAd() {
        if (player != null) player.forceSkipAd();
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return playing && paused;
    }

    @Override
    public void onPlayerEvent(@NonNull AdPlayerEvent event, @NonNull AdType adType) {
        Timber.d("ad event %s for %s", event, adType);
        switch (event) {
            case READY:
                for (Listener listener : listeners) listener.ready(adType);
                break;
            case STARTED:
                currentAdType = adType;
                playing = true;
                paused = false;
                for (Listener listener : listeners) listener.started(adType);
                break;
            case COMPLETED:
                finish();
                for (Listener listener : listeners) listener.completed(adType);
                break;
            case SKIPPED:
                finish();
                for (Listener listener : listeners) listener.skipped(adType);
                break;
            case FORCE_SKIPPED:
                finish();
                for (Listener listener : listeners) listener.forceSkipped(adType);
                break;
            case NONE:
                finish();
                for (Listener listener : listeners) listener.none(adType);
                break;
            case FAILED:
                finish();
                for (Listener listener : listeners) listener.failed(adType);
                break;
        }
    }

    @Override
    public void onAdStateChanged(@NonNull AdState adState, @NonNull AdType adType) {
        for (Listener listener : listeners) listener.adState(adState, adType);
    }

    private void finish() {
        playing = false;
        paused = false;
    }
}
