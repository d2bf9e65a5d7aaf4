/*
 * Server contract with a single call: send track ids and receive one TrackCheckShowResponse
 * through a Single.
 */
package com.evroren.recradio.data.source.remote;

import com.evroren.recradio.data.model.tracks.TrackCheckShowResponse;

import io.reactivex.Single;

import java.util.List;

/**
 * Track checks on the server.
 */
public interface ITracksRemoteDataSource {

    Single<TrackCheckShowResponse> tracksToHide(List<Integer> trackIds);
}
