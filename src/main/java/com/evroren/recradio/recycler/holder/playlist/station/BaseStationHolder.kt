/*
 * Binds one station entry of a playlist list to its views and keeps it in step with playback, with
 * subclasses supplying only the title text. setItem fills in the "new" label, the detail button,
 * the favorite icon, the click handlers, the title and two icon images, then calls updateUI.
 * updateUI shows the white filled icon instead of the gray one while the shared PlayHelper reports
 * this holder's station as playing. The init block registers listeners on that PlayHelper
 * singleton, so each play, pause, stop or ad-station change updates the detail button and calls
 * updateUI again.
 */
package com.evroren.recradio.recycler.holder.playlist.station

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evroren.recradio.activity.main.MainActivity
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.extensions.loadImage
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.item.playlist.station.BaseStationItem
import com.evroren.recradio2.R
import com.miderio.recycler.holder.BaseViewHolder

abstract class BaseStationHolder<T : BaseStationItem>(
    itemView: View
) : BaseViewHolder<T>(itemView) {

    @BindView(R.id.click_view)
    lateinit var clickView: View

    @BindView(R.id.icon)
    lateinit var icon: ImageView

    @BindView(R.id.icon_hover)
    lateinit var iconHover: ImageView

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.detail)
    lateinit var detail: ImageView

    @BindView(R.id.new_label)
    lateinit var newLabel: View

    /**
     * On play, the detail button follows whether this holder's own station is playing, not the
     * unit passed in, so every other holder hides it; pause and stop hide it outright.
     */
    private val playHelperListener: PlayHelper.Listener = object : PlayHelper.Listener {

        override fun play(item: BasePlaylistUnit, animated: Boolean) {
            // Before any item is bound, item is null, so detail is left alone and updateUI returns
            // early.
            this@BaseStationHolder.item?.run {
                detail.visibility = if (PlayHelper.getInstance().isPlaying(data)) {
                    View.VISIBLE
                } else View.GONE
            }
            updateUI()
        }

        override fun pause(animated: Boolean) {
            detail.visibility = View.GONE
            updateUI()
        }

        override fun stop(animated: Boolean) {
            detail.visibility = View.GONE
            updateUI()
        }

    }

    private val adStationChangedListener = PlayHelper.AdStationChangedListener {
        detail.visibility = View.GONE
        updateUI()
    }

    /**
     * The favorite icon shows only while the first bottom navigation item is checked and the
     * station is a favorite; if the view is missing or the context is not a MainActivity, the
     * exception is caught and the icon keeps its current visibility.
     */
    private fun isFavoriteVisibility(station: Station?) {
        try {
            val favorite = itemView.findViewById<ImageView>(R.id.favorite)!!
            val menu =
                (context as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.menu
            if (menu.getItem(0).isChecked) {
                favorite.visibility =
                    if (station != null && station.isFavorite) View.VISIBLE else View.GONE
            } else {
                favorite.visibility = View.GONE
            }
        } catch (e : Exception){
            e.toString()
        }
    }

    /**
     * Registration happens once per holder, when it is created, not on each bind.
     */
    init {
        PlayHelper.getInstance().addListener(playHelperListener)
        PlayHelper.getInstance().addStationChangedListener(adStationChangedListener)
    }

    override fun setItem(item: T) {
        // Runs first because updateUI at the end reads the holder's item.
        super.setItem(item)
        val data = item.data
        val isNew = data != null && data.isNew()
        newLabel.visibility = if (isNew) View.VISIBLE else View.GONE
        // With null data, detail keeps whatever visibility it had from the previous binding.
        if (data != null) {
            detail.visibility = if (PlayHelper.getInstance().isPlaying(data)) {
                View.VISIBLE
            } else View.GONE
        }
        // A tap on the detail button is handled as a long click on the station
        detail.setOnClickListener(StationClickListener(item, 0))
        isFavoriteVisibility(data)
        clickView.setOnClickListener(StationClickListener(item, 1))
        clickView.setOnLongClickListener {
            item.listener?.longClick(item)
            // Returning true consumes the long press, so releasing the finger fires no click.
            true
        }
        // Both icon images are loaded on every bind; updateUI only decides which of the two is
        // visible.
        title.text = getTitle(data)
        icon.loadImage(data?.iconGray)
        iconHover.loadImage(data?.iconFillWhite)
        updateUI()
    }

    abstract fun getTitle(station: Station?): String?

    companion object {
        /** The detail button's tap, as StationClickListener 0 calls it. */
        @JvmStatic
        fun onDetailLongClick(item: BaseStationItem, view: View) {
            item.listener?.longClick(item)
        }

        /** The tile's tap, as StationClickListener 1 calls it. */
        @JvmStatic
        fun onItemClick(item: BaseStationItem, view: View) {
            // Press feedback shrinks the view to 90% over 50 ms and then restores it over another
            // 50 ms; the listener call below does not wait for the animation.
            view.animate()
                .scaleX(0.9f)
                .scaleY(0.9f)
                .setDuration(50)
                .withEndAction {
                    view.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(50)
                }
            item.listener?.click(item)
        }

        /**
         * The long press on a station tile, as the shared long-click listener calls it: the
         * item's listener hears it and the press is consumed, like clickView's own.
         */
        @JvmStatic
        fun onItemLongClick(item: BaseStationItem, view: View): Boolean {
            item.listener?.longClick(item)
            return true
        }
    }

    open fun updateUI() {
        item.let {
            // Nothing to show when no item is bound or there is no context.
            if (it == null || context == null) {
                return
            }
            if (PlayHelper.getInstance().isPlaying(it.data)) {
                // INVISIBLE rather than GONE keeps both icons' space in the layout, so swapping
                // them does not shift the tile.
                icon.visibility = View.INVISIBLE
                iconHover.visibility = View.VISIBLE
            } else {
                icon.visibility = View.VISIBLE
                iconHover.visibility = View.INVISIBLE
            }
        }
    }

}
