/*
 * Connects an AirflowFilterViewHolder to the views of its inflated item layout. The constructor
 * looks up seven views by id in source, checks each against the expected widget class and writes
 * it straight into the holder's field of the same name. unbind later nulls those same seven
 * fields. ButterKnife.bind, called from the holder's base class, finds and builds this class for
 * the holder, so any field or id added to or dropped from the holder has to change here too.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public final class OtherSuppliesListAdapter$AirflowFilterViewHolder_ViewBinding implements Unbinder {
	private OtherSuppliesListAdapter.AirflowFilterViewHolder target;

	public OtherSuppliesListAdapter$AirflowFilterViewHolder_ViewBinding(
			OtherSuppliesListAdapter.AirflowFilterViewHolder target, View source) {
		this.target = target;

		// Utils.findRequiredViewAsType throws when source has no view with this id or the view has
		// another type, and the quoted text names the field in that error.
		target.textSupplyName = Utils.findRequiredViewAsType(source, R.id.tv_supply_name, "field 'textSupplyName'", TextView.class);
		target.statusCard = Utils.findRequiredViewAsType(source, R.id.status_card, "field 'statusCard'", CardView.class);
		target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_supply_status, "field 'statusText'", TextView.class);
		target.statusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'statusIcon'", ImageView.class);
		target.supplyImage = Utils.findRequiredViewAsType(source, R.id.iv_supply, "field 'supplyImage'", ImageView.class);
		target.manufacturerText = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'manufacturerText'", TextView.class);
		target.remainingCapacityText = Utils.findRequiredViewAsType(source, R.id.tv_remaining_capacity, "field 'remainingCapacityText'", TextView.class);
	}

	@Override
	public void unbind() {
		OtherSuppliesListAdapter.AirflowFilterViewHolder target = this.target;
		// Clearing target before the fields makes a second unbind call fail here instead of
		// nulling the fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.textSupplyName = null;
		target.statusCard = null;
		target.statusText = null;
		target.statusIcon = null;
		target.supplyImage = null;
		target.manufacturerText = null;
		target.remainingCapacityText = null;
	}
}
