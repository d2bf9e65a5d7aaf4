/*
 * Server contract with a single call that takes no arguments and answers once with a
 * ResultPhoneResponse through a Single.
 */
package com.evroren.recradio.data.source.remote;

import com.evroren.recradio.data.model.chat.ResultPhoneResponse;

import io.reactivex.Single;

/**
 * Phone confirmation for the chat.
 */
public interface IChatUserPhoneRemoteDataSource {

    Single<ResultPhoneResponse> getPhoneNumberForCall();
}
