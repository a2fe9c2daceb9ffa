/*
 * Connects a DistilledWaterTankViewHolder to six views of its item layout. The constructor looks
 * each one up by id, type-checks it and stores it in the holder, and unbind nulls the same fields.
 * It binds no remaining-capacity view because the distilled-water bind helper never shows a
 * capacity.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public final class OtherSuppliesListAdapter$DistilledWaterTankViewHolder_ViewBinding implements Unbinder {
	private OtherSuppliesListAdapter.DistilledWaterTankViewHolder target;

	public OtherSuppliesListAdapter$DistilledWaterTankViewHolder_ViewBinding(
			OtherSuppliesListAdapter.DistilledWaterTankViewHolder target, View source) {
		this.target = target;

		// Each lookup is independent of the others, so their order does not matter. Any id absent
		// from the inflated layout throws with the quoted field named in the error.
		target.textSupplyName = Utils.findRequiredViewAsType(source, R.id.tv_supply_name, "field 'textSupplyName'", TextView.class);
		target.statusCard = Utils.findRequiredViewAsType(source, R.id.status_card, "field 'statusCard'", CardView.class);
		target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_supply_status, "field 'statusText'", TextView.class);
		target.manufacturerText = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'manufacturerText'", TextView.class);
		target.statusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'statusIcon'", ImageView.class);
		target.supplyImage = Utils.findRequiredViewAsType(source, R.id.iv_supply, "field 'supplyImage'", ImageView.class);
	}

	@Override
	public void unbind() {
		OtherSuppliesListAdapter.DistilledWaterTankViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// After this point the holder keeps no references to its views through this binding, and a
		// repeated call fails at the check above.
		this.target = null;

		target.textSupplyName = null;
		target.statusCard = null;
		target.statusText = null;
		target.manufacturerText = null;
		target.statusIcon = null;
		target.supplyImage = null;
	}
}
