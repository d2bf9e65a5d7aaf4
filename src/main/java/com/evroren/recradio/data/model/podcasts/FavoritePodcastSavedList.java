package com.evroren.recradio.data.model.podcasts;

/**
 * Totals over the favourite podcasts that Podcast keeps in step with the stored favourites.
 */
public final class FavoritePodcastSavedList {

    private FavoritePodcastSavedList() {
    }

    /**
     * Sum of the counts the favourite podcasts carry, e.g. two subscriptions with 3 and 2 give 5.
     */
    public static long getAllSavedCount() {
        long count = 0;
        for (Long podcastCount : Podcast.favoritePodcastIds.values()) {
            count += podcastCount;
        }
        return count;
    }
}
