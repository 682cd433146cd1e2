package com.obrirex.surveysdk;

/**
 * Result of an SDK call. A Java interface, so that Kotlin implementers may declare the throwable
 * either nullable or not.
 */
public interface Callback<T> {
    void onSuccess(T data);

    void onError(Throwable t, Integer statusCode);
}
