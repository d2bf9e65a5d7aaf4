/*
 * Sends each list the favorites observable delivers to Podcast.updateFavoritePodcastIds, which
 * rebuilds the favorites map.
 */
package com.evroren.recradio.data.model.podcasts;

import androidx.lifecycle.Observer;

import java.util.List;

public final class PodcastFavoritesObserver implements Observer {

   @Override
   public final void onChanged(Object obj) {
      Podcast.updateFavoritePodcastIds((List) obj);
   }
}
