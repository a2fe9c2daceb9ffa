/*
 * Connects a CleaningContainerViewHolder to the seven views of the cleaning-container item layout
 * and releases them again in unbind. The constructor assigns each looked-up view directly into the
 * holder's field, and unbind sets the same fields back to null. The adapter uses this one holder
 * for both cleaning containers and condensation collectors, so both kinds of card pass through
 * this lookup.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public final class OtherSuppliesListAdapter$CleaningContainerViewHolder_ViewBinding implements Unbinder {
	private OtherSuppliesListAdapter.CleaningContainerViewHolder target;

	public OtherSuppliesListAdapter$CleaningContainerViewHolder_ViewBinding(
			OtherSuppliesListAdapter.CleaningContainerViewHolder target, View source) {
		this.target = target;

		// The layout must hold every one of these ids, tv_part_number included, even though
		// condensation collectors never write to that view. A missing id throws at holder
		// creation.
		target.textSupplyName = Utils.findRequiredViewAsType(source, R.id.tv_supply_name, "field 'textSupplyName'", TextView.class);
		target.statusCard = Utils.findRequiredViewAsType(source, R.id.status_card, "field 'statusCard'", CardView.class);
		target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_supply_status, "field 'statusText'", TextView.class);
		target.statusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'statusIcon'", ImageView.class);
		target.supplyImage = Utils.findRequiredViewAsType(source, R.id.iv_supply, "field 'supplyImage'", ImageView.class);
		target.partNumberText = Utils.findRequiredViewAsType(source, R.id.tv_part_number, "field 'partNumberText'", TextView.class);
		target.remainingCapacityText = Utils.findRequiredViewAsType(source, R.id.tv_remaining_capacity, "field 'remainingCapacityText'", TextView.class);
	}

	@Override
	public void unbind() {
		OtherSuppliesListAdapter.CleaningContainerViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Dropping target first marks the binding as spent, so any later unbind call throws here.
		this.target = null;

		target.textSupplyName = null;
		target.statusCard = null;
		target.statusText = null;
		target.statusIcon = null;
		target.supplyImage = null;
		target.partNumberText = null;
		target.remainingCapacityText = null;
	}
}
