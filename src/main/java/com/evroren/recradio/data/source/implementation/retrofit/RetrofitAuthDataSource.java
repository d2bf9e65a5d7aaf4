/*
 * Wraps the AuthApi Retrofit service in a singleton, with one method per server call: profile,
 * sign-in, PKCE code-exchange sign-in, registration, profile update, logout and password reset.
 * Each method asks ApiClient.getService for the service on every call rather than caching it. It
 * returns the Rx type unchanged, so failures arrive through the Single or Completable.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.model.profile.ProfileResponse;
import com.evroren.recradio.data.model.updateprofile.UpdateProfileResponse;
import com.evroren.recradio.data.model.vk.ResultPkceVkDto;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.AuthApi;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Sign-in, registration and profile calls. Like the other Retrofit sources, each call is cold and
 * sets no scheduler.
 */
public class RetrofitAuthDataSource {

    /**
     * The INSTANCE_HOLDER class creates the single instance when it is first used; class
     * initialisation makes that creation happen once.
     */
    public static RetrofitAuthDataSource getInstance() {
        return RetrofitAuthDataSource.INSTANCE_HOLDER.INSTANCE;
    }

    @NonNull
    public Single<ProfileResponse> profile() {
        return ApiClient.getService(AuthApi.class).profile();
    }

    /**
     * EMAIL sends email and password; FB and VK send the social token.
     */
    @NonNull
    public Single<AuthResponse> auth(@NonNull AuthTypeEnum type, @Nullable String email,
                                     @Nullable String password, @Nullable String token) {
        // type.name() sends the enum constant's exact name, so renaming a constant changes what
        // the server receives.
        return ApiClient.getService(AuthApi.class).auth(type.name(), email, password, token);
    }

    @NonNull
    public Single<ResultPkceVkDto> getPkceForVkParams() {
        // Returns the server's PKCE parameters as a ResultPkceVkDto; the code exchange itself goes
        // through newAuthVk.
        return ApiClient.getService(AuthApi.class).getPkceForVkParams();
    }

    @NonNull
    public Single<AuthResponse> newAuthVk(@NonNull String code, @NonNull String deviceId,
                                          @NonNull String codeVerifier, @NonNull String state) {
        // All four values are required and posted as the form fields code, device_id,
        // code_verifier and state.
        return ApiClient.getService(AuthApi.class).newAuthVk(code, deviceId, codeVerifier, state);
    }

    @NonNull
    public Single<AuthResponse> regNew(@NonNull String email, @NonNull String password) {
        // Registration answers with an AuthResponse, the same type that sign-in returns.
        return ApiClient.getService(AuthApi.class).regNew(email, password);
    }

    /**
     * Only the non-null values are sent, so a call can change a single field.
     */
    @NonNull
    public Single<UpdateProfileResponse> updateProfile(@Nullable String firstName, @Nullable String lastName,
                                                       @Nullable String email, @Nullable Long cityId,
                                                       @Nullable Boolean pushPromo, @Nullable String birthday,
                                                       @Nullable String phone) {
        // birthday and phone go exactly as the caller formatted them; nothing is validated here.
        return ApiClient.getService(AuthApi.class)
                .updateProfile(firstName, lastName, email, cityId, pushPromo, birthday, phone);
    }

    @NonNull
    public Completable deleteAuth() {
        // Returns a Completable, so only success or error is reported and any response body is
        // ignored.
        return ApiClient.getService(AuthApi.class).deleteAuth();
    }

    @NonNull
    public Single<GeneralResponse> forgotPassword(@NonNull String email) {
        // Answers with the generic GeneralResponse rather than an AuthResponse.
        return ApiClient.getService(AuthApi.class).forgotPassword(email);
    }

    /**
     * Holder for the lazy, once-only creation of the singleton.
     */
    public static class INSTANCE_HOLDER {
        public static final RetrofitAuthDataSource INSTANCE = new RetrofitAuthDataSource();

        private INSTANCE_HOLDER() {
        }
    }
}
