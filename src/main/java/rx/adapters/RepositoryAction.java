/*
 * Runs one completion callback when an RxJava Completable finishes, picking it by the int type
 * given at construction. The target is stored as Object and cast only inside run, so it must be an
 * instance of the class that its type's case expects, or run throws ClassCastException. Both
 * fields are final, so an instance always runs the same callback.
 */
package rx.adapters;

import com.evroren.recradio.activity.register.fragment.register.RegisterFragmentPresenter;
import com.evroren.recradio.chat.api.MessageRepository;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcast.FavoritePodcastRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritepodcasttrack.FavoritePodcastTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritetrack.FavoriteTrackRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recently.RecentlyListenedTrackRepository;

import io.reactivex.functions.Action;

public final class RepositoryAction implements Action {

    /**
     * Cases 0 to 6 call a static onRegisterComplete or onActionComplete; 7 and every other value,
     * negatives included, call logOut on a SessionService.
     */
    public final int type;
    public final Object target;

    public RepositoryAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // e.g. type 4 calls FavoriteStationRepository.onActionComplete with target cast to
        // FavoriteStationRepository.
        switch (this.type) {
            case 0: RegisterFragmentPresenter.onRegisterComplete((RegisterFragmentPresenter) this.target); break;
            case 1: MessageRepository.onActionComplete((MessageRepository) this.target); break;
            case 2: FavoritePodcastRepository.onActionComplete((FavoritePodcastRepository) this.target); break;
            case 3: FavoritePodcastTrackRepository.onActionComplete((FavoritePodcastTrackRepository) this.target); break;
            case 4: FavoriteStationRepository.onActionComplete((FavoriteStationRepository) this.target); break;
            case 5: FavoriteTrackRepository.onActionComplete((FavoriteTrackRepository) this.target); break;
            case 6: RecentlyListenedTrackRepository.onActionComplete((RecentlyListenedTrackRepository) this.target); break;
            default: ((SessionService) this.target).logOut(); break;
        }
    }
}
