/*
 * Carries the supply item whose edit button was clicked on a proof-of-delivery cell. When the item
 * is non-null, the constructor attaches an analytics event labelled with the proof-of-delivery
 * screen as an intermediate event. A null item yields an event with no analytics.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.events.proofofdelivery;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobilelib.core.eventbus.AnalyticsEvent;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class EditProofOfDeliveryOrderClickedEvent extends HPEvent {

    private SuppliesItemViewModel viewModel;

    public EditProofOfDeliveryOrderClickedEvent(SuppliesItemViewModel viewModel) {
        this.viewModel = viewModel;
        includeAnalytics();
    }

    private void includeAnalytics() {
        if (viewModel != null) {
            addIntermediateEvent(new AnalyticsEvent("POD Screen", "user clicked the edit button on cell"));
        }
    }

    public SuppliesItemViewModel getViewModel() {
        return viewModel;
    }
}
