/*
 * A process-wide event bus that carries integer codes. register scans a subscriber for @Subscribe
 * methods and subscribes each one to matching codes on the chosen thread. It stores the
 * disposables under that subscriber. send pushes a code to every live subscription, and unRegister
 * disposes the subscriber's subscriptions and drops it, so the map keeps each subscriber reachable
 * until then.
 */
package com.bellevik.logistics.rxBus;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：按事件码调用订阅者的 @Subscribe 方法
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * Serialized so that send may be called from several threads at once; being a PublishSubject,
     * it replays no earlier codes to a new subscriber.
     */
    private final Subject<Integer> bus = PublishSubject.<Integer>create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new ConcurrentHashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        CompositeDisposable disposables = new CompositeDisposable();
        // getDeclaredMethods returns only the class's own methods, so annotated methods inherited
        // from a superclass are not registered.
        for (Method method : subscriber.getClass().getDeclaredMethods()) {
            Subscribe sub = method.getAnnotation(Subscribe.class);
            if (sub == null) {
                continue;
            }
            Observable<Integer> events = bus.filter(code -> code == sub.code());
            if (sub.threadMode() == ThreadMode.MAIN) {
                events = events.observeOn(AndroidSchedulers.mainThread());
            } else if (sub.threadMode() == ThreadMode.NEW_THREAD) {
                events = events.observeOn(Schedulers.newThread());
            }
            // The method is invoked with no arguments. Any mode other than MAIN or NEW_THREAD adds
            // no observeOn, so it runs inside send on the caller's thread; this is why tests can
            // assert counts right after send.
            disposables.add(events.subscribe(code -> method.invoke(subscriber)));
        }
        // Registering the same object again replaces its entry, and the earlier disposables are no
        // longer reachable from the map.
        subscriptions.put(subscriber, disposables);
    }

    public void unRegister(Object subscriber) {
        CompositeDisposable disposables = subscriptions.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public void send(int code) {
        bus.onNext(code);
    }
}
