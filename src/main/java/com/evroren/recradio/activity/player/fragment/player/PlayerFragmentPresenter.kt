/*
 * Presenter for the player screen: it keeps the list of stations shown in the pager and the
 * station whose track is displayed, and it connects view clicks with the PlayHelper, TimerManager,
 * AlarmManager and RecordManager singletons. onCreateView registers listeners on those singletons,
 * onDestroyView removes them, and bindViewAfterTransaction fills the station list from PlayHelper
 * the first time the view is created. A page selection updates the track info at once, but the
 * switch in playback is delayed by SWITCH_DELAY and goes through playSelectedStation. The
 * PAGE_SELECTED counter and the stationSelected flag are shared with
 * PlayerFragmentPresenterPlayHelperListener, which uses them to decide when a play event should
 * move the pager. Companion helpers carry out the view-side work of each executeBounded block.
 */
package com.evroren.recradio.activity.player.fragment.player

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.evroren.recradio.App
import com.evroren.recradio.getContext
import com.evroren.recradio.ad.AdController
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationViewModel
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.item.CurrentTrackItem
import com.evroren.recradio.util.manager.TimerManager
import com.evroren.recradio.util.manager.alarm.AlarmManager
import com.evroren.recradio.util.manager.record.RecordManager
import com.evroren.recradio2.R
import io.appmetrica.analytics.AppMetrica
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class PlayerFragmentPresenter(fragment: Fragment) : PlayerFragmentContract.Presenter() {
    /**
     * Backs the pager. It is appended to once in bindViewAfterTransaction, and the play-helper
     * listener reads it to turn a playing station into a page index.
     */
    @JvmField
    internal val stations: MutableList<Station> = ArrayList()
    /**
     * Changed only through stationChanged. While it is null, the favorite, more, clock and history
     * actions do nothing.
     */
    private var currentStation: Station? = null
    /**
     * Resolved on first access from the fragment given to the constructor, so the ViewModel is
     * scoped to that fragment.
     */
    val stationViewModel: StationViewModel by lazy { obtainStationViewModel(fragment) }
    private val playHelperListener = PlayerFragmentPresenterPlayHelperListener(this)

    /**
     * Every timer event except onTimeLeft re-evaluates the clock icon.
     */
    private val timerListener = object: TimerManager.Listener {
        override fun onTimeLeft(l: Long) {

        }

        override fun onTimerClear() {
            updateClock()
        }

        override fun onTimerFinished() {
            updateClock()
        }

        override fun onTimerSet(l: Long) {
            updateClock()
        }
    }

    /**
     * Alarm changes also refresh the clock icon, because it is lit when either an alarm or a timer
     * is enabled.
     */
    private val alarmListener = object: AlarmManager.Listener {
        override fun onAlarmClear() {
            updateClock()
        }

        override fun onAlarmSet() {
            updateClock()
        }
    }

    /**
     * Receives the elapsed recording time in milliseconds and shows it through showRecordTime.
     */
    @SuppressLint("DefaultLocale")
    private val recordTimerListener = RecordManager.TimerListener { value ->
        executeBounded { view -> showRecordTime(value, view) }
    }

    /**
     * Starts at -1 and is incremented on each page selection. The first selection brings it to 0,
     * and playSelectedStation switches only above 0, so the initial page selection never restarts
     * playback.
     */
    private var PAGE_SELECTED = -1
    /**
     * Set by selectStation. The next play callback in PlayerFragmentPresenterPlayHelperListener
     * clears it and skips moving the pager to the playing station.
     */
    internal var stationSelected = false

    /**
     * Uses latestItemsAfterTheAd when PlayHelper.items is empty.
     */
    private val latestItemsList: List<BasePlaylistUnit>
        get() {
            var objects: List<BasePlaylistUnit> = PlayHelper.getInstance().items
            if (objects.isEmpty()) {
                objects = PlayHelper.getInstance().latestItemsAfterTheAd
            }
            return objects
        }

    /**
     * Handler() binds to the looper of the thread that creates the presenter. Its pending switch
     * is cancelled on each new selection and in onDestroyView.
     */
    private val switchHandler = Handler()
    /**
     * Pending lookup of a station's position, started by the play-helper listener. It is disposed
     * before each new lookup.
     */
    internal var playDisposable: Disposable? = null
    /**
     * Once set, further close taps are ignored, so closeScreen runs at most once per presenter.
     */
    private var closeClick = false

    val favorite: Boolean
        get() = if (currentStation != null) {
            currentStation!!.isFavorite
        } else false

    override fun isRipplePlaying(): Boolean {
        return PlayHelper.getInstance().isPlaying(Station::class.java)
    }

    /**
     * stationChanged runs at once, so the track info follows the swipe. Playback follows only
     * after SWITCH_DELAY. For example, three selections within 800 ms cancel the first two posts,
     * and only the third station is considered for playback.
     */
    private fun selectStation(station: Station, position: Int) {
        stationSelected = true
        PAGE_SELECTED++
        stationChanged(station)
        switchHandler.removeCallbacksAndMessages(null)
        // Switch playback to the selected station only once the user stops swiping
        switchHandler.postDelayed({ playSelectedStation(this, station) }, SWITCH_DELAY)
    }

    /**
     * position must not be null: the !! assertion throws otherwise.
     */
    override fun onStationSelected(station: Station, position: Int?) {
        selectStation(station, position!!)
    }

    /**
     * The other paths that change the current station (updateStations, selectStation and
     * showPlayingStation) all call this method. It also pushes a fresh CurrentTrackItem to the
     * view.
     */
    fun stationChanged(currentStation: Station) {
        this.currentStation = currentStation
        setCurrentTrackItem(currentStation)
    }

    private fun setCurrentTrackItem(station: Station) {
        executeBounded { view -> showCurrentTrack(station, this, view) }
    }

    override fun getStations(): List<Station> {
        return stations
    }

    /**
     * Each listener added here has a matching removal in onDestroyView. The rec button mirrors
     * RecordManager, because a recording can already be running when the view is created.
     */
    override fun onCreateView() {
        super.onCreateView()
        updateClock()
        PlayHelper.getInstance().addListener(playHelperListener)
        PlayHelper.getInstance()
        TimerManager.getInstance().addListener(timerListener)
        AlarmManager.getInstance().addListener(alarmListener)
        RecordManager.getInstance().addTimerListener(recordTimerListener)
        if (RecordManager.getInstance().isRecording) {
            executeBounded { view -> activateRecButton(view) }
        } else {
            executeBounded { view -> disableRecButton(view) }
        }
        // The ripple is refreshed only while PlayHelper reports no ad state.
        if (PlayHelper.getInstance().adState == null) {
            executeBounded { view -> updateRipple(view) }
        }
        updateStations(stations)
    }

    /**
     * Copies PlayHelper's items, cast to stations, into the list only on first creation. Because
     * addAll appends, a repeat call with justCreated true would duplicate them.
     */
    override fun bindViewAfterTransaction(justCreated: Boolean) {
        super.bindViewAfterTransaction(justCreated)
        if (justCreated) {
            stations.addAll(latestItemsList as List<Station>)
            updateStations(stations)
        }

    }

    /**
     * Cancels the pending station switch so that it cannot fire after the view is gone. It also
     * clears stationSelected so that the next play callback is handled normally.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stationSelected = false
        switchHandler.removeCallbacksAndMessages(null)
        RecordManager.getInstance().removeTimerListener(recordTimerListener)
        PlayHelper.getInstance().removeListener(playHelperListener)
        PlayHelper.getInstance()
        TimerManager.getInstance().removeListener(timerListener)
        AlarmManager.getInstance().removeListener(alarmListener)
    }

    /**
     * Unauthorised users get an error whose action opens the login screen. Otherwise the favorite
     * flag is toggled, and only when adding a favorite is the station's add text shown, if it has
     * one.
     */
    override fun onFavoriteClick() {
        if (currentStation == null) {
            return
        }

        if (!SessionService.isAuthorized()) {
            executeBounded { view -> showAuthoriseError(this, view) }
        } else {
            if (currentStation != null && currentStation!!.isFavorite) {
                currentStation!!.setFavoriteWithMetrica(currentStation, false)
            } else {
                currentStation!!.setFavoriteWithMetrica(currentStation, true)
                val addText = currentStation?.getAddText(App.getContext())
                if (addText != null) {
                    showCustomMessage(addText)
                }
            }
        }
    }

    override fun onMoreClick() {
        executeBounded { view -> showMoreSheet(this, view) }
    }

    override fun onClockClick() {
        executeBounded { view -> showClockSheet(this, view) }
    }

    override fun onChannelHistoryClicked() {
        executeBounded { view -> openChannelHistory(this, view) }
    }

    override fun onChatClick() {
        executeBounded { it.openChatActivity() }
    }

    override fun onCloseClick() {
        if (closeClick) return
        closeClick = true
        executeBounded { view -> closeScreen(view) }
    }

    /**
     * Stopping happens at once. Starting only asks the view for storage permission, and recording
     * itself begins in onWriteExternalStorageGranted.
     */
    override fun onRecClick() {
        if (RecordManager.getInstance().isRecording) {
            RecordManager.getInstance().stopRecord()
            executeBounded { view -> clearRecActive(view) }
        } else {
            executeBounded { view -> requestStoragePermission(view) }
        }
    }

    override fun onWriteExternalStorageDenied() {
        executeBounded { view -> showStorageDeniedSnackbar(view) }
    }

    /**
     * Recording starts only while something is playing. A grant received while stopped changes
     * nothing.
     */
    override fun onWriteExternalStorageGranted() {
        if (PlayHelper.getInstance().isPlaying) {
            RecordManager.getInstance().startRecord()
            if (currentStation != null) {
                // JSONObject.quote escapes the title, so a title such as a"b is written as "a\"b"
                // and the payload stays valid JSON. The id is placed between quotes as it is.
                val reportEventData = "{\"id\":\"" + currentStation!!.id + "\", \"title\":" + JSONObject.quote(currentStation!!.title) + "}"
                AppMetrica.reportEvent("Запись", reportEventData)
            }
            executeBounded { view -> enableRecActive(view) }
        }
    }

    override fun onPlayButtonClick() {
        executeBounded { view -> togglePlayback(view) }
    }

    /**
     * PlayHelper gets the whole station list along with the chosen station.
     */
    override fun play(station: Station) {
        PlayHelper.getInstance().play(station, stations)
    }

    override fun stop() {
        PlayHelper.getInstance().stop()
    }

    private fun updateClock() {
        executeBounded { view -> view.setClockEnabled(AlarmManager.getInstance().isAlarmEnabled || TimerManager.getInstance().isTimerEnabled) }
    }

    /**
     * Marks the first station PlayHelper reports as playing. Example: with [A, B, C] and B
     * playing, position is 1, the view gets (list, 1) and B becomes current. If none is playing,
     * position stays -1, the track item is cleared and currentStation keeps its old value.
     */
    private fun updateStations(stations: List<Station>) {
        var position = -1
        for (i in stations.indices) {
            val station = stations[i]
            if (PlayHelper.getInstance().isPlaying(station)) {
                position = i
                break
            }
        }
        executeBounded { view -> view.updateStations(stations, position) }
        if (position == -1) executeBounded { view -> clearCurrentTrack(view) }
        else stationChanged(stations[position])
    }


    private val adListener = object: PlayHelper.AdListener{
        override fun adFinished() {
            val remoteMediaClient = PlayHelper.getInstance()
            val station = remoteMediaClient.afterAdItem as Station
            stationChanged(station)
        }

        override fun adStarted() {

        }

        override fun adStateWasChanged() {

        }

    }

    companion object {
        private val POSITION_NOT_FOUND = -1
        private val SWITCH_DELAY: Long = 800

        /**
         * The rec button is enabled only while something other than an ad is playing.
         */
        @JvmStatic
        fun activateRecButton(view: PlayerFragmentContract.View) {
            view.setRecEnabled(PlayHelper.getInstance().isPlaying && !PlayHelper.getInstance().isPlayingAd)
            view.setRecActive(true)
        }

        @JvmStatic
        fun disableRecButton(view: PlayerFragmentContract.View) {
            view.setRecEnabled(PlayHelper.getInstance().isPlaying && !PlayHelper.getInstance().isPlayingAd)
            view.setRecActive(false)
        }

        @JvmStatic
        fun enableRecActive(view: PlayerFragmentContract.View) {
            view.setRecActive(true)
        }

        /**
         * Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as 2:05. Minutes do
         * not wrap at 60, so 3723000 ms shows as 62:03.
         */
        @JvmStatic
        fun showRecordTime(millis: Long, view: PlayerFragmentContract.View) {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
            view.setRectTime(String.format("%d:%02d", minutes, seconds))
        }

        @JvmStatic
        fun clearRecActive(view: PlayerFragmentContract.View) {
            view.setRecActive(false)
        }

        @JvmStatic
        fun updateClock(view: PlayerFragmentContract.View) {
            view.setClockEnabled(AlarmManager.getInstance().isAlarmEnabled || TimerManager.getInstance().isTimerEnabled)
        }

        @JvmStatic
        fun openChat(view: PlayerFragmentContract.View) {
            view.openChatActivity()
        }

        @JvmStatic
        fun clearCurrentTrack(view: PlayerFragmentContract.View) {
            view.setCurrentTrackItem(null)
        }

        @JvmStatic
        fun requestStoragePermission(view: PlayerFragmentContract.View) {
            view.requestWriteExternalStoragePermission()
        }

        /**
         * Switches only when a Station-type item is already playing and PAGE_SELECTED is above 0,
         * that is, from the second selection onwards.
         */
        fun playSelectedStation(presenter: PlayerFragmentPresenter, station: Station) {
            if (PlayHelper.getInstance().isPlaying(Station::class.java) && presenter.PAGE_SELECTED > 0) {
                PlayHelper.getInstance().play(station, presenter.stations, true)
            }
        }

        @JvmStatic
        fun updateRipple(view: PlayerFragmentContract.View) {
            view.updateRippleAnimation()
        }

        @JvmStatic
        fun showMoreSheet(presenter: PlayerFragmentPresenter, view: PlayerFragmentContract.View) {
            val station = presenter.currentStation
            if (station != null) view.showMoreBottomSheet(station)
        }

        @JvmStatic
        fun showStorageDeniedSnackbar(view: PlayerFragmentContract.View) {
            view.showWriteExternalStorageSnackbar()
        }

        @JvmStatic
        fun showCurrentTrack(station: Station, presenter: PlayerFragmentPresenter, view: PlayerFragmentContract.View) {
            view.setCurrentTrackItem(CurrentTrackItem(station, PlayerFragmentPresenterTrackListener(presenter)))
        }

        @JvmStatic
        fun openLoginScreen(view: PlayerFragmentContract.View) {
            view.openLoginActivity()
        }

        @JvmStatic
        fun openChannelHistory(presenter: PlayerFragmentPresenter, view: PlayerFragmentContract.View) {
            val currentStation = presenter.currentStation
            if (currentStation != null) view.openHistoryActivity(currentStation)
        }

        @JvmStatic
        fun showClockSheet(presenter: PlayerFragmentPresenter, view: PlayerFragmentContract.View) {
            val station = presenter.currentStation
            if (station != null) view.showClockBottomSheet(station)
        }

        /**
         * Its action, through handleFavoriteClick, opens the login screen.
         */
        @JvmStatic
        fun showAuthoriseError(presenter: PlayerFragmentPresenter, view: PlayerFragmentContract.View) {
            presenter.showError(
                App.getContext().getString(R.string.authorise_description),
                App.getContext().getString(R.string.authorise_action)
            ) { clickedView -> handleFavoriteClick(presenter, clickedView) }
        }

        fun obtainStationViewModel(fragment: Fragment): StationViewModel {
            return ViewModelProviders.of(fragment).get(StationViewModel::class.java)
        }

        @JvmStatic
        fun closeScreen(view: PlayerFragmentContract.View) {
            view.activityOnBackPressed()
        }

        /**
         * Checks run in order. A paused ad resumes through play. A running ad, or the current
         * station playing, stops. Anything else plays. Nothing happens when PlayHelper has no
         * current station.
         */
        @JvmStatic
        fun togglePlayback(view: PlayerFragmentContract.View) {
            val station = PlayHelper.getInstance().currentStation
            if (station != null) {
                if (AdController.getInstance().isPlaying && AdController.getInstance().isPaused) {
                    view.play((station as Station?)!!)
                } else if ((AdController.getInstance().isPlaying && !AdController.getInstance().isPaused) || PlayHelper.getInstance().isPlaying(station)) {
                    view.stop()
                } else {
                    view.play((station as Station?)!!)
                }
            }
        }

        @JvmStatic
        fun handleFavoriteClick(presenter: PlayerFragmentPresenter, view: View) {
            presenter.executeBounded { t -> openLoginScreen(t) }
        }
    }
}
