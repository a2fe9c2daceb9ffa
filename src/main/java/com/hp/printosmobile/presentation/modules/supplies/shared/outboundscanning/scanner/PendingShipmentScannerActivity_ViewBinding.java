/*
 * Fills the five string fields of PendingShipmentScannerActivity from string resources, after the
 * parent binding has set up the shared scanner views.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.hp.printosmobile.R;

public class PendingShipmentScannerActivity_ViewBinding extends OutboundScannerActivity_ViewBinding {

    public PendingShipmentScannerActivity_ViewBinding(PendingShipmentScannerActivity target) {
        // Binds against the activity window's decor view, so the strings come from the activity's
        // own resources.
        this(target, target.getWindow().getDecorView());
    }

    public PendingShipmentScannerActivity_ViewBinding(PendingShipmentScannerActivity target, View source) {
        super(target, source);

        // Each string is read from the resources of the source view's context, which fixes the
        // locale they appear in.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.exceedWarningMessage = res.getString(R.string.outbound_updated_exceed_requested_warning_meesage);
        target.subceedWarningMessage = res.getString(R.string.outbound_updated_subceed_requested_warning_meesage);
        target.headerDescriptionMessage = res.getString(R.string.outbound_requested_qty);
        target.scanningBannerMessage = res.getString(R.string.outbound_pending_scanning_banner_message);
        target.weAreGoodToGoMessage = res.getString(R.string.track_trace_we_are_good_to_go);
    }
}
