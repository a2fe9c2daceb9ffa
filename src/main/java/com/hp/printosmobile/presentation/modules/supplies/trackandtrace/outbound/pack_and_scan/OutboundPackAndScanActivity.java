/*
 * Shows one outbound shipment's parts so a warehouse user can scan or edit item quantities, pack
 * the shipment, mark it delivered, cancel it or move it back to allocated. startActivity copies
 * the caller's shipment view model into intent extras. onCreate reads them back, draws a
 * provisional header from them and asks OutboundPackAndScanPresenter for full details. The
 * presenter answers through the view callbacks, and onShipmentDetailsReceived stores the model and
 * rebuilds header, list, banner, footer and menu. Item edits arrive as sticky bus events that
 * change the stored model, and onStop hands that model to TTPendingOrdersCache and a sticky status
 * event.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SimPermissionManager;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.shipmentscarriers.ShipmentsCarriersPresenter;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.shipmentscarriers.ShipmentsCarriersRetrievedSuccessEvent;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.shipmentscarriers.ShipmentsCarriersUtils;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.ShipmentScanningStatusChangedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.TTPendingOrdersCache;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.confirm.PendingShipmentConfirmActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.PendingShipmentScannerActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.TTOutboundActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.WarehouseOrdersPagerAdapter;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutboundPackAndScanActivity extends BaseActivity implements OutboundPackAndScanView {

    private static final String TAG = OutboundPackAndScanActivity.class.getSimpleName();
    /**
     * Used both as an intent extra key and as a saved-state key, so the page key survives in
     * either path.
     */
    private static final String KEY_ORDER_PAGE_ENUM = OutboundPackAndScanActivity.class.getSimpleName() + "_ORDER_PAGE_KEY";
    private static final String KEY_SAVED_INSTANCE_SHIPMENT_VM = OutboundPackAndScanActivity.class.getSimpleName() + "_SAVED_INSTANCE_SHIPMENT_VM";
    /**
     * Each extra key is the class simple name plus a suffix; startActivity writes these and
     * readIntent reads them back with the same constants.
     */
    private final static String KEY_ORDER_NUMBER = OutboundPackAndScanActivity.class.getSimpleName() + "_ORDER_NUMBER";
    private final static String KEY_SHIPMENT_NUMBER = OutboundPackAndScanActivity.class.getSimpleName() + "_SHIPMENT_NUMBER";
    private final static String KEY_REQUEST_FROM_ID = OutboundPackAndScanActivity.class.getSimpleName() + "_REQUEST_FROM_ID";
    private final static String KEY_REQUEST_FROM_NAME = OutboundPackAndScanActivity.class.getSimpleName() + "_REQUEST_FROM_NAME";

    private final static String KEY_TRACKING_NUMBER = OutboundPackAndScanActivity.class.getSimpleName() + "_TRACKING_NUMBER";
    private final static String KEY_SHIP_FROM_NAME = OutboundPackAndScanActivity.class.getSimpleName() + "_SHIP_FROM_NAME";
    private final static String KEY_PARENT_ORDER_TOTAL_SHIPMENTS_COUNT = OutboundPackAndScanActivity.class.getSimpleName() + "_PARENT_ORDER_TOTAL_SHIPMENTS_COUNT";
    private final static String KEY_IS_SPLIT_SHIPMENT = OutboundPackAndScanActivity.class.getSimpleName() + "_IS_SPLIT_SHIPMENT";
    private final static String KEY_ORDER_SOURCE = OutboundPackAndScanActivity.class.getSimpleName() + "_ORDER_SOURCE";
    private final static String KEY_SHIPMENT_UPDATE_DATE = OutboundPackAndScanActivity.class.getSimpleName() + "_SHIPMENT_UPDATE_TIME";
    private final static String KEY_IS_SHIPMENT_LOCKED = OutboundPackAndScanActivity.class.getSimpleName() + "_IS_SHIPMENT_LOCKED";
    /**
     * Shown in the updated-date header whenever neither the loaded model nor the intent supplies a
     * date.
     */
    public static final String EMPTY_DATE_PLACEHOLDER = "-";
    private final static String KEY_IS_SHIPMENT_MANAGED_BY_HP = OutboundPackAndScanActivity.class.getSimpleName() + "_IS_SHIPMENT_MANAGED_BY_HP";

    /**
     * ButterKnife bindings for views in the layout returned by getLayoutResource.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.ll_status_warning) ViewGroup statusWarningContainer;
    @BindView(R.id.iv_status_icon) ImageView statusIcon;
    @BindView(R.id.tv_updated_date) HPTextView updatedDateLabel;
    @BindView(R.id.tv_psp_name) HPTextView pspNameLabel;
    @BindView(R.id.tv_tracking_number) HPTextView trackingNumberLabel;
    @BindView(R.id.tv_status_warning) HPTextView statusWarningLabel;
    @BindView(R.id.cl_loading_container) ConstraintLayout loadingContainer;
    @BindView(R.id.toolbar_display_title) HPTextView toolbarTitle;
    @BindView(R.id.rv_list) RecyclerView itemsRecycler;
    @BindView(R.id.rl_header) ViewGroup headerLayout;
    @BindView(R.id.error_layout) RelativeLayout errorContainer;
    @BindView(R.id.fl_footer_container) ViewGroup footerContainer;
    @BindView(R.id.ll_confirm_container) ViewGroup footerConfirmContainer;
    @BindView(R.id.cl_data_container) ViewGroup dataContainer;
    @BindView(R.id.completion_button) HPTextView confirmButton;
    @BindView(R.id.iv_split_icon) ImageView splitIcon;
    @BindView(R.id.iv_managed_by_hp_shipment) View managedByHpIcon;
    @BindView(R.id.fl_warning_container) ViewGroup screenWarningContainer;

    @BindString(R.string.outbound_cancel_shipment) String cancelShipmentMessage;
    @BindString(R.string.set_shipment_as_allocated_warning_msg) String setShipmentAsAllocatedWarningMessage;
    @BindString(R.string.outbound_set_shipment_as_allocated) String setShipmentAsAllocatedMessage;
    @BindString(R.string.outbound_pack_shipment) String packShipmentString;
    @BindString(R.string.tt_outbound_managed_by_hp) String managedByHPMessage;
    @BindString(R.string.outbound_set_as_delivered) String setAsDeliveredString;
    @BindString(R.string.outbound_cant_pack_empty_shipment) String cantPackEmptyShipmentString;
    @BindString(R.string.outbound_cant_deliver_empty_shipment) String cantDeliverEmptyShipmentString;
    @BindString(R.string.outbound_dismiss) String dismissString;
    @BindString(R.string.track_trace_cancel) String cancelString;
    @BindString(R.string.confirm) String confirmString;
    /**
     * Used as the date pattern passed to HPDateUtils.formatDate for the header's updated date.
     */
    @BindString(R.string.date_range_different_year) String updateDateTemplate;
    /**
     * Formatted with shipFromName to build the locked-shipment toast.
     */
    @BindString(R.string.locked_shipment_toast_message_template) String lockedShipmentToastMessageTemplate;
    @BindString(R.string.managed_by_hp_warning_message) String managedByHPcloseShipmentWarningMessage;
    /**
     * Formatted with the parent order's total shipment count first and the order number second.
     */
    @BindString(R.string.split_shipment_toast_message_template) String splitShipmentToastMessageTemplate;
    @BindString(R.string.track_trace_outbound_no_permission) String noChannelPermissionsMessage;
    /**
     * The active or idle background is chosen for the confirm button by whether the shipment is
     * empty.
     */
    @BindDrawable(R.drawable.rounded_blue_bg_small) Drawable activeBackground;
    @BindDrawable(R.drawable.rounded_gray_bg_small) Drawable idleBackground;
    @BindColor(android.R.color.white) int activeColor;
    /**
     * Also used as the banner background for empty shipments and missing channel permissions.
     */
    @BindColor(R.color.c1b) int idleColor;

    /**
     * Placed between the non-scanned-item text and the needs-scanning text when the allocated
     * banner shows both.
     */
    private static final String WARNING_MESSAGE_SEPARATOR = ";";
    /**
     * These fields are filled from intent extras and act as fallbacks for the header until the
     * presenter delivers the full view model.
     */
    private String orderNumber;
    private String shipmentNumber;
    private String requestFromID;
    private String requestFromName;
    private String trackingNumber;
    private OutboundPackAndScanPresenter presenter;
    /**
     * Null until the presenter delivers details or saved state restores it. Header code checks for
     * null, while setupWarning, setupFooter and update call getCurrentModel and assume it is set.
     */
    @Nullable private TTCustomerShipmentOrderViewModel savedShipmentInstanceViewModel;
    /**
     * Selects the tab-specific behaviour: banner text, footer visibility, menu entries, item
     * editing and confirm action all branch on it.
     */
    private WarehouseOrdersPagerAdapter.WarehouseOrderPageKey orderPageKey;
    private SiteEntityViewModel.OrderSource orderSource;
    private String shipFromName;
    private int parentOrderTotalShipmentCount;
    private Date shipmentUpdateDate;
    private boolean isLockedShipment;
    /**
     * Remembered by setupHeaderTrackingNumber so the carriers event handler can re-render the
     * tracking label with the same carrier.
     */
    private String carrierName;
    private boolean hasOrderSplitShipments;
    private boolean isShipmentManagedByHp;

    /**
     * Flattens the model into primitive and Serializable extras instead of passing the model
     * itself. Locked and managed-by flags are computed at launch time, the locked one against the
     * warehouse selected in preferences at that moment.
     */
    public static void startActivity(Context context, @NonNull TTCustomerShipmentOrderViewModel viewModel, WarehouseOrdersPagerAdapter.WarehouseOrderPageKey orderPageKey) {
        Intent intent = new Intent(context, OutboundPackAndScanActivity.class);
        String orderNumber = viewModel.getOrderNumber();
        String shipmentNumber = viewModel.getShipmentNumber();

        String requestFromID = viewModel.getOrderRequestFromId();
        String requestFromName = viewModel.getOrderRequestFromName();
        String trackingNumber = viewModel.getOrderTrackingNumber();
        SiteEntityViewModel.OrderSource orderSource = viewModel.getOrderSource();
        String shipFromName = viewModel.getShipmentShipFromName();
        int parentOrderTotalShipmentsCount = viewModel.getTotalNumberOfOrderShipments();
        // A split is inferred from the count alone, e.g. 3 shipments gives true and 1 gives false.
        boolean hasOrderSplitShipments = parentOrderTotalShipmentsCount > 1;

        intent.putExtra(KEY_ORDER_NUMBER, orderNumber).putExtra(KEY_SHIPMENT_NUMBER, shipmentNumber).putExtra(KEY_REQUEST_FROM_ID, requestFromID).
              putExtra(KEY_REQUEST_FROM_NAME, requestFromName).putExtra(KEY_TRACKING_NUMBER, trackingNumber).putExtra(KEY_ORDER_SOURCE, orderSource).
              putExtra(KEY_SHIP_FROM_NAME, shipFromName).putExtra(KEY_PARENT_ORDER_TOTAL_SHIPMENTS_COUNT, parentOrderTotalShipmentsCount).
              putExtra(KEY_IS_SPLIT_SHIPMENT, hasOrderSplitShipments);
        // The update time depends on the page key, so the same shipment can show different dates
        // on different tabs.
        Date shipmentUpdateDate = viewModel.getUpdatedTime(orderPageKey);
        intent.putExtra(KEY_SHIPMENT_UPDATE_DATE, shipmentUpdateDate);
        String warehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
        boolean isLockedShipment = viewModel.isLockedShipment(warehouseEuid);
        intent.putExtra(KEY_IS_SHIPMENT_LOCKED, isLockedShipment);
        boolean isManagedByHp = viewModel.isManagedByHp(orderPageKey);
        intent.putExtra(KEY_IS_SHIPMENT_MANAGED_BY_HP, isManagedByHp);

        intent.putExtra(KEY_ORDER_PAGE_ENUM, orderPageKey);
        context.startActivity(intent);
    }

    /**
     * readIntent must run first because setupHeader, loadShipmentDetails and setupScreenName all
     * read the fields it fills. The header is drawn here from intent values and redrawn once
     * details arrive. setupHeaderStatusIcon dereferences orderPageKey, so the page key extra is
     * required.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        setupHeader();
        setupToolbar(toolbar);
        loadShipmentDetails();
        setupScreenName();
        logUserEnterScreen();
    }

    /**
     * Sends only intent-derived values to the presenter. It is also the retry path from the error
     * layer.
     */
    void loadShipmentDetails() {
        getPresenter().loadShipmentDetails(orderNumber, shipmentNumber, requestFromID, requestFromName, shipFromName,
              orderSource, parentOrderTotalShipmentCount, hasOrderSplitShipments, trackingNumber);
    }

    /**
     * Redrawing the header makes model values replace the intent fallbacks. invalidateOptionsMenu
     * makes onCreateOptionsMenu run again, now with a non-null model, so canDisplayMenu can turn
     * the menu on.
     */
    @Override
    public void onShipmentDetailsReceived(TTCustomerShipmentOrderViewModel viewModel) {
        this.savedShipmentInstanceViewModel = viewModel;
        setupHeader();
        setupAdapter();
        updateScreen();
        invalidateOptionsMenu();
    }

    /**
     * The icon is visible only on the COMPLETED tab and only when the shipment is managed by HP.
     * The loaded model's answer replaces the intent flag once it is available.
     */
    private void handleManagedByHpIcon() {
        boolean isValidTab = orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.COMPLETED;
        boolean managedByHp = isShipmentManagedByHp;
        if (savedShipmentInstanceViewModel != null) {
            managedByHp = savedShipmentInstanceViewModel.isManagedByHp(orderPageKey);
        }
        HPUIUtils.setVisibility(isValidTab && managedByHp, managedByHpIcon);
        // Tapping the icon shows the managed-by-HP text as a toast; the listener is replaced each
        // time the header is rebuilt.
        managedByHpIcon.setOnClickListener(view -> HPUIUtils.displayToast(view.getContext(), managedByHPMessage));
    }

    /**
     * On the COMPLETED and DELIVERED tabs a locked shipment triggers a toast naming the ship-from
     * site. setupHeader calls this both in onCreate and after details arrive, so the check runs
     * once per header build.
     */
    private void handleLockedShipment() {
        boolean isValidTab = orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.COMPLETED || orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.DELIVERED;
        String warehouseId = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
        boolean isLockedShipment = this.isLockedShipment;
        if (savedShipmentInstanceViewModel != null) {
            // With a model loaded, the lock is checked against the warehouse currently selected in
            // preferences, not the one at launch.
            isLockedShipment = savedShipmentInstanceViewModel.isLockedShipment(warehouseId);
        }
        if (isValidTab && isLockedShipment) {
            String toastMessage = String.format(lockedShipmentToastMessageTemplate, shipFromName);
            HPUIUtils.displayToast(this, toastMessage);
        }
    }

    /**
     * Each field is assigned only when its extra exists, so a missing extra leaves the Java
     * default (null, 0 or false).
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(KEY_ORDER_NUMBER)) {
            orderNumber = intent.getStringExtra(KEY_ORDER_NUMBER);
        }
        if (intent != null && intent.hasExtra(KEY_SHIPMENT_NUMBER)) {
            shipmentNumber = intent.getStringExtra(KEY_SHIPMENT_NUMBER);
        }

        if (intent != null && intent.hasExtra(KEY_REQUEST_FROM_ID)) {
            requestFromID = intent.getStringExtra(KEY_REQUEST_FROM_ID);
        }

        if (intent != null && intent.hasExtra(KEY_REQUEST_FROM_NAME)) {
            requestFromName = intent.getStringExtra(KEY_REQUEST_FROM_NAME);
        }

        if (intent != null && intent.hasExtra(KEY_TRACKING_NUMBER)) {
            trackingNumber = intent.getStringExtra(KEY_TRACKING_NUMBER);
        }

        if (intent != null && intent.hasExtra(KEY_SHIP_FROM_NAME)) {
            shipFromName = intent.getStringExtra(KEY_SHIP_FROM_NAME);
        }

        if (intent != null && intent.hasExtra(KEY_ORDER_SOURCE)) {
            // Enum extras come back as Serializable and are cast to their enum type.
            orderSource = (SiteEntityViewModel.OrderSource) intent.getSerializableExtra(KEY_ORDER_SOURCE);
        }
        if (intent != null && intent.hasExtra(KEY_PARENT_ORDER_TOTAL_SHIPMENTS_COUNT)) {
            // The default of 0 is never used, because hasExtra was checked first.
            parentOrderTotalShipmentCount = intent.getIntExtra(KEY_PARENT_ORDER_TOTAL_SHIPMENTS_COUNT, 0);
        }
        if (intent != null && intent.hasExtra(KEY_IS_SPLIT_SHIPMENT)) {
            hasOrderSplitShipments = intent.getBooleanExtra(KEY_IS_SPLIT_SHIPMENT, false);
        }

        if (intent != null && intent.hasExtra(KEY_SHIPMENT_UPDATE_DATE)) {
            Serializable object = intent.getSerializableExtra(KEY_SHIPMENT_UPDATE_DATE);
            // A missing or non-Date value leaves shipmentUpdateDate null, which the header then
            // renders as the placeholder.
            if (object instanceof Date) {
                shipmentUpdateDate = (Date) object;
            }
        }

        if (intent != null && intent.hasExtra(KEY_IS_SHIPMENT_LOCKED)) {
            isLockedShipment = intent.getBooleanExtra(KEY_IS_SHIPMENT_LOCKED, false);
        }
        if (intent != null && intent.hasExtra(KEY_IS_SHIPMENT_MANAGED_BY_HP)) {
            isShipmentManagedByHp = intent.getBooleanExtra(KEY_IS_SHIPMENT_MANAGED_BY_HP, false);
        }

        if (intent != null && intent.hasExtra(KEY_ORDER_PAGE_ENUM)) {
            orderPageKey = (WarehouseOrdersPagerAdapter.WarehouseOrderPageKey) intent.getSerializableExtra(KEY_ORDER_PAGE_ENUM);
        }
    }

    /**
     * Runs twice: first with only intent data, then after onShipmentDetailsReceived. The helpers
     * below all prefer the model when it is present.
     */
    private void setupHeader() {
        setupHeaderPSPName();
        setupHeaderUpdatedDate();
        setupHeaderStatusIcon();
        setupHeaderTrackingNumber();
        setupSplitIcon();
        handleLockedShipment();
        handleManagedByHpIcon();
    }

    /**
     * Shows the split icon on the ALLOCATED, PACKED, DELIVERED and COMPLETED tabs when the order
     * has more than one shipment. The loaded model's isSplitShipment replaces the intent flag.
     */
    private void setupSplitIcon() {
        boolean hasOrderSplitShipments = this.hasOrderSplitShipments;
        if (savedShipmentInstanceViewModel != null) {
            hasOrderSplitShipments = savedShipmentInstanceViewModel.isSplitShipment();
        }
        boolean isAllowedStatus = orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.ALLOCATED ||
              orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.PACKED ||
              orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.DELIVERED ||
              orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.COMPLETED;

        HPUIUtils.setVisibility(hasOrderSplitShipments && isAllowedStatus, splitIcon);

        // The values are read at click time, so a tap after details have loaded uses the model.
        // E.g. a count of 3 becomes the string "3" passed with the model's order number into the
        // template.
        splitIcon.setOnClickListener(view -> {
            String parentOrderTotalShipmentCount = String.valueOf(OutboundPackAndScanActivity.this.parentOrderTotalShipmentCount);
            String orderNumber = OutboundPackAndScanActivity.this.orderNumber;
            if (savedShipmentInstanceViewModel != null) {
                parentOrderTotalShipmentCount = String.valueOf(savedShipmentInstanceViewModel.getTotalNumberOfOrderShipments());
                orderNumber = savedShipmentInstanceViewModel.getOrderNumber();
            }
            String toastMessage = String.format(splitShipmentToastMessageTemplate, parentOrderTotalShipmentCount, orderNumber);
            HPUIUtils.displayToast(view.getContext(), toastMessage);
        });
    }

    /**
     * orderPageKey must be non-null here; each page key supplies its own status icon resource.
     */
    private void setupHeaderStatusIcon() {
        statusIcon.setImageResource(orderPageKey.getIconDrawableResId());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Once a model exists, its date for the current page wins and the intent date is ignored. A
     * null model date then shows the placeholder. Without a model the intent date is used if
     * present, otherwise "-".
     */
    private void setupHeaderUpdatedDate() {
        String displayText = EMPTY_DATE_PLACEHOLDER;
        if (savedShipmentInstanceViewModel != null) {
            Date pageUpdateDate = savedShipmentInstanceViewModel.getUpdatedTime(orderPageKey);
            if (pageUpdateDate != null) {
                displayText = HPDateUtils.formatDate(pageUpdateDate, updateDateTemplate);
            }
        } else if (shipmentUpdateDate != null) {
            displayText = HPDateUtils.formatDate(shipmentUpdateDate, updateDateTemplate);
        }
        // The full sentence and the date text are both passed so the helper can style the date
        // part inside the sentence.
        CharSequence modifiedText = HPUIUtils.toHPBlackColor(getString(R.string.outbound_pending_order_updated, displayText), displayText);
        updatedDateLabel.setText(modifiedText);
    }

    /**
     * The recipient name always comes from the intent extra and is not refreshed from the loaded
     * model.
     */
    private void setupHeaderPSPName() {
        String pspName = requestFromName;
        CharSequence modifiedText = HPUIUtils.toHPBlackColor(getString(R.string.outbound_pending_order_to, pspName), pspName);
        pspNameLabel.setText(modifiedText);
    }

    /**
     * The label stays hidden until a model supplies the carrier; the tracking number itself always
     * comes from the intent.
     */
    private void setupHeaderTrackingNumber() {
        trackingNumberLabel.setVisibility(View.GONE);
        if (savedShipmentInstanceViewModel != null) {
            carrierName = savedShipmentInstanceViewModel.getCarrier();
            ShipmentsCarriersUtils.setupHeaderTrackingNumber(carrierName, trackingNumber, trackingNumberLabel);
        }
    }

    /**
     * When carrier data arrives, the label is redrawn with the carrier cached by
     * setupHeaderTrackingNumber. Before details load, that carrier is still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onShipmentsCarriersDataRetrieved(ShipmentsCarriersRetrievedSuccessEvent event) {
        ShipmentsCarriersUtils.setUpTrackingNumberInHeader(carrierName, trackingNumber, trackingNumberLabel);
    }

    /**
     * Refreshes banner and footer when the screen becomes visible again, e.g. after returning from
     * the scanner; before details load, updateScreen does nothing.
     */
    @Override
    protected void onStart() {
        super.onStart();
        updateScreen();
    }

    /**
     * Banner and footer both read the model through getCurrentModel, so they are skipped until it
     * exists.
     */
    private void updateScreen() {
        if (savedShipmentInstanceViewModel != null) {
            setupWarning();
            setupFooter();
        }
    }

    /**
     * The menu is always inflated, but returning false keeps it from being shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.outbound_pack_scan_menu, menu);
        return canDisplayMenu(orderPageKey);
    }

    /**
     * The menu needs a loaded model, channel permission, and the ALLOCATED or PACKED tab; any
     * other tab, including a null key, returns false.
     */
    private boolean canDisplayMenu(WarehouseOrdersPagerAdapter.WarehouseOrderPageKey pagerKey) {
        return savedShipmentInstanceViewModel != null && hasChannelPermissions()
              && (pagerKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.ALLOCATED
              || pagerKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.PACKED);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.menu_more_actions) {
            openMoreActionFloater(orderPageKey);
            return true;
        } else {
            return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Cancel is offered on every tab that shows the menu, while set-as-allocated is added only on
     * PACKED. The callback tells entries apart by their displayed text, compared
     * case-insensitively.
     */
    private void openMoreActionFloater(WarehouseOrdersPagerAdapter.WarehouseOrderPageKey orderState) {
        HPFloater.Builder floaterBuilder = HPFloater.Builder.create();
        HPFloater.Entry setAsAllocatedEntry = new HPFloater.Entry<>(setShipmentAsAllocatedMessage, setShipmentAsAllocatedMessage);
        HPFloater.Entry cancelShipmentEntry = new HPFloater.Entry<>(cancelShipmentMessage, cancelShipmentMessage);
        HPFloater.FloaterActionCallback<String> menuItemClickCallBack = (actionText, actionName, id) -> {
            if (actionText.equalsIgnoreCase(cancelShipmentMessage)) {
                openCancelShipmentDialog();
            }
            if (actionText.equalsIgnoreCase(setShipmentAsAllocatedMessage)) {
                openSetShipmentAsAllocatedDialog();
            }
        };
        floaterBuilder.addActionList(cancelShipmentEntry);
        if (orderState == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.PACKED) {
            floaterBuilder.addActionList(setAsAllocatedEntry);
        }
        floaterBuilder.setCancelMessage(dismissString).setFloaterCallback(menuItemClickCallBack).setCancelableOnTouchOutSide(true).show(getSupportFragmentManager());
    }

    /**
     * Confirming sends the selected warehouse and the current model to the presenter;
     * onShipmentSetAsAllocated handles the result. The dialog can't be dismissed by back or
     * outside touch, only by its buttons.
     */
    private void openSetShipmentAsAllocatedDialog() {
        TextConfig bodyTextConfig = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
        final TextConfig positiveButtonConfig = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
        final TextConfig negativeButtonConfig = new TextConfig(R.color.c2, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);

        HPDialog.Builder.create().setBody(setShipmentAsAllocatedWarningMessage).setBodyAppearance(bodyTextConfig).
              setPositiveButton(setShipmentAsAllocatedMessage, view -> {
                  String warehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
                  getPresenter().setShipmentAsAllocated(warehouseEuid, savedShipmentInstanceViewModel);
              }).setPositiveButtonAppearance(positiveButtonConfig).setNegativeButton(cancelString, null).setNegativeButtonAppearance(negativeButtonConfig).setCancelable(false)
              .setCancelableOnTouchOutside(false).build().show(getSupportFragmentManager());
    }

    /**
     * The text typed in the cancel dialog is passed to the presenter as the cancel message,
     * together with the selected warehouse.
     */
    private void openCancelShipmentDialog() {
        openDialog(OutboundCancelShipmentDialog.getInstance(new OutboundCancelShipmentDialog.DialogListener() {
            @Override
            public void onCancelClicked(String cancelMessage) {
                String warehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
                getPresenter().cancelShipment(warehouseEuid, savedShipmentInstanceViewModel, cancelMessage);
            }
        }), OutboundCancelShipmentDialog.TAG);
    }

    /**
     * After a cancel, the outbound list reopens on the ALLOCATED page.
     */
    @Override
    public void onShipmentCancelled() {
        TTOutboundActivity.StartActivityToPage(this, WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.ALLOCATED);
    }

    /**
     * After a revert, the outbound list reopens on the ALLOCATED page.
     */
    @Override
    public void onShipmentSetAsAllocated() {
        TTOutboundActivity.StartActivityToPage(this, WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.ALLOCATED);
    }

    @Override
    public void setDataLayer(boolean isEnabled) {
        HPUIUtils.setVisibility(isEnabled, dataContainer);
    }

    @Override
    public void setErrorLayer(boolean isEnabled) {
        HPUIUtils.setVisibility(isEnabled, errorContainer);
    }

    /**
     * Fills the error container with a localized message for the failed load; its retry control
     * reaches onRetryClicked.
     */
    @Override
    public void onShipmentDetailsFail(APIException t) {
        ErrorView errorView = new ErrorView();
        String errorMessage = HPLocaleUtils.getSimpleErrorMsg(this, t, true);
        errorView.displayErrorView(errorContainer, errorMessage, t.getKind(), false, true, true, null);
    }

    /**
     * Repeats the whole details load with the same intent values.
     */
    @OnClick(R.id.tv_retry)
    public void onRetryClicked() {
        loadShipmentDetails();
    }

    @Override
    public void onError(APIException t) {
        String msg = HPLocaleUtils.getSimpleErrorMsg(this, t, true);
        HPUIUtils.displayToast(this, msg);
    }

    /**
     * COMPLETED and DELIVERED always show a fixed message on the trend_up colour. PACKED and
     * ALLOCATED show the no-permission text on idleColor when channel permission is missing. The
     * ALLOCATED test is a separate if after the else-if chain; since the key holds one value, at
     * most one branch applies.
     */
    private void setupWarning() {
        boolean hasNoChannelPermissions = !hasChannelPermissions();
        if (orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.COMPLETED) {
            updateWarningBanner(getString(R.string.tt_outbound_shipment_was_accepted), getResources().getColor(R.color.trend_up));
        } else if (orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.DELIVERED) {
            updateWarningBanner(getString(R.string.tt_outbound_shipment_on_its_way), getResources().getColor(R.color.trend_up));
        } else if (orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.PACKED) {
            if (hasNoChannelPermissions) {
                updateWarningBanner(noChannelPermissionsMessage, idleColor);
            } else {
                updateWarningBanner(getString(R.string.tt_outbound_shipment_is_ready_for_deliver), getResources().getColor(R.color.trend_up));
            }
        } if (orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.ALLOCATED) {
            // Safe to dereference here because updateScreen only calls setupWarning when the model
            // is set.
            int notScanned = getCurrentModel().getNeedsUpdateTTItems();
            int notEdited = getCurrentModel().getNeedsUpdateNonTTItems();
            boolean shipmentReadyToPack = getCurrentModel().areAllItemsUpdated();
            boolean isEmptyShipment = getCurrentModel().isEmptyShipment();
            StringBuilder warningMessage = new StringBuilder();
            if (isEmptyShipment) {
                warningMessage.append(getString(R.string.outbound_cant_pack_empty_shipment));
            } else {
                // An empty shipment takes priority over readiness. Otherwise either the all-good
                // text or the counts of items still to edit and to scan are shown.
                if (shipmentReadyToPack) {
                    warningMessage.append(getString(R.string.track_trace_we_are_good_to_go));
                } else {
                    if (notEdited > 0) {
                        CharSequence nonTTItemText = getResources().getQuantityString(R.plurals.outbound_no_scanning_items,
                              notEdited, notEdited);
                        warningMessage.append(nonTTItemText);
                    }
                    if (notScanned > 0) {
                        CharSequence TTItemText = getResources().getQuantityString(R.plurals.outbound_needs_scanning_items,
                              notScanned, notScanned);
                        // The separator is added only when both parts are present. E.g. 2 unedited
                        // and 1 unscanned items give the two plural texts joined by ";", and 0
                        // unedited with 1 unscanned gives only the scanning text.
                        if (warningMessage.toString().isEmpty()) {
                            warningMessage.append(TTItemText);
                        } else {
                            warningMessage.append(WARNING_MESSAGE_SEPARATOR).append(TTItemText);
                        }
                    }
                }
            }
            // Colour rule: an empty shipment uses idleColor, a non-ready one c301, and a ready one
            // trend_up.
            int color = getResources().getColor(R.color.trend_up);
            if (isEmptyShipment) {
                color = idleColor;
            } else if (!shipmentReadyToPack) {
                color = getResources().getColor(R.color.c301);
            }
            // Missing permission replaces the computed message and colour, though both are still
            // computed above.
            if (hasNoChannelPermissions) {
                updateWarningBanner(noChannelPermissionsMessage, idleColor);
            } else {
                updateWarningBanner(warningMessage.toString(), color);
            }
        }
    }

    /**
     * The footer is shown only with channel permission on ALLOCATED or PACKED. The confirm button
     * is configured on every tab even when hidden.
     */
    private void setupFooter() {
        setRootFooterLayoutVisibility(hasChannelPermissions() && (orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.ALLOCATED
              || orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.PACKED));
        setupConfirmButton();
    }

    /**
     * Detaching first stops presenter callbacks while the screen is hidden; getPresenter
     * reattaches on the next use. The current model, possibly null if details never loaded, goes
     * to the pending-orders cache and a sticky event so other screens see the latest scan state.
     * The carriers presenter is then cleared.
     */
    @Override
    protected void onStop() {
        super.onStop();
        getPresenter().detachView();
        TTPendingOrdersCache.getInstance().updateModel(savedShipmentInstanceViewModel);
        ShipmentScanningStatusChangedEvent.fireSticky(savedShipmentInstanceViewModel);
        ShipmentsCarriersPresenter.getInstance().clear();
    }

    /**
     * Only the model and page key are saved; the other fields are read again from the intent,
     * which Android keeps when it recreates the activity.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(KEY_SAVED_INSTANCE_SHIPMENT_VM, savedShipmentInstanceViewModel);
        outState.putSerializable(KEY_ORDER_PAGE_ENUM, orderPageKey);
        super.onSaveInstanceState(outState);
    }

    /**
     * Android calls this after onStart, so a restored model is not reflected in banner and footer
     * until a later updateScreen, while onCreate has already requested a fresh load.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey(KEY_SAVED_INSTANCE_SHIPMENT_VM)) {
            savedShipmentInstanceViewModel = (TTCustomerShipmentOrderViewModel) savedInstanceState.getSerializable(KEY_SAVED_INSTANCE_SHIPMENT_VM);
        }
        if (savedInstanceState.containsKey(KEY_ORDER_PAGE_ENUM)) {
            orderPageKey = (WarehouseOrdersPagerAdapter.WarehouseOrderPageKey) savedInstanceState.getSerializable(KEY_ORDER_PAGE_ENUM);
        }
    }

    /**
     * May return null before details load; callers that dereference it depend on updateScreen's
     * guard or on a user action that needs a loaded list.
     */
    public @Nullable
    TTCustomerShipmentOrderViewModel getCurrentModel() {
        return savedShipmentInstanceViewModel;
    }

    /**
     * Channel permission controls the menu, footer, banner and the adapter's permission flag.
     */
    private boolean hasChannelPermissions() {
        return SimPermissionManager.getInstance().hasChannelPermission();
    }

    private void updateWarningBanner(String warningMessage, int bgColor) {
        statusWarningLabel.setText(warningMessage);
        statusWarningContainer.setBackgroundColor(bgColor);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_outbound_pack_and_scan;
    }

    /**
     * The title is built from the intent's shipment number and is not refreshed from the loaded
     * model.
     */
    private void setupScreenName() {
        String screenName = getString(R.string.outbound_title_shipment, shipmentNumber);
        toolbarTitle.setText(screenName);
    }

    /**
     * Requires a loaded model. An existing PendingOrderPartsAdapter is updated in place, otherwise
     * one is created and attached. Items are editable only on the ALLOCATED tab.
     * notifyDataSetChanged redraws the list in both paths.
     */
    private void setupAdapter() {
        RecyclerView.Adapter adapter = itemsRecycler.getAdapter();
        List<TTOutboundItem> items = savedShipmentInstanceViewModel.getOrderItemsViewModelList();
        String endUserId = savedShipmentInstanceViewModel.getOrderRequestFromId();
        String shipmentNumber = savedShipmentInstanceViewModel.getShipmentNumber();
        boolean isItemEditingDisabled = true;
        if (orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.ALLOCATED) {
            isItemEditingDisabled = false;
        }
        if (adapter instanceof PendingOrderPartsAdapter) {
            PendingOrderPartsAdapter pendingOrderPartsAdapter = (PendingOrderPartsAdapter) adapter;
            pendingOrderPartsAdapter.setItems(items);
            pendingOrderPartsAdapter.setIsItemEditingDisabled(isItemEditingDisabled);
            pendingOrderPartsAdapter.setHasChannelPermissions(hasChannelPermissions());
            pendingOrderPartsAdapter.setPageKeyEnum(orderPageKey);
            pendingOrderPartsAdapter.setManagedByHp(savedShipmentInstanceViewModel.isManagedByHp(orderPageKey));
            pendingOrderPartsAdapter.setEndUserID(endUserId);
            pendingOrderPartsAdapter.setShipmentNumber(shipmentNumber);
        } else {
            // The new adapter receives its items through the constructor, so only the other
            // settings are applied here.
            adapter = new PendingOrderPartsAdapter(items);
            PendingOrderPartsAdapter pendingOrderPartsAdapter = (PendingOrderPartsAdapter) adapter;
            pendingOrderPartsAdapter.setIsItemEditingDisabled(isItemEditingDisabled);
            pendingOrderPartsAdapter.setHasChannelPermissions(hasChannelPermissions());
            pendingOrderPartsAdapter.setPageKeyEnum(orderPageKey);
            pendingOrderPartsAdapter.setManagedByHp(savedShipmentInstanceViewModel.isManagedByHp(orderPageKey));
            pendingOrderPartsAdapter.setEndUserID(endUserId);
            pendingOrderPartsAdapter.setShipmentNumber(shipmentNumber);
            itemsRecycler.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Lazily creates one presenter and reattaches this view on every call, which undoes the detach
     * done in onStop before any new request.
     */
    public OutboundPackAndScanPresenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = new OutboundPackAndScanPresenter();
        }
        this.presenter.attachView(this);
        return this.presenter;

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
     * Lets the base activity handle the tagged error first, then shows the localized message as a
     * toast.
     */
    @Override
    public void onError(APIException t, String tag) {
        super.onError(t, tag);
        String message = HPLocaleUtils.getSimpleErrorMsg(this, t, true);
        HPUIUtils.displayToast(this, message);
    }

    /**
     * Item taps act only on the ALLOCATED tab: track-and-trace parts open the scanner, other parts
     * open the quantity dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPendingPartStatusClicked(PendingOrderPartClickedEvent event) {
        TTOutboundItem orderItem = event.getOrderItem();
        boolean isTrackAndTraceItem = orderItem.getPartNumber().isTrackAndTrace();
        if (orderPageKey == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.ALLOCATED) {
            if (isTrackAndTraceItem) {
                openScanningScreen(orderItem);
            } else {
                openEditDialog(orderItem);
            }
        }
    }

    /**
     * The scanner receives the selected warehouse, the tapped item, the whole shipment model and
     * pallet support.
     */
    private void openScanningScreen(TTOutboundItem item) {
        String warehouseId = PrintOSPreferences.getInstance(this).getSelectedWarehouseEuid();
        PendingShipmentScannerActivity.startActivity(this, warehouseId, item, getCurrentModel(), hasPalletSupport());
    }

    private void openEditDialog(TTOutboundItem item) {
        openDialog(OutboundEditQuantityDialog.getInstance(item), OutboundEditQuantityDialog.TAG);
    }

    /**
     * Skips opening when a fragment with the same tag is already visible, so double taps don't
     * stack dialogs. commitAllowingStateLoss lets the add go through even after state has been
     * saved.
     */
    private void openDialog(DialogFragment dialogFragment, String tag) {
        FragmentManager fragManager = getSupportFragmentManager();
        Fragment fragment = fragManager.findFragmentByTag(tag);
        if (fragment != null && fragment.isVisible()) {
            return;
        }
        fragManager.beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss();
    }

    /**
     * The sticky event is removed both by instance and by class so it isn't delivered again on the
     * next subscription, then the item is applied.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onOrderItemUpdated(OrderItemUpdatedEvent event) {
        IEventBusHandler.removeStickyEvent(event);
        IEventBusHandler.removeStickyEvent(event.getClass());
        update(event.getOrderItem());
    }

    /**
     * The model is updated first so the banner and footer read the new counts; then only the
     * affected row is refreshed and the edit is logged.
     */
    private void update(TTOutboundItem item) {
        getCurrentModel().updateOrderById(item);
        updateScreen();
        updateAdapter(item);
        logUserEditQuantity(item);
    }

    private void updateAdapter(TTOutboundItem item) {
        RecyclerView.Adapter adapter = itemsRecycler.getAdapter();
        if (adapter instanceof PendingOrderPartsAdapter) {
            ((PendingOrderPartsAdapter) adapter).updateItem(item);
        }
    }

    private void setRootFooterLayoutVisibility(boolean isEnabled) {
        HPUIUtils.setVisibility(isEnabled, footerContainer, footerConfirmContainer);
    }

    /**
     * The button is disabled for empty shipments. Its listener passes the page key current at
     * click time, and its label comes from the tab.
     */
    private void setupConfirmButton() {
        boolean isEnabled = !getCurrentModel().isEmptyShipment();
        Drawable bg = isEnabled ? activeBackground : idleBackground;
        confirmButton.setBackground(bg);
        int txtColor = isEnabled ? activeColor : activeColor;
        confirmButton.setTextColor(txtColor);
        confirmButton.setClickable(isEnabled);
        confirmButton.setEnabled(isEnabled);
        confirmButton.setOnClickListener(view -> onConfirmButtonClicked(orderPageKey));
        String confirmButtonString = getConfirmButtonText(orderPageKey);
        confirmButton.setText(confirmButtonString);
    }

    /**
     * Only ALLOCATED and PACKED have labels; other tabs get an empty string, and there setupFooter
     * hides the footer.
     */
    private String getConfirmButtonText(WarehouseOrdersPagerAdapter.WarehouseOrderPageKey pageKey) {
        switch (pageKey) {
            case ALLOCATED:
                return packShipmentString;
            case PACKED:
                return setAsDeliveredString;
            default:
                return "";
        }
    }

    /**
     * On PACKED the confirm screen opens without further checks. On ALLOCATED a non-empty, fully
     * updated shipment must also pass the serial check before the presenter packs it. Otherwise
     * the list scrolls to and highlights the first item needing attention. Other tabs do nothing.
     */
    private void onConfirmButtonClicked(WarehouseOrdersPagerAdapter.WarehouseOrderPageKey orderState) {
        boolean isEmptyShipment = getCurrentModel().isEmptyShipment();
        boolean shipmentReadyToPack = getCurrentModel().areAllItemsUpdated();
        boolean isReadyToPack = !isEmptyShipment && shipmentReadyToPack;

        if (orderState == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.PACKED) {
            moveToConfirmScreen();
        } else if (orderState == WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.ALLOCATED) {
            String warehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
            if (isReadyToPack) {
                if (allTTPartsHaveMatchingSerials()) {
                    getPresenter().packShipment(warehouseEuid, savedShipmentInstanceViewModel);
                } else {
                    HPUIUtils.displayToast(this, getString(R.string.tt_mismatched_serial_count_for_part));
                }
            } else {
                RecyclerView.Adapter adapter = itemsRecycler.getAdapter();
                if (adapter instanceof PendingOrderPartsAdapter) {
                    PendingOrderPartsAdapter pendingOrderPartsAdapter = (PendingOrderPartsAdapter) adapter;
                    int itemFocusIndex = pendingOrderPartsAdapter.getFirstItemFocusIndex();
                    // The scroll is posted so it runs after pending layout work, while the focus
                    // index and row refresh apply at once.
                    itemsRecycler.post(() -> itemsRecycler.smoothScrollToPosition(itemFocusIndex));
                    pendingOrderPartsAdapter.setFocusItemIndex(itemFocusIndex);
                    adapter.notifyItemChanged(itemFocusIndex);
                }
            }
        }
    }

    /**
     * For each part that is track-and-trace, not mixed, and updated to a quantity above 0, the
     * updated quantity is compared with the serials cached for that end user, shipment and part.
     * Any mismatch makes the result false. The loop continues so every mismatched part is logged.
     */
    private boolean allTTPartsHaveMatchingSerials() {
        boolean matchFlag = true;
        List<TTOutboundItem> orderItemsViewModelList = getCurrentModel().getOrderItemsViewModelList();
        for (TTOutboundItem orderItem : orderItemsViewModelList) {
            boolean isUpdatedItem = orderItem.isQuantityUpdated();
            int updatedUnitCount = orderItem.getUpdatedQuantity();
            PartNumber partNumber = orderItem.getPartNumber();
            boolean isMixedPart = partNumber.isMixedPart();
            boolean isTT = partNumber.isTrackAndTrace();
            if (isUpdatedItem && updatedUnitCount > 0 && isTT && !isMixedPart) {
                String endUserId = savedShipmentInstanceViewModel.getOrderRequestFromId();
                String shipmentNumber = savedShipmentInstanceViewModel.getShipmentNumber();
                String partNumberName = partNumber.getName();
                int deepUnitsCount = SerialsScanningManager.from(endUserId, shipmentNumber, partNumberName).getDeepUnitsCount();
                // E.g. an updated quantity of 5 with 4 cached units, standalone or inside pallets
                // and boxes, logs the part, sends an analytics event and blocks packing.
                if (deepUnitsCount != updatedUnitCount) {
                    String msg = String.format("part %s has an updated qty = %s , but has %s cached serials . count of all units (standalone or embedded inside pallets/boxes) " +
                          "doesn't match part updated qty.", partNumberName, String.valueOf(updatedUnitCount), String.valueOf(deepUnitsCount));
                    HPLogger.logD(TAG, msg);
                    HPLogger.d(TAG, msg);
                    Analytics.sendEvent("could not pack order");
                    matchFlag = false;
                }

            }
        }
        return matchFlag;
    }

    /**
     * After packing, the outbound list reopens on the PACKED page.
     */
    @Override
    public void onShipmentPacked() {
        Analytics.sendEvent("shipment packed");
        TTOutboundActivity.StartActivityToPage(this, WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.PACKED);
    }

    /**
     * Hands the full current model to the confirm screen, which takes over the delivery step.
     */
    private void moveToConfirmScreen() {
        PendingShipmentConfirmActivity.startActivity(this, savedShipmentInstanceViewModel);
    }

    /**
     * The analytics action names the part type, or is empty when the item has no part number.
     */
    private void logUserEditQuantity(TTOutboundItem orderItem) {
        PartNumber partNumber = orderItem.getPartNumber();
        String action;
        if (partNumber != null) {
            boolean isTnTItem = partNumber.isTrackAndTrace();
            action = isTnTItem ? "TnT item" : "NON_TnT item";
        } else {
            action = "";
        }
        Analytics.sendEvent("user edit quantity", action);
    }

    private void logUserEnterScreen() {
        Analytics.sendEvent("view screen", "pack and scan screen ");
    }

    /**
     * Always reports pallet support, so the scanner is always opened with pallets enabled.
     */
    private boolean hasPalletSupport() {
        return true;
    }
}
