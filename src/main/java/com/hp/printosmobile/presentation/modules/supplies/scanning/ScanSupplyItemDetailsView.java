package com.hp.printosmobile.presentation.modules.supplies.scanning;

import com.hp.printosmobile.presentation.MVPView;

/**
 * This is the view that display the selected item information and current available inventory, let user to edit
 * and update the edited info
 *
 */

public interface ScanSupplyItemDetailsView extends MVPView {
    void onInventoryUpdated();
    void onInventoryUpdatedFail();
    /**
     * finish is the flag given to editInventoryItem, passed back unchanged.
     */
    void onItemUpdated(boolean finish);
}
