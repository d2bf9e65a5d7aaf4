/*
 * Carries a failed Retrofit call as an unchecked exception whose Kind tells callers which fields
 * they can rely on: HTTP errors keep the URL, the raw response and the Retrofit instance, while
 * network and unexpected errors keep only the message and the cause.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.utils;

import androidx.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The one error type RxErrorHandlingCallAdapterFactory hands to subscribers: an HTTP status
 * failure (with the URL and the response), a network failure, or anything unexpected.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }

    @Nullable
    private final String url;
    @Nullable
    private final Response response;
    private final Kind kind;
    @Nullable
    private final Retrofit retrofit;

    /**
     * Package-private, so outside this package instances come only from the three factories below.
     */
    RetrofitException(String message, @Nullable String url, @Nullable Response response, Kind kind,
                      @Nullable Throwable exception, @Nullable Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    /**
     * The message joins status code and reason phrase, e.g. 404 and Not Found give "404 Not
     * Found"; no cause is attached.
     */
    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    /**
     * url, response and retrofit stay null; the message is null when the IOException had none.
     */
    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public Response getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }

    @Nullable
    public Retrofit getRetrofit() {
        return retrofit;
    }
}
