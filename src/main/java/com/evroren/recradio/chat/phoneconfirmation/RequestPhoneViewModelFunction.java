/*
 * Wraps calls into RequestPhoneViewModel as a Kotlin Function1. Each incoming value is cast and
 * routed, together with the stored view model, to the static handler that classId selects, and
 * that handler's result is returned. The handlers cover profile loading, subscription, phone
 * result, request and profile update outcomes.
 */
package com.evroren.recradio.chat.phoneconfirmation;

import com.evroren.recradio.data.model.chat.ResultPhoneResponse;
import com.evroren.recradio.data.model.profile.ProfileResponse;
import com.evroren.recradio.data.model.updateprofile.UpdateProfileResponse;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class RequestPhoneViewModelFunction implements Function1 {
    // Selects which view model handler the call is routed to.
    public final int classId;
    public final RequestPhoneViewModel viewModel;

    public RequestPhoneViewModelFunction(RequestPhoneViewModel requestPhoneViewModel, int classId) {
        this.classId = classId;
        this.viewModel = requestPhoneViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Values 0 to 7 are matched explicitly, and any other value falls to onUpdateError. Cases
        // 2, 5, 6 and the default expect a Throwable, while 0 and 1 expect a ProfileResponse, so
        // the value passed in must match the chosen kind or the cast throws.
        switch (this.classId) {
            case 0:
                return RequestPhoneViewModel.onProfileReceived(this.viewModel, (ProfileResponse) obj);
            case 1:
                return RequestPhoneViewModel.onTimerProfileReceived(this.viewModel, (ProfileResponse) obj);
            case 2:
                return RequestPhoneViewModel.onProfileError(this.viewModel, (Throwable) obj);
            case 3:
                return RequestPhoneViewModel.onSubscribed(this.viewModel, (Disposable) obj);
            case 4:
                return RequestPhoneViewModel.onResultPhone(this.viewModel, (ResultPhoneResponse) obj);
            case 5:
                return RequestPhoneViewModel.onResultPhoneError(this.viewModel, (Throwable) obj);
            case 6:
                return RequestPhoneViewModel.onRequestError(this.viewModel, (Throwable) obj);
            case 7:
                return RequestPhoneViewModel.onProfileUpdated(this.viewModel, (UpdateProfileResponse) obj);
            default:
                return RequestPhoneViewModel.onUpdateError(this.viewModel, (Throwable) obj);
        }
    }
}
