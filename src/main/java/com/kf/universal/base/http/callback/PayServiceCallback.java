/*
 * T is the parsed result type that each pay request hands to onSuccess.
 */
package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/**
 * The typed outcome of a pay request.
 */
public interface PayServiceCallback<T> {
    void onSuccess(T result);

    void onFail(Error error);
}
