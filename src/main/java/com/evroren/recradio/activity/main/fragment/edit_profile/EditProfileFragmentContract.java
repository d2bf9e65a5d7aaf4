/*
 * Declares the profile editing screen's MVP pair. The presenter side takes clicks, app-bar
 * collapse changes, activity results, back presses and validation outcomes. It also answers
 * queries about which stream quality is enabled and which is selected. The View side refreshes the
 * user, toggles logged-in, collapsed and progress states, and opens neighbouring screens. It links
 * VK or Facebook accounts through connect, which returns an RxJava Single.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.model.user.User;
import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;
import com.mobsandgeeks.saripaar.ValidationError;

import io.reactivex.Single;

import java.util.List;

import store.auth.AuthFascade;

public interface EditProfileFragmentContract {

    abstract class Presenter extends BaseFragmentPresenter<View> {

        /**
         * Forwarded activity results carry the platform's request and result codes and a possibly
         * null Intent.
         */
        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * true when the back press was used up here.
         */
        public abstract boolean onBackPressed();

        public abstract void onAppBarCollapsed(boolean collapsed);

        public abstract void onCancelPremiumClick();

        public abstract void onGoToPremiumClick();

        public abstract void confirmPhone(String phone);

        public abstract void onConnectVkClick();

        public abstract void onDisconnectedVkClick();

        public abstract void onConnectFbClick();

        public abstract void onDisconnectedFbClick();

        public abstract void validationFail(@Nullable List<ValidationError> errors, @Nullable List<String> messages);

        /**
         * firstName and lastName are non-null; email, birthday and phone may each be null, so
         * implementations must accept them missing.
         */
        public abstract void validationSuccess(@NonNull String firstName, @NonNull String lastName,
                                               @Nullable String email, @Nullable String birthday,
                                               @Nullable String phone);

        public abstract void onClickPrivacyPolicy();

        public abstract void onClickAgreement();

        public abstract void onCancelClick();

        public abstract void onHeaderBackClicked();

        public abstract void onSaveClick();

        public abstract void onEditClick();

        public abstract void onEditAvatarClick();

        public abstract void onLogOutClick();

        public abstract void onLoginRegisterClick();

        public abstract void onPushPromoChanged(boolean newValue);

        /**
         * Low, medium and high quality each have a click handler plus an enabled and a selected
         * query, six queries in all, each returning a plain boolean.
         */
        public abstract void onQualityLowClick();

        public abstract void onQualityMediumClick();

        public abstract void onQualityHighClick();

        public abstract boolean isQualityLowEnabled();

        public abstract boolean isQualityMediumEnabled();

        public abstract boolean isQualityHighEnabled();

        public abstract boolean isQualityLowSelected();

        public abstract boolean isQualityMediumSelected();

        public abstract boolean isQualityHighSelected();
    }

    interface View extends FragmentView {

        /**
         * header true refreshes only the switches and the phone state, keeping the user's edits in
         * the text fields.
         */
        void updateUser(@NonNull User user, boolean header);

        void validateUpdateProfile();

        void setLoggedIn(boolean isFullLogin);

        void setCollapsed(boolean isFullLogin);

        void scrollToTop(boolean isFullLogin);

        void showProgressBar(boolean show);

        void showErrorPhoneFormat();

        void showEditPhotoDialog();

        void openAvatarLoader();

        /**
         * The phone is passed as given, like confirmPhone on the presenter side; neither is
         * annotated for null.
         */
        void openConfirmPhoneFragment(String phone);

        void openPremiumActivity();

        void openCancelSubscription();

        void openLoginActivity();

        void openAgreement();

        void openPrivacyPolicy();

        /**
         * Takes the provider as an AuthTypeEnum and the AuthFascade to use, and answers with an
         * RxJava Single of GeneralResponse: one value or an error.
         */
        Single<GeneralResponse> connect(@NonNull AuthTypeEnum authType, @NonNull AuthFascade authFascade);
    }
}
