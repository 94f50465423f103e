/*
 * Base RxJava subscriber that turns a failure into a short text, keeps it in the public error
 * field and logs it. Completion does nothing, and subclasses must handle each item in onNext.
 */
package com.quavalio.seaweedparttime.http;

import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import rx.Subscriber;

public abstract class DefaultFilterSubscriber<T> extends Subscriber<T> {
    public String error;

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof TimeoutException) {
            error = "TimeoutException";
        } else if (e instanceof SocketTimeoutException) {
            error =  "SocketTimeoutException";
        } else if (e instanceof ConnectException) {
            error = "ConnectException";
        } else {
            // Any other error keeps its own message, which may be null.
            error = e.getMessage();
        }
        Log.d("DefaultFilterSubscriber", "onError: " + error);
    }

    @Override
    public abstract void onNext(T t);
}
