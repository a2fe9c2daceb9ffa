package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.warehouseselection;

import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Event bus notification to update the warehouse selection.
 */
public class UpdateWarehouseSelectionEvent extends HPEvent {
}
