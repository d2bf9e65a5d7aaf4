/*
 * MVP contract between the registration page and its presenter. The presenter side receives UI
 * events (register tap, social buttons, policy links, activity results) and validation outcomes.
 * The view side opens the legal pages, runs validation, starts registration, supplies the social
 * sign-in Singles and closes the screen with a success flag.
 */
package com.evroren.recradio.activity.register.fragment.register.page;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.cities.City;
import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;
import com.mobsandgeeks.saripaar.ValidationError;

import io.reactivex.Single;

import java.util.List;

import store.auth.AuthFascade;

public interface RegisterPageFragmentContract {

    abstract class Presenter extends BaseFragmentPresenter<View> {

        @Nullable
        public abstract City getCity();

        public abstract void onCityClickClicked();

        public abstract void onCitySelected();

        /**
         * errors holds field-validator failures and arrays holds extra messages; either may be
         * null. For example, errors is null when only the extra checks failed.
         */
        public abstract void validationFail(@Nullable List<ValidationError> errors, @Nullable List<String> arrays);

        public abstract void validationSuccess(@NonNull String login, @NonNull String password);

        public abstract void register(@NonNull String login, @NonNull String password);

        public abstract void onFacebookClick();

        public abstract void onVkClick();

        public abstract void onClickAgreement();

        public abstract void onClickPrivacyPolicy();

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        public abstract void onRegisterClicked();

    }

    interface View extends FragmentView {

        void openAgreement();

        void openPrivacyPolicy();

        void validateRegister();

        void register(@NonNull String login, @NonNull String password);

        /**
         * Implementations return the Single unsubscribed; threading and disposal belong to the
         * presenter.
         */
        Single<AuthResponse> authWithVk(@NonNull AuthFascade authFascade);

        Single<AuthResponse> authWithFb(@NonNull AuthFascade authFascade);

        /**
         * true means registration or sign-in succeeded; false means the user backed out.
         */
        void close(boolean success);
    }

}
