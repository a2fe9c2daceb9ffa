/*
 * Runs the outbound warehouse-orders screen. On start it asks a lazily created
 * TTWarehouseOrdersPresenter to load orders for the warehouse saved in PrintOSPreferences. The
 * presenter answers through the TTCustomerOrdersView callbacks: it toggles the loading, error,
 * no-data and data layers, hands over orders grouped by WarehouseOrderPageKey, and passes the
 * warehouse summary and aggregation data. Orders fill a ViewPager2 with one tab per page key, and
 * the selected page index is kept in preferences so it can be restored or preset before launch.
 * Order clicks arrive as event-bus events and are routed to the approve, pack-and-scan or
 * close-shipment flows by page and lock state.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OrderPartAggregationData;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.InventoryDataModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.TTPendingOrdersCache;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.WarehouseOrderClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order.OutboundApprovePendingOrderActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment.OutboundOrderOnBehalfActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan.OutboundPackAndScanActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerShipmentOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.WarehouseOrdersPagerAdapter.WarehouseOrderPageKey;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TTOutboundActivity extends BaseActivity implements TTCustomerOrdersView {

    @BindView(R.id.cl_data_container)
    ViewGroup dataContainer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    HPTextView toolbarTitleLabel;

    @BindView(R.id.sliding_tabs)
    HPTabLayout slidingTabs;

    @BindView(R.id.viewpager)
    ViewPager2 viewPager;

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

    @BindString(R.string.track_trace_outbound)
    String outBoundScreenTitle;

    @BindString(R.string.outbound_no_orders_found_msg)
    String noOrdersFoundMsgRaw;

    @BindString(R.string.locked_shipment_toast_message_template)
    String lockedShipmentToastMessageTemplate;

    private static final String TAG = "TTOutboundActivity";
    /**
     * Intent extra key under which StartActivity passes the order or shipment number to preselect.
     */
    private static final String NOTIFICATION_ENTITY_ID = "NOTIFICATION_ENTITY_ID";

    /**
     * Set to true when the presenter reports orders, no orders or an error; once set, onStart
     * stops reloading, so coming back from another screen keeps the shown data, while the retry
     * button still reloads.
     */
    private final AtomicBoolean customerOrdersRequested = new AtomicBoolean(false);
    private TabLayout.OnTabSelectedListener onTabSelectedListener;
    private TabLayoutMediator tabLayoutMediator;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private TTWarehouseOrdersPresenter presenter;
    /**
     * Cached from onWarehouseSummary and onWarehouseOrdersAggregation and forwarded to the
     * approve-pending-order screen; both stay null until the presenter delivers them.
     */
    private InventoryDataModel warehouseSummary;
    private Map<String, OrderPartAggregationData> ordersAggregationMap;
    /**
     * Read from the launching intent in initializeScreen and matched case-insensitively against
     * order and shipment numbers when orders arrive.
     */
    private String notificationEntityId;


    /**
     * Once orders load, the tab holding an order or shipment whose number matches
     * notificationEntityId is selected instead of the saved page.
     */
    public static void StartActivity(Context context, String notificationEntityId) {
        Intent intent = getStartIntent(context);
        intent.putExtra(NOTIFICATION_ENTITY_ID, notificationEntityId);
        context.startActivity(intent);
    }

    /**
     * Saves the page ordinal before launching, so setupViewPager finds it as the saved index; the
     * intent has no entity id, so the saved page is the one used, and FLAG_ACTIVITY_CLEAR_TOP
     * removes activities above an existing instance of this screen.
     */
    public static void StartActivityToPage(Context context, WarehouseOrderPageKey pageKey) {
        Intent intent = getStartIntent(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PrintOSPreferences.getInstance(context).saveSelectedOutboundPageIndex(pageKey.ordinal());
        context.startActivity(intent);
    }

    public static Intent getStartIntent(Context context){
        return new Intent(context, TTOutboundActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeScreen();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter is detached whenever the screen stops; every later getPresenter call
        // attaches it again.
        getPresenter().detachView();
    }

    private void initializeScreen() {
        // Read again on every new intent, so an intent without the extra clears an earlier id.
        notificationEntityId = getIntent().getStringExtra(NOTIFICATION_ENTITY_ID);
        setupToolbar(toolbar);
        setupToolbarTitle();
        logUserEnterScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads only while no result has come back, so an ordinary return to the screen does not
        // refetch.
        if (!customerOrdersRequested.get()) {
            loadAllCustomersOrders();
        }
    }

    private void loadAllCustomersOrders() {
        // The warehouse is whatever euid was last saved in preferences; the presenter receives it
        // unchanged.
        String selectedWarehouseEuid = PrintOSPreferences.getInstance(this).getSelectedWarehouseEuid();
        getPresenter().loadAllCustomersOrders(selectedWarehouseEuid);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.outbound_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_outbound;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add item opens the order-on-behalf screen; every other item falls through to the
        // base class.
        if (item.getItemId() == R.id.menu_item_add) {
            openOrderOnBehalfScreen();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void openOrderOnBehalfScreen() {
        OutboundOrderOnBehalfActivity.startActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because initializeScreen reads the extra through getIntent
        // and would otherwise still see the original intent.
        setIntent(intent);
        initializeScreen();
    }

    @Override
    public void onCustomerOrdersReceived(Map<WarehouseOrderPageKey, List<Serializable>> ordersMap) {
            // Saved page ordinal; setupViewPager treats -1 as nothing saved and falls back to the
            // first tab.
            int selectedOutboundPageIndex = PrintOSPreferences.getInstance(this).getSelectedOutboundPageIndex();

                // runOnUiThread makes the view pager work happen on the main thread, whatever
                // thread the presenter calls from.
                if (!TextUtils.isEmpty(notificationEntityId)) {
                    runOnUiThread(() -> checkNotificationEntitySelectedTab(ordersMap, selectedOutboundPageIndex));
                } else
                {
                    runOnUiThread(() -> setupViewPager(ordersMap, selectedOutboundPageIndex));
                }

            // The flag is set straight away, even though the posted view work may not have run
            // yet.
            customerOrdersRequested.set(true);

    }

    /**
     * Looks for the page whose list contains the notified number. A match only breaks the inner
     * loop, so later keys are still scanned and the last matching key in map order wins. With no
     * match, the saved index passes through unchanged.
     */
    private void checkNotificationEntitySelectedTab(Map<WarehouseOrderPageKey, List<Serializable>> orderMap, int selectedOutboundPageIndex) {
        for (WarehouseOrderPageKey key : orderMap.keySet()) {
            List<Serializable> orders = orderMap.get(key);
            if (orders != null) {
                for (Serializable serializable : orders) {
                    // Empty defaults mean items of any other type never match the entity id.
                    String orderNumber = "";
                    String shipmentNumber = "";
                    if (serializable instanceof TTCustomerOrderViewModel) {
                        TTCustomerOrderViewModel order = ((TTCustomerOrderViewModel) serializable);
                        orderNumber = order.getOrderNumber();
                        shipmentNumber = order.getShipmentNumber();
                    } else if(serializable instanceof TTCustomerShipmentOrderViewModel) {
                        TTCustomerShipmentOrderViewModel shipment = ((TTCustomerShipmentOrderViewModel) serializable);
                        orderNumber = shipment.getOrderNumber();
                        shipmentNumber = shipment.getShipmentNumber();
                    }
                    if (!TextUtils.isEmpty(notificationEntityId) &&
                            (orderNumber.equalsIgnoreCase(notificationEntityId) ||
                            shipmentNumber.equalsIgnoreCase(notificationEntityId))) {
                        selectedOutboundPageIndex = key.ordinal();
                        break;
                    }
                }
            }
        }
        setupViewPager(orderMap, selectedOutboundPageIndex);
    }

    @Override
    public void onNoWarehouseOrders() {
        // An empty result also counts as answered, so onStart does not keep reloading.
        customerOrdersRequested.set(true);
    }

    @Override
    public void onWarehouseSummary(InventoryDataModel warehouseSummary) {
        this.warehouseSummary = warehouseSummary;
    }

    @Override
    public void onWarehouseOrdersAggregation(Map<String, OrderPartAggregationData> warehouseOrdersAggregation) {
        this.ordersAggregationMap = warehouseOrdersAggregation;
    }

    /**
     * After a close, the screen is relaunched on the ALLOCATED page through the saved-index path.
     */
    @Override
    public void onShipmentClosed() {
        Analytics.sendEvent("shipment managed by HP was closed ");
        StartActivityToPage(this, WarehouseOrderPageKey.ALLOCATED);
    }

    @Override
    public void onShipmentCloseFail(APIException e) {
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, e, true));
    }

    /**
     * Creates the presenter on first use and calls attachView on every call, which reattaches it
     * after onStop detached it.
     */
    private TTWarehouseOrdersPresenter getPresenter() {
        if (presenter == null) {
            presenter = new TTWarehouseOrdersPresenter();
        }
        presenter.attachView(this);
        return presenter;
    }

    public void setupToolbarTitle() {
        toolbarTitleLabel.setText(outBoundScreenTitle);
    }
    /**
     * An existing adapter is updated in place; otherwise a new one is set with swiping turned off,
     * so pages change only through the tabs or setCurrentItem. The old mediator and page callback
     * are removed before new ones are added, so repeated order deliveries do not stack listeners
     * or analytics events.
     */
    private void setupViewPager(Map<WarehouseOrderPageKey, List<Serializable>> ordersMap, int selectedOutboundPageIndex) {

        RecyclerView.Adapter adapter = viewPager.getAdapter();

        if (adapter instanceof WarehouseOrdersPagerAdapter) {
            ((WarehouseOrdersPagerAdapter)adapter).updateItems(ordersMap);
        } else {
            viewPager.setAdapter(new WarehouseOrdersPagerAdapter(this, ordersMap, notificationEntityId));
            viewPager.setUserInputEnabled(false);
        }


        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        // Tab text comes from WarehouseOrderPageKey.values()[position], so the adapter's pages
        // must follow the enum's order.
        TabLayoutMediator mediator = new TabLayoutMediator(slidingTabs, viewPager,
                (tab, position) -> tab.setText(WarehouseOrderPageKey.values()[position].getDisplayNameResId())
        );
        mediator.attach();
        tabLayoutMediator = mediator;

        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Every page selection, including the programmatic one below, saves the index and
                // sends a "select tab" analytics event.
                PrintOSPreferences.getInstance(TTOutboundActivity.this).saveSelectedOutboundPageIndex(position);
                WarehouseOrderPageKey warehouseOrderPageKey = WarehouseOrderPageKey.values()[position];
                sendSelectTabEvent(getString(warehouseOrderPageKey.getDisplayNameResId()));
            }

            void sendSelectTabEvent(String tabLabel) {
                Analytics.sendEvent("select tab", String.format("%s tab", tabLabel));
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // Example: a saved index of 2 opens the third tab, and -1 opens the first. The call is
        // posted to the view's queue so that it runs after this setup has been handled; false
        // jumps to the page without animating.
        final int finalSelectedIndex = selectedOutboundPageIndex != -1 ? selectedOutboundPageIndex : 0;
        viewPager.post(() -> viewPager.setCurrentItem(finalSelectedIndex, false));

    }

    public void logUserEnterScreen() {
        Analytics.sendEvent("view screen" , "outbound screen");
    }

    @Override
    public void onError(APIException exception){
        // An error also marks the load as answered, so only the retry button reloads after a
        // failure.
        customerOrdersRequested.set(true);
        String toastMessage = HPLocaleUtils.getSimpleErrorMsg(this, exception, true);
        ErrorView errorView = new ErrorView();
        errorView.displayErrorView(errorContainer, toastMessage, exception.getKind(), false, true, true, null);
    }

    @OnClick(R.id.retry_button)
    public void onRetryClicked() {
        loadAllCustomersOrders();
    }

    @Override
    public void setErrorLayer(boolean show) {
        HPUIUtils.setVisibility(show, errorContainer);
    }

    @Override
    public void setNoDataLayer(boolean show) {
        HPUIUtils.setVisibility(show, noDataContainer);

        if (show) {
            // The raw message contains tags; the substrings inside them are styled with the given
            // typeface, size and color before display.
            SpannableStringUtils spannableStringUtils = new SpannableStringUtils(noOrdersFoundMsgRaw);
            spannableStringUtils.setSpannableForSubstringsUsingTags(this, TypefaceManager.HPTypeface.HP_REGULAR, R.dimen.font20sp, R.color.black_alpha70, false);

            // Set the formatted text
            noOrdersFoundLabel.setText(spannableStringUtils.getSpannableString());
        }
    }

    @Override
    public void setDataLayer(boolean show) {
        HPUIUtils.setVisibility(show, dataContainer);
    }

    @Override
    public void setLoading(boolean show) {
        HPUIUtils.setVisibility(show, loadingContainer);
    }

    /**
     * The sticky event is removed first, so it is handled once and not delivered again on the next
     * registration. The presenter then refreshes the aggregation, which comes back through
     * onWarehouseOrdersAggregation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onUpdateAggregationData(UpdateAggregationDataEvent event) {
        IEventBusHandler.removeStickyEvent(event);
        getPresenter().updateAggregationData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWarehouseOrderClicked(final WarehouseOrderClickedEvent event) {
        Serializable viewModel = event.getViewModel();
        WarehouseOrderPageKey selectedWarehouseOrderPageKey = event.getWarehouseOrderPageKey();

        switch (selectedWarehouseOrderPageKey) {
            case PENDING:
                // For pending orders, the full model is fetched from TTPendingOrdersCache using
                // the clicked item rather than cast directly.
                TTCustomerOrderViewModel model = (TTCustomerOrderViewModel) TTPendingOrdersCache.getInstance().getModel(viewModel);
                OutboundApprovePendingOrderActivity.startActivity(this, model, warehouseSummary, ordersAggregationMap);
                break;

            case ALLOCATED:
                String currentWarehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
                TTCustomerShipmentOrderViewModel modelAllocated = (TTCustomerShipmentOrderViewModel) viewModel;
                // A shipment locked for the current warehouse only shows a dialog naming its
                // ship-from site. Otherwise an HP-managed shipment opens the close-shipment
                // dialog, and any other shipment opens pack-and-scan.
                boolean isLocked = modelAllocated.isLockedShipment(currentWarehouseEuid);
                String shipmentShipFromName = modelAllocated.getShipmentShipFromName();
                boolean isManagedByHp = modelAllocated.isManagedByHp(selectedWarehouseOrderPageKey);

                if (isLocked) {
                    String lockedMessage = String.format(lockedShipmentToastMessageTemplate, shipmentShipFromName);
                    HPDialog.Builder.create()
                            .setBody(lockedMessage)
                            .setPositiveButton(getString(R.string.dialog_got_it), null)
                            .setCancelableOnTouchOutside(true)
                            .setCancelable(true)
                            .build()
                            .show(getSupportFragmentManager());
                } else {
                    if (isManagedByHp) {
                        showCloseShipmentDialog(modelAllocated);
                        Analytics.sendEvent("HP shipment clicked");
                    } else {
                        OutboundPackAndScanActivity.startActivity(this, modelAllocated, selectedWarehouseOrderPageKey);
                    }
                }

                break;

            // Packed shipments get the same lock check, but there is no HP-managed branch.
            case PACKED:
                String currentWarehouseEuid2 = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
                TTCustomerShipmentOrderViewModel modelPacked = (TTCustomerShipmentOrderViewModel) viewModel;
                boolean isLocked2 = modelPacked.isLockedShipment(currentWarehouseEuid2);
                String shipmentShipFromName2 = modelPacked.getShipmentShipFromName();

                if (isLocked2) {
                    String lockedMessage = String.format(lockedShipmentToastMessageTemplate, shipmentShipFromName2);
                    HPDialog.Builder.create()
                            .setBody(lockedMessage)
                            .setPositiveButton(getString(R.string.dialog_got_it), null)
                            .setCancelableOnTouchOutside(true)
                            .setCancelable(true)
                            .build()
                            .show(getSupportFragmentManager());
                } else {
                    OutboundPackAndScanActivity.startActivity(this, modelPacked, selectedWarehouseOrderPageKey);
                }

                break;

            // Delivered and completed items open pack-and-scan directly, with no lock check.
            case DELIVERED:
            case COMPLETED:

                OutboundPackAndScanActivity.startActivity(this, (TTCustomerShipmentOrderViewModel) viewModel, selectedWarehouseOrderPageKey);
                break;

        }
    }

    /**
     * When the dialog reports completion, the presenter closes the shipment for the currently
     * saved warehouse with the entered note. The outcome returns through onShipmentClosed or
     * onShipmentCloseFail. commitAllowingStateLoss lets the dialog be added even after the
     * activity's state has been saved, though it may then be missing after a restore.
     */
    private void showCloseShipmentDialog(TTCustomerShipmentOrderViewModel viewModel) {
        TTOutboundCloseShipmentDialog dialog = TTOutboundCloseShipmentDialog.getInstance(
                new TTOutboundCloseShipmentDialog.CompletionListener() {

                    @Override
                    public void onCompletedClicked(String confirmationNote) {
                        String currentWarehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
                        getPresenter().closeShipment(currentWarehouseEuid, viewModel, confirmationNote);
                    }
                }
        );
        getSupportFragmentManager().beginTransaction().add(dialog, TTOutboundCloseShipmentDialog.TAG).commitAllowingStateLoss();
    }
}
