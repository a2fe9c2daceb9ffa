/*
 * Shows one pending outbound customer order and lets the user approve or deny it. The order view
 * model, the warehouse inventory summary and the part aggregation map arrive as serializable
 * intent extras. The toolbar and header are filled from the order, and the presenter is asked for
 * the customer summary using the order's request-from id. When that summary arrives, the recycler
 * gets an adapter built from the order, the aggregation map, a part-number lookup taken from the
 * warehouse summary, and the customer summary. Approve and deny each go through a confirmation
 * dialog to the presenter, whose callbacks update the order, log analytics or open the outbound
 * orders screen; onStop writes the order back into the shared pending orders cache.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OrderPartAggregationData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundCustomerOrderDataModel;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.InventoryDataModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SimPermissionManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.TTPendingOrdersCache;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan.OrderItemUpdatedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.TTOutboundActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.WarehouseOrdersPagerAdapter;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutboundApprovePendingOrderActivity extends BaseActivity implements ApproveOrderView {
    public static final String TAG = "OutboundApprovePendingOrderActivity";

    /**
     * Each key is TAG plus a suffix, e.g.
     * "OutboundApprovePendingOrderActivity_WAREHOUSE_ORDER_VM". startActivity, readIntent and
     * onSaveInstanceState all use these same three keys.
     */
    private static final String KEY_WAREHOUSE_ORDER_VM               = TAG.concat("_WAREHOUSE_ORDER_VM");
    private static final String KEY_WAREHOUSE_SUMMARY                = TAG.concat("_WAREHOUSE_SUMMARY");
    private static final String KEY_ORDER_PART_AGGREGATION_MAP       = TAG.concat("_ORDER_PART_AGGREGATION_MAP");

    @BindView(R.id.cl_data_container)
    ViewGroup dataContainer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    HPTextView toolbarTitleLabel;

    @BindView(R.id.tv_psp_name)
    HPTextView pspNameView;

    @BindView(R.id.tv_created_date)
    HPTextView createdDateView;

    @BindView(R.id.rv_warehouse_orders)
    RecyclerView ordersRecycler;

    @BindView(R.id.ll_confirm_container)
    ViewGroup buttonsContainer;

    @BindView(R.id.completion_button)
    View approveButton;

    @BindView(R.id.deny_button)
    View denyButton;

    @BindView(R.id.iv_managed_by_hp_customer)
    View customerManagedByHpView;

    @BindView(R.id.rl_no_data_container)
    ViewGroup noDataContainer;

    @BindView(R.id.tv_no_orders_found_label)
    HPTextView noOrdersFoundLabel;

    @BindView(R.id.error_layout)
    RelativeLayout errorContainer;

    @BindView(R.id.iv_error)
    ImageView errorIconView;

    @BindView(R.id.message_text_view)
    HPTextView errorMessageView;

    @BindView(R.id.retry_button)
    View errorRetryButton;

    @BindView(R.id.cl_loading_container)
    ViewGroup loadingContainer;

    @BindString(R.string.deny_order_message)
    String denyOrderMessage;

    @BindString(R.string.deny_order_pos_button_string)
    String denyOrderPosButtonString;

    /**
     * The deny and approve dialogs both take their negative button label from the same
     * track_trace_cancel resource.
     */
    @BindString(R.string.track_trace_cancel)
    String denyOrderNegButtonString;

    @BindString(R.string.approve_order_message)
    String approveOrderMessage;

    @BindString(R.string.approve_order_pos_button_string)
    String approveOrderPosButtonString;

    @BindString(R.string.track_trace_cancel)
    String approveOrderNegButtonString;

    @BindString(R.string.tt_outbound_customer_order_managed_by_hp)
    String customerManagedByHpString;

    /**
     * Created lazily by getPresenter. Reach it only through getPresenter, because that call also
     * re-attaches this view after onStop detached it.
     */
    private ApproveOrderPresenter presenter;

    /**
     * The order under review. The setup steps, the button actions and onStop all dereference it,
     * and approval and item-update events change it in place.
     */
    private TTCustomerOrderViewModel warehouseOrder;

    private InventoryDataModel warehouseSummary;

    /**
     * Read from the intent and passed unchanged to every parts adapter built in loadPSPParts.
     */
    private Map<String, OrderPartAggregationData> orderPartAggregationMap;

    /**
     * Maps each trimmed item number to its supply row from warehouseSummary. It is built on first
     * use and reused by every later adapter rebuild.
     */
    private Map<String, SuppliesItemViewModel> partSupplyItemMap;

    /**
     * The map is cast to Serializable, so callers must pass a Serializable implementation such as
     * HashMap; any other map makes the cast throw ClassCastException before the activity starts.
     */
    public static void startActivity(final Context context,
                                     @NonNull final TTCustomerOrderViewModel warehouseOrder,
                                     @NonNull final InventoryDataModel warehouseSummary,
                                     @NonNull final Map<String, OrderPartAggregationData> orderPartAggregationMap) {
        final Intent intent = new Intent(context, OutboundApprovePendingOrderActivity.class);
        intent.putExtra(KEY_WAREHOUSE_ORDER_VM, warehouseOrder);
        intent.putExtra(KEY_WAREHOUSE_SUMMARY, warehouseSummary);
        intent.putExtra(KEY_ORDER_PART_AGGREGATION_MAP, (Serializable) orderPartAggregationMap);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_outbound_approve_order;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // readIntent must come before initScreen, because every setup step in initScreen reads
        // warehouseOrder.
        readIntent();

        initScreen();
    }

    /**
     * Each extra is read only if it is present, and a missing one leaves its field null. A null
     * warehouseSummary just produces an empty part lookup later.
     */
    private void readIntent() {
        final Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(KEY_WAREHOUSE_ORDER_VM)) {
                warehouseOrder = (TTCustomerOrderViewModel) intent.getSerializableExtra(KEY_WAREHOUSE_ORDER_VM);
            }

            if (intent.hasExtra(KEY_WAREHOUSE_SUMMARY)) {
                warehouseSummary = (InventoryDataModel) intent.getSerializableExtra(KEY_WAREHOUSE_SUMMARY);
            }

            if (intent.hasExtra(KEY_ORDER_PART_AGGREGATION_MAP)) {
                orderPartAggregationMap = (Map<String, OrderPartAggregationData>) intent.getSerializableExtra(KEY_ORDER_PART_AGGREGATION_MAP);
            }
        }
    }

    /**
     * getCustomerSummary only starts a request; the parts list is filled later, in
     * onCustomerSummaryReceived, while every other step here finishes right away.
     */
    private void initScreen() {
        setupToolbar(toolbar);

        setupToolbarTitle();

        setupHeader();

        getCustomerSummary();

        logUserEnterScreen();

        setupButtonsContainer();

        setupButtonsListener();

        setupCustomerManagedByHp();
    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the same three values under the same keys the intent uses. The map cast has the
        // same Serializable requirement as in startActivity.
        outState.putSerializable(KEY_WAREHOUSE_ORDER_VM, warehouseOrder);
        outState.putSerializable(KEY_WAREHOUSE_SUMMARY, warehouseSummary);
        outState.putSerializable(KEY_ORDER_PART_AGGREGATION_MAP, (Serializable) orderPartAggregationMap);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * The badge is visible only for orders managed by HP, and only then does it get a click
     * listener that shows the explanatory toast.
     */
    private void setupCustomerManagedByHp() {
        final boolean managedByHp = warehouseOrder.isManagedByHp();
        HPUIUtils.setVisibility(managedByHp, customerManagedByHpView);

        if (managedByHp) {
            customerManagedByHpView.setOnClickListener(view -> {
                HPUIUtils.displayToast(view.getContext(), customerManagedByHpString);
            });
        }
    }

    /**
     * Without the channel permission that SimPermissionManager reports, the whole approve/deny bar
     * is hidden, so neither confirmation dialog can be opened.
     */
    private void setupButtonsContainer() {
        final boolean displayButtons = hasChannelPermissions();

        HPUIUtils.setVisibility(displayButtons, buttonsContainer);
    }

    private boolean hasChannelPermissions() {
        return SimPermissionManager.getInstance().hasChannelPermission();
    }

    private void getCustomerSummary() {
        final String requestFromId = warehouseOrder.getRequestFromId();
        getPresenter().getCustomerSummary(requestFromId);
    }

    /**
     * The three text styles are shared by both dialogs. In each dialog the positive button routes
     * to onDenyOrderClicked or onApproveOrderClicked, the negative button gets no listener, and
     * both cancel flags are turned off.
     */
    private void setupButtonsListener() {
        final TextConfig bodyTextConfig = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        final TextConfig positiveButtonTextConfig = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
        final TextConfig negativeButtonTextConfig = new TextConfig(R.color.c2, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);

        // The deny click is wrapped in HPUIUtils.debounce, so the dialog is shown through that
        // helper rather than directly in the click handler.
        denyButton.setOnClickListener(view -> HPUIUtils.debounce(view, () -> {
            HPDialog
                    .Builder
                    .create()
                    .setBody(denyOrderMessage)
                    .setBodyAppearance(bodyTextConfig)
                    .setPositiveButton(denyOrderPosButtonString, actionView -> onDenyOrderClicked())
                    .setPositiveButtonAppearance(positiveButtonTextConfig)
                    .setNegativeButton(denyOrderNegButtonString, null)
                    .setNegativeButtonAppearance(negativeButtonTextConfig)
                    .setCancelable(false)
                    .setCancelableOnTouchOutside(false)
                    .build()
                    .show(getSupportFragmentManager());
        }));

        approveButton.setOnClickListener(view -> HPDialog
                .Builder
                .create()
                .setBody(approveOrderMessage)
                .setBodyAppearance(bodyTextConfig)
                .setPositiveButton(approveOrderPosButtonString, actionView -> onApproveOrderClicked())
                .setPositiveButtonAppearance(positiveButtonTextConfig)
                .setNegativeButton(approveOrderNegButtonString, null)
                .setNegativeButtonAppearance(negativeButtonTextConfig)
                .setCancelable(false)
                .setCancelableOnTouchOutside(false)
                .build()
                .show(getSupportFragmentManager()));
    }

    /**
     * Both actions send the warehouse EUID currently selected in preferences, together with the
     * whole order view model. Results come back through the ApproveOrderView callbacks below.
     */
    private void onDenyOrderClicked() {
        final String selectedWarehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();

        getPresenter().denyOrder(selectedWarehouseEuid, warehouseOrder);
    }

    private void onApproveOrderClicked() {
        final String selectedWarehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();

        getPresenter().approveOrder(selectedWarehouseEuid, warehouseOrder);
    }

    /**
     * attachView runs on every call, so a presenter that onStop detached is re-attached the next
     * time any method needs it.
     */
    private ApproveOrderPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ApproveOrderPresenter();
        }

        presenter.attachView(this);

        return presenter;
    }

    /**
     * Detaches the presenter, then passes the current order instance to
     * TTPendingOrdersCache.updateModel. That instance includes any approved status or replaced
     * items applied while this screen was open.
     */
    @Override
    protected void onStop() {
        super.onStop();
        getPresenter().detachView();

        final TTPendingOrdersCache pendingOrdersCache = TTPendingOrdersCache.getInstance();
        pendingOrdersCache.updateModel(warehouseOrder);
    }

    @Override
    public void showLoading() {
        HPUIUtils.setVisibility(true, loadingContainer);
    }

    @Override
    public void hideLoading() {
        HPUIUtils.setVisibility(false, loadingContainer);
    }

    /**
     * Runs on every successful summary request, including one made after a retry, and each run
     * builds a fresh adapter.
     */
    @Override
    public void onCustomerSummaryReceived(@NonNull InventoryDataModel inventoryDataModel) {
        loadPSPParts(inventoryDataModel);
    }

    /**
     * Sets the status twice: on the view model, and as the status key on its companion data model.
     * The order handed to the cache in onStop then carries APPROVED in both forms. Unlike deny and
     * allocate, this callback does not navigate away.
     */
    @Override
    public void onOrderApproved() {
        warehouseOrder.setOrderStatus(OutboundCustomerOrderDataModel.OrderStatus.APPROVED);
        warehouseOrder
                .getOICompanion()
                .getCompanionDataModel()
                .setOrderStatus(OutboundCustomerOrderDataModel.OrderStatus.APPROVED.getKey());

        Analytics.sendEvent("approved pending order");
    }

    @Override
    public void setErrorLayer(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, errorContainer);
    }

    @Override
    public void setDataLayer(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, dataContainer);
    }

    /**
     * Shows only a toast and leaves the data and error layers as they are, unlike onError.
     */
    @Override
    public void onRequestFail(APIException apiException) {
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, apiException, true));
    }

    /**
     * Fills the error layer through ErrorView and sets the retry listener again on each error.
     * Retry repeats the customer summary request with the order's request-from id.
     */
    @Override
    public void onError(APIException apiException) {
        String errorMessage = HPLocaleUtils.getSimpleErrorMsg(this, apiException, true);

        final ErrorView errorView = new ErrorView();
        errorView.displayErrorView(errorContainer, errorMessage, apiException.getKind(), false, true, true, null);

        errorRetryButton.setOnClickListener(view -> {
            final String requestFromId = warehouseOrder.getRequestFromId();
            getPresenter().getCustomerSummary(requestFromId);
        });
    }

    /**
     * Logs the event, then opens the outbound orders screen on the page that matches the new
     * state: PENDING after a denial, ALLOCATED after an allocation.
     */
    @Override
    public void onOrderDenied() {
        Analytics.sendEvent("deny pending order");
        TTOutboundActivity.StartActivityToPage(this, WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.PENDING);
    }

    @Override
    public void onOrderAllocated() {
        Analytics.sendEvent("allocate pending order");
        TTOutboundActivity.StartActivityToPage(this, WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.ALLOCATED);
    }

    /**
     * Because the subscription is sticky, an update posted earlier is still delivered; it arrives
     * on the main thread, in posting order.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onOrderItemUpdatedEvent(final OrderItemUpdatedEvent orderItemUpdatedEvent) {
        // make sure this event is not delivered again
        IEventBusHandler.removeStickyEvent(OrderItemUpdatedEvent.class);

        final TTOutboundItem updatedOrderItem = orderItemUpdatedEvent.getOrderItem();
        final String updatedOrderId = updatedOrderItem.getID();

        // updateOrderById swaps the item inside the order view model and returns the item it
        // replaced. The adapter then receives the updated id together with that replaced item.
        final TTOutboundItem replacedOrderItem = warehouseOrder.updateOrderById(updatedOrderItem);

        // Until the customer summary arrives, the recycler has no parts adapter. In that case only
        // the view model is updated, and the next adapter is built from it.
        final RecyclerView.Adapter adapter = ordersRecycler.getAdapter();
        if (adapter instanceof WarehouseOrderItemPartsAdapter) {
            ((WarehouseOrderItemPartsAdapter) adapter).updateItem(updatedOrderId, replacedOrderItem);
        }
    }

    /**
     * setupRecycler sets the layout manager only once, so later summary results replace just the
     * adapter.
     */
    private void loadPSPParts(final InventoryDataModel customerSummary) {
        setupRecycler();

        final WarehouseOrderItemPartsAdapter adapter = new WarehouseOrderItemPartsAdapter(this.warehouseOrder, this.orderPartAggregationMap);
        adapter.setPartSupplyMap(getPartSupplyItemMap());

        adapter.setCustomerSummary(customerSummary);

        ordersRecycler.setAdapter(adapter);
    }

    /**
     * Built lazily, from the warehouse summary read out of the intent, not from the customer
     * summary.
     */
    private Map<String, SuppliesItemViewModel> getPartSupplyItemMap() {
        if (partSupplyItemMap == null) {
            partSupplyItemMap = buildPartNameSupplyItemMap(this.warehouseSummary);
        }
        return partSupplyItemMap;
    }

    /**
     * A null summary, or a null or empty supply list, yields an empty map, and entries with no
     * item number are skipped. Keys are trimmed, so " ABC-1 " becomes "ABC-1". When two supplies
     * share a number the later one wins, because put overwrites the earlier entry.
     */
    private Map<String, SuppliesItemViewModel> buildPartNameSupplyItemMap(final InventoryDataModel warehouseSummary) {
        final Map<String, SuppliesItemViewModel> partSupplyMap = new HashMap<>();
        if (warehouseSummary == null) {
            return partSupplyMap;
        }

        final List<SuppliesItemViewModel> suppliesItemViewModelList = warehouseSummary.getSuppliesItemViewModelList();

        if (suppliesItemViewModelList == null || suppliesItemViewModelList.isEmpty()) {
            return partSupplyMap;
        }

        for (final SuppliesItemViewModel suppliesItemViewModel : suppliesItemViewModelList) {

            final String itemNumber = suppliesItemViewModel.getItemNumber();

            // make sure map key is not empty
            if (itemNumber == null || itemNumber.isEmpty()) {
                continue;
            }

            partSupplyMap.put(itemNumber.trim(), suppliesItemViewModel);
        }

        return partSupplyMap;
    }

    private void setupRecycler() {
        if (ordersRecycler.getLayoutManager() == null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            ordersRecycler.setLayoutManager(layoutManager);
        }
    }

    private void setupHeader() {
        pspNameView.setText(getPSPName(warehouseOrder));
        createdDateView.setText(getCreationTime(warehouseOrder));
    }

    /**
     * The PSP name is placed into the "to" label string, and the same substring is then colored
     * with toHPBlackColor.
     */
    private CharSequence getPSPName(final TTCustomerOrderViewModel warehouseOrder) {
        final String pspName = warehouseOrder.getRequestFromName();

        final String pspNameLabel = getString(R.string.outbound_pending_order_to, pspName);

        return HPUIUtils.toHPBlackColor(pspNameLabel, pspName);
    }

    /**
     * When the create time is missing, "-" takes the place of the date and is still inserted into
     * the label and highlighted.
     */
    private CharSequence getCreationTime(final TTCustomerOrderViewModel warehouseOrder) {

        final Date createdDate = warehouseOrder.getOrderCreateTime();
        final String formattedCreationTime;

        if (createdDate != null) {
            formattedCreationTime = HPDateUtils.formatDate(createdDate, getString(R.string.date_range_different_year));
        } else {
            formattedCreationTime = "-";
        }

        final String creationTimeLabell = getString(R.string.outbound_pending_order_created, formattedCreationTime);
        return HPUIUtils.toHPBlackColor(creationTimeLabell, formattedCreationTime);
    }

    private void logUserEnterScreen() {
        Analytics.sendEvent("view screen", "pending order details");
    }

    /**
     * The order number is formatted into the outbound title string resource.
     */
    private void setupToolbarTitle() {
        final String toolbarTitleLabelText = getString(R.string.outbound_title_order, warehouseOrder.getOrderNumber());
        toolbarTitleLabel.setText(toolbarTitleLabelText);
    }
}
