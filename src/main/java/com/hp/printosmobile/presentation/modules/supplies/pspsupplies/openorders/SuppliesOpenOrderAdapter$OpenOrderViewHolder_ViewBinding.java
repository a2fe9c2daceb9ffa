/*
 * Fills the five row views of an OpenOrderViewHolder from its item view and clears them on unbind.
 * Every lookup is required, so the row layout must contain all five ids with matching widget
 * types, or building the holder fails. A second unbind throws IllegalStateException because the
 * first one clears the target.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SuppliesOpenOrderAdapter$OpenOrderViewHolder_ViewBinding implements Unbinder {
    private SuppliesOpenOrderAdapter.OpenOrderViewHolder target;

    public SuppliesOpenOrderAdapter$OpenOrderViewHolder_ViewBinding(SuppliesOpenOrderAdapter.OpenOrderViewHolder target, View source) {
        this.target = target;

        target.orderDescriptionTV = Utils.findRequiredViewAsType(source, R.id.order_description_text_view, "field 'orderDescriptionTV'", TextView.class);
        target.transitIV = Utils.findRequiredViewAsType(source, R.id.transit_image_view, "field 'transitIV'", ImageView.class);
        target.inTransitTV = Utils.findRequiredViewAsType(source, R.id.in_transit_text_view, "field 'inTransitTV'", TextView.class);
        target.orderQuantityTV = Utils.findRequiredViewAsType(source, R.id.order_quantity_text_view, "field 'orderQuantityTV'", TextView.class);
        target.drillDownIV = Utils.findRequiredViewAsType(source, R.id.drill_down_image_view, "field 'drillDownIV'", ImageView.class);
    }

    /**
     * After this runs, the holder's view fields are null, so binding data to that holder again
     * would fail on its first setText.
     */
    @Override
    public void unbind() {
        SuppliesOpenOrderAdapter.OpenOrderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderDescriptionTV = null;
        target.transitIV = null;
        target.inTransitTV = null;
        target.orderQuantityTV = null;
        target.drillDownIV = null;
    }
}
