/*
 * Shows one warehouse-order status page as a vertical list, or as an icon-and-message placeholder
 * when the page has no orders. The owner passes the page key and an optional notification entity
 * id as arguments through getInstance, and hands the orders collection over directly with
 * setWarehouseOrdersList before the view is created. On view creation, readIntent reads the
 * arguments and calls setupOrders, which chooses between the list and the placeholder. When an
 * entity id is present it goes through getOrderToNavigateTo instead, which also scrolls to and
 * highlights the matching row. Scan-status events from the event bus update single rows in the
 * attached adapter.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.ShipmentScanningStatusChangedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarehouseOrdersListFragment extends BaseFragment {
    public static final String TAG = "WarehouseOrdersListFragment";
    /**
     * Margin in dp applied to every side of each row by the item decoration, so two adjacent rows
     * end up 10 dp apart.
     */
    public static final int LIST_ITEM_MATGIN = 5;

    private static final String KEY_ORDER_ENUM = TAG.concat("_ORDER_ENUM");
    private static final String KEY_NOTIFICATION_ENTITY_ID = TAG.concat("_NOTIFICATION_ENTITY_ID");
    /**
     * Delay in milliseconds before the recycler scrolls to and highlights a notification's target
     * row.
     */
    private static final long SCROLL_DELAY = 500;
    @BindView(R.id.rv_warehouse_orders)
    RecyclerView warehouseOrdersRecycler;
    @BindView(R.id.rl_no_data_container)
    View noDataContainer;
    @BindView(R.id.iv_no_order_items_found)
    ImageView noOrderItemIcon;
    @BindView(R.id.tv_no_order_item_label)
    HPTextView noOrderItemLabel;
    /**
     * Orders for this page, held only in this field and not in the arguments Bundle;
     * getWarehouseOrdersList replaces null with an empty HashSet.
     */
    private Collection<Serializable> warehouseOrdersList;
    /**
     * Order or shipment number taken from a notification, compared against each row without regard
     * to case.
     */
    private String notificationEntityId;


    private WarehouseOrdersPagerAdapter.WarehouseOrderPageKey warehouseOrderPageKey;

    /**
     * Puts the page key and entity id into the arguments; the orders themselves must be supplied
     * separately through setWarehouseOrdersList.
     */
    public static WarehouseOrdersListFragment getInstance(WarehouseOrdersPagerAdapter.WarehouseOrderPageKey warehouseOrderPageKey, String notificationEntityId) {
        WarehouseOrdersListFragment warehouseOrdersListFragment = new WarehouseOrdersListFragment();
        warehouseOrdersListFragment.setArguments(getBundle(warehouseOrderPageKey, notificationEntityId));
        return warehouseOrdersListFragment;
    }

    private static Bundle getBundle(WarehouseOrdersPagerAdapter.WarehouseOrderPageKey warehouseOrderPageKey, String notificationEntityId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ORDER_ENUM, warehouseOrderPageKey);
        bundle.putString(KEY_NOTIFICATION_ENTITY_ID, notificationEntityId);
        return bundle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readIntent();
    }

    /**
     * Reads the page key first, because both setupOrders paths need it for the placeholder icon
     * and message.
     */
    private void readIntent() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(KEY_ORDER_ENUM)) {
            warehouseOrderPageKey = (WarehouseOrdersPagerAdapter.WarehouseOrderPageKey) bundle.getSerializable(KEY_ORDER_ENUM);
        }
        if (bundle != null && bundle.containsKey(KEY_NOTIFICATION_ENTITY_ID)) {
            notificationEntityId = bundle.getString(KEY_NOTIFICATION_ENTITY_ID);
            // Removing the id consumes it: if the view is created again from the same arguments,
            // no id is found and the list is shown without scrolling or highlighting a second
            // time.
            bundle.remove(KEY_NOTIFICATION_ENTITY_ID);
            // An empty id falls through to the plain setupOrders call below.
            if (!TextUtils.isEmpty(notificationEntityId)) {
                getOrderToNavigateTo();
                return;
            }
        }
        setupOrders();
    }

    /**
     * Scrolls to and highlights the first order or shipment whose order number or shipment number
     * equals notificationEntityId, ignoring case. Only shows the no-data view when the orders list
     * is null or empty.
     */
    private void getOrderToNavigateTo() {
        if (warehouseOrdersList == null || warehouseOrdersList.isEmpty()) {
            setupOrders();
            return;
        }
        // setupOrders attaches the adapter to the recycler first, so getAdapter below returns that
        // attached adapter rather than building a detached one.
        setupOrders();

        WarehouseOrdersListAdapter adapter = getAdapter();
        // Loops over an order-preserving copy of the adapter's rows, so a position found in the
        // copy is also the adapter position.
        List<Serializable> ordersList = new ArrayList<>(adapter.getOrdersList());
        for (Serializable serializable : ordersList) {
            // Rows that are neither view model type keep these empty strings and so never match a
            // non-empty id.
            String orderNumber = "";
            String shipmentNumber = "";
            if (serializable instanceof TTCustomerOrderViewModel) {
                TTCustomerOrderViewModel orderViewModel = ((TTCustomerOrderViewModel) serializable);
                orderNumber = orderViewModel.getOrderNumber();
                shipmentNumber = orderViewModel.getShipmentNumber();
            } else if (serializable instanceof TTCustomerShipmentOrderViewModel) {
                TTCustomerShipmentOrderViewModel ttCustomerShipmentOrderViewModel = ((TTCustomerShipmentOrderViewModel) serializable);
                orderNumber = ttCustomerShipmentOrderViewModel.getOrderNumber();
                shipmentNumber = ttCustomerShipmentOrderViewModel.getShipmentNumber();
            }

            if (!TextUtils.isEmpty(notificationEntityId)
                    && (orderNumber.equalsIgnoreCase(notificationEntityId) || shipmentNumber.equalsIgnoreCase(notificationEntityId))) {
                // Example: a match in the third row gives index 2, which is scrolled to, stored as
                // the highlighted index and redrawn with notifyItemChanged.
                Integer indexToScroll = ordersList.indexOf(serializable);
                final Handler handler = new Handler();
                // Waits 500 ms after the adapter was attached by setupOrders before scrolling and
                // highlighting.
                handler.postDelayed(() -> {
                    warehouseOrdersRecycler.smoothScrollToPosition(indexToScroll);
                    adapter.setHighlightedItemIndex(indexToScroll);
                    adapter.notifyItemChanged(indexToScroll);
                }, SCROLL_DELAY);
                // Only the first matching row is scrolled to and highlighted.
                break;
            }
        }
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public int getToolbarDisplayName() {
        // Returns 0 when no page key has been read, which happens before readIntent runs or when
        // the arguments lack the key.
        return getWarehouseOrderPageKey() != null ? getWarehouseOrderPageKey().getDisplayNameResId() : 0;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    public void setWarehouseOrdersList(final Collection<Serializable> warehouseOrdersList) {
        this.warehouseOrdersList = warehouseOrdersList;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.warehouse_orders_list_layout;
    }

    /**
     * Returns the adapter already attached to the recycler. When none is attached, it builds a new
     * one over the current orders and page key, which the caller must attach itself, as
     * showOrdersList does.
     */
    private WarehouseOrdersListAdapter getAdapter() {
        WarehouseOrdersListAdapter adapter = (WarehouseOrdersListAdapter) warehouseOrdersRecycler.getAdapter();
        return adapter == null ? new WarehouseOrdersListAdapter(getWarehouseOrdersList(), getWarehouseOrderPageKey()) : adapter;
    }

    private void setupOrders() {
        // getWarehouseOrdersList never returns null, so a page whose orders were never set shows
        // the placeholder.
        if (getWarehouseOrdersList().isEmpty()) {
            showNoOrdersView();
        } else {
            showOrdersList();
        }
    }

    private void showNoOrdersView() {
        HPUIUtils.setVisibility(false, warehouseOrdersRecycler);
        HPUIUtils.setVisibility(true, noDataContainer,
                noOrderItemIcon,
                noOrderItemLabel);
        // With no page key the icon resource is 0 and the message is empty.
        noOrderItemIcon.setImageResource(getImageDrawableResID(warehouseOrderPageKey));
        noOrderItemLabel.setText(getNoOrdersMessage(warehouseOrderPageKey));
    }

    private SpannableString getNoOrdersMessage(WarehouseOrdersPagerAdapter.WarehouseOrderPageKey warehouseOrderPageKey) {
        if (warehouseOrderPageKey == null) {
            return new SpannableString("");
        }
        String message = null;
        // Each of the five page keys has its own not-found message.
        switch (warehouseOrderPageKey) {
            case PENDING:
                message = getString(R.string.couldnt_find_pending_orders);
                break;
            case PACKED:
                message = getString(R.string.couldnt_find_packed_shipments);
                break;
            case ALLOCATED:
                message = getString(R.string.couldnt_find_allocated_shipments);
                break;
            case COMPLETED:
                message = getString(R.string.couldnt_find_completed_shipments);
                break;
            case DELIVERED:
                message = getString(R.string.couldnt_find_delivered_shipments);
                break;
        }
        // The context is checked only after the getString calls, and a null context yields an
        // empty message instead of a styled one.
        if (getContext() == null) {
            return new SpannableString("");
        }
        SpannableStringUtils spannableStringUtils = new SpannableStringUtils(message);
        // Styles the tagged substrings of the message in bold HP typeface at 20sp in
        // black_alpha70.
        spannableStringUtils.setSpannableForSubstringsUsingTags(getContext(), TypefaceManager.HPTypeface.HP_BOLD, R.dimen.font20sp, R.color.black_alpha70, false);
        return spannableStringUtils.getSpannableString();
    }

    private int getImageDrawableResID(WarehouseOrdersPagerAdapter.WarehouseOrderPageKey warehouseOrderPageKey) {
        return warehouseOrderPageKey != null ? warehouseOrderPageKey.getCircleDrawableResId() : 0;
    }

    private void showOrdersList() {
        HPUIUtils.setVisibility(true, warehouseOrdersRecycler);
        HPUIUtils.setVisibility(false, noDataContainer,
                noOrderItemIcon,
                noOrderItemLabel);
        setupRecyclerRecycler();
        warehouseOrdersRecycler.setAdapter(getAdapter());
    }

    private void setupRecyclerRecycler() {
        // Set only once, so showing the list again keeps the existing layout manager and its
        // scroll state.
        if (warehouseOrdersRecycler.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL,
                    false);
            warehouseOrdersRecycler.setLayoutManager(linearLayoutManager);
        }

        // Adding the decoration only when none exists keeps repeated showOrdersList calls from
        // stacking margins.
        if (warehouseOrdersRecycler.getItemDecorationCount() == 0) {
            warehouseOrdersRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Converts the 5 dp margin to pixels for the current screen density on every
                    // offset query.
                    int offset = HPUIUtils.dpToPx(getContext(), LIST_ITEM_MATGIN);
                    outRect.set(offset, offset, offset, offset);
                }
            });
        }
    }

    /**
     * Being sticky, the event is delivered even if it was posted before this subscriber
     * registered; MAIN_ORDERED runs the handler on the main thread in posting order.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onShipmentScanningStatusChangedEvent(ShipmentScanningStatusChangedEvent event) {
        // Removes the sticky event by class and by instance so it is not delivered again to later
        // registrations.
        IEventBusHandler.removeStickyEvent(event.getClass());
        IEventBusHandler.removeStickyEvent(event);
        TTCustomerShipmentOrderViewModel ttCustomerShipmentOrderViewModel = event.getViewModel();
        RecyclerView.Adapter adapter = warehouseOrdersRecycler.getAdapter();
        // Before the list has been shown, no list adapter is attached, so the event is dropped
        // after its removal.
        if (adapter instanceof WarehouseOrdersListAdapter) {
            ((WarehouseOrdersListAdapter) adapter).updateItem(ttCustomerShipmentOrderViewModel);
        }
    }

    /**
     * Lazily substitutes an empty set, so callers can test isEmpty without a null check.
     */
    public Collection<Serializable> getWarehouseOrdersList() {
        if (this.warehouseOrdersList == null) {
            this.warehouseOrdersList = new HashSet<>();
        }
        return warehouseOrdersList;
    }

    public WarehouseOrdersPagerAdapter.WarehouseOrderPageKey getWarehouseOrderPageKey() {
        return warehouseOrderPageKey;
    }
}
