/*
 * Binds the quantity popup's views from a source view and connects its OK and cancel buttons to
 * the popup's onOkClicked and onCancelClicked handlers. The constructor fills the popup's view
 * fields and keeps both buttons so that unbind can later detach their listeners. unbind must run
 * at most once, after binding, and it undoes both the field assignments and the click listeners.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;

public class SIMEnterQuantityPopup_ViewBinding implements Unbinder {
	private SIMEnterQuantityPopup target;

	/**
	 * view7f0a01e5 holds the OK button and view7f0a015a the cancel button; the cancel button has
	 * no field on the popup, so this reference is the only way unbind can reach it.
	 */
	private View view7f0a01e5;
	private View view7f0a015a;

	public SIMEnterQuantityPopup_ViewBinding(final SIMEnterQuantityPopup target, View source) {
		this.target = target;

		View view;
		// Each lookup throws when the id is absent from source or the view has another type, so
		// the popup layout must contain every id looked up here.
		target.partNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_number_text_view, "field 'partNumberTextView'", TextView.class);
		target.partNameTextView = Utils.findRequiredViewAsType(source, R.id.item_name_text_view, "field 'partNameTextView'", TextView.class);
		target.popupTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'popupTitle'", TextView.class);
		target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
		target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
		view = Utils.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onOkClicked'");
		target.okButton = view;
		view7f0a01e5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onOkClicked();
			}
		});
		target.boxesAndUnitsLayout = Utils.findRequiredViewAsType(source, R.id.boxes_units_layout, "field 'boxesAndUnitsLayout'", BoxesAndUnitsLayout.class);
		view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
		view7f0a015a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onCancelClicked();
			}
		});
	}

	@Override
	public void unbind() {
		SIMEnterQuantityPopup target = this.target;
		// A second unbind fails fast, and the target reference is dropped before its fields are
		// cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.partNumberTextView = null;
		target.partNameTextView = null;
		target.popupTitle = null;
		target.contentLayout = null;
		target.loadingIndicator = null;
		target.okButton = null;
		target.boxesAndUnitsLayout = null;

		// Removing the listeners releases the anonymous listeners, which hold the popup as target.
		view7f0a01e5.setOnClickListener(null);
		view7f0a01e5 = null;
		view7f0a015a.setOnClickListener(null);
		view7f0a015a = null;
	}
}
