/*
 * Keeps favorite stations in a Room table and, when the session is authorized, mirrors additions
 * and removals to a remote favorites service. Each write sets a sync status on the row: ADD on
 * insert and REMOVE on an authorized delete. A successful server reply resets the status to NONE
 * or deletes the row, so unsynced rows can be read back later through getAdd and getRemove. Most
 * DAO calls are wrapped in Rx Completable or Single, subscribed on the io scheduler and observed
 * on the main thread, and their errors are only printed. updateOrders rewrites each stored row's
 * position from the order of station items in a UI list.
 */
package com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum
import com.evroren.recradio.data.model.general.GeneralResponse
import com.evroren.recradio.data.model.stations.FavoriteStation
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitFavoritesDataSource
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase
import com.evroren.recradio.data.source.local.IFavoriteStationDataSource
import com.evroren.recradio.recycler.item.playlist.station.BaseStationItem
import com.miderio.recycler.item.BaseItem
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FavoriteStationRepository(
    context: Context,
) : IFavoriteStationDataSource {

    val favoriteStationDao = RadioRoomDatabase.getDatabase(context).favoriteStationDao()
    /**
     * Read once at construction, so get() hands every caller the same LiveData instance.
     */
    private val favoriteStations = favoriteStationDao.favoriteStationsShow

    /**
     * Fire-and-forget: the Disposable is dropped, so the insert cannot be cancelled, and a failure
     * is only printed.
     */
    override fun insert(station: FavoriteStation) {
        insertStation(station)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { it.printStackTrace() }
            )
    }

    /**
     * fromAction is lazy, so nothing is written until the caller subscribes to the returned
     * Completable.
     */
    override fun insertResult(station: FavoriteStation): Completable {
        return insertResultStation(station)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun delete(id: Long) {
        if (SessionService.isAuthorized()) {
            // The status update and the remote removal are separate subscriptions, not chained; if
            // the remote call fails, the row stays marked REMOVE and getRemove returns it.
            changeStatus(id, FavoriteSyncStatusEnum.REMOVE)

            RetrofitFavoritesDataSource.getInstance().removeStation(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { generalResponse -> deleteAfterResponse(id, generalResponse) },
                    { it.printStackTrace() }
                )

        } else {
            // Without authorization the row is deleted at once, with no sync record left.
            deleteFromLocal(id)
        }
    }

    @SuppressLint("CheckResult")
    override fun deleteAll() {
        deleteAllInDao()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { it.printStackTrace() }
            )
    }

    override fun get(): LiveData<List<FavoriteStation>> {
        return favoriteStations
    }

    /**
     * No schedulers are applied, so the DAO query runs on whatever thread subscribes.
     */
    override fun getAdd(): Single<List<FavoriteStation>> {
        return getAddList()
    }

    override fun getRemove(): Single<List<FavoriteStation>> {
        return getRemoveList()
    }

    override fun isFavoriteAlreadyAdded(id: Long): Single<Int> {
        return isFavoriteAlreadyAddedInSingle(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @SuppressLint("CheckResult")
    fun deleteAfterResponse(
        id: Long,
        response: GeneralResponse?
    ) {
        deleteFromLocal(id)
    }

    @SuppressLint("CheckResult")
    private fun deleteFromLocal(id: Long) {
        deleteFromLocalInDao(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { it.printStackTrace() }
            )
    }

    private fun isFavoriteAlreadyAddedInSingle(id: Long): Single<Int> {
        // fromCallable defers the DAO query until subscription.
        return Single.fromCallable { isFavoriteAlreadyAddedInDao(id) }
    }

    @SuppressLint("CheckResult")
    fun updateOrders(list: List<BaseItem<*>>): Disposable {
        return updateOrdersList(list)
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { },
                { it.printStackTrace() }
            )
    }

    private fun updateOrdersList(list: List<BaseItem<*>>): Completable {
        return Completable.fromAction { updateOrdersInDao(list) }
    }

    private fun getAddList(): Single<List<FavoriteStation>> {
        return Single.fromCallable { getAddListInSingle() }
    }

    fun getAddListInSingle(): List<FavoriteStation> {
        // The status is passed as the enum's toString(), the same form changeStatusInDao stores,
        // so the two must stay in step.
        return favoriteStationDao.getFavoriteStationsSync(FavoriteSyncStatusEnum.ADD.toString())
    }

    private fun getRemoveList(): Single<List<FavoriteStation>> {
        return Single.fromCallable { getRemoveListInSingle() }
    }

    fun getRemoveListInSingle(): List<FavoriteStation> {
        return favoriteStationDao.getFavoriteStationsSync(
            FavoriteSyncStatusEnum.REMOVE.toString()
        )
    }

    @SuppressLint("CheckResult")
    private fun insertStation(station: FavoriteStation): Completable {
        return Completable.fromAction { insertStationAction(station) }
    }

    @SuppressLint("CheckResult")
    private fun insertResultStation(station: FavoriteStation): Completable {
        return Completable.fromAction { insertResultStationAction(station) }
    }

    private fun deleteAllInDao(): Completable {
        return Completable.fromAction { favoriteStationDao.deleteAll() }
    }

    private fun changeStatus(id: Long, syncStatus: FavoriteSyncStatusEnum) {
        // Fire-and-forget like insert; the status change is not awaited by the caller.
        changeStatusInDao(id, syncStatus)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { it.printStackTrace() }
            )
    }

    private fun changeStatusInDao(id: Long, syncStatus: FavoriteSyncStatusEnum): Completable {
        return Completable.fromAction { favoriteStationDao.updateStatus(id, syncStatus.toString()) }
    }

    private fun deleteFromLocalInDao(id: Long): Completable {
        return Completable.fromAction { favoriteStationDao.delete(id) }
    }

    fun insertCompletion(
        station: FavoriteStation,
        generalResponse: GeneralResponse?
    ) {
        // The response is ignored; only a successful reply sets NONE, so after a failure the row
        // stays ADD and getAdd returns it.
        changeStatus(
            station.id,
            FavoriteSyncStatusEnum.NONE
        )
    }

    fun insertResultCompletion(
        station: FavoriteStation,
        generalResponse: GeneralResponse?
    ) {
        changeStatus(
            station.id,
            FavoriteSyncStatusEnum.NONE
        )
    }

    /**
     * Runs inside Completable.fromAction on an io thread. It mutates the caller's object, and it
     * deletes before inserting so that a repeat insert replaces the row with the same id. The
     * remote call starts its own subscription, so the outer Completable completes without waiting
     * for the server. When unauthorized, the row simply stays ADD.
     */
    fun insertStationAction(station: FavoriteStation) {
        station.syncStatusEnum = FavoriteSyncStatusEnum.ADD
        favoriteStationDao.delete(station.id)
        favoriteStationDao.insert(station)
        if (SessionService.isAuthorized()) {
            RetrofitFavoritesDataSource.getInstance().addStation(station.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { generalResponse -> insertCompletion(station, generalResponse) },
                    { it.printStackTrace() }
                )
        }
    }

    /**
     * Same steps as insertStationAction; only the completion callback differs.
     */
    fun insertResultStationAction(station: FavoriteStation) {
        station.syncStatusEnum = FavoriteSyncStatusEnum.ADD
        favoriteStationDao.delete(station.id)
        favoriteStationDao.insert(station)
        if (SessionService.isAuthorized()) {
            RetrofitFavoritesDataSource.getInstance().addStation(station.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { generalResponse -> insertResultCompletion(station, generalResponse) },
                    { it.printStackTrace() }
                )
        }
    }

    /**
     * Synchronous DAO call, reached only through the fromCallable in
     * isFavoriteAlreadyAddedInSingle.
     */
    fun isFavoriteAlreadyAddedInDao(id: Long): Int {
        return favoriteStationDao.isFavoriteAlreadyExist(id)
    }

    // Each favorite's position is its index among the station items of the list, or -1 if absent.
    private fun updateOrdersInDao(list: List<BaseItem<*>>) {
        // Only BaseStationItem entries count, so other item kinds do not shift indices: for
        // [header, A, B] the filtered list is [A, B], and A gets 0 and B gets 1.
        val raw = list.filter { it is BaseStationItem }
        // If the DAO returns null, no position is updated.
        val stationList = favoriteStationDao.favoriteStations ?: return
        // The loop runs over the stored favorites, not over the list, so a stored station missing
        // from the list gets -1 from indexOfFirst.
        for (i in stationList.indices) {
            val item = stationList[i]
            val pos = raw.indexOfFirst {
                item.id == (it as BaseStationItem).data.id
            }
            // Each stored row gets its own update call, so the number of writes equals the number
            // of stored favorites.
            favoriteStationDao.updatePosition(item.id, pos)
        }
    }
}
