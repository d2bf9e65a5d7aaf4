/*
 * Calls one of fifteen static two-argument callbacks picked by selector, passing the two captured
 * objects in constructor order. In most branches the first object is the repository the call acts
 * on and the second is the data to write: a single model, a List or a String. The default branch
 * instead migrates from an OldDBHelper with a Context. Both fields are plain Object, so the casts
 * in run are the only type check and throw ClassCastException when the pair does not match the
 * selector.
 */
package app.dispatch2;

import android.content.Context;

import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.old.MigrateToNewFavoritesHelper;
import com.evroren.recradio.data.old.OldDBHelper;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast.FavoritePodcastRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.newsletter.NewsletterRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastDaoModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recent.RecentSearchRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recently.RecentlyListenedTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.sku.SkuDataRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.tag.StationTagRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.ticket.TicketRepository;

import io.reactivex.functions.Action;

import java.util.List;

/**
 * Action that passes two captured values to a static callback chosen by {@code selector}.
 */
public final class RepositoryArgAction implements Action {

    public final int selector;
    /**
     * Receiver for the callback: a repository in cases 0 to 13, an OldDBHelper in the default
     * branch.
     */
    public final Object initialState;
    /**
     * Argument for the callback; its required type depends on selector, ranging from a single
     * model such as FavoritePodcast or Station to a raw List, a String or a Context.
     */
    public final Object initialValue;

    public RepositoryArgAction(int selector, Object initialState, Object initialValue) {
        this.selector = selector;
        this.initialState = initialState;
        this.initialValue = initialValue;
    }

    @Override
    public final void run() {
        // Each of cases 0 to 13 names a repository class and passes an instance of that same class
        // first, so initialState must be of the class named in the chosen case.
        switch (selector) {
            case 0: FavoritePodcastRepository.runInsert((FavoritePodcastRepository) initialState, (FavoritePodcast) initialValue); break;
            case 1: FavoritePodcastTrackRepository.runInsert((FavoritePodcastTrackRepository) initialState, (FavoritePodcastTrack) initialValue); break;
            // Passes a List to callUpdateOrdersList, which is named unlike the run-prefixed
            // methods in most neighbouring cases.
            case 2: FavoriteStationRepository.callUpdateOrdersList((FavoriteStationRepository) initialState, (List) initialValue); break;
            case 3: FavoriteTrackRepository.runInsert((FavoriteTrackRepository) initialState, (FavoriteTrack) initialValue); break;
            case 4: NewsletterRepository.runReplace((NewsletterRepository) initialState, (List) initialValue); break;
            case 5: PodcastRepository.runReplace((PodcastRepository) initialState, (PodcastDaoModel) initialValue); break;
            case 6: PodcastRepository.runUpdateOrders((PodcastRepository) initialState, (List) initialValue); break;
            // The only branch whose value is a String; case 8 on the same repository takes a List
            // instead.
            case 7: RecentSearchRepository.runAdd((RecentSearchRepository) initialState, (String) initialValue); break;
            case 8: RecentSearchRepository.runReplace((RecentSearchRepository) initialState, (List) initialValue); break;
            case 9: RecentlyListenedTrackRepository.runInsert((RecentlyListenedTrackRepository) initialState, (RecentlyListenedTrack) initialValue); break;
            case 10: SkuDataRepository.runReplace((SkuDataRepository) initialState, (List) initialValue); break;
            case 11: StationRepository.runInsertListenedStation((StationRepository) initialState, (Station) initialValue); break;
            // Cases 12 and 13 call methods named for worker-side replacement instead of the run
            // prefix; arguments are passed the same way.
            case 12: StationTagRepository.replaceTagsOnWorker((StationTagRepository) initialState, (List) initialValue); break;
            case 13: TicketRepository.replaceTicketsOnWorker((TicketRepository) initialState, (List) initialValue); break;
            // Reached by 14 and by every other selector outside 0 to 13, including negatives.
            default: MigrateToNewFavoritesHelper.loadAndMigrate((OldDBHelper) initialState, (Context) initialValue); break;
        }
    }
}
