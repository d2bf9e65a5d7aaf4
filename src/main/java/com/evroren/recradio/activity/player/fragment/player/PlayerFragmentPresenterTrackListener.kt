/*
 * Handles clicks on the current-track item of the player. Track details open a menu sheet, ad
 * clicks open the ad through the view, and the favorites action toggles a track's favorite flag or
 * asks unauthorised users to log in. Adding the station itself to favorites is delegated to the
 * presenter's onFavoriteClick, so it follows the same authorisation and null checks.
 */
package com.evroren.recradio.activity.player.fragment.player

import androidx.fragment.app.FragmentManager
import com.evroren.recradio.App
import com.evroren.recradio.getContext
import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog
import com.evroren.recradio.ad.player.AdState
import com.evroren.recradio.data.model.meta.MetaTrack
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.recycler.item.CurrentTrackItem

internal class PlayerFragmentPresenterTrackListener(private val presenter: PlayerFragmentPresenter) : CurrentTrackItem.Listener {

    /**
     * The sheet gets only the inner track of the MetaTrack, and its favorite callback does
     * nothing.
     */
    override fun onDetailClick(track: MetaTrack, fragmentManager: FragmentManager) {
        val tracksMenuSheetDialog = TracksMenuSheetDialog()
        tracksMenuSheetDialog.track = track.track
        tracksMenuSheetDialog.onFavoriteClicked = { }
        tracksMenuSheetDialog.show(fragmentManager, "TrackPlayerMenuSheetDialog")
    }

    override fun adClick(adState: AdState) {
        presenter.executeBounded({view -> view.openAd(adState)})
    }

    /**
     * Flips the track's current flag. The add text is shown only when the track becomes a
     * favorite.
     */
    override fun favoritesClick(track: MetaTrack) {
        if (!SessionService.isAuthorized()) {
            presenter.executeBounded({ view -> PlayerFragmentPresenter.showAuthoriseError(presenter, view) })
        } else {
            val favorite = !track.isFavorite
            track.setFavoriteWithMetrica(track, favorite)
            if (favorite) {
                presenter.showCustomMessage(track.getAddText(App.getContext()))
            }
        }
    }

    override fun addToFavorite() {
        presenter.onFavoriteClick()
    }
}
