/*
 * Adapts PodcastTrackRepository.buildReplaceSource to an RxJava Function, so a stream stage can
 * call it for each item while the repository and position stay the same for every emission.
 */
package app.podcast.track;

import com.evroren.recradio.data.source.implementation.room.room.implementation.track.PodcastTrackDaoModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.track.PodcastTrackRepository;

import io.reactivex.functions.Function;

/**
 * Maps each emitted PodcastTrackDaoModel to the source from buildReplaceSource,
 * passing the position fixed at construction.
 */
public final class PodcastTrackMapper implements Function {

    public final PodcastTrackRepository repository;
    public final long position;

    public PodcastTrackMapper(PodcastTrackRepository repository, long position) {
        this.repository = repository;
        this.position = position;
    }

    @Override
    public final Object apply(Object obj) {
        // The unchecked cast means any item that is not a PodcastTrackDaoModel makes apply throw
        // ClassCastException.
        PodcastTrackDaoModel daoModel = (PodcastTrackDaoModel) obj;
        return this.repository.buildReplaceSource(this.position, daoModel);
    }
}
