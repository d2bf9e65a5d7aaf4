/*
 * Acts as one shared one-argument function whose behaviour is fixed by the caseIndex given at
 * construction: each call runs only the when branch for that index and casts the argument to the
 * type that branch expects. Branches 0 to 4 read an OkHttp response body once, parse it as JSON
 * and return a Kotlin Result for VK ID token, code, provider-list, user-info or plain-success
 * replies. Most other branches forward the cast argument to a call on a named class, build a value
 * from it, or return Unit or the argument.
 */
package app.callbacks2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import coil.compose.AsyncImagePainter

import com.evroren.recradio.activity.history.fragment.page.StationHistoryPageFragmentPresenter
import com.evroren.recradio.activity.main.fragment.cloudpayment.CloudPaymentFragment
import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragmentPresenter
import com.evroren.recradio.activity.main.fragment.record.MyRecordFragmentPresenter
import com.evroren.recradio.activity.player.fragment.player.PlayerHelperListener
import com.evroren.recradio.chat.ChatFragment
import com.evroren.recradio.chat.api.record.ChatSocket
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneFragment
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneViewModel
import com.evroren.recradio.data.model.station.StationHistoryResponse
import com.evroren.recradio.data.model.user.User
import com.evroren.recradio.data.model.vk.VkParams
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.vk.id.VKIDInvalidTokenException
import com.vk.id.internal.api.dto.VKIDUserInfoPayload
import com.vk.id.internal.auth.VKIDCodePayload
import com.vk.id.internal.auth.VKIDTokenPayload
import com.vk.id.internal.auth.app.SilentAuthProviderData
import com.vk.id.internal.auth.app.VkAuthProviderInfo
import com.vk.id.internal.auth.app.VkAuthSilentAuthProvider
import com.vk.id.onetap.common.button.style.OneTapButtonCornersStyle
import com.vk.id.onetap.common.button.style.OneTapButtonSizeStyle
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapSheetCornersStyle

import java.io.IOException

import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import store.auth.AuthFascade

/**
 * Shared callback whose behaviour is selected by [caseIndex].
 */
class CallbackDispatcher(
    caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * Set once at construction and never changed, so an instance always runs the same branch.
     */
    val caseIndex = caseIndex


    /**
     * A wrong argument type for the chosen branch fails at its cast with an exception rather than
     * a Result; a null argument fails the same way except in branch 21.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val exchangeAuthCode = p1 as Response
                // A missing body is reported with the status code and the response's own text,
                // before any parsing.
                if (exchangeAuthCode.body == null) {
                    throw IOException("Empty body ${exchangeAuthCode.code} $exchangeAuthCode")
                }
                // The body is read into a string once because an OkHttp body can only be consumed
                // once, and the same text is reused for both parsing and the error messages.
                val body = requireNotNull(exchangeAuthCode.body).string()
                val json = JSONObject(body)
                // Presence of the key alone counts as an error, even when its value is JSON null;
                // branches 3 and 4 instead use isNull, which treats a null error as success.
                if (json.has("error")) {
                    throw IOException("Api error: ${exchangeAuthCode.code} $body")
                }
                // access_token, refresh_token, user_id and scope are required and throw if absent;
                // id_token and state default to an empty string and expires_in to 0 via the opt
                // getters.
                val payload = try {
                    VKIDTokenPayload(
                        json.getString("access_token"),
                        json.getString("refresh_token"),
                        json.optString("id_token"),
                        json.optLong("expires_in"),
                        json.getLong("user_id"),
                        json.optString("state"),
                        json.getString("scope")
                    )
                } catch (e: JSONException) {
                    // Rethrown with the status code and raw body appended so the failing reply can
                    // be seen; the original exception is not kept as a cause.
                    throw JSONException("${e.message}: ${exchangeAuthCode.code} $body")
                }
                // Only the success path is wrapped in a Result; every failure in branches 0 to 2
                // is thrown instead.
                return Result.success(payload)
            }

            1 -> {
                val authorizeWeb2 = p1 as Response
                if (authorizeWeb2.body == null) {
                    throw IOException("Empty body ${authorizeWeb2.code} $authorizeWeb2")
                }
                val body = requireNotNull(authorizeWeb2.body).string()
                val json = JSONObject(body)
                if (json.has("error")) {
                    throw IOException("Api error: ${authorizeWeb2.code} $body")
                }
                val payload = try {
                    // Only code is required; state and device_id become empty strings when
                    // missing.
                    VKIDCodePayload(
                        json.getString("code"),
                        json.optString("state"),
                        json.optString("device_id")
                    )
                } catch (e: JSONException) {
                    throw JSONException("${e.message}: ${authorizeWeb2.code} $body")
                }
                return Result.success(payload)
            }

            2 -> {
                val getSilentAuthProviders = p1 as Response
                // Unlike branches 0 and 1, a null body here fails in requireNotNull, and a missing
                // or non-array "response" key throws a JSONException from getJSONArray.
                val silentAuthProvidersResponse =
                    JSONObject(requireNotNull(getSilentAuthProviders.body).string()).getJSONArray("response")
                // An array entry that is not a JSON object becomes null in the intermediate array
                // and is dropped by filterNotNull; for example [{"pkg":"p","sha256":"s"}, 5]
                // yields one provider with weight 0.
                return Result.success(silentAuthProvidersResponse?.let { array: JSONArray ->
                    Array(array.length()) { idx: Int ->
                        val providerJson = array.optJSONObject(idx)
                        if (providerJson != null) {
                            // pkg and sha256 are required and an entry missing either throws out
                            // of the whole call; weight falls back to 0 when the key is absent.
                            VkAuthSilentAuthProvider(
                                providerJson.getString("pkg"),
                                providerJson.getString("sha256"),
                                if (providerJson.has("weight")) providerJson.getInt("weight") else 0
                            )
                        } else {
                            null
                        }
                    }.filterNotNull()
                } ?: emptyList())
            }

            3 -> {
                val getVkidUserInfo = p1 as Response
                val json = JSONObject(requireNotNull(getVkidUserInfo.body).string())
                // isNull is true both when "error" is absent and when it is JSON null, and either
                // case takes the success path and requires a "user" object.
                return if (json.isNull("error")) {
                    val obj = json.getJSONObject("user")
                    // Each user field is read with optString, so a missing name, phone, avatar or
                    // email becomes an empty string rather than an error.
                    Result.success(
                        VKIDUserInfoPayload(
                            obj.optString("first_name"),
                            obj.optString("last_name"),
                            obj.optString("phone"),
                            obj.optString("avatar"),
                            obj.optString("email")
                        )
                    )
                } else if (json.getString("error") == "invalid_token") Result.failure(
                    VKIDInvalidTokenException()
                ) else Result.failure(
                    IOException()
                )
            }

            // Same error handling as branch 3, but success carries no payload; an error of
            // "invalid_token" maps to VKIDInvalidTokenException and any other value to an
            // IOException without a message.
            4 -> {
                val resp = p1 as Response
                val json = JSONObject(requireNotNull(resp.body).string())
                return if (json.isNull("error")) {
                    Result.success(Unit)
                } else if (json.getString("error") == "invalid_token") Result.failure(
                    VKIDInvalidTokenException()
                ) else Result.failure(
                    IOException()
                )
            }

            5 -> {
                // The cast still checks the receiver's type, but nothing is placed and the result
                // is always Unit.
                val layout = p1 as Placeable.PlacementScope
                return Unit
            }

            6 -> {
                // Returns the same state object after checking its type.
                val state = p1 as AsyncImagePainter.State
                return state
            }

            // Branches 7 to 17 each cast the argument and return whatever the named call returns,
            // adding no handling of their own.
            7 -> {
                val presentRelay = p1 as StationHistoryResponse
                return StationHistoryPageFragmentPresenter.relayHistoryResponse(presentRelay)
            }

            8 -> {
                val profile = p1 as User
                return CloudPaymentFragment.onUserLoaded(profile)
            }

            9 -> {
                val user = p1 as User
                return EditProfileFragmentPresenter.updateRemoteSuccess(user)
            }

            10 -> {
                val updatedProfile = p1 as User
                return MyRecordFragmentPresenter.onProfileUpdated(updatedProfile)
            }

            11 -> {
                val throwable = p1 as Throwable
                return PlayerHelperListener.logError(throwable)
            }

            12 -> {
                val user = p1 as User
                return ChatFragment.ignoreUser(user)
            }

            13 -> {
                val throwable = p1 as Throwable
                return ChatFragment.ignoreBanError(throwable)
            }

            14 -> {
                val throwable = p1 as Throwable
                return ChatFragment.ignoreLoadError(throwable)
            }

            15 -> {
                val token = p1 as String
                return ChatSocket.consumeUploadResult(token)
            }

            16 -> {
                val it = p1 as TextViewEditorActionEvent
                return RequestPhoneFragment.handleErrorRetry(it)
            }

            17 -> {
                // The argument must be a boxed Long: an Int such as 1000 fails this cast even
                // though the number would fit.
                val ellapsedMs = p1 as Long
                return RequestPhoneViewModel.fetchProfileOnTick(ellapsedMs)
            }

            18 -> {
                val provider = p1 as VkAuthProviderInfo
                // Copies the provider's two fields into a new SilentAuthProviderData in the same
                // order.
                return SilentAuthProviderData(
                    provider.a,
                    provider.b
                )
            }

            19 -> {
                val arguments = p1 as Map<*, *>
                // classNameKey picks one of four sheet variants; a missing or unknown name gives
                // Light with every part at its default. Each of the three other keys is checked on
                // its own: {"classNameKey":"Dark","sheetCornersRadiusKey":16f} gives
                // Dark(Custom(16f), Default, DEFAULT).
                return when (arguments["classNameKey"]) {
                    "Dark" -> OneTapBottomSheetStyle.Dark(
                        if (arguments["sheetCornersRadiusKey"].let { it is Float }) {
                            OneTapSheetCornersStyle.Custom(
                                arguments["sheetCornersRadiusKey"] as Float
                            )
                        } else {
                            OneTapSheetCornersStyle.Default
                        },
                        if (arguments["buttonsCornersRadiusKey"].let { it is Float }) {
                            OneTapButtonCornersStyle.Custom(
                                arguments["buttonsCornersRadiusKey"] as Float
                            )
                        } else {
                            OneTapButtonCornersStyle.Default
                        },
                        if (arguments["buttonsSizeKey"].let { it is OneTapButtonSizeStyle }) {
                            (arguments["buttonsSizeKey"] as OneTapButtonSizeStyle)
                        } else {
                            OneTapButtonSizeStyle.DEFAULT
                        }
                    )

                    "Light" -> OneTapBottomSheetStyle.Light(
                        if (arguments["sheetCornersRadiusKey"].let { it is Float }) {
                            // Same three keys, type checks and defaults as the Dark branch; only
                            // the built variant differs.
                            OneTapSheetCornersStyle.Custom(
                                arguments["sheetCornersRadiusKey"] as Float
                            )
                        } else {
                            OneTapSheetCornersStyle.Default
                        },
                        if (arguments["buttonsCornersRadiusKey"].let { it is Float }) {
                            OneTapButtonCornersStyle.Custom(
                                arguments["buttonsCornersRadiusKey"] as Float
                            )
                        } else {
                            OneTapButtonCornersStyle.Default
                        },
                        if (arguments["buttonsSizeKey"].let { it is OneTapButtonSizeStyle }) {
                            (arguments["buttonsSizeKey"] as OneTapButtonSizeStyle)
                        } else {
                            OneTapButtonSizeStyle.DEFAULT
                        }
                    )

                    "TransparentDark" -> OneTapBottomSheetStyle.TransparentDark(
                        if (arguments["sheetCornersRadiusKey"].let { it is Float }) {
                            // Same key handling again, here for the transparent dark variant.
                            OneTapSheetCornersStyle.Custom(
                                arguments["sheetCornersRadiusKey"] as Float
                            )
                        } else {
                            OneTapSheetCornersStyle.Default
                        },
                        if (arguments["buttonsCornersRadiusKey"].let { it is Float }) {
                            OneTapButtonCornersStyle.Custom(
                                arguments["buttonsCornersRadiusKey"] as Float
                            )
                        } else {
                            OneTapButtonCornersStyle.Default
                        },
                        if (arguments["buttonsSizeKey"].let { it is OneTapButtonSizeStyle }) {
                            (arguments["buttonsSizeKey"] as OneTapButtonSizeStyle)
                        } else {
                            OneTapButtonSizeStyle.DEFAULT
                        }
                    )

                    "TransparentLight" -> OneTapBottomSheetStyle.TransparentLight(
                        if (arguments["sheetCornersRadiusKey"].let { it is Float }) {
                            // Same key handling again, here for the transparent light variant.
                            OneTapSheetCornersStyle.Custom(
                                arguments["sheetCornersRadiusKey"] as Float
                            )
                        } else {
                            OneTapSheetCornersStyle.Default
                        },
                        if (arguments["buttonsCornersRadiusKey"].let { it is Float }) {
                            OneTapButtonCornersStyle.Custom(
                                arguments["buttonsCornersRadiusKey"] as Float
                            )
                        } else {
                            OneTapButtonCornersStyle.Default
                        },
                        if (arguments["buttonsSizeKey"].let { it is OneTapButtonSizeStyle }) {
                            (arguments["buttonsSizeKey"] as OneTapButtonSizeStyle)
                        } else {
                            OneTapButtonSizeStyle.DEFAULT
                        }
                    )

                    else -> OneTapBottomSheetStyle.Light(
                        OneTapSheetCornersStyle.Default,
                        OneTapButtonCornersStyle.Default,
                        OneTapButtonSizeStyle.DEFAULT
                    )
                }
            }

            20 -> {
                // Behaves exactly like branch 5: type check only, then Unit.
                val layout = p1 as Placeable.PlacementScope
                return Unit
            }

            21 -> {
                // No cast here, so any value, including null, is returned unchanged.
                return p1
            }

            22 -> {
                val received = p1 as SemanticsPropertyReceiver
                // Writes into the receiver passed in; the caller sees the effect there, since the
                // branch returns only Unit.
                received.set(SemanticsPropertiesAndroid.a, true)
                return Unit
            }

            23 -> {
                val params = p1 as VkParams
                // Returns whatever authWithVkRequest returns for the given parameters.
                return AuthFascade.authWithVkRequest(params)
            }

            else -> {
                // Reached for every index outside 0 to 23, including negative ones, so any such
                // instance expects VkParams and calls connectVkRequest.
                val params = p1 as VkParams
                return AuthFascade.connectVkRequest(params)
            }
        }
    }
}
