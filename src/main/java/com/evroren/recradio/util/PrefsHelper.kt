/*
 * Persists small app state in private SharedPreferences files: a first-start flag and a sync date
 * in one settings file, the last restart time in a file of its own, and lists of service item ids
 * in a "SERVICE" file. Writes use apply(), so the in-memory values change at once and later reads
 * in this process see them. Every method is synchronized on the object, so reads and writes made
 * through it do not interleave.
 */
package com.evroren.recradio.util

import android.content.Context

import com.evroren.recradio.activity.player.fragment.track.service.ItemServiceEntity
import com.evroren.recradio.activity.player.fragment.track.service.ItemServicesItems

import kotlin.jvm.JvmStatic

object PrefsHelper {

    private const val EXTRA_PREFIX = "recradio_"
    private const val PREFS_FIRST_START = "${EXTRA_PREFIX}first_start"
    private const val LAST_RESTART = "last_restart"
    private const val PREFS_DATE_SYNC = "${EXTRA_PREFIX}date_sync"
    private const val PREF_SETTINGS_FILE_NAME = EXTRA_PREFIX + "prefs.xml"
    private const val SERVICE = "SERVICE"
    const val SERVICE_ACTIVE = "SERVICE_ACTIVE"
    const val SERVICE_NON_ACTIVE = "SERVICE_NON_ACTIVE"

    @Synchronized
    @JvmStatic
    fun isFirstStart(context: Context): Boolean {
        // A missing key, or a null preferences object, counts as a first start.
        return context.getSharedPreferences(PREF_SETTINGS_FILE_NAME, Context.MODE_PRIVATE)
            ?.getBoolean(PREFS_FIRST_START, true) ?: true
    }

    @Synchronized
    @JvmStatic
    fun saveFirstStart(context: Context, isFirst: Boolean) {
        context.getSharedPreferences(PREF_SETTINGS_FILE_NAME, Context.MODE_PRIVATE)
            ?.edit()
            ?.also {
                it.putBoolean(PREFS_FIRST_START, isFirst)
                it.apply()
            }
    }

    @Synchronized
    @JvmStatic
    fun getLastRestart(context: Context): Long {
        // The file name and the key are both LAST_RESTART, apart from the main settings file; 0
        // means no restart has been recorded.
        return context.getSharedPreferences(LAST_RESTART, Context.MODE_PRIVATE)
            ?.getLong(LAST_RESTART, 0) ?: 0
    }

    @Synchronized
    @JvmStatic
    fun saveLastRestart(context: Context) {
        context.getSharedPreferences(LAST_RESTART, Context.MODE_PRIVATE)
            ?.edit()
            ?.also {
                it.putLong(LAST_RESTART, System.currentTimeMillis())
                it.apply()
            }
    }

    @Synchronized
    @JvmStatic
    fun getDateSync(context: Context): String? {
        return context.getSharedPreferences(PREF_SETTINGS_FILE_NAME, Context.MODE_PRIVATE)
            ?.getString(PREFS_DATE_SYNC, null)
    }

    @Synchronized
    @JvmStatic
    fun saveDateSync(context: Context, dateSync: String?) {
        // Passing null removes the key, so getDateSync then returns null, as if nothing had been
        // saved.
        context.getSharedPreferences(PREF_SETTINGS_FILE_NAME, Context.MODE_PRIVATE)?.edit()?.also {
            it.putString(PREFS_DATE_SYNC, dateSync)
            it.apply()
        }
    }

    @Synchronized
    fun loadServiceItems(context: Context?, nameService: String): ArrayList<Int> {
        val sharedPreferences = context?.getSharedPreferences(SERVICE, Context.MODE_PRIVATE)
        val idItem = ArrayList<Int>()

        // The count key marks that a list has been saved at least once. A saved empty list writes
        // count 0, so it loads as empty instead of falling back to the defaults.
        if (sharedPreferences != null && sharedPreferences.getInt(
                "${nameService}_count", -1
            ) != -1
        ) {

            // Ids come back in the order of ItemServicesItems.entries, not the order they were
            // saved. Each stored value is keyed by the service name plus the id; for example,
            // "SERVICE_ACTIVE3" holds 3.
            for (item: ItemServicesItems in ItemServicesItems.entries) {

                val savedId = sharedPreferences.getInt("${nameService}${item.item.id}", -1)

                if (savedId != -1) idItem.add(savedId)
            }

            return idItem
        }

        // A list that was never saved falls back to ids 0, 1 and 2 for SERVICE_ACTIVE and 3, 4 and
        // 5 for any other name.
        if (nameService.equals(SERVICE_ACTIVE)) {

            idItem.add(0)

            idItem.add(1)

            idItem.add(2)

        } else {

            idItem.add(3)

            idItem.add(4)

            idItem.add(5)

        }

        return idItem
    }

    @Synchronized
    fun saveServiceItems(
        context: Context?,
        items: ArrayList<ItemServiceEntity>,
        nameService: String
    ) {
        val sharedPreferences = context?.getSharedPreferences(SERVICE, Context.MODE_PRIVATE)
        sharedPreferences?.let {
            val editor = it.edit()
            // Every known id for this service is cleared first, so an item moved to the other list
            // does not linger from an earlier save.
            for (item: ItemServicesItems in ItemServicesItems.entries) {

                editor.remove("${nameService}${item.item.id}")
            }

            for (item in items) {
                editor.putInt("${nameService}${item.id}", item.id)
            }
            // The removals, the new ids and the count all go into one editor, so a single apply()
            // writes them together.
            editor.putInt("${nameService}_count", items.size)

            editor.apply()
        }
    }

}
