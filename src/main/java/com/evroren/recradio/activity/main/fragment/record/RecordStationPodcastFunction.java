/*
 * Receives a station or a podcast from a favorite toggle and passes it to the fragment, returning
 * the handler's result. Code 0 casts the argument to Station and any other code casts it to
 * Podcast, so the code must match the type the caller will pass.
 */
package com.evroren.recradio.activity.main.fragment.record;

import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.stations.Station;

import kotlin.jvm.functions.Function1;

// Station or podcast callback selected by kind.
public final class RecordStationPodcastFunction implements Function1 {
    public final int kind;
    public final MyRecordFragment fragment;

    public RecordStationPodcastFunction(MyRecordFragment me, int code) {
        this.kind = code;
        this.fragment = me;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                return this.fragment.onStationFavoriteClick((Station) input);
            default:
                return this.fragment.onPodcastFavoriteClick((Podcast) input);
        }
    }
}
