package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup.events;

/**
 * The screen that opened the quantity popup; it receives the popup's result event.
 */
public enum EditPodItemPopupEventHandler {
    FULL_CYCLE_COUNT_FRAGMENT,
    PROOF_OF_DELIVERY_ACTIVITY;
}
