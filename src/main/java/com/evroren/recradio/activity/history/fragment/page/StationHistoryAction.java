/*
 * Packs a fragment and a track into a no-argument Kotlin function, so a row click can be passed on
 * as a deferred action; invoking it hands the track to the fragment's presenter.
 */
package com.evroren.recradio.activity.history.fragment.page;

import com.evroren.recradio.data.model.station.Track;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Deferred track action on the fragment; kind 0 is the play click, any other kind the favorite click.
public final class StationHistoryAction implements Function0 {
   public final int kind;
   public final StationHistoryPageFragment fragment;
   public final Track track;

   public StationHistoryAction(StationHistoryPageFragment fragment, Track track, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.track = track;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // The presenter is read from the fragment when the action runs, not when it is built,
            // so it must be set by then.
            this.fragment.presenter.onPlayButtonClicked(this.track);
            return Unit.INSTANCE;
         default:
            this.fragment.presenter.onFavoriteClick(this.track);
            return Unit.INSTANCE;
      }
   }
}
