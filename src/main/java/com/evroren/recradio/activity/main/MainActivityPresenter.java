/*
 * Presenter for the main screen that tracks the selected bottom-navigation tab, supplies the tab
 * root fragments, and routes incoming intents and deep links to view calls. View work goes through
 * executeBounded, either as a lambda or as a numbered ViewActionCall or StationIndexAction. Tab
 * selection takes two steps: onNavigationBottomItemSelect queues a StationIndexAction of kind 0,
 * which then calls selectBottomNavItem with the view. Station and podcast deep links read the
 * record from the Room database on an io thread and post the result through a Handler before
 * touching the view.
 */
package com.evroren.recradio.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.App;
import com.evroren.recradio.common.BaseActivity;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.util.subscription.SubscriptionHelper;

import app.presenter.action.ViewActionCall;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MainActivityPresenter extends MainActivityContract.Presenter {

    private static final int NUMBER_OF_TABS = 5;

    /**
     * A pending flag that the next real tab switch passes to selectTab and then clears. A forced
     * replace therefore affects one selection only.
     */
    private boolean forceReplace = false;
    /**
     * Menu id of the current tab. It is 0 after construction and after onDestroy, so any nonzero
     * id counts as a change.
     */
    private int selectedNavItem = 0;

    public MainActivityPresenter(@NonNull BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onYandexAdLoaded() {
        executeBounded(new ViewActionCall(18));
    }

    /**
     * A repeat of the current id is ignored. Otherwise the id is converted to a FragNav index and
     * the tab is switched with the pending flag; then the flag is cleared and the id recorded.
     * Example: with forceReplace true, selecting id A twice switches only once, and that switch
     * uses replace.
     */
    void selectBottomNavItem(int menuItemId, MainActivityContract.View view) {
        if (menuItemId != selectedNavItem) {
            view.selectTab(BottomNavigationConverter.convertMenuIdToFragNavId(menuItemId), forceReplace);
            forceReplace = false;
            selectedNavItem = menuItemId;
        }
    }

    @Override
    public int getNumberOfTabs() {
        return NUMBER_OF_TABS;
    }

    @NonNull
    @Override
    public Fragment getRootFragment(int index) {
        return BottomNavigationConverter
                .convertFragNavIdToFragment(index);
    }

    @Override
    public void onNavigationBottomItemSelect(int menuItemId) {
        // Kind 0 makes StationIndexAction call selectBottomNavItem with the view it receives.
        executeBounded(new StationIndexAction(this, menuItemId, 0));
    }

    @Override
    public void onCreate(@NonNull Activity activity) {
        super.onCreate(activity);
        SubscriptionHelper.updateSkuDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reset stops a recreated screen from skipping a selection whose id matches the last
        // one stored.
        selectedNavItem = 0;
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        // Only intents carrying a "link" extra are handled. Errors from parsing or handling are
        // logged, not thrown.
        if (intent.hasExtra("link")) {
            try {
                Uri uri = Uri.parse(intent.getStringExtra("link"));
                onNewLink(uri);

            } catch (Throwable t) {
                Timber.e(t);
            }
        }
    }

    @Override
    public void onNewLink(@NonNull Uri uri) {
        try {
            // deepLinkData has the form "<kind>:<id>"
            String deepLinkData = uri.getQueryParameter("deepLinkData");
            // With no deepLinkData parameter, the whole URI is passed to the view as a plain link.
            if (deepLinkData != null) {
                String[] deepLinkDataSplit = deepLinkData.split(":");
                // Anything other than exactly one colon is ignored: "station:42" opens station 42,
                // while "station:4:2" does nothing. The part after the colon must parse as a long
                // even for myrecord, news and event, which never use it. A parse failure falls
                // into the catch below, and an unknown kind is silently skipped.
                if (deepLinkDataSplit.length == 2) {

                    String kind = deepLinkDataSplit[0];
                    long id = Long.valueOf(deepLinkDataSplit[1]);

                    switch (kind) {
                        case "station":
                            openStation(id);
                            break;
                        case "podcast":
                            openPodcast(id);
                            break;
                        case "myrecord":
                            openMyRecord();
                            break;
                        case "news":
                            // News and event receive the full URI string rather than the parsed
                            // id.
                            openNews(uri.toString());
                            break;
                        case "event":
                            openEvent(uri.toString());
                            break;
                    }
                }
            } else {
                executeBounded(view -> view.openLink(uri.toString()));
            }

        } catch (Throwable ex) {
            Timber.e(ex);
        }
    }

    private void openEvent(@NonNull String uri) {
        executeBounded(view -> view.openEvent(uri));
    }

    private void openMyRecord() {
        executeBounded(new ViewActionCall(17));
    }

    private void openNews(@NonNull String uri) {
        executeBounded(view -> view.openNews(uri));
    }

    @SuppressLint("CheckResult")
    private void openPodcast(long id) {
        // The Handler is created on the calling thread, so the posted view call runs on that
        // thread's looper.
        Handler mainHandler = new Handler();
        // Only the database lookup runs on the io scheduler. The empty completion callback does
        // nothing, and the error callback only logs.
        Completable.fromAction(() -> {
            RadioRoomDatabase radioRoomDatabase = RadioRoomDatabase.getDatabase(App.getContext());
            Podcast podcast = radioRoomDatabase.podcastDao().getPodcastSync(id);
            // The lookup result is posted as returned, with no null check, unlike openStation.
            mainHandler.post(() -> executePodcastView(podcast));

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }

    private void executePodcastView(Podcast podcast) {
        executeBounded(view -> view.openPodcast(podcast));
    }

    @SuppressLint("CheckResult")
    private void openStation(long id) {
        Handler mainHandler = new Handler();
        Completable.fromAction(() -> {
            RadioRoomDatabase radioRoomDatabase = RadioRoomDatabase.getDatabase(App.getContext());
            Station station = radioRoomDatabase.stationDao().getStationSync(id);
            // A missing station still reaches the view as openStation(null), but playback is not
            // started.
            if (station != null) {
                mainHandler.post(() -> executeStationView(station));
            } else {
                mainHandler.post(() -> executeBounded(view -> view.openStation(null)));
            }

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }

    private void executeStationView(Station station) {
        // Playback starts with a one-element list holding just the linked station, and only then
        // is the station opened in the view.
        executeBounded(view -> {
            List<Station> stations = new ArrayList<>();
            stations.add(station);
            PlayHelper.getInstance().play(station, stations);
            view.openStation(station);
        });
    }

    @Override
    public void onPlayButtonClicked() {
        executeBounded(new ViewActionCall(20));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setForceReplace(boolean forceReplace) {
        // The flag is consumed by the next selectBottomNavItem call that actually switches tabs.
        this.forceReplace = forceReplace;
    }
}
