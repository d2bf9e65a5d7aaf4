/*
 * Presents the podcasts page by holding the full podcast list, the favorites list, the session and
 * a search filter, and turning them into the list items the view shows. The constructor registers
 * three lifecycle-bound observers for favorites, all podcasts and the session. Each change stores
 * the new state, may refresh the tab counters, and rebuilds the item list in podcastsChanged. A
 * forced bind also fetches podcasts remotely and stores them through the view model's replace.
 * Every view update is sent through executeBounded as a small action object, and the static
 * methods give those action, observer and listener classes access to private members.
 */
package com.evroren.recradio.activity.main.fragment.podcasts.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.fragment.edit_profile.NavigationViewAction;
import com.evroren.recradio.activity.main.fragment.search.page.SearchPageFragment;
import com.evroren.recradio.data.model.podcasts.FavoritePodcastSavedList;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.podcasts.PodcastsResponse;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitPodcastsDataSource;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastExtensionsKt;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastViewModel;
import com.evroren.recradio.recycler.item.AuthorizeItem;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.EmptySearchItem;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;
import com.evroren.recradio.util.RecordTextUtils;
import com.evroren.recradio2.R;
import com.miderio.recycler.item.BaseItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PodcastsPageFragmentPresenter extends PodcastsPageFragmentContract.Presenter {

    /**
     * When true, the list is always built from favorites, even while searching, and the
     * blank-search hint uses the subscriptions wording.
     */
    private final boolean searchSubscriptions;
    private final PodcastViewModel podcastViewModel;
    /**
     * Null means no session. In subscription mode the list then shows an authorize item, and
     * following a podcast prompts for authorization.
     */
    @Nullable
    Session session;
    /**
     * True selects the favorites (subscription) tab. It can change later through setIsFavorites,
     * which rebuilds the list.
     */
    private boolean subscription;
    /**
     * Set by markUpdateAfterRemove when a row is removed ahead of the favorites data change.
     */
    private boolean updateAfterRemove;

    /**
     * Current search text. Null or whitespace-only means no filtering.
     */
    private String filter = null;
    @Nullable
    private List<Podcast> podcasts = new ArrayList<>();
    @Nullable
    private List<Podcast> favoritePodcasts = new ArrayList<>();

    /**
     * isFavorites sets the starting tab mode, and searchSubscriptions fixes the list source for
     * the whole life of this presenter.
     */
    public PodcastsPageFragmentPresenter(@NonNull Fragment fragment,
                                         boolean isFavorites, boolean searchSubscriptions) {
        this.subscription = isFavorites;
        this.searchSubscriptions = searchSubscriptions;

        podcastViewModel = ViewModelProviders.of(fragment).get(PodcastViewModel.class);

        // The fragment is the lifecycle owner, so each observer receives changes only while the
        // fragment is started and is removed when it is destroyed.
        podcastViewModel.getFavorite().observe(fragment,
                new PodcastsPageObserver(this, 0));

        podcastViewModel.get().observe(fragment,
                new PodcastsPageObserver(this, 1));

        SessionService.INSTANCE.getSessionLiveData().observe(fragment, new PodcastsPageObserver(this, 2));
    }

    // Entry points used by the view actions, observers and listeners of this package
    public static void openSearch(PodcastsPageFragmentContract.View view) {
        // Search page code 1 opens the search screen in the mode this page uses for podcasts.
        view.pushFragment(new SearchPageFragment(1));
    }

    public static void updateAllCounter(long count, PodcastsPageFragmentContract.View view) {
        view.updateTabAllCounter(count);
    }

    public static void updateSubscriptionCounter(long count, PodcastsPageFragmentContract.View view) {
        view.updateTabSubscriptionCounter(count);
    }

    public static void handleRemotePodcasts(PodcastsPageFragmentPresenter presenter, PodcastsResponse response) {
        presenter.podcastsLoaded(response.getPodcasts());
    }

    public static void sendItemsChanged(ArrayList list, PodcastsPageFragmentContract.View view) {
        view.itemsChanged(list);
    }

    public static void openPodcastItem(PodcastItem item, PodcastsPageFragmentContract.View view) {
        view.openPodcastFragment(item.getData());
    }

    public static void handleFavoritesChanged(PodcastsPageFragmentPresenter presenter, List list) {
        presenter.onFavoritesChanged(list);
    }

    public static void handlePodcastsChanged(PodcastsPageFragmentPresenter presenter, List list) {
        presenter.onPodcastsChanged(list);
    }

    public static void handleSessionChanged(PodcastsPageFragmentPresenter presenter, Session session) {
        presenter.onSessionChanged(session);
    }

    public static boolean isSubscriptionMode(PodcastsPageFragmentPresenter presenter) {
        return presenter.subscription;
    }

    public static void markUpdateAfterRemove(PodcastsPageFragmentPresenter presenter) {
        presenter.updateAfterRemove = true;
    }

    public static void handlePodcastClick(PodcastsPageFragmentPresenter presenter, PodcastItem item) {
        presenter.podcastItemClicked(item);
    }

    public static void refreshCounter(PodcastsPageFragmentPresenter presenter) {
        presenter.updateCounter();
    }

    private int getSpaceSize() {
        // The bottom margin for the search item is the margin_biggest dimension, converted to
        // whole pixels.
        return App.getContext().getResources().getDimensionPixelSize(R.dimen.margin_biggest);
    }

    private boolean isSearchEmpty() {
        return RecordTextUtils.isEmptyTrimmed(filter);
    }

    private void loadDataRemote() {
        compositeDisposable.add(RetrofitPodcastsDataSource.getInstance().getPodcasts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PodcastsLoadConsumer(this, 0), new PodcastsLoadConsumer(this, 1)));
    }

    private void podcastsChanged() {
        List<Podcast> podcastList;
        // The full list is used when not in subscription mode or while searching, unless
        // searchSubscriptions is set. For example, subscription true and in search gives all
        // podcasts, but if searchSubscriptions is also true it gives favorites.
        if ((!subscription || isInSearch()) && !searchSubscriptions) {
            podcastList = podcasts;
        } else {
            podcastList = favoritePodcasts;
        }
        List<Podcast> source = filterPodcasts(podcastList);

        List<BaseItem> items = new ArrayList<>();
        // The placeholders are checked in priority order: an open search with blank text shows
        // only a hint, then subscription mode without a session shows only an authorize item, and
        // otherwise come the empty or not-found placeholders followed by the rows.
        if (isInSearch() && isSearchEmpty()) {
            String text;
            if (searchSubscriptions) {
                text = App.getContext().getString(R.string.search_podcasts_subscriptions);
            } else {
                text = App.getContext().getString(R.string.search_podcasts);
            }
            items.add(new EmptySearchItem(text));
        } else if (subscription && session == null) {
            items.add(new AuthorizeItem(v -> executeBounded(new NavigationViewAction(3))));
        } else {
            // An unfiltered list that is null or empty gets the tab-specific empty text. A
            // non-empty list whose filter matches nothing, for example 5 favorites with filter
            // "zzz", gets the not_found item instead.
            if (podcastList == null || podcastList.isEmpty()) {
                String text;
                if (subscription) {
                    text = App.getContext().getString(R.string.no_favorite_podcasts);
                } else {
                    text = App.getContext().getString(R.string.no_podcasts);
                }
                items.add(new EmptyItem(text, true));
            } else if (source.isEmpty()) {
                items.add(new EmptyItem(App.getContext().getString(R.string.not_found), true));
            }
            for(int i = 0; i < source.size(); i++){
                Podcast podcast = source.get(i);
                // Each row gets its own listener bound to its podcast, so follow and click act on
                // that podcast.
                items.add(new PodcastItem(podcast, new PodcastsPageFragmentPresenter$1(this, podcast)));
            }
        }
        // Code 2 replaces the view's whole item list with the one just built.
        executeBounded(new PodcastItemViewAction(items, 2));
    }

    @NonNull
    public List<Podcast> filterPodcasts(@Nullable List<Podcast> source) {
        List<Podcast> filteredList = new ArrayList<>();
        if (source != null) {
            if (!RecordTextUtils.isEmptyTrimmed(filter)) {
                for (Podcast item : source) {
                    String itemName = item.getName();
                    if (itemName != null && itemName.toLowerCase().contains(filter.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
            } else {
                filteredList.addAll(source);
            }
        }
        return filteredList;
    }

    private void podcastsLoaded(@NonNull List<Podcast> response) {
        // The disposable is handed to the view model to manage. On completion onPodcastsLoaded
        // runs, and any error is only logged.
        podcastViewModel.addDisposable(podcastViewModel.replace(response).subscribe(this::onPodcastsLoaded, Timber::e));
    }

    private void onPodcastsChanged(List<Podcast> podcasts) {
        // The stored list becomes the source for the all-podcasts list, the new-podcast counter
        // and getFirstNewPodcast.
        this.podcasts = podcasts;
        updateItems();
        podcastsChanged();
    }

    private void podcastItemClicked(@NonNull PodcastItem item) {
        Timber.d("podcastInfo podcastItemClicked %s", item);
        // The podcast's new flag is cleared in storage before its screen is opened through view
        // action code 1.
        podcastViewModel.removeNewPodcastFlag(item.getData().id);
        executeBounded(new PodcastItemViewAction(item, 1));
    }

    private void onSessionChanged(Session session) {
        this.session = session;
        updateSessionStatus();
    }

    /**
     * The session only changes what is shown in subscription mode, where the authorize item
     * depends on it, so other modes skip the rebuild.
     */
    private void updateSessionStatus() {
        if (subscription) {
            updateItems();
        }
    }

    private void onFavoritesChanged(List<Podcast> favoritePodcasts) {
        this.favoritePodcasts = favoritePodcasts;
        // Counters are refreshed only when there is a session, but the list is always rebuilt.
        if (session != null) {
            updateItems();
        }
        podcastsChanged();
    }

    private void onPodcastsLoaded() {
    }

    private void updateItems() {
        updateCounter();
        podcastsChanged();
    }

    private void updateCounter() {
        // A counter action is sent for each tab, including when a count reaches zero, so the tab
        // does not keep a stale count.
        if (podcasts != null) {
            // The new-podcast count from the full list goes to the all tab (code 0), and the
            // saved-favorites count goes to the subscription tab (code 1).
            long newItemsCount = PodcastExtensionsKt.getNewPodcastsCount(podcasts);
            long podcastsCount = FavoritePodcastSavedList.getAllSavedCount();
            // A negative count sends no action, so that tab keeps its previous value.
            if (newItemsCount >= 0) {
                executeBounded(new CounterViewAction(0, newItemsCount));
            }
            if (podcastsCount >= 0) {
                executeBounded(new CounterViewAction(1, podcastsCount));
            }
        }
    }

    @Override
    public void bindViewAfterTransaction(boolean forced) {
        super.bindViewAfterTransaction(forced);
        // Only a forced bind starts a remote fetch. Otherwise the page relies on data it already
        // has or that arrives through the observers.
        if (forced) {
            loadDataRemote();
        }
    }

    @Override
    public int getSearchItemMarginBottom() {
        return getSpaceSize();
    }

    @Override
    public void inSearchChanged() {
        // Entering or leaving search can change both the source list and the hint, so the list is
        // rebuilt.
        super.inSearchChanged();
        podcastsChanged();
    }

    @Override
    public void onSearchTextChanged(@Nullable String searchText) {
        filter = searchText;
        // In subscription mode without a session the list is not rebuilt, but the filter is still
        // stored and applies at the next rebuild.
        if (!subscription || session != null) {
            podcastsChanged();
        }
    }

    @Override
    public void onSearchActionClicked() {
        // Navigation code 4 is the search action's target.
        executeBounded(new NavigationViewAction(4));
    }

    public void setIsFavorites(boolean isFavorites) {
        this.subscription = isFavorites;
        podcastsChanged();
    }

    public void updateOrders(List<BaseItem> items) {
        // The order of the given items is saved through the view model, which keeps the
        // disposable.
        podcastViewModel.addDisposable(podcastViewModel.updateFavoritesOrder(items));
    }

    public Podcast getFirstNewPodcast() {
        // Returns null when the full list is null or empty.
        if (podcasts != null && !podcasts.isEmpty()) {
            return PodcastExtensionsKt.getFirstPodcast(podcasts);
        }
        return null;
    }

    public boolean isFavorite() {
        return subscription;
    }
}
