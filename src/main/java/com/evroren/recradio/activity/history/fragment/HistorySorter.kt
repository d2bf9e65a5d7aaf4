/*
 * Groups a station's played tracks by day and by four-hour time gap for the history filters, and
 * formats their play times. For each track, sortTracks finds its hour and how many days it lies
 * before today's midnight, and stamps a display time on it. It then calls addTrack, which files
 * the track into a TreeMap ordered by Day.order. The current track selection is shared through a
 * LiveData.
 */
package com.evroren.recradio.activity.history.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evroren.recradio.App
import com.evroren.recradio.data.model.station.Track
import com.evroren.recradio.util.StringUtils
import com.evroren.recradio2.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.TimeUnit

object HistorySorter {
    /**
     * One hour in milliseconds, the cutoff between relative and clock-time display.
     */
    const val HOUR = 3600 * 1000
    private val _currentSelection: MutableLiveData<List<Track>?> = MutableLiveData()

    fun setCurrentSelection(currentSelection: List<Track>?) {
        // postValue lets callers set this from any thread, and observers get the latest value on
        // the main thread.
        _currentSelection.postValue(currentSelection)
    }



    val currentSelection: LiveData<List<Track>?> = _currentSelection

    fun addTrack(
        sortedTracks: MutableMap<Day, MutableMap<TimeGap, ArrayList<Track>>>,
        daysList: List<Day>, key: Int, track:
        Track,
        dayKey: Int,
    ) {
        // Creates the inner TreeMap on a day's first use and a list on a gap's first use, then
        // appends; key indexes TimeGap.entries and dayKey indexes daysList.
        if (sortedTracks[daysList[dayKey]].isNullOrEmpty()) {
            sortedTracks[daysList[dayKey]] = TreeMap()
            sortedTracks[daysList[dayKey]]?.put(TimeGap.entries[key], arrayListOf(track))
        } else if (sortedTracks[daysList[dayKey]]?.get(TimeGap.entries[key]).isNullOrEmpty()) {
            sortedTracks[daysList[dayKey]]?.put(TimeGap.entries[key], arrayListOf(track))
        } else {
            sortedTracks[daysList[dayKey]]?.get(TimeGap.entries[key])?.add(track)
        }
    }

    fun fillDateList(): List<Day> {
        val dateList: MutableList<Day> = mutableListOf()
        dateList.add(Day(0, App.context.getString(R.string.today)))
        dateList.add(Day(1, App.context.getString(R.string.yesterday)))
        // Days two to five back are labelled as dd-MM-yyyy dates, so each Day's list position
        // equals the day offset that sortTracks computes.
        for (i in 2L..5L) {
            dateList.add(
                Day(i.toInt(),
                    LocalDate.now().minusDays(i).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))))
        }
        return dateList
    }

    fun formatTime(time: Long): String {
        val df: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        df.timeZone = TimeZone.getDefault()
        return df.format(Date(time))
    }

    fun formatTimePretty(time: Long): String {
        val currentTime = Date().time
        // Track times are in seconds; e.g. a track 30 minutes old gives diff 1,800,000 ms, which
        // is below HOUR, so minutes is 30.
        val broadcastTime = time * 1000
        val diff = currentTime - broadcastTime

        return if (diff >= HOUR) {
            formatTime(broadcastTime)
        } else {
            val minutes = (diff / 1000 / 60).toInt()

            return StringUtils.getMinutesAgoString(minutes)
        }
    }

    fun sortTracks(tracks: List<Track>): Map<Day, Map<TimeGap, ArrayList<Track>>> {
        val sortedTracks = TreeMap<Day, MutableMap<TimeGap, ArrayList<Track>>>()


        val now = Calendar.getInstance()
        now[Calendar.HOUR_OF_DAY] = 0
        now[Calendar.MINUTE] = 0
        now[Calendar.SECOND] = 0
        now[Calendar.MILLISECOND] = 0
        val currentDayMillis = now.timeInMillis
        val days = fillDateList()

        for (track in tracks) {
            val timeMillis = track.time * 1000
            now.timeInMillis = timeMillis
            // Each time gap covers four hours of the day
            val key = now[Calendar.HOUR_OF_DAY] / 4
            track.setFormatedTime(formatTimePretty(track.time))
            // Days elapsed between the track and the start of today
            val dayKey =
                ((currentDayMillis - timeMillis) * 1.0 / TimeUnit.DAYS.toMillis(1)).toDouble()
            // A track after midnight gives a negative dayKey and goes to Today, one up to a day
            // earlier goes to Yesterday, 1.5 days earlier rounds up to days[2], and anything past
            // five days is dropped.
            if (dayKey <= 0) {
                addTrack(sortedTracks, days, key, track, 0)
            } else if (dayKey <= 1) {
                addTrack(sortedTracks, days, key, track, 1)
            } else if (dayKey <= 5) {
                addTrack(sortedTracks, days, key, track, Math.ceil(dayKey).toInt())
            }
        }
        return sortedTracks
    }
}
