package app.podcast;

import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastRepository;

import io.reactivex.functions.Action;

/**
 * Rx action that runs one of two flag updates for a single podcast. Kind 0 calls
 * removePodcastCounterFlag, and every other kind calls removeNewPodcastFlag.
 */
public final class PodcastAction implements Action {

    public final PodcastRepository repository;
    /**
     * Passed unchanged to the repository on each run.
     */
    public final long podcastId;
    public final int kind;

    public PodcastAction(PodcastRepository repository, long podcastId, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.podcastId = podcastId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.repository.podcastDao.removePodcastCounterFlag(this.podcastId);
                return;
            case 1:
            default:
                this.repository.podcastDao.removeNewPodcastFlag(this.podcastId);
                return;
        }
    }
}
