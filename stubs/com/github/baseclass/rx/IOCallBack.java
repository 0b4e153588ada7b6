package com.github.baseclass.rx;

import rx.Observable;
import rx.Subscriber;

/**
 * Small stand-in for the baseclass library's IOCallBack, written from the app's calls. A piece of
 * background work: call does the work and hands its results to the subscriber (it is the
 * Observable.OnSubscribe of the work), and onMyNext receives each result. Whoever starts it runs
 * call off the main thread and onMyNext on it, e.g.
 * Observable.unsafeCreate(callBack).subscribeOn(Schedulers.io())
 * .observeOn(AndroidSchedulers.mainThread()) with a MySubscriber that calls callBack.onMyNext.
 */
public abstract class IOCallBack<T> implements Observable.OnSubscribe<T> {

    @Override
    public abstract void call(Subscriber<? super T> subscriber);

    public abstract void onMyNext(T t);
}
