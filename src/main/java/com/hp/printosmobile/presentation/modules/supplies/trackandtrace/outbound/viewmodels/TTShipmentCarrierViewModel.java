package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels;

import java.io.Serializable;

/**
 * A carrier the user can pick for a shipment: the name shown, the link of its tracking site and
 * its key.
 */
public class TTShipmentCarrierViewModel implements Serializable {

    private final String displayName;
    private final String link;
    private final String name;

    public TTShipmentCarrierViewModel(String displayName, String link, String name) {
        this.displayName = displayName;
        this.link = link;
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }
}
