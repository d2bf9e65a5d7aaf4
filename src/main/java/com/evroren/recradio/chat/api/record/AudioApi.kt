/*
 * Uploads an audio file to the chat server's file endpoint as a multipart POST and reports the
 * result through callbacks. uploadFile builds the target URL and attaches the device id, a cached
 * user-agent string and, when a session exists, the device code. The request is sent
 * asynchronously. The JSON reply is then turned into either the returned file URL or an error
 * message.
 */
package com.evroren.recradio.chat.api.record

import android.content.Context
import android.os.Build
import com.evroren.recradio.App
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.util.PxDpConvertHelper
import com.evroren.recradio.util.UuidHelper
import java.io.File
import java.io.IOException
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import timber.log.Timber

class AudioApi(val context: Context) {

    // The system property recradio.chat, when set, replaces the address (e.g. a local chat server).
    private val BASE_URL = System.getProperty("recradio.chat", "https://devchat-api.chat-service.example/")
    private val UPLOAD_FILE_URL = BASE_URL + "file/"

    /**
     * When true, uploadFile adds a body-level logging interceptor to the shared builder before
     * building the client.
     */
    private var isDebug = false
    private val DEVICE_CODE = "X-Device-Code"
    private val DEVICE_ID = "X-Device-Id"
    private val USER_AGENT = "user-agent"
    private var userAgent: String? = null

    /**
     * A builder is kept rather than a built client, and uploadFile calls build() on every upload,
     * so any interceptor added to it stays for all later clients.
     */
    var httpClient = OkHttpClient.Builder()

    /**
     * Built on first use and then cached in userAgent. It reads App.context rather than the
     * constructor's context. For example: "RecordApp/4.2.62 (<model>; android/13; en_US;
     * 1080x2400)".
     */
    private fun getUserAgent(): String {
        if (userAgent == null) {
            val context = App.context
            userAgent = String.format(
                Locale.US,
                "RecordApp/%s (%s; %s/%s; %s; %dx%d)",
                "4.2.62",
                Build.MODEL,
                "android",
                Build.VERSION.RELEASE,
                Locale.getDefault().toString(),
                PxDpConvertHelper.getRealDeviceWidth(context),
                PxDpConvertHelper.getRealDeviceHeight(context)
            )
        }
        return userAgent!!
    }

    fun uploadFile(
        file: File,
        successCallback: (fileUrl: String) -> Unit,
        errorCallback: (errorMsg: String?) -> Unit
    ) {

        if (isDebug) {
            val logging = HttpLoggingInterceptor()
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
            httpClient.addInterceptor(logging)
        }

        // If the address does not parse, url stays null, no request is built and neither callback
        // is ever invoked.
        val urlBuilder: HttpUrl.Builder? = UPLOAD_FILE_URL.toHttpUrlOrNull()?.newBuilder()
        val url = urlBuilder?.build()

        val session = SessionService.getSession()
        val deviceId: String = UuidHelper.deviceUuid

        val fileName = file.getName()
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "file", fileName,
                file.asRequestBody("audio/acc".toMediaTypeOrNull())
            )
            .build()
        val request: Request? = url?.let {
            Request.Builder()
                .url(it)
                .addHeader(DEVICE_ID, deviceId)
                .addHeader(USER_AGENT, getUserAgent())
                .apply {
                    // Without a session the device-code header is omitted and the request is still
                    // sent.
                    if (session != null) {
                        addHeader(DEVICE_CODE, session.deviceCode)
                    }
                }
                .method("POST", requestBody)
                .build()
        }
        if (request != null) {
            // enqueue returns at once, and OkHttp invokes onFailure or onResponse later on its own
            // worker thread, not the caller's thread.
            httpClient.build().newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        errorCallback.invoke(e.message)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            // The body is parsed as JSON before the status code is checked, so an
                            // empty or non-JSON body throws and is handled by the catch block.
                            val jsonObject = JSONObject(response.body?.string())
                            if (response.code == 200) {
                                // optString returns an empty string when "fileUrl" is absent, so a
                                // 200 reply without it still counts as success.
                                val fileUrl = jsonObject.optString("fileUrl")

                                successCallback.invoke(fileUrl)
                            } else {
                                errorCallback.invoke(jsonObject.optString("message"))
                            }
                        } catch (t: Throwable) {
                            Timber.e(t)
                            // Any parse or callback failure is reported as an empty message, never
                            // null.
                            errorCallback.invoke("")
                        }
                    }
                })
        }
    }
}
