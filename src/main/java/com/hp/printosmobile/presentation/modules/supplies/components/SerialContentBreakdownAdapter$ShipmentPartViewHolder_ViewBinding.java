/*
 * Fills the six views of a breakdown row holder from its item view: two spacers, the unit tag, the
 * icon, the serial number text and the units text. Each lookup is required and throws if the id is
 * absent or, for the typed lookups, if the view has the wrong class. unbind nulls every field and
 * throws if it is called again.
 */
package com.hp.printosmobile.presentation.modules.supplies.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SerialContentBreakdownAdapter$ShipmentPartViewHolder_ViewBinding implements Unbinder {
    private SerialContentBreakdownAdapter.ShipmentPartViewHolder target;

    /**
     * Receives the row's item view as source, so every id is resolved within that single row
     * rather than across the whole list.
     */
    public SerialContentBreakdownAdapter$ShipmentPartViewHolder_ViewBinding(SerialContentBreakdownAdapter.ShipmentPartViewHolder target,
                                                                            View source) {
        this.target = target;

        target.leftSpacer = Utils.findRequiredView(source, R.id.left_spacer, "field 'leftSpacer'");
        target.unitX1Tag = Utils.findRequiredView(source, R.id.unit_x_1_tag, "field 'unitX1Tag'");
        target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'itemImageView'", ImageView.class);
        target.serialNumberTextView = Utils.findRequiredViewAsType(source, R.id.serial_number_text_view, "field 'serialNumberTextView'", TextView.class);
        target.unitsTextView = Utils.findRequiredViewAsType(source, R.id.number_of_units_text_view, "field 'unitsTextView'", TextView.class);
        target.bottomSpacer = Utils.findRequiredView(source, R.id.bottom_spacer, "field 'bottomSpacer'");
    }

    @Override
    public void unbind() {
        SerialContentBreakdownAdapter.ShipmentPartViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // onBindViewHolder would fail on this holder afterwards, because every view reference is
        // now null.
        target.leftSpacer = null;
        target.unitX1Tag = null;
        target.itemImageView = null;
        target.serialNumberTextView = null;
        target.unitsTextView = null;
        target.bottomSpacer = null;
    }
}
