/*
 * Builds the item list for one page of radio stations, showing either all stations or the
 * favourites, from local view models that the server refreshes. The init block registers LiveData
 * observers for the station list, the favourites, the tags and the session, and their results are
 * stored in fields. A station or favourite change, or a session change on the favourite page,
 * rebuilds the page through stationsChanged. That method filters by the selected tag, adds a
 * trailing empty or spacer item and pushes the list to the bound view. A remote load only writes
 * into the local store, which then emits again to the observers.
 */
package com.evroren.recradio.activity.main.fragment.radios.page

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.evroren.recradio.App
import com.evroren.recradio.activity.main.fragment.radios.RadiosActionsRunnable
import com.evroren.recradio.getContext
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragment
import com.evroren.recradio.activity.main.fragment.search.page.SearchPageFragment
import com.evroren.recradio.data.model.session.Session
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.data.model.stations.StationTag
import com.evroren.recradio.data.model.stations.StationsResponse
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitStationsDataSource
import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationViewModel
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationViewModel
import com.evroren.recradio.data.source.implementation.room.room.implementation.tag.StationTagViewModel
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.data.WhiteSpaceData
import com.evroren.recradio.recycler.item.AuthorizeItem
import com.evroren.recradio.recycler.item.EmptyItem
import com.evroren.recradio.recycler.item.TagItem
import com.evroren.recradio.recycler.item.WhiteSpaceItem
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem
import com.evroren.recradio.recycler.item.playlist.station.StationItem
import com.evroren.recradio2.R
import com.miderio.recycler.item.BaseItem
import io.appmetrica.analytics.AppMetrica
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * isFavorite can change at runtime through search, setIsFavorites and setSelectedTag, while
 * searchFavorites stays fixed; together they decide which list getStations returns.
 */
class RadiosPageFragmentPresenter(
    fragment: Fragment,
    private var isFavorite: Boolean,
    private val searchFavorites: Boolean
) : RadiosPageFragmentContract.Presenter() {

    /**
     * Stays null until the local store first emits; until then getStations may return null and
     * prepareItems shows the empty message.
     */
    private var stations: List<Station>? = null
    private var favoriteStations: List<Station>? = null
    /**
     * Starts as an empty list, so tagItems yields nothing before tags load; it becomes null if the
     * store emits null.
     */
    private var stationTags: List<StationTag>? = ArrayList()
    var session: Session? = null
    /**
     * Set by prepareItems when the chosen list is null or empty, and read by isOneExpand.
     */
    private var isIsEmpty = false
    private var selectedTag: StationTag? = null
    /**
     * Only tracks which TagItem is highlighted, so that it can be cleared; it plays no part in
     * filtering.
     */
    private var previousStationTag: TagItem? = null
    private val favoriteStationViewModel: FavoriteStationViewModel
    private val stationViewModel: StationViewModel
    private val stationTagViewModel: StationTagViewModel

    init {
        // ViewModelProviders.of(fragment) scopes these view models to the fragment, and
        // observe(fragment, ...) ties each observer to the fragment's lifecycle.
        favoriteStationViewModel = ViewModelProviders.of(fragment).get(
                FavoriteStationViewModel::class.java
        )
        stationViewModel = ViewModelProviders.of(fragment).get(
                StationViewModel::class.java
        )
        // The indices 0 to 3 tell the four observed sources apart: all stations, favourites, tags
        // and session; the favourites come from stationViewModel, not from
        // favoriteStationViewModel.
        stationViewModel.get().observe(fragment, PresenterObserver(this, 0))
        stationViewModel.favorite.observe(fragment, PresenterObserver(this, 1))
        stationTagViewModel = ViewModelProviders.of(fragment).get(
                StationTagViewModel::class.java
        )
        stationTagViewModel.get().observe(fragment, PresenterObserver(this, 2))
        SessionService.sessionLiveData.observe(fragment, PresenterObserver(this, 3))
    }

    private fun checkNewStations() {
        executeBounded { view -> showNewStationsCount(view) }
    }

    private fun checkStationList(oldList: List<Station>?, newList: List<Station>?): Boolean {
        return oldList != null
    }

    /**
     * Keeps stations that carry any selected tag id; with no tag selected the set is empty and
     * every station passes. For example, with tag 5 selected, a station tagged 3 and 5 stays,
     * while one tagged only 3 is dropped. The order follows getStations.
     */
    private fun filterStations(): List<Station> {
        val tagIds = selectedTagsIds
        val stations = ArrayList<Station>()
        getStations()?.forEach { station ->
            if (tagIds.isEmpty() || station.tags.any { tag -> tagIds.contains(tag.id) }) {
                stations.add(station)
            }
        }
        return stations
    }

    /**
     * Holds at most one id, because only a single tag can be selected.
     */
    private val selectedTagsIds: Set<Int>
        get() {
            val ids: MutableSet<Int> = HashSet()
            if (selectedTag != null) {
                ids.add(selectedTag!!.id)
            }
            return ids
        }

    private fun getTagItem(tag: StationTag, selected: Boolean): TagItem {
        return TagItem(tag, selected, PresenterItemListener(this))
    }

    /**
     * Every tag is built unselected, so this getter does not restore the highlight kept in
     * previousStationTag.
     */
    private val tagItems: List<BaseItem<*>?>
        get() {
            val items: MutableList<BaseItem<*>?> = ArrayList()
            for (tag in stationTags ?: emptyList()) {
                items.add(getTagItem(tag, false))
            }
            return items
        }

    private fun forwardAuthorizeClick(item: AuthorizeItem) {
        executeBounded { view -> view.openLoginActivity() }
    }

    /**
     * Stations are written before tags; neither write updates the page itself, since the store's
     * observers deliver the new lists.
     */
    private fun applyRemoteResponse(response: StationsResponse) {
        stationsLoaded(response.result.stations)
        stationTagsLoaded(response.result.tags)
    }

    private fun applyStations(stations: List<Station>?) {
        // Every list the local store emits is taken, so a sorted order saved there (or a station
        // list the server replaced) is what the next build shows, not the list held first.
        this.stations = stations
        updateItems()
    }

    private fun applyFavoriteStations(favoriteStations: List<Station>?) {
        checkStationList(this.favoriteStations, favoriteStations)
        this.favoriteStations = favoriteStations
        // Where the favourites are the list shown, they are rebuilt when they arrive: the stations
        // may come first, and the page would keep the empty build they gave.
        if (isFavorite || searchFavorites) {
            updateItems()
        }
    }

    private fun applyStationTags(stationTags: List<StationTag>?) {
        this.stationTags = stationTags
    }

    private fun applySession(session: Session?) {
        this.session = session
        updateSessionStatus()
    }

    /**
     * Only one tag item is highlighted at a time, so the previous one is cleared first. The filter
     * still comes from selectedTag, which this does not change.
     */
    private fun selectTagItem(item: TagItem) {
        if (previousStationTag != null) {
            previousStationTag!!.selected = false
        }
        previousStationTag = item
        item.selected = true
        stationsChanged()
    }

    /**
     * Skipped until the full station list has loaded. The count comes from that full list, not
     * from the filtered or favourite list; for example, 3 new stations out of 40 give 3 and show
     * the badge.
     */
    private fun showNewStationsCount(view: RadiosPageFragmentContract.View) {
        val stations = stations ?: return
        val newStationsCount = stations.count { it.isNew }
        view.setupAllNewCount(newStationsCount, newStationsCount > 0)
    }

    private fun loadDataRemote() {
        compositeDisposable.add(
            RetrofitStationsDataSource.getInstance().stations
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    // On failure the error is shown, and the current list stays as it is.
                    .subscribe(PresenterConsumer(this, 0), PresenterConsumer(this, 1))
        )
    }

    /**
     * Adds one trailing item after the station items. If stations exist but none match the filter,
     * it adds a not-found message; if some match, a spacer of the standard margin; if there are no
     * stations, an empty message chosen by isFavorite, and isIsEmpty is set.
     */
    private fun prepareItems(items: MutableList<BaseItem<*>?>) {
        isIsEmpty = false
        if (getStations() != null && getStations()!!.isNotEmpty()) {
            if (items.isEmpty()) {
                items.add(EmptyItem(App.getContext().getString(R.string.not_found), true))
            } else {
                items.add(
                        WhiteSpaceItem(
                                WhiteSpaceData(
                                        App.getContext().resources.getDimensionPixelSize(R.dimen.margin_standard),
                                        0,
                                        true
                                )
                        )
                )
            }
        } else {
            isIsEmpty = true
            items.add(
                    EmptyItem(
                        App.getContext().getString(
                            if (isFavorite) {
                                R.string.no_favorite_stations
                            } else {
                                R.string.no_stations
                            }
                        ),
                        true
                    )
            )
        }
    }

    private fun sendMetricaPlayEvent(item: BasePlaylistUnitItem<*>?) {
        // Reports only when a station is picked while nothing is playing, so switching stations
        // during playback sends no event. The title goes through JSONObject.quote so quotes in it
        // keep the payload valid JSON, and the id is inserted as it is.
        if (item != null && !PlayHelper.getInstance().isPlaying) {
            AppMetrica.reportEvent(
                    "\u0412\u043e\u0441\u043f\u0440\u043e\u0438\u0437\u0432\u0435\u0434\u0435\u043d\u0438\u0435",
                    "{\"\u0421\u0442\u0430\u043d\u0446\u0438\u044f\": {\"id\":\"" + item.data.id + "\", \"title\":" + JSONObject.quote((item.data as Station).title) + "}}"
            )
        }
    }

    private fun stationTagsLoaded(list: List<StationTag>) {
        stationTagViewModel.replace(list)
    }

    private fun stationsLoaded(list: List<Station>) {
        // The disposable of the replace write is handed to the view model to hold.
        stationViewModel.addDisposable(stationViewModel.replace(list))
    }

    private fun updateSessionStatus() {
        // Only the favourite page depends on the session, which decides between the authorize
        // prompt and the list, so other pages skip the rebuild.
        if (isFavorite) {
            updateItems()
        }
    }

    override fun bindViewAfterTransaction(loadRemote: Boolean) {
        super.bindViewAfterTransaction(loadRemote)
        // The remote load starts after the base binding, and only when the caller asks for it.
        if (loadRemote) {
            loadDataRemote()
        }
    }

    fun getStationTags(): List<StationTag>? {
        return stationTags
    }

    fun getStations(): List<Station>? {
        // The favourites are used on the favourite page and on pages made to search favourites,
        // even after isFavorite has been turned off there.
        return if (!isFavorite && !searchFavorites) stations else favoriteStations
    }

    override fun inSearchChanged() {
        super.inSearchChanged()
    }

    fun isFavorite(): Boolean {
        return isFavorite
    }

    fun isOneExpand(): Boolean {
        // True when the page shows a single item: either the authorize prompt or an empty message.
        return (isFavorite && session == null) || isIsEmpty
    }

    /**
     * Without authorization only the authorise error is shown and the station is left unchanged.
     * Adding a favourite shows a confirmation text and removing one does not. In both cases
     * RadiosActionsRunnable with the listener and code 1 is posted to the main looper 100 ms
     * later.
     */
    fun onFavoriteClicked(station: Station, listener: RadiosFragment.RadiosActionsListener) {
        if (!SessionService.isAuthorized()) {
            execute { view: RadiosPageFragmentContract.View -> showAuthorizeError(view) }
            return
        }
        if (station.isFavorite) {
            station.setFavoriteWithMetrica(station, false)
        } else {
            station.setFavoriteWithMetrica(station, true)
            showCustomMessage(station.getAddText(App.context))
        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(RadiosActionsRunnable(listener, 1), 100)
    }

    override fun onSearchActionClicked() {
        // Leaves the favourite view and clears the tag before opening search, so the rebuild runs
        // with no tag filter.
        isFavorite = false
        selectedTag = null
        executeBounded { view -> openSearchPage(view) }
        stationsChanged()
    }

    override fun onSearchTextChanged(text: String?) {}
    /**
     * Switching between all stations and favourites also drops the tag filter.
     */
    fun setIsFavorites(isFavorite: Boolean) {
        selectedTag = null
        this.isFavorite = isFavorite
        stationsChanged()
    }

    /**
     * Choosing a tag always returns to the all-stations view.
     */
    fun setSelectedTag(stationTag: StationTag?) {
        selectedTag = stationTag
        isFavorite = false
        stationsChanged()
    }

    /**
     * Rebuilds the whole list each time. The authorize prompt replaces the list only when
     * isFavorite is set and there is no session. The listeners of every station capture the same
     * filtered list, so play and the bottom sheet use the list as it was at this build.
     */
    fun stationsChanged() {
        val items: MutableList<BaseItem<*>?> =
                ArrayList()
        if (session == null && isFavorite) {
            items.add(AuthorizeItem(PresenterItemListener(this)))
        } else {
            // filterStations returns an ArrayList, so the cast holds.
            val filteredStations = filterStations() as ArrayList<Station>
            for (station in filteredStations) {
                items.add(
                        StationItem(
                            station,
                            object : BasePlaylistUnitItem.Listener {
                                override fun click(item: BasePlaylistUnitItem<*>) {
                                    sendMetricaPlayEvent(item)
                                    PlayHelper.getInstance().play(station, filteredStations)
                                }

                                override fun longClick(item: BasePlaylistUnitItem<*>) {
                                    executeBounded { view -> view.openStationBottomSheet(station, filteredStations) }
                                }
                            }
                        )
                )
            }
            prepareItems(items)
        }
        executeBounded { view -> pushItems(items, view) }
        // The new-stations count is refreshed after every rebuild, even when the authorize prompt
        // is shown.
        checkNewStations()
    }

    fun updateItems() {
        stationsChanged()
    }

    fun updateOrders(list: List<BaseItem<*>?>) {
        // The reordered items are saved as the favourites' order on the favourite page and as the
        // station order otherwise.
        if (isFavorite) {
            favoriteStationViewModel.addDisposable(favoriteStationViewModel.updateFavoritesOrder(list))
        } else {
            stationViewModel.addDisposable(stationViewModel.updateOrders(list))
        }
    }

    // Static so the shared view actions (NavigationViewAction 8 and 9, FavoritesPageAction 1) can
    // call them; none of them reads the presenter's state.
    companion object {
        // The targets of the page's dispatchers (PresenterObserver, PresenterConsumer,
        // PresenterItemListener, RadiosActionsRunnable 1).
        @JvmStatic
        fun onFirstListChanged(presenter: RadiosPageFragmentPresenter, list: List<Station>?) = presenter.applyStations(list)

        @JvmStatic
        fun onSecondListChanged(presenter: RadiosPageFragmentPresenter, list: List<Station>?) = presenter.applyFavoriteStations(list)

        @JvmStatic
        fun onThirdListChanged(presenter: RadiosPageFragmentPresenter, list: List<StationTag>?) = presenter.applyStationTags(list)

        @JvmStatic
        fun onSessionChanged(presenter: RadiosPageFragmentPresenter, session: Session?) = presenter.applySession(session)

        @JvmStatic
        fun onStationsResponse(presenter: RadiosPageFragmentPresenter, response: StationsResponse) = presenter.applyRemoteResponse(response)

        @JvmStatic
        fun onAuthorizeItemClicked(presenter: RadiosPageFragmentPresenter, item: AuthorizeItem) = presenter.forwardAuthorizeClick(item)

        @JvmStatic
        fun onTagItemClicked(presenter: RadiosPageFragmentPresenter, item: TagItem) = presenter.selectTagItem(item)

        @JvmStatic
        fun refreshStations(listener: RadiosFragment.RadiosActionsListener) = listener.updateStations()

        @JvmStatic
        fun showAuthorizeError(view: RadiosPageFragmentContract.View) {
            view.showError(
                    App.context.getString(R.string.authorise_description),
                    App.context.getString(R.string.authorise_action)
            ) { view.openLoginActivity() }
        }

        @JvmStatic
        fun openSearchPage(view: RadiosPageFragmentContract.View) {
            view.pushFragment(SearchPageFragment(2))
        }

        @JvmStatic
        fun pushItems(items: List<BaseItem<*>?>, view: RadiosPageFragmentContract.View) {
            view.itemsChanged(items)
        }
    }
}
