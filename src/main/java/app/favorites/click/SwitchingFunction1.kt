/*
 * Runs one of five one-argument callbacks, picked by kind, using the captured values first, second
 * and third cast to the types each branch needs, so wrong types throw ClassCastException. Kind 0
 * passes a chosen station to FavoritesFragment, 1 sends an image painter state to one of three
 * handlers, 2 sends audio player events to a chat view holder, 3 fills in VK ID auth parameters,
 * and any other kind reports a VK ID auth failure.
 */
package app.favorites.click

import coil.compose.AsyncImagePainter

import com.evroren.recradio.activity.main.fragment.favorites.FavoritesFragment
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragment
import com.evroren.recradio.chat.adapter.ChatAdapter
import com.evroren.recradio.chat.api.AudioPlayer
import com.evroren.recradio.chat.item.ChatItem
import com.evroren.recradio.data.model.stations.Station
import com.vk.id.OAuth
import com.vk.id.VKIDAuthFail
import com.vk.id.VKIDUser
import com.vk.id.auth.Prompt
import com.vk.id.auth.VKIDAuthParams
import com.vk.id.multibranding.common.style.OAuthListWidgetStyle
import com.vk.id.onetap.compose.onetap.sheet.content.OneTapBottomSheetAuthStatus

import java.util.ArrayList

class SwitchingFunction1(val first: Any?, val second: Any?, val third: Any?, val kind: Int): Function1<Any, Any?> {
    /**
     * Branches 1, 3 and the last return Unit, while 0 and 2 return whatever the called method
     * returns.
     */
    override operator fun invoke(value: Any): Any? = when(kind) {
        0 -> FavoritesFragment.onStationSelected(
            (first as FavoritesFragment), (second as RadiosFragment.RadiosActionsListener),
            (third as ArrayList<Station>), (value as Station))
        1 -> {
            // Each state goes only to its own handler, a null handler is skipped, and Empty calls
            // nothing.
            when (val s = (value as AsyncImagePainter.State)) {
                is AsyncImagePainter.State.Loading ->
                    (first as ((AsyncImagePainter.State.Loading) -> Unit)?)?.invoke(s)
                is AsyncImagePainter.State.Success ->
                    (second as ((AsyncImagePainter.State.Success) -> Unit)?)?.invoke(s)
                is AsyncImagePainter.State.Error ->
                    (third as ((AsyncImagePainter.State.Error) -> Unit)?)?.invoke(s)
                is AsyncImagePainter.State.Empty -> kotlin.Unit
            }
            kotlin.Unit
        }
        2 ->  ChatAdapter.OutAudioMessageViewHolder.onAudioPlayerEvent(
            (first as ChatAdapter.OutAudioMessageViewHolder),
            (second as ChatAdapter), (third as ChatItem), (value as AudioPlayer.PlayerEvent))
        3 -> {
            // The builder passed in is changed in place, and nothing is returned from it.
            val builder: VKIDAuthParams.Builder = (value as VKIDAuthParams.Builder)
            builder.c = (first as OAuth)
            builder.a = when (second as OAuthListWidgetStyle) {
                is OAuthListWidgetStyle.Light -> VKIDAuthParams.Theme.Light
                is OAuthListWidgetStyle.Dark -> VKIDAuthParams.Theme.Dark
            }
            builder.d = Prompt.LOGIN
            builder.h = (third as Map<String, String>)
            kotlin.Unit
        }
        else -> {
            // The status callback runs before the failure callback, and both must be non-null or
            // the cast throws.
            val fail: VKIDAuthFail = (value as VKIDAuthFail)
            (first as ((OneTapBottomSheetAuthStatus) -> Unit)).invoke(
                OneTapBottomSheetAuthStatus.AuthFailedVKID((second as VKIDUser)))
            (third as ((VKIDAuthFail) -> Unit)).invoke(fail)
            kotlin.Unit
        }
    }
}
