/*
 * Drives the registration page. A register tap asks the view to validate; success comes back
 * through validationSuccess to the view's register, which calls register here to post the email
 * and password through RetrofitAuthDataSource. VK and Facebook sign-in subscribe to Singles
 * obtained from the view using one shared AuthFascade, tracked in authDisposable. Each response is
 * checked by AuthHelper: an empty error string closes the view with success, and any other string
 * is shown as an error. authDisposable is disposed in onDestroyView, while the email request is
 * held in compositeDisposable.
 */
package com.evroren.recradio.activity.register.fragment.register.page;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.App;
import com.evroren.recradio.auth.LoginException;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.cities.City;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource;
import com.evroren.recradio.util.AuthHelper;
import com.evroren.recradio.util.SharedPrefsHelper;
import com.evroren.recradio.validator.ValidatorStringUtils;
import com.evroren.recradio2.R;
import com.mobsandgeeks.saripaar.ValidationError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import store.auth.AuthFascade;

public class RegisterPageFragmentPresenter extends RegisterPageFragmentContract.Presenter {

    /**
     * Holds the VK or Facebook subscription. Non-null and not disposed means an attempt is
     * running; once the Single succeeds or fails, isDisposed turns true, so a later tap can start
     * again.
     */
    @Nullable
    Disposable authDisposable;
    /**
     * Kept for the presenter's lifetime, so onActivityResult reaches the same login manager that
     * started the sign-in.
     */
    private final AuthFascade authFascade = new AuthFascade();

    @Nullable
    @Override
    public City getCity() {
        return null;
    }

    @Override
    public void onCityClickClicked() {

    }

    @Override
    public void onCitySelected() {

    }

    @Override
    public void validationFail(@Nullable List<ValidationError> errors, @Nullable List<String> stringErrors) {
        // Both lists are merged into one message for the attention dialog.
        String errorMessage = ValidatorStringUtils.getMessageFromValidationError(errors, stringErrors);
        executeBounded(RegisterPageFragmentContract.View::hideKeyboard);
        this.showDialog(App.getContext().getString(R.string.attention), errorMessage);
    }

    @Override
    public void validationSuccess(@NonNull String login, @NonNull String password) {
        executeBounded(view -> view.register(login, password));
    }

    @Override
    public void register(@NonNull String login, @NonNull String password) {
        executeBounded(RegisterPageFragmentContract.View::hideKeyboard);

        // subscribeOn io keeps the network call off the main thread, and observeOn brings
        // handleRegister and showError back to it so they can touch the view.
        compositeDisposable.add(RetrofitAuthDataSource.getInstance().regNew(login, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::completeRegister)
                .subscribe(this::handleRegister, this::showError));
    }

    private void completeRegister() {

    }

    void handleRegister(AuthResponse response) {
        authResponse(response);
    }

    private void authResponse(@NonNull AuthResponse authResponse) {
        String error = AuthHelper.authResponse(AuthTypeEnum.EMAIL, authResponse);
        // TextUtils.isEmpty treats both null and "" as success.
        if (TextUtils.isEmpty(error)) {
           executeBounded(view -> view.close(true));
        } else
            this.showError(error);
    }

    private void authResponse(@NonNull AuthTypeEnum authType,@NonNull AuthResponse authResponse) {
        String error = AuthHelper.authResponse(authType, authResponse);
        if (TextUtils.isEmpty(error)) {
            executeBounded(view -> view.close(true));
            // Set here as well because close sets the flag only when the host is RegisterActivity;
            // under any other host, the page just goes back.
            SharedPrefsHelper.setLogged(true);
        } else
            this.showError(error);
    }

    @Override
    public void onFacebookClick() {
        // Ignores the tap while a VK or Facebook attempt is still running.
        if (isTryingToLogin()) return;
        executeBounded(this::subscribeFb);
    }

    private boolean isTryingToLogin() {
        return authDisposable != null && !authDisposable.isDisposed();
    }

    @Override
    public void onVkClick() {
        if (isTryingToLogin()) return;
        executeBounded(this::subscribeVk);
    }

    @Override
    public void onClickAgreement() {
        executeBounded(view -> view.openAgreement());
    }

    @Override
    public void onClickPrivacyPolicy() {
        executeBounded(view -> view.openPrivacyPolicy());
    }

    void subscribeVk(@NonNull RegisterPageFragmentContract.View view) {
        authDisposable = view.authWithVk(authFascade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::processVkAuth, this::processLoginError);

    }

    void processVkAuth(AuthResponse authResponse) throws Exception {
        authResponse(AuthTypeEnum.VK, authResponse);
    }

    void subscribeFb(@NonNull RegisterPageFragmentContract.View view) {
        authDisposable = view.authWithFb(authFascade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::processFbAuth, this::processLoginError);
    }

    void processFbAuth(AuthResponse authResponse) throws Exception {
        authResponse(AuthTypeEnum.FB, authResponse);
    }

    void processLoginError(@NonNull Throwable throwable) {
        // A LoginException with error code 1 ends the attempt silently; every other failure is
        // shown to the user.
        if (throwable instanceof LoginException && ((LoginException) throwable).getErrorCode() == 1) {
            return;
        }
        showError(throwable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches the login manager, whatever its request code.
        authFascade.getLoginManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRegisterClicked() {
        executeBounded(RegisterPageFragmentContract.View::validateRegister);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a pending social sign-in from calling back into a destroyed view, and
        // nulling the field makes isTryingToLogin false again.
        if (authDisposable != null && !authDisposable.isDisposed()) {
            authDisposable.dispose();
            authDisposable = null;
        }
    }
}
