/*
 * Adapts RxJava's Consumer so one class can route a stream's values to many unrelated static
 * handlers. The int type chosen at construction picks the handler, and the Function1 is cast to
 * the type that handler expects and passed along with the emitted value. Both fields are final, so
 * each instance always routes to the same handler. A type whose function was built from a
 * different class fails with ClassCastException only when a value is first accepted, not at
 * construction.
 */
package app.dispatch;

import com.evroren.recradio.App;
import com.evroren.recradio.App$onCreate$2;
import com.evroren.recradio.AppDispatchFunction;
import com.evroren.recradio.activity.history.fragment.page.PresenterCallback;
import com.evroren.recradio.activity.history.fragment.page.StationHistoryPageFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter$playHelperListener$1;
import com.evroren.recradio.chat.ChatFragment;
import com.evroren.recradio.chat.ChatFragmentInvoker;
import com.evroren.recradio.chat.adapter.ChatAdapter;
import com.evroren.recradio.chat.api.AudioPlayer;
import com.evroren.recradio.chat.api.PlayerPool;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneFragment;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneFragmentFunction;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneViewModel;
import com.evroren.recradio.chat.phoneconfirmation.call_code.CallCodeViewModel;
import com.evroren.recradio.chat.phoneconfirmation.call_code.CallCodeViewModelFunction;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneViewModelFunction;

import app.callbacks2.CallbackDispatcher;
import app.favorites.click.SwitchingFunction1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {

    /**
     * Cases 0 to 28 each name one handler; 29 and every other value, negatives included, fall to
     * the default branch.
     */
    public final int type;
    /**
     * Stays uncast until accept; its runtime class must match the cast used by the case for type.
     */
    public final Function1 function;

    public FunctionConsumer(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // e.g. type 7 calls StationHistoryPageFragmentPresenter.onHistoryLoaded with function cast
        // to CallbackDispatcher and the emitted value unchanged; the value is always passed as a
        // plain Object, so each handler does its own casting.
        switch (this.type) {
            case 0: AudioPlayer.onProgressTick((SwitchingFunctionAdapter) this.function, obj); break;
            case 1: PlayerPool.onPlayerEvent((SwitchingFunctionAdapter) this.function, obj); break;
            case 2: App.onAuthChanged((AppDispatchFunction) this.function, obj); break;
            case 3: App.onConfigLoaded((AppDispatchFunction) this.function, obj); break;
            case 4: App.onLoadError((AppDispatchFunction) this.function, obj); break;
            case 5: App$onCreate$2.onTokenReceived((AppDispatchFunction) this.function, obj); break;
            case 6: App$onCreate$2.onTokenError((AppDispatchFunction) this.function, obj); break;
            case 7: StationHistoryPageFragmentPresenter.onHistoryLoaded((CallbackDispatcher) this.function, obj); break;
            case 8: StationHistoryPageFragmentPresenter.onHistoryError((PresenterCallback) this.function, obj); break;
            case 9: PlayerFragmentPresenter$playHelperListener$1.onProgressUpdate((SwitchingFunctionAdapter) this.function, obj); break;
            case 10: PlayerFragmentPresenter$playHelperListener$1.onTrackInfoLoaded((CallbackDispatcher) this.function, obj); break;
            case 11: ChatFragment.onMessagesLoaded((ChatFragmentInvoker) this.function, obj); break;
            case 12: ChatFragment.onRecordTick((ChatFragmentInvoker) this.function, obj); break;
            case 13: ChatFragment.onSendError((ChatFragmentInvoker) this.function, obj); break;
            case 14: ChatAdapter.OutAudioMessageViewHolder.onPlaybackProgress((SwitchingFunction1) this.function, obj); break;
            case 15: RequestPhoneFragment.onTimerTick((RequestPhoneFragmentFunction) this.function, obj); break;
            case 16: RequestPhoneFragment.onInputChanged((RequestPhoneFragmentFunction) this.function, obj); break;
            case 17: RequestPhoneViewModel.onCountriesLoaded((RequestPhoneViewModelFunction) this.function, obj); break;
            case 18: RequestPhoneViewModel.onCountriesError((RequestPhoneViewModelFunction) this.function, obj); break;
            case 19: RequestPhoneViewModel.onCodeRequested((RequestPhoneViewModelFunction) this.function, obj); break;
            case 20: RequestPhoneViewModel.onCodeRequestError((RequestPhoneViewModelFunction) this.function, obj); break;
            case 21: RequestPhoneViewModel.onCallRequested((RequestPhoneViewModelFunction) this.function, obj); break;
            case 22: RequestPhoneViewModel.onCallRequestError((RequestPhoneViewModelFunction) this.function, obj); break;
            case 23: RequestPhoneViewModel.onPhoneConfirmed((RequestPhoneViewModelFunction) this.function, obj); break;
            case 24: RequestPhoneViewModel.onPhoneConfirmError((RequestPhoneViewModelFunction) this.function, obj); break;
            case 25: RequestPhoneViewModel.onTimerTick((RequestPhoneViewModelFunction) this.function, obj); break;
            case 26: CallCodeViewModel.onCodeChecked((CallCodeViewModelFunction) this.function, obj); break;
            case 27: CallCodeViewModel.onCodeCheckError((CallCodeViewModelFunction) this.function, obj); break;
            case 28: CallCodeViewModel.onCallRequested((CallCodeViewModelFunction) this.function, obj); break;
            // Catches 29 and any out-of-range type, so an unexpected type still calls a handler
            // instead of being ignored.
            default: CallCodeViewModel.onCallRequestError((CallCodeViewModelFunction) this.function, obj); break;
        }
    }
}
