/*
 * Wires the new-shipment fragment's view fields to views in its inflated layout, attaches a click
 * handler to the warehouses footer, and loads three message strings into the fragment. The
 * constructor must run after the layout exists, with source as the root that holds every required
 * id. unbind reverses the view wiring and can run only once; a second call throws. The footer view
 * is also kept in a field of this binder, so unbind can still reach it to detach the click
 * listener after the fragment's own reference has been cleared.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class OutboundNewShipmentFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null here means the bindings are already cleared, and
   * unbind checks this.
   */
  private OutboundNewShipmentFragment target;

  /**
   * Kept apart from target.warehousesFooter so unbind can remove the listener after the fragment
   * field is nulled.
   */
  private View warehousesFooterView;

  public OutboundNewShipmentFragment_ViewBinding(final OutboundNewShipmentFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing from source or the view
    // has another type; the quoted text names the field in that error.
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.cl_data_container, "field 'dataContainer'", ViewGroup.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'searchContainer'", LinearLayout.class);
    target.searchFilterInput = Utils.findRequiredViewAsType(source, R.id.et_search_filter, "field 'searchFilterInput'", HPEditText.class);
    target.sectionsContainer = Utils.findRequiredViewAsType(source, R.id.ll_sections_container, "field 'sectionsContainer'", LinearLayout.class);
    target.freqUsedContainer = Utils.findRequiredViewAsType(source, R.id.ll_selected_warehouse_customers_section_container, "field 'freqUsedContainer'", LinearLayout.class);
    target.freqUsedLabel = Utils.findRequiredViewAsType(source, R.id.tv_selected_warehouse_customers_label, "field 'freqUsedLabel'", HPTextView.class);
    target.freqUsedRecycler = Utils.findRequiredViewAsType(source, R.id.rv_selected_warehouse_customers_list, "field 'freqUsedRecycler'", RecyclerView.class);
    target.otherSectionContainer = Utils.findRequiredViewAsType(source, R.id.ll_other_section_container, "field 'otherSectionContainer'", LinearLayout.class);
    target.otherLabel = Utils.findRequiredViewAsType(source, R.id.tv_other_label, "field 'otherLabel'", HPTextView.class);
    target.otherRecycler = Utils.findRequiredViewAsType(source, R.id.tv_other_list, "field 'otherRecycler'", RecyclerView.class);
    target.searchListContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_list_container, "field 'searchListContainer'", LinearLayout.class);
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.rv_filter_list, "field 'searchRecycler'", RecyclerView.class);
    target.noSearchResultFoundLabel = Utils.findRequiredViewAsType(source, R.id.tv_no_search_results_found, "field 'noSearchResultFoundLabel'", HPTextView.class);
    // Looked up as a plain View first because both a field and a click method bind to this id; the
    // cast to LinearLayout happens separately.
    view = Utils.findRequiredView(source, R.id.ll_warehouses_footer, "field 'warehousesFooter' and method 'onSendSuppliesToWarehouseClicked'");
    target.warehousesFooter = Utils.castView(view, R.id.ll_warehouses_footer, "field 'warehousesFooter'", LinearLayout.class);
    warehousesFooterView = view;
    // The debouncing listener ignores rapid repeated taps, so a quick double tap does not start
    // the send action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendSuppliesToWarehouseClicked();
      }
    });
    target.noDataContainer = Utils.findRequiredViewAsType(source, R.id.cl_no_data_container, "field 'noDataContainer'", ConstraintLayout.class);
    target.noDataMessageLabel = Utils.findRequiredViewAsType(source, R.id.tv_no_data_message, "field 'noDataMessageLabel'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);

    // The strings are resolved once from the source view's context; they are plain Strings, so
    // unbind leaves them in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.noPermissionMessage = res.getString(R.string.outbound_no_permission_message);
    target.noSearchResultsFoundTemplate = res.getString(R.string.outbound_no_search_results_found);
    target.customerManagedByHPMessage = res.getString(R.string.outbound_customer_managed_by_hp_msg);
  }

  @Override
  public void unbind() {
    OutboundNewShipmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind trips the guard above instead of
    // running again.
    this.target = null;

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

    // The anonymous listener captures the fragment, so detaching it stops the footer view from
    // keeping the fragment referenced.
    warehousesFooterView.setOnClickListener(null);
    warehousesFooterView = null;
  }
}
