/*
 * Gives typed access to R.layout.fragment_supply_item_details_overview. inflate() creates the
 * layout and passes its LinearLayout root to bind(), which looks up twenty-three views one by one
 * and builds a binding only when all are found. On the first missing id it stops and throws
 * NullPointerException naming that id, so a layout edit that drops or renames any of these ids
 * fails at bind time rather than at first use. Every field is final and set once in the private
 * constructor, so callers read views straight from the binding.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentSupplyItemDetailsOverviewBinding implements ViewBinding {
    /**
     * The view that getRoot() returns and the one bind() searched beneath.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HPTextView checkBoxTextView;

    @NonNull
    public final ImageView checkedImage;

    @NonNull
    public final ImageView ivAddScanOnPress;

    /**
     * The three warning icons are separate required views. A hidden icon is still found, since the
     * lookup ignores visibility.
     */
    @NonNull
    public final ImageView ivBalanceWarning;

    @NonNull
    public final ImageView ivOrderedWarning;

    @NonNull
    public final ImageView ivTransitWarning;

    @NonNull
    public final LinearLayout llAddOnPressIconContainer;

    /**
     * Held as a ScrollView whatever its prefix suggests. The layout must use a ScrollView or a
     * subclass for this id, or bind() throws ClassCastException.
     */
    @NonNull
    public final ScrollView llChannelPartDetailsContainer;

    @NonNull
    public final HPTextView netPriceTextView;

    @NonNull
    public final HPTextView priceCurrencyTextView;

    /**
     * Typed as plain View, so any widget carrying this id satisfies bind().
     */
    @NonNull
    public final View separator;

    @NonNull
    public final LinearLayout substituteCheckmarkLayout;

    @NonNull
    public final HPTextView supplyItemEstimatedImpTextView;

    @NonNull
    public final HPTextView supplyItemForecastTextView;

    /**
     * Only a reference: bind() finds the WebView but loads nothing into it.
     */
    @NonNull
    public final WebView supplyItemWebView;

    @NonNull
    public final HPTextView tvAddOnPressLabel;

    /**
     * The stock quantity text views from here down are found by bind() but left with whatever text
     * the layout gives them.
     */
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
     * Private, so instances come only from bind(), which supplies all twenty-three views non-null.
     * Arguments are positional, so two views of the same type swapped here or in bind()'s call
     * would still compile yet bind the wrong views.
     */
    private FragmentSupplyItemDetailsOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView checkBoxTextView, @NonNull ImageView checkedImage,
      @NonNull ImageView ivAddScanOnPress, @NonNull ImageView ivBalanceWarning,
      @NonNull ImageView ivOrderedWarning, @NonNull ImageView ivTransitWarning,
      @NonNull LinearLayout llAddOnPressIconContainer,
      @NonNull ScrollView llChannelPartDetailsContainer, @NonNull HPTextView netPriceTextView,
      @NonNull HPTextView priceCurrencyTextView, @NonNull View separator,
      @NonNull LinearLayout substituteCheckmarkLayout,
      @NonNull HPTextView supplyItemEstimatedImpTextView,
      @NonNull HPTextView supplyItemForecastTextView, @NonNull WebView supplyItemWebView,
      @NonNull HPTextView tvAddOnPressLabel, @NonNull HPTextView tvAllocatedOut,
      @NonNull HPTextView tvOrderIn, @NonNull HPTextView tvPendingOut,
      @NonNull HPTextView tvQtyInStock, @NonNull HPTextView tvSafetyStock,
      @NonNull HPTextView tvStockAvailabilityBalance, @NonNull HPTextView tvTransitIn) {
        this.rootView = rootView;
        this.checkBoxTextView = checkBoxTextView;
        this.checkedImage = checkedImage;
        this.ivAddScanOnPress = ivAddScanOnPress;
        this.ivBalanceWarning = ivBalanceWarning;
        this.ivOrderedWarning = ivOrderedWarning;
        this.ivTransitWarning = ivTransitWarning;
        this.llAddOnPressIconContainer = llAddOnPressIconContainer;
        this.llChannelPartDetailsContainer = llChannelPartDetailsContainer;
        this.netPriceTextView = netPriceTextView;
        this.priceCurrencyTextView = priceCurrencyTextView;
        this.separator = separator;
        this.substituteCheckmarkLayout = substituteCheckmarkLayout;
        this.supplyItemEstimatedImpTextView = supplyItemEstimatedImpTextView;
        this.supplyItemForecastTextView = supplyItemForecastTextView;
        this.supplyItemWebView = supplyItemWebView;
        this.tvAddOnPressLabel = tvAddOnPressLabel;
        this.tvAllocatedOut = tvAllocatedOut;
        this.tvOrderIn = tvOrderIn;
        this.tvPendingOut = tvPendingOut;
        this.tvQtyInStock = tvQtyInStock;
        this.tvSafetyStock = tvSafetyStock;
        this.tvStockAvailabilityBalance = tvStockAvailabilityBalance;
        this.tvTransitIn = tvTransitIn;
    }

    /**
     * Returns the same LinearLayout that bind() cast and searched.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupplyItemDetailsOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
        // Has no parent and no attaching, so root layout attributes from the XML that need a
        // parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSupplyItemDetailsOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attachToParent is true. The parent only provides layout
        // parameters, and addView below does the attaching, which fails if parent is null.
        View root = inflater.inflate(R.layout.fragment_supply_item_details_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupplyItemDetailsOverviewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it on the first view not found. If
        // tv_order_in and tv_safety_stock were both absent, the checks before tv_order_in pass,
        // the break happens there, and only tv_order_in is reported.
        missingId: {
            id = R.id.check_box_text_view;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view with this id of another type throws ClassCastException instead of
            // breaking out.
            HPTextView checkBoxTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxTextView == null) {
                break missingId;
            }

            id = R.id.checked_image;
            ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
            if (checkedImage == null) {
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

            id = R.id.ll_add_on_press_icon_container;
            LinearLayout llAddOnPressIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (llAddOnPressIconContainer == null) {
                break missingId;
            }

            id = R.id.ll_channel_part_details_container;
            // The ScrollView cast on assignment is where a type change to this view in the layout
            // would surface.
            ScrollView llChannelPartDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llChannelPartDetailsContainer == null) {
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

            id = R.id.separator;
            // Any View type is accepted here, so this lookup can only fail by absence.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.substitute_checkmark_layout;
            LinearLayout substituteCheckmarkLayout = ViewBindings.findChildViewById(rootView, id);
            if (substituteCheckmarkLayout == null) {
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

            id = R.id.supply_item_web_view;
            WebView supplyItemWebView = ViewBindings.findChildViewById(rootView, id);
            if (supplyItemWebView == null) {
                break missingId;
            }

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

            // Last required lookup. Reaching the return below means all twenty-three views were
            // found.
            id = R.id.tv_transit_in;
            HPTextView tvTransitIn = ViewBindings.findChildViewById(rootView, id);
            if (tvTransitIn == null) {
                break missingId;
            }

            // Arguments follow the constructor's positional order. The cast requires the root to
            // be a LinearLayout.
            return new FragmentSupplyItemDetailsOverviewBinding((LinearLayout) rootView,
              checkBoxTextView, checkedImage, ivAddScanOnPress, ivBalanceWarning, ivOrderedWarning,
              ivTransitWarning, llAddOnPressIconContainer, llChannelPartDetailsContainer,
              netPriceTextView, priceCurrencyTextView, separator, substituteCheckmarkLayout,
              supplyItemEstimatedImpTextView, supplyItemForecastTextView, supplyItemWebView,
              tvAddOnPressLabel, tvAllocatedOut, tvOrderIn, tvPendingOut, tvQtyInStock,
              tvSafetyStock, tvStockAvailabilityBalance, tvTransitIn);
        }
        // Resolves the id recorded before the failed lookup into its resource name. A missing
        // tv_order_in yields a message ending in id/tv_order_in.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
