/*
 * Event carrying the site entity whose row was tapped in SiteEntityAdapter. Subscribers read the
 * entity back through getSiteEntityViewModel.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment;

import androidx.annotation.NonNull;

import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class SiteEntityClickedEvent extends HPEvent {

    /**
     * Set once at construction to the model instance the adapter bound to the tapped row.
     */
    private final SiteEntityViewModel siteEntityViewModel;

    public SiteEntityClickedEvent(@NonNull final SiteEntityViewModel siteEntityViewModel) {
        this.siteEntityViewModel = siteEntityViewModel;
    }

    public SiteEntityViewModel getSiteEntityViewModel() {
        return siteEntityViewModel;
    }
}
