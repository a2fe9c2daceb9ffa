/*
 * Parts-scanning screen for one inbound shipment, built on InboundScanningBaseActivity. This
 * subclass only supplies the hooks the base class asks for: a toolbar title containing the
 * shipment number, the inbound header layout, an edit permission check, the inbound confirmation
 * dialog settings, the parts scanner type, and pallet support switched on. It is launched from the
 * shipment list with the warehouse EUID and the chosen shipment number.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SimPermissionManager;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ConfirmationSuccessDialog;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning.InboundScanningBaseActivity;

public class InboundPartsActivity extends InboundScanningBaseActivity {

    public static void StartInboundPartActivity(Activity activity,
                                                String constructedEUID,
                                                String shipmentNumber) {
        // Delegates to the base helper with a new empty Bundle and this class, so the screen
        // launched is an InboundPartsActivity.
        startInboundScanningActivity(activity, new Bundle(), InboundPartsActivity.class, constructedEUID, shipmentNumber);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.track_trace_shipment_parts_activity_title, getShipmentNumber());
    }

    @Override
    protected void attachHeader(ViewGroup parent) {
        // With attachToRoot set to true, the header is added directly into parent, and the caller
        // needs no addView.
        LayoutInflater.from(parent.getContext()).inflate(R.layout.track_trace_inbound_header, parent, true);
    }

    @Override
    public boolean hasEditPermission() {
        // Editing depends on the shared SimPermissionManager channel permission, not on anything
        // about this shipment.
        return SimPermissionManager.getInstance().hasChannelPermission();
    }

    @Override
    public ConfirmationSuccessDialog.DisplaySettings getConfirmationDialogDisplaySettings() {
        return ConfirmationSuccessDialog.DisplaySettings.INBOUND;
    }

    @Override
    public InboundScanningType getCurrentScanningType() {
        return InboundScanningType.INBOUND_PARTS_SCANNER;
    }

    /**
     * Always true for this screen, so the base class's pallet handling is enabled.
     */
    @Override
    public boolean hasPalletSupport() {
        return true;
    }
}
