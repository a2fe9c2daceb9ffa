/*
 * Wraps a SuppliesOpenOrderViewModel and, while being constructed, attaches one AnalyticsEvent for
 * the open orders screen through the HPEvent intermediate-event hook.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders.events;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders.SuppliesOpenOrderViewModel;
import com.hp.printosmobilelib.core.eventbus.AnalyticsEvent;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class SuppliesAdapterOpenOrderClickEvent extends HPEvent {

    private SuppliesOpenOrderViewModel model;

    public SuppliesAdapterOpenOrderClickEvent(SuppliesOpenOrderViewModel model) {
        this.model = model;
        includeAnalytics();
    }

    /**
     * The model must already be assigned because the constructor calls this. An in-transit order
     * logs the "user click POD" action; any other order logs the order-details action.
     */
    private void includeAnalytics() {
        String action;
        if (model.isInTransit()) {
            action = "user click POD";
        } else {
            action = "user click order details";
        }

        addIntermediateEvent(new AnalyticsEvent("open orders screen", action));
    }

    public SuppliesOpenOrderViewModel getModel() {
        return model;
    }
}
