/*
 * Serves as both an RxJava Predicate and a Play services success listener around one stored
 * Function1. Each call is forwarded to a static handler with that function cast to the type the
 * handler takes.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import com.google.android.gms.tasks.OnSuccessListener;

import app.callbacks2.CallbackDispatcher;
import app.deeplink.DeepLinkMapper;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

import store.StoreService;

public final class PhoneConfirmationCallback implements Predicate, OnSuccessListener {
    // Selects which target the call is routed to.
    public final int classId;
    public final Function1 function;

    public PhoneConfirmationCallback(int classId, Function1 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.classId) {
            case 1:
                StoreService.invokeBuildAction((DeepLinkMapper) this.function, obj);
                return;
            // Only classId 1 builds; every other value, 0 included, runs the check action.
            default:
                StoreService.invokeCheckAction((DeepLinkMapper) this.function, obj);
                return;
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        // The filter ignores classId and always casts function to CallbackDispatcher.
        return RequestPhoneFragment.checkFilter((CallbackDispatcher) this.function, obj);
    }
}
