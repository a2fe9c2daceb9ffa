/*
 * Event carrying the drilldown view model when the top5 panel is clicked, so a receiver gets the
 * web flag and business unit chosen at click time.
 */
package com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.events;

import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.PerformanceTrackingDrilldownViewModel;
import com.hp.printosmobilelib.core.eventbus.AnalyticsEvent;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class PTDDPanelClickedEvent extends HPEvent {

    private final PerformanceTrackingDrilldownViewModel viewModel;

    public PTDDPanelClickedEvent(PerformanceTrackingDrilldownViewModel viewModel) {
        super();

        this.viewModel = viewModel;

        // Each instance attaches an AnalyticsEvent with the same two fixed labels through
        // addIntermediateEvent during construction.
        addIntermediateEvent(new AnalyticsEvent("user click top5 panel", "PSP analyze tab"));
    }

    public PerformanceTrackingDrilldownViewModel getViewModel() {
        return viewModel;
    }
}
