/*
 * Contract through which the presenter drives the outbound-order screen: loading, data, no-data
 * and error callbacks plus two layer switches. Every method except onDataReceived has an empty
 * default, so an implementer overrides only what it displays.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment;

import androidx.annotation.NonNull;

import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.Collection;

public interface OutboundOrderOnBehalfView  {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    /**
     * Receives the selected warehouse's entities and those of all other warehouses, each sorted by
     * the presenter, plus the other warehouses themselves.
     */
    void onDataReceived(
            @NonNull Collection<SiteEntityViewModel> freqUsed,
            @NonNull Collection<SiteEntityViewModel> other,
            @NonNull Collection<WarehouseViewModel> otherWarehouses);

    default void onNoDataAvailable() {
    }

    default void onFailToLoadWarehouses(@NonNull APIException e) {
    }

    /**
     * The presenter always calls this together with setErrorLayer, passing the opposite value.
     */
    default void setAllDataLayers(boolean dataVisibilityFlag) {
    }

    default void setErrorLayer(boolean dataVisibilityFlag) {
    }
}
