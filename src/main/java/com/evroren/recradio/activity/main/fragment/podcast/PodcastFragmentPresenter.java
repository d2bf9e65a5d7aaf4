/*
 * Drives the podcast screen. The tracks of one podcast come from a Room view model observed
 * against the fragment. They are reloaded from the Retrofit source each time the view is recreated
 * and written back into that view model, whose observer then rebuilds the recycler items. View
 * updates are wrapped in small action objects (PresenterViewAction, PodcastViewAction,
 * NavigationViewAction, MultiViewAction) passed to executeBounded, and those actions call back
 * into the static entry points at the bottom. Favorite and playback listeners are registered in
 * onCreateView and removed in onDestroyView, so the follow and listen buttons refresh only between
 * those two calls.
 */
package com.evroren.recradio.activity.main.fragment.podcast;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.fragment.edit_profile.NavigationViewAction;
import com.evroren.recradio.activity.main.fragment.edit_profile.MultiViewAction;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerInfoSheetDialog;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.podcast.PodcastResponse;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.podcasts.PodcastLog;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitPodcastsDataSource;
import com.evroren.recradio.data.source.implementation.room.room.implementation.track.PodcastTrackViewModel;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.data.WhiteSpaceData;
import com.evroren.recradio.recycler.item.WhiteSpaceItem;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.podcast.PodcastTrackItem;
import com.evroren.recradio.util.BarsHeightHelper;
import com.evroren.recradio.util.StringUtils;
import com.evroren.recradio2.R;

import org.json.JSONException;
import org.json.JSONObject;

import io.appmetrica.analytics.AppMetrica;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PodcastFragmentPresenter extends PodcastFragmentContract.Presenter {

    /**
     * Static, so one list is shared by every presenter instance; podcastTracksChanged reads it to
     * decide which tracks get the last-track marker, and nothing in this class adds to it.
     */
    public static final ArrayList<PodcastLog> podcastLogTime = new ArrayList<>();

    @NonNull
    private final PodcastTrackViewModel podcastTrackViewModel;
    @NonNull
    private final Fragment fragment;
    @NonNull
    private final Podcast podcast;
    @NonNull
    List<PodcastTrack> podcastTracks = new ArrayList<>();
    /**
     * Kept in a field so that onDestroyView removes the same instance that onCreateView registered
     * on the Podcast class.
     */
    private final IFavoritablePlaylistUnit.FavoriteChangeListener favoriteChangeListener = new PodcastFavoriteChangeListener(this);
    /**
     * Every play, pause or stop event refreshes the listen button, whichever item it concerns,
     * because isPodcastPlaying re-checks the current item each time.
     */
    final PlayHelper.Listener playHelperListener = new PlayHelper.Listener() {

        @Override
        public void play(@NonNull BasePlaylistUnit playlistUnit, boolean itemLoaded) {
            updateListenButton();
        }

        @Override
        public void pause(boolean disconnect) {
            updateListenButton();
        }

        @Override
        public void stop(boolean disconnect) {
            updateListenButton();
        }

    };

    public PodcastFragmentPresenter(@NonNull Fragment fragment, @NonNull final Podcast podcast) {
        this.fragment = fragment;
        this.podcast = podcast;
        // The view model is scoped to the fragment, and the LiveData is observed with the fragment
        // as lifecycle owner, so updates reach this presenter only while that owner is active.
        podcastTrackViewModel = ViewModelProviders.of(fragment).get(PodcastTrackViewModel.class);
        podcastTrackViewModel.get(podcast.getId()).observe(fragment, puts -> {
            // Mapping null to an empty list lets size(), get(0) and the loops below run without
            // null checks.
            podcastTracks = puts == null ? new ArrayList<>() : puts;
            podcastTracksChanged();
        });
    }

    @Override
    public void bindViewAfterTransaction(boolean viewRecreated) {
        super.bindViewAfterTransaction(viewRecreated);
        // The remote reload is started only for a recreated view; its result travels through
        // handleRemotePodcast, podcastTracksLoaded and the Room replace before the observer
        // redraws the list.
        if (viewRecreated) {
            loadPodcastTracksRemote();
        }
    }

    @Override
    public int getCollapsedHeight() {
        // The header height plus the status bar height, e.g. a 56 px collapsed header with a 24 px
        // status bar gives 80.
        int collapsedHeight = App.getContext().getResources().getDimensionPixelSize(R.dimen.podcast_collapsed_header_height);
        collapsedHeight += BarsHeightHelper.getStatusBarHeight(App.getContext());
        return collapsedHeight;
    }

    @Override
    public int getExpandedHeight() {
        // The same sum for the full header; podcastTracksChanged also uses it as the height of the
        // blank first list item, so the first track starts below the expanded header.
        int expandedHeight = App.getContext().getResources().getDimensionPixelSize(R.dimen.podcast_header_height);
        expandedHeight += BarsHeightHelper.getStatusBarHeight(App.getContext());
        return expandedHeight;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        updateTracksCount();
        // Each registration here is paired with a removal in onDestroyView; PresenterViewAction
        // kind 3 then pushes the current following state to the view.
        Podcast.addFavoriteChangeListener(favoriteChangeListener);
        PlayHelper.getInstance().addListener(playHelperListener);
        executeBounded(new PresenterViewAction(this, 3));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Podcast.removeFavoriteChangeListener(favoriteChangeListener);
        PlayHelper.getInstance().removeListener(playHelperListener);
    }

    @Override
    public void onFavoriteClick(@NonNull PodcastTrack podcastTrack) {
        // An unauthorised user gets the favorite authorisation prompt (kind 1) and the track is
        // left unchanged.
        if (!SessionService.isAuthorized()) {
            executeBounded(new PresenterViewAction(this, 1));
        } else {
            if (podcastTrack.isFavorite()) {
                podcastTrack.setFavoriteWithMetrica(podcastTrack, false);
            } else {
                podcastTrack.setFavoriteWithMetrica(podcastTrack, true);
                // A confirmation message is shown only when a favorite is added, never when one is
                // removed.
                showCustomMessage(podcastTrack.getAddText(App.getContext()));
            }
        }
    }

    @Override
    public void onListenButtonClicked() {
        // Does nothing with an empty list; applyTracksCount disables the listen button in that
        // case as well.
        if (podcastTracks.size() > 0) {
            // Pauses if any track of this podcast is the current one; otherwise starts from the
            // first track with the whole list as the queue.
            if (isPodcastPlaying()) {
                PlayHelper.getInstance().pause();
            } else {
                // sendMetricaPlayEvent reports only while nothing is playing, so it is called
                // before play changes that state.
                sendMetricaPlayEvent(podcastTracks.get(0));
                PlayHelper.getInstance().play(podcastTracks.get(0), podcastTracks, true, null, false, false);
            }
        }
    }

    @Override
    public void onHeaderBackClicked() {
        executeBounded(new NavigationViewAction(2));
    }

    @Override
    public void onPlayButtonClicked(@NonNull PodcastTrack podcastTrack, @NonNull List<PodcastTrack> tracks) {
        // Per-track toggle: pause if this exact track is playing, otherwise play it within the
        // given list; no analytics event is sent here.
        if (PlayHelper.getInstance().isPlaying(podcastTrack)) {
            PlayHelper.getInstance().pause();
        } else {
            PlayHelper.getInstance().play(podcastTrack, tracks);
        }
    }

    @Override
    public void onFollowButtonClicked() {
        if (SessionService.isAuthorized()) {
            // Following just flips the podcast favorite flag; unauthorised users get the follow
            // prompt (kind 0) instead.
            boolean addToFavorite = !podcast.isFavorite();
            podcast.setFavoriteWithMetrica(podcast, addToFavorite);
            if (addToFavorite) {
                showCustomMessage(podcast.getAddText(App.getContext()));
            }
        } else {
            executeBounded(new PresenterViewAction(this, 0));
        }
    }

    private void podcastTracksLoaded(@NonNull List<PodcastTrack> podcastTracks) {
        // Only stores the tracks; the screen is redrawn by the constructor's observer when Room
        // emits the new list.
        podcastTrackViewModel.replace(podcastTracks, podcast.getId());
    }

    /**
     * Builds the full item list: one blank item sized to the expanded header, then one
     * PodcastTrackItem per track in list order. A raw ArrayList is used because the item types
     * differ.
     */
    private void podcastTracksChanged() {
        final ArrayList items = new ArrayList<>();
        items.add(new WhiteSpaceItem(new WhiteSpaceData(getExpandedHeight(), 0)));
        for (final PodcastTrack podcastTrack : podcastTracks) {
            // A track of a followed podcast is marked when play logs exist but none belongs to it
            boolean mLastTrack = podcastLogTime.size() != 0;

            // Example: logs with pids 5 and 7 on a followed podcast leave track 5 unmarked and
            // mark track 9; with no logs or an unfollowed podcast, no track is marked.
            if (podcast.isFavorite()) {
                for (PodcastLog mPodcastLog : podcastLogTime) {
                    if (mPodcastLog.getPid() == podcastTrack.getId()) {
                        mLastTrack = false;
                        break;
                    }
                }
            } else {
                mLastTrack = false;
            }

            // A click plays this track with the current list as the queue, clears its new-track
            // flag in the view model and sends the analytics event.
            final BasePlaylistUnitItem.Listener listener = new BasePlaylistUnitItem.Listener() {

                @Override
                public void click(@NonNull BasePlaylistUnitItem item) {
                    PlayHelper.getInstance().play(podcastTrack, podcastTracks);
                    podcastTrackViewModel.removeNewPodcastTrackFlag(podcastTrack.id);
                    sendMetricaPlayEvent(item);
                }

                @Override
                public void longClick(@NonNull BasePlaylistUnitItem item) {

                }

            };

            final PodcastTrackItem item = new PodcastTrackItem(podcastTrack, listener,
                    new PodcastTrackListener(this, podcastTrack), mLastTrack,
                    podcastTrack.isFavorite(), new PodcastTrackListener(this, podcastTrack));
            items.add(item);
        }
        // Count and listen state are refreshed after each rebuild, before the items are handed to
        // the view through PodcastViewAction kind 1.
        updateTracksCount();
        executeBounded(new PodcastViewAction(items, 1));
    }

    private void updateListenButton() {
        executeBounded(new PresenterViewAction(this, 4));
    }

    /**
     * True only when PlayHelper is playing, its current item is a PodcastTrack, and some track in
     * podcastTracks has the same id. Matching by id rather than by reference keeps this working
     * after the list is reloaded.
     */
    private boolean isPodcastPlaying() {
        boolean result = false;
        if (PlayHelper.getInstance().isPlaying()) {
            BasePlaylistUnit item = PlayHelper.getInstance().getCurrentItem();
            if (item instanceof PodcastTrack) {
                PodcastTrack track = (PodcastTrack) item;
                for (PodcastTrack podcastTrack : podcastTracks) {
                    if (podcastTrack.id == track.id) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * The listen button is refreshed here too, because both its enabled state and its playing
     * state depend on the track list.
     */
    private void updateTracksCount() {
        executeBounded(new PresenterViewAction(this, 2));
        updateListenButton();
    }

    /**
     * The request runs on the io scheduler and its result arrives on the main thread; the first
     * consumer takes the response and the second the error. The subscription is kept in
     * compositeDisposable together with the presenter's other subscriptions.
     */
    private void loadPodcastTracksRemote() {
        compositeDisposable.add(RetrofitPodcastsDataSource.getInstance().getPodcast(podcast.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PodcastLoadConsumer(this, 0), new PodcastLoadConsumer(this, 1)));
    }

    private void handleRemotePodcast(final PodcastResponse podcastResponse) {
        podcastTracksLoaded(podcastResponse.getPodcastResult().getTracks());
    }

    /**
     * Builds a nested JSON object whose inner object holds id, title and podcast id, each as a
     * string. It is skipped while anything is playing; on a JSONException the trace is printed and
     * the event is still reported with whatever was filled in.
     */
    private void sendMetricaPlayEvent(PodcastTrack track) {
        if (track != null && !PlayHelper.getInstance().isPlaying()) {
            JSONObject play = new JSONObject();

            JSONObject details = new JSONObject();
            try {
                details.put("id", String.valueOf(track.getId()));
                details.put("title", String.valueOf(track.getTitle()));
                details.put("pid", String.valueOf(track.getPodcastId()));
                play.put("Подкасты", details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppMetrica.reportEvent("Воспроизведение", play.toString());
        }
    }

    /**
     * Same event built from a list item; the data is cast to PodcastTrack, and a
     * ClassCastException from any other data type is not caught by the JSONException handler.
     */
    private void sendMetricaPlayEvent(BasePlaylistUnitItem baseListItem) {
        if (baseListItem != null && !PlayHelper.getInstance().isPlaying()) {
            JSONObject play = new JSONObject();

            JSONObject details = new JSONObject();
            try {
                details.put("id", String.valueOf(baseListItem.getData().getId()));
                details.put("title", String.valueOf(baseListItem.getData().getTitle()));
                details.put("pid", String.valueOf(((PodcastTrack) baseListItem.getData()).getPodcastId()));
                play.put("Подкасты", details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppMetrica.reportEvent("Воспроизведение", play.toString());
        }
    }

    private void showTrackInfoDialog(PodcastTrack podcastTrack) {
        final TracksPlayerInfoSheetDialog dialog = new TracksPlayerInfoSheetDialog(podcastTrack);
        // The tag names the sheet in the fragment manager so it can be looked up there.
        dialog.show(fragment.getFragmentManager(), "TrackPlayerInfoSheetDialog");
    }

    private void showBottomSheet(PodcastTrack podcastTrack, PodcastFragmentContract.View view) {
        view.showBottomSheet(podcastTrack, podcastTracks);
    }

    private void requestBottomSheet(PodcastTrack podcastTrack, PodcastTrackItem item) {
        // Asks for the track's bottom sheet by passing this presenter and the track in a
        // MultiViewAction of kind 2.
        executeBounded(new MultiViewAction(2, this, podcastTrack));
    }

    private void executeFollowRetry(View view) {
        // Reached from the follow prompt's action button through PresenterClickListener kind 0.
        executeBounded(new NavigationViewAction(1));
    }

    private void setFollowingState(final PodcastFragmentContract.View view) {

        view.setFollowing(podcast.isFavorite());
    }

    private void showFollowAuthorisationDialog(PodcastFragmentContract.View view) {
        // The prompt's action button is wired to PresenterClickListener kind 0, which leads to
        // executeFollowRetry.
        showError(App.getContext().getString(R.string.authorise_description),
                App.getContext().getString(R.string.authorise_action), new PresenterClickListener(this, 0));
    }

    private void executeFavoriteRetry(View view) {
        // Reached from the favorite prompt's action button through PresenterClickListener kind 1;
        // it posts the same navigation as the follow retry.
        executeBounded(new NavigationViewAction(1));
    }

    private void showFavoriteAuthorisationDialog(PodcastFragmentContract.View view) {
        // The same prompt text as the follow prompt, but the listener kind 1 routes the click to
        // executeFavoriteRetry.
        showError(App.getContext().getString(R.string.authorise_description),
                App.getContext().getString(R.string.authorise_action), new PresenterClickListener(this, 1));
    }

    // Entry points for the view actions and listeners of this package

    public static void deliverPodcastResponse(PodcastFragmentPresenter presenter, PodcastResponse response) {
        presenter.handleRemotePodcast(response);
    }

    public static void applyTracksCount(PodcastFragmentPresenter presenter, PodcastFragmentContract.View view) {
        // With zero tracks the listen button is disabled, matching the empty-list guard in
        // onListenButtonClicked.
        view.setTracksCountText(StringUtils.getPodcastTracksCountString(presenter.podcastTracks.size()));
        view.setListenButtonEnabled(presenter.podcastTracks.size() > 0);
    }

    public static void showFavoriteAuthorisation(PodcastFragmentPresenter presenter, PodcastFragmentContract.View view) {
        presenter.showFavoriteAuthorisationDialog(view);
    }

    public static void requestTrackBottomSheet(PodcastFragmentPresenter presenter, PodcastTrack track, PodcastTrackItem item) {
        presenter.requestBottomSheet(track, item);
    }

    public static void showFollowAuthorisation(PodcastFragmentPresenter presenter, PodcastFragmentContract.View view) {
        presenter.showFollowAuthorisationDialog(view);
    }

    public static void openTrackInfoDialog(PodcastFragmentPresenter presenter, PodcastTrack track) {
        presenter.showTrackInfoDialog(track);
    }

    public static void retryFollowAction(PodcastFragmentPresenter presenter, View view) {
        presenter.executeFollowRetry(view);
    }

    public static void applyFollowingState(PodcastFragmentPresenter presenter, PodcastFragmentContract.View view) {
        presenter.setFollowingState(view);
    }

    public static void applyTrackBottomSheet(PodcastFragmentPresenter presenter, PodcastTrack track, PodcastFragmentContract.View view) {
        presenter.showBottomSheet(track, view);
    }

    public static void retryFavoriteAction(PodcastFragmentPresenter presenter, View view) {
        presenter.executeFavoriteRetry(view);
    }

    public static void applyListenButtonState(PodcastFragmentPresenter presenter, PodcastFragmentContract.View view) {
        view.setPlaying(presenter.isPodcastPlaying());
    }

    public static void applyItems(ArrayList items, PodcastFragmentContract.View view) {
        view.itemsChanged(items);
    }

    /**
     * Lets PodcastFavoriteChangeListener read the podcast's favorite flag without accessing the
     * private field directly.
     */
    public static Podcast getPodcast(PodcastFragmentPresenter presenter) {
        return presenter.podcast;
    }

}
