/*
 * Handles a value emitted by an RxJava stream by passing it, with two captured objects, to one of
 * four callbacks picked by selector. Cases 0 and 1 hand an insert result to a favorite repository,
 * case 2 ignores the value and resets a favorite track's status, and every other selector applies
 * an advertisement response through AdController.
 */
package app.dispatch2;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.data.model.advertisement.AdvertisementResponse;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.model.podcast.FavoritePodcast;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast.FavoritePodcastRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackRepository;
import com.evroren.recradio.util.AdInterface;

import io.reactivex.functions.Consumer;

/**
 * Consumer that passes two captured values and the received response to a
 * callback chosen by {@code selector}.
 */
public final class ResponseConsumer implements Consumer {

    public final int selector;
    /**
     * Receiver of the callback, a repository or the AdController; arg2 is the item or AdInterface
     * that goes with it.
     */
    public final Object arg1;
    public final Object arg2;

    public ResponseConsumer(int selector, Object arg1, Object arg2) {
        this.selector = selector;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void accept(Object value) throws Exception {
        switch (selector) {
            case 0: {
                ((FavoritePodcastRepository) arg1).syncAfterInsert((FavoritePodcast) arg2, (GeneralResponse) value);
                break;
            }
            case 1: {
                ((FavoritePodcastTrackRepository) arg1).syncAfterInsert((FavoritePodcastTrack) arg2, (GeneralResponse) value);
                break;
            }
            // The emitted value is not read: the track id comes from arg2 and the status written
            // is always FavoriteSyncStatusEnum.NONE.
            case 2: {
                ((FavoriteTrackRepository) arg1).changeStatus(((FavoriteTrack) arg2).getId(), FavoriteSyncStatusEnum.NONE);
                break;
            }
            // Reached by 3 and any other out-of-range selector; here value must be an
            // AdvertisementResponse rather than a GeneralResponse.
            default: {
                AdController.applyAdvertisementResponse((AdController) arg1, (AdInterface) arg2, (AdvertisementResponse) value);
                break;
            }
        }
    }
}
