/*
 * Callbacks a supplies screen implements for its presenter. They switch the loading, empty-list
 * and error states on and off, and deliver results: supplies items, shipper numbers, scanned
 * shipper data, an identified supply item, the POD confirmation outcome with its possible error,
 * and inventory sites.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog.InventorySitesViewModel;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScannedShipperItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScannedSupplyItemViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

/**
 * Supplies view interface
 */

public interface SuppliesView extends MVPView {

    /**
     * Shows loading view
     */
    void showLoadingView();

    /**
     * Hides loading view
     */
    void hideLoadingView();

    /**
     * Show empty list view
     */
    void showEmptyListView();

    /**
     * Hide empty list view
     */
    void hideEmptyListView();

    /**
     * Show error view
     *
     * @param message the error message to show
     */
    void showErrorView(String message);

    /**
     * Hide error
     */
    void hideErrorView();

    void onSuppliesItemsReceived(List<SuppliesItemViewModel> suppliesItemViewModels, boolean clear);

    void onShippersNumbersReceived(List<String> shippersNumbers);

    void onScannedShipperItemDataReceived(ScannedShipperItemViewModel scannedShipperItemViewModel);

    void onIdentifySupplyItemReceived(ScannedSupplyItemViewModel scannedSupplyItemViewModel);

    void onConfirmPODResponseReceived(boolean canOrder, APIException error);

    void onGettingInventoriesSites(List<InventorySitesViewModel> inventorySitesItemViewModels);


}
