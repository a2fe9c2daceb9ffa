/*
 * Event that carries a panel tag and an object tag, and registers an analytics screen-view event
 * when it is built.
 */
package com.hp.printosmobile.presentation.modules.scitexyearlytrend

import com.hp.printosmobilelib.core.eventbus.AnalyticsEvent
import com.hp.printosmobilelib.core.eventbus.core.HPEvent

class ScitexYearlyTrendsClickedEvent(var panelTag: String, var objectTag: String) :
    HPEvent() {
    init {
        addIntermediateEvent(AnalyticsEvent("view screen", "PSP analyze tab"))
    }
}
