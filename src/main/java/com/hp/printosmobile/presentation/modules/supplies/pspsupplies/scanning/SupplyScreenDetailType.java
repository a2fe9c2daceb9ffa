/*
 * Lists the supply editing screens. Each screen pairs a title string resource, a numeric request
 * code (100 to 105) and an analytics action label. from maps a code back to its screen by scanning
 * values() in order.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import com.hp.printosmobile.R;

public enum SupplyScreenDetailType {
    CYCLE_COUNT(R.string.supplies_cycle_count_title, 100, "Cycle count screen"),
    SUPPLY_ITEM_CONSUMPTION(R.string.supplies_item_consumption_title, 101, "Consumption screen"),
    AD_HOC(R.string.supply_ad_hoc_screen_title, 102, "Ad-hoc screen"),
    PROOF_OF_DELIVERY(R.string.supplies_proof_of_delivery_title, 103, "POD Screen"),
    ADD_TO_INVENTORY(R.string.supplies_add_to_inventory_title, 104, "Add to inventory screen"),
    EDIT_SAFETY_STOCK_LEVEL(R.string.supplies_edit_safety_stock_level, 105, "Edit safety stock level popup");

    int titleID;
    /**
     * Codes are distinct across constants, so from finds at most one match.
     */
    int requestCode;
    String analyticsAction;

    SupplyScreenDetailType(int titleID, int requestCode, String analyticsAction) {
        this.titleID = titleID;
        this.requestCode = requestCode;
        this.analyticsAction = analyticsAction;
    }

    public int getTitleID() {
        return titleID;
    }

    public String getAnalyticsAction() {
        return analyticsAction;
    }

    /**
     * Returns null when no constant has the code; for example, from(103) gives PROOF_OF_DELIVERY
     * and from(99) gives null.
     */
    public static SupplyScreenDetailType from(int code) {
        for (SupplyScreenDetailType value : values()) {
            if (value.requestCode == code) {
                return value;
            }
        }
        return null;
    }
}
