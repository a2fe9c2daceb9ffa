/*
 * Receives the retrieved warehouse list, already converted to view models, through its single
 * callback.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace;

import com.hp.printosmobile.presentation.MVPView;

import java.util.List;

public interface WarehouseView extends MVPView {
    void onWarehouseDataRetrieved(List<WarehouseViewModel> warehousePlainModelList);
}
