/*
 * Wraps the Facebook and VK ID SDK logins as RxJava Singles. For Facebook, loginFacebook gets the
 * shared LoginManager, registers a result callback through a fresh CallbackManagerImpl, checks the
 * permissions and starts the login. The result reaches the Single only when the host Activity
 * passes its onActivityResult to this same instance. For VK, runLoginVk builds auth params from
 * the PKCE data, stores its callback, starts authorize on an IO coroutine, and emits the returned
 * code together with the PKCE values as VkParams.
 */
package store.auth

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginConfiguration
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.evroren.recradio.auth.LoginException
import com.evroren.recradio.data.model.vk.PkceVkParamsDto
import com.evroren.recradio.data.model.vk.VkParams
import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams
import io.reactivex.Single
import io.reactivex.SingleEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RxLoginManager {
    /**
     * Set on the first loginFacebook call; registerCallback force-unwraps it, so that call must
     * come first.
     */
    private var mFbManager: LoginManager? = null
    /**
     * Replaced on every Facebook login, so only the latest request's callback gets results; while
     * it is still null, onActivityResult does nothing.
     */
    private var mFbCallbackManager: CallbackManager? = null
    /**
     * Holds the callback of the most recent VK login; each loginVk replaces it.
     */
    private var vkAuthCallback: VKIDAuthCallback? = null

    fun loginFacebook(
        activity: Activity, publish: Boolean,
        permissions: List<String>
    ): Single<LoginResult> {
        if (mFbManager == null) {
            mFbManager = LoginManager.getInstance()
        }
        // Nothing runs until subscription; each subscriber registers its own callback and starts a
        // separate login.
        return Single.create { emitter: SingleEmitter<LoginResult> ->
            registerCallback(object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    // The isDisposed check keeps a late SDK callback from signalling a Single that
                    // was already disposed.
                    if (!emitter.isDisposed) emitter.onError(
                        LoginException(1)
                    )
                }

                override fun onError(error: FacebookException) {
                    if (!emitter.isDisposed) emitter.onError(
                        LoginException(2, error)
                    )
                }

                override fun onSuccess(result: LoginResult) {
                    emitter.onSuccess(result)
                }
            })
            // A publish request needs every permission to be a publish permission, and a read
            // request rejects any publish one; a single mismatch throws before the login starts,
            // which Single.create turns into onError.
            if (publish) {
                if (mFbManager != null) {
                    for (permission in permissions) {
                        if (!LoginManager.Companion.isPublishPermission(permission)) {
                            val format =
                                "Cannot pass a read permission ($permission) to a request for publish authorization"
                            throw FacebookException(format)
                        }
                    }
                    // Only starts the login flow; the outcome arrives later through
                    // onActivityResult.
                    mFbManager!!.loginWithConfiguration(
                        activity, LoginConfiguration(permissions)
                    )
                }
            } else {
                if (mFbManager != null) {
                    for (permission in permissions) {
                        if (LoginManager.Companion.isPublishPermission(permission)) {
                            val format =
                                "Cannot pass a publish or manage permission ($permission) to a request for read authorization"
                            throw FacebookException(format)
                        }
                    }
                    mFbManager!!.loginWithConfiguration(
                        activity, LoginConfiguration(permissions)
                    )
                }
            }
        }
    }

    /**
     * The VK flow is deferred until subscription, like the Facebook one.
     */
    fun loginVk(pkce: PkceVkParamsDto, scopes: Set<String>): Single<VkParams> {
        return Single.create { emitter ->
            runLoginVk(scopes, pkce, this@RxLoginManager, emitter)
        }
    }

    /**
     * Must be called from the host Activity's onActivityResult, or a Facebook login never
     * completes.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (mFbCallbackManager != null) mFbCallbackManager!!.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    fun registerCallback(callback: FacebookCallback<LoginResult>?) {
        mFbCallbackManager = CallbackManagerImpl()
        // Throws if loginFacebook has not set the manager yet.
        val fbManager = mFbManager!!
        val callbackManager = mFbCallbackManager
        if (callbackManager !is CallbackManagerImpl) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        // Route results for the login request code to the login manager's handler
        val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        // Results for the login request code are passed to LoginManager, which decodes them and
        // calls the given callback.
        callbackManager.registerCallback(requestCode) { resultCode, data ->
            fbManager.onActivityResult(resultCode, data, callback)
        }
    }

    fun registerCallback(vkCallbackNew: VKIDAuthCallback) {
        vkAuthCallback = vkCallbackNew
    }

    companion object {
        private fun runLoginVk(
            scopes: Set<String>, pkce: PkceVkParamsDto,
            manager: RxLoginManager, emitter: SingleEmitter<VkParams>,
        ) {
            // The state and code challenge come from the caller's PKCE data, so the VK response
            // can be checked against the verifier held there.
            val vkAuth = VKIDAuthParams.Builder().apply {
                this.scopes = scopes
                state = pkce.state
                codeChallenge = pkce.codeChallenge
            }.build()

            val callback = object : VKIDAuthCallback {
                override fun onAuth(accessToken: AccessToken) {

                }

                // Copies the code and device id, together with the original PKCE values, into
                // VkParams so the code can be exchanged using the matching verifier.
                override fun onAuthCode(data: AuthCodeData, isCompletion: Boolean) {
                    pkce.codeVerifier
                    pkce.codeChallenge
                    pkce.codeChallengeMethod
                    pkce.state
                    emitter.onSuccess(
                        VkParams(
                            data.code,
                            data.deviceId,
                            pkce.codeVerifier,
                            pkce.codeChallenge,
                            pkce.codeChallengeMethod,
                            pkce.state
                        )
                    )
                }

                // The failure object is only embedded in the message text, not kept as a cause.
                override fun onFail(vkidAuthFail: VKIDAuthFail) {
                    emitter.onError(Throwable("VK Authentication failed: $vkidAuthFail"))
                }
            }

            manager.registerCallback(callback)

            // Runs on GlobalScope, so the authorize call is not cancelled when the Single is
            // disposed; an exception thrown by authorize is sent to the emitter as an error.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    VKID.instance.authorize(callback, vkAuth)
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        }
    }
}
