/*
 * Immutable event that carries an item number and the safety stock level to set for it; both
 * values are fixed in the constructor and only read back through getters.
 */
package com.hp.printosmobile.presentation.modules.supplies.components.events;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class EditSafetyStockLevelEvent extends HPEvent {

    private final String itemNumber;
    private final int safetyStockLevel;

    public EditSafetyStockLevelEvent(String itemNumber, int safetyStockLevel) {
        this.itemNumber = itemNumber;
        this.safetyStockLevel = safetyStockLevel;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public int getSafetyStockLevel() {
        return safetyStockLevel;
    }
}
