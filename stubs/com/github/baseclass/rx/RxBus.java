package com.github.baseclass.rx;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Small stand-in for the baseclass library's RxBus, written from the app's calls. An app-wide
 * event bus on an rx subject: post hands an event to everyone subscribed to its class at that
 * moment, and subscribers receive it on the main thread.
 */
public class RxBus {

    private static volatile RxBus instance;

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the event to the current subscribers of its class (and of its supertypes). It is not
     * kept for later subscribers.
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * The events of this class posted from now on, delivered on the main thread.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscribes the subscriber to the events of this class; unsubscribe the returned
     * subscription to stop.
     */
    public <T> Subscription getEvent(Class<T> eventType, MySubscriber<T> subscriber) {
        return toObservable(eventType).subscribe(subscriber);
    }

    /**
     * Drops the kept (sticky) event of this class. This bus keeps no events: post only reaches
     * the subscribers of that moment, so there is never one to drop.
     */
    public void removeStickyEvent(Class<?> eventType) {
    }
}
