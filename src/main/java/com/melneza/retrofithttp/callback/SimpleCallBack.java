package com.melneza.retrofithttp.callback;

import com.melneza.retrofithttp.exception.ApiException;

/**
 * The answer to a request, on the main thread: the raw response body, or the failure.
 */
public abstract class SimpleCallBack<T> {

    /**
     * Empty by default, so a subclass may override only onError.
     */
    public void onSuccess(T t) {
    }

    public abstract void onError(ApiException e);
}
