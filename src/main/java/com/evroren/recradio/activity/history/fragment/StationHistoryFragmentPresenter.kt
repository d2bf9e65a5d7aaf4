/*
 * Groups the station history into days and four-hour time gaps, and publishes the tracks of the
 * chosen pair through HistorySorter. Each non-empty list from StationHistoryRepository is sorted,
 * the day and gap choices are pushed to the view, and the first day is then selected. sortedList,
 * selectedDay and selectedTime are shared by both filters, so filterTime looks up its gap under
 * whatever day was chosen last.
 */
package com.evroren.recradio.activity.history.fragment

import android.icu.util.Calendar
import androidx.fragment.app.Fragment
import com.evroren.recradio.data.model.station.Track
import com.evroren.recradio.data.source.implementation.other.station.StationHistoryRepository

class StationHistoryFragmentPresenter(
    val fragment: Fragment,
) : StationHistoryFragmentContract.Presenter() {

    var sortedList: Map<Day, Map<TimeGap, ArrayList<Track>>>? = null
    var selectedDay: Day? = null
    var selectedTime: TimeGap? = null

    init {
        // The fragment is the lifecycle owner, so updates stop with it; a null or empty list keeps
        // the previous sorting.
        StationHistoryRepository.stationHistoryLiveData.observe(fragment) { list ->
            if (list.isNullOrEmpty()) return@observe
            sortedList = HistorySorter.sortTracks(list)
            fillFiltersInit(sortedList)
            val firstDay = sortedList?.keys?.firstOrNull()
            filterDay(firstDay)
        }
    }

    private fun fillFiltersInit(sortedList: Map<Day, Map<TimeGap, List<Track>>>?) {
        executeBounded {
            if (sortedList != null) {
                val days = sortedList.keys.toList()
                it.fillFilterDays(days)
                // The gaps shown first belong to the first day, which is the day the observer
                // selects next.
                val daysTimeGaps = days.firstOrNull()?.let { day -> sortedList[day] }?.keys?.toList()
                it.fillFilterTimeGaps(daysTimeGaps)
            }
        }
    }

    override fun onDestroyView() {
        // Clears the shared selection so it does not outlive this view.
        HistorySorter.setCurrentSelection(null)
        super.onDestroyView()
    }

    override fun filterDay(selectedDay: Day?) {
        // Nothing is selected until the observer has stored a non-empty sorting.
        if (sortedList == null || sortedList?.isEmpty() == true) {
            return
        }
        this.selectedDay = selectedDay
        var selectHour = 0
        // The day with order 0 starts at the gap that holds the current hour; any other day starts
        // at its earliest gap.
        if (selectedDay?.order == 0) {
            selectedTime = pickCurrentTimeGap()
            val selectedTimeGap = selectedTime
            sortedList?.get(this.selectedDay)?.let { map ->
                map.keys.toList().forEachIndexed { index, gap ->
                    if (selectedTimeGap == gap)
                        selectHour = index
                    else
                        selectHour = map.size - 1
                }
            }
        } else {
            selectedTime = sortedList?.get(this.selectedDay)?.keys?.first()
        }
        executeBounded {
            val timeGapsSize = sortedList?.get(this.selectedDay)?.keys?.toList()
            it.fillFilterTimeGaps(timeGapsSize)
        }
        executeBounded { it.setTimeGap(selectHour) }

        // This is null when the day or gap is missing from sortedList.
        val selectedFilters = sortedList?.get(this.selectedDay)?.get(selectedTime)
        HistorySorter.setCurrentSelection(selectedFilters)
    }

    override fun filterTime(selectedTime: TimeGap?) {
        this.selectedTime = selectedTime
        val timeGapedTracks = sortedList?.get(selectedDay)?.get(this.selectedTime)
        HistorySorter.setCurrentSelection(timeGapedTracks)
    }

    private fun pickCurrentTimeGap(): TimeGap {
        val dateCalendar = Calendar.getInstance()
        val hour = dateCalendar.get(Calendar.HOUR_OF_DAY)
        // Six gaps of four hours each: hour 13 gives 13 / 4 = 3, T1216, and hour 23 gives 5,
        // T2024.
        return TimeGap.entries[hour / 4]
    }

}
