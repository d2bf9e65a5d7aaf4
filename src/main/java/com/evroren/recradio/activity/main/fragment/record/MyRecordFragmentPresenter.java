/*
 * Presenter for a personal screen that shows one vertical list of horizontal rows: recently
 * listened tracks, favorite stations, favorite tracks, favorite podcast tracks, podcast
 * subscriptions and local records. It also handles email, VK and Facebook login, subscription
 * cancelling, storage permission and record deletion. The constructor observes LiveData sources.
 * Each update replaces a null list with an empty one, turns the list into row items and pushes
 * them into one of six long-lived HorizontalListItem fields. Session changes rebuild the outer
 * list through updateItems, which reuses those same six row objects, so later row updates change
 * rows already on screen. Most calls to the view go through executeBounded with a lambda taking
 * the view.
 */
package com.evroren.recradio.activity.main.fragment.record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.auth.LoginException;
import com.evroren.recradio.common.ProfileHelper;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.subscription.CancelSubscriptionResponse;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.data.source.implementation.other.records.RecordsViewModel;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitPaymentDataSource;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitTracksDataSource;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recently.RecentlyListenedTrackViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationViewModel;
import com.evroren.recradio.extensions.TrackCheckShowExtensionsKt;
import com.evroren.recradio.favorites.FavoritesHelper;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.data.HorizontalListData;
import com.evroren.recradio.recycler.data.WhiteSpaceData;
import com.evroren.recradio.recycler.item.HorizontalListItem;
import com.evroren.recradio.recycler.item.OrangeButtonItem;
import com.evroren.recradio.recycler.item.TitleItem;
import com.evroren.recradio.recycler.item.WhiteSpaceItem;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.station.StationHorizontalListItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackHorizontalListItem;
import com.evroren.recradio.recycler.item.podcast.PodcastHorizontalListItem;
import com.evroren.recradio.util.AuthHelper;
import com.evroren.recradio.util.PermissionsHelper;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio.util.manager.record.RecordsUtils;
import com.evroren.recradio.validator.ValidatorStringUtils;
import com.evroren.recradio2.R;
import com.mobsandgeeks.saripaar.ValidationError;
import com.miderio.recycler.item.BaseItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import store.auth.AuthFascade;

import timber.log.Timber;

public class MyRecordFragmentPresenter extends MyRecordFragmentContract.Presenter {
    /**
     * Each of the six rows is built once, at construction, with an empty item list and a fixed
     * pixel height read from resources, so App.getContext() must already be usable when the
     * presenter is created. The row object itself is inserted into the outer list by updateItems,
     * and the *Changed methods replace its contents with itemsChanged, so the same instance must
     * be kept for the presenter's whole life.
     */
    @NonNull
    private final HorizontalListItem recentlyListenedTracks = new HorizontalListItem(
            new HorizontalListData(
                    App.getContext().getResources().getDimensionPixelSize(
                            R.dimen.horizontal_scroll_item_track
                    ),
                    new ArrayList<>()
            )
            );
    /**
     * Station cards use their own full-height dimension; the track rows and the records row use
     * horizontal_scroll_item_track.
     */
    @NonNull
    private final HorizontalListItem favoriteChannels = new HorizontalListItem(
            new HorizontalListData(
                    App.getContext().getResources().getDimensionPixelSize(
                            R.dimen.horizontal_scroll_item_station_height_full
                    ),
                    new ArrayList<>()
            )
            );
    @NonNull
    private final HorizontalListItem favoriteTracks = new HorizontalListItem(
            new HorizontalListData(
                    App.getContext().getResources().getDimensionPixelSize(
                            R.dimen.horizontal_scroll_item_track
                    ),
                    new ArrayList<>()
            )
            );
    @NonNull
    private final HorizontalListItem favoritePodcastTracks = new HorizontalListItem(
            new HorizontalListData(
                    App.getContext().getResources().getDimensionPixelSize(
                            R.dimen.horizontal_scroll_item_track
                    ),
                    new ArrayList<>()
            )
            );
    /**
     * Podcast covers use the podcast dimension, unlike the track-sized rows around it.
     */
    @NonNull
    private final HorizontalListItem podcastSubscriptions = new HorizontalListItem(
            new HorizontalListData(
                    App.getContext().getResources().getDimensionPixelSize(
                            R.dimen.horizontal_scroll_item_podcast
                    ),
                    new ArrayList<>()
            )
            );
    @NonNull
    private final HorizontalListItem records = new HorizontalListItem(
            new HorizontalListData(
                    App.getContext().getResources().getDimensionPixelSize(
                            R.dimen.horizontal_scroll_item_track
                    ),
                    new ArrayList<>()
            )
    );

    /**
     * Kept as a field, unlike the other view models, because loadRecords and
     * onWriteExternalStorageGranted push freshly read records into it with setRecords; its
     * LiveData then calls onRecordsUpdate, which rebuilds the records row.
     */
    @NonNull
    private final RecordsViewModel recordsViewModel;

    /**
     * Subscription of the VK or Facebook login now running. While it is non-null and not disposed,
     * isTryingToLogin reports true and further social login taps are ignored. It is not put into
     * compositeDisposable; onDestroyView disposes it directly.
     */
    @Nullable
    Disposable authDisposable;
    /**
     * Last value delivered by SessionService; null means nobody is signed in. It picks the layout
     * in updateItems and the user passed to the view in updateUser, getUserPremiumInfo and
     * openPremiumPaymentView.
     */
    @Nullable
    Session session;
    /**
     * One instance serves both social login flows and onActivityResult, so the login manager that
     * started a flow is the one that receives the activity result.
     */
    private final AuthFascade authFascade = new AuthFascade();
    /**
     * The latest tracksToHide request. It is disposed before a new one starts, so an answer for an
     * older list cannot overwrite the row built from a newer one.
     */
    @Nullable
    private Disposable recentlyListenedDisposable;

    /**
     * Every observer uses the fragment as lifecycle owner. LiveData therefore delivers only while
     * the fragment is started or resumed, resends the current value when it becomes active again,
     * and drops the observer when the fragment is destroyed. The view models come from
     * ViewModelProviders.of(fragment), so they are scoped to this fragment.
     */
    public MyRecordFragmentPresenter(@NonNull final Fragment fragment) {
        ((StationViewModel) ViewModelProviders.of(fragment).get(StationViewModel.class))
                .getFavoriteReverse().observe(fragment, this::onFavoriteStationsUpdate);

        ((PodcastViewModel) ViewModelProviders.of(fragment).get(PodcastViewModel.class))
                .getFavorite().observe(fragment, this::onPodcastSubscriptionsUpdate);
        recordsViewModel = ViewModelProviders.of(fragment).get(RecordsViewModel.class);
        recordsViewModel.get().observe(fragment, this::onRecordsUpdate);

        ((FavoriteTrackViewModel) ViewModelProviders.of(fragment).get(FavoriteTrackViewModel.class))
                .get().observe(fragment, this::onFavoriteTracksUpdate);
        ((FavoritePodcastTrackViewModel) ViewModelProviders.of(fragment).get(
                FavoritePodcastTrackViewModel.class)).get().observe(fragment, this::onFavoritePodcastTracksUpdate);
        // The session LiveData lives on a shared singleton, not a fragment view model, so signing
        // in or out anywhere in the app reaches onSessionUpdate here.
        SessionService.INSTANCE.getSessionLiveData()
                .observe(fragment, this::onSessionUpdate);
        ((RecentlyListenedTrackViewModel) ViewModelProviders.of(fragment)
                .get(RecentlyListenedTrackViewModel.class)).get()
                .observe(fragment, this::onRecentlyListenedUpdate);
    }

    @Override
    public void onCreateView() {
        // The base class runs first; then the current user and the full item list are pushed so a
        // recreated view shows the state held by the presenter fields.
        super.onCreateView();
        updateUser();
        updateItems();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the social login subscription is cancelled here; the other subscriptions are kept
        // in compositeDisposable.
        if (authDisposable != null && !authDisposable.isDisposed()) {
            authDisposable.dispose();
            // Cleared so isTryingToLogin returns false and the next social tap can start a new
            // flow.
            authDisposable = null;
        }
    }

    @Override
    public void bindViewAfterTransaction(boolean firstAttach) {
        super.bindViewAfterTransaction(firstAttach);
        // The storage check runs only on the first attach, while the profile refresh and favorites
        // sync run on every bind.
        if (firstAttach) {
            checkWriteExternalStoragePermission();
        }
        updateProfileRemote();
        FavoritesHelper.getInstance().sync();
    }

    @Override
    public void onLoginClicked() {
        // Only starts form validation in the view; login itself runs later, in login.
        executeBounded(MyRecordFragmentContract.View::validateLogin);
    }

    @Override
    public void onRestorePasswordClick() {
        executeBounded(MyRecordFragmentContract.View::openRestorePasswordFragment);
    }

    @Override
    public void onAvatarImageClick() {
        executeBounded(MyRecordFragmentContract.View::openProfileFragment);
    }

    @Override
    public void onProfileClick() {
        executeBounded(MyRecordFragmentContract.View::openProfileFragment);
    }

    @Override
    public void onGoToPremiumClick() {
        executeBounded(this::openPremiumPaymentView);
    }

    /**
     * Toggles the favorite state through the unit itself. A confirmation text is shown only when
     * adding, using the unit's own add text; removing is silent.
     */
    @Override
    public void onFavoriteClick(IFavoritablePlaylistUnit playlistUnit) {
        if (playlistUnit.isFavorite()) {
            playlistUnit.setFavoriteWithMetrica(playlistUnit, false);
        } else {
            playlistUnit.setFavoriteWithMetrica(playlistUnit, true);
            showCustomMessage(playlistUnit.getAddText(App.getContext()));
        }
    }

    @Override
    public void onDeleteClick(BasePlaylistUnit baseItem) {
        // Only local recordings can be deleted; any other playlist unit is ignored.
        if (!(baseItem instanceof Record)) {
            return;
        }
        Record record = (Record) baseItem;

        // Playback of this record is paused before its file is removed, so the player is not left
        // on a file that no longer exists.
        if (PlayHelper.getInstance().isPlaying(record)) {
            PlayHelper.getInstance().pause();
        }

        // removeRecord emits whether the delete worked; onDeleteResult turns that into a reload or
        // an error message, and thrown errors go to showError.
        compositeDisposable.add(
                RecordsUtils
                .removeRecord(record)
                .subscribe(
                        this::onDeleteResult,
                        this::showError
                ));
    }

    @Override
    public void validationSuccess(@NonNull String login, @NonNull String password) {
        // The checked credentials go to the view's login rather than straight to this presenter's
        // login method.
        executeBounded(view -> view.login(login, password));
    }

    @Override
    public void login(@NonNull String login, @NonNull String password) {
        // The keyboard is hidden before the request starts. The request uses the EMAIL type, runs
        // on the io scheduler and is answered on the main thread. Its result goes to the
        // single-argument authResponse, which, unlike the social variant, does not call
        // updateUser.
        executeBounded(MyRecordFragmentContract.View::hideKeyboard);
        compositeDisposable.add(RetrofitAuthDataSource.getInstance()
                .auth(AuthTypeEnum.EMAIL, login, password, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::authResponse, this::showError));
    }

    @Override
    public void validationFail(
            @Nullable List<ValidationError> customErrors,
            @Nullable List<String> messages
    ) {
        // Field errors and plain messages are merged into one text and shown in a single dialog
        // titled attention.
        String errorMessage = ValidatorStringUtils.getMessageFromValidationError(
                customErrors,
                messages
        );

        executeBounded(MyRecordFragmentContract.View::hideKeyboard);
        showDialog(
                App.getContext().getString(R.string.attention),
                errorMessage
        );
    }

    @Override
    public void openRegistrationFragment() {
        executeBounded(MyRecordFragmentContract.View::openRegistrationFragment);
    }

    public void updateProfileRemote() {
        // Refreshes the profile without going through app login. Success is ignored here (the
        // lambda only returns null for the Kotlin Unit result), and failures are shown through
        // showProfileUpdateError.
        ProfileHelper.INSTANCE.getProfileWithoutLogInApp(
                compositeDisposable,
                user -> null,
                this::showProfileUpdateError
        );
    }

    @Override
    public void onVkClick() {
        // A tap during a running VK or Facebook login is dropped, so two flows never overwrite
        // authDisposable.
        if (isTryingToLogin()) return;

        executeBounded(this::authWithVk);
    }

    private boolean isTryingToLogin() {
        return authDisposable != null && !authDisposable.isDisposed();
    }

    @Override
    public void onFacebookClick() {
        if (isTryingToLogin()) return;

        executeBounded(this::authWithFacebook);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to the shared login manager, so a social login it
        // started can finish.
        authFascade.getLoginManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWriteExternalStorageDenied() {
        executeBounded(MyRecordFragmentContract.View::showWriteExternalStorageSnackbar);
    }

    @Override
    public void onWriteExternalStorageGranted() {
        // Reads the recordings from storage and stores them in the view model; the records
        // LiveData observer then rebuilds the row.
        compositeDisposable.add(
                RecordsUtils.getRecords(App.getContext())
                        .subscribe(recordsViewModel::setRecords,
                                this::showError
                        ));
    }

    /**
     * Same load as onWriteExternalStorageGranted, but the subscription is not added to
     * compositeDisposable; the annotation silences lint's warning about the ignored Disposable.
     */
    @SuppressLint("CheckResult")
    private void loadRecords() {
        RecordsUtils.getRecords(App.getContext())
                .subscribe(recordsViewModel::setRecords, this::showError);
    }

    private void checkWriteExternalStoragePermission() {
        // When PermissionsHelper reports true, the view's permission request starts at once.
        // Otherwise the records row gets a single orange button whose tap starts that request.
        if (PermissionsHelper.isWriteExternalStorageGranted(App.getContext())) {
            executeBounded(MyRecordFragmentContract.View::requestWriteExternalStoragePermission);
        } else {
            ArrayList<BaseItem> items = new ArrayList<>();
            items.add(new OrangeButtonItem(App.getContext().getString(R.string.grand_access_to_storage),
                    this::onStoragePermissionButtonClick));
            updateRecordsItems(items);
        }
    }

    private void onStoragePermissionButtonClick(OrangeButtonItem item) {
        executeBounded(MyRecordFragmentContract.View::requestWriteExternalStoragePermission);
    }

    /**
     * true: if a record is playing, the player's list is refreshed from the current items, then
     * the records are read from storage again. false: a fixed delete error text is shown.
     */
    private void onDeleteResult(Boolean deleteResult) throws Exception {
        if (deleteResult) {
            executeBounded(this::refreshPlayingRecords);
            loadRecords();
        } else {
            showError(App.getContext().getString(R.string.error_delete_file));
        }
    }

    void onSessionUpdate(Session session) {
        this.session = session;
        // Storing the session first matters, because updateSessionStatus reads the field to choose
        // the layout and the user.
        updateSessionStatus();
    }

    void onRecentlyListenedUpdate(List<RecentlyListenedTrack> recentlyListenedTracks) {
        // Null from LiveData is replaced by an empty list, so the chain below never has to handle
        // null. The same rule holds in each of the five update methods that follow.
        if (recentlyListenedTracks == null) recentlyListenedTracks = new ArrayList<>();
        loadRecentlyListenedTracks(recentlyListenedTracks);
    }

    void onFavoriteTracksUpdate(List<FavoriteTrack> favoriteTracks) {
        if (favoriteTracks == null) favoriteTracks = new ArrayList<>();
        favoriteTracksChanged(favoriteTracks);
    }

    void onFavoritePodcastTracksUpdate(List<FavoritePodcastTrack> podcastTracks) {
        if (podcastTracks == null) podcastTracks = new ArrayList<>();
        favoritePodcastTracksChanged(podcastTracks);
    }

    void onFavoriteStationsUpdate(List<Station> favoriteStations) {
        if (favoriteStations == null) favoriteStations = new ArrayList<>();
        favoriteStationsChanged(favoriteStations);
    }

    void onPodcastSubscriptionsUpdate(List<Podcast> podcastSubscriptions) {
        if (podcastSubscriptions == null) podcastSubscriptions = new ArrayList<>();
        podcastSubscriptionsChanged(podcastSubscriptions);
    }

    void onRecordsUpdate(List<Record> records) {
        if (records == null) records = new ArrayList<>();
        recordsChanged(records);
    }

    private void updateSessionStatus() {
        // The outer list is rebuilt only here and in onCreateView; row contents change in place
        // without a rebuild.
        updateItems();
        updateUser();
    }

    private void updateUser() {
        // With no session the view gets null for both the user and the session.
        executeBounded(view -> view.updateUser(session == null ? null : session.getUser(), session));
    }

    /**
     * Builds the outer list from the session state. Signed out, only the recently listened and
     * records rows appear, and only if they hold items at this moment. Each shown row is preceded
     * by a spacer and a title. Signed in, all six rows appear in a fixed order, even when empty. A
     * footer spacer always closes the list. Example: signed out with three recent tracks and no
     * records gives spacer, title, row, footer, 4 items; signed in gives 6 × 3 + 1 = 19 items.
     */
    private void updateItems() {
        final ArrayList<BaseItem> items = new ArrayList<>();
        if (session == null) {
          // Signed-out titles use their own handlers, onRecentlyListenedSectionTitle and
          // onRecordsBannerTitle, but these open the same screens as the signed-in ones.
          if (!((HorizontalListData) recentlyListenedTracks.getData()).items.isEmpty()) {
            items.add(getSpacetem());
            items.add(new TitleItem(
                    App.getContext().getString(R.string.recently_listened),
                    this::onRecentlyListenedSectionTitle)
            );
            items.add(recentlyListenedTracks);
          }
          if (!((HorizontalListData) records.getData()).items.isEmpty()) {
            items.add(getSpacetem());
            items.add(new TitleItem(
                    App.getContext().getString(R.string.records),
                    this::onRecordsBannerTitle)
            );
            items.add(records);
          }
        } else {
            items.add(getSpacetem());
            items.add(new TitleItem(
                    App.getContext().getString(R.string.recently_listened),
                    this::onRecentlyListenedTitle)
            );
            items.add(recentlyListenedTracks);
            items.add(getSpacetem());
            items.add(new TitleItem(
                    App.getContext().getString(R.string.favorite_channels),
                    this::onFavoriteChannelsTitle)
            );
            items.add(favoriteChannels);
            items.add(getSpacetem());
            items.add(new TitleItem(
                    App.getContext().getString(R.string.favorite_tracks),
                    this::onFavoriteTracksTitle)
            );
            items.add(favoriteTracks);
            items.add(getSpacetem());
            items.add(new TitleItem(
                    App.getContext().getString(R.string.favorite_releases),
                    this::onFavoriteReleasesTitle)
            );
            items.add(favoritePodcastTracks);
            items.add(getSpacetem());
            items.add(new TitleItem(
                    App.getContext().getString(R.string.podcast_subscriptions),
                    this::onPodcastSubscriptionsTitle)
            );
            items.add(podcastSubscriptions);
            items.add(getSpacetem());
            items.add(new TitleItem(
                    App.getContext().getString(R.string.records),
                    this::onRecordsTitle)
            );
            items.add(records);
        }
        // The footer is a fresh spacer built by getSpacetem, like every other spacer here.
        items.add(getFooterItem());

        // The finished list is handed over in one call, so the view replaces its content as a
        // whole.
        executeBounded(view -> view.itemsChanged(items));
    }

    private void updateRecentlyListenedTracks(List<BaseItem> items) {
        // The row keeps its object identity; only its items are replaced.
        recentlyListenedTracks.itemsChanged(items);
    }

    public User getUserPremiumInfo() {
        // Null when signed out, otherwise the session's user as it stands now.
        return session == null ? null : session.getUser();
    }

    private WhiteSpaceItem getHeaderItem() {
        return getSpacetem();
    }

    private WhiteSpaceItem getFooterItem() {
        return getSpacetem();
    }

    /**
     * Returns a new spacer on each call, margin_small pixels high and black, so no spacer instance
     * is shared between list positions.
     */
    private WhiteSpaceItem getSpacetem() {
        Context context = App.getContext();
        return new WhiteSpaceItem(new WhiteSpaceData(
                context.getResources().getDimensionPixelSize(
                R.dimen.margin_small),
                context.getResources().getColor(R.color.black)
        ));
    }


    private void authWithVk(@NonNull MyRecordFragmentContract.View view) {
        // The view builds the login stream from the shared authFascade. Work runs on io and
        // results arrive on main. The Disposable is kept in authDisposable so isTryingToLogin can
        // block repeat taps.
        this.authDisposable = view
                .authWithVk(authFascade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::handleVkResponse,
                        this::processLoginError
                )
        ;
    }

    private void authWithFacebook(@NonNull MyRecordFragmentContract.View view) {
        // Same flow as authWithVk, using the view's Facebook stream and handleFacebookResponse.
        this.authDisposable = view
                .authWithFb(authFascade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFacebookResponse,
                        this::processLoginError
                )
        ;
    }

    private void handleFacebookResponse(AuthResponse authResponse) throws Exception {
        // Only adds the FB type so the shared authResponse can process the answer.
        authResponse(AuthTypeEnum.FB, authResponse);
    }

    private void handleVkResponse(AuthResponse authResponse) throws Exception {
        // Only adds the VK type so the shared authResponse can process the answer.
        authResponse(AuthTypeEnum.VK, authResponse);
    }

    private void authResponse(@NonNull AuthTypeEnum type, @NonNull AuthResponse authResponse) {
        // AuthHelper returns an error text; null or empty means success. On success the user view
        // is refreshed first and then the logged-in flag is stored.
        String error = AuthHelper.authResponse(type, authResponse);
        if (TextUtils.isEmpty(error)) {
            updateUser();
            SharedPrefsHelper.setLogged(true);
        } else {
            showError(error);
        }
    }

    private void authResponse(@NonNull AuthResponse authResponse) {
        // Email variant: on success it only stores the logged-in flag and does not push the user
        // to the view itself.
        String error = AuthHelper.authResponse(AuthTypeEnum.EMAIL, authResponse);
        if (TextUtils.isEmpty(error)) {
            SharedPrefsHelper.setLogged(true);
        } else {
            showError(error);
        }
    }

    /**
     * The go-to-premium card answers signed out too; the payment page then sends the user to log
     * in, so no user is passed.
     */
    private void openPremiumPaymentView(MyRecordFragmentContract.View view) {
        view.openPaymentWebView(session == null ? null : session.getUser());
    }

    private void processLoginError(@NonNull Throwable error) {
        // Login errors with code 1 are not shown to the user
        if (error instanceof LoginException && ((LoginException) error).getErrorCode() == 1) {
            return;
        }
        // Every other failure, including throwables that are not a LoginException, reaches the
        // user through showError.
        showError(error);
    }

    @Override
    public void cancelSubscription() {
        Timber.d("cancelSubscription called");
        // Side effects do the work: after observeOn, doOnError and doOnSuccess run on the main
        // thread, and the empty subscribe only starts the request. The subscription is tracked in
        // compositeDisposable.
        compositeDisposable.add(RetrofitPaymentDataSource
                .INSTANCE
                .cancelSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::handleCancelFailure)
                .doOnSuccess(this::handleCancelSubscriptionResult)
                .subscribe()
        );
    }

    /**
     * Kotlin callback type: shows the throwable's message and returns null for Unit.
     */
    Unit showCancelFailure(Throwable throwable) {
        showError(throwable.getMessage());
        return null;
    }

    private void handleCancelFailure(Throwable throwable) throws Exception {
        // The throwable's details are dropped; the view shows its own fixed cancel error.
        execute(view -> view.showCancelError());
    }

    private void handleCancelSubscriptionResult(CancelSubscriptionResponse response) throws Exception {
        Timber.d("cancelSubscription getProfile");
        // A true request flag means the server accepted the cancel, so the profile is reloaded to
        // reflect the new state, with reload failures shown through showCancelFailure. A false
        // flag shows the same error as a failed request.
        if (response.getRequest()) {
            ProfileHelper.INSTANCE.getProfile(compositeDisposable, this::showCancelFailure);
        } else {
            execute(MyRecordFragmentContract.View::showCancelError);
        }
    }

    /**
     * Kotlin callback for updateProfileRemote; shows the message and returns null for Unit.
     */
    Unit showProfileUpdateError(Throwable throwable) {
        showError(throwable.getMessage());
        return null;
    }

    private void onFavoriteChannelsTitle(TitleItem titleItem) {
        favoriteChannelsTitleClicked();
    }

    private void favoriteChannelsTitleClicked() {
        // Tab indices passed to openFavoritesFragment: 0 for channels, 1 for tracks
        // (favoriteTracksTitleClicked), 2 for releases (favoriteReleasesTitleClicked).
        executeBounded(view -> view.openFavoritesFragment(0));
    }

    private void onRecentlyListenedTitle(TitleItem titleItem) {
        recentlyListenedTitleClicked();
    }

    private void onRecordsTitle(TitleItem titleItem) {
        recordsTitleClicked();
    }


    private void onRecentlyListenedSectionTitle(TitleItem titleItem) {
        recentlyListenedTitleClicked();
    }

    private void onRecordsBannerTitle(TitleItem titleItem) {
        recordsTitleClicked();
    }

    private void recentlyListenedTitleClicked() {
        executeBounded(MyRecordFragmentContract.View::openRecentlyListenedFragment);
    }

    private void onFavoriteTracksTitle(TitleItem titleItem) {
        favoriteTracksTitleClicked();
    }

    private void onFavoriteReleasesTitle(TitleItem titleItem) {
        favoriteReleasesTitleClicked();
    }

    private void onPodcastSubscriptionsTitle(TitleItem titleItem) {
        podcastSubscriptionsTitleClicked();
    }

    /**
     * Title handler used by the title that updateRecordsItems creates; it opens the same screen as
     * the other records titles.
     */
    private void onRecordsSectionTitle(TitleItem titleItem) {
        recordsTitleClicked();
    }

    private void favoriteReleasesTitleClicked() {
        executeBounded(view -> view.openFavoritesFragment(2));
    }

    private void favoriteTracksTitleClicked() {
        executeBounded(view -> view.openFavoritesFragment(1));
    }

    private void podcastSubscriptionsTitleClicked() {
        // Opens the podcasts screen at index 1 for subscriptions.
        executeBounded(view -> view.openPodcastsFragment(1));
    }

    private void recordsTitleClicked() {
        executeBounded(MyRecordFragmentContract.View::openRecordsFragment);
    }

    /**
     * An empty list skips the network call and clears the row. Otherwise the server is asked which
     * track ids to hide, and those are excluded before the row is built. On failure the error is
     * only logged, and the row keeps its previous contents. Each call drops the previous check, so
     * an older answer never replaces a newer list.
     */
    private void loadRecentlyListenedTracks(@NonNull List<RecentlyListenedTrack> recentlyListenedTracks) {
        // Disposing first cancels an answer for an older list that is still in flight.
        if (recentlyListenedDisposable != null) {
            recentlyListenedDisposable.dispose();
        }
        if (recentlyListenedTracks.isEmpty()) {
            // An empty list clears the row without any network request.
            recentlyListenedTracksChanged(recentlyListenedTracks);
        } else {
            // Ids are sent to the server. The map step runs on the main thread after observeOn and
            // keeps only tracks whose ids are not in the returned result. Errors are only logged.
            recentlyListenedDisposable = RetrofitTracksDataSource
                    .Companion
                    .getInstance()
                    .tracksToHide(TrackCheckShowExtensionsKt.mapToIds(recentlyListenedTracks))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(response -> TrackCheckShowExtensionsKt.excludeRecently(recentlyListenedTracks, response.getResult()))
                    .subscribe(
                            this::recentlyListenedTracksChanged,
                            Timber::e
                    );
            // Also tracked in compositeDisposable, so it is cleared with the other subscriptions
            // as well as by the next call.
            compositeDisposable.add(recentlyListenedDisposable);
        }
    }

    /**
     * Each card plays only its own track, as a one-item playlist, so playback does not move on
     * through the rest of the row. A long press opens the bottom sheet with that same one-item
     * list.
     */
    private void recentlyListenedTracksChanged(@NonNull List<RecentlyListenedTrack> recentlyListenedTracks) {
        final ArrayList<BaseItem> items = new ArrayList<>();
        for (RecentlyListenedTrack recentlyListenedTrack : recentlyListenedTracks) {
            items.add(new TrackHorizontalListItem(recentlyListenedTrack, new BasePlaylistUnitItem.Listener() {
                @Override
                public void click(@NonNull BasePlaylistUnitItem item) {
                    PlayHelper.getInstance().play(
                            recentlyListenedTrack,
                            Arrays.asList(recentlyListenedTrack),
                            false,
                            null,
                            false,
                            true
                    );
                }

                @Override
                public void longClick(@NonNull BasePlaylistUnitItem item) {
                    executeBounded(view -> view.openTrackBottomSheet(
                            recentlyListenedTrack,
                            Arrays.asList(recentlyListenedTrack))
                    );
                }
            }));
        }
        updateRecentlyListenedTracks(items);
    }

    /**
     * A tap plays the station within the full favorites list, so the player can move through all
     * favorite stations. A long press opens the station bottom sheet.
     */
    private void favoriteStationsChanged(@NonNull List<Station> favoriteStations) {
        final ArrayList<BaseItem> items = new ArrayList<>();
        for (Station station : favoriteStations) {
            items.add(new StationHorizontalListItem(station, new BasePlaylistUnitItem.Listener() {
                @Override
                public void click(@NonNull BasePlaylistUnitItem item) {
                    PlayHelper.getInstance().play(station, favoriteStations);
                }

                @Override
                public void longClick(@NonNull BasePlaylistUnitItem item) {
                    executeBounded(view -> view.openStationBottomSheet(station));
                }
            }));
        }
        favoriteChannels.itemsChanged(items);
    }

    private void podcastSubscriptionsChanged(@NonNull List<Podcast> subscriptions) {
        final ArrayList<BaseItem> items = new ArrayList<>();
        for (Podcast subscription : subscriptions) {
            // Both taps read the podcast from item.getData() rather than the loop variable; a tap
            // opens the podcast page and a long press opens its bottom sheet.
            items.add(new PodcastHorizontalListItem(subscription, new PodcastHorizontalListItem.Listener() {
                @Override
                public void click(@NonNull PodcastHorizontalListItem item) {
                    executeBounded(view -> view.openPodcastFragment(item.getData()));
                }

                @Override
                public void longClick(@NonNull PodcastHorizontalListItem item) {
                    executeBounded(view -> view.openPodcastBottomSheet(item.getData()));
                }
            }));
        }
        podcastSubscriptions.itemsChanged(items);
    }

    /**
     * Every card gets the whole newRecords list as its playlist, so playing one record allows
     * moving through the others in storage order.
     */
    private void recordsChanged(@NonNull List<Record> newRecords) {
        final ArrayList<BaseItem> items = new ArrayList<>();
        for (Record record : newRecords) {
            items.add(new TrackHorizontalListItem(record, new BasePlaylistUnitItem.Listener() {
                @Override
                public void click(@NonNull BasePlaylistUnitItem item) {
                    PlayHelper.getInstance().play(record, newRecords);
                }

                @Override
                public void longClick(@NonNull BasePlaylistUnitItem item) {
                    executeBounded(view -> view.openTrackBottomSheet(
                            record,
                            newRecords)
                    );
                }
            }));
        }
        // The local list is only used to fill the row; nothing reads it after this call.
        updateRecordsItems(items);
    }

    /**
     * The row receives a copy taken before anything is appended, so the spacer, title and row
     * added below never end up inside the row itself. These appends happen only for a non-empty
     * list and change only the caller's list.
     */
    private void updateRecordsItems(List<BaseItem> items) {
        records.itemsChanged(new ArrayList<>(items));
        if (!items.isEmpty()) {
            items.add(getSpacetem());
            items.add(new TitleItem(
                    App.getContext().getString(R.string.records),
                    this::onRecordsSectionTitle)
            );
            items.add(records);
        }
    }

    /**
     * The row is filled from the last element to the first, so the newest entry, if the list is
     * stored oldest first, shows first. Example: [a, b, c] gives cards c, b, a. Taps still pass
     * the original order as the playlist.
     */
    private void favoritePodcastTracksChanged(@NonNull List<FavoritePodcastTrack> favoritePodcastTracks) {
        final ArrayList<BaseItem> items = new ArrayList<>();
        for (int i = favoritePodcastTracks.size() - 1; i >= 0; i--) {
            FavoritePodcastTrack favoritePodcastTrack = favoritePodcastTracks.get(i);
            items.add(new TrackHorizontalListItem(favoritePodcastTrack, new BasePlaylistUnitItem.Listener() {
                @Override
                public void click(@NonNull BasePlaylistUnitItem item) {
                    PlayHelper.getInstance().play(favoritePodcastTrack, favoritePodcastTracks);
                }

                @Override
                public void longClick(@NonNull BasePlaylistUnitItem item) {
                    executeBounded(view -> view.openTrackBottomSheet(
                            favoritePodcastTrack,
                            favoritePodcastTracks
                    ));
                }
            }));
        }
        this.favoritePodcastTracks.itemsChanged(items);
    }

    /**
     * Also filled in reverse order. A tap on the track that is already playing pauses it;
     * otherwise it plays as a one-item playlist. A long press opens the bottom sheet with that
     * one-item list.
     */
    private void favoriteTracksChanged(@NonNull List<FavoriteTrack> favoriteTracks) {
        final ArrayList<BaseItem> items = new ArrayList<>();
        for (int i = favoriteTracks.size() - 1; i >= 0; i--) {
            FavoriteTrack favoriteTrack = favoriteTracks.get(i);
            items.add(new TrackHorizontalListItem(favoriteTrack, new BasePlaylistUnitItem.Listener() {
                @Override
                public void click(@NonNull BasePlaylistUnitItem item) {
                    if (PlayHelper.getInstance().isPlaying(favoriteTrack)) {
                        PlayHelper.getInstance().pause();
                    } else {
                        PlayHelper.getInstance().play(favoriteTrack, List.of(favoriteTrack));
                    }
                }

                @Override
                public void longClick(@NonNull BasePlaylistUnitItem item) {
                    executeBounded(view -> view.openTrackBottomSheet(
                            favoriteTrack,
                            List.of(favoriteTrack))
                    );
                }
            }));
        }
        this.favoriteTracks.itemsChanged(items);
    }

    /**
     * Runs only when the player reports it is playing a Record. The player then gets a new list
     * built from getList(). Every item's data is cast to Record, so getList() must hold only
     * record items at this point, or the cast throws ClassCastException.
     */
    private void refreshPlayingRecords(MyRecordFragmentContract.View view) {
        if (PlayHelper.getInstance().isPlaying(Record.class)) {
            ArrayList<Record> records = new ArrayList<>();
            for (BaseItem baseItem : getList()) {
                records.add((Record) baseItem.getData());
            }
            PlayHelper.getInstance().updateList(records);
        }
    }
}
