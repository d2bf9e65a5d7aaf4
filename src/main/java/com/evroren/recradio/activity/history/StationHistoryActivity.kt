/*
 * Hosts the station history screen as a one-tab activity whose root page is a
 * StationHistoryFragment. A Station goes in through createIntent, wrapped with Parceler under
 * EXTRA_STATION, and getRootFragment unwraps it from the launching intent's extras and hands it to
 * the fragment.
 */
package com.evroren.recradio.activity.history

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.evroren.recradio.activity.history.fragment.StationHistoryFragment
import com.evroren.recradio.common.BaseFragNavActivity
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio2.R
import org.parceler.Parcels

class StationHistoryActivity : BaseFragNavActivity<StationHistoryActivityContract.Presenter>(), StationHistoryActivityContract.View {
    public override fun createPresenter(): StationHistoryActivityContract.Presenter {
        return StationHistoryActivityPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_simple
    }

    /**
     * Show slides in from the right and hide reverses it, so entering and leaving move in opposite
     * directions.
     */
    override fun overrideShowTransition() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun overrideHideTransition() {
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    public override fun getNumberOfTabs(): Int {
        return 1
    }

    public override fun onFragmentTransaction() {}
    public override fun getRootFragment(index: Int): Fragment {
        // The index is not used because getNumberOfTabs reports a single tab, and the extra is
        // read under the same key that createIntent wrote.
        return StationHistoryFragment.Companion.newInstance(Parcels.unwrap<Station>(getIntent().getExtras()?.getParcelable(StationHistoryActivity.Companion.EXTRA_STATION)))
    }

    companion object {
        const val EXTRA_STATION: String = "station"
        fun createIntent(activity: Activity, station: Station): Intent {
            val intent: Intent = Intent(activity, StationHistoryActivity::class.java)
            intent.putExtra(StationHistoryActivity.Companion.EXTRA_STATION, Parcels.wrap(station))
            return intent
        }
    }
}
