/*
 * Runs a repeating fetch on an Android Handler and publishes results and a LOADING/DONE state
 * through two BehaviorSubjects, so new subscribers get the latest of each at once. Subclasses give
 * the refresh period and a fetch that calls publishData. startPolling resets, fetches once at
 * once, then schedules repeats. stopPolling removes only the scheduled runnable, while clear
 * completes both subjects.
 */
package com.hp.printosmobile.data.repository;

import android.os.Handler;

import kotlin.jvm.functions.Function1;

import rx.Subscriber;
import rx.Subscription;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public abstract class HPPollingSubject<T> {

    private CompositeSubscription disposable;
    private Handler handler;
    private BehaviorSubject<T> contentSubject;
    private BehaviorSubject<STATE> stateSubject;
    private Runnable runnable;
    private long fetchTimeStamp;

    private synchronized BehaviorSubject<T> getSubject() {
        if (contentSubject == null) {
            contentSubject = BehaviorSubject.create();
        }
        return contentSubject;
    }

    private synchronized BehaviorSubject<STATE> getStateSubject() {
        if (stateSubject == null) {
            stateSubject = BehaviorSubject.create();
        }
        return stateSubject;
    }

    /**
     * A CompositeSubscription that has been unsubscribed cancels anything added later, so it is
     * rebuilt after clear().
     */
    private synchronized CompositeSubscription getDisposable() {
        if (disposable == null || disposable.isUnsubscribed()) {
            disposable = new CompositeSubscription();
        }
        return disposable;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that first calls this, so that
     * thread needs a looper, such as the main thread.
     */
    private synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    protected abstract long getRefreshRateInMillis();

    public void startPolling() {
        reset();
        requestData(false);
        resumePolling();
    }

    public boolean isPollingStopped() {
        return (fetchTimeStamp == 0 || runnable == null);
    }

    /**
     * Clearing the disposable cancels in-flight fetches without completing the subjects; a zero
     * timestamp makes the next schedule fire at once.
     */
    public void reset() {
        fetchTimeStamp = 0;
        getDisposable().clear();
        clearRunnable();
    }

    public void resumePolling() {
        schedulePeriodicFetching();
    }

    private void schedulePeriodicFetching() {
        long refreshRate = getRefreshRateInMillis();
        if (refreshRate > 0) {
            schedulePeriodicFetching(refreshRate);
        }
    }

    private void clearRunnable() {
        if (runnable != null) {
            getHandler().removeCallbacks(runnable);
            runnable = null;
        }
    }

    private synchronized void schedulePeriodicFetching(long refreshRate) {
        clearRunnable();
        runnable = new Runnable() {
            @Override
            public void run() {
                // The runnable reposts itself after each fetch, so it repeats until clearRunnable
                // removes it.
                requestData(true);
                getHandler().postDelayed(this, refreshRate);
            }
        };
        // Wait only for the remainder of the refresh period since the last fetch
        long timeSinceLastFetch = System.currentTimeMillis() - fetchTimeStamp;
        // With a 30000 ms rate and a fetch 12000 ms ago, the first run waits 18000 ms; a fetch
        // older than the rate gives a negative value, clamped to 0.
        long waitForGivenPeriod = Math.max(0, refreshRate - timeSinceLastFetch);
        getHandler().postDelayed(runnable, waitForGivenPeriod);
    }

    private void requestData(boolean isPolling) {
        getStateSubject().onNext(STATE.LOADING);
        fetchTimeStamp = System.currentTimeMillis();
        getDisposable().add(fetch(isPolling));
    }

    protected abstract Subscription fetch(boolean isPolling);

    protected void publishData(T data) {
        // change state first, then publish the value
        getStateSubject().onNext(STATE.DONE);
        getSubject().onNext(data);
    }

    public T getValue() {
        return getSubject().getValue();
    }

    public STATE getState() {
        return getStateSubject().getValue();
    }

    public void stopPolling() {
        clearRunnable();
    }

    /**
     * Unsubscribing the returned composite detaches both listeners together; errors on the state
     * stream are ignored.
     */
    public Subscription subscribe(Subscriber<T> action, Function1<STATE, Void> stateListener) {
        CompositeSubscription subscription = new CompositeSubscription();
        subscription.addAll(
                getSubject().subscribe(action),
                getStateSubject().subscribe(stateListener::invoke, e -> {})
        );
        return subscription;
    }

    public synchronized void clear() {
        getSubject().onNext(null);
        getSubject().onCompleted();
        getStateSubject().onNext(STATE.DONE);
        getStateSubject().onCompleted();
        getDisposable().unsubscribe();
        clearRunnable();
    }

    public enum STATE {
        LOADING, DONE;
    }
}
