/*
 * Hosts the app's bottom-tab screen, passing launch intents, dynamic links, tab taps and player
 * results to a presenter, which chooses the tab fragments and calls back into view methods that
 * switch tabs and push fragments. On creation it stores a first-launch time once, wires the play
 * button to the player screen, asks for permissions and starts ad setup. Ad setup later calls
 * adsRemoteDataLoaded, which may load an interstitial. A successful load is reported to the
 * presenter, and showYandexAd shows the ad when called. Connectivity callbacks are registered only
 * while the activity is resumed.
 */
package com.evroren.recradio.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.fragment.cloudpayment.CloudPaymentFragment;
import com.evroren.recradio.activity.main.fragment.favorites.FavoritesFragment;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment;
import com.evroren.recradio.activity.main.fragment.podcasts.PodcastsFragment;
import com.evroren.recradio.activity.main.fragment.records.RecordsFragment;
import com.evroren.recradio.activity.main.fragment.web.WebFragment;
import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.ad.Preferences;
import com.evroren.recradio.common.BaseFragNavActivity;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.snackbar.EnuqieIdSnackBar;
import com.evroren.recradio.data.model.station.Track;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.internet.FacebookChecker;
import com.evroren.recradio.internet.InternetCallback;
import com.evroren.recradio.internet.InternetFactory;
import com.evroren.recradio.internet.InternetManager;
import com.evroren.recradio.util.AdInterface;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio.util.PermissionsHelper;
import com.evroren.recradio.util.PrefsHelper;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio.util.SnackbarHelper;
import com.evroren.recradio.util.services.MobileServiceWrapper;
import com.evroren.recradio.util.subscription.SubscriptionHelper;
import com.evroren.recradio.util.yandex.YandexAds;
import com.evroren.recradio2.R;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import enties.DynamicCheckLinkData;
import enties.DynamicLinkData;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import store.UpdateService;

import timber.log.Timber;

public class MainActivity extends BaseFragNavActivity<MainActivityContract.Presenter>
        implements MainActivityContract.View, AdInterface {
    public static final String EXTRA_LINK = "link";
    /**
     * Keys of the int extras read from the player screen's result. A missing key reads as -1,
     * which means no move.
     */
    public static final String SNACKBAR_CALLBACK = "SNACKBAR_CALLBACK_ID_NAVIGATION";
    public static final String SNACKBAR_ID_MOVE = "SNACKBAR_ID_MOVE";
    private final MobileServiceWrapper mobileServiceWrapper = new MobileServiceWrapper();
    @Nullable
    PlayButtonHolder playButtonHolder;
    @Nullable
    private InterstitialAdLoader mInterstitialAdLoader;
    @Nullable
    private Track latestTrack;
    @Nullable
    private InterstitialAd mInterstitialAd = null;
    private final FacebookChecker fbChecker = new FacebookChecker();

    /**
     * Created in onCreate. Its callback is registered in onResume and unregistered in onPause.
     */
    private InternetManager internetManager;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.player_holder)
    View playerLayer;

    /**
     * Assigned in onResume and read by the interstitial's dismissal callback, so it is null until
     * the first resume.
     */
    @Nullable
    private Activity activity;

    /**
     * Registered as a field initializer because the result API needs registration before the
     * activity starts. Results go to onPlayerActivityResult.
     */
    final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onPlayerActivityResult(result));

    @NonNull
    public static Intent getOpenIntent(@NonNull Activity activity) {
        return new Intent(activity, MainActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        internetManager = new InternetManager(this, new InternetFactory(), new InternetCallback());
        setupBottomNavigation();
        // A stored value of 0 means unset, so only the first launch writes it. The ad timing in
        // loadYandexAd and showYandexAd counts from this value in milliseconds.
        if (Preferences.Companion.getFirstLaunchTime(getBaseContext()) == 0L) {
            long currentTime = Calendar.getInstance().getTime().getTime();
            Preferences.Companion.setFirstFirstLaunchTime(getBaseContext(), currentTime);
        }
        // A tap on the play button opens the player for a result. The button's initial visibility
        // is copied into shared prefs.
        playButtonHolder = new PlayButtonHolder(playerLayer, this::openPlayerActivity);
        SharedPrefsHelper.setPlayButtonHolder(playButtonHolder.playButtonStationCardView.getVisibility() == View.VISIBLE);

        new UpdateService(new WeakReference<>(this)).build();
        // Launch intent actions reach the presenter before dynamic links are checked. Permission
        // prompts and ad setup follow.
        checkAction();
        checkDynamicLinks();
        isFirstStart();
        initializeAds();
    }

    private void checkAction() {
        Intent intent = getIntent();
        if (intent != null) {
            presenter.onNewIntent(intent);
        }
    }

    private void checkDynamicLinks() {
        mobileServiceWrapper.checkDynamicLinks(new DynamicCheckLinkData(this, getIntent()), (uri) -> {
            // Only a resolved non-null uri reaches the presenter.
            if (uri != null) {
                presenter.onNewLink(uri);
            }
            return null;
        });
    }

    private void setupBottomNavigation() {
        // A failure while attaching the listener is logged and does not stop onCreate.
        try {
            bottomNavigation.setOnItemSelectedListener(this::onBottomNavItemSelected);
        } catch (Exception e) {
            Timber.e("setupBottomNavigation: " + e);
        }
    }

    // The chat tab opens a separate screen instead of switching tabs
    boolean onBottomNavItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.tabbar_chat) {
            IntentHelper.openChatActivity(this);
            // Returning false keeps the current tab shown as selected.
            return false;
        }
        // Any other tab goes to the presenter by its menu id, and returning true marks the tab
        // selected.
        presenter.onNavigationBottomItemSelect(item.getItemId());
        return true;
    }

    public void isFirstStart() {
        Timber.d("isFirstStart: %s", PrefsHelper.isFirstStart(this));
        // On the first start the flag is cleared and record-audio permission is requested if
        // missing. On later starts, notification permission is requested instead if missing, so
        // one launch never asks for both.
        if (PrefsHelper.isFirstStart(this)) {
            PrefsHelper.saveFirstStart(this, false);
            if (!PermissionsHelper.isRecordAudioGranted(this)) {
                PermissionsHelper.requestRecordAudio(this);
            }
        } else {
            if (!PermissionsHelper.isPostNotificationGranted(this)) {
                PermissionsHelper.requestPostNotifications(this);
            }
        }
    }

    private void initializeAds() {
        Timber.d("initializeAds");
        AdController.getInstance().initialize(this);
    }

    @Override
    public void adsRemoteDataLoaded(long delayTime) {
        // delayTime is passed on unchanged and is read as seconds by loadYandexAd.
        loadYandexAd(delayTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The play state is cleared only when a holder exists, so a repeated call does nothing.
        // The stored track and the visibility flag are reset together with it.
        if (playButtonHolder != null) {
            playButtonHolder.onDestroy();
            playButtonHolder = null;
            SharedPrefsHelper.setPlayButtonHolder(false);
            latestTrack = null;
            SharedPrefsHelper.saveTrack((BasePlaylistUnit) null);
        }
        if (mInterstitialAdLoader != null) {
            mInterstitialAdLoader = null;
        }
        // Dropping the loader here also stops showYandexAd, which requires it.
        destroyInterstitialAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        internetManager.registerCallback();
        activity = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        internetManager.unregisterCallback();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs first so that checkAction, which reads getIntent, sees the new intent and
        // not the launch one.
        setIntent(intent);
        checkAction();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denial leads to action, a snackbar. A grant needs none.
        PermissionsHelper.resultRecordAudio(requestCode, permissions, grantResults, new PermissionsHelper.Listener() {
            @Override
            public void granted() {

            }

            @Override
            public void denied() {
                PermissionsHelper.showRecordAudioSnackBar(MainActivity.this);
            }
        });
    }

    public View getPlayerView() {
        // View.findViewById checks the view's own id first, so this returns playerLayer itself,
        // which is bound to the same id.
        return playerLayer.findViewById(R.id.player_holder);
    }

    @Override
    public void onFragmentTransaction() {
    }

    @Override
    public void overrideShowTransition() {

    }

    @Override
    public void overrideHideTransition() {

    }

    @Override
    public MainActivityContract.Presenter createPresenter() {
        return new MainActivityPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public int getNumberOfTabs() {
        return presenter.getNumberOfTabs();
    }

    @Override
    @NonNull
    public Fragment getRootFragment(int tabId) {
        return presenter.getRootFragment(tabId);
    }

    @Override
    public void openPlayerActivity() {
        Intent intent = IntentHelper.openPlayerActivity(this);
            activityResultLauncher.launch(intent);
    }

    void onPlayerActivityResult(ActivityResult result) {
        // Only RESULT_OK results are read. A missing extra defaults to -1, which moveSnackBar
        // ignores.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            moveSnackBar(
                    data.getIntExtra(SNACKBAR_CALLBACK, -1),
                    data.getIntExtra(SNACKBAR_ID_MOVE, -1)
            );
        }
    }

    /**
     * Works only when both ids are set. The tab is selected first, then a fragment is pushed on
     * it. RECORDS pushes the records list, PODCASTS_TRACK pushes the podcasts list built with that
     * id, and any other move id pushes favorites built with it.
     */
    public void moveSnackBar(int callbackId, int moveId) {
        if (callbackId != -1 && moveId != -1) {
            selectBottomNavigation(callbackId);

            if (moveId == EnuqieIdSnackBar.RECORDS.getId() || moveId == (EnuqieIdSnackBar.PODCASTS_TRACK.getId())) {
                if (moveId == EnuqieIdSnackBar.PODCASTS_TRACK.getId()) {
                    pushFragment(PodcastsFragment.newInstance(moveId));
                } else {
                    pushFragment(RecordsFragment.newInstance());
                }
            } else {
                pushFragment(FavoritesFragment.newInstance(moveId));
            }
        }
    }

    @Override
    public void selectBottomNavigation(int itemId) {
        // The flag is set before selecting because setSelectedItemId fires
        // onBottomNavItemSelected, which calls the presenter.
        presenter.setForceReplace(true);
        bottomNavigation.setSelectedItemId(itemId);
    }

    @Override
    public void openStation(@Nullable Station station) {
        // The radio tab is selected even for a null station. The player opens with startActivity,
        // so its result does not reach moveSnackBar.
        selectBottomNavigation(R.id.tabbar_radio);
        if (station != null) {
            startActivity(IntentHelper.openPlayerActivity(this));
        }
    }

    @Override
    public void openPodcast(@Nullable Podcast podcast) {
        // The podcast's page is pushed onto the music tab after that tab is selected.
        selectBottomNavigation(R.id.tabbar_music);
        if (podcast != null) {
            pushFragment(PodcastFragment.newInstance(podcast));
        }
    }

    @Override
    public void openMyRecord() {
        selectBottomNavigation(R.id.tabbar_my_record);
    }

    @Override
    public void openNews(@NonNull String url) {
        // News and events share one tab and differ only in the title string given to the web
        // fragment.
        selectBottomNavigation(R.id.tabbar_events);
        pushFragment(WebFragment.newInstance(url, getString(R.string.newsletter)));
    }

    @Override
    public void openEvent(@NonNull String url) {
        selectBottomNavigation(R.id.tabbar_events);
        pushFragment(WebFragment.newInstance(url, getString(R.string.event)));
    }

    @Override
    public void openLink(@NonNull String url) {
        // Opens a separate web view screen and leaves the selected tab unchanged.
        IntentHelper.openWebViewActivity(this, url, null, null);
    }

    @Override
    public void loadYandexAd(long delayTime) {
        Calendar calendar = Calendar.getInstance();
        boolean isPremium = SubscriptionHelper.isPremium();

        // Loads only for non-premium users, only when YandexAds allows it, and only once the delay
        // has passed since first launch.
        if(!isPremium && YandexAds.isTimeToLoad()) {
            Date date = calendar.getTime();
            long firstLaunchTime = Preferences.Companion.getFirstLaunchTime(App.getContext());
            // delayTime is in seconds. For example, 3600 becomes 3,600,000 ms, so with a first
            // launch at T the load runs only when now is later than T + 3,600,000.
            long delayTimeMillis = TimeUnit.SECONDS.toMillis(delayTime);
            long compareTime = delayTimeMillis + firstLaunchTime;

            if ((date.getTime() > (compareTime))) {
                // Each qualifying call makes a new loader that replaces the previous one.
                mInterstitialAdLoader = new InterstitialAdLoader(this);

                mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The loaded ad is kept until it is dismissed or the activity is
                        // destroyed, and shown at once. A failed load leaves the field unchanged.
                        mInterstitialAd = interstitialAd;
                        // After storing the ad, the presenter is told that it has loaded.
                        presenter.onYandexAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(AdRequestError adRequestError) {

                    }
                });

                AdRequestConfiguration adRequestConfiguration =
                        new AdRequestConfiguration.Builder(YandexAds.INSTANCE.getBLOCK_ID()).build();
                // The load always requests the single block id held by YandexAds.
                mInterstitialAdLoader.loadAd(adRequestConfiguration);
            }
        }
    }

    private void destroyInterstitialAd() {
        // Only the reference is dropped. Nothing is called on the ad.
        if (mInterstitialAd != null)
            mInterstitialAd = null;
    }

    @Override
    public void showYandexAd() {
        // There is nothing to show until onAdLoaded has stored an ad.
        if (mInterstitialAd == null) {
            return;
        }

        boolean isPremium = SubscriptionHelper.isPremium();

        // Also requires the loader, so nothing is shown once onDestroy has cleared it.
        if (!isPremium && mInterstitialAdLoader != null) {
            Date date = new Date();
            long firstLaunchTime = Preferences.Companion.getFirstLaunchTime(App.getContext());
            long dateAdSkipped = AdController.dateAdSkipped;
            // The wait is dateAdSkipped when nonzero, otherwise 14*24*60*60 = 1,209,600. It is
            // added to the first-launch time, and the ad is shown only when now is after that sum.
            long timeForLoading = dateAdSkipped != 0 ? dateAdSkipped : 14 * 24 * 60 * 60;
            long compareTime = firstLaunchTime + timeForLoading;

            if (date.after(new Date(compareTime))) {
                // The listener is attached before show so the dismissal is caught.
                mInterstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                    @Override
                    public void onAdShown() {

                    }

                    @Override
                    public void onAdFailedToShow(@NonNull AdError adError) {

                    }

                    @Override
                    public void onAdDismissed() {
                        // After dismissal, a snackbar offers to disable ads. Its action pushes the
                        // payment fragment through the resumed activity, and the ad reference is
                        // dropped so the same ad is not shown again.
                        SnackbarHelper.snackbar(activity, "", activity.getString(R.string.disable_ads),
                                v -> openCloudPayment(v));

                        if (mInterstitialAd != null) {
                            mInterstitialAd = null;
                        }
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdImpression(@Nullable ImpressionData impressionData) {

                    }

                    private void openCloudPayment(View v) {
                        ((BaseFragNavActivity) activity).pushFragment(CloudPaymentFragment.Companion.newInstance());
                    }
                });
                mInterstitialAd.show(this);
                // The show is reported to YandexAds right after it is requested.
                YandexAds.shown();
            }
        }
    }

@Override
public void onNewDynamicLink(@NonNull Uri link) {
    // When the wrapper resolves no destination, the raw link goes to the presenter instead.
    mobileServiceWrapper.onNewDynamicLink(
            new DynamicLinkData(this, link),
            destination -> {
                if (destination == null) {
                    presenter.onNewLink(link);
                } else {
                    presenter.onNewLink(destination);
                }
                return null;
            });
}

}
