/*
 * Carries the item number picked from a search suggestion and the inventory status category it was
 * listed under. Both values are set only in the constructor and read through getters. No analytics
 * event is attached.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.events.scansupply;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class SearchSuggestionItemClickedEvent extends HPEvent {

    private String itemNumber;
    private InventoryStatusCategories categoryFromStatus;

    public SearchSuggestionItemClickedEvent(String itemNumber, InventoryStatusCategories categoryFromStatus) {
        this.itemNumber = itemNumber;
        this.categoryFromStatus = categoryFromStatus;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public InventoryStatusCategories getCategoryFromStatus() {
        return categoryFromStatus;
    }
}
