/*
 * Connects each supply row's layout views to the matching fields of its holder and sends clicks on
 * the action area to the holder's edit handler. bind must run before the adapter touches any of
 * these fields. Every lookup is required, so a layout that lacks one of these ids fails during
 * bind rather than later with a null field. unbind sets the same eleven view fields back to null.
 * It leaves the click listener on the action view in place and does not touch the holder's other
 * state.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.swipe.SwipeLayout;
import com.hp.printosmobile.R;

public class SuppliesListAdapter$SupplyItemViewHolder$$ViewBinder<T extends SuppliesListAdapter.SupplyItemViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_reveal_layout, "field 'swipeRevealLayout'");
    target.swipeRevealLayout = finder.<SwipeLayout>castView(view, R.id.swipe_reveal_layout, "field 'swipeRevealLayout'");
    view = finder.findRequiredView(source, R.id.supply_item_description_title, "field 'supplyItemDescriptionTitle'");
    target.supplyItemDescriptionTitle = finder.<TextView>castView(view, R.id.supply_item_description_title, "field 'supplyItemDescriptionTitle'");
    view = finder.findRequiredView(source, R.id.supply_item_in_stock_quantity_text_view, "field 'supplyItemInStockQuantityTextView'");
    target.supplyItemInStockQuantityTextView = finder.<TextView>castView(view, R.id.supply_item_in_stock_quantity_text_view, "field 'supplyItemInStockQuantityTextView'");
    view = finder.findRequiredView(source, R.id.icon_ordered, "field 'iconOrdered'");
    target.iconOrdered = finder.<ImageView>castView(view, R.id.icon_ordered, "field 'iconOrdered'");
    view = finder.findRequiredView(source, R.id.icon_truck, "field 'iconTruck'");
    target.iconTruck = finder.<ImageView>castView(view, R.id.icon_truck, "field 'iconTruck'");
    view = finder.findRequiredView(source, R.id.supply_item_cell_container, "field 'supplyItemCellContainer'");
    // The cell container field is typed as a plain View, so a direct cast is enough and castView
    // is not needed.
    target.supplyItemCellContainer = (android.view.View) view;
    view = finder.findRequiredView(source, R.id.category_image_view, "field 'categoryImageView'");
    target.categoryImageView = finder.<ImageView>castView(view, R.id.category_image_view, "field 'categoryImageView'");
    view = finder.findRequiredView(source, R.id.supply_item_container, "field 'supplyItemContainer'");
    target.supplyItemContainer = finder.<LinearLayout>castView(view, R.id.supply_item_container, "field 'supplyItemContainer'");
    view = finder.findRequiredView(source, R.id.icon_edit, "field 'iconEdit'");
    target.iconEdit = finder.<ImageView>castView(view, R.id.icon_edit, "field 'iconEdit'");
    view = finder.findRequiredView(source, R.id.approved_image_view, "field 'approvedImageView'");
    target.approvedImageView = finder.<ImageView>castView(view, R.id.approved_image_view, "field 'approvedImageView'");
    view = finder.findRequiredView(source, R.id.supply_item_in_stock_text_view, "field 'inStockTextView'");
    target.inStockTextView = finder.<TextView>castView(view, R.id.supply_item_in_stock_text_view, "field 'inStockTextView'");
    // The action layout is looked up only to attach a listener and is never stored on the holder.
    view = finder.findRequiredView(source, R.id.action_layout, "method 'onActionLayoutClicked'");
    // DebouncingOnClickListener drops a click that comes while an earlier one is still settling,
    // so a quick double tap reaches onActionLayoutClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onActionLayoutClicked();
      }
    });
  }

  /**
   * Only the view fields are cleared; the holder's viewModel and swipeListenerAdded stay as they
   * were.
   */
  @Override public void unbind(final T target) {
    target.swipeRevealLayout = null;
    target.supplyItemDescriptionTitle = null;
    target.supplyItemInStockQuantityTextView = null;
    target.iconOrdered = null;
    target.iconTruck = null;
    target.supplyItemCellContainer = null;
    target.categoryImageView = null;
    target.supplyItemContainer = null;
    target.iconEdit = null;
    target.approvedImageView = null;
    target.inStockTextView = null;
  }

}
