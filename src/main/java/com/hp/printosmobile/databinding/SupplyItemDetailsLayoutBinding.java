/*
 * Gives typed access to the supply item details screen, a RelativeLayout whose children include
 * text views, warning and action icons, a progress bar, a web view, a scroll container and a
 * nested toolbar. The inflate overloads build the tree from the layout resource and pass it to
 * bind. bind looks up each required child by id in a fixed order. At the first child that is
 * absent it throws a NullPointerException naming that id; otherwise it passes every view to the
 * private constructor. The root is also exposed as snapshotContent, and the toolbar is wrapped in
 * its own SimpleToolbarBinding.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * The private constructor means an instance only comes from inflate or bind, so every field has
 * passed bind's null checks.
 */
public final class SupplyItemDetailsLayoutBinding implements ViewBinding {
  /**
   * This is the same object that is exposed publicly as snapshotContent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView cantOrderMsgView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final HPTextView currencyTextView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView ivAddScanOnPress;

  @NonNull
  public final ImageView ivBalanceWarning;

  @NonNull
  public final ImageView ivOrderedWarning;

  @NonNull
  public final ImageView ivTransitWarning;

  @NonNull
  public final LinearLayout llAddOnpressIconContainer;

  @NonNull
  public final ScrollView llChannelPartDetailsContainer;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final HPTextView netPriceTextView;

  @NonNull
  public final HPTextView priceCurrencyTextView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the binding.
   */
  @NonNull
  public final View separator2;

  /**
   * This is not a child lookup but the root itself, so it can never be missing.
   */
  @NonNull
  public final RelativeLayout snapshotContent;

  @NonNull
  public final HPTextView supplyItemDescription;

  @NonNull
  public final HPTextView supplyItemEstimatedImpTextView;

  @NonNull
  public final HPTextView supplyItemForecastTextView;

  @NonNull
  public final HPTextView supplyItemInStockQuantityTextView;

  @NonNull
  public final HPTextView supplyItemInStockTextView;

  @NonNull
  public final HPTextView supplyItemTotalTextView;

  @NonNull
  public final WebView supplyItemWebView;

  /**
   * Holds a nested binding rather than a view, so the toolbar's own children are reached through
   * it.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  @NonNull
  public final HPTextView tvAddOnPressLabel;

  @NonNull
  public final HPTextView tvAllocatedOut;

  @NonNull
  public final HPTextView tvOrderIn;

  @NonNull
  public final HPTextView tvPendingOut;

  @NonNull
  public final HPTextView tvQtyInStock;

  @NonNull
  public final HPTextView tvSafetyStock;

  @NonNull
  public final HPTextView tvStockAvailabilityBalance;

  @NonNull
  public final HPTextView tvTransitIn;

  /**
   * The constructor only stores references and does no lookups or checks of its own, so it relies
   * on bind to have found each view.
   */
  private SupplyItemDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView cantOrderMsgView, @NonNull ImageView categoryImageView,
      @NonNull HPTextView currencyTextView, @NonNull ImageView editIcon,
      @NonNull ImageView ivAddScanOnPress, @NonNull ImageView ivBalanceWarning,
      @NonNull ImageView ivOrderedWarning, @NonNull ImageView ivTransitWarning,
      @NonNull LinearLayout llAddOnpressIconContainer,
      @NonNull ScrollView llChannelPartDetailsContainer, @NonNull ProgressBar loadingIndicator,
      @NonNull HPTextView netPriceTextView, @NonNull HPTextView priceCurrencyTextView,
      @NonNull View separator2, @NonNull RelativeLayout snapshotContent,
      @NonNull HPTextView supplyItemDescription,
      @NonNull HPTextView supplyItemEstimatedImpTextView,
      @NonNull HPTextView supplyItemForecastTextView,
      @NonNull HPTextView supplyItemInStockQuantityTextView,
      @NonNull HPTextView supplyItemInStockTextView, @NonNull HPTextView supplyItemTotalTextView,
      @NonNull WebView supplyItemWebView, @NonNull SimpleToolbarBinding toolbarLayout,
      @NonNull HPTextView tvAddOnPressLabel, @NonNull HPTextView tvAllocatedOut,
      @NonNull HPTextView tvOrderIn, @NonNull HPTextView tvPendingOut,
      @NonNull HPTextView tvQtyInStock, @NonNull HPTextView tvSafetyStock,
      @NonNull HPTextView tvStockAvailabilityBalance, @NonNull HPTextView tvTransitIn) {
    this.rootView = rootView;
    this.cantOrderMsgView = cantOrderMsgView;
    this.categoryImageView = categoryImageView;
    this.currencyTextView = currencyTextView;
    this.editIcon = editIcon;
    this.ivAddScanOnPress = ivAddScanOnPress;
    this.ivBalanceWarning = ivBalanceWarning;
    this.ivOrderedWarning = ivOrderedWarning;
    this.ivTransitWarning = ivTransitWarning;
    this.llAddOnpressIconContainer = llAddOnpressIconContainer;
    this.llChannelPartDetailsContainer = llChannelPartDetailsContainer;
    this.loadingIndicator = loadingIndicator;
    this.netPriceTextView = netPriceTextView;
    this.priceCurrencyTextView = priceCurrencyTextView;
    this.separator2 = separator2;
    this.snapshotContent = snapshotContent;
    this.supplyItemDescription = supplyItemDescription;
    this.supplyItemEstimatedImpTextView = supplyItemEstimatedImpTextView;
    this.supplyItemForecastTextView = supplyItemForecastTextView;
    this.supplyItemInStockQuantityTextView = supplyItemInStockQuantityTextView;
    this.supplyItemInStockTextView = supplyItemInStockTextView;
    this.supplyItemTotalTextView = supplyItemTotalTextView;
    this.supplyItemWebView = supplyItemWebView;
    this.toolbarLayout = toolbarLayout;
    this.tvAddOnPressLabel = tvAddOnPressLabel;
    this.tvAllocatedOut = tvAllocatedOut;
    this.tvOrderIn = tvOrderIn;
    this.tvPendingOut = tvPendingOut;
    this.tvQtyInStock = tvQtyInStock;
    this.tvSafetyStock = tvSafetyStock;
    this.tvStockAvailabilityBalance = tvStockAvailabilityBalance;
    this.tvTransitIn = tvTransitIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout as snapshotContent.
    return rootView;
  }

  @NonNull
  public static SupplyItemDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to resolve them, and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplyItemDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, because inflate with true returns the parent instead
    // of the layout root. The parent still supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.supply_item_details_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception comes out with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static SupplyItemDetailsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the shared error path below.
    int id;
    // The labelled block lets every failed check share one throw site. Control leaves the block
    // without returning only through a break, because the success path returns inside it.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds the id that failed. For
      // example, if edit_icon and tv_transit_in are both absent, checking stops at edit_icon and
      // only that id is reported. Each result is assigned to its declared type, so a view of
      // another class under the id throws ClassCastException instead of breaking out.
      id = R.id.cant_order_msg_view;
      HPTextView cantOrderMsgView = ViewBindings.findChildViewById(rootView, id);
      if (cantOrderMsgView == null) {
        break missingId;
      }

      id = R.id.category_image_view;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.currency_text_view;
      HPTextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.iv_add_scan_on_press;
      ImageView ivAddScanOnPress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddScanOnPress == null) {
        break missingId;
      }

      id = R.id.iv_balance_warning;
      ImageView ivBalanceWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceWarning == null) {
        break missingId;
      }

      id = R.id.iv_ordered_warning;
      ImageView ivOrderedWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderedWarning == null) {
        break missingId;
      }

      id = R.id.iv_transit_warning;
      ImageView ivTransitWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivTransitWarning == null) {
        break missingId;
      }

      id = R.id.ll_add_onpress_icon_container;
      LinearLayout llAddOnpressIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddOnpressIconContainer == null) {
        break missingId;
      }

      id = R.id.ll_channel_part_details_container;
      ScrollView llChannelPartDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChannelPartDetailsContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.net_price_text_view;
      HPTextView netPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (netPriceTextView == null) {
        break missingId;
      }

      id = R.id.price_currency_text_view;
      HPTextView priceCurrencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencyTextView == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so no null check is needed. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before any later lookup runs.
      RelativeLayout snapshotContent = (RelativeLayout) rootView;

      // The lookups follow alphabetical id order. A newly required view needs its own
      // find-and-check step, a constructor parameter and a field.
      id = R.id.supply_item_description;
      HPTextView supplyItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemDescription == null) {
        break missingId;
      }

      id = R.id.supply_item_estimated_imp_text_view;
      HPTextView supplyItemEstimatedImpTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemEstimatedImpTextView == null) {
        break missingId;
      }

      id = R.id.supply_item_forecast_text_view;
      HPTextView supplyItemForecastTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemForecastTextView == null) {
        break missingId;
      }

      id = R.id.supply_item_in_stock_quantity_text_view;
      HPTextView supplyItemInStockQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemInStockQuantityTextView == null) {
        break missingId;
      }

      id = R.id.supply_item_in_stock_text_view;
      HPTextView supplyItemInStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemInStockTextView == null) {
        break missingId;
      }

      id = R.id.supply_item_total_text_view;
      HPTextView supplyItemTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemTotalTextView == null) {
        break missingId;
      }

      id = R.id.supply_item_web_view;
      WebView supplyItemWebView = ViewBindings.findChildViewById(rootView, id);
      if (supplyItemWebView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Fetched as a plain View because only the SimpleToolbarBinding built from it is stored.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method, bypassing the
      // missingId error path.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_add_on_press_label;
      HPTextView tvAddOnPressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnPressLabel == null) {
        break missingId;
      }

      id = R.id.tv_allocated_out;
      HPTextView tvAllocatedOut = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocatedOut == null) {
        break missingId;
      }

      id = R.id.tv_order_in;
      HPTextView tvOrderIn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIn == null) {
        break missingId;
      }

      id = R.id.tv_pending_out;
      HPTextView tvPendingOut = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingOut == null) {
        break missingId;
      }

      id = R.id.tv_qty_in_stock;
      HPTextView tvQtyInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyInStock == null) {
        break missingId;
      }

      id = R.id.tv_safety_stock;
      HPTextView tvSafetyStock = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyStock == null) {
        break missingId;
      }

      id = R.id.tv_stock_availability_balance;
      HPTextView tvStockAvailabilityBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAvailabilityBalance == null) {
        break missingId;
      }

      id = R.id.tv_transit_in;
      HPTextView tvTransitIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitIn == null) {
        break missingId;
      }

      // Arguments are positional and many neighbours share the HPTextView type, so swapping two of
      // them still compiles but wires views to the wrong fields. The order here must match the
      // constructor's parameter list.
      return new SupplyItemDetailsLayoutBinding((RelativeLayout) rootView, cantOrderMsgView,
          categoryImageView, currencyTextView, editIcon, ivAddScanOnPress, ivBalanceWarning,
          ivOrderedWarning, ivTransitWarning, llAddOnpressIconContainer,
          llChannelPartDetailsContainer, loadingIndicator, netPriceTextView, priceCurrencyTextView,
          separator2, snapshotContent, supplyItemDescription, supplyItemEstimatedImpTextView,
          supplyItemForecastTextView, supplyItemInStockQuantityTextView, supplyItemInStockTextView,
          supplyItemTotalTextView, supplyItemWebView, binding_toolbarLayout, tvAddOnPressLabel,
          tvAllocatedOut, tvOrderIn, tvPendingOut, tvQtyInStock, tvSafetyStock,
          tvStockAvailabilityBalance, tvTransitIn);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing tv_order_in
    // yields a message ending in id/tv_order_in.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view therefore fails at bind time instead of leaving a null field to be
    // hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
