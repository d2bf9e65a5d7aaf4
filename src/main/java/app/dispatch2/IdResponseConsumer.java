/*
 * Routes a value emitted by an RxJava stream, with a captured id and target object, to one of five
 * callbacks picked by selector. Selectors 0 to 2 pass the value to a favorites repository as a
 * GeneralResponse. Selector 3 drops the value and deletes by id only. Every other selector treats
 * the target as an AlarmReceiver and the value as a List.
 */
package app.dispatch2;

import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast.FavoritePodcastRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackRepository;
import com.evroren.recradio.service.AlarmReceiver;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Consumer that passes a captured target, a captured id and the received value
 * to a callback chosen by {@code selector}.
 */
public final class IdResponseConsumer implements Consumer {

    public final int selector;
    public final long id;
    /**
     * Typed as Object so one class serves every branch; its real class must match the selector,
     * because the cast happens only inside accept and a mismatch throws ClassCastException there.
     */
    public final Object repository;

    public IdResponseConsumer(int selector, long id, Object repository) {
        this.selector = selector;
        this.repository = repository;
        this.id = id;
    }

    @Override
    public final void accept(Object response) throws Exception {
        switch (selector) {
            case 0: ((FavoritePodcastRepository) repository).deleteAfterRemote(id, (GeneralResponse) response); break;
            case 1: ((FavoritePodcastTrackRepository) repository).deleteAfterRemote(id, (GeneralResponse) response); break;
            case 2: ((FavoriteStationRepository) repository).deleteAfterResponse(id, (GeneralResponse) response); break;
            // The received value is ignored here; only the captured id reaches the repository.
            case 3: ((FavoriteTrackRepository) repository).deleteFromLocal(id); break;
            default: AlarmReceiver.onPodcastTracksLoaded((AlarmReceiver) repository, id, (List) response); break;
        }
    }
}
