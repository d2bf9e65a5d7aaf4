/*
 * Runs one parameterless static callback picked by selector, so a single Action class stands in
 * for thirty completion handlers across the favorites, newsletter, podcast, recent-search,
 * recently-listened, SKU, station and tag stores. No repository instance or argument is captured;
 * the selector alone decides the call.
 */
package app.dispatch2;

import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast.FavoritePodcastRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.newsletter.NewsletterRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recent.RecentSearchRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recently.RecentlyListenedTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.sku.SkuDataRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.tag.StationTagRepository;

import io.reactivex.functions.Action;

/**
 * Action that runs one of several parameterless static repository callbacks,
 * chosen by {@code selector}.
 */
public final class RepositoryAction implements Action {

    /**
     * Values 0 to 28 pick the named branches; any other value, negative or larger, runs the
     * StationTagRepository callback in the default branch.
     */
    public final int selector;

    public RepositoryAction(int selector) {
        this.selector = selector;
    }

    @Override
    public final void run() {
        // Cases are grouped by owning class, four each for favorite podcasts and favorite podcast
        // tracks, five for favorite stations, four for favorite tracks, then one or two for each
        // remaining store.
        switch (selector) {
            case 0: FavoritePodcastRepository.completeInsert(); break;
            case 1: FavoritePodcastRepository.completeChangeStatus(); break;
            case 2: FavoritePodcastRepository.completeDeleteAll(); break;
            case 3: FavoritePodcastRepository.completeDeleteFromLocal(); break;
            case 4: FavoritePodcastTrackRepository.completeInsert(); break;
            case 5: FavoritePodcastTrackRepository.completeChangeStatus(); break;
            case 6: FavoritePodcastTrackRepository.completeDeleteAll(); break;
            case 7: FavoritePodcastTrackRepository.completeDeleteFromLocal(); break;
            // The favorite-station block uses different method names and a different order
            // (insert, delete-all, delete-local, update-orders, change-status), so selector
            // offsets do not line up with the other favorite blocks.
            case 8: FavoriteStationRepository.callInsertNoop(); break;
            case 9: FavoriteStationRepository.callDeleteAllNoop(); break;
            case 10: FavoriteStationRepository.callDeleteFromLocalNoop(); break;
            case 11: FavoriteStationRepository.callUpdateOrdersNoop(); break;
            case 12: FavoriteStationRepository.callChangeStatusNoop(); break;
            // Same four operations as the favorite podcast block at 0 to 3, in the same order,
            // offset by 13.
            case 13: FavoriteTrackRepository.completeInsert(); break;
            case 14: FavoriteTrackRepository.completeChangeStatus(); break;
            case 15: FavoriteTrackRepository.completeDeleteAll(); break;
            case 16: FavoriteTrackRepository.completeDeleteFromLocal(); break;
            case 17: NewsletterRepository.completeReplace(); break;
            case 18: PodcastRepository.completeUpdateOrders(); break;
            // Both PodcastViewModel entries are static methods on a view model rather than a
            // repository, but are invoked the same way as the rest.
            case 19: PodcastViewModel.completeRemovePodcastCounterFlag(); break;
            case 20: PodcastViewModel.completeRemoveNewPodcastFlag(); break;
            case 21: RecentSearchRepository.runAddEmpty(); break;
            case 22: RecentSearchRepository.runReplaceEmpty(); break;
            case 23: RecentlyListenedTrackRepository.runInsertEmpty(); break;
            case 24: RecentlyListenedTrackRepository.runDeleteAllEmpty(); break;
            case 25: SkuDataRepository.runReplaceEmpty(); break;
            case 26: StationRepository.runInsertListenedStationEmpty(); break;
            case 27: StationRepository.runUpdateOrdersEmpty(); break;
            case 28: StationRepository.runReplaceEmpty(); break;
            // Reached by 29 and by every out-of-range selector.
            default: StationTagRepository.runNoOpReplace(); break;
        }
    }
}
