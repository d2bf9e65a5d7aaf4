package com.evroren.recradio.activity.history

import com.evroren.recradio.common.BaseActivity

/**
 * The history activity has nothing of its own to present; the fragment loads and filters.
 */
class StationHistoryActivityPresenter(activity: BaseActivity<*>) : StationHistoryActivityContract.Presenter(activity)
