/*
 * Builds RxJava Singles that sign in, or link a social account, with the backend. The FB flows log
 * in through loginManager, fetch the profile and send its email and token. The VK flows fetch PKCE
 * parameters from the backend, run the VK login with them, reject an empty deviceId and post the
 * resulting code values. Nothing runs until a caller subscribes. Backend calls run on the io
 * scheduler and deliver on the main thread.
 */
package store.auth

import android.app.Activity
import com.evroren.recradio.auth.RegistrationUtils
import com.evroren.recradio.data.model.auth.AuthResponse
import com.evroren.recradio.data.model.auth.AuthTypeEnum
import com.evroren.recradio.data.model.general.GeneralResponse
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitSocialDataSource
import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthCallback
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AuthFascade {
    /**
     * This one instance is shared by all four flows.
     */
    val loginManager = RxLoginManager()

    /**
     * activity must be non-null, or the !! throws NullPointerException. The profile request lists
     * several fields, but only the email and the profile's token reach auth, with null in the
     * third argument.
     */
    fun authWithFb(activity: Activity?): Single<AuthResponse> =
        loginManager.loginFacebook(
            activity!!,
            false,
            listOf("public_profile", "email"),
        )
            .flatMap { loginResult ->
                RegistrationUtils.getFacebookProfile(loginResult.accessToken, "id,name,email,gender,birthday")
            }
            .flatMap { facebookProfileData ->
                RetrofitAuthDataSource.getInstance()
                    .auth(AuthTypeEnum.FB, facebookProfileData.email, null, facebookProfileData.accessToken.token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }


    fun authWithVk(): Single<AuthResponse> {
        val scopes = setOf("email")
        // The VK login starts only after the backend returns the pkce value. An error from any
        // later step ends the Single with that error.
        return RetrofitAuthDataSource.getInstance()
            .getPkceForVkParams()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { dto ->
                loginManager.loginVk(dto.result.pkce, scopes)
                    .flatMap { vkParams ->
                        if (vkParams.deviceId.isEmpty()) {
                            // An empty deviceId fails the chain before any backend call. The type
                            // argument makes this branch match the auth branch's type.
                            Single.error<AuthResponse>(Throwable("deviceId is null or empty"))
                        } else {
                            RetrofitAuthDataSource.getInstance()
                                .newAuthVk(
                                    vkParams.code,
                                    vkParams.deviceId,
                                    vkParams.codeVerifier,
                                    vkParams.state,
                                ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                        }
                    }
            }
    }

    /**
     * The steps are the same as in authWithFb, but connect takes the token before the email, the
     * reverse of the order auth uses.
     */
    fun connectFb(activity: Activity?): Single<GeneralResponse> =
        loginManager.loginFacebook(
            activity!!,
            false,
            listOf("public_profile", "email"),
        )
            .flatMap { loginResult ->
                RegistrationUtils.getFacebookProfile(loginResult.accessToken, "id,name,email,gender,birthday")
            }.flatMap { facebookProfileData ->
                RetrofitSocialDataSource.getInstance()
                    .connect(
                        AuthTypeEnum.FB,
                        facebookProfileData.accessToken.token,
                        facebookProfileData.email,
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }

    /**
     * Follows authWithVk step for step. Only the final call differs: it goes to
     * RetrofitSocialDataSource.connectVk and yields a GeneralResponse.
     */
    fun connectVk(): Single<GeneralResponse> {
        val scopes = setOf("email")
        return RetrofitAuthDataSource.getInstance()
            .getPkceForVkParams()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { dto ->
                loginManager.loginVk(dto.result.pkce, scopes)
                    .flatMap { vkParams ->
                        if (vkParams.deviceId.isEmpty()) {
                            Single.error<GeneralResponse>(Throwable("deviceId is null or empty"))
                        } else {
                            RetrofitSocialDataSource.getInstance()
                                .connectVk(
                                    vkParams.code,
                                    vkParams.deviceId,
                                    vkParams.codeVerifier,
                                    vkParams.state,
                                ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                        }
                    }
            }
    }

    /**
     * On success, onAuth builds a VK auth Single from the access token alone, passing null for the
     * email and for the next parameter. The auth-code and failure callbacks have empty bodies.
     */
    private val vkAuthCallback = object : VKIDAuthCallback {
        override fun onAuth(accessToken: AccessToken) {
            RetrofitAuthDataSource.getInstance()
                .auth(AuthTypeEnum.VK, null, null, accessToken.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        override fun onAuthCode(authCodeData: AuthCodeData, isCompletion: Boolean) {}

        override fun onFail(vkidAuthFail: VKIDAuthFail) {}
    }
}
