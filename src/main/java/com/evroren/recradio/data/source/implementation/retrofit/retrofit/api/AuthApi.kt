/*
 * Declares the Retrofit endpoints for sign-in, registration and the user profile, all as relative
 * paths ending in a slash. Every POST except logout sends form-encoded fields, while the GET calls
 * take no parameters. Each call returns an RxJava Single, except logout, which returns a
 * Completable.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api

import com.evroren.recradio.data.model.auth.AuthResponse
import com.evroren.recradio.data.model.general.GeneralResponse
import com.evroren.recradio.data.model.profile.ProfileResponse
import com.evroren.recradio.data.model.updateprofile.UpdateProfileResponse
import com.evroren.recradio.data.model.vk.ResultPkceVkDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Sign-in, registration and the profile. Form fields left null are not sent.
 */
interface AuthApi {

    /**
     * The same user/profile/ path serves GET for reading the profile and POST for updating it.
     */
    @GET("user/profile/")
    fun profile(): Single<ProfileResponse>

    /**
     * type is EMAIL (with email and password), FB or VK (with the social token).
     */
    @FormUrlEncoded
    @POST("user/auth/")
    fun auth(
        @Field("type") type: String,
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("token") token: String?
    ): Single<AuthResponse>

    @GET("user/auth/vk/pkce/")
    fun getPkceForVkParams(): Single<ResultPkceVkDto>

    /**
     * Unlike auth, all four fields are non-null, so each one is always sent.
     */
    @FormUrlEncoded
    @POST("user/auth/vk/")
    fun newAuthVk(
        @Field("code") code: String,
        @Field("device_id") deviceId: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("state") state: String
    ): Single<AuthResponse>

    @FormUrlEncoded
    @POST("user/register/")
    fun regNew(
        @Field("email") email: String,
        @Field("password") password: String
    ): Single<AuthResponse>

    /**
     * Present Long and Boolean values are written with their toString, for example city_id=12 and
     * push_promo=true.
     */
    @FormUrlEncoded
    @POST("user/profile/")
    fun updateProfile(
        @Field("firstname") firstName: String?,
        @Field("lastname") lastName: String?,
        @Field("email") email: String?,
        @Field("city_id") cityId: Long?,
        @Field("push_promo") pushPromo: Boolean?,
        @Field("birthday") birthday: String?,
        @Field("phone") phone: String?
    ): Single<UpdateProfileResponse>

    /**
     * Ends the session on the server; the device code stops working.
     */
    @POST("user/logout/")
    fun deleteAuth(): Completable

    /**
     * The reply is the generic GeneralResponse, not an AuthResponse.
     */
    @FormUrlEncoded
    @POST("user/password/forgot/")
    fun forgotPassword(@Field("email") email: String): Single<GeneralResponse>
}
