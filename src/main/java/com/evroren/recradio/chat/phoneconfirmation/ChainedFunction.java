/*
 * Adapts RxJava's Function interface to one of several static mapping routines chosen by classId,
 * passing the stored target and the incoming value. The routine's result is returned as the mapped
 * value. Each case casts target to the type its routine expects.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastDaoModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastRepository;

import app.callbacks2.CallbackDispatcher;

import io.reactivex.functions.Function;

import store.auth.AuthFascade;
import store.auth.PkceResultHandler;

public final class ChainedFunction implements Function {
    // Selects which mapper the call is routed to.
    public final int classId;
    public final Object target;

    public ChainedFunction(Object obj, int classId) {
        this.classId = classId;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Values 0 to 4 pick an explicit routine. Any other value, including negatives, reaches
        // the PodcastRepository case, which also casts the input to PodcastDaoModel, so a
        // mismatched target or input throws ClassCastException.
        switch (this.classId) {
            case 0:
                return RequestPhoneViewModel.applyTimerMapper((CallbackDispatcher) this.target, obj);
            case 1:
                return AuthFascade.invokeAuthVkMapper((PkceResultHandler) this.target, obj);
            case 2:
                return AuthFascade.invokeAuthVkFlatMap((CallbackDispatcher) this.target, obj);
            case 3:
                return AuthFascade.invokeConnectVkParams((CallbackDispatcher) this.target, obj);
            case 4:
                return AuthFascade.invokeConnectVkFlatMap((PkceResultHandler) this.target, obj);
            default:
                return PodcastRepository.runReplaceAsync((PodcastRepository) this.target, (PodcastDaoModel) obj);
        }
    }
}
