/*
 * Binds the scanned serials gallery's pallets, boxes and units containers, icons and count views
 * from a source view, and clears them again on unbind. The gallery's ButterKnife.bind(this, this)
 * passes itself as both target and source. No click handlers are bound, so unbinding only nulls
 * fields.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class ScannedSerialsGallery_ViewBinding implements Unbinder {
	private ScannedSerialsGallery target;

	/**
	 * Uses the target view itself as the source to search for child views.
	 */
	public ScannedSerialsGallery_ViewBinding(ScannedSerialsGallery target) {
		this(target, target);
	}

	public ScannedSerialsGallery_ViewBinding(ScannedSerialsGallery target, View source) {
		this.target = target;

		// Each lookup throws when an id is missing or has another type, so the inflated gallery
		// layout must supply all nine ids.
		target.palletsContainer = Utils.findRequiredViewAsType(source, R.id.ll_pallets_icon_container, "field 'palletsContainer'", LinearLayout.class);
		target.palletIconView = Utils.findRequiredViewAsType(source, R.id.iv_pallet_icon, "field 'palletIconView'", ImageView.class);
		target.palletsCountView = Utils.findRequiredViewAsType(source, R.id.tv_pallets, "field 'palletsCountView'", HPTextView.class);
		target.boxesContainer = Utils.findRequiredViewAsType(source, R.id.ll_boxes_icon_container, "field 'boxesContainer'", LinearLayout.class);
		target.boxIconView = Utils.findRequiredViewAsType(source, R.id.iv_box_icon, "field 'boxIconView'", ImageView.class);
		target.boxesCountView = Utils.findRequiredViewAsType(source, R.id.tv_boxes, "field 'boxesCountView'", HPTextView.class);
		target.unitsContainer = Utils.findRequiredViewAsType(source, R.id.ll_units_icon_container, "field 'unitsContainer'", LinearLayout.class);
		target.unitIconView = Utils.findRequiredViewAsType(source, R.id.iv_unit_icon, "field 'unitIconView'", ImageView.class);
		target.unitsCountView = Utils.findRequiredViewAsType(source, R.id.tv_units, "field 'unitsCountView'", HPTextView.class);
	}

	@Override
	public void unbind() {
		ScannedSerialsGallery target = this.target;
		// A second unbind fails fast instead of silently clearing already-null fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling these releases the gallery's references to its child views.
		target.palletsContainer = null;
		target.palletIconView = null;
		target.palletsCountView = null;
		target.boxesContainer = null;
		target.boxIconView = null;
		target.boxesCountView = null;
		target.unitsContainer = null;
		target.unitIconView = null;
		target.unitsCountView = null;
	}
}
