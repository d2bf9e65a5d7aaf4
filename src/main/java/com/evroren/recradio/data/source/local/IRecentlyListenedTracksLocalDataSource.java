/*
 * Contract implemented by RecentlyListenedTrackViewModel: observe played tracks as LiveData, add
 * one with insert, or clear them all.
 */
package com.evroren.recradio.data.source.local;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.station.RecentlyListenedTrack;

import java.util.List;

/**
 * Recently played tracks, newest first.
 */
public interface IRecentlyListenedTracksLocalDataSource {

    LiveData<List<RecentlyListenedTrack>> get();

    void insert(RecentlyListenedTrack track);

    void deleteAll();
}
