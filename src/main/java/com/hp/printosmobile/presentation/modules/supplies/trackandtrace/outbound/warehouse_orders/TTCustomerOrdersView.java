package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OrderPartAggregationData;
import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.InventoryDataModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Only the five abstract callbacks must be implemented. The loading and layer toggles do nothing
 * unless overridden.
 */
public interface TTCustomerOrdersView extends MVPView {

    void onWarehouseOrdersAggregation(Map<String, OrderPartAggregationData> aggregations);

    void onWarehouseSummary(InventoryDataModel warehouseSummary);

    void onCustomerOrdersReceived(Map<WarehouseOrdersPagerAdapter.WarehouseOrderPageKey, List<Serializable>> orders);

    void onShipmentClosed();

    void onShipmentCloseFail(APIException e);

    default void setLoading(boolean showLoading) {
        //Override if you need to display loading
    }

    default void setErrorLayer(boolean showErrorLayer) {
        //Override if you need to display the error layer
    }

    default void setDataLayer(boolean showDataLayer) {
        //Override if you need to display the data layer
    }

    default void setNoDataLayer(boolean showNoDataLayer) {
        //Override if you need to display the no data layer
    }

    /** When no data or data is empty */
    default void onNoWarehouseOrders() {
        //Do nothing
    }

    /**
     * Generic API Error
     * @param ex exception to handle
     */
    default void onError(APIException ex) {
        //do nothing
    }

    /**
     * Default error handler
     * @param ex api error object
     * @param cause cause to log
     */
    @Override
    default void onError(APIException ex, String cause) {
        // Logs first, then forwards to the one-argument onError, so views overriding only that one
        // still get errors logged. ex must be non-null because getMessage is called on it.
        HPLogger.logE(cause, ex.getMessage(), ex);
        onError(ex);
    }
}
