/*
 * Calls SocialApi: connect for token-based links, connectVk for the PKCE code exchange, and
 * disconnect by type. Each type is sent as its enum constant name, and every reply is a
 * GeneralResponse. The singleton is created lazily by its holder class.
 */
package com.evroren.recradio.data.source.implementation.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.SocialApi;

import io.reactivex.Single;

/**
 * Links and unlinks a social account for the signed-in user.
 */
public class RetrofitSocialDataSource {

    public static RetrofitSocialDataSource getInstance() {
        return RetrofitSocialDataSource.INSTANCE_HOLDER.INSTANCE;
    }

    @NonNull
    public Single<GeneralResponse> connect(@NonNull AuthTypeEnum type, @Nullable String token,
                                           @Nullable String email) {
        // token and email may be null; nothing here checks which of them a given type needs.
        return ApiClient.getService(SocialApi.class).connect(type.name(), token, email);
    }

    @NonNull
    public Single<GeneralResponse> connectVk(@NonNull String code, @NonNull String deviceId,
                                             @NonNull String codeVerifier, @NonNull String state) {
        // Takes the same four values as RetrofitAuthDataSource.newAuthVk, but answers with a
        // GeneralResponse instead of an AuthResponse.
        return ApiClient.getService(SocialApi.class).connectVk(code, deviceId, codeVerifier, state);
    }

    @NonNull
    public Single<GeneralResponse> disconnect(@NonNull AuthTypeEnum type) {
        // Only the type name is sent; no token is passed when unlinking.
        return ApiClient.getService(SocialApi.class).disconnect(type.name());
    }

    public static class INSTANCE_HOLDER {
        public static final RetrofitSocialDataSource INSTANCE = new RetrofitSocialDataSource();

        private INSTANCE_HOLDER() {
        }
    }
}
