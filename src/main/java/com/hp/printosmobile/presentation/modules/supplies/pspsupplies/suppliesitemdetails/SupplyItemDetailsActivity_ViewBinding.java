/*
 * Binds the supply item details screen's views into fields of SupplyItemDetailsActivity, wires the
 * edit icon's click to the activity, and later detaches everything. The constructor does all
 * lookups at once against one root view, and each lookup fails right away if the id is missing or
 * has the wrong type. unbind() nulls every field it set and removes the click listener. It may run
 * only once per binding, because the cleared target reference is what marks the binding as
 * finished.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.suppliesitemdetails;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class SupplyItemDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a second call and
   * throw instead of clearing twice.
   */
  private SupplyItemDetailsActivity target;

  /**
   * Kept separately from target.editIcon so unbind() can still reach the view to remove its
   * listener after the activity field has been set to null.
   */
  private View editIcon1864;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set, or the required lookups below will not find their views and will throw.
   */
  public SupplyItemDetailsActivity_ViewBinding(SupplyItemDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws if the id is absent from source or the view is not of the requested
   * class; the quoted text only names the field and method for that error message.
   */
  public SupplyItemDetailsActivity_ViewBinding(final SupplyItemDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.snapShotContent = Utils.findRequiredView(source, R.id.snapshot_content, "field 'snapShotContent'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    target.supplyItemDescription = Utils.findRequiredViewAsType(source, R.id.supply_item_description, "field 'supplyItemDescription'", TextView.class);
    target.supplyItemInStockQuantityTextView = Utils.findRequiredViewAsType(source, R.id.supply_item_in_stock_quantity_text_view, "field 'supplyItemInStockQuantityTextView'", TextView.class);
    target.addOnPressIconContainer = Utils.findRequiredViewAsType(source, R.id.ll_add_onpress_icon_container, "field 'addOnPressIconContainer'", ViewGroup.class);
    target.addOnPressLabel = Utils.findRequiredViewAsType(source, R.id.tv_add_on_press_label, "field 'addOnPressLabel'", HPTextView.class);
    target.supplyItemForecastTextView = Utils.findRequiredViewAsType(source, R.id.supply_item_forecast_text_view, "field 'supplyItemForecastTextView'", TextView.class);
    target.supplyItemEstimatedImpTextView = Utils.findRequiredViewAsType(source, R.id.supply_item_estimated_imp_text_view, "field 'supplyItemEstimatedImpTextView'", TextView.class);
    target.supplyItemTotalTextView = Utils.findRequiredViewAsType(source, R.id.supply_item_total_text_view, "field 'supplyItemTotalTextView'", TextView.class);
    target.channelPartDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ll_channel_part_details_container, "field 'channelPartDetailsContainer'", ViewGroup.class);
    target.qtyInStockLabel = Utils.findRequiredViewAsType(source, R.id.tv_qty_in_stock, "field 'qtyInStockLabel'", HPTextView.class);
    target.safetyStockLabel = Utils.findRequiredViewAsType(source, R.id.tv_safety_stock, "field 'safetyStockLabel'", HPTextView.class);
    target.transitWarning = Utils.findRequiredView(source, R.id.iv_transit_warning, "field 'transitWarning'");
    target.transitInLabel = Utils.findRequiredViewAsType(source, R.id.tv_transit_in, "field 'transitInLabel'", HPTextView.class);
    target.orderedWarning = Utils.findRequiredView(source, R.id.iv_ordered_warning, "field 'orderedWarning'");
    target.orderInLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_in, "field 'orderInLabel'", HPTextView.class);
    target.pendingOutLabel = Utils.findRequiredViewAsType(source, R.id.tv_pending_out, "field 'pendingOutLabel'", HPTextView.class);
    target.allocatedOutLabel = Utils.findRequiredViewAsType(source, R.id.tv_allocated_out, "field 'allocatedOutLabel'", HPTextView.class);
    target.balanceWarning = Utils.findRequiredView(source, R.id.iv_balance_warning, "field 'balanceWarning'");
    target.stockAvailabilityBalanceLabel = Utils.findRequiredViewAsType(source, R.id.tv_stock_availability_balance, "field 'stockAvailabilityBalanceLabel'", HPTextView.class);
    target.pspPartDetailWebView = Utils.findRequiredViewAsType(source, R.id.supply_item_web_view, "field 'pspPartDetailWebView'", WebView.class);
    target.hideButton = Utils.findRequiredView(source, R.id.hide_button, "field 'hideButton'");
    target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.category_image_view, "field 'categoryImageView'", ImageView.class);
    target.cantOrderMsgView = Utils.findRequiredView(source, R.id.cant_order_msg_view, "field 'cantOrderMsgView'");
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    // The edit icon is looked up once as a plain View because it feeds two bindings, the typed
    // field and the click listener, and the description string covers both.
    view = Utils.findRequiredView(source, R.id.edit_icon, "field 'editIcon' and method 'onEditIconClicked'");
    target.editIcon = Utils.castView(view, R.id.edit_icon, "field 'editIcon'", ImageView.class);
    editIcon1864 = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap triggers onEditIconClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reaches the activity through the captured final parameter, not this.target, which is why
        // the listener must be removed in unbind() to stop it firing after the fields are cleared.
        target.onEditIconClicked();
      }
    });
    target.currencyIcon = Utils.findRequiredViewAsType(source, R.id.currency_text_view, "field 'currencyIcon'", TextView.class);
    target.priceCurrencyIcon = Utils.findRequiredViewAsType(source, R.id.price_currency_text_view, "field 'priceCurrencyIcon'", TextView.class);
    target.netPriceTextView = Utils.findRequiredViewAsType(source, R.id.net_price_text_view, "field 'netPriceTextView'", TextView.class);
  }

  /**
   * Order matters: the target reference is cleared first so any later call fails the check, then
   * the view fields are released, then the listener is detached.
   */
  @Override
  public void unbind() {
    SupplyItemDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snapShotContent = null;
    target.toolbar = null;
    target.toolbarDisplayName = null;
    target.supplyItemDescription = null;
    target.supplyItemInStockQuantityTextView = null;
    target.addOnPressIconContainer = null;
    target.addOnPressLabel = null;
    target.supplyItemForecastTextView = null;
    target.supplyItemEstimatedImpTextView = null;
    target.supplyItemTotalTextView = null;
    target.channelPartDetailsContainer = null;
    target.qtyInStockLabel = null;
    target.safetyStockLabel = null;
    target.transitWarning = null;
    target.transitInLabel = null;
    target.orderedWarning = null;
    target.orderInLabel = null;
    target.pendingOutLabel = null;
    target.allocatedOutLabel = null;
    target.balanceWarning = null;
    target.stockAvailabilityBalanceLabel = null;
    target.pspPartDetailWebView = null;
    target.hideButton = null;
    target.categoryImageView = null;
    target.cantOrderMsgView = null;
    target.loadingIndicator = null;
    target.editIcon = null;
    target.currencyIcon = null;
    target.priceCurrencyIcon = null;
    target.netPriceTextView = null;

    // Removing the anonymous listener drops the view's reference to the activity it captured.
    editIcon1864.setOnClickListener(null);
    editIcon1864 = null;
  }
}
