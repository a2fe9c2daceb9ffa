/*
 * Connects an OutboundOrderOnBehalfActivity to its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also loads three strings from resources
 * and wires the warehouses footer to the activity's onSendSuppliesToWarehouseClicked. unbind
 * reverses this by nulling every view field and detaching the footer's click listener. unbind may
 * be called once; a second call throws IllegalStateException. Construction must run on the UI
 * thread once the activity's views exist, because a missing id makes the lookup throw.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class OutboundOrderOnBehalfActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets this to null and checks it on entry, which is how a repeated
     * call is detected.
     */
    private OutboundOrderOnBehalfActivity target;

    /**
     * The footer view that got a click listener, kept so unbind can remove the listener and drop
     * the reference.
     */
    private View view7f0a07aa;

    @UiThread
    public OutboundOrderOnBehalfActivity_ViewBinding(OutboundOrderOnBehalfActivity target) {
        // Uses the window's decor view as the lookup root, so each id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OutboundOrderOnBehalfActivity_ViewBinding(final OutboundOrderOnBehalfActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call finds the id under source and casts it to the given
        // type. The quoted text names the field in the exception thrown when the id is absent or
        // has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitleLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitleLabel'", HPTextView.class);
        target.allDataLayersContainer = Utils.findRequiredViewAsType(source, R.id.cl_layers_container, "field 'allDataLayersContainer'", ViewGroup.class);
        target.dataContainer = Utils.findRequiredViewAsType(source, R.id.cl_data_container, "field 'dataContainer'", ViewGroup.class);
        target.searchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'searchContainer'", LinearLayout.class);
        target.searchFilterInput = Utils.findRequiredViewAsType(source, R.id.et_search_filter, "field 'searchFilterInput'", HPEditText.class);
        target.sectionsContainer = Utils.findRequiredViewAsType(source, R.id.ll_sections_container, "field 'sectionsContainer'", ViewGroup.class);
        target.freqUsedContainer = Utils.findRequiredViewAsType(source, R.id.ll_selected_warehouse_customers_section_container, "field 'freqUsedContainer'", LinearLayout.class);
        target.freqUsedLabel = Utils.findRequiredViewAsType(source, R.id.tv_selected_warehouse_customers_label, "field 'freqUsedLabel'", HPTextView.class);
        target.freqUsedRecycler = Utils.findRequiredViewAsType(source, R.id.rv_selected_warehouse_customers_list, "field 'freqUsedRecycler'", RecyclerView.class);
        target.otherSectionContainer = Utils.findRequiredViewAsType(source, R.id.ll_other_section_container, "field 'otherSectionContainer'", LinearLayout.class);
        target.otherLabel = Utils.findRequiredViewAsType(source, R.id.tv_other_label, "field 'otherLabel'", HPTextView.class);
        target.otherRecycler = Utils.findRequiredViewAsType(source, R.id.tv_other_list, "field 'otherRecycler'", RecyclerView.class);
        target.searchListContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_list_container, "field 'searchListContainer'", LinearLayout.class);
        target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.rv_filter_list, "field 'searchRecycler'", RecyclerView.class);
        target.noSearchResultFoundLabel = Utils.findRequiredViewAsType(source, R.id.tv_no_search_results_found, "field 'noSearchResultFoundLabel'", HPTextView.class);
        // The footer is fetched as a raw view first because it is both stored in a field and given
        // a click handler. The message names both for the failure case.
        view = Utils.findRequiredView(source, R.id.ll_warehouses_footer, "field 'warehousesFooter' and method 'onSendSuppliesToWarehouseClicked'");
        target.warehousesFooter = Utils.castView(view, R.id.ll_warehouses_footer, "field 'warehousesFooter'", LinearLayout.class);
        view7f0a07aa = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a fast double tap does not call onSendSuppliesToWarehouseClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendSuppliesToWarehouseClicked();
            }
        });
        target.noDataContainer = Utils.findRequiredViewAsType(source, R.id.cl_no_data_container, "field 'noDataContainer'", ViewGroup.class);
        target.noDataMessageLabel = Utils.findRequiredViewAsType(source, R.id.tv_no_data_message, "field 'noDataMessageLabel'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        // Looked up without a type cast, so any view class under that id is accepted.
        target.errorRetryButton = Utils.findRequiredView(source, R.id.retry_button, "field 'errorRetryButton'");
        target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.cl_loading_container, "field 'loadingContainer'", ViewGroup.class);

        // The strings are read once here. unbind does not clear the activity's string fields.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.noPermissionMessage = res.getString(R.string.outbound_no_permission_message);
        target.noSearchResultsFoundTemplate = res.getString(R.string.outbound_no_search_results_found);
        target.customerManagedByHPMessage = res.getString(R.string.outbound_customer_managed_by_hp_msg);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutboundOrderOnBehalfActivity target = this.target;
        // Guards against a second unbind. target is cleared before the fields are, so a repeat
        // call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitleLabel = null;
        target.allDataLayersContainer = null;
        target.dataContainer = null;
        target.searchContainer = null;
        target.searchFilterInput = null;
        target.sectionsContainer = null;
        target.freqUsedContainer = null;
        target.freqUsedLabel = null;
        target.freqUsedRecycler = null;
        target.otherSectionContainer = null;
        target.otherLabel = null;
        target.otherRecycler = null;
        target.searchListContainer = null;
        target.searchRecycler = null;
        target.noSearchResultFoundLabel = null;
        target.warehousesFooter = null;
        target.noDataContainer = null;
        target.noDataMessageLabel = null;
        target.errorLayout = null;
        target.errorRetryButton = null;
        target.loadingContainer = null;

        // Removing the listener makes the footer drop the anonymous listener, which holds a
        // reference to the target activity.
        view7f0a07aa.setOnClickListener(null);
        view7f0a07aa = null;
    }
}
