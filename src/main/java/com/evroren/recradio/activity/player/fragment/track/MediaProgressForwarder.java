/*
 * A progress listener with no fields of its own: each progress update and its playback state go
 * straight to the static TracksPlayerFragmentPresenter.ignoreProgressUpdate.
 */
package com.evroren.recradio.activity.player.fragment.track;

import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.evroren.recradio.play.PlayHelper;

public final /* synthetic */ class MediaProgressForwarder
implements PlayHelper.MediaProgressListener {
    @Override
    public final /* synthetic */ void onProgressUpdated(MediaProgress mediaProgress, PlaybackState playbackState) {
        TracksPlayerFragmentPresenter.ignoreProgressUpdate(mediaProgress, playbackState);
    }
}
