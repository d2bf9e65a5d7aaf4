/*
 * Shows a station's history on a collapsing screen, with day and time-gap spinners above a single
 * page fragment. The presenter sends filter options in through fillFilterDays, fillFilterTimeGaps
 * and setTimeGap, and the user's spinner choices go back to it through filterDay and filterTime.
 * The spinner adapters are bound to the days and time lists in onViewCreated, so those lists are
 * refilled in place rather than replaced.
 */
package com.evroren.recradio.activity.history.fragment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import butterknife.BindView
import com.evroren.recradio.activity.history.fragment.page.StationHistoryPageFragment
import com.evroren.recradio.common.collapse.BaseCollapsingFragment
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.view.viewPager.SimpleFragmentPagerAdapter
import com.evroren.recradio2.R
import org.parceler.Parcels

class StationHistoryFragment : BaseCollapsingFragment<StationHistoryFragmentPresenter>(), StationHistoryFragmentContract.View {

    @BindView(R.id.history_filters_bar)
    lateinit var historyFiltersBar: View

    var spinnerDay : Spinner? = null
    var spinnerTime : Spinner? = null

    /**
     * These lists are the adapters' backing data, and replacing the instances would detach them
     * from the spinners.
     */
    var days: ArrayList<Day> = arrayListOf()
    var time: ArrayList<TimeGap> = arrayListOf()
    var adapterDays: ArrayAdapter<Day>? = null
    var adapterTime: ArrayAdapter<TimeGap>? = null
    /**
     * True only while setTimeGap moves the time spinner, so its listener can tell that change
     * apart from a user's pick.
     */
    var isProgSet = false

    override fun setTimeGap(key: Int) {
        isProgSet = true
        spinnerTime?.setSelection(key)
        isProgSet = false
    }

    override fun fillFilterDays(days: List<Day>) {
        // Reveals the filter bar once days arrive, then copies them into the adapter's backing
        // list and refreshes it if the view already exists.
        historyFiltersBar.visibility = View.VISIBLE

        this.days.clear()
        this.days.addAll(days)
        if (adapterDays != null) adapterDays!!.notifyDataSetChanged()
    }

    override fun fillFilterTimeGaps(timeGaps: List<TimeGap>?) {
        // A null argument leaves the time list empty.
        this.time.clear()
        if (timeGaps != null) {
            this.time.addAll(timeGaps)
            if (adapterTime != null) adapterTime!!.notifyDataSetChanged()
        }
    }

    override fun setupViewPager(adapter: SimpleFragmentPagerAdapter) {
        // The page fragment gets the same station that newInstance stored under EXTRA_STATION.
        adapter.addFragment(
            StationHistoryPageFragment.newInstance(
                Parcels.unwrap<Station>(arguments?.getParcelable(StationHistoryFragment
                    .EXTRA_STATION
                ))), null)
    }

    override fun createPresenter(): StationHistoryFragmentPresenter {
        return StationHistoryFragmentPresenter(this)
    }

    override fun getCollapsingTitle(): String {
        return getString(R.string.history)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_station_history
    }

    override fun showTabs(): Boolean {
        return false
    }

    override fun hasHeaderBack(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        spinnerDay = view.findViewById(R.id.spinner_day)
        spinnerTime = view.findViewById(R.id.spinner_time)
        // The adapters wrap the existing lists, so data filled in before the view existed still
        // appears, and each item displays through its toString.
        adapterDays = ArrayAdapter(requireContext(), R.layout.spinner_item_history, days)
        adapterTime = ArrayAdapter(requireContext(), R.layout.spinner_item_history, time)

        adapterDays?.setDropDownViewResource(R.layout.spinner_dropdown_item_history)
        adapterTime?.setDropDownViewResource(R.layout.spinner_dropdown_item_history)

        spinnerDay?.setAdapter(adapterDays)
        spinnerTime?.setAdapter(adapterTime)

        spinnerDay?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // position indexes the same days list that the adapter shows.
                filterDay(days[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        spinnerTime?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int,
                                        id: Long,
            ) {
                // Skip selections made programmatically by setTimeGap
                if (!isProgSet){
                    filterTime(time[position])
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    private fun filterDay(day: Day) {
        presenter.filterDay(day)
    }

    private fun filterTime(timeGap: TimeGap) {
        presenter.filterTime(timeGap)
    }

    companion object {
        const val EXTRA_STATION = "station"
        /**
         * Stores the wrapped station in arguments, which survive fragment recreation, for
         * setupViewPager to read.
         */
        fun newInstance(station: Station): StationHistoryFragment {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_STATION, Parcels.wrap(station))
            val fragment = StationHistoryFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
