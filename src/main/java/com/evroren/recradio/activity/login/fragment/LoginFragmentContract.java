/*
 * Declares the login page's MVP pair. The presenter side takes click events, the validation
 * outcome and forwarded activity results. The View side validates input, shows progress and opens
 * the neighbouring screens. It also exposes authWithVk and authWithFb, each returning an RxJava
 * Single of AuthResponse from a given AuthFascade.
 */
package com.evroren.recradio.activity.login.fragment;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;
import com.mobsandgeeks.saripaar.ValidationError;

import io.reactivex.Single;

import java.util.List;

import store.auth.AuthFascade;

public interface LoginFragmentContract {

    abstract class Presenter extends BaseFragmentPresenter<View> {

        public abstract void validationSuccess(@NonNull String email, @NonNull String password);

        /**
         * Either list may be null; the second holds plain message strings beside the Saripaar
         * errors.
         */
        public abstract void validationFail(@Nullable List<ValidationError> errors, @Nullable List<String> items);

        public abstract void login(@NonNull String email, @NonNull String password);

        public abstract void onLoginClicked();

        public abstract void onRestorePasswordClick();

        public abstract void onVkClick();

        public abstract void onFacebookClick();

        public abstract void onClickAgreement();

        public abstract void onClickPrivacyPolicy();

        public abstract void openRegistrationFragment();

        public abstract void onCloseClick();

        /**
         * Must receive the activity's results so the auth facade's login manager can finish a
         * social sign-in.
         */
        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface View extends FragmentView {

        void validateLogin();

        void login(@NonNull String email, @NonNull String password);

        void showProgressBar(boolean show);

        void openMainAcitivty();

        void openRestorePasswordFragment();

        void openRegisterActivity();

        void openRegistrationFragment();

        void openAgreement();

        void openPrivacyPolicy();

        void openChatActivity();

        /**
         * The parameter is a boxed Boolean, so null can reach it alongside true and false.
         */
        void setPhoneConfirmed(Boolean result);

        /**
         * Returns an RxJava Single carrying one AuthResponse or an error; authWithFb has the same
         * shape.
         */
        Single<AuthResponse> authWithVk(@NonNull AuthFascade authFascade);

        Single<AuthResponse> authWithFb(@NonNull AuthFascade authFascade);

        /**
         * Leaves the login screen.
         */
        void close();
    }
}
