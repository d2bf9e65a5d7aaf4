/*
 * Wraps the ChatUserPhoneApi endpoints: fetch a number for a call, getCallFromServer, and send a
 * confirmation code. Each Single subscribes on the RxJava io scheduler, so the request runs off
 * the calling thread. Choosing where results are observed is left to callers.
 */
package com.evroren.recradio.data.source.implementation.retrofit

import com.evroren.recradio.data.model.chat.CallResultResponse
import com.evroren.recradio.data.model.chat.ResultPhoneResponse
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.ChatUserPhoneApi
import com.evroren.recradio.data.source.remote.IChatUserPhoneRemoteDataSource

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class RetrofitUserPhoneDataSource : IChatUserPhoneRemoteDataSource {
    companion object {
        private val instance = RetrofitUserPhoneDataSource()

        fun getInstance() = instance
    }

    override fun getPhoneNumberForCall(): Single<ResultPhoneResponse> =
        ApiClient.getService(ChatUserPhoneApi::class.java).getPhoneNumberForCall()
            .subscribeOn(Schedulers.io())

    fun getCallFromServer(): Single<CallResultResponse> =
        ApiClient.getService(ChatUserPhoneApi::class.java).getCallFromServer()
            .subscribeOn(Schedulers.io())

    fun sendConfirmCode(codeString: String): Single<CallResultResponse> {
        // The code is sent as a plain-text request body rather than as a form field or JSON, so
        // "1234" goes out as just those four characters.
        val code = codeString.toRequestBody("text/plain".toMediaTypeOrNull())
        return ApiClient.getService(ChatUserPhoneApi::class.java).sendConfirmCode(code)
            .subscribeOn(Schedulers.io())
    }
}
