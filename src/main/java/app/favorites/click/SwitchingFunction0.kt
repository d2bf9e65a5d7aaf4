package app.favorites.click

import android.content.Context
import android.os.Build
// Left out of the build (README): import com.google.android.material.datepicker.d
import com.evroren.recradio.activity.main.fragment.favorites.FavoritesFragment
import com.evroren.recradio.activity.main.fragment.favorites.page.FavoritesPageFragment
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragment
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.recycler.item.playlist.track.TrackItem
// Left out of the build (README): import com.vk.id.StatParams
// Left out of the build (README): import com.vk.id.analytics.VKIDAnalytics
// Left out of the build (README): import com.vk.id.auth.VKIDAuthParams
// Left out of the build (README): import com.vk.id.storage.InternalVKIDEncryptedSharedPreferencesStorage
import player.TracksPlayerFragment

/**
 * kind picks one of five actions, and first and second must have the types that branch casts them
 * to, or invoke throws ClassCastException. Only kinds 0 and 1 are built (see below).
 */
class SwitchingFunction0(val kind: Int, val first: Any?, val second: Any?): Function0<Any?> {
    override operator fun invoke(): Any? = when(kind) {
        0 -> FavoritesFragment.openRadiosActions((first as FavoritesFragment), (second as RadiosFragment.RadiosActionsListener))
        1 -> FavoritesPageFragment.onFavoriteClicked((first as FavoritesPageFragment), (second as TrackItem))
        /* Left out of the build (README): kinds 2 and 3 are VK ID internals under obfuscated names;
           the last branch is TracksPlayerFragment's delete action, a lambda there now, whose
           target exists nowhere.
        2 -> {
            // The auth error event is sent only when the params' j flag is false. Otherwise this
            // branch only returns Unit.
            if (!(first as VKIDAuthParams).j) {
                val params: StatParams = (second as StatParams)
                VKIDAnalytics.a.a("sdk_auth_error",
                    VKIDAnalytics.EventParam("error", "sdk_auth_error"),
                    VKIDAnalytics.EventParam("sdk_type", "vkid"),
                    VKIDAnalytics.EventParam("unique_session_id", params.b),
                    VKIDAnalytics.EventParam("from_custom_auth", "true"))
            }
            // Returned so that this branch, like the others, yields a value.
            kotlin.Unit
        }
        3 -> {
            first as InternalVKIDEncryptedSharedPreferencesStorage
            val context: Context = (second as Context)
            // Opening the storage is retried once if the first attempt fails.
            try {
                InternalVKIDEncryptedSharedPreferencesStorage.a(context)
            } catch (e: Throwable) {
                // On API 24 and above, d.p(context) runs before the second attempt. Below 24 the
                // retry follows at once.
                if (Build.VERSION.SDK_INT >= 24) {
                    d.p(context)
                }
                // If this attempt also throws, the exception reaches the caller and there is no
                // further retry.
                InternalVKIDEncryptedSharedPreferencesStorage.a(context)
            }
        }
        else -> TracksPlayerFragment.onPlaylistUnitAction((first as TracksPlayerFragment), (second as BaseTrackPlaylistUnit))
        */
        else -> throw IllegalArgumentException("SwitchingFunction0 kind $kind is left out of the build")
    }
}
