/*
 * Runs one of several single-argument callbacks, chosen by the integer type fixed at construction.
 * Each branch casts the stored target and the incoming argument to the classes it needs and passes
 * them on to a handler.
 */
package app.dispatch

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.l
import androidx.compose.ui.semantics.r
import coil.compose.b
import coil.disk.DiskLruCache
import coil.size.RealSizeResolver
import com.evroren.recradio.activity.history.fragment.StationHistoryFragmentPresenter
import com.evroren.recradio.activity.main.fragment.cloudpayment.CloudPaymentFragment
import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragmentPresenter
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragment
import com.evroren.recradio.activity.main.fragment.radios.RadiosFragmentPresenterKt
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosPageFragment
import com.evroren.recradio.activity.player.fragment.player.PlayHelperListener
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter
import com.evroren.recradio.chat.api.AudioPlayer
import com.evroren.recradio.chat.api.PlayerPool
import com.evroren.recradio.data.model.stations.Station
import com.vk.id.exchangetoken.VKIDExchangeTokenCallback
import com.vk.id.exchangetoken.VKIDExchangeTokenFail
import java.io.IOException

/**
 * Both fields are fixed at construction, so an instance always runs the same branch. A target or
 * argument of the wrong class for that branch throws ClassCastException when invoked.
 */
class SwitchingFunctionAdapter(
    val target: Any?,
    val type: Int
) : Function1<Any?, Any?> {
    /**
     * Branches that call a handler return that handler's result, while branches 2, 3 and the
     * fallback return Unit. A type outside 0 to 10, such as -1 or 11, falls through to the last
     * branch.
     */
    override fun invoke(argument: Any?): Any? = when (type) {
        0 -> AudioPlayer.onPositionChanged(target as AudioPlayer, argument as Long)
        1 -> PlayerPool.forwardPlayerEvent(target as PlayerPool, argument as AudioPlayer.PlayerEvent)
        2 -> {
            val receiver = argument as SemanticsPropertyReceiver
            val sizeResolver: RealSizeResolver = b
            l(receiver, target as String)
            r(receiver, 5)
            Unit
        }
        3 -> {
            // The cast only checks that the argument is an IOException. Its message is not read,
            // and any such exception sets n to true.
            argument as IOException
            (target as DiskLruCache).n = true
            Unit
        }
        4 -> StationHistoryFragmentPresenter.onTracksLoaded(target as StationHistoryFragmentPresenter, argument as List<*>)
        5 -> CloudPaymentFragment.onProfileLoadFailed(target as CloudPaymentFragment, argument as Throwable)
        6 -> EditProfileFragmentPresenter.updateRemoteError(target as EditProfileFragmentPresenter, argument as Throwable)
        7 -> RadiosFragment.favoriteClicked(target as RadiosFragment, argument as Station)
        8 -> RadiosFragmentPresenterKt.onStationsChanged(target as RadiosFragmentPresenterKt, argument as List<*>)
        9 -> RadiosPageFragment.onStationFavoriteClicked(target as RadiosPageFragment, argument as Station)
        // Here the target must be a PlayerFragmentPresenter and the argument an Int.
        10 -> PlayHelperListener.selectStation(target as PlayerFragmentPresenter, argument as Int)
        else -> {
            // The argument must be a Throwable, or the cast fails before a() is called on the
            // callback.
            VKIDExchangeTokenFail.FailedApiCall("Failed to fetch user data", argument as Throwable)
            (target as VKIDExchangeTokenCallback).a()
            Unit
        }
    }
}
