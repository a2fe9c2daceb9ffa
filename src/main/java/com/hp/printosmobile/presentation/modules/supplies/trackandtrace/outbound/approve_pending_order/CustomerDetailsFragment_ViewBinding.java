/*
 * Connects the annotated fields of CustomerDetailsFragment to views in its inflated layout and to
 * string resources. The constructor looks up each view by id in the source view, failing if the
 * view is missing or of another type. It then reads the four template strings from the source
 * view's context resources. unbind clears the target reference and every view field, and throws
 * IllegalStateException if called a second time; the string fields are left as they are.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class CustomerDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind and is set to null there, which is how a repeated unbind is
     * detected.
     */
    private CustomerDetailsFragment target;

    /**
     * The source must be the fragment's inflated layout and contain every listed id. Fields are
     * assigned directly on the target, so they cannot be private in the fragment. The message text
     * names the field in any failure.
     */
    public CustomerDetailsFragment_ViewBinding(CustomerDetailsFragment target, View source) {
        this.target = target;

        target.notApprovedSiteContainer = Utils.findRequiredViewAsType(source, R.id.cv_not_approved_site_layout, "field 'notApprovedSiteContainer'", ViewGroup.class);
        target.notApprovedPSPName = Utils.findRequiredViewAsType(source, R.id.tv_not_approved_site_name, "field 'notApprovedPSPName'", HPTextView.class);
        target.pspDetailsContainer = Utils.findRequiredViewAsType(source, R.id.cv_psp_details_container, "field 'pspDetailsContainer'", ViewGroup.class);
        target.pspNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_psp_name, "field 'pspNameLabel'", HPTextView.class);
        target.recommendedQtyLabel = Utils.findRequiredViewAsType(source, R.id.tv_recommended_qty, "field 'recommendedQtyLabel'", HPTextView.class);
        target.requestedQtyLabel = Utils.findRequiredViewAsType(source, R.id.tv_requested_qty, "field 'requestedQtyLabel'", HPTextView.class);
        target.currencylabel = Utils.findRequiredViewAsType(source, R.id.currency_text_view, "field 'currencylabel'", HPTextView.class);
        target.exceedReasonContainer = Utils.findRequiredViewAsType(source, R.id.ll_user_exceed_reason_container, "field 'exceedReasonContainer'", ViewGroup.class);
        target.exceedReasonLabel = Utils.findRequiredViewAsType(source, R.id.tv_exceed_reason, "field 'exceedReasonLabel'", HPTextView.class);
        target.safetyStockQtyContainer = Utils.findRequiredViewAsType(source, R.id.ll_safety_stock_qty_container, "field 'safetyStockQtyContainer'", ViewGroup.class);
        target.qtyInStockLabel = Utils.findRequiredViewAsType(source, R.id.tv_qty_in_stock, "field 'qtyInStockLabel'", HPTextView.class);
        target.safetyStockLabel = Utils.findRequiredViewAsType(source, R.id.tv_safety_stock, "field 'safetyStockLabel'", HPTextView.class);
        target.daysLifespanImpContainer = Utils.findRequiredViewAsType(source, R.id.days_lifespan_imp_container, "field 'daysLifespanImpContainer'", ViewGroup.class);
        target.daysLeftLabel = Utils.findRequiredViewAsType(source, R.id.tv_days_left, "field 'daysLeftLabel'", HPTextView.class);
        target.lifespanLabel = Utils.findRequiredViewAsType(source, R.id.tv_lifespan, "field 'lifespanLabel'", HPTextView.class);
        target.forecastImpressionsLabel = Utils.findRequiredViewAsType(source, R.id.tv_forecast_impressions, "field 'forecastImpressionsLabel'", HPTextView.class);
        target.boxesAndUnitsContainer = Utils.findRequiredViewAsType(source, R.id.ll_boxes_and_units_container, "field 'boxesAndUnitsContainer'", ViewGroup.class);
        target.boxesAndUnitsLayout = Utils.findRequiredViewAsType(source, R.id.boxes_units_layout, "field 'boxesAndUnitsLayout'", BoxesAndUnitsLayout.class);
        target.saveChangesButton = Utils.findRequiredViewAsType(source, R.id.save_changes_button, "field 'saveChangesButton'", HPTextView.class);

        // Strings come from the source view's context, so they follow that context's
        // configuration, such as its locale.
        Resources res = source.getContext().getResources();
        target.recommendedTemplate = res.getString(R.string.outbound_recommended_qty);
        target.requestedTemplate = res.getString(R.string.outbound_user_requested_qty);
        target.exceedReasonTemplate = res.getString(R.string.outbound_exceed_reason_template);
        target.notAvailable = res.getString(R.string.maintenance_issues_not_available);
    }

    @Override
    public void unbind() {
        CustomerDetailsFragment target = this.target;
        // A null target means unbind already ran. Clearing the reference before nulling the fields
        // makes any repeat call fail here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Only view references are cleared, so the fragment no longer holds views after unbind.
        target.notApprovedSiteContainer = null;
        target.notApprovedPSPName = null;
        target.pspDetailsContainer = null;
        target.pspNameLabel = null;
        target.recommendedQtyLabel = null;
        target.requestedQtyLabel = null;
        target.currencylabel = null;
        target.exceedReasonContainer = null;
        target.exceedReasonLabel = null;
        target.safetyStockQtyContainer = null;
        target.qtyInStockLabel = null;
        target.safetyStockLabel = null;
        target.daysLifespanImpContainer = null;
        target.daysLeftLabel = null;
        target.lifespanLabel = null;
        target.forecastImpressionsLabel = null;
        target.boxesAndUnitsContainer = null;
        target.boxesAndUnitsLayout = null;
        target.saveChangesButton = null;
    }
}
