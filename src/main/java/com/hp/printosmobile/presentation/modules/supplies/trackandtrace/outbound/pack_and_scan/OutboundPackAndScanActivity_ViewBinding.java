/*
 * Binds an OutboundPackAndScanActivity to its layout and resources. It fills the activity's view
 * fields, wires the retry button's click to onRetryClicked, and loads colors, drawables and
 * strings into the activity's fields. unbind later clears the view fields and the click listener.
 * The one-argument constructor searches the activity window's decor view, and the two-argument
 * constructor does all the lookups. Each required lookup fails fast if its id is missing from the
 * layout or has the wrong widget type, so every id listed here must exist in the inflated layout.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class OutboundPackAndScanActivity_ViewBinding implements Unbinder {
    private OutboundPackAndScanActivity target;

    /**
     * The retry button is kept only here and not stored on the activity, so unbind can remove its
     * click listener.
     */
    private View view7f0a0a8c;

    public OutboundPackAndScanActivity_ViewBinding(OutboundPackAndScanActivity target) {
        // Looks up views under the whole window, so the activity's content view must already be
        // set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public OutboundPackAndScanActivity_ViewBinding(final OutboundPackAndScanActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", HPTextView.class);
        target.dataContainer = Utils.findRequiredViewAsType(source, R.id.cl_data_container, "field 'dataContainer'", ViewGroup.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'headerLayout'", ViewGroup.class);
        target.pspNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_psp_name, "field 'pspNameLabel'", HPTextView.class);
        target.updatedDateLabel = Utils.findRequiredViewAsType(source, R.id.tv_updated_date, "field 'updatedDateLabel'", HPTextView.class);
        target.trackingNumberLabel = Utils.findRequiredViewAsType(source, R.id.tv_tracking_number, "field 'trackingNumberLabel'", HPTextView.class);
        target.statusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'statusIcon'", ImageView.class);
        target.splitIcon = Utils.findRequiredViewAsType(source, R.id.iv_split_icon, "field 'splitIcon'", ImageView.class);
        // Bound as a plain View with no type check, unlike the neighbouring fields, so any widget
        // type in the layout is accepted.
        target.managedByHpIcon = Utils.findRequiredView(source, R.id.iv_managed_by_hp_shipment, "field 'managedByHpIcon'");
        target.screenWarningContainer = Utils.findRequiredViewAsType(source, R.id.fl_warning_container, "field 'screenWarningContainer'", ViewGroup.class);
        target.statusWarningContainer = Utils.findRequiredViewAsType(source, R.id.ll_status_warning, "field 'statusWarningContainer'", ViewGroup.class);
        target.statusWarningLabel = Utils.findRequiredViewAsType(source, R.id.tv_status_warning, "field 'statusWarningLabel'", HPTextView.class);
        target.itemsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'itemsRecycler'", RecyclerView.class);
        target.footerContainer = Utils.findRequiredViewAsType(source, R.id.fl_footer_container, "field 'footerContainer'", ViewGroup.class);
        target.footerConfirmContainer = Utils.findRequiredViewAsType(source, R.id.ll_confirm_container, "field 'footerConfirmContainer'", ViewGroup.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.completion_button, "field 'confirmButton'", HPTextView.class);
        target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorContainer'", RelativeLayout.class);
        target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.cl_loading_container, "field 'loadingContainer'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClicked'");
        view7f0a0a8c = view;
        // The debouncing listener ignores further taps until the current click has been
        // dispatched, so a quick double tap triggers one retry, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClicked();
            }
        });

        // Colors and drawables are resolved through the source view's context, so that context's
        // theme and configuration decide the values.
        Context context = source.getContext();
        Resources resources = context.getResources();
        // These colors, drawables and strings are read once at bind time, and unbind does not
        // clear them.
        target.activeColor = ContextCompat.getColor(context, android.R.color.white);
        target.idleColor = ContextCompat.getColor(context, R.color.c1b);
        target.activeBackground = ContextCompat.getDrawable(context, R.drawable.rounded_blue_bg_small);
        target.idleBackground = ContextCompat.getDrawable(context, R.drawable.rounded_gray_bg_small);
        target.managedByHPcloseShipmentWarningMessage = resources.getString(R.string.managed_by_hp_warning_message);
        target.noChannelPermissionsMessage = resources.getString(R.string.track_trace_outbound_no_permission);
        target.cancelShipmentMessage = resources.getString(R.string.outbound_cancel_shipment);
        target.confirmString = resources.getString(R.string.confirm);
        target.cancelString = resources.getString(R.string.track_trace_cancel);
        target.dismissString = resources.getString(R.string.outbound_dismiss);
        target.splitShipmentToastMessageTemplate = resources.getString(R.string.split_shipment_toast_message_template);
        target.packShipmentString = resources.getString(R.string.outbound_pack_shipment);
        target.cantPackEmptyShipmentString = resources.getString(R.string.outbound_cant_pack_empty_shipment);
        target.setAsDeliveredString = resources.getString(R.string.outbound_set_as_delivered);
        target.cantDeliverEmptyShipmentString = resources.getString(R.string.outbound_cant_deliver_empty_shipment);
        target.setShipmentAsAllocatedMessage = resources.getString(R.string.outbound_set_shipment_as_allocated);
        target.setShipmentAsAllocatedWarningMessage = resources.getString(R.string.set_shipment_as_allocated_warning_msg);
        target.lockedShipmentToastMessageTemplate = resources.getString(R.string.locked_shipment_toast_message_template);
        target.managedByHPMessage = resources.getString(R.string.tt_outbound_managed_by_hp);
        target.updateDateTemplate = resources.getString(R.string.date_range_different_year);
    }

    @Override
    public void unbind() {
        OutboundPackAndScanActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means the binding no longer holds the activity, so the
        // activity can be garbage-collected after unbind.
        this.target = null;

        // Only view references are nulled here; the resource values assigned in the constructor
        // stay on the activity.
        target.toolbar = null;
        target.toolbarTitle = null;
        target.dataContainer = null;
        target.headerLayout = null;
        target.pspNameLabel = null;
        target.updatedDateLabel = null;
        target.trackingNumberLabel = null;
        target.statusIcon = null;
        target.splitIcon = null;
        target.managedByHpIcon = null;
        target.screenWarningContainer = null;
        target.statusWarningContainer = null;
        target.statusWarningLabel = null;
        target.itemsRecycler = null;
        target.footerContainer = null;
        target.footerConfirmContainer = null;
        target.confirmButton = null;
        target.errorContainer = null;
        target.loadingContainer = null;

        // Removing the listener also drops the anonymous class that captured target, so the button
        // no longer keeps the activity reachable.
        view7f0a0a8c.setOnClickListener(null);
        view7f0a0a8c = null;
    }
}
