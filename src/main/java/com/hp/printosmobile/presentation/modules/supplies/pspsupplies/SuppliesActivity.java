/*
 * Shows one site's supplies inventory as status-category tabs, with a floating action menu of scan
 * flows, an open-orders icon and a running-low/order-point warning banner. onCreate asks the
 * presenter for PSP inventory sites or channel warehouses, and the site callbacks pick a site
 * (deep link, saved choice, single site or the filter screen) before calling
 * onInventorySiteSelected, which requests the site's items. onSuppliesItemsReceived either mounts
 * a full cycle count fragment for items that have never been counted or requests open orders.
 * onGettingOpenOrderSuccess sends in-transit orders to a close-shipments screen, otherwise it
 * shows the inventory or completes the full cycle count. Tab counts and item models live in the
 * static SuppliesObservableUtils data, which this activity observes. The flags cycleCountScreen,
 * isSuppliesListEmpty and haveItemsNeedingCycleCount decide which of these steps a reload may
 * repeat.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.settings.SubscriptionEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.closeshipments.CloseShipmentsActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.cyclecount.FullCycleCountFragment;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editinventorypopup.events.EditInventoryItemPopupClickEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SuppliesFragmentLoadingEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SupplyItemClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.ViewHiddenItemClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.warehouseselection.UpdateWarehouseSelectionEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.hiddenItems.HiddenItemsPopup;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventorySitesViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders.SuppliesOpenOrderActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders.SuppliesOpenOrderPresenter;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders.SuppliesOpenOrderView;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders.SuppliesOpenOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScanSupplyItemActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScanSupplyItemActivity.ScanningSuppliesItemCategoryEnum;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScannedShipperItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScannedSupplyItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyAdHocActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyAddToInventoryActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyConsumptionActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyCycleCountActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyScreenDetailType;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.sharedialog.SuppliesShareInventoryPartsPopup;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.sharedialog.SuppliesShareObject;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.suppliesitemdetails.SupplyItemDetailsActivity;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMEnterQuantityPopup;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.events.EditSafetyStockLevelEvent;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.filter.SIMFilterManager;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.filter.SuppliesFilterActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;
import io.github.kobakei.materialfabspeeddial.FabSpeedDialMenu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main activity for supplies SIM screen
 *
 */
public class SuppliesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SuppliesView, SuppliesObservableUtils.SuppliesObserver, SuppliesOpenOrderView {

    public static final String TAG = "SuppliesActivity";
    /**
     * Tag under which the full cycle count fragment is added in onSuppliesItemsReceived and looked
     * up again by removeOldFullCycleCountFragment.
     */
    private static final String FULL_CYCLE_COUNT_FRAGMENT_TAG = "fullcyclecount";
    /**
     * Intent extra key holding the title resource id of the chosen scan flow, set on every intent
     * sent to ScanSupplyItemActivity from this screen.
     */
    public static final String FAB_SCREEN = "FAB_SCREEN";
    /**
     * onRefresh stops the swipe spinner after this fixed 500 ms, whether or not the item request
     * has finished.
     */
    private static final long SWIPE_TO_REFRESH_DELAY_IN_MILLS = 500;
    /**
     * Bundle keys written by startSuppliesActivity and read back by readArgs.
     */
    private static final String ARG_DEEP_LINK_SITE_ID = "deepLinkSiteId";
    private static final String ARG_DEEP_LINK_NOTIFICATION_ITEM_ID = "notificationSupplyItemId";
    private static final String ARG_DEEP_LINK_ITEM_ID = "deepLinkSupplyItemId";
    private static final String SHARE_INVENTORY_POPUP_TAG = "share_inventory_popup_tag";
    /**
     * Request code for the search flow, matched in onActivityResult to move to the found item's
     * category tab.
     */
    private static final int SEARCH_ITEM_REQUEST_CODE = 1;
    /**
     * 30000 ms, so the reload snackbar in updateSuppliesObserver stays up for 30 seconds instead
     * of the LENGTH_LONG default it was built with.
     */
    private static final int SNACKBAR_DURATION = 30000;
    /**
     * Menu item id of the share action, compared in the FAB click listener next to the enum
     * positions used by the other items.
     */
    private static final int FAB_SHARE_ICON_MENU_UID = 1235;
    private PrintOSPreferences preferences;
    /**
     * Set true only by showEmptyListView and reset by onError, showInventoryScreen and the
     * no-permission branch; while true, reloadScreen skips the site fetch and the tab strip
     * swallows touches.
     */
    private boolean isSuppliesListEmpty;
    private Snackbar bar;
    /**
     * True while the full cycle count fragment is mounted; reloadScreen does nothing while it is
     * set, and removeOldFullCycleCountFragment clears it.
     */
    private boolean cycleCountScreen;
    /**
     * Decides the step after open orders: false shows the inventory, true completes the full cycle
     * count on the server.
     */
    private boolean haveItemsNeedingCycleCount;
    /**
     * Page to restore when setupViewPager rebuilds the tabs; assigned only by onRefresh and
     * updateSuppliesObserver and never set back to null, so once set every later rebuild restores
     * it instead of picking the first non-empty category.
     */
    private Integer selectedTabPositionBeforeSwipe;
    /**
     * Kept so the previous mediator can be detached before setupViewPager attaches a new one to
     * the same tab layout and pager.
     */
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Selected site's id, name, PSP type and ramp-up flag, copied from the site model in
     * onInventorySiteSelected and used for item, open-order and details requests.
     */
    private String selectedSiteId;
    private String selectedSiteName;
    private String selectedPspType;
    private boolean rampUp;
    /**
     * Pending deep-link and notification targets; null when the activity got no extras, empty when
     * the key was absent or the target was already handled.
     */
    private String deepLinkSiteId;
    private String deepLinkSupplyItemId;
    private String notificationSupplyItemId;
    private String lastSavedSelectedSiteId;
    private boolean sitesIconPressed;
    /**
     * Counts showLoadingView calls that have no matching hideLoadingView yet. Example: two loads
     * start (count 2), the first ends (1) and the spinner stays, the second ends (0) and the
     * spinner is hidden.
     */
    private final AtomicInteger loadingLock = new AtomicInteger(0);
    /**
     * Set when a FAB menu action is chosen, so closing the menu after that choice is not logged as
     * a cancel.
     */
    private boolean fabMenuSelected = false;

    @BindView(R.id.content_layout)
    View contentLayout;
    @BindView(R.id.loading_indicator)
    View loadingIndicator;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.supplies_fab)
    FabSpeedDial suppliesFab;
    @BindView(R.id.supplies_warning_layout)
    LinearLayout suppliesWarningLayout;
    @BindView(R.id.supplies_warning_text_view)
    TextView suppliesWarningTextView;
    /**
     * Open-orders (truck) icon; its visibility is set only through setTruckIconVisibility, which
     * keeps it hidden in channel mode.
     */
    @BindView(R.id.menu_pod)
    View podMenuItem;
    @BindView(R.id.empty_list_layout)
    View emptyListLayout;
    @BindView(R.id.empty_list_text_view)
    TextView emptyListTextView;
    @BindView(R.id.supplies_categories_tabs)
    HPTabLayout suppliesCategoriesTabLayout;
    @BindView(R.id.supplies_items_pager)
    ViewPager2 suppliesItemsPager;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds the full cycle count fragment; shown while that fragment is mounted and hidden again
     * by removeOldFullCycleCountFragment and hideMainScreenContent.
     */
    @BindView(R.id.full_cycle_count_fragment_container)
    FrameLayout fullCycleCountFragmentContainer;

    /**
     * Inventory-site filter icon, shown once the sites list arrives with at least one entry.
     */
    @BindView(R.id.menu_filter)
    View menuFilter;

    /**
     * Created in setupUi, re-created in getInventorySites if missing, and detached in onDestroy.
     */
    private SuppliesPresenter presenter;
    /**
     * Created lazily on the first open-orders request in callOpenShipmentsApi.
     */
    private SuppliesOpenOrderPresenter suppliesOpenOrderPresenter;
    private HPFragment supplyDetailsFragment;
    /**
     * Last item list accepted for display; openSupplyItemDetailsFromDeepLink searches it for the
     * deep-linked part number.
     */
    private List<SuppliesItemViewModel> suppliesItemsList;

    /**
     * Static, so it is shared by every instance of this activity. It is cleared in onCreate in
     * channel mode, handed to the presenter's warehouse request and searched by euid in
     * getWarehouseViewModel.
     */
    public static final List<WarehouseViewModel> mChannelWarehousesList = new ArrayList<>();

    /**
     * Last hidden-items popup added, dismissed from onBackPressed.
     */
    private HiddenItemsPopup hiddenItemsPopup;

    /**
     * This function opens the supplies activity and passes the site id
     * @param activity
     * @param deepLinkSiteId site id from the string coming from deep link
     * @param deepLinkSupplyItemId supply item id from the string coming from deep link
     * @param notificationSupplyItemId supply item id coming from a notification
     */
    public static void startSuppliesActivity(Activity activity, String deepLinkSiteId, String deepLinkSupplyItemId, String notificationSupplyItemId) {
        // Only ids that are not null go into the bundle, so readArgs sees any missing key as an
        // empty string.
        Bundle bundle = new Bundle();
        if (deepLinkSiteId != null) {
            bundle.putString(ARG_DEEP_LINK_SITE_ID, deepLinkSiteId);
        }
        if (deepLinkSupplyItemId != null) {
            bundle.putString(ARG_DEEP_LINK_ITEM_ID, deepLinkSupplyItemId);
        }
        if (notificationSupplyItemId != null) {
            
            bundle.putString(ARG_DEEP_LINK_NOTIFICATION_ITEM_ID, notificationSupplyItemId);
        }
        Intent intent = new Intent(activity, SuppliesActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);

        // Sent after startActivity returns, once per call, whether or not the screen later loads
        // data.
        Analytics.sendEvent("view screen", "supplies");
    }

    /**
     * Debounce flag read and written only inside the synchronized consumeClick.
     */
    private boolean freezeClicks = false;

    /**
     * Returns true for the first click and false for any click in the next 300 ms. Example: taps
     * at 0 ms and 150 ms run only once, and a tap at 350 ms runs again after the posted runnable
     * has cleared the flag.
     */
    private synchronized boolean consumeClick() {
        boolean click = false;
        if (!freezeClicks) {
            click = true;
            freezeClicks = true;
            // Handler() binds to the calling thread's looper, which is the main thread for these
            // click handlers.
            Handler handler = new Handler();
            Runnable r = () -> freezeClicks = false;
            handler.postDelayed(r, 300);
        }
        return click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before updateToolbarTitle and updateToolbarSubtitle, which both read the
        // stored warehouse and site names.
        preferences = PrintOSPreferences.getInstance(this);

        readArgs();
        setupToolbar(toolbar);
        updateToolbarTitle();
        updateToolbarSubtitle();
        // The open-orders icon stays hidden until a site is selected and its items can be shown.
        HPUIUtils.setVisibility(false, podMenuItem);

        setupUi();

        // Both flags still hold their default false on a new instance, so the site or warehouse
        // fetch always starts here.
        if (!isSuppliesListEmpty && !cycleCountScreen) {
            // Hidden until the sites list arrives; onGettingInventoriesSites shows it again when
            // at least one site exists.
            setInventoryFilterIconVisibility(false);

            if (isChannelMode()) {
                // Drops warehouses kept in the static list from an earlier instance before the
                // presenter fills it for this one.
                mChannelWarehousesList.clear();
            }
            getInventorySites();
        }
    }

    private void readArgs() {
        // With no extras at all the three fields stay null; with extras, a missing key becomes an
        // empty string. TextUtils.isEmpty treats both the same everywhere they are read.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deepLinkSiteId = bundle.getString(ARG_DEEP_LINK_SITE_ID, "");
            deepLinkSupplyItemId = bundle.getString(ARG_DEEP_LINK_ITEM_ID, "");
            notificationSupplyItemId = bundle.getString(ARG_DEEP_LINK_NOTIFICATION_ITEM_ID, "");
        }
    }

    private void updateToolbarTitle() {
        toolbarDisplayName.setText(getToolbarTitle());
    }

    private void updateToolbarSubtitle() {
        // The subtitle is shown only when the stored site name is non-empty and differs, ignoring
        // case, from the title. Example: title "Main Store" with site "main store" keeps the
        // subtitle hidden.
        String selectedSite = preferences.getOrgSelectedInventorySiteName();
        toolbarSubtitle.setText(selectedSite);
        HPUIUtils.setVisibility(!TextUtils.isEmpty(selectedSite) && !selectedSite.equalsIgnoreCase(getToolbarTitle()), toolbarSubtitle);
    }


    @OnClick(R.id.menu_pod)
    void onPODMenuClicked() {
        // Debounced through consumeClick so a double tap opens the open-orders screen only once.
        if (consumeClick()) {
            Analytics.sendEvent("user click open orders button");
            startActivity(new Intent(this, SuppliesOpenOrderActivity.class));
        }
    }

    @OnClick(R.id.menu_filter)
    void onFilterIconPressed() {
        // Also reached from onGettingInventoriesSites when several sites exist and none can be
        // chosen from a deep link or the saved selection.
        SuppliesFilterActivity.openSIMFilter(this);
    }


    /**
     * Setup the ui
     */
    private void setupUi() {
        // The presenter is attached here before onCreate calls getInventorySites, which attaches
        // it again.
        presenter = new SuppliesPresenter();
        presenter.attachView(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        emptyListLayout.setOnClickListener(v -> {
            // Taps start a cycle count only while the list is marked empty and the user may edit;
            // otherwise they do nothing.
            if (isSuppliesListEmpty && SuppliesDataManager.hasEditPermission()) {
                Analytics.sendEvent("user started Cycle Count from empty inventory view");
                navigateToCycleCountScreen(new Intent(PrintOSApplication.getAppContext(), ScanSupplyItemActivity.class));
                // The layout is disabled for 1500 ms so repeated taps cannot start several cycle
                // count screens.
                emptyListLayout.setEnabled(false);
                emptyListLayout.postDelayed(() -> emptyListLayout.setEnabled(true), 1500);
            }
        });
    }

    @Override
    public void onInventorySiteSelected(InventorySitesViewModel site, boolean needToGetItems) {
        // Content is hidden first; it comes back only when the item request answers or, during
        // ramp-up, the ramp-up message replaces it.
        HPUIUtils.setVisibility(false, suppliesFab, suppliesWarningLayout, mainLayout, swipeRefreshLayout, emptyListLayout);
        selectedSiteId = site.getId();
        selectedSiteName = site.getName();
        selectedPspType = site.getPspType();
        rampUp = site.getRampUp();

        // Channel view-only mode means a warehouse whose customer inventory is being viewed; it
        // turns off every channel scan flag below.
        String selectedWarehouseEuid = preferences.getSelectedWarehouseEuid();
        boolean isTrackAndTraceViewOnlyMode = isChannelMode() && preferences.getChannelViewingCustomerInventory(selectedWarehouseEuid);

        // isChannelMode and isPSPMode are exact opposites, so exactly one of these two blocks sets
        // the scanning flags on each selection.
        if (isChannelMode()) {
            // existing logic for SIM scans(preferences, mChannelWarehouseList)
            WarehouseViewModel channelWarehouse = getWarehouseViewModel(selectedWarehouseEuid);
            // Scanning is enabled only when the warehouse is found in the static list, has the
            // parent channel serials feature and channel permission, and is not in view-only mode;
            // a warehouse missing from the list disables it.
            boolean channelScanEnabled = channelWarehouse != null && channelWarehouse.isParentChannelSerialsFeature() && SimPermissionManager.getInstance().hasChannelPermission() && !isTrackAndTraceViewOnlyMode;
            SimPermissionManager.getInstance().setMainSupplyScanningEnabled(channelScanEnabled);

            // Cycle count scanning follows the same checks but reads the cycle-count variant of
            // the serials feature.
            boolean enableChannelCycleCountScan = channelWarehouse != null && channelWarehouse.isParentChannelSerialsCycleCountFeature() && !isTrackAndTraceViewOnlyMode && SimPermissionManager.getInstance().hasChannelPermission();

            SimPermissionManager.getInstance().setMainSupplyCycleCountScanningEnabled(enableChannelCycleCountScan);

        }

        if (isPSPMode()) {
            // In PSP mode both scanning flags come straight from the selected site model.
            SimPermissionManager.getInstance().setMainSupplyScanningEnabled(site.isScanningEnabled());
            SimPermissionManager.getInstance().setMainSupplyCycleCountScanningEnabled(site.isScanningCycleCountEnabled());
        }

        // The chosen site id and name are stored before the toolbar is refreshed, because
        // updateToolbarSubtitle reads the name back from preferences.
        saveSelectedFilterToPreferences();
        updateToolbarTitle();
        updateToolbarSubtitle();

        // Items are requested only when the site is out of ramp-up, a presenter exists and the
        // caller asked for them; a null presenter falls through to the ramp-up message.
        if (!rampUp && presenter != null) {
            setTruckIconVisibility(true);
            // get items
            if (needToGetItems) {
                presenter.getSuppliesItemsInSite(selectedSiteId);
            }
        } else {
            // show rampup
            removeOldFullCycleCountFragment(FULL_CYCLE_COUNT_FRAGMENT_TAG);

            hideMainScreenContent();

            new ErrorView().displayErrorView(errorLayout, getString(R.string.supplies_fragment_rampup_period_warning_msg),
                    null, false, false, false, null);
        }
    }

    /**
     * Case-insensitive linear search by euid; returns null when nothing matches, including for a
     * null euid, since equalsIgnoreCase(null) is false.
     */
    private WarehouseViewModel getWarehouseViewModel(String euid) {
        for (WarehouseViewModel warehouseViewModel : mChannelWarehousesList) {
            if (warehouseViewModel.getEuid().equalsIgnoreCase(euid)) {
                return warehouseViewModel;
            }
        }
        return null;
    }

    /**
     * When the inventory site is selected, save it to the preferences
     */
    private void saveSelectedFilterToPreferences() {
        // Preferences are fetched again if missing, because this runs from several callbacks, not
        // only after onCreate.
        if (preferences == null) {
            preferences = PrintOSPreferences.getInstance(this);
        }
        preferences.setOrgSelectedInventorySiteId(selectedSiteId);
        preferences.setOrgSelectedInventorySiteName(selectedSiteName);
    }

    /**
     * Retrieves the inventory sites in PSP mode, or the warehouses in channel mode
     */
    private void getInventorySites() {
        if (presenter == null) {
            presenter = new SuppliesPresenter();
        }
        // Re-attached on every reload so the presenter reports back to this activity.
        presenter.attachView(this);

        // PSP mode asks for inventory sites, which arrive in onGettingInventoriesSites; channel
        // mode asks for warehouses, passing the deep-link site id and the shared static list.
        if (isPSPMode()) {
            presenter.getInventorySites();
        }

        if (isChannelMode()) {
            presenter.getWarehousesList(mChannelWarehousesList, deepLinkSiteId, PrintOSPreferences.getInstance(this));
        }
    }

    @Override
    public void updateFilterIconVisibility(final boolean showFilterIcon) {
        setInventoryFilterIconVisibility(showFilterIcon);
    }

    private void setupViewPager(final LinkedHashMap<InventoryStatusCategories, Integer> categoryCountMapper) {

        // Keys of the LinkedHashMap in insertion order; this list fixes the tab order that the tab
        // callbacks and the selection loop below index into.
        final List<InventoryStatusCategories> statusCategoryList = new ArrayList<>(categoryCountMapper.keySet());
        // At least two categories are needed to show tabs. Example: a map holding only one
        // category hides both the tab layout and the pager.
        boolean hasValidData = statusCategoryList.size() > 1;

        HPUIUtils.setVisibility(hasValidData, suppliesCategoriesTabLayout, suppliesItemsPager);

        final RecyclerView.Adapter<?> adapter = suppliesItemsPager.getAdapter();
        // An existing adapter is emptied and refilled instead of replaced, so the pager keeps the
        // same adapter across reloads.
        if (adapter instanceof SuppliesPagerAdapter) {
            SuppliesPagerAdapter suppliesPagerAdapter = (SuppliesPagerAdapter) adapter;
            suppliesPagerAdapter.reset();
            suppliesPagerAdapter.updateItems(categoryCountMapper);
        } else {
            suppliesItemsPager.setAdapter(new SuppliesPagerAdapter(this, categoryCountMapper));
            // Every category page stays created, and swiping is disabled, so pages change only
            // through the tabs or the posted setCurrentItem calls.
            suppliesItemsPager.setOffscreenPageLimit(statusCategoryList.size());
            suppliesItemsPager.setUserInputEnabled(false);
        }

        // The old mediator is detached first so the tab layout is not driven by two mediators at
        // once.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        // Clears the listener added by the previous setup; without this each rebuild would add
        // another listener and repeat every analytics event.
        suppliesCategoriesTabLayout.clearOnTabSelectedListeners();
        // Builds each tab's custom view with the category name and count in the default text
        // color; the selected-tab listener below turns the selected one blue.
        tabLayoutMediator = new TabLayoutMediator(suppliesCategoriesTabLayout, suppliesItemsPager, (tab, position) -> {
            tab.setCustomView(R.layout.supplies_tab_layout);

            InventoryStatusCategories category = statusCategoryList.get(position);
            // A category without a count shows 0.
            Integer count = SuppliesObservableUtils.getCount(category);

            if (tab.getCustomView() != null) {
                TextView counterCatTextView = tab.getCustomView().findViewById(R.id.suppliesStatusCategoryCount);

                TextView categoryTextView = tab.getCustomView().findViewById(R.id.suppliesStatusCategory);
                categoryTextView.setText(category.getInventoryStatusResourceId());
                categoryTextView.setTextColor(getColor(R.color.supplies_tab_text_color));

                counterCatTextView.setText(String.valueOf(count));
                counterCatTextView.setTextColor(getColor(R.color.supplies_tab_text_color));
            }

        });
        tabLayoutMediator.attach();

        suppliesCategoriesTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab logs its category, then repaints its label and count in the
                // selected blue; the count text changes only when the shared count is not null.
                Analytics.sendEvent(String.format("user click on category tab (%s)", statusCategoryList.get(tab.getPosition()).getInventoryStatus()));

                InventoryStatusCategories category = statusCategoryList.get(tab.getPosition());

                if (tab.getCustomView() != null) {
                    TextView counterCatTextView = tab.getCustomView().findViewById(R.id.suppliesStatusCategoryCount);
                    Integer count = SuppliesObservableUtils.getCount(category);
                    if(count != null) {
                        counterCatTextView.setText(String.valueOf(count));
                    }

                    counterCatTextView.setTextColor(getColor(R.color.supplies_main_blue_color));

                    TextView categoryTextView = tab.getCustomView().findViewById(R.id.suppliesStatusCategory);
                    categoryTextView.setText(category.getInventoryStatusResourceId());
                    categoryTextView.setTextColor(getColor(R.color.supplies_main_blue_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                InventoryStatusCategories category = statusCategoryList.get(tab.getPosition());
                if (tab.getCustomView() != null) {
                    TextView counterCatTextView = tab.getCustomView().findViewById(R.id.suppliesStatusCategoryCount);

                    Integer count = SuppliesObservableUtils.getCount(category);

                    if(count != null) {
                        counterCatTextView.setText(String.valueOf(count));
                    }
                    counterCatTextView.setTextColor(getColor(R.color.supplies_tab_text_color));

                    TextView categoryTextView = tab.getCustomView().findViewById(R.id.suppliesStatusCategory);
                    categoryTextView.setText(category.getInventoryStatusResourceId());
                    categoryTextView.setTextColor(getColor(R.color.supplies_tab_text_color));
                }


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting runs the same repaint as a selection, which also logs the analytics
                // event again.
                onTabSelected(tab);
            }
        });

        // handle selecting tab programmatically
        final Map<InventoryStatusCategories, List<SuppliesItemViewModel>> viewModelsMap = SuppliesObservableUtils.getModelsMap();
        // The remembered page is used only when it differs from the current one. It is posted so
        // it runs after the mediator has built the tabs for the new data.
        if (selectedTabPositionBeforeSwipe != null) {
            if (suppliesItemsPager.getCurrentItem() != selectedTabPositionBeforeSwipe) {
                suppliesItemsPager.post(() -> suppliesItemsPager.setCurrentItem(selectedTabPositionBeforeSwipe, false));
            }
        } else if (viewModelsMap != null && viewModelsMap.size() > 0 && !SuppliesObservableUtils.hasHiddenItems(InventoryStatusCategories.RUNNING_LOW)) {

            for (int i = 0; i < statusCategoryList.size(); i++) {
                Integer count = categoryCountMapper.getOrDefault(statusCategoryList.get(i), 0);

                if (count != null && count > 0) {
                    final int idx = i;
                    suppliesItemsPager.post(() -> suppliesItemsPager.setCurrentItem(idx, false));
                    suppliesCategoriesTabLayout.post(() -> suppliesCategoriesTabLayout.selectTab(suppliesCategoriesTabLayout.getTabAt(idx)));
                    break;
                }
            }
        } else {
            // Otherwise the first tab is opened.
            if (suppliesItemsPager != null) {
                suppliesItemsPager.post(() -> suppliesItemsPager.setCurrentItem(0, false));
            }
            if (suppliesCategoriesTabLayout != null) {
                suppliesCategoriesTabLayout.post(() -> suppliesCategoriesTabLayout.selectTab(suppliesCategoriesTabLayout.getTabAt(0)));
            }

        }
        // The banner is recomputed from the current shared counts on every rebuild.
        checkIfToShowWarningLayout();
    }

    private void clearAdapter() {
        // Empties the pager pages but keeps the adapter, so setupViewPager can refill it later.
        final RecyclerView.Adapter<?> adapter = suppliesItemsPager.getAdapter();
        if (adapter instanceof SuppliesPagerAdapter) {
            ((SuppliesPagerAdapter) adapter).reset();
        }
    }

    /**
     * Setup the fab menu items
     */
    private void initFabMenu() {
        Context context = PrintOSApplication.getAppContext();

        FabSpeedDialMenu menu = new FabSpeedDialMenu(context);

        // Search and share are always added; the order argument menu.size() + 1 keeps items in the
        // order they are added.
        menu.add(Menu.NONE, ScanningSuppliesItemCategoryEnum.SEARCH_ITEM.getPosition(), menu.size() + 1, getString(R.string.fragment_supplies_menu_search_item_in_inventory))
                .setIcon(ScanningSuppliesItemCategoryEnum.SEARCH_ITEM.getIconResourceId());

        menu.add(Menu.NONE, FAB_SHARE_ICON_MENU_UID, menu.size() + 1, getString(R.string.fragment_supplies_menu_share_inventory_parts))
                .setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_share_android_white, null));

        // POD and consumption appear only in PSP mode with supplies permissions. Channel mode
        // needs channel permissions and a warehouse that is not in view-only mode.
        boolean isPSPAndPermission = isPSPMode() && SuppliesDataManager.hasSIMPermissions();
        boolean isChannelAndPermissions = isChannelMode() && SuppliesDataManager.hasChannelPermissions();
        String selectedWarehouseEuid = preferences.getSelectedWarehouseEuid();
        boolean isTrackAndTraceViewOnlyMode = isChannelMode() && preferences.getChannelViewingCustomerInventory(selectedWarehouseEuid);
        if (isPSPAndPermission) {
            menu.add(Menu.NONE, ScanningSuppliesItemCategoryEnum.PROOF_OF_DELIVERY.getPosition(), menu.size() + 1, ScanningSuppliesItemCategoryEnum.PROOF_OF_DELIVERY.getTitleResourceId())
                    .setIcon(ScanningSuppliesItemCategoryEnum.PROOF_OF_DELIVERY.getIconResourceId());
        }

        if (isPSPAndPermission) {
            menu.add(Menu.NONE, ScanningSuppliesItemCategoryEnum.SUPPLY_ITEM_CONSUMPTION.getPosition(), menu.size() + 1, ScanningSuppliesItemCategoryEnum.SUPPLY_ITEM_CONSUMPTION.getTitleResourceId())
                    .setIcon(ScanningSuppliesItemCategoryEnum.SUPPLY_ITEM_CONSUMPTION.getIconResourceId());
        }

        // && binds tighter than ||, so this reads PSP-with-permission OR (channel-with-permission
        // AND not view-only).
        if (isPSPAndPermission || isChannelAndPermissions && !isTrackAndTraceViewOnlyMode) {
            menu.add(Menu.NONE, ScanningSuppliesItemCategoryEnum.AD_HOC_INVENTORY_CHANGE.getPosition(), menu.size() + 1, ScanningSuppliesItemCategoryEnum.AD_HOC_INVENTORY_CHANGE.getTitleResourceId())
                    .setIcon(ScanningSuppliesItemCategoryEnum.AD_HOC_INVENTORY_CHANGE.getIconResourceId());
        }


        if (isPSPAndPermission || isChannelAndPermissions && !isTrackAndTraceViewOnlyMode) {
            menu.add(Menu.NONE, ScanningSuppliesItemCategoryEnum.CYCLE_COUNT.getPosition(), menu.size() + 1, ScanningSuppliesItemCategoryEnum.CYCLE_COUNT.getTitleResourceId())
                    .setIcon(ScanningSuppliesItemCategoryEnum.CYCLE_COUNT.getIconResourceId());
        }

        if (suppliesFab != null) {
            suppliesFab.setMenu(menu);
        }
        HPUIUtils.setupFabSpeedDialMenu(this, suppliesFab, menu);
        suppliesFab.setVisibility(View.VISIBLE);
        // Old listeners are removed before new ones are added, because initFabMenu runs on every
        // showInventoryScreen that has items.
        suppliesFab.removeAllOnStateChangeListeners();
        // Swaps the main FAB icon between close and supplies. Opening resets fabMenuSelected, and
        // a close with no action chosen is logged as a cancel.
        suppliesFab.addOnStateChangeListener(open -> {
            suppliesFab.getMainFab().setImageResource(open ? R.drawable.icon_floater_close_white : R.drawable.icon_floating_white_supplies);
            if (open) {
                fabMenuSelected = false;
                Analytics.sendEvent("user clicks the fab");
            } else if (!fabMenuSelected) {
                Analytics.sendEvent(String.format("user selects action from menu(%s)", "cancel"));
            }
        });
        suppliesFab.removeAllOnMenuItemClickListeners();
        // Each branch sets fabMenuSelected before dispatching, so the close that follows a chosen
        // action is not logged as a cancel; an id with no match does nothing.
        suppliesFab.addOnMenuItemClickListener((fabSpeedDial, view, id) -> {
            if (id == ScanningSuppliesItemCategoryEnum.SEARCH_ITEM.getPosition()) {
                fabMenuSelected = true;
                onFabMenuSearchItemClicked();
            } else if (id == FAB_SHARE_ICON_MENU_UID) {
                fabMenuSelected = true;
                onFabMenuShareClicked();
            } else if (id == ScanningSuppliesItemCategoryEnum.PROOF_OF_DELIVERY.getPosition()) {
                fabMenuSelected = true;
                onFabMenuPODClicked();
            } else if (id == ScanningSuppliesItemCategoryEnum.SUPPLY_ITEM_CONSUMPTION.getPosition()) {
                fabMenuSelected = true;
                onFabMenuItemConsumptionClicked();
            } else if (id == ScanningSuppliesItemCategoryEnum.AD_HOC_INVENTORY_CHANGE.getPosition()) {
                fabMenuSelected = true;
                onFabMenuAdhocClicked();
            } else if (id == ScanningSuppliesItemCategoryEnum.CYCLE_COUNT.getPosition()) {
                fabMenuSelected = true;
                onFabMenuCycleCountClicked();
            }
        });

    }

    private void navigateToCycleCountScreen(Intent intent) {
        // Tags the intent with the cycle count title id so the scanning screen opens in cycle
        // count mode; used by the FAB item and the empty-list tap.
        intent.putExtra(FAB_SCREEN, ScanningSuppliesItemCategoryEnum.CYCLE_COUNT.getTitleResourceId());
        startActivity(intent);
    }

    /**
     * Event posted when shipments were successfully confirmed
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN_ORDERED
    )
    public void onPODShipmentConfirmed(SuppliesOpenOrderActivity.PODShipmentConfirmedEvent podShipmentConfirmedEvent) {
        // A sticky subscription also gets an event posted before this activity registered.
        // Removing the event and any sticky of its class stops it from being delivered again, and
        // the refresh then reloads items for the current site.
        IEventBusHandler.removeStickyEvent(podShipmentConfirmedEvent);
        // Also remove any sticky event of this class
        IEventBusHandler.removeStickyEvent(podShipmentConfirmedEvent.getClass());
        onRefresh();
    }

    /**
     * Event thrown from the pager adapter when clicking the hidden items buttons
     *
     * @param showHiddenItemsClickedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onViewHiddenItemClicked(ViewHiddenItemClickedEvent.MainActivity showHiddenItemsClickedEvent) {
        InventoryStatusCategories category = showHiddenItemsClickedEvent.getCategory();
        // Skipped while finishing or for a null category. commitAllowingStateLoss lets the popup
        // be added even after the state has been saved.
        if (!isFinishing() && category != null) {
            hiddenItemsPopup = HiddenItemsPopup.getInstance(category);
            getSupportFragmentManager().beginTransaction().add(hiddenItemsPopup, HiddenItemsPopup.TAG).commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // A held details fragment gets the back press first; if it does not consume it, the
        // fragment is removed and the reference dropped.
        if (supplyDetailsFragment != null) {
            if (!supplyDetailsFragment.onBackPressed()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(supplyDetailsFragment);
                transaction.commit();
                supplyDetailsFragment = null;
            } else if (hiddenItemsPopup != null) {
                hiddenItemsPopup.dismissAllowingStateLoss();
                hiddenItemsPopup = null;
            }
        } else {
            // In channel mode a sticky warehouse-selection update is posted before the activity
            // closes, so subscribers that register later still receive it.
            if (isChannelMode()) {
                new UpdateWarehouseSelectionEvent().stickySelfPost();
            }
            super.onBackPressed();
        }
    }

    public String getToolbarTitle() {
        // The supplies title is used only in PSP mode when no customer inventory is being viewed;
        // otherwise the title is the stored warehouse name.
        String channelWarehouseEuid = preferences.getSelectedWarehouseEuid();
        boolean isInTrackAndTraceViewMode = preferences.getChannelViewingCustomerInventory(channelWarehouseEuid);
        return !isChannelMode() && !isInTrackAndTraceViewMode ? getString(R.string.fragment_supplies_title) :
                PrintOSPreferences.getInstance(SuppliesActivity.this).getSelectedWarehouseName();
    }

    @Override
    public void onError(APIException apiException, String url) {
        // Clearing both flags lets reloadScreen fetch again after an error.
        isSuppliesListEmpty = false;
        sitesIconPressed = false;
        showErrorView(HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), apiException), apiException);
    }

    @Override
    public void showLoadingView() {
        loadingLock.incrementAndGet();
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        // Hides the indicator only when the last pending load ends; see loadingLock.
        if (loadingLock.decrementAndGet() == 0) {
            loadingIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView(String message, APIException ex) {
        // The truck icon stays visible only when a site is known, no cycle count screen is up and
        // the site is not in ramp-up.
        hideMainScreenContent();
        setTruckIconVisibility(!TextUtils.isEmpty(selectedSiteId) && !cycleCountScreen && !rampUp);

        // An empty message falls back to the default error text; the retry-related flags passed to
        // the error view are true only when an exception was given.
        new ErrorView().displayErrorView(errorLayout, TextUtils.isEmpty(message) ?
                        PrintOSApplication.getAppContext().getResources().getString(R.string.default_error) : message,
                ex == null ? null : ex.getKind(), false, (ex != null), (ex != null), null);
    }

    @Override
    public void hideErrorView() {
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyListView() {
        // Clears the shared data, then rebuilds the tabs from the emptied counts, so the tab strip
        // no longer shows the previous site's counts.
        removeOldFullCycleCountFragment(FULL_CYCLE_COUNT_FRAGMENT_TAG);
        isSuppliesListEmpty = true;
        suppliesItemsList = null;
        SuppliesObservableUtils.setData(null);
        mapInventoryStatusToCategories();

        PrintOSPreferences instance = PrintOSPreferences.getInstance();
        String selectedWarehouseEuid = instance.getSelectedWarehouseEuid();
        boolean isInTrackAndTraceViewMode = isChannelMode() && instance.getChannelViewingCustomerInventory(selectedWarehouseEuid);

        // A view-only channel warehouse shows a "no information" error instead of the empty-list
        // prompt, which would offer a cycle count the user may not start.
        if (isInTrackAndTraceViewMode) {
            HPUIUtils.setVisibility(false, suppliesFab, suppliesWarningLayout);
            HPUIUtils.setVisibility(true, mainLayout, swipeRefreshLayout, errorLayout);
            showErrorView(getString(R.string.no_information_to_display), null);
        } else {
            HPUIUtils.setVisibility(false, suppliesFab, suppliesWarningLayout, errorLayout);
            HPUIUtils.setVisibility(true, mainLayout, swipeRefreshLayout, emptyListLayout);
            emptyListTextView.setText(getResources().getString(R.string.fragment_supplies_empty_list));
            setTruckIconVisibility(true);

            // When tabs are disabled, touch listener provided so user cannot change selected tab
            LinearLayout tabStrip = ((LinearLayout) suppliesCategoriesTabLayout.getChildAt(0));
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                // The listener reads isSuppliesListEmpty on each touch, so tabs accept touches
                // again once the flag is reset, without removing these listeners.
                tabStrip.getChildAt(i).setOnTouchListener((v, event) -> isSuppliesListEmpty);
            }
        }
        saveSelectedFilterToPreferences();
    }

    @Override
    public void hideEmptyListView() {
        emptyListLayout.setVisibility(View.GONE);
    }

    @Override
    public void onGettingInventoriesSites(List<InventorySitesViewModel> sitesList) {
        if (isPSPMode()) {
            // In PSP mode the sites are cached, with null cached as an empty list, so
            // onGettingPressFamilies can later read the first cached site.
            SIMFilterManager.getInstance().cacheInventorySites(Optional.ofNullable(sitesList).orElse(new ArrayList<>()));
        }

        // If list is empty or null, show an error
        if (sitesList == null || sitesList.size() == 0) {
            showErrorView(getString(R.string.fragment_supplies_no_inventory_site_error_message), null);
            setInventoryFilterIconVisibility(false);
            // If list has only one site, set it as default
        } else if (sitesList.size() == 1) {
            // With a single site only its id is set; the site is selected later through
            // onGettingPressFamilies once that site's press families arrive.
            selectedSiteId = sitesList.get(0).getId(); // Set chosen site Id
            saveSelectedFilterToPreferences();
            setInventoryFilterIconVisibility(true);

            // Get press families of this site
            if (presenter != null) {
                presenter.getPressFamilies(selectedSiteId);
            }

        } else {
            boolean isOptionFromDeeplink = false;

            // search the deep link site id in the list of sites
            if (!TextUtils.isEmpty(deepLinkSiteId)) {
                for (int i = 0; i < sitesList.size(); i++) {
                    String id = sitesList.get(i).getId();
                    // A site matches when its id equals the deep-link id ignoring case, or when
                    // the deep-link string contains the id. Example: id "42" matches deep link
                    // "site-42".
                    if (id.equalsIgnoreCase(deepLinkSiteId) || deepLinkSiteId.contains(id)) {
                        onInventorySiteSelected(sitesList.get(i), true);
                        isOptionFromDeeplink = true;
                        break;
                    }
                }
            }

            // Get last selected site id saved in the cache
            lastSavedSelectedSiteId = preferences.getOrgSelectedInventorySiteId();

            if (!isOptionFromDeeplink && !sitesIconPressed && !TextUtils.isEmpty(lastSavedSelectedSiteId)) {
                // No break: if several ids match the saved one ignoring case, each is selected in
                // turn and the last one wins.
                for (int i = 0; i < sitesList.size(); i++) {
                    if (sitesList.get(i).getId().equalsIgnoreCase(lastSavedSelectedSiteId)) {
                        // Copies the saved id's exact casing onto the model. Example: site id "AB"
                        // with saved "ab" becomes "ab" before selection.
                        sitesList.get(i).setId(lastSavedSelectedSiteId); // Set chosen site Id
                        onInventorySiteSelected(sitesList.get(i), true);
                    }
                }
            } else if (!isOptionFromDeeplink) { // If the filter icon is pressed or no site id is saved, display all sites
                onFilterIconPressed();
            }
            // Reset flags
            sitesIconPressed = false;
            setInventoryFilterIconVisibility(true);
        }
    }

    private void setInventoryFilterIconVisibility(boolean visible) {
        menuFilter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Function that hides the UI of main screen
     */
    private void hideMainScreenContent() {
        // Hides every content view, including the cycle count container, so only the error or
        // ramp-up view remains.
        HPUIUtils.setVisibility(false, suppliesFab, suppliesWarningLayout, mainLayout,
                swipeRefreshLayout, emptyListLayout, fullCycleCountFragmentContainer);
    }

    @Override
    public void onSuppliesItemsReceived(List<SuppliesItemViewModel> suppliesItemsList, boolean safetyStockLevelsEditMode) {

        // Items arrived, so any earlier error is cleared and the current site is stored before
        // choosing what to show.
        hideErrorView();
        saveSelectedFilterToPreferences();

        removeOldFullCycleCountFragment(FULL_CYCLE_COUNT_FRAGMENT_TAG);

        // Outside safety-stock edit mode, items whose last cycle count date is empty decide the
        // next step; in edit mode the list is shown directly and open orders are skipped.
        if (!safetyStockLevelsEditMode) {
            List<SuppliesItemViewModel> itemsToAddToCycleCount = new ArrayList<>();
            if (suppliesItemsList != null && !suppliesItemsList.isEmpty()) {
                for (int i = 0; i < suppliesItemsList.size(); i++) {
                    if (TextUtils.isEmpty(suppliesItemsList.get(i).getLastCycleCountDate())) {
                        // If the last cycle count date is not set, add the item to the list to be added to the cycle count
                        itemsToAddToCycleCount.add(suppliesItemsList.get(i));
                    }
                }
            }

            if (itemsToAddToCycleCount.size() > 0) {
                // Items without a count date keep the truck icon hidden, with or without edit
                // permission.
                setTruckIconVisibility(false);
                // If any of the items has no lastCycleCountDate, display the cycle count view
                if (SuppliesDataManager.hasEditPermission()) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                    fullCycleCountFragmentContainer.setVisibility(View.VISIBLE);
                    HPUIUtils.setVisibility(false, suppliesFab, mainLayout, swipeRefreshLayout);

                    cycleCountScreen = true;
                    haveItemsNeedingCycleCount = true;
                    // The tabs are emptied and the observer removed while the fragment is up, so
                    // shared-data changes do not redraw hidden tabs;
                    // mapInventoryStatusToCategories adds the observer back.
                    clearAdapter();
                    SuppliesObservableUtils.removeObserver(this);
                    // The fragment receives the uncounted items and the full list. Its callback
                    // clears cycleCountScreen, then shows an error view on failure or continues to
                    // open orders on success.
                    Fragment fullCycleCountFragment = FullCycleCountFragment.newInstance(itemsToAddToCycleCount, suppliesItemsList, (isSuccess, ex) -> {
                        cycleCountScreen = false;
                        // If no success, show error
                        if (ex != null) {
                            hideMainScreenContent();
                            new ErrorView().displayErrorView(errorLayout, getString(R.string.no_information_to_display), ex, false, true, true, null);
                        } else {
                            callOpenShipmentsApi();
                        }
                    });
                    transaction.add(R.id.full_cycle_count_fragment_container, fullCycleCountFragment, FULL_CYCLE_COUNT_FRAGMENT_TAG);
                    transaction.commit();

                    // Mark the full cycle count screen as opened for this site
                    if (preferences != null) {
                        // Records per site that the full cycle count screen was opened.
                        preferences.setFullCycleCountScreenOpened(selectedSiteId);
                    }

                } else {
                    // Without edit permission the uncounted items cannot be handled here, so a
                    // permission message replaces the screen.
                    isSuppliesListEmpty = false;
                    saveSelectedFilterToPreferences();
                    showErrorView(getString(R.string.sim_no_front_permission_granted_msg), null);
                    setTruckIconVisibility(false);
                }

            } else {

                // If not, display the inventory screen
                haveItemsNeedingCycleCount = false;
                // No uncounted items: the list is kept and open orders are checked before the
                // inventory is shown.
                this.suppliesItemsList = suppliesItemsList;
                callOpenShipmentsApi();
            }

        } else {
            this.suppliesItemsList = suppliesItemsList;
            // To display main inventory screen view
            showInventoryScreen();
        }
    }

    /**
     * Function that shows the inventory screen
     */
    private void showInventoryScreen() {
        cycleCountScreen = false;
        HPUIUtils.setVisibility(true, mainLayout, swipeRefreshLayout);
        // The truck icon is turned back on only when the shared data has no pending edits.
        if (!SuppliesObservableUtils.isEdited()) {
            setTruckIconVisibility(true);
        }

        // If we have an empty list, hide stuff
        if (suppliesItemsList == null || suppliesItemsList.isEmpty()) {
            clearAdapter();
            HPUIUtils.setVisibility(false, suppliesFab);
        } else {
            HPUIUtils.setVisibility(true, suppliesFab);
            isSuppliesListEmpty = false;
            SuppliesObservableUtils.setData(suppliesItemsList);
            // Items whose inventory statuses are all empty count as an empty inventory, and the
            // early return skips the tabs and FAB.
            if (checkEmptyCategoryForViewModels(suppliesItemsList)) {
                showEmptyListView();
                return;
            }
            mapInventoryStatusToCategories();
            // If list is not empty, init the fab menu items
            initFabMenu();

            // The deep-linked part is looked up after the tabs exist; the id is cleared only when
            // a matching item is found.
            if (!TextUtils.isEmpty(deepLinkSupplyItemId)) {
                openSupplyItemDetailsFromDeepLink(deepLinkSupplyItemId);
            }

            if (!TextUtils.isEmpty(notificationSupplyItemId)) {
                // The delivery-confirmation notification opens open orders; any other notification
                // id just selects the first tab. Both ids are then cleared so this runs once.
                if (notificationSupplyItemId.equalsIgnoreCase(SubscriptionEvent.NotificationEventEnum.SIM_CONFIRM_SUPPLIES_DELIVERY.getKey())) {
                    onPODMenuClicked();
                } else {
                    if (suppliesCategoriesTabLayout != null && suppliesCategoriesTabLayout.getTabAt(0) != null) {
                        suppliesCategoriesTabLayout.getTabAt(0).select();
                    }
                }
                notificationSupplyItemId = "";
                deepLinkSiteId = "";

            }
        }
    }

    /**
     * Requests the open orders of the selected site
     */
    private void callOpenShipmentsApi() {
        // The open-orders presenter is created and attached on first use; the list arrives in
        // onGettingOpenOrderSuccess.
        if (suppliesOpenOrderPresenter == null) {
            suppliesOpenOrderPresenter = new SuppliesOpenOrderPresenter();
            suppliesOpenOrderPresenter.attachView(this);
        }
        // Removing the cycle count fragment here also clears cycleCountScreen before the request.
        removeOldFullCycleCountFragment(FULL_CYCLE_COUNT_FRAGMENT_TAG);
        suppliesOpenOrderPresenter.getSuppliesOpenOrders(selectedSiteId);
    }


    /**
     * Toggle visibility of the Open Orders (POD) menu
     *
     * @param visible whether menu should be visible
     */
    private void setTruckIconVisibility(boolean visible) {
        // Channel mode always hides the open-orders icon, whatever the caller passes.
        boolean modeAllowsTruck = visible && !isChannelMode();

        if (podMenuItem != null) {
            podMenuItem.setVisibility(modeAllowsTruck ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Remove an old instance of full cycle count fragment from this activity
     *
     * @param tag Fragment tag
     */
    public void removeOldFullCycleCountFragment(final String tag) {
        // The container is hidden and cycleCountScreen cleared even when no fragment with this tag
        // exists.
        fullCycleCountFragmentContainer.setVisibility(View.GONE);
        cycleCountScreen = false;
        if (getSupportFragmentManager() != null) {
            Fragment frag = getSupportFragmentManager().findFragmentByTag(tag);
            if (frag instanceof FullCycleCountFragment) {
                getSupportFragmentManager().beginTransaction().remove(frag).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Check if the inventory status of all the supply items is empty.
     *
     * @param suppliesItemsList
     * @return true if all the inventory statuses are empty. Otherwise - false.
     */
    private boolean checkEmptyCategoryForViewModels(List<SuppliesItemViewModel> suppliesItemsList) {
        // Returns at the first item with a non-empty status. Example: statuses ["", null, "OK"]
        // give false, while ["", null] give true.
        for (int i = 0; i < suppliesItemsList.size(); i++) {
            if (!TextUtils.isEmpty(suppliesItemsList.get(i).getInventoryStatus())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onGettingPressFamilies(List<String> pressFamiliesList, boolean isOptionFromDeeplink) {
        // Null families outside a deep link select the first cached site without fetching items.
        // This and the branches below rely on the site cache filled in onGettingInventoriesSites
        // being non-empty.
        if (pressFamiliesList == null && !isOptionFromDeeplink) { // If no press families, set the default inventory site
            // Hide the filter in case is shown
            setInventoryFilterIconVisibility(false);
            InventorySitesViewModel defaultSiteModel = SIMFilterManager.getInstance().getAllCachedInventorySites().get(0);
            onInventorySiteSelected(defaultSiteModel, false);
        } else if (pressFamiliesList == null || pressFamiliesList.isEmpty()) { // If list is empty or null, use all press families
            setInventoryFilterIconVisibility(false);
            InventorySitesViewModel defaultSiteModel = SIMFilterManager.getInstance().getAllCachedInventorySites().get(0);
            onInventorySiteSelected(defaultSiteModel, true);
        } else {
            if (pressFamiliesList.size() == 1) { // If list has only one press family, set it as default
                // A single empty family name hides the filter, but the first cached site is still
                // selected and its items fetched.
                if (TextUtils.isEmpty(pressFamiliesList.get(0))) {
                    // If there is only one empty press family hide the filter
                    setInventoryFilterIconVisibility(false);
                }
                InventorySitesViewModel defaultSiteModel = SIMFilterManager.getInstance().getAllCachedInventorySites().get(0);
                onInventorySiteSelected(defaultSiteModel, true);
            } else { // If list has more than one press families, cache them
                // Several families are cached for the selected site, and that site's cached model,
                // not the first one, is selected.
                SIMFilterManager.getInstance().cachePressFamilies(pressFamiliesList, selectedSiteId);

                InventorySitesViewModel defaultSiteModel = SIMFilterManager.getInstance().getCachedSiteModel(selectedSiteId);
                onInventorySiteSelected(defaultSiteModel, true);
            }
        }
    }

    @Override
    public void onCompleteFullCycleCountResponseReceived(boolean success, APIException ex) {
        // A failure is shown as a toast, and the screen is reloaded whether or not the call
        // succeeded.
        if (!success && ex != null) {
            HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, ex));
        }
        reloadScreen();
    }

    /**
     * Creates a single tab for each category
     */
    private void mapInventoryStatusToCategories() {
        // Builds the tabs from the shared counts map and then registers for further changes to the
        // shared data.
        setupViewPager(SuppliesObservableUtils.categoriesWithCount);
        SuppliesObservableUtils.addObserver(this);
    }

    /**
     * This function figures out if we should show the warning layout (Running low + order point) and if so, what is the wording to be shown
     */
    private void checkIfToShowWarningLayout() {
        // Check if running low list or order point list are not empty. If both are, don't show anything
        if (SuppliesObservableUtils.getCount(InventoryStatusCategories.RUNNING_LOW) <= 0 && SuppliesObservableUtils.getCount(InventoryStatusCategories.ORDER_POINT) <= 0) {
            suppliesWarningLayout.setVisibility(View.GONE);
        } else {
            // The banner shows the two counts added together; a total of exactly 1 picks the
            // singular wording.
            String count = String.valueOf(SuppliesObservableUtils.getCount(InventoryStatusCategories.RUNNING_LOW) + SuppliesObservableUtils.getCount(InventoryStatusCategories.ORDER_POINT));
            boolean singularText = Integer.parseInt(count) == 1;

            String strMsg;

            Resources resources = PrintOSApplication.getAppContext().getResources();
            // Only order point uses the order-point text and color, and only running low uses the
            // running-low text. Both present use the combined text. Example: running low 2, order
            // point 0 gives the plural running-low text with "2" on the critical color.
            if (SuppliesObservableUtils.getCount(InventoryStatusCategories.ORDER_POINT) > 0 && SuppliesObservableUtils.getCount(InventoryStatusCategories.RUNNING_LOW) == 0) {
                strMsg = singularText ? resources.getString(R.string.fragment_supplies_order_point_warning_text_one, count) : resources.getString(R.string.fragment_supplies_order_point_warning_text, count);
                suppliesWarningLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.supplies_order_point, null));
            } else if (SuppliesObservableUtils.getCount(InventoryStatusCategories.ORDER_POINT) == 0 && SuppliesObservableUtils.getCount(InventoryStatusCategories.RUNNING_LOW) > 0) {
                strMsg = singularText ? resources.getString(R.string.fragment_supplies_running_low_warning_text_one, count) : resources.getString(R.string.fragment_supplies_running_low_warning_text, count);
                suppliesWarningLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.critical_supplies, null));
            } else {
                strMsg = resources.getString(R.string.fragment_supplies_warning_text, count);
                suppliesWarningLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.critical_supplies, null));
            }

            // Format with bold wordings. Replace only '[bold]' with bold.
            String formatted = String.format("%s\n%s", strMsg, resources.getString(R.string.fragment_supplies_warning_text_description));
            // The text between the first "[bold]" and the first "[/bold]" is styled bold after
            // both markers are removed; the span starts where that text first occurs in the
            // cleaned string.
            if (formatted.contains("[bold]") && formatted.contains("[/bold]")) {
                String boldString = formatted.substring(formatted.indexOf("[bold]") + "[bold]".length(), formatted.indexOf("[/bold]"));
                formatted = formatted.replace("[/bold]", "").replace("[bold]", "");

                SpannableStringUtils ssu = new SpannableStringUtils(formatted);
                int indexBoldStart = formatted.indexOf(boldString);
                ssu.setSpannable(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD),
                        (int) getResources().getDimension(R.dimen.supplies_warning_text_size),
                        ResourcesCompat.getColor(getResources(), R.color.c92b, null),
                        indexBoldStart, indexBoldStart + boldString.length());

                suppliesWarningTextView.setText(ssu.getSpannableString());
            } else {
                suppliesWarningTextView.setText(formatted);
            }

            suppliesWarningLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSupplyItemClicked(SupplyItemClickedEvent.SuppliesFragmentEvent event) {
        // An item with no last cycle count date goes to cycle count, and only for users who may
        // edit. Any other item opens its details screen.
        SuppliesItemViewModel selectedItem = event.getSuppliesItemViewModel();

        // If this is a newly added item (no cycle count date is set)
        if (TextUtils.isEmpty(selectedItem.getLastCycleCountDate())) {
            // and has edit permission, open the cycle count screen for it
            if (SuppliesDataManager.hasEditPermission()) {
                onEditSupplyItemInventoryClicked(selectedItem, SupplyScreenDetailType.CYCLE_COUNT);
            }
        } else {
            // open supply item details screen
            Analytics.sendEvent("user enters item description screen");
            attachSupplyDetailsScreen(selectedItem);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEditSafetyStockLevelEvent(EditSafetyStockLevelEvent editSafetyStockLevelEvent) {
        // Outside the loading counter: a failure hides it in onUpdateSupplyPartFailure, and a
        // success hides it when the reload that updateSuppliesObserver starts ends.
        showLoading(true);
        SuppliesObservableUtils.editSafetyStockLevelForPart(editSafetyStockLevelEvent.getItemNumber(), editSafetyStockLevelEvent.getSafetyStockLevel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEditSupplyItemInventoryClicked(EditInventoryItemPopupClickEvent.MainActivityEvent editInventoryItemPopupClickEvent) {
        // Unwraps the popup event and hands off to the overload below.
        SuppliesItemViewModel viewModel = editInventoryItemPopupClickEvent.getModel();
        SupplyScreenDetailType type = editInventoryItemPopupClickEvent.getType();

        onEditSupplyItemInventoryClicked(viewModel, type);
    }

    /**
     * Open the required activity based on the SupplyScreenDetailType
     *
     * @param viewModel the supply item that we want to edit.
     * @param type      the type of the screen to display.
     */
    public void onEditSupplyItemInventoryClicked(SuppliesItemViewModel viewModel, SupplyScreenDetailType type) {
        // type must not be null, since switching on a null enum throws NullPointerException.
        // CYCLE_COUNT and any type not listed fall to the cycle count screen.
        switch (type) {
            case ADD_TO_INVENTORY:
                SupplyAddToInventoryActivity.startActivityForResult(this, viewModel);
                break;
            case AD_HOC:
                SupplyAdHocActivity.startActivityForResult(this, viewModel);
                break;
            case SUPPLY_ITEM_CONSUMPTION:
                SupplyConsumptionActivity.startActivityForResult(this, viewModel);
                break;
            case EDIT_SAFETY_STOCK_LEVEL:
                // Safety stock is edited in a popup; its result comes back as an
                // EditSafetyStockLevelEvent.
                SIMEnterQuantityPopup.getInstance(viewModel, SIMEnterQuantityPopup.SIMPopupType.EDIT_SAFETY_STOCK_LEVEL, false)
                        .show(getSupportFragmentManager(), SIMEnterQuantityPopup.TAG);
                break;
            default:
                SupplyCycleCountActivity.startActivityForResult(this, viewModel, false, false, false);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLoadingEvent(final SuppliesFragmentLoadingEvent.SuppliesFragmentEvent event) {
        // Sets the indicator directly and leaves the loadingLock count untouched.
        showLoading(event.isShowing());
    }

    public void showLoading(final boolean showing) {
        loadingIndicator.setVisibility(showing ? View.VISIBLE : View.GONE);
    }

    private void attachSupplyDetailsScreen(final SuppliesItemViewModel selectedItem) {
        // A null model does nothing; otherwise details open for the item with the current site id
        // and PSP type.
        if (selectedItem == null) {
            return;
        }

        SupplyItemDetailsActivity.startActivity(this, selectedItem.getItemNumber(), selectedSiteId, selectedPspType);
    }

    @OnClick(R.id.try_again_button)
    public void onTryAgainClicked() {
        // Goes through reloadScreen, so retry does nothing while the empty list or the cycle count
        // screen is showing.
        reloadScreen();
    }

    /**
     * Click event to show the popup for the critical count and running low lists, only when tapping on the warning bar.
     *
     */
    @OnClick(R.id.supplies_warning_layout)
    public void onClick(View v) {
        // Opens the share popup with the shared counts and models, then logs the category of the
        // page on screen.
        SuppliesShareInventoryPartsPopup.getInstance(
                new SuppliesShareObject(SuppliesObservableUtils.categoriesWithCount, SuppliesObservableUtils.viewModelsMap))
                .show(getSupportFragmentManager(), SHARE_INVENTORY_POPUP_TAG);

        final RecyclerView.Adapter<?> adapter = suppliesItemsPager.getAdapter();
        if (adapter instanceof SuppliesPagerAdapter) {
            Analytics.sendEvent("user click warning banner", ((SuppliesPagerAdapter) adapter).getEnumAt(suppliesItemsPager.getCurrentItem()).getInventoryStatus());
        }
    }

    @Override
    public void updateSuppliesObserver() {

        // Only edits to the shared data trigger a reload. Automatic reload refreshes at once;
        // otherwise a snackbar lets the user reload.
        if (SuppliesObservableUtils.isEdited()) {

            if (SuppliesObservableUtils.isAutomaticReload()) {
                if (bar != null) {
                    //if snackbar is shown, remove
                    try {
                        // Any exception from dismissing the old snackbar is ignored so the refresh
                        // still runs.
                        bar.dismiss();
                    } catch (Exception ignored) {
                    }
                }
                // Remembers the selected tab before onRefresh, which then stores the pager's
                // current page in the same field.
                selectedTabPositionBeforeSwipe = suppliesCategoriesTabLayout.getSelectedTabPosition();
                onRefresh();
            } else {
                bar = Snackbar.make(contentLayout, getString(R.string.edit_inventory_reload_msg), Snackbar.LENGTH_LONG);

                // The reload action runs reloadScreen, which refetches sites and then items.
                bar.setAction(getString(R.string.edit_inventory_reload), v -> reloadScreen());

                bar.setDuration(SNACKBAR_DURATION);

                View mainView = bar.getView();
                TextView tv = mainView.findViewById(R.id.snackbar_text);
                tv.setTextColor(Color.WHITE);
                bar.show();
            }
        }

        // Counts and the banner are refreshed on every notification, including ones without edits,
        // such as hiding an item.
        updateTabsCounts();
        checkIfToShowWarningLayout();
    }

    /**
     * Shows each status tab's current count (hiding an item changes the counts without rebuilding the tabs)
     */
    private void updateTabsCounts() {
        final RecyclerView.Adapter<?> adapter = suppliesItemsPager.getAdapter();
        if (!(adapter instanceof SuppliesPagerAdapter)) {
            return;
        }
        // The loop is bounded by both the tab count and the adapter size. Example: 4 tabs and 3
        // pages update only the first 3.
        for (int i = 0; i < suppliesCategoriesTabLayout.getTabCount() && i < adapter.getItemCount(); i++) {
            TabLayout.Tab tab = suppliesCategoriesTabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                TextView counterCatTextView = tab.getCustomView().findViewById(R.id.suppliesStatusCategoryCount);
                counterCatTextView.setText(String.valueOf(SuppliesObservableUtils.getCount(((SuppliesPagerAdapter) adapter).getEnumAt(i))));
            }
        }
    }

    @Override
    public void onUpdateSupplyPartFailure() {
        // Hides the indicator that onEditSafetyStockLevelEvent showed.
        showLoading(false);
    }

    public void reloadScreen() {
        // Deep-link targets are dropped so a reload does not reopen the deep-linked part or
        // reselect the deep-linked site.
        deepLinkSupplyItemId = "";
        deepLinkSiteId = "";
        if (!isSuppliesListEmpty && !cycleCountScreen) {
            getInventorySites();
        }
    }

    /**
     * Open the supply part details for this part number if the user is coming from a deep link
     */
    public void openSupplyItemDetailsFromDeepLink(String deepLinkSupplyItemId) {
        // Expects suppliesItemsList to be non-null; showInventoryScreen calls this only after
        // checking that the list has items. The first case-insensitive match opens its details.
        for (SuppliesItemViewModel item : suppliesItemsList) {
            if (item.getItemNumber().equalsIgnoreCase(deepLinkSupplyItemId)) {
                attachSupplyDetailsScreen(item);
                this.deepLinkSupplyItemId = "";
                this.deepLinkSiteId = "";
                break;
            }
        }
    }

    private void onFabMenuShareClicked() {
        // Same share popup as the warning banner, opened from the FAB menu.
        SuppliesShareInventoryPartsPopup.getInstance(
                new SuppliesShareObject(SuppliesObservableUtils.categoriesWithCount, SuppliesObservableUtils.viewModelsMap))
                .show(getSupportFragmentManager(), SHARE_INVENTORY_POPUP_TAG);

        Analytics.sendEvent(String.format("user selects action from menu(%s)", "share"));
    }

    private void onFabMenuPODClicked() {
        Analytics.sendEvent(String.format("user selects action from menu(%s)", SupplyScreenDetailType.PROOF_OF_DELIVERY.getAnalyticsAction()));
        // Opens scanning in proof-of-delivery mode through the FAB_SCREEN extra.
        Intent intent = new Intent(PrintOSApplication.getAppContext(), ScanSupplyItemActivity.class);
        intent.putExtra(FAB_SCREEN, ScanningSuppliesItemCategoryEnum.PROOF_OF_DELIVERY.getTitleResourceId());
        startActivity(intent);
    }

    private void onFabMenuCycleCountClicked() {
        // Logs the choice, then opens scanning in cycle count mode through
        // navigateToCycleCountScreen.
        Analytics.sendEvent(String.format("user selects action from menu(%s)", SupplyScreenDetailType.CYCLE_COUNT.getAnalyticsAction()));
        Intent intent = new Intent(PrintOSApplication.getAppContext(), ScanSupplyItemActivity.class);
        navigateToCycleCountScreen(intent);
    }

    private void onFabMenuItemConsumptionClicked() {
        Analytics.sendEvent(String.format("user selects action from menu(%s)", SupplyScreenDetailType.SUPPLY_ITEM_CONSUMPTION.getAnalyticsAction()));
        // Opens scanning in consumption mode.
        Intent intent = new Intent(PrintOSApplication.getAppContext(), ScanSupplyItemActivity.class);
        intent.putExtra(FAB_SCREEN, ScanningSuppliesItemCategoryEnum.SUPPLY_ITEM_CONSUMPTION.getTitleResourceId());
        startActivity(intent);
    }

    private void onFabMenuAdhocClicked() {
        Analytics.sendEvent(String.format("user selects action from menu(%s)", SupplyScreenDetailType.AD_HOC.getAnalyticsAction()));
        // Opens scanning in ad hoc change mode.
        Intent intent = new Intent(PrintOSApplication.getAppContext(), ScanSupplyItemActivity.class);
        intent.putExtra(FAB_SCREEN, ScanningSuppliesItemCategoryEnum.AD_HOC_INVENTORY_CHANGE.getTitleResourceId());
        startActivity(intent);
    }

    private void onFabMenuSearchItemClicked() {
        // Started for a result so onActivityResult can move to the found item's category.
        Intent intent = new Intent(PrintOSApplication.getAppContext(), ScanSupplyItemActivity.class);
        intent.putExtra(FAB_SCREEN, ScanningSuppliesItemCategoryEnum.SEARCH_ITEM.getTitleResourceId());
        startActivityForResult(intent, SEARCH_ITEM_REQUEST_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked before the request code, so any child that returns this result with a
        // "model_arg" extra opens add-to-inventory for that model.
        if (resultCode == SupplyCycleCountActivity.RESULT_NAV_TO_ADD_TO_INVENTORY) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("model_arg")) {
                SupplyAddToInventoryActivity.startActivityForResult(this, (SuppliesItemViewModel) data.getExtras().get("model_arg"));
            }
        } else if (requestCode == SEARCH_ITEM_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }

                String itemNumber = data.getStringExtra("search_suggestion_selected_item_number");
                // An empty or unknown item number, or a visible item, moves the pager to the
                // item's category and fires a search event. A hidden item opens its details
                // instead.
                if (TextUtils.isEmpty(itemNumber)
                        || SuppliesObservableUtils.getModel(itemNumber) == null
                        || !SuppliesObservableUtils.getModel(itemNumber).isHide()) {
                    InventoryStatusCategories selectedItemCategory = (InventoryStatusCategories) data.getSerializableExtra("search_suggestion_selected_item_category");

                    final RecyclerView.Adapter<?> adapter = suppliesItemsPager.getAdapter();
                    if (selectedItemCategory != null && adapter instanceof SuppliesPagerAdapter) {

                        // getIndexOf returns -1 when the category has no tab, so the page is left
                        // as is but the event is still fired.
                        final int index = ((SuppliesPagerAdapter) adapter).getIndexOf(selectedItemCategory);
                        if (index != -1) {
                            suppliesItemsPager.post(() -> suppliesItemsPager.setCurrentItem(index, false));
                        }

                        SupplyPartNameSearchedEvent.fireSticky(selectedItemCategory, itemNumber);
                    }
                } else {
                    attachSupplyDetailsScreen(SuppliesObservableUtils.getModel(itemNumber));
                }
            }
        } else if (requestCode == 1010) { // close shipments screen
            presenter.completeFullCycleCount(selectedSiteId);
        } else if (requestCode == 1011 && data != null) { // SIM filter screen
            if (data.getExtras() != null && data.getExtras().containsKey("arg_site_id_user_selection")) {
                // A site chosen through the "arg_site_id_user_selection" extra is selected and its
                // items fetched.
                onInventorySiteSelected((InventorySitesViewModel) data.getExtras().getSerializable("arg_site_id_user_selection"), true);
            }
        }
    }

    /**
     * One SuppliesListFragment per category key, in the insertion order of the LinkedHashMap; the
     * page count is the map's size.
     */
    public static class SuppliesPagerAdapter extends FragmentStateAdapter {

        private final LinkedHashMap<InventoryStatusCategories, Integer> categoryCountMapper;

        private final List<InventoryStatusCategories> statusCategoriesList;

        SuppliesPagerAdapter(@NonNull final FragmentActivity fragmentActivity, final LinkedHashMap<InventoryStatusCategories, Integer> categoryCountMapper) {
            super(fragmentActivity);
            // Keeps the map passed in, not a copy, so reset clears the caller's map as well; the
            // category list is a separate copy of the keys.
            this.categoryCountMapper = categoryCountMapper;
            statusCategoriesList = new ArrayList<>(categoryCountMapper.keySet());
        }

        @NonNull
        @Override
        public Fragment createFragment(final int position) {
            // Position indexes the key list, so it must stay in step with the map, as reset and
            // updateItems keep it.
            return SuppliesListFragment.newInstance(statusCategoriesList.get(position));
        }

        @Override
        public int getItemCount() {
            return categoryCountMapper.size();
        }

        public void reset() {
            // Empties both collections and notifies, leaving the pager with no pages.
            categoryCountMapper.clear();
            statusCategoriesList.clear();
            notifyDataSetChanged();
        }

        public InventoryStatusCategories getEnumAt(final int index) {
            // Throws IndexOutOfBoundsException for a position that has no category.
            return statusCategoriesList.get(index);
        }

        public int getIndexOf(final InventoryStatusCategories status) {
            // Returns -1 when the category has no page.
            return statusCategoriesList.indexOf(status);
        }

        public void updateItems(final LinkedHashMap<InventoryStatusCategories, Integer> categoryCountMapper) {
            // Copies the entries in, then rebuilds the key list in the new map's order before
            // notifying.
            this.categoryCountMapper.clear();
            this.categoryCountMapper.putAll(categoryCountMapper);

            statusCategoriesList.clear();
            statusCategoriesList.addAll(categoryCountMapper.keySet());
            notifyDataSetChanged();
        }
    }

    /**
     * Carries the searched category and part number; onActivityResult fires it after moving the
     * pager to that category.
     */
    public static class SupplyPartNameSearchedEvent extends HPEvent {
        public InventoryStatusCategories getItemCategory() {
            return itemCategory;
        }

        public String getItemNumber() {
            return itemNumber;
        }

        private final InventoryStatusCategories itemCategory;
        private final String itemNumber;

        public SupplyPartNameSearchedEvent(InventoryStatusCategories itemCategory, String itemNumber) {
            this.itemCategory = itemCategory;
            this.itemNumber = itemNumber;
        }

        public static void fireSticky(InventoryStatusCategories itemCategory, String itemNumber) {
            new SupplyPartNameSearchedEvent(itemCategory, itemNumber).stickySelfPost();
        }
    }

    private boolean isChannelMode() {
        // Channel mode and PSP mode come from the same permission flag, so exactly one of the two
        // is true.
        return PermissionsManager.getInstance().isTrackAndTraceEnabled();
    }

    private boolean isPSPMode() {
        return !PermissionsManager.getInstance().isTrackAndTraceEnabled();
    }

    @Override
    public void onRefresh() {
        // Remembers the current page so setupViewPager restores it after the reload; presenter
        // must already exist.
        selectedTabPositionBeforeSwipe = suppliesItemsPager.getCurrentItem();
        presenter.getSuppliesItemsInSite(selectedSiteId);
        // The spinner is stopped on a fixed delay, not when the request answers.
        new Handler().postDelayed(() -> swipeRefreshLayout.setRefreshing(false), SWIPE_TO_REFRESH_DELAY_IN_MILLS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached and the observer removed from the static shared data, so the
        // destroyed activity no longer gets callbacks.
        if (presenter != null) {
            presenter.detachView();
        }
        SuppliesObservableUtils.removeObserver(this);

    }

    /**
     * These open-order view callbacks are empty; only onGettingOpenOrderSuccess changes this
     * screen.
     */
    @Override
    public void onOpenShipmentsDataReceived(List<ScannedShipperItemViewModel> openShipmentsList) {

    }

    @Override
    public void onShippersNumbersReceived(List<String> shipperNumbers) {

    }

    @Override
    public void onIdentifySupplyItemReceived(ScannedSupplyItemViewModel scannedSupplyItemViewModel) {

    }

    @Override
    public void onScannedShipperItemDataReceived(ScannedShipperItemViewModel scannedShipperItemViewModel) {

    }

    @Override
    public void onCloseShipmentsResponseReceived(boolean success) {

    }

    @Override
    public void onConfirmPODResponseReceived(boolean success, APIException ex) {

    }

    @Override
    public void onGettingOpenOrderSuccess(List<SuppliesOpenOrderViewModel> shipments) {
        // Only in-transit orders are sent on. Example: three orders with one in transit pass a
        // list of one; none in transit, or no orders at all, moves on without that screen.
        if (shipments != null && !shipments.isEmpty()) {

            // Move to the close shipments screen only the orders that are in transit
            ArrayList<SuppliesOpenOrderViewModel> updatedShipments = null;
            for (SuppliesOpenOrderViewModel shipment : shipments) {
                if (shipment.isInTransit()) {
                    if (updatedShipments == null) {
                        updatedShipments = new ArrayList<>();
                    }
                    updatedShipments.add(shipment);
                }
            }
            if (updatedShipments != null && !updatedShipments.isEmpty()) {
                Intent intent = new Intent(this, CloseShipmentsActivity.class);
                intent.putExtra("shipments_list_extra", updatedShipments);

                // The close-shipments screen returns to onActivityResult under 1010, which
                // completes the full cycle count.
                startActivityForResult(intent, 1010);
            } else {
                // If there are no filtered open orders - check navigation to inventory or cycle count
                checkNavigationAfterCloseShipments();
            }
        } else {
            // If there are no open orders - check navigation to inventory or cycle count
            checkNavigationAfterCloseShipments();
        }

    }

    private void checkNavigationAfterCloseShipments() {
        // Without uncounted items the inventory is shown; otherwise the full cycle count is
        // completed on the server, and its response reloads the screen.
        if (!haveItemsNeedingCycleCount) {
            showInventoryScreen();
        } else {
            presenter.completeFullCycleCount(selectedSiteId);
        }
    }

    @Override
    protected int getLayoutResource() {
        // Layout resource the base activity uses for this screen.
        return R.layout.activity_supplies;
    }
}
