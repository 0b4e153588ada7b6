package com.github.baseclass.rx;

import android.util.Log;

import rx.Subscriber;

/**
 * Small stand-in for the baseclass library's MySubscriber, written from the app's calls. An
 * rx Subscriber whose users only write onMyNext: each value goes there, completion does nothing
 * and an error is logged.
 */
public abstract class MySubscriber<T> extends Subscriber<T> {

    private static final String TAG = "MySubscriber";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError", e);
    }

    @Override
    public void onNext(T t) {
        onMyNext(t);
    }

    public abstract void onMyNext(T t);
}
