/*
 * Gives typed access to the views of the fragment_outbound_warehouse_details layout: a
 * BoxesAndUnitsLayout, a CardView, three ImageViews, three LinearLayouts and nine HPTextViews
 * under a FrameLayout root. inflate builds the view tree and hands its root to bind. bind looks up
 * all seventeen views by id, stopping at the first one that is absent, and only then calls the
 * private constructor. Callers therefore get either a binding whose every field is non-null, or a
 * NullPointerException naming the first missing id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentOutboundWarehouseDetailsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; set from the view passed to bind after the cast to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as the app's own BoxesAndUnitsLayout, so the view with this id must be that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final BoxesAndUnitsLayout boxesUnitsLayout;

    @NonNull
    public final CardView cvNoDataContainer;

    @NonNull
    public final ImageView ivBalanceWarning;

    @NonNull
    public final ImageView ivOrderedWarning;

    @NonNull
    public final ImageView ivTransitWarning;

    @NonNull
    public final LinearLayout llBoxesAndUnitsContainer;

    @NonNull
    public final LinearLayout llSaveChangesContainer;

    @NonNull
    public final LinearLayout rlDataContainer;

    /**
     * Only the reference is stored; this binding attaches no listener to this view or to any
     * other.
     */
    @NonNull
    public final HPTextView saveChangesButton;

    @NonNull
    public final HPTextView tvAllocatedOut;

    @NonNull
    public final HPTextView tvNoDataMsg;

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

    private FragmentOutboundWarehouseDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull BoxesAndUnitsLayout boxesUnitsLayout, @NonNull CardView cvNoDataContainer,
            @NonNull ImageView ivBalanceWarning, @NonNull ImageView ivOrderedWarning,
            @NonNull ImageView ivTransitWarning, @NonNull LinearLayout llBoxesAndUnitsContainer,
            @NonNull LinearLayout llSaveChangesContainer, @NonNull LinearLayout rlDataContainer,
            @NonNull HPTextView saveChangesButton, @NonNull HPTextView tvAllocatedOut,
            @NonNull HPTextView tvNoDataMsg, @NonNull HPTextView tvOrderIn,
            @NonNull HPTextView tvPendingOut, @NonNull HPTextView tvQtyInStock,
            @NonNull HPTextView tvSafetyStock, @NonNull HPTextView tvStockAvailabilityBalance,
            @NonNull HPTextView tvTransitIn) {
        this.rootView = rootView;
        this.boxesUnitsLayout = boxesUnitsLayout;
        this.cvNoDataContainer = cvNoDataContainer;
        this.ivBalanceWarning = ivBalanceWarning;
        this.ivOrderedWarning = ivOrderedWarning;
        this.ivTransitWarning = ivTransitWarning;
        this.llBoxesAndUnitsContainer = llBoxesAndUnitsContainer;
        this.llSaveChangesContainer = llSaveChangesContainer;
        this.rlDataContainer = rlDataContainer;
        this.saveChangesButton = saveChangesButton;
        this.tvAllocatedOut = tvAllocatedOut;
        this.tvNoDataMsg = tvNoDataMsg;
        this.tvOrderIn = tvOrderIn;
        this.tvPendingOut = tvPendingOut;
        this.tvQtyInStock = tvQtyInStock;
        this.tvSafetyStock = tvSafetyStock;
        this.tvStockAvailabilityBalance = tvStockAvailabilityBalance;
        this.tvTransitIn = tvTransitIn;
    }

    /**
     * Returns the view given to bind, typed as FrameLayout so no cast is needed.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container supplies layout params for the root.
     */
    @NonNull
    public static FragmentOutboundWarehouseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that bind gets the layout root rather than the parent, then
     * attaches by hand; parent must be non-null when attachToParent is true, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentOutboundWarehouseDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_outbound_warehouse_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findChildViewById result is assigned to a typed local. A view with the right id but the
     * wrong class therefore fails with ClassCastException at that line instead of taking the break
     * path; only an id that is not found under rootView leads to the NullPointerException below.
     */
    @NonNull
    public static FragmentOutboundWarehouseDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.boxes_units_layout;
            BoxesAndUnitsLayout boxesUnitsLayout = ViewBindings.findChildViewById(rootView, id);
            if (boxesUnitsLayout == null) {
                break missingId;
            }

            id = R.id.cv_no_data_container;
            CardView cvNoDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvNoDataContainer == null) {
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

            id = R.id.ll_boxes_and_units_container;
            LinearLayout llBoxesAndUnitsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBoxesAndUnitsContainer == null) {
                break missingId;
            }

            id = R.id.ll_save_changes_container;
            LinearLayout llSaveChangesContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSaveChangesContainer == null) {
                break missingId;
            }

            // Looked up as a LinearLayout, so the layout must declare this id on a LinearLayout or
            // a subclass.
            id = R.id.rl_data_container;
            LinearLayout rlDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlDataContainer == null) {
                break missingId;
            }

            id = R.id.save_changes_button;
            HPTextView saveChangesButton = ViewBindings.findChildViewById(rootView, id);
            if (saveChangesButton == null) {
                break missingId;
            }

            id = R.id.tv_allocated_out;
            HPTextView tvAllocatedOut = ViewBindings.findChildViewById(rootView, id);
            if (tvAllocatedOut == null) {
                break missingId;
            }

            id = R.id.tv_no_data_msg;
            HPTextView tvNoDataMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataMsg == null) {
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

            // Reached only after all seventeen checks pass; the cast requires the layout's root
            // element to be a FrameLayout.
            return new FragmentOutboundWarehouseDetailsBinding((FrameLayout) rootView, boxesUnitsLayout,
                    cvNoDataContainer, ivBalanceWarning, ivOrderedWarning, ivTransitWarning,
                    llBoxesAndUnitsContainer, llSaveChangesContainer, rlDataContainer,
                    saveChangesButton, tvAllocatedOut, tvNoDataMsg, tvOrderIn, tvPendingOut,
                    tvQtyInStock, tvSafetyStock, tvStockAvailabilityBalance, tvTransitIn);
        }
        // id still holds the value from the check that broke out. For example, if
        // iv_ordered_warning is absent, lookup stops at the fourth check and the message ends in
        // iv_ordered_warning.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
