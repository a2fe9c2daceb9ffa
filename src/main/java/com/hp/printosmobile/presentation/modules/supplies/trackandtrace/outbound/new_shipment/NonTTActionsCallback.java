package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;

/**
 * Methods to handle user actions in display non TT supplies dialog box.
 */
public interface NonTTActionsCallback {

    /**
     * Callback for clicking on cancel button.
     */
    void onCancelClicked();

    /**
     * Callback for clicking on AddToShipment button.
     *
     * @param partNumber The part number for which the user is updating the qty as per his readings.
     * @param boxesCount Number of boxes user is willing to ship
     * @param unitCount  Number of standalone units user is willing to ship.
     */
    void onAddToShipmentClicked(PartNumber partNumber,
                                int boxesCount,
                                int unitCount);
}
