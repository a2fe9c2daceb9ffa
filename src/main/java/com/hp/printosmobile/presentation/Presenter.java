package com.hp.printosmobile.presentation;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens' presenters. A presenter holds its view while attached; results that arrive
 * after detachView find mView null and are dropped. Rx subscriptions registered with
 * addSubscriber are cancelled together by stopSubscribers.
 */
public abstract class Presenter<V> {

    protected V mView;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V view) {
        this.mView = view;
    }

    /**
     * Each presenter decides what it releases besides the view.
     */
    public abstract void detachView();

    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    /**
     * Keeps the subscription so that stopSubscribers can cancel it.
     */
    public void addSubscriber(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * Cancels every registered subscription. The presenter can register new ones afterwards.
     */
    public void stopSubscribers() {
        subscriptions.clear();
    }
}
