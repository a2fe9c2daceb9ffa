/*
 * Shows the parts of one outbound warehouse order as swipeable RecyclerView rows, sorted by
 * TTOutboundItem.COMPARATOR. Setters give it the order page, the HP-managed flag, the editing and
 * permission flags, and the end user and shipment IDs; each row reads these when it binds, and the
 * setters themselves refresh nothing. onBindViewHolder hands rendering to the inner view holder,
 * registers the row with the swipe manager, and applies a one-time focus highlight and a first-run
 * swipe hint. Tapping a row posts a PendingOrderPartClickedEvent. Swiping to reset deletes the
 * part's scanned serials, zeroes its updated quantity and posts a sticky OrderItemUpdatedEvent.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.WarehouseOrdersPagerAdapter;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.ArrayList;
import java.util.List;

public class PendingOrderPartsAdapter extends RecyclerSwipeAdapter<PendingOrderPartsAdapter.OrderItemViewHolder> {

    private static final String PART_ITEM_TITLE_FORMAT_DESCRIPTION = "%s - %s";
    private static final String PART_ITEM_TITLE_FORMAT_NO_DESCRIPTION = "%s";
    /**
     * Length in milliseconds of the background fade that requestFocus plays.
     */
    private static final long FOCUS_DURATION = 2000;
    /**
     * Sentinel meaning no row should be highlighted; getFirstItemFocusIndex also returns it when
     * no row qualifies.
     */
    private static final int NO_FOCUS_INDEX = -1;

    /**
     * May be null; getOrderItems swaps a null for an empty list, so reads never fail on a missing
     * list.
     */
    private List<TTOutboundItem> orderItems;
    /**
     * Picks which quantity setupBoxesAndUnits shows; when it is null no page matches and the row
     * shows 0.
     */
    private WarehouseOrdersPagerAdapter.WarehouseOrderPageKey orderPageKey;
    private boolean managedByHp;
    private boolean isItemEditingDisabled;
    private boolean hasChannelPermissions;
    /**
     * Captured in onCreateViewHolder, so it stays null until the first row is created.
     */
    private Context context;
    /**
     * With shipmentNumber and the part name, keys the SerialsScanningManager whose serials a reset
     * deletes.
     */
    private String endUserID;
    private String shipmentNumber;
    /**
     * Index of the row to highlight on its next bind; it is cleared after one use.
     */
    private int focusItemIndex = NO_FOCUS_INDEX;

    PendingOrderPartsAdapter(List<TTOutboundItem> orderItems) {
        setItems(orderItems);
    }

    /**
     * Sorts the given list in place, so the caller's list is reordered too; no notify call is made
     * here.
     */
    public void setItems(List<TTOutboundItem> orderItems) {
        this.orderItems = orderItems;
        sort();
    }

    private void sort() {
        getOrderItems().sort(TTOutboundItem.COMPARATOR);
    }

    /**
     * Keeps the parent's context for the preference lookups in onBindViewHolder.
     */
    @NonNull
    @Override
    public OrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.outbound_pending_order_part_row, parent, false);
        return new OrderItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderItemViewHolder holder, int position) {
        TTOutboundItem item = getOrderItem(position);
        // bind runs first because displayHint below reads the swipe-enabled state that bind sets.
        holder.bind(item, isItemEditingDisabled, hasChannelPermissions);

        // Lets the swipe manager track open and closed state per position for recycled rows.
        mItemsManager.bindView(holder.swipeLayout, position);

        // Holders are recycled, so the listener is added only once per holder; without the null
        // check every rebind would stack another listener. Closing every other row on open keeps
        // at most one row swiped open.
        if (holder.openSwipeListener == null) {
            holder.openSwipeListener = new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    mItemsManager.closeAllExcept(layout);
                }
            };
            holder.swipeLayout.addSwipeListener(holder.openSwipeListener);
        }

        // Compared by equals against the item now at the focus index, so the highlight lands on
        // that item. The index is reset straight away so the flash plays only once.
        if (focusItemIndex != NO_FOCUS_INDEX && item.equals(getOrderItem(focusItemIndex))) {
            holder.requestFocus();
            setFocusItemIndex(NO_FOCUS_INDEX);
        }

        // The hint runs while the stored flag is false. displayHint sets the flag only for rows
        // that can swipe, so a non-swipeable row does not use up the hint.
        PrintOSPreferences prefs = PrintOSPreferences.getInstance(context);
        if (!prefs.getTTPackAndScanHintDisplayed()) {
            holder.displayHint();
        }

        holder.setNonTTItemsHeaderVisibility(isPositionFirstNonTT(position, item));
    }

    /**
     * True only when this item's part is not track-and-trace and the previous item's part is. With
     * sorted parts [TT, TT, non-TT, non-TT], position 2 gives true, position 3 gives false because
     * its predecessor is non-TT, and position 0 gives false because it has no predecessor. A list
     * with one item always gives false.
     */
    private boolean isPositionFirstNonTT(int position, TTOutboundItem item) {
        boolean isItemsMoreThanOne = getItemCount() > 1;
        if(!isItemsMoreThanOne){
            return false;
        }
        PartNumber partNumber = item.getPartNumber();
        Boolean thisIsNonTT = partNumber != null ? !partNumber.isTrackAndTrace() : null;
        int oneBeforePosition = position - 1;
        Boolean previousIsTT = null;
        if(oneBeforePosition >= 0 && oneBeforePosition < getItemCount()){
            TTOutboundItem previousItem = getOrderItem(oneBeforePosition);
            PartNumber previousNumber =previousItem.getPartNumber();
            previousIsTT = previousNumber != null?previousNumber.isTrackAndTrace():null;
        }

        // A missing part number on either side leaves its Boolean null, which counts as not a
        // boundary.
        return thisIsNonTT != null && previousIsTT != null && thisIsNonTT && previousIsTT;
    }

    private TTOutboundItem getOrderItem(int position) {
        return getOrderItems().get(position);
    }

    private List<TTOutboundItem> getOrderItems() {
        if (orderItems == null) orderItems = new ArrayList<>();
        return orderItems;
    }

    @Override
    public int getItemCount() {
        return getOrderItems().size();
    }

    /**
     * Scans in sorted order for the first item whose quantity has not been updated. An empty list,
     * or one where every item is updated, gives NO_FOCUS_INDEX.
     */
    int getFirstItemFocusIndex() {
        List<TTOutboundItem> items = getOrderItems();
        for (int i = 0; i < items.size(); i++) {
            TTOutboundItem item = items.get(i);
            if (!item.isQuantityUpdated()) {
                return i;
            }
        }
        return NO_FOCUS_INDEX;
    }

    void setFocusItemIndex(int index) {
        focusItemIndex = index;
    }

    public void setIsItemEditingDisabled(boolean isItemEditingDisabled) {
        this.isItemEditingDisabled = isItemEditingDisabled;
    }

    public void setHasChannelPermissions(boolean hasChannelPermissions) {
        this.hasChannelPermissions = hasChannelPermissions;
    }

    /**
     * indexOf matches by TTOutboundItem.equals, so an updated copy of an item replaces the stored
     * one. Only that row is rebound and the list is not re-sorted. An item that is not found is
     * ignored.
     */
    public void updateItem(TTOutboundItem updatedItem) {
        int itemPosition = getOrderItems().indexOf(updatedItem);

        if (itemPosition != -1) {
            getOrderItems().set(itemPosition, updatedItem);
            notifyItemChanged(itemPosition);
        }
    }

    /**
     * Closes open rows first so the swiped row does not stay open. Then all serials scanned for
     * this end user, shipment and part are deleted and the updated quantity is set to 0. The
     * adapter is not notified here, so the row shows the change on its next bind.
     */
    private void onResetClicked(TTOutboundItem item) {
        mItemsManager.closeAllItems();
        SerialsScanningManager.from(endUserID, shipmentNumber, item.getPartNumber().getName()).deleteAll();
        item.setUpdatedQuantity(0);
        new OrderItemUpdatedEvent(item).stickySelfPost();
    }

    /**
     * An inner class, so bind reads the adapter's orderPageKey and managedByHp and can call
     * onResetClicked.
     */
    class OrderItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The hint opens the row at 600 ms and closes it at 3000 ms, so the row stays open for
         * about 2.4 seconds.
         */
        private static final long HIDE_HINT_DELAY_MILLIS = 3000;
        private static final long SHOW_HINT_DELAY_MILLIS = 600;

        SwipeLayout swipeLayout;
        /**
         * Kept so onBindViewHolder can tell whether this holder already has its swipe listener.
         */
        SimpleSwipeListener openSwipeListener;
        ViewGroup actionContainer;
        View resetButton;
        ViewGroup pendingOrderContainer;
        ImageView partIcon;
        ImageView updatedIcon;
        HPTextView partName;
        HPTextView partContent;
        HPTextView completedConfirmQuantity;
        ImageView status;
        ViewGroup nonTTItemsContainer;
        private final Context context;

        OrderItemViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe_reveal_layout);
            actionContainer = itemView.findViewById(R.id.ll_actions_container);
            resetButton = itemView.findViewById(R.id.tv_reset);
            pendingOrderContainer = itemView.findViewById(R.id.ll_pending_item_container);
            partIcon = itemView.findViewById(R.id.part_image_view);
            updatedIcon = itemView.findViewById(R.id.updated_icon);
            partName = itemView.findViewById(R.id.tv_part_name);
            partContent = itemView.findViewById(R.id.tv_part_content);
            completedConfirmQuantity = itemView.findViewById(R.id.tv_completed_confirm_qty);
            status = itemView.findViewById(R.id.iv_status);
            nonTTItemsContainer = itemView.findViewById(R.id.non_tt_header);
            context = itemView.getContext();
        }

        public void bind(TTOutboundItem item, boolean isItemEditingDisabled, boolean hasChannelPermissions) {
            setupSwipeLayout(item, isItemEditingDisabled, hasChannelPermissions);
            setupResetButton(item);
            setupItemViewListener(item, isItemEditingDisabled, hasChannelPermissions);
            setupPartIcon(item);
            setupUpdatedIcon(item, isItemEditingDisabled);
            setupPartName(item);
            setupBoxesAndUnits(item);
            setupStatus(item, isItemEditingDisabled, hasChannelPermissions);
            setupCompletedConfirmedQuantity(item);
        }

        /**
         * A row can swipe only when it has a nonzero quantity, editing is allowed and the user has
         * channel permissions. There is nothing to reset at zero.
         */
        private void setupSwipeLayout(TTOutboundItem item, boolean isItemEditingDisabled, boolean hasChannelPermissions) {
            boolean hasQuantity = hasQuantity(item);
            boolean shouldEnableSwipe = hasQuantity && !isItemEditingDisabled && hasChannelPermissions;
            swipeLayout.setSwipeEnabled(shouldEnableSwipe);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        }

        /**
         * Uses the updated quantity once one is set, otherwise the requested one. For example,
         * requested 5 and updated to 0 gives false.
         */
        private boolean hasQuantity(TTOutboundItem item) {
            int numberOfUnits = item.isQuantityUpdated()
                ? item.getUpdatedQuantity()
                : item.getRequestedQuantity();
            return numberOfUnits != 0;
        }

        /**
         * DebouncingOnClickListener drops repeated rapid taps, so one tap posts one event.
         */
        private void setupItemViewListener(TTOutboundItem orderItem, boolean isItemEditingDisabled, boolean hasChannelPermissions) {
            boolean shouldEnableItemClick = !isItemEditingDisabled && hasChannelPermissions;
            // When clicks are not allowed, any listener from an earlier bind is cleared.
            if (shouldEnableItemClick) {
                pendingOrderContainer.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        onItemClicked(orderItem);
                    }
                });
            } else {
                pendingOrderContainer.setOnClickListener(null);
            }
        }

        /**
         * Attached on every bind. The button can only be reached by swiping, which
         * setupSwipeLayout gates.
         */
        private void setupResetButton(TTOutboundItem orderItem) {
            resetButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    onResetClicked(orderItem);

                    logUserPackZero();

                }

                private void logUserPackZero() {
                    Analytics.sendEvent("user swiped to pack 0");
                }
            });
        }

        private void onItemClicked(TTOutboundItem orderItem) {
            new PendingOrderPartClickedEvent(orderItem).selfPost();
        }

        /**
         * The marker appears only for an updated quantity that is not zero, and only while editing
         * is allowed.
         */
        private void setupUpdatedIcon(TTOutboundItem orderItem, boolean isItemEditingDisabled) {
            int updatedQuantity = orderItem.getUpdatedQuantity();
            boolean shouldDisplayUpdatedQuantityIcon = orderItem.isQuantityUpdated()
                && updatedQuantity != 0
                && !isItemEditingDisabled;

            HPUIUtils.setVisibility(shouldDisplayUpdatedQuantityIcon, updatedIcon);
        }

        private void setupPartIcon(TTOutboundItem orderItem) {
            // The part's category decides the icon; Glide then loads the resolved Drawable into
            // the image view.
            SuppliesItemViewModel.Category category = orderItem.getPartNumber().getCategoryEnum();
            Drawable drawable = context.getResources().getDrawable(category.getIconResourceId());
            Glide.with(context).load(drawable).into(partIcon);
        }

        /**
         * A name "X" with description "Y" gives "X - Y". A null or empty description gives just
         * "X".
         */
        private void setupPartName(TTOutboundItem part) {
            PartNumber partNumber = part.getPartNumber();
            String name = partNumber.getName();
            String description = partNumber.getDescription();
            String title = TextUtils.isEmpty(description)
                ? String.format(PART_ITEM_TITLE_FORMAT_NO_DESCRIPTION, name)
                : String.format(PART_ITEM_TITLE_FORMAT_DESCRIPTION, name, description);

            partName.setText(title);
        }

        /**
         * Chooses the quantity by page. ALLOCATED shows the updated quantity or, if none, the
         * requested one. PACKED shows the packaged quantity and DELIVERED the shipped one.
         * COMPLETED shows the maximum allowed update for HP-managed orders and the shipped
         * quantity otherwise. The quantity is then split into boxes and units using the part's
         * MPS.
         */
        private void setupBoxesAndUnits(TTOutboundItem orderItem) {
            int mps = orderItem.getPartNumber().getMPS();
            Integer unitsCount = null;
            if (orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.ALLOCATED) {
                unitsCount = orderItem.isQuantityUpdated()
                    ? orderItem.getUpdatedQuantity()
                    : orderItem.getRequestedQuantity();
            }

            if (orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.PACKED) {
                unitsCount = orderItem.getQuantityPackaged();
            }

            if (orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.DELIVERED) {
                unitsCount = orderItem.getQuantityShipped();
            }

            if (orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.COMPLETED) {
                if (managedByHp) {
                    unitsCount = orderItem.getMaxUpdateQuantityAllowed();
                } else {
                    unitsCount = orderItem.getQuantityShipped();
                }
            }

            // Covers a null or unmatched page key, so the text reads as zero.
            if (unitsCount == null) {
                unitsCount = 0;
            }

            String boxesAndUnitsText = SuppliesUtils.getBoxesAndUnitsText(
                SuppliesDataManager.getNumberOfBoxes(mps, unitsCount),
                SuppliesDataManager.getNumberOfUnits(mps, unitsCount),
                false);

            partContent.setText(boxesAndUnitsText);
            // The default color is set on every bind so a recycled row does not keep the highlight
            // color from another item.
            int colorId = context.getResources().getColor(R.color.c1a);
            partContent.setTextColor(colorId);

            // Only allocated rows with a user-updated quantity are drawn in the highlight color.
            boolean highlightUnits = orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.ALLOCATED
                && orderItem.isQuantityUpdated();

            if (highlightUnits) {
                int updatedColor = context.getResources().getColor(R.color.c62);
                partContent.setTextColor(updatedColor);
            }
        }

        /**
         * Only completed orders that are not HP-managed show the confirmed line. It is hidden in
         * all other cases so recycled rows do not keep stale text.
         */
        private void setupCompletedConfirmedQuantity(TTOutboundItem orderItem) {
            boolean isCompletedOrder = orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.COMPLETED;

            boolean shouldDisplayCompletedQuantity = isCompletedOrder && !managedByHp;

            HPUIUtils.setVisibility(shouldDisplayCompletedQuantity, completedConfirmQuantity);
            if (shouldDisplayCompletedQuantity) {
                int mps = orderItem.getPartNumber().getMPS();
                int shippedQuantity = orderItem.getQuantityShipped();
                int confirmedQuantity = orderItem.getQuantityArrived();

                // For example, 10 shipped and 8 arrived do not match, so the confirmed quantity is
                // drawn in c106 instead of c1a.
                boolean quantitiesMatch = shippedQuantity == confirmedQuantity;
                int matchingQuantityColor = context.getResources().getColor(R.color.c1a);
                int nonMatchingQuantityColor = context.getResources().getColor(R.color.c106);
                int textColor = quantitiesMatch ? matchingQuantityColor : nonMatchingQuantityColor;
                completedConfirmQuantity.setTextColor(textColor);
                String boxesAndUnitsText = SuppliesUtils.getBoxesAndUnitsText(
                    SuppliesDataManager.getNumberOfBoxes(mps, confirmedQuantity),
                    SuppliesDataManager.getNumberOfUnits(mps, confirmedQuantity),
                    false);
                String completeQuantityText = context.getString(R.string.tt_outbound_confirmed_qty, boxesAndUnitsText);
                completedConfirmQuantity.setText(completeQuantityText);
            }
        }

        /**
         * Track-and-trace parts show a scan icon and other parts an edit icon. The icon is shown
         * only when the user has permission and editing is allowed.
         */
        private void setupStatus(TTOutboundItem partItem, boolean isItemEditingDisabled, boolean hasChannelPermissions) {
            PartNumber partNumber = partItem.getPartNumber();
            boolean isTTEnabled = partNumber.isTrackAndTrace();
            int iconResourceId = isTTEnabled ? R.drawable.scan_qr_code : R.drawable.icon_edit_blue;

            Drawable statusIcon = AppCompatResources.getDrawable(context, iconResourceId);

            status.setImageDrawable(statusIcon);

            HPUIUtils.setVisibility(hasChannelPermissions && !isItemEditingDisabled, status);

        }

        /**
         * ArgbEvaluator blends the two colors channel by channel, so the row fades from c102 to
         * transparent over FOCUS_DURATION.
         */
        void requestFocus() {
            int from = context.getResources().getColor(R.color.c102);
            int to = context.getResources().getColor(R.color.transparent);
            ValueAnimator animation = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
            animation.setDuration(FOCUS_DURATION);
            animation.addUpdateListener(animator -> itemView.setBackgroundColor((Integer) animator.getAnimatedValue()));
            animation.start();
        }

        /**
         * Returns early for rows that cannot swipe, which leaves the stored flag false. The
         * Handler uses the binding thread's looper to open the row, show the toast and later close
         * it. The flag is set at once, so later binds skip the hint.
         */
        void displayHint() {
            if (!swipeLayout.isSwipeEnabled()) return;
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                swipeLayout.open(SwipeLayout.DragEdge.Left);
                showHintMessage();
            }, SHOW_HINT_DELAY_MILLIS);
            handler.postDelayed(() -> swipeLayout.close(), HIDE_HINT_DELAY_MILLIS);

            PrintOSPreferences prefs = PrintOSPreferences.getInstance(context);
            prefs.setTTPackAndScanHintDisplayed(true);
        }

        private void showHintMessage() {
            String hintMessage = context.getResources().getString(R.string.tt_pack_scan_hint_msg);
            HPUIUtils.displayToast(context, Gravity.BOTTOM, hintMessage);
        }

        /**
         * Shows the header above the first non-track-and-trace part that follows a track-and-trace
         * one, and hides it on every other row.
         */
        public void setNonTTItemsHeaderVisibility(boolean visibility) {
            HPUIUtils.setVisibility(visibility, nonTTItemsContainer);
        }
    }

    /**
     * Like the other setters below, this does not notify the adapter; the value takes effect when
     * rows next bind.
     */
    public void setPageKeyEnum(WarehouseOrdersPagerAdapter.WarehouseOrderPageKey pageKey) {
        this.orderPageKey = pageKey;
    }

    public void setManagedByHp(boolean managed) {
        this.managedByHp = managed;
    }

    public void setEndUserID(String endUserID) {
        this.endUserID = endUserID;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }

    /**
     * Every row uses the same SwipeLayout id, which the swipe adapter base class uses to find the
     * swipe view in each row.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_reveal_layout;
    }

    /**
     * Field initializers run before the constructor body, so this manager exists before any
     * binding, even though it is declared last.
     */
    protected SwipeItemRecyclerMangerImpl mItemsManager = new SwipeItemRecyclerMangerImpl(this);
}
