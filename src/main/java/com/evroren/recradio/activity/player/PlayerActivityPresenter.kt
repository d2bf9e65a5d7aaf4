package com.evroren.recradio.activity.player

import com.evroren.recradio.common.BaseActivity

/**
 * The player activity has a single tab: its root is the station player or the tracks player.
 */
class PlayerActivityPresenter(activity: BaseActivity<*>) : PlayerActivityContract.Presenter(activity) {

    override fun getNumOfTabs(): Int = NUM_OF_TABS

    companion object {
        private const val NUM_OF_TABS = 1
    }
}
