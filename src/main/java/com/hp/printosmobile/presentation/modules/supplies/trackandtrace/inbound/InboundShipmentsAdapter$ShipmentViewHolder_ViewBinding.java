/*
 * Binds the three card views of an InboundShipmentsAdapter row holder from its item view and nulls
 * them on unbind. The holder's constructor reaches this class through ButterKnife.bind, so these
 * fields are set before onBindViewHolder or the click listener use them.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ScannedSerialsGallery;

public class InboundShipmentsAdapter$ShipmentViewHolder_ViewBinding implements Unbinder {
    private InboundShipmentsAdapter.ShipmentViewHolder target;

    public InboundShipmentsAdapter$ShipmentViewHolder_ViewBinding(InboundShipmentsAdapter.ShipmentViewHolder target,
                                                                  View source) {
        this.target = target;

        // A lookup fails immediately if the card layout lacks one of these ids or holds a view of
        // another type.
        target.shipmentNumberTextView = Utils.findRequiredViewAsType(source, R.id.shipment_number, "field 'shipmentNumberTextView'", TextView.class);
        target.updatedDateTextView = Utils.findRequiredViewAsType(source, R.id.updated_date, "field 'updatedDateTextView'", TextView.class);
        target.scannedSerialsGallery = Utils.findRequiredViewAsType(source, R.id.scanned_serials_gallery, "field 'scannedSerialsGallery'", ScannedSerialsGallery.class);
    }

    @Override
    public void unbind() {
        InboundShipmentsAdapter.ShipmentViewHolder target = this.target;
        // Throws on a second unbind. The target reference is dropped before the holder's fields
        // are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shipmentNumberTextView = null;
        target.updatedDateTextView = null;
        target.scannedSerialsGallery = null;
    }
}
