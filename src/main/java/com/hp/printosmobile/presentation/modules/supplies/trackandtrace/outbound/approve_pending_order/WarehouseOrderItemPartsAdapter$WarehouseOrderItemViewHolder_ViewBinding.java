/*
 * Wires the row view holder of WarehouseOrderItemPartsAdapter to its layout. The constructor finds
 * each view by id in the row view and assigns it to the matching holder field, then loads the
 * requested-quantity and approved-quantity format strings from resources. unbind reverses the view
 * assignments once and refuses a second call.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class WarehouseOrderItemPartsAdapter$WarehouseOrderItemViewHolder_ViewBinding implements Unbinder {
  private WarehouseOrderItemPartsAdapter.WarehouseOrderItemViewHolder target;

  public WarehouseOrderItemPartsAdapter$WarehouseOrderItemViewHolder_ViewBinding(
      WarehouseOrderItemPartsAdapter.WarehouseOrderItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at bind time, naming
    // the field in the message.
    target.partCategoryImage = Utils.findRequiredViewAsType(source, R.id.category_image_view, "field 'partCategoryImage'", ImageView.class);
    target.currencyLabel = Utils.findRequiredViewAsType(source, R.id.currency_text_view, "field 'currencyLabel'", HPTextView.class);
    target.partNameDescLabel = Utils.findRequiredViewAsType(source, R.id.tv_part_name_desc, "field 'partNameDescLabel'", HPTextView.class);
    target.requestedQtyLabel = Utils.findRequiredViewAsType(source, R.id.tv_requested_qty, "field 'requestedQtyLabel'", HPTextView.class);
    target.approvedQtyLabel = Utils.findRequiredViewAsType(source, R.id.tv_approved_qty, "field 'approvedQtyLabel'", HPTextView.class);
    target.editIcon = Utils.findRequiredView(source, R.id.iv_edit, "field 'editIcon'");
    target.nonTTItemsContainer = Utils.findRequiredView(source, R.id.non_tt_header, "field 'nonTTItemsContainer'");

    // The templates are read through the row's own context, so they follow its locale and
    // configuration.
    Resources res = source.getContext().getResources();
    target.requestedTemplate = res.getString(R.string.outbound_requested_qty);
    target.approvedTemplate = res.getString(R.string.outbound_approved_qty);
  }

  @Override
  public void unbind() {
    WarehouseOrderItemPartsAdapter.WarehouseOrderItemViewHolder target = this.target;
    // Guards against a second unbind, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared here; the two template strings stay on the holder.
    target.partCategoryImage = null;
    target.currencyLabel = null;
    target.partNameDescLabel = null;
    target.requestedQtyLabel = null;
    target.approvedQtyLabel = null;
    target.editIcon = null;
    target.nonTTItemsContainer = null;
  }
}
