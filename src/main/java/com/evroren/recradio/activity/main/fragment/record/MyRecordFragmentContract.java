/*
 * Declares the MVP pair for a list screen built on BaseListFragmentPresenter and
 * BaseListFragmentContract. Its presenter takes sign-in input, validation outcomes, social sign-in
 * clicks, favourite and delete clicks, storage-permission answers, subscription cancelling and
 * forwarded activity results. Its View updates the shown user and opens the login, registration,
 * profile, favourites, podcasts, records and payment screens and the bottom sheets. It also asks
 * for or explains the write-storage permission.
 */
package com.evroren.recradio.activity.main.fragment.record;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.common.list.BaseListFragmentContract;
import com.evroren.recradio.common.list.BaseListFragmentPresenter;
import com.evroren.recradio.data.IFavoritablePlaylistUnit;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.model.user.User;
import com.mobsandgeeks.saripaar.ValidationError;

import io.reactivex.Single;

import java.util.List;

import store.auth.AuthFascade;

public interface MyRecordFragmentContract {

    abstract class Presenter extends BaseListFragmentPresenter<View> {

        public abstract void onLoginClicked();

        public abstract void onRestorePasswordClick();

        public abstract void onAvatarImageClick();

        public abstract void onProfileClick();

        public abstract void onGoToPremiumClick();

        /**
         * Favouriting takes an IFavoritablePlaylistUnit, while deleting takes any
         * BasePlaylistUnit; neither is annotated for null.
         */
        public abstract void onFavoriteClick(IFavoritablePlaylistUnit playlistUnit);

        public abstract void onDeleteClick(BasePlaylistUnit baseItem);

        /**
         * The presenter's login takes a login string, while the View's login takes an email; both
         * are non-null.
         */
        public abstract void validationSuccess(@NonNull String login, @NonNull String password);

        public abstract void validationFail(@Nullable List<ValidationError> errors, @Nullable List<String> messages);

        public abstract void login(@NonNull String login, @NonNull String password);

        public abstract void openRegistrationFragment();

        public abstract void onVkClick();

        public abstract void onFacebookClick();

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * The storage-permission outcome arrives through one of these two calls, granted or
         * denied.
         */
        public abstract void onWriteExternalStorageDenied();

        public abstract void onWriteExternalStorageGranted();

        public abstract void cancelSubscription();
    }

    interface View extends BaseListFragmentContract.View {

        void validateLogin();

        void login(@NonNull String email, @NonNull String password);

        /**
         * user and session are null when signed out.
         */
        void updateUser(@Nullable User user, @Nullable Session session);

        /**
         * authWithVk and authWithFb each return an RxJava Single of one AuthResponse or an error,
         * built on the AuthFascade passed in.
         */
        Single<AuthResponse> authWithVk(@NonNull AuthFascade authFascade);

        Single<AuthResponse> authWithFb(@NonNull AuthFascade authFascade);

        void openLoginActivity();

        void openRegisterActivity();

        void openRegistrationFragment();

        void openRestorePasswordFragment();

        void openProfileFragment();

        void openPaymentWebView(User user);

        void openFavoritesFragment(int position);

        void openRecentlyListenedFragment();

        void openRecordsFragment();

        void openPodcastsFragment(int position);

        void openPodcastFragment(@NonNull Podcast podcast);

        void openPodcastBottomSheet(@NonNull Podcast podcast);

        void openStationBottomSheet(@NonNull Station station);

        /**
         * The playlist accepts any subtype of BaseTrackPlaylistUnit, so a list of a narrower track
         * type can be passed without copying.
         */
        void openTrackBottomSheet(@NonNull BaseTrackPlaylistUnit track,
                                  @NonNull List<? extends BaseTrackPlaylistUnit> playlist);

        void requestWriteExternalStoragePermission();

        void showWriteExternalStorageSnackbar();

        void showCancelError();

        void recreateActivity();
    }
}
