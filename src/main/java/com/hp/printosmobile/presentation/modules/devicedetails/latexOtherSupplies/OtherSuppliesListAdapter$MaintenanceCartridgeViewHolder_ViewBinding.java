/*
 * Connects a MaintenanceCartridgeViewHolder to eight views of its item layout, the most of the
 * four holders. The constructor resolves each id in source, checks its widget class and writes it
 * into the holder. unbind clears those eight fields after marking the binding as spent. The
 * adapter fills this holder for three maintenance-style model types, so every view here must exist
 * in the one maintenance-cartridge layout.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public final class OtherSuppliesListAdapter$MaintenanceCartridgeViewHolder_ViewBinding implements Unbinder {
	private OtherSuppliesListAdapter.MaintenanceCartridgeViewHolder target;

	public OtherSuppliesListAdapter$MaintenanceCartridgeViewHolder_ViewBinding(
			OtherSuppliesListAdapter.MaintenanceCartridgeViewHolder target, View source) {
		this.target = target;

		// Both manufacturer and product number are looked up even when the adapter's
		// showMoreDetails is false. Those two views still have to exist in the layout in that
		// case.
		target.textSupplyName = Utils.findRequiredViewAsType(source, R.id.tv_supply_name, "field 'textSupplyName'", TextView.class);
		target.statusCard = Utils.findRequiredViewAsType(source, R.id.status_card, "field 'statusCard'", CardView.class);
		target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_supply_status, "field 'statusText'", TextView.class);
		target.manufacturerText = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'manufacturerText'", TextView.class);
		target.remainingCapacityText = Utils.findRequiredViewAsType(source, R.id.tv_remaining_capacity, "field 'remainingCapacityText'", TextView.class);
		target.productNumberText = Utils.findRequiredViewAsType(source, R.id.tv_product_number, "field 'productNumberText'", TextView.class);
		target.statusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'statusIcon'", ImageView.class);
		target.supplyImage = Utils.findRequiredViewAsType(source, R.id.iv_supply, "field 'supplyImage'", ImageView.class);
	}

	@Override
	public void unbind() {
		OtherSuppliesListAdapter.MaintenanceCartridgeViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first turns a second unbind into an IllegalStateException rather than a
		// silent repeat.
		this.target = null;

		target.textSupplyName = null;
		target.statusCard = null;
		target.statusText = null;
		target.manufacturerText = null;
		target.remainingCapacityText = null;
		target.productNumberText = null;
		target.statusIcon = null;
		target.supplyImage = null;
	}
}
