/*
 * Connects the fragment's four annotated view fields to views looked up by id in the inflated
 * layout, and nulls them again on unbind. Required-view lookups fail with a message that names the
 * field when a view is missing or has the wrong type.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class WarehouseOrdersListFragment_ViewBinding implements Unbinder {
    private WarehouseOrdersListFragment target;

    public WarehouseOrdersListFragment_ViewBinding(WarehouseOrdersListFragment target, View source) {
        this.target = target;

        target.warehouseOrdersRecycler = Utils.findRequiredViewAsType(source, R.id.rv_warehouse_orders, "field 'warehouseOrdersRecycler'", RecyclerView.class);
        target.noDataContainer = Utils.findRequiredView(source, R.id.rl_no_data_container, "field 'noDataContainer'");
        target.noOrderItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_no_order_items_found, "field 'noOrderItemIcon'", ImageView.class);
        target.noOrderItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_no_order_item_label, "field 'noOrderItemLabel'", HPTextView.class);
    }

    @Override
    public void unbind() {
        // Clears the stored target first, so the fragment's references can be released once its
        // view is gone.
        WarehouseOrdersListFragment target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.warehouseOrdersRecycler = null;
        target.noDataContainer = null;
        target.noOrderItemIcon = null;
        target.noOrderItemLabel = null;
    }
}
