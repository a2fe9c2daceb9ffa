/*
 * Loads the five warning, header and banner strings from the resources of the source view's
 * context into the scanner screen's fields, after the parent binding has run. The one-argument
 * constructor uses the activity window's decor view as that source. The header format and the
 * dialog and banner texts read these fields, so the strings need to be loaded before the screen
 * uses them.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner;

import android.content.res.Resources;
import android.view.View;

import com.hp.printosmobile.R;

public class PendingShipmentScannerActivity_ViewBinding extends TTSerialScannerActivity_ViewBinding {
    public PendingShipmentScannerActivity_ViewBinding(PendingShipmentScannerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PendingShipmentScannerActivity_ViewBinding(PendingShipmentScannerActivity target, View source) {
        super(target, source);
        Resources res = source.getContext().getResources();
        target.exceedWarningMessage = res.getString(R.string.outbound_updated_exceed_requested_warning_meesage);
        target.subceedWarningMessage = res.getString(R.string.outbound_updated_subceed_requested_warning_meesage);
        target.headerDescriptionMessage = res.getString(R.string.outbound_requested_qty);
        target.scanningBannerMessage = res.getString(R.string.outbound_pending_scanning_banner_message);
        target.weAreGoodToGoMessage = res.getString(R.string.track_trace_we_are_good_to_go);

    }
}
