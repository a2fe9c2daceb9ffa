/*
 * Mutable, serializable holder pairing a list of supply item view models with an approved flag.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import java.io.Serializable;
import java.util.List;

/**
 * Contain all data needed for Inventory logic
 */

public class InventoryDataModel implements Serializable {
    /**
     * The list is stored and returned by reference, not copied. Java serialization of this object
     * succeeds only if the list and its items are serializable.
     */
    private List<SuppliesItemViewModel> suppliesItemViewModelList;
    private boolean approved;

    public InventoryDataModel(List<SuppliesItemViewModel> suppliesItemViewModelList, boolean approved) {
        this.suppliesItemViewModelList = suppliesItemViewModelList;
        this.approved = approved;
    }

    public List<SuppliesItemViewModel> getSuppliesItemViewModelList() {
        return suppliesItemViewModelList;
    }

    public void setSuppliesItemViewModelList(List<SuppliesItemViewModel> suppliesItemViewModelList) {
        this.suppliesItemViewModelList = suppliesItemViewModelList;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }
}
