/*
 * Wires a supply row's views into SupplyItemViewHolder's fields and sends clicks on the hide and
 * edit buttons to the holder's onItemHideClicked and onItemEditClicked. The constructor looks up
 * every required view in the row and fails if one is missing or has the wrong type. It keeps the
 * two clicked views in fields so that unbind can detach their listeners later. unbind nulls the
 * target first, so it works only once and throws if called again. It then clears every bound field
 * and both listeners.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.hp.printosmobile.R;

public class SuppliesListAdapter$SupplyItemViewHolder_ViewBinding implements Unbinder {
  private SuppliesListAdapter.SupplyItemViewHolder target;

  /**
   * The hide button view, kept only so that unbind can remove its click listener.
   */
  private View view7f0a0637;

  /**
   * The edit button view, kept for the same reason. The holder has no field for this button; it is
   * only a click target.
   */
  private View view7f0a0636;

  @UiThread
  public SuppliesListAdapter$SupplyItemViewHolder_ViewBinding(final SuppliesListAdapter.SupplyItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reveal_layout, "field 'swipeRevealLayout'", SwipeLayout.class);
    target.supplyItemDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.supply_item_description_title, "field 'supplyItemDescriptionTitle'", TextView.class);
    target.supplyItemInStockQuantityTextView = Utils.findRequiredViewAsType(source, R.id.supply_item_in_stock_quantity_text_view, "field 'supplyItemInStockQuantityTextView'", TextView.class);
    // addScanOnPressImage and supplyItemCellContainer are bound as plain View, so no type check is
    // made for them.
    target.addScanOnPressImage = Utils.findRequiredView(source, R.id.iv_add_scan_on_press, "field 'addScanOnPressImage'");
    target.iconOrdered = Utils.findRequiredViewAsType(source, R.id.icon_ordered, "field 'iconOrdered'", ImageView.class);
    target.iconTruck = Utils.findRequiredViewAsType(source, R.id.icon_truck, "field 'iconTruck'", ImageView.class);
    target.supplyItemCellContainer = Utils.findRequiredView(source, R.id.supply_item_cell_container, "field 'supplyItemCellContainer'");
    target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.category_image_view, "field 'categoryImageView'", ImageView.class);
    target.supplyItemContainer = Utils.findRequiredViewAsType(source, R.id.supply_item_container, "field 'supplyItemContainer'", LinearLayout.class);
    target.iconEdit = Utils.findRequiredViewAsType(source, R.id.icon_edit, "field 'iconEdit'", ImageView.class);
    target.approvedImageView = Utils.findRequiredViewAsType(source, R.id.approved_image_view, "field 'approvedImageView'", ImageView.class);
    target.inStockTextView = Utils.findRequiredViewAsType(source, R.id.supply_item_in_stock_text_view, "field 'inStockTextView'", TextView.class);
    // The hide button is both a bound field and a click target, so the same view is stored in
    // target.itemHideButton and in the cleanup field.
    view = Utils.findRequiredView(source, R.id.item_hide_button, "field 'itemHideButton' and method 'onItemHideClicked'");
    target.itemHideButton = view;
    view7f0a0637 = view;
    // ButterKnife's debouncing listener is used for both buttons. The holder's handlers also have
    // their own clickable gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target is final so that this anonymous listener can capture it. After unbind, the
        // listener is removed before it could fire on a cleared holder.
        target.onItemHideClicked();
      }
    });
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.currency_text_view, "field 'currencyTextView'", TextView.class);
    // The edit button has no holder field, so only the method name appears in the lookup's error
    // text.
    view = Utils.findRequiredView(source, R.id.item_edit_button, "method 'onItemEditClicked'");
    view7f0a0636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemEditClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuppliesListAdapter.SupplyItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRevealLayout = null;
    target.supplyItemDescriptionTitle = null;
    target.supplyItemInStockQuantityTextView = null;
    target.addScanOnPressImage = null;
    target.iconOrdered = null;
    target.iconTruck = null;
    target.supplyItemCellContainer = null;
    target.categoryImageView = null;
    target.supplyItemContainer = null;
    target.iconEdit = null;
    target.approvedImageView = null;
    target.inStockTextView = null;
    target.itemHideButton = null;
    target.currencyTextView = null;

    // Listeners are detached after the fields are cleared. Otherwise the views would keep the
    // holder reachable through the anonymous listeners.
    view7f0a0637.setOnClickListener(null);
    view7f0a0637 = null;
    view7f0a0636.setOnClickListener(null);
    view7f0a0636 = null;
  }
}
