/*
 * Callback contract that a supplies screen implements so its presenter can drive it: it switches
 * loading, error and empty-list states and receives results. Results cover supply lists, open
 * shipments, scanned shippers and supply items, shipper numbers, inventory sites and press
 * families, plus replies to proof-of-delivery confirmation, shipment closing and full cycle
 * counts. Several callbacks carry an isFound flag, and the error and reply callbacks may carry an
 * APIException. The last two methods have empty default bodies, so implementers override them only
 * when needed.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventorySitesViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScannedShipperItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScannedSupplyItemViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

public interface SuppliesView extends MVPView {

    void showLoadingView();

    void hideLoadingView();

    void showErrorView(String title, APIException exception);

    void hideErrorView();

    void showEmptyListView();

    void hideEmptyListView();

    void onSuppliesItemsReceived(List<SuppliesItemViewModel> list, boolean isFound);

    void onOpenShipmentsDataReceived(List<ScannedShipperItemViewModel> list);

    void onScannedShipperItemDataReceived(ScannedShipperItemViewModel viewModel);

    void onShippersNumbersReceived(List<String> list);

    void onGettingInventoriesSites(List<InventorySitesViewModel> list);

    void onGettingPressFamilies(List<String> list, boolean isFound);

    void onIdentifySupplyItemReceived(ScannedSupplyItemViewModel viewModel);

    void onConfirmPODResponseReceived(boolean isFound, APIException exception);

    void onCloseShipmentsResponseReceived(boolean isFound);

    void onCompleteFullCycleCountResponseReceived(boolean isFound, APIException exception);

    default void updateFilterIconVisibility(boolean visibility) {
    }

    default void onInventorySiteSelected(InventorySitesViewModel inventorySitesViewModel, boolean isSelected) {}

}
