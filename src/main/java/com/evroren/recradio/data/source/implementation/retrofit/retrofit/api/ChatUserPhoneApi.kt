package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api

import com.evroren.recradio.data.model.chat.CallResultResponse
import com.evroren.recradio.data.model.chat.ResultPhoneResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Confirming the user's phone number for the chat.
 */
interface ChatUserPhoneApi {

    @GET("user/phone/number/")
    fun getPhoneNumberForCall(): Single<ResultPhoneResponse>

    @POST("user/phone/call/")
    fun getCallFromServer(): Single<CallResultResponse>

    /**
     * The body is the code as text/plain.
     */
    @POST("user/phone/confirm/")
    fun sendConfirmCode(@Body code: RequestBody): Single<CallResultResponse>
}
