/*
 * Drives the login fragment: e-mail login goes through the Retrofit auth source, while VK and
 * Facebook login go through an AuthFascade whose Singles the view builds. AuthHelper checks each
 * response, and an empty error string means success, which marks the user logged in and closes the
 * screen or, for an e-mail login started from chat, opens chat. A running social login is held in
 * authDisposable; while it is live, further social clicks, registration and close are ignored.
 * showProgressBar caches its last value so onCreateView can replay it to a recreated view, and
 * every view call goes through executeBounded.
 */
package com.evroren.recradio.activity.login.fragment;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.App;
import com.evroren.recradio.auth.LoginException;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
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

public class LoginFragmentPresenter extends LoginFragmentContract.Presenter {

    /**
     * One facade per presenter, so the login manager that began a Facebook login is the same one
     * that gets onActivityResult.
     */
    private final AuthFascade authFascade = new AuthFascade();
    /**
     * Non-null and not disposed means a social login is in flight.
     */
    @Nullable Disposable authDisposable;
    private boolean showProgressBar;
    /**
     * Set by the fragment from the activity extra; "fromChat" sends a successful e-mail login to
     * the chat screen.
     */
    public String fromScreen = "";

    @Override
    public void validationSuccess(@NonNull String email, @NonNull String password) {
        executeBounded(bounded -> bounded.login(email, password));
    }

    @Override
    public void onRestorePasswordClick() {
        executeBounded(LoginFragmentContract.View::openRestorePasswordFragment);
    }

    @Override
    public void login(@NonNull String email, @NonNull String password) {
        executeBounded(view -> view.showProgressBar(false));
        // E-mail login is added to compositeDisposable, not authDisposable, so it does not block
        // social clicks, registration or close.
        compositeDisposable.add(
                RetrofitAuthDataSource
                        .getInstance()
                        .auth(AuthTypeEnum.EMAIL, email, password, null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::authResponse, this::showError)
        );
    }

    // Error code 1 is not reported to the user.
    private void processLoginError(@NonNull Throwable throwable) {
        // For example, a LoginException with code 1 is dropped silently, while code 2 or any other
        // Throwable is shown.
        if (throwable instanceof LoginException && ((LoginException) throwable).getErrorCode() == 1) {
            return;
        }
        showError(throwable);
    }

    @Override
    public void onClickAgreement() {
        executeBounded(LoginFragmentContract.View::openAgreement);
    }

    @Override
    public void onClickPrivacyPolicy() {
        executeBounded(LoginFragmentContract.View::openPrivacyPolicy);
    }

    @Override
    public void onVkClick() {
        if (isTryingToLogin()) {
            return;
        }
        // Shown before subscribing; doFinally hides it on success, on error and on dispose.
        showProgressBar(true);
        executeBounded(view -> {
            authDisposable = view
                    .authWithVk(authFascade)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> showProgressBar(false))
                    .subscribe(
                            response -> authResponse(AuthTypeEnum.VK, response),
                            this::processLoginError
                    );
        });
    }

    @Override
    public void onFacebookClick() {
        if (isTryingToLogin()) {
            return;
        }
        showProgressBar(true);
        executeBounded(view -> {
            authDisposable = view
                    .authWithFb(authFascade)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> showProgressBar(false))
                    .subscribe(
                            response -> authResponse(AuthTypeEnum.FB, response),
                            this::processLoginError
                    );
        });
    }

    private void showProgressBar(boolean value) {
        executeBounded(bounded -> {
            // The value is cached along with the view update, for replay in onCreateView.
            showProgressBar = value;
            bounded.showProgressBar(value);
        });
    }

    @Override
    public void onLoginClicked() {
        executeBounded(LoginFragmentContract.View::validateLogin);
    }

    @Override
    public void validationFail(@Nullable List<ValidationError> errors, @Nullable List<String> items) {
        String errorString = ValidatorStringUtils.getMessageFromValidationError(errors, items);
        executeBounded(view -> view.showProgressBar(false));
        // The dialog uses the attention title with text built from the validator errors.
        showDialog(App.getContext().getString(R.string.attention), errorString);
    }

    @Override
    public void openRegistrationFragment() {
        if (isTryingToLogin()) {
            return;
        }
        executeBounded(LoginFragmentContract.View::openRegistrationFragment);
    }

    @Override
    public void onCloseClick() {
        if (isTryingToLogin()) {
            return;
        }
        executeBounded(LoginFragmentContract.View::close);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook login manager must receive activity results to finish its flow.
        authFascade.getLoginManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // A recreated view gets the last progress state instead of its layout default.
        executeBounded(view -> view.showProgressBar(showProgressBar));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing cancels a pending social login when the view goes, and doFinally then hides
        // the progress bar; nulling the field lets isTryingToLogin return false again.
        if(authDisposable != null && !authDisposable.isDisposed()) {
            authDisposable.dispose();
            authDisposable = null;
        }
    }

    private boolean isTryingToLogin() {
        return authDisposable != null && !authDisposable.isDisposed();
    }

    private void authResponse(@NonNull AuthResponse authResponse) {
        // The e-mail path always checks the response as an EMAIL login.
        final String error = AuthHelper.authResponse(AuthTypeEnum.EMAIL, authResponse);
        if (TextUtils.isEmpty(error)) {
            SharedPrefsHelper.setLogged(true);
            // The phone-confirmed flag is stored only when the server sends it; a null value
            // leaves the stored preference unchanged.
            if(authResponse.getUserResult().getUser().isPhoneConfirmed() != null) {
                final Boolean phoneConfirmed = authResponse.getUserResult().getUser().isPhoneConfirmed();
                executeBounded(view -> view.setPhoneConfirmed(phoneConfirmed));
            }

            executeBounded(LoginFragmentContract.View::close);
            // An e-mail login started from chat opens the chat activity, which also finishes the
            // host.
            if(fromScreen.equals("fromChat")) {
                executeBounded(LoginFragmentContract.View::openChatActivity);
            }
            else {
                executeBounded(LoginFragmentContract.View::close);
            }
        } else {
            showError(error);
        }
    }

    /**
     * Social path: it closes the view and then marks the user logged in, without storing phone
     * confirmation or checking fromScreen.
     */
    private void authResponse(@NonNull AuthTypeEnum serviceType, @NonNull AuthResponse authResponse) {
        final String error = AuthHelper.authResponse(serviceType, authResponse);
        if (TextUtils.isEmpty(error)) {
            executeBounded(LoginFragmentContract.View::close);
            SharedPrefsHelper.setLogged(true);
        } else {
            showError(error);
        }
    }
}
