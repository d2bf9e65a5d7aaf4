/*
 * Wraps Retrofit's stock RxJava 2 call adapter so that errors coming out of Completable, Single
 * and Observable results are replaced by a RetrofitException. The factory asks the stock factory
 * for an adapter and wraps it, together with the Retrofit instance, in RxCallAdapterWrapper. The
 * wrapper's adapt lets the stock adapter build the stream, then adds onErrorResumeNext to it.
 * asRetrofitException sorts each failure into an HTTP, network or unexpected error.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.utils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Delegate that builds the real Rx streams; this class changes only their error path.
     */
    private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.create();

    private RxErrorHandlingCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Every return type gets a wrapper around whatever the stock factory returns, and both
        // adapt and responseType forward to it.
        return new RxCallAdapterWrapper(retrofit, original.get(returnType, annotations, retrofit));
    }

    @SuppressWarnings("unchecked")
    public static class RxCallAdapterWrapper implements CallAdapter {
        private final Retrofit retrofit;
        private final CallAdapter wrapped;

        public RxCallAdapterWrapper(Retrofit retrofit, CallAdapter wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Object adapt(Call call) {
            // The stock adapter picks the stream type from the declared return type; errors are
            // remapped only for the three types checked below.
            Object o = wrapped.adapt(call);
            if (o instanceof Completable)
                return ((Completable) o).onErrorResumeNext(this::completableErrorResume);
            if (o instanceof Single) {
                return ((Single) o).onErrorResumeNext(this::singleErrorResume);
            } else if (o instanceof Observable) {
                // The cast picks the Function overload, because Observable.onErrorResumeNext is
                // also overloaded for an ObservableSource.
                return ((Observable) o).onErrorResumeNext((Function<Throwable, ObservableSource>) this::observableErrorResume);
            } else {
                // Any other stream type, such as Flowable or Maybe, fails here when the call is
                // adapted rather than when it is subscribed.
                throw new RuntimeException("Observable Type not supported");
            }
        }

        private CompletableSource completableErrorResume(Throwable throwable) throws Exception {
            return Completable.error(asRetrofitException(throwable));
        }

        /**
         * The parameter is an Object because the raw Single's callback is untyped; it is cast back
         * to Throwable before mapping.
         */
        private Object singleErrorResume(Object throwable) throws Exception {
            return Single.error(asRetrofitException((Throwable) throwable));
        }

        private ObservableSource observableErrorResume(Throwable throwable) throws Exception {
            return Observable.error(asRetrofitException(throwable));
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            // An HttpException from Retrofit means a response arrived with a non-success status,
            // so the response, its request URL and the Retrofit instance go into the error.
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response response = httpException.response();
                return RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
            }
            // IOException covers transport failures where no response exists; anything else,
            // including mapping or converter errors, is unexpected.
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }

            return RetrofitException.unexpectedError(throwable);
        }

        @Override
        public Type responseType() {
            // Forwarded so that Retrofit's converters parse bodies exactly as they would without
            // the wrapper.
            return wrapped.responseType();
        }
    }

}
