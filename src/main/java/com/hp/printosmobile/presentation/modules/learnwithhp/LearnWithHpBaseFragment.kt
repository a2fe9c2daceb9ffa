/*
 * Base for learn-with-HP fragments that keeps them on the event bus only while started: they
 * register in onStart, registration is ensured again in onResume, and they unregister in onStop.
 * Exceptions thrown by subscribers arrive as SubscriberExceptionEvent and are logged.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp

import androidx.fragment.app.Fragment

import com.hp.printosmobilelib.core.eventbus.IEventBusHandler

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.SubscriberExceptionEvent
import org.greenrobot.eventbus.ThreadMode

abstract class LearnWithHpBaseFragment: Fragment(), IEventBusHandler {

    private val navigationSafeTag =
        "Navigation to screen is not safe: current destination is not the current fragment."

    override fun onStart() {
        super.onStart()
        registerEventBus()
    }

    override fun onResume() {
        super.onResume()
        ensureEventBusRegistry()
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus()
    }

    /**
     * Runs on a background thread, so overrides must not touch views. It is open so subclasses can
     * replace the logging.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    open fun onSubscriberMethodException(exceptionEvent: SubscriberExceptionEvent) {
        IEventBusHandler.logSubscriberException(exceptionEvent)
    }
}
