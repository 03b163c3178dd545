/*
 * Process-wide event bus on RxJava 1: post pushes an event into one shared subject, toObserverable
 * filters it by type, and subscriptions are grouped by an owner object so unSubscribe can end all
 * of an owner's at once.
 */
package cn.com.telnevan.ckztk.utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    /**
     * The serialized wrapper lets several threads post at once; PublishSubject delivers only
     * events posted after a subscriber joins.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private final Map<Object, CompositeSubscription> subscriptions = new HashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObserverable(Class<T> eventType) {
        // ofType also passes subclasses of eventType.
        return bus.ofType(eventType);
    }

    /**
     * Synchronized with unSubscribe because both change the map.
     */
    public synchronized void addSubscription(Object owner, Subscription subscription) {
        CompositeSubscription composite = subscriptions.get(owner);
        if (composite == null) {
            composite = new CompositeSubscription();
            subscriptions.put(owner, composite);
        }
        composite.add(subscription);
    }

    public synchronized void unSubscribe(Object owner) {
        // Removal means a later addSubscription for the same owner starts a fresh composite.
        CompositeSubscription composite = subscriptions.remove(owner);
        if (composite != null) {
            composite.unsubscribe();
        }
    }
}
