/*
 * Declares the MVP contract between the tracks player screen and its presenter. View lists what
 * the presenter can push to the UI: the track list and current position, play state, seek-bar
 * buffer, progress and maximum, time labels, bottom sheets, repeat and clock toggles, and the
 * login and ad screens. Presenter lists the user events and playback requests the view forwards,
 * and exposes the track list. BaseFragmentPresenter binds it to this View type.
 */
package com.evroren.recradio.activity.player.fragment.track

import com.evroren.recradio.ad.player.AdState
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.podcast.PodcastTrack
import com.evroren.recradio.data.model.records.Record
import com.evroren.recradio.mvp.BaseFragmentPresenter
import com.evroren.recradio.mvp.FragmentView
import com.evroren.recradio.recycler.item.TracksPlayerTitleItem

interface TracksPlayerFragmentContract {
    interface View : FragmentView {
        fun setBackgroundImage(track: BaseTrackPlaylistUnit?)
        fun updateTracks(
            tracks: List<BaseTrackPlaylistUnit>,
            position: Int
        )
        fun setPlayTrack(position: Int)
        fun play(track: BaseTrackPlaylistUnit)
        fun pause()
        fun updateTrackInfo(track: BaseTrackPlaylistUnit)
        /**
         * Buffer is a Float, progress an Int and the maximum a Long, so an implementation converts
         * between these types for one seek bar.
         */
        fun setSeekBuffer(buffered: Float)
        fun setSeekProgress(progress: Int)
        fun setMaxSeekProgress(duration: Long)
        fun setSeekEnabled(enabled: Boolean)
        fun setCurrentTimeText(currentTimeText: String?)
        fun setLeftTimeText(leftTimeText: String?)
        fun showMoreBottomSheet(track: BaseTrackPlaylistUnit)
        fun showInfoBottomSheet(podcastTrack: PodcastTrack)
        fun showClockBottomSheet(track: BaseTrackPlaylistUnit?)
        fun setRepeatEnabled(enabled: Boolean)
        fun setClockEnabled(enabled: Boolean)
        fun openLoginActivity()
        fun setTracksPlayerTitleItem(tracksPlayerTitleItem: TracksPlayerTitleItem?)
        fun openAd(adState: AdState)
        fun showAdClickView(show: Boolean)
    }

    abstract class Presenter : BaseFragmentPresenter<View>() {
        abstract  val tracks: List<BaseTrackPlaylistUnit>
        abstract  fun onInfoClick()
        abstract  fun onAdClicked()
        abstract  fun onMoreClick()
        abstract  fun onDeleteRecord(record: Record)
        abstract  fun onClockClick()
        abstract  fun onFavoriteClick()
        abstract  fun onRepeatClick()
        abstract  fun onTrackSelected(track: BaseTrackPlaylistUnit)
        /**
         * Takes the track together with a progress value, so playback can start from a given seek
         * position.
         */
        abstract  fun play(
            track: BaseTrackPlaylistUnit,
            currentProgress: Int
        )
        abstract  fun pause()
        abstract  fun onPlayButtonClicked()
        /**
         * The callback type is nested in TracksPlayerFragmentPresenter, so this contract depends
         * on that class, and the callback may be null.
         */
        abstract  fun onShuffleClick(callBack: TracksPlayerFragmentPresenter.onCallBackShuffle?)
        abstract  fun onLeftTimeClick()
        abstract  fun onRightTimeClick()
        /**
         * These three match SeekBar.OnSeekBarChangeListener's callbacks; fromUser separates user
         * drags from progress set by code.
         */
        abstract  fun seekStartTrackingTouch(progress: Int)
        abstract  fun seekProgressChanged(progress: Int, fromUser: Boolean)
        abstract  fun seekStopTrackingTouch(progress: Int)
        abstract  fun onCloseClick()


    }
}
