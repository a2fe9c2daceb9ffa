/*
 * Shows warehouse orders and shipments in a RecyclerView. Each row is built from either a
 * TTCustomerOrderViewModel or a TTCustomerShipmentOrderViewModel, and the page key of the tab
 * decides which fields and icons it shows. The adapter owns the list of items and a one-shot
 * highlight index. Its inner holder reads both, fills the row's text with black-colored value
 * spans, and toggles the lock, split, HP-managed and loading indicators. Tapping a row posts a
 * WarehouseOrderClickedEvent carrying the item and the adapter's page key.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.WarehouseOrderClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.WarehouseOrdersPagerAdapter.WarehouseOrderPageKey;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * The holder is a non-static inner class, so every holder reads and clears this adapter's
 * highlight index and uses its page key.
 */
public class WarehouseOrdersListAdapter extends RecyclerView.Adapter<WarehouseOrdersListAdapter.OrderItemViewHolder> {

    /**
     * Fixed for the adapter's lifetime. It is passed to every bind and is also what the click
     * event carries.
     */
    private final WarehouseOrderPageKey warehouseOrderPageKey;
    /**
     * Holds a mix of order and shipment view models. Rows go by runtime type, so items of any
     * other type render with blank names, zero counts and no icons.
     */
    private List<Serializable> ordersList;
    /**
     * Position to flash on its next bind. Null means no highlight is pending.
     */
    @Nullable
    private Integer highlightedItemIndex;

    /**
     * Creates an empty list if none exists, so callers and the count and bind methods never see
     * null.
     */
    public List<Serializable> getOrdersList() {
        if (ordersList == null) {
            ordersList = new ArrayList<>();
        }
        return ordersList;
    }

    /**
     * Copies the given items into a new ArrayList, so later changes to the caller's collection do
     * not reach the adapter.
     */
    public WarehouseOrdersListAdapter(Collection<Serializable> orderItems, WarehouseOrderPageKey warehouseOrderPageKey) {
        this.ordersList = new ArrayList<>(orderItems);
        this.warehouseOrderPageKey = warehouseOrderPageKey;
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View orderItemView = inflater.inflate(R.layout.warehouse_order_item_layout, parent, false);
        return new OrderItemViewHolder(orderItemView);
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        // Passes the holder to itself so bind can hand it to highlightItem.
        holder.bind(getOrdersList().get(position), this.warehouseOrderPageKey, position, holder);
    }

    @Override
    public int getItemCount() {
        return getOrdersList().size();
    }


    /**
     * Finds the stored item with indexOf, which compares by equals, so the new object must be
     * equal to the old one to take its slot. If no match is found, nothing changes and no refresh
     * is fired.
     */
    public void updateItem(TTCustomerShipmentOrderViewModel item) {
        int index = getOrdersList().indexOf(item);
        if (index != -1) {
            getOrdersList().set(index, item);
            notifyItemChanged(index);
        }
    }

    /**
     * Only stores the position and does not notify. The flash shows when that position is next
     * bound, for example after the next refresh or scroll.
     */
    public void setHighlightedItemIndex(int highlightedItemIndex) {
        this.highlightedItemIndex = highlightedItemIndex;
    }


    public class OrderItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Placeholder shown as the created date when the item has no creation time.
         */
        private static final String EMPTY_STRING_FIELD = "-";
        private HPTextView pspNameView;
        private HPTextView orderNumberView;
        private HPTextView createDateView;
        private HPTextView totalItemView;
        /**
         * Taken from the row's view. It is used to resolve strings, plurals and colors.
         */
        private Context context;
        private ProgressBar progressBar;
        private View lockedShipmentIcon;
        private View splitShipmentIcon;
        private View hpManagedShipmentIcon;
        private LinearLayout containerView;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            pspNameView = (HPTextView) itemView.findViewById(R.id.tv_psp_name);
            orderNumberView = (HPTextView) itemView.findViewById(R.id.tv_order_number);
            lockedShipmentIcon = itemView.findViewById(R.id.iv_locked_shipment);
            splitShipmentIcon = itemView.findViewById(R.id.iv_split_shipment);
            hpManagedShipmentIcon = itemView.findViewById(R.id.iv_managed_by_hp_shipment);
            createDateView = (HPTextView) itemView.findViewById(R.id.tv_created_date);
            totalItemView = (HPTextView) itemView.findViewById(R.id.tv_total_items);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_loading);
            containerView = (LinearLayout) itemView.findViewById(R.id.ll_container_view);
            context = itemView.getContext();
        }

        /**
         * Sets every text and indicator on each call, because recycled holders still carry the
         * last row's state. The highlight is the one exception: only a matching position changes
         * it, and onAnimationEnd resets the background.
         */
        public void bind(Serializable warehouseOrderItem, WarehouseOrderPageKey orderPageKey, int position, OrderItemViewHolder viewHolder) {

            pspNameView.setText(getPSPName(warehouseOrderItem));
            orderNumberView.setText(getNumber(warehouseOrderItem, orderPageKey));
            setupLockIcon(warehouseOrderItem, orderPageKey);
            setupSplitIcon(warehouseOrderItem, orderPageKey);
            setupHpManagedIcon(warehouseOrderItem, orderPageKey);
            createDateView.setText(getCreationTime(warehouseOrderItem, orderPageKey));
            totalItemView.setText(getTotalItems(warehouseOrderItem, orderPageKey));
            setupClickListener(warehouseOrderItem);
            setupServiceCachedSerialsLoading(warehouseOrderItem, orderPageKey);
            // The highlight is shown only once, then cleared.
            if (highlightedItemIndex != null && position == highlightedItemIndex) {
                highlightItem(viewHolder);
                highlightedItemIndex = null;
            }
        }

        /**
         * Paints the row light grey, then plays the fade_out animation. When the animation ends,
         * the listener sets the background back to white.
         */
        void highlightItem(OrderItemViewHolder viewHolder) {
            viewHolder.containerView.setBackgroundColor(ResourcesCompat.getColor(PrintOSApplication.getAppContext().getResources(), R.color.supplies_tab_light_grey_color, null));
            Animation blinkAnimation = AnimationUtils.loadAnimation(PrintOSApplication.getAppContext(), R.anim.fade_out);
            viewHolder.containerView.startAnimation(blinkAnimation);
            blinkAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewHolder.containerView.setBackgroundColor(Color.WHITE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        /**
         * Shows the spinner only on the ALLOCATED tab, for an in-progress shipment that is neither
         * HP-managed nor locked to the selected warehouse. For example, an in-progress shipment on
         * ALLOCATED that is locked gets no spinner. A plain order never gets one, because
         * isInprogress needs a shipment.
         */
        private void setupServiceCachedSerialsLoading(Serializable warehouseOrderItem, WarehouseOrderPageKey orderPageKey) {
            boolean isInAllocatedTab = orderPageKey == WarehouseOrderPageKey.ALLOCATED;
            boolean isShipment = warehouseOrderItem instanceof TTCustomerShipmentOrderViewModel;
            boolean isManagedByHp = isShipment && ((TTCustomerShipmentOrderViewModel) warehouseOrderItem).isManagedByHp(orderPageKey);
            // The lock check compares against the warehouse EUID read from preferences on each
            // bind, so a warehouse switch shows up on the next bind.
            String selectedWarehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
            boolean isLocked = isShipment && ((TTCustomerShipmentOrderViewModel) warehouseOrderItem).isLockedShipment(selectedWarehouseEuid);
            boolean isServiceLoading = isInAllocatedTab && !isManagedByHp && !isLocked;
            boolean isInprogress = isShipment && ((TTCustomerShipmentOrderViewModel) warehouseOrderItem).isInProgress();
            HPUIUtils.setVisibility(isServiceLoading && isInprogress, progressBar);
        }

        /**
         * On ALLOCATED an order uses its own isManagedByHp(). A shipment asks with the page key,
         * because its answer depends on the tab. Any other combination leaves the flag false.
         */
        private void setupHpManagedIcon(Serializable orderItem, WarehouseOrderPageKey orderPageKey) {
            boolean isManaged = false;
            if (orderPageKey == WarehouseOrderPageKey.ALLOCATED && orderItem instanceof TTCustomerOrderViewModel) {
                isManaged = ((TTCustomerOrderViewModel) orderItem).isManagedByHp();
            } else if (orderItem instanceof TTCustomerShipmentOrderViewModel) {
                isManaged = ((TTCustomerShipmentOrderViewModel) orderItem).isManagedByHp(orderPageKey);
            }

            // Even when the item is managed, the icon appears only on the ALLOCATED and COMPLETED
            // tabs.
            boolean canShowHpManagedShipmentIcon = canShowManagedByHpIcon(orderPageKey);

            HPUIUtils.setVisibility(isManaged && canShowHpManagedShipmentIcon, hpManagedShipmentIcon);
        }

        private boolean canShowManagedByHpIcon(WarehouseOrderPageKey orderPageKey) {
            return (orderPageKey == WarehouseOrderPageKey.ALLOCATED || orderPageKey == WarehouseOrderPageKey.COMPLETED);
        }

        /**
         * Only shipments can be split. For orders the flag stays false and the icon is hidden.
         */
        private void setupSplitIcon(Serializable orderItem, WarehouseOrderPageKey orderPageKey) {
            boolean isSplit = false;
            boolean canShowSplitShipmentIcon = false;

            if (orderItem instanceof TTCustomerShipmentOrderViewModel) {
                final TTCustomerShipmentOrderViewModel orderItemViewModel = (TTCustomerShipmentOrderViewModel) orderItem;
                isSplit = orderItemViewModel.isSplitShipment();
            }

            canShowSplitShipmentIcon = canShowSplitShipmentIcon(orderPageKey);

            HPUIUtils.setVisibility(isSplit && canShowSplitShipmentIcon, splitShipmentIcon);
        }

        /**
         * Every tab except PENDING among the keys used here. PENDING rows are orders, not
         * shipments.
         */
        private boolean canShowSplitShipmentIcon(WarehouseOrderPageKey orderPageKey) {
            return orderPageKey == WarehouseOrderPageKey.ALLOCATED ||
                    orderPageKey == WarehouseOrderPageKey.PACKED ||
                    orderPageKey == WarehouseOrderPageKey.DELIVERED ||
                    orderPageKey == WarehouseOrderPageKey.COMPLETED;
        }

        /**
         * Locking depends on which warehouse is selected, so the same shipment can show the icon
         * in one warehouse and not in another.
         */
        private void setupLockIcon(Serializable orderItem, WarehouseOrderPageKey orderPageKey) {
            String selectedWarehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
            boolean isLocked = false;
            boolean canShowLockedShipmentIcon = false;

            if (orderItem instanceof TTCustomerShipmentOrderViewModel) {
                final TTCustomerShipmentOrderViewModel orderItemViewModel = (TTCustomerShipmentOrderViewModel) orderItem;
                isLocked = orderItemViewModel.isLockedShipment(selectedWarehouseEuid);
            }

            canShowLockedShipmentIcon = canShowLockedShipment(orderPageKey);

            HPUIUtils.setVisibility(isLocked && canShowLockedShipmentIcon, lockedShipmentIcon);
        }

        /**
         * Same tab set as the split icon.
         */
        private boolean canShowLockedShipment(WarehouseOrderPageKey orderPageKey) {
            return orderPageKey == WarehouseOrderPageKey.ALLOCATED ||
                    orderPageKey == WarehouseOrderPageKey.PACKED ||
                    orderPageKey == WarehouseOrderPageKey.DELIVERED ||
                    orderPageKey == WarehouseOrderPageKey.COMPLETED;
        }

        private void setupClickListener(Serializable warehouseOrderItem) {
            // The debounce wrapper guards against rapid repeat taps. The event carries the
            // adapter-wide page key, which matches the key bind received.
            itemView.setOnClickListener(view -> HPUIUtils.debounce(view, () ->
                    new WarehouseOrderClickedEvent(warehouseOrderItem, warehouseOrderPageKey).selfPost()
            ));
        }

        /**
         * Orders and shipments expose the requester name through different getters. Any other type
         * leaves the name empty.
         */
        private CharSequence getPSPName(Serializable orderItem) {
            String pspName = "";
            if (orderItem instanceof TTCustomerOrderViewModel) {
                pspName = ((TTCustomerOrderViewModel) orderItem).getRequestFromName();
            }
            if (orderItem instanceof TTCustomerShipmentOrderViewModel) {
                pspName = ((TTCustomerShipmentOrderViewModel) orderItem).getOrderRequestFromName();
            }
            // Formats the requester into the "to" template, then colors only the name black.
            return toBlackColor(context.getString(R.string.outbound_pending_order_to, pspName),
                    pspName);

        }

        /**
         * The PENDING tab shows the order number with the order template. Every other tab shows
         * the shipment number with the shipment template, even when the item is of the other type,
         * in which case the number is empty.
         */
        private CharSequence getNumber(Serializable orderItem, WarehouseOrderPageKey orderPageKey) {
            String orderNumber = "";
            if (orderPageKey == WarehouseOrderPageKey.PENDING) {
                if (orderItem instanceof TTCustomerOrderViewModel)
                    orderNumber = ((TTCustomerOrderViewModel) orderItem).getOrderNumber();
                return toBlackColor(context.getString(R.string.outbound_order_number, orderNumber),
                        orderNumber);
            } else {
                if (orderItem instanceof TTCustomerShipmentOrderViewModel)
                    orderNumber = ((TTCustomerShipmentOrderViewModel) orderItem).getShipmentNumber();
                return toBlackColor(context.getString(R.string.outbound_title_shipment, orderNumber),
                        orderNumber);
            }
        }

        /**
         * On PENDING, an order uses its order create time. Because of the else-if, a shipment uses
         * its own created time on any tab, including PENDING.
         */
        private CharSequence getCreationTime(Serializable orderItem, WarehouseOrderPageKey orderPageKey) {
            String creationTime = EMPTY_STRING_FIELD;
            Date creationTimeValue = null;
            if (orderPageKey == WarehouseOrderPageKey.PENDING && orderItem instanceof TTCustomerOrderViewModel)
                creationTimeValue = ((TTCustomerOrderViewModel) orderItem).getOrderCreateTime();
            else if (orderItem instanceof TTCustomerShipmentOrderViewModel)
                creationTimeValue = ((TTCustomerShipmentOrderViewModel) orderItem).getShipmentCreatedTime();

            if (creationTimeValue != null) {
                // The format pattern comes from a string resource, so it can change per locale.
                creationTime = HPDateUtils.formatDate(creationTimeValue, context.getString(R.string.date_range_different_year));
            }
            return toBlackColor(context.getString(R.string.outbound_pending_order_created, creationTime),
                    creationTime);
        }

        private CharSequence getTotalItems(Serializable orderItem, WarehouseOrderPageKey orderPageKey) {
            int totalItems = 0;
            if (orderPageKey == WarehouseOrderPageKey.PENDING && orderItem instanceof TTCustomerOrderViewModel)
                totalItems = ((TTCustomerOrderViewModel) orderItem).getOrderItemsCount();
            else if (orderItem instanceof TTCustomerShipmentOrderViewModel)
                totalItems = ((TTCustomerShipmentOrderViewModel) orderItem).getOrderItemsCount();

            // The plural form is chosen by the count, and the count is also passed in as the
            // format argument.
            String totalItemsText = context.getResources().getQuantityString(R.plurals.outbound_pending_order_total_items, totalItems, totalItems);
            // Highlight from the count to the end of the text.
            return toBlackColor(totalItemsText,
                    totalItemsText.substring(totalItemsText.indexOf(String.valueOf(totalItems))));
        }

        /**
         * Wraps the text in a spannable and colors the first occurrence of highlightPart with
         * hp_black. If the part is absent, the text is returned uncolored.
         */
        private CharSequence toBlackColor(String text, String highlightPart) {
            Spannable result = new SpannableStringBuilder(text);
            if (text.contains(highlightPart)) {
                // Example: for text "Created: 5 Mar" and part "5 Mar", start is 9 and end is 14,
                // so only the date is black.
                int start = text.indexOf(highlightPart);
                int end = start + highlightPart.length();
                int hpBlackColor = context.getResources().getColor(R.color.hp_black);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from
                // taking the color.
                result.setSpan(new ForegroundColorSpan(hpBlackColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return result;
        }
    }
}
