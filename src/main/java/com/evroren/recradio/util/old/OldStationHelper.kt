package com.evroren.recradio.util.old

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.evroren.recradio.data.model.stations.Station
import timber.log.Timber

/**
 * Carries the station order of the previous app version over to the new station table, once.
 * That version kept its stations in the table `stations` of its database "RadioRecord" (see
 * OldDBHelper), in the user's order.
 */
object OldStationHelper {

    private const val OLD_DATABASE_NAME = "RadioRecord"

    /**
     * Stations the old table lists come first, in its row order; the others follow in the order
     * given. Without an old table the list comes back in the order given. The old database is only
     * read, never created.
     */
    fun sortStationList(context: Context, stations: List<Station>): List<Station> {
        val oldIds = readOldStationIds(context)
        if (oldIds.isEmpty()) return ArrayList(stations)
        val position = HashMap<Long, Int>()
        oldIds.forEachIndexed { index, id -> position.putIfAbsent(id, index) }
        // sortedBy is stable, so stations missing from the old table keep their relative order.
        return stations.sortedBy { position[it.id] ?: Int.MAX_VALUE }
    }

    private fun readOldStationIds(context: Context): List<Long> {
        val file = context.getDatabasePath(OLD_DATABASE_NAME)
        if (!file.exists()) return emptyList()
        val ids = ArrayList<Long>()
        try {
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery(
                    "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                    arrayOf("table", "stations")
                ).use { if (!it.moveToFirst() || it.getInt(0) == 0) return emptyList() }
                db.rawQuery("SELECT id FROM stations ORDER BY rowid", null).use { cursor ->
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getLong(0))
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return ids
    }
}
