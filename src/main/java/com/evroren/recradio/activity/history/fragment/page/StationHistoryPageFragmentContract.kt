package com.evroren.recradio.activity.history.fragment.page

import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentPresenter
import com.evroren.recradio.data.IFavoritablePlaylistUnit
import com.evroren.recradio.data.model.station.Track

/**
 * MVP contract of the history page: the list of the tracks the station played in the chosen span.
 */
interface StationHistoryPageFragmentContract {
    interface View : BaseSearchablePageFragmentContract.View {
        fun openLoginActivity()
        fun showBottomSheet(track: Track)
    }

    abstract class Presenter : BaseSearchablePageFragmentPresenter<View>() {
        abstract fun onPlayButtonClicked(track: Track)
        abstract fun onFavoriteClick(track: IFavoritablePlaylistUnit)
    }
}
