// Stand-in for com.pelrorio.core.net.ICallback (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.core.net;

/** The outcome of an asynchronous request. */
public interface ICallback<T> {
    void onSuccess(T result);

    void onFail(Throwable reason);
}
