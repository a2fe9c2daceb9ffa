/*
 * Event carrying why the print-quality quiz gives no coins, either an invalid time zone or too
 * many attempts in a day; the reason is fixed when the event is created.
 */
package com.hp.printosmobile.presentation.modules.indigopqquiz.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * The print-quality quiz gives no coins now, and why.
 */
public class IndigoPQQuizCoinRedemptionDisabledEvent extends HPEvent {

    public enum Reason {
        INVALID_TIME_ZONE, MAX_ATTEMPTS_PER_DAY_EXCEEDED
    }

    private final Reason reason;

    public IndigoPQQuizCoinRedemptionDisabledEvent(Reason reason) {
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
