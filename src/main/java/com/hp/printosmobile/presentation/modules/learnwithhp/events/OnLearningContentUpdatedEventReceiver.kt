/*
 * Delivers learning-content update events to a supplied handler and buffers them while stopped.
 * Calls go subscribe first, then start and stop any number of times, then destroy; after destroy,
 * subscribe, start and stop throw. On start, queued events are replayed on a background thread,
 * and if any handler call returned true, onUpdated is posted once to the main thread. Live events
 * that arrive meanwhile join the queue, so their order is kept.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.events

import android.os.Handler
import android.os.Looper
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import rx.Subscription

class OnLearningContentUpdatedEventReceiver {

    private enum class State {
        RUNNING,
        STOPPED,
        DESTROYED
    }

    private var subscription: Subscription? = null

    private val eventQueue: Queue<OnLearningContentUpdateEvent> = ConcurrentLinkedDeque()

    private val draining = AtomicBoolean(false)

    private var state = AtomicReference(State.STOPPED)

    private var onEventReceived: (OnLearningContentUpdateEvent) -> Boolean = { false }

    private var onUpdated: () -> Unit = {}

    fun subscribe() {

        if (state.get() == State.DESTROYED)
            throw IllegalStateException("OnLearningContentUpdatedEventReceiver Destroyed")

        subscription = OnLearningContentUpdateEvent.eventPublisher.subscribe { event ->

            // Events arriving while stopped are queued and handled on the next start()
            when (state.get()) {
                // Once draining ends, live events go straight to the handler, and onUpdated then
                // runs on the publisher's thread.
                State.RUNNING -> if (!queueWhileDraining(event) && onEventReceived(event)) onUpdated()
                State.STOPPED -> eventQueue.add(event)
                else -> Unit
            }
        }
    }

    fun start(
        onEventReceived: (OnLearningContentUpdateEvent) -> Boolean,
        onUpdated: () -> Unit
    ) {

        if (state.get() == State.DESTROYED)
            throw IllegalStateException("OnLearningContentUpdatedEventReceiver is destroyed")

        this.onEventReceived = onEventReceived
        this.onUpdated = onUpdated

        // This is set before RUNNING so that an event arriving between these two lines is queued
        // behind older ones rather than handled first.
        draining.set(true)
        state.set(State.RUNNING)

        consumePendingEvents()
    }

    fun stop() {

        if (state.get() == State.DESTROYED)
            throw IllegalStateException("OnLearningContentUpdatedEventReceiver is destroyed")

        state.set(State.STOPPED)
    }

    fun destroy() {

        if (subscription?.isUnsubscribed == false) subscription?.unsubscribe()

        state.set(State.DESTROYED)
    }

    private fun consumePendingEvents() = Thread {

        val updated = AtomicBoolean(false)

        while (state.get() == State.RUNNING) {
            // onEventReceived runs for every event, while compareAndSet only latches updated to
            // true; for example, results false, true, false leave it true.
            eventQueue.poll()?.let { updated.compareAndSet(false, onEventReceived(it)) }
                ?: if (finishDraining()) break else continue
        }

        if (updated.get())
            Handler(Looper.getMainLooper()).post {
                onUpdated()
            }
    }.start()

    private fun queueWhileDraining(event: OnLearningContentUpdateEvent): Boolean = synchronized(eventQueue) {
        draining.get() && eventQueue.add(event)
    }

    /**
     * Sharing the lock with queueWhileDraining means no event can be queued after the empty check
     * and then be missed by the drain loop.
     */
    private fun finishDraining(): Boolean = synchronized(eventQueue) {
        if (eventQueue.isEmpty()) draining.set(false)
        !draining.get()
    }
}
