/*
 * Binds a CurrentTrackItem, whose data is a Station, to a row that shows either the station's
 * current track or an ad panel. Redraws come from setItem and from three listeners registered in
 * init: MetaManager track updates, PlayHelper ad events and Track favorite changes. Every redraw
 * goes through updateUI, which chooses the ad or track layout from PlayHelper.isPlayingAd. On the
 * track path it first runs updateRecentlyListened, which saves the station's meta track to
 * SharedPrefsHelper and keeps latestTrack. It then fills song, artist and image either from
 * MetaManager or from that saved track, depending on SharedPrefsHelper.statusCurrentTrack.
 */
package com.evroren.recradio.recycler.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import com.evroren.recradio.ad.player.AdState
import com.evroren.recradio.data.IFavoritablePlaylistUnit
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.meta.MetaTrack
import com.evroren.recradio.data.model.station.Track
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.extensions.loadTrackImageWithDefault
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.item.CurrentTrackItem
import com.evroren.recradio.util.SharedPrefsHelper
import com.evroren.recradio.util.manager.MetaManager
import com.evroren.recradio.view.ScrollingTextView
import com.evroren.recradio2.R
import com.miderio.recycler.holder.BaseViewHolder

class CurrentTrackHolder(itemView: View) : BaseViewHolder<CurrentTrackItem>(itemView) {

    @BindView(R.id.currentTrackContainer)
    lateinit var currentTrackContainer: ConstraintLayout

    @BindView(R.id.no_data)
    lateinit var noData: View

    @BindView(R.id.currentTrackItemContainer)
    lateinit var currentTrackItemContainer: View

    @BindView(R.id.currentTrackAdsContainer)
    lateinit var currentTrackAdsContainer: View

    @BindView(R.id.image_container)
    lateinit var imageContainer: View

    @BindView(R.id.image)
    lateinit var image: ImageView

    @BindView(R.id.icon_favorite)
    lateinit var favoriteIcon: ImageView

    @BindView(R.id.adTitle)
    lateinit var adTitle: ScrollingTextView

    @BindView(R.id.adDescription)
    lateinit var adDescription: ScrollingTextView

    @BindView(R.id.song)
    lateinit var song: ScrollingTextView

    @BindView(R.id.artist)
    lateinit var artist: ScrollingTextView

    @BindView(R.id.now_playing_text)
    lateinit var nowPlayingText: TextView

    /**
     * Last current track that was a favorite; updateRecentlyListened sets it to null during ads,
     * for recently-listened playback and for non-favorite tracks.
     */
    private var latestTrack: Track? = null
    /**
     * Attached to itemView only while an ad plays (see updateUI); it does nothing when PlayHelper
     * has no ad state.
     */
    val adClickListener = View.OnClickListener {
        val adState = PlayHelper.getInstance().adState
        if (adState != null) {
            adState.toString()
            item?.listener?.adClick(adState)
        }
    }


    private fun cancelLatestTrack() {
        latestTrack = null
    }

    /**
     * Looks up MetaManager's track by the unit's id and returns its song, or null when the unit,
     * the meta track or its track is null.
     */
    private fun getAlbum(playlistUnit: BasePlaylistUnit?): String? {
        val metaTrack = getMetaTrack(playlistUnit)
        return if (metaTrack != null && metaTrack.track != null) {
            metaTrack.track.song
        } else null
    }

    private fun getArtist(playlistUnit: BasePlaylistUnit?): String? {
        val metaTrack = getMetaTrack(playlistUnit)
        return if (metaTrack != null && metaTrack.track != null) {
            metaTrack.track.artist
        } else null
    }

    /**
     * MetaManager is keyed by playlist unit id; a null unit gives null without a lookup.
     */
    private fun getMetaTrack(playlistUnit: BasePlaylistUnit?): MetaTrack? {
        return if (playlistUnit != null) MetaManager.getTrack(
            playlistUnit.id
        ) else null
    }

    /**
     * Redraws the row whenever MetaManager reports new track data.
     */
    private val metaManagerListener: MetaManager.Listener =
        (object : MetaManager.Listener {
            override fun onTracksUpdated() {
                updateUI()
            }
        })


    /**
     * Finds the current Track: the PlayHelper item itself if it is a Track, or the track of a
     * Station's meta track, which is also saved to SharedPrefsHelper and drawn into the views at
     * once.
     */
    private fun updateRecentlyListened() {
        if (PlayHelper.getInstance().isPlayingAd || PlayHelper.getInstance()
                .isFromRecentlyListened
        ) {
            cancelLatestTrack()
            return
        }

        val playlistUnit: BasePlaylistUnit? = PlayHelper.getInstance().currentItem
        var currentTrack: Track? = null
        val isResultTrack: Boolean = playlistUnit is Track
        if (isResultTrack) {
            currentTrack = playlistUnit as Track
        } else if (playlistUnit is Station) {
            val metaTrack: MetaTrack? = playlistUnit.metaTrack
            if(metaTrack != null) {
                SharedPrefsHelper.saveTrack(metaTrack)
            }
            if (metaTrack != null) {
                image.loadTrackImageWithDefault(metaTrack.track.thumbnailUrl)
                // A null album or artist falls back to MetaManager's values for the station id;
                // updateUI may overwrite these views right after this returns.
                song.setScrollableText(
                    metaTrack.track.album ?: getAlbum(
                        playlistUnit
                    )
                )
                artist.setScrollableText(
                    metaTrack.track.artist ?: getArtist(
                        playlistUnit
                    )
                )
                // Hides a line whose text ended up null or empty.
                song.visibility =
                    if (song.text != null && song.text.length > 0) View.VISIBLE else View.GONE
                artist.visibility =
                    if (artist.text != null && artist.text.length > 0) View.VISIBLE else View.GONE
                currentTrack = metaTrack.track
            }
        }
        // Only favorites are remembered, so a non-favorite current track clears latestTrack below.
        if(currentTrack != null) {
            if (!currentTrack.isFavorite) {
                currentTrack = null
            }
        }

        when {
            // For example, latestTrack id 5 and current id 7 replaces it; equal ids match no
            // branch and leave latestTrack as is.
            currentTrack == null -> {
                cancelLatestTrack()
            }
            latestTrack == null -> {
                latestTrack = currentTrack
            }
            latestTrack != null && currentTrack.id != latestTrack!!.id -> {
                cancelLatestTrack()
                latestTrack = currentTrack
            }
        }
    }

    /**
     * Registered on Track both in init and in setItem, and removed in onViewRecycled; any favorite
     * change redraws the row.
     */
    val favoriteChangeListener: IFavoritablePlaylistUnit.FavoriteChangeListener =
        (object : IFavoritablePlaylistUnit.FavoriteChangeListener {
            override fun changed() {
                updateUI()
            }
        })

    private var fragmentManager: FragmentManager? = null

    fun onFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    /**
     * Reads isPlayingAd once, so the branch taken and the container visibility at the end always
     * agree.
     */
    private fun updateUI() {
        val adState: AdState? = PlayHelper.getInstance().adState
        val item = item
        val playingAd = PlayHelper.getInstance().isPlayingAd
        if (!playingAd) {
            updateRecentlyListened()
            if (item != null) {
                val station: Station = item.data
                val metaTrack: MetaTrack? = MetaManager.getTrack(station.id)
                // With no meta track for this station, the no-data view stays hidden while
                // MetaManager has no tracks at all; otherwise it is shown and the texts and image
                // are reset.
                if (metaTrack == null) {
                    if (MetaManager.isEmpty()) {
                        noData.visibility = View.GONE
                    } else {
                        noData.visibility = View.VISIBLE
                        song.setScrollableText("")
                        artist.setScrollableText("")
                        image.loadTrackImageWithDefault("")
                    }
                } else {
                    noData.visibility = View.GONE
                    //значит не показываем информацию с приемника а показываем из настроек
                    if (!SharedPrefsHelper.statusCurrentTrack)
                    {
                        song.setScrollableText(metaTrack.track.song)
                        artist.setScrollableText(metaTrack.track.artist)
                        image.loadTrackImageWithDefault(metaTrack.track.image600)
                    }
                    // Draws the track last saved by SharedPrefsHelper.saveTrack, reading it once
                    // for each of song, artist and image.
                    if (SharedPrefsHelper.statusCurrentTrack) {
                        song.setScrollableText(SharedPrefsHelper.getTrack().song)
                        artist.setScrollableText(SharedPrefsHelper.getTrack().artist)
                        image.loadTrackImageWithDefault(SharedPrefsHelper.getTrack().image)

                    }
                    if (metaTrack.isFavoritable) {
                        favoriteIcon.visibility = View.VISIBLE
                    } else {
                        favoriteIcon.visibility = View.GONE
                    }
                    // The icon's tag holds the last drawn favorite state as a Boolean, so the
                    // drawable is set only when the tag is null or differs; for example, tag true
                    // and isFavorite true skips the reload.
                    if (metaTrack.isFavorite) {
                        if (favoriteIcon.getTag() == null || !favoriteIcon.getTag().toString()
                                .toBoolean()
                        ) {
                            favoriteIcon.setImageResource(R.drawable.ic_favourite_like_active)
                        }
                    } else {
                        if (favoriteIcon.getTag() == null || favoriteIcon.getTag().toString()
                                .toBoolean()
                        ) {
                            favoriteIcon.setImageResource(R.drawable.ic_favourite_like_inactive)
                        }
                    }
                    favoriteIcon.setTag(metaTrack.isFavorite)
                    // The listener captures this metaTrack, so it is bound again on each redraw to
                    // stay current.
                    favoriteIcon.setOnClickListener {
                        item.listener.favoritesClick(metaTrack)
                    }
                }
            }
            // Removes the ad click handler so tapping a track row does not report an ad click.
            itemView.setOnClickListener(null)
        } else {
            noData.visibility = View.GONE
            // A null ad state gives a fixed fallback title and an empty description.
            adTitle.setScrollableText(adState?.titleWithTime ?: "Реклама")
            adDescription.setScrollableText(adState?.text ?: "")
            itemView.setOnClickListener(adClickListener)
        }
        // Exactly one of the ad and track containers is visible at a time.
        currentTrackAdsContainer.setVisibility(if (playingAd) View.VISIBLE else View.GONE)
        currentTrackItemContainer.setVisibility(if (playingAd) View.GONE else View.VISIBLE)
    }

    /**
     * Registers the favorite listener again, since onViewRecycled removed it, then draws the new
     * item.
     */
    override fun setItem(item: CurrentTrackItem) {
        super.setItem(item)
        Track.addFavoriteChangeListener(favoriteChangeListener)
        updateUI()
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        // Removes the favorite listener added in init and setItem, so a recycled holder stops
        // redrawing on favorite changes.
        Track.removeFavoriteChangeListener(favoriteChangeListener)
    }

    private val adListener: PlayHelper.AdListener

    /**
     * Registration runs once per holder; the MetaManager and ad listeners stay registered when the
     * holder is recycled.
     */
    init {
        MetaManager.addListener(metaManagerListener)
        // Kept in a field, as PlayHelper holds its ad listeners weakly.
        adListener = object : PlayHelper.AdListener {
            override fun adStarted() {
                updateUI()
            }

            override fun adFinished() {
                updateUI()
            }

            // State changes redraw only during ad playback; start and finish always redraw.
            override fun adStateWasChanged() {
                if (PlayHelper.getInstance().isPlayingAd) {
                    updateUI()
                }
            }
        }
        PlayHelper.getInstance().addAdListener(adListener)
        Track.addFavoriteChangeListener(favoriteChangeListener)
    }
}
