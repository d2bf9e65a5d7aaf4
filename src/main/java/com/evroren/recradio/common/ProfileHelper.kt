/*
 * Fetches the user profile from the auth data source on the IO scheduler and handles the result on
 * the main thread. On success it stores the user in SessionService and copies the phone-confirmed
 * flag into Preferences. getProfile updates the session with notification.
 * getProfileWithoutLogInApp runs only for an authorized session, updates without notification,
 * then calls onSuccess. Each request is added to the caller's CompositeDisposable, so clearing
 * that container cancels a request still in flight.
 */
package com.evroren.recradio.common

import com.evroren.recradio.App
import com.evroren.recradio.getContext
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.data.model.profile.ProfileResponse
import com.evroren.recradio.data.model.user.User
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

object ProfileHelper {

    fun getProfile(
        compositeDisposable: CompositeDisposable,
        showError: (throwable: Throwable) -> Unit
    ) {
        compositeDisposable.add(RetrofitAuthDataSource.getInstance().profile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { profileResponse -> profileResponse.user?.let { user ->
                    SessionService.updateUser(user)
                    // A null isPhoneConfirmed is stored as false. If the response has no user,
                    // nothing is stored.
                    Preferences.setPhoneConfirmed(App.getContext(), user.isPhoneConfirmed)
                }},
                { handleProfileError(showError, it) }
            ))
    }

    fun getProfileWithoutLogInApp(
        compositeDisposable: CompositeDisposable,
        onSuccess: (user: User) -> Unit = {},
        showError: (throwable: Throwable) -> Unit
    ) {
        // When there is no authorized session this returns without a request, so neither onSuccess
        // nor showError runs.
        if (!SessionService.isAuthorized()) return
        compositeDisposable.add(RetrofitAuthDataSource.getInstance().profile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleWithoutLogResponse(onSuccess, it) },
                { handleWithoutLogError(showError, it) }
            ))
    }

    @JvmStatic
    fun handleWithoutLogResponse(onSuccess: (user: User) -> Unit, profileResponse: ProfileResponse): Any {
        profileResponse.user?.let { user ->
            SessionService.updateUserWithoutNotify(user)
            Preferences.setPhoneConfirmed(App.getContext(), user.isPhoneConfirmed)
            onSuccess(user)
        }
        return Unit
    }

    @JvmStatic
    fun handleWithoutLogError(showError: (throwable: Throwable) -> Unit, throwable: Throwable): Any =
        showError(throwable)

    @JvmStatic
    fun handleProfileError(showError: (throwable: Throwable) -> Unit, throwable: Throwable): Any =
        showError(throwable)
}
