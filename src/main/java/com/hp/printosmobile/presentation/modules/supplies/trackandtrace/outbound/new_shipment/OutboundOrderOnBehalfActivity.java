/*
 * Shows the screen where a user picks a customer or another warehouse to order supplies for, then
 * opens the scanner for that choice. On start the activity asks the presenter to load warehouses.
 * The presenter calls back with onDataReceived, which fills three lazily created lists and builds
 * a search adapter over all customers. A permission check comes first; after that, either the
 * sectioned lists or the filtered search results are shown, depending on the search text. Customer
 * taps arrive as EventBus events, and each tap is logged and counted in private preferences.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SimPermissionManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.chromecustometabs.ChromeCustomTabUtility;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutboundOrderOnBehalfActivity extends BaseActivity implements OutboundOrderOnBehalfView {


    //region Static members
    private static final String TAG = "OutboundOrderOnBehalfActivity";
    /**
     * Names the private preferences file that holds per-customer tap counts; it is also the
     * preferences object passed to the presenter when warehouses are loaded.
     */
    private static final String SharedPrefTag = TAG.concat("_OutboundShipmentSharedPrefKey");
    /**
     * With a value of 1, the warehouses footer is shown as soon as there is at least one other
     * warehouse.
     */
    private static final int MIN_WAREHOUSES_FOOTER_COUNT = 1;
    //endregion

    //region Presenter
    private OutboundOrderOnBehalfPresenter presenter;
    //endregion

    //region View Injections
    @BindView(R.id.cl_layers_container)
    ViewGroup allDataLayersContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    HPTextView toolbarTitleLabel;


    @BindView(R.id.cl_data_container)
    ViewGroup dataContainer;
    @BindView(R.id.cl_loading_container)
    ViewGroup loadingContainer;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.retry_button)
    View errorRetryButton;

    //region Search section container
    @BindView(R.id.ll_search_container)
    LinearLayout searchContainer;
    @BindView(R.id.ll_filter_list_container)
    LinearLayout searchListContainer;
    @BindView(R.id.et_search_filter)
    HPEditText searchFilterInput;
    @BindView(R.id.rv_filter_list)
    RecyclerView searchRecycler;
    @BindView(R.id.tv_no_search_results_found)
    HPTextView noSearchResultFoundLabel;
    @BindString(R.string.outbound_no_search_results_found)
    String noSearchResultsFoundTemplate;
    //endregion

    //region Sections container
    @BindView(R.id.ll_sections_container)
    ViewGroup sectionsContainer;
    @BindView(R.id.ll_selected_warehouse_customers_section_container)
    LinearLayout freqUsedContainer;
    @BindView(R.id.tv_selected_warehouse_customers_label)
    HPTextView freqUsedLabel;
    @BindView(R.id.rv_selected_warehouse_customers_list)
    RecyclerView freqUsedRecycler;
    @BindView(R.id.ll_other_section_container)
    LinearLayout otherSectionContainer;
    @BindView(R.id.tv_other_label)
    HPTextView otherLabel;
    @BindView(R.id.tv_other_list)
    RecyclerView otherRecycler;
    @BindView(R.id.ll_warehouses_footer)
    LinearLayout warehousesFooter;
    //endregion

    //region No data container
    @BindView(R.id.cl_no_data_container)
    ViewGroup noDataContainer;
    @BindView(R.id.tv_no_data_message)
    TextView noDataMessageLabel;
    //endregion
    //endregion

    @BindString(R.string.outbound_no_permission_message)
    String noPermissionMessage;
    @BindString(R.string.outbound_customer_managed_by_hp_msg)
    String customerManagedByHPMessage;

    //region Adapters
    private FilteredSiteEntityAdapter searchAdapter;
    //endregion

    //region Members
    private Collection<SiteEntityViewModel> myCustomerList;
    /**
     * These collections fill up as onDataReceived appends to them; the section adapters wrap them
     * directly instead of copying them.
     */
    private Collection<SiteEntityViewModel> otherCustomerList;
    private Collection<WarehouseViewModel> otherWarehousesList;
    private SharedPreferences preferences;


    /**
     * Starts this screen with a plain intent, without extras or flags, so it needs no arguments
     * from the caller.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, OutboundOrderOnBehalfActivity.class);
        context.startActivity(intent);
    }


    //endregion


    //region Initialization
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields are used straight away in initScreen, so they must be ready once the
        // base class's onCreate returns.
        super.onCreate(savedInstanceState);

        initScreen();

    }

    private void initScreen() {
        // Loading comes last, so the toolbar and title are set before any presenter callback can
        // change the visible layers.
        setupToolbar(toolbar);
        setupTitle();
        logUserEnterScreen();
        loadWarehouses();

    }
    //endregion


    //region Helper functions
    public OutboundOrderOnBehalfPresenter getPresenter() {
        // The presenter is created once but re-attached on every call, so the first call after
        // onStop detached it attaches the view again.
        if (presenter == null) {
            presenter = new OutboundOrderOnBehalfPresenter();
        }
        presenter.attachView(this);
        return presenter;
    }

    private void loadWarehouses() {
        // Passes the tap-count preferences to the presenter; the result comes back asynchronously
        // through onDataReceived or onFailToLoadWarehouses.
        getPresenter().loadAllWarehouses(getSharedPreferences());
    }

    //endregion


    //region View interface implementation

    @Override
    public void onFailToLoadWarehouses(APIException apiException) {

        // Turns the exception into a localized message, shows it in the error layout, and wires
        // retry to run the full load again through the presenter.
        final String simpleErrorMsg = HPLocaleUtils.getSimpleErrorMsg(this, apiException, true);
        new ErrorView().displayErrorView(errorLayout, simpleErrorMsg, apiException.getKind(), false, true, true, null);
        errorRetryButton.setOnClickListener(v -> loadWarehouses());
    }

    /**
     * These getters create an empty list on first use, so later code can call size or isEmpty
     * without null checks, even before any data has arrived.
     */
    public Collection<SiteEntityViewModel> getMyCustomerList() {
        if (myCustomerList == null) {
            myCustomerList = new ArrayList<>();
        }
        return myCustomerList;
    }

    public Collection<SiteEntityViewModel> getOtherCustomerList() {
        if (otherCustomerList == null) {
            otherCustomerList = new ArrayList<>();
        }
        return otherCustomerList;
    }

    public Collection<WarehouseViewModel> getOtherWarehousesList() {
        if (otherWarehousesList == null) {
            otherWarehousesList = new ArrayList<>();
        }
        return otherWarehousesList;
    }

    /**
     * Appends the three incoming collections to the stored lists rather than replacing them. It
     * then merges both customer groups into one list for search, so a search matches customers of
     * the selected warehouse and of other warehouses, but not warehouses.
     */
    @Override
    public void onDataReceived(Collection<SiteEntityViewModel> myCustomers, Collection<SiteEntityViewModel> otherCustomers, Collection<WarehouseViewModel> otherWarehouses) {
        getMyCustomerList().addAll(myCustomers);
        getOtherCustomerList().addAll(otherCustomers);
        getOtherWarehousesList().addAll(otherWarehouses);
        List<SiteEntityViewModel> unionList = new ArrayList<>();

        unionList.addAll(myCustomers);
        unionList.addAll(otherCustomers);
        createSearchAdapter(unionList);

        // Rendering waits until the lists and the search adapter exist, because filter and
        // displaySections read both.
        displayScreen();
    }

    private void createSearchAdapter(List<SiteEntityViewModel> unionList) {
        searchAdapter = new FilteredSiteEntityAdapter(unionList);
        this.searchRecycler.setAdapter(searchAdapter);


    }

    @Override
    public void showLoading() {
        HPUIUtils.setVisibility(true, loadingContainer);
    }

    @Override
    public void hideLoading() {
        HPUIUtils.setVisibility(false, loadingContainer);
    }

    @Override
    public void setAllDataLayers(boolean visibile) {
        // These visibility setters are called by the presenter to switch between the loading, data
        // and error layers.
        HPUIUtils.setVisibility(visibile, allDataLayersContainer);
    }

    @Override
    public void setErrorLayer(boolean visibile) {
        HPUIUtils.setVisibility(visibile, errorLayout);
    }


    //endregion

    private void logUserEnterScreen() {
        // Logs one analytics event each time the screen is created.
        Analytics.sendEvent("view screen", "order on behalf screen");
    }

    private void setupTitle() {
        final String screenTitle = getString(R.string.outbound_order_on_behalf_screen_title);
        this.toolbarTitleLabel.setText(screenTitle);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_outbound_new_shipment;
    }

    //region Activity lifecycle
    @Override
    protected void onStop() {
        super.onStop();
        // Detaches the presenter's view in onStop, so presenter callbacks are not delivered to a
        // screen that is no longer visible.
        getPresenter().detachView();
    }
    //endregion


    public void displayScreen() {
        // Without channel permission, the no-data layer with the permission message is all that
        // shows; the footer, the search listener and the sections are never set up.
        if (!SimPermissionManager.getInstance().hasChannelPermission()) {
            onUserIsNotAllowed();
            return;
        }

        setupWarehousesFooter();
        setupSearchFilter();

        // Applies whatever text is already in the search box, so the first render matches it; when
        // the box is empty this shows the sections.
        filter(this.searchFilterInput.getText());
    }

    private void setupWarehousesFooter() {
        // For example, no other warehouses gives a size of 0, which is below 1, so the footer is
        // hidden; a single warehouse shows it.
        boolean shouldDisplay = getOtherWarehousesList().size() >= MIN_WAREHOUSES_FOOTER_COUNT;
        setupWarehouseFooterVisibility(shouldDisplay);
    }

    private void setupWarehouseFooterVisibility(boolean shouldDisplay) {
        HPUIUtils.setVisibility(shouldDisplay, this.warehousesFooter);
    }

    private void setupSearchFilter() {
        // Runs the filter again after every edit; only afterTextChanged acts, so the filter sees
        // the final text of each change.
        this.searchFilterInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                OutboundOrderOnBehalfActivity.this.filter(editable);
            }
        });
    }

    /**
     * Opens the preferences file on first use and caches it for all later reads and writes of tap
     * counts.
     */
    private SharedPreferences getSharedPreferences() {
        if (preferences == null) {
            preferences = getSharedPreferences(SharedPrefTag, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    private void moveToScanningScreen(String euid, String endUserName) {
        // A null or empty id is ignored without notice, so an entry without an id never opens the
        // scanner.
        if (!TextUtils.isEmpty(euid)) {
            OrderOnBehalfScannerActivity.startActivity(this, euid, endUserName, null, true);
        }
    }

    /**
     * Increments the stored tap count for the customer under a key scoped to the organization and
     * warehouse. A missing key counts as 0, so the first tap stores 1. apply writes in the
     * background, so a read right after still sees the new value through the same preferences
     * object.
     */
    protected void updateEntityClickFrequency(SiteEntityViewModel siteEntityViewModel) {
        String key = getFrequencyPreferenceKey(siteEntityViewModel.getEndUserID());

        int count = getSharedPreferences().getInt(key, 0);

        SharedPreferences.Editor editor = getSharedPreferences().edit();

        editor.putInt(key, count + 1);

        editor.apply();
    }

    /**
     * Builds keys like organization id, warehouse id and end-user id joined by underscores, for
     * example o1, w1, e1 becomes o1_w1_e1. With no selected organization it becomes w1_e1. The
     * end-user id goes through String.valueOf, so a null id becomes the text null in the key.
     */
    private String getFrequencyPreferenceKey(String endUserID) {
        OrganizationViewModel currentOrganization = PrintOSPreferences.getInstance().getSelectedOrganization();

        String currentWarehouseID = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();

        if (currentOrganization != null) {
            return currentOrganization.getOrganizationId()
                    .concat("_")
                    .concat(currentWarehouseID)
                    .concat("_")
                    .concat(String.valueOf(endUserID));
        }

        return currentWarehouseID
                .concat("_")
                .concat(String.valueOf(endUserID));
    }


    @OnClick(R.id.im_footer)
    public void onSendSuppliesToWarehouseClicked() {
        // Builds an action sheet with one entry per other warehouse, labeled by name; the string
        // resource read here is used as its cancel text.
        Collection<WarehouseViewModel> warehouses = getOtherWarehousesList();
        String title = getResources().getString(R.string.send_supplies_to_warehouse_action_sheet_cancel);
        HPFloater.Builder builder = HPFloater.Builder.create();
        // Picking a warehouse opens the scanner with that warehouse's euid and name in place of a
        // customer, then logs the choice.
        HPFloater.FloaterActionCallback<WarehouseViewModel> callback = (entry, actionText, actionId) -> {
            moveToScanningScreen(entry.getEuid(), entry.getName());
            logSendToOtherWarehouse(entry.getEuid());
        };

        // When the list is empty nothing is shown, so tapping the footer image does nothing.
        if (!warehouses.isEmpty()) {
            for (WarehouseViewModel warehouse : warehouses) {
                builder.addActionList(new HPFloater.Entry(warehouse, warehouse.getName()));
            }
            builder.setCancelableOnTouchOutSide(true)
                    .setCancelMessage(title)
                    .setFloaterCallback(callback)
                    .show(getSupportFragmentManager());
        }
    }

    private void logSendToOtherWarehouse(String euid) {
        String text = String.format("user send to other warehouse : %s", euid);
        Analytics.sendEvent("order on behalf screen", text);
    }


    private void onUserIsNotAllowed() {
        // Reuses the no-data layer and swaps in the permission message; the footer is hidden as
        // well, so the user cannot reach other warehouses either.
        onNoDataAvailable();
        this.noDataMessageLabel.setText(this.noPermissionMessage);
        setupWarehouseFooterVisibility(false);
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread through a queue, so UI work here is done
     * on the main thread even when the event is posted from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSiteItemClickedEvent(final SiteEntityClickedEvent siteEntityClickedEvent) {
        SiteEntityViewModel siteEntityViewModel = siteEntityClickedEvent.getSiteEntityViewModel();
        // Customers whose order source is INDIGO cannot be ordered for here. Instead of the
        // scanner, the user sees a dialog that can open the PrintOS settings page.
        boolean isManagedByHP = siteEntityViewModel.getOrderSource() == SiteEntityViewModel.OrderSource.INDIGO;
        String customerName = siteEntityViewModel.getDisplayName();
        if (isManagedByHP) {
            // Fills the customer name into the message template, then bolds the first place the
            // name appears.
            SpannableStringBuilder message = toBoldSpan(String.format(customerManagedByHPMessage, customerName), customerName);
            String settingsText = getString(R.string.printos_settings);
            String negativeText = getString(R.string.supply_psp_got_it);

            TextConfig bodyConfig = new TextConfig(R.color.c225op, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
            TextConfig positiveConfig = new TextConfig(R.color.white, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c2);
            TextConfig negativeConfig = new TextConfig(R.color.c2, 15, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);

            // The dialog can only be closed with its buttons. The negative button has no action
            // beyond closing, and the positive button opens the web settings.
            HPDialog.Builder.create()
                    .setBody(message)
                    .setBodyAppearance(bodyConfig)
                    .setPositiveButton(settingsText, v -> openPrintOSSettings())
                    .setPositiveButtonAppearance(positiveConfig)
                    .setNegativeButton(negativeText, null)
                    .setNegativeButtonAppearance(negativeConfig)
                    .setCancelable(false)
                    .setCancelableOnTouchOutside(false).build().show(getSupportFragmentManager());
        } else {
            moveToScanningScreen(siteEntityViewModel.getEndUserID(), customerName);
        }

        // Both branches are logged and counted, so a tap on a customer managed by HP also raises
        // its tap count.
        logUserSelectsCustomer(siteEntityViewModel, isManagedByHP);
        updateEntityClickFrequency(siteEntityViewModel);

    }

    /**
     * Bolds only the first match of targetStr, or nothing if it is absent. For example, in the
     * value Customer Acme is managed with the target Acme, indexOf gives 9 and the end is 9 + 4 =
     * 13.
     */
    private SpannableStringBuilder toBoldSpan(String value, String targetStr) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(value);
        if (value.contains(targetStr)) {
            CustomTypefaceSpan bold = CustomTypefaceSpan.boldSpanInstance(this);
            int spanStart = value.indexOf(targetStr);
            int spanEnd = spanStart + targetStr.length();
            ssb.setSpan(bold, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    private void openPrintOSSettings() {
        // Adds the SIM settings path to the stored server URL and opens it in a Chrome custom tab.
        String settingsUrl = String.format("%s/sim/#/settings", PrintOSPreferences.getInstance().getServerUrl());
        ChromeCustomTabUtility.openPrintOSUrl(this, Uri.parse(settingsUrl));
    }


    private void filter(CharSequence text) {
        // Text that is null, empty or only whitespace counts as no search: the result list and the
        // no-results label are hidden and the sections are shown again.
        if (text == null ||
                TextUtils.isEmpty(text) ||
                TextUtils.isEmpty(text.toString().trim())) {
            hideNoResultsFound();
            hideSearchContainer();
            displaySections();
        } else {
            // The logged string is trimmed and lower-cased, but the adapter is given the raw text,
            // so any case or space handling in matching is left to the adapter's filter.
            String filterString = text.toString().toLowerCase().trim();

            if (searchAdapter != null) {
                // The count arrives through the adapter's callback once filtering finishes, and
                // the no-results label is updated then. The search container itself is shown right
                // away, below.
                searchAdapter.getFilter().filter(text, resultsCount -> {
                    if (resultsCount > 0) {
                        hideNoResultsFound();
                    } else {
                        showNoResultsFound(text);
                    }
                });
            }
            showSearchContainer();
            // Every edit with non-blank text sends a search event, so typing a word logs one event
            // per character.
            logUserSearch(filterString);
        }
    }

    private void logUserSearch(String filterString) {
        Analytics.sendEvent("order on behalf screen", String.format("user search %s", filterString));
    }

    private void showNoResultsFound(CharSequence filterText) {
        // Fills the typed text into the template, so the message echoes exactly what the user
        // entered, with its spaces.
        String text = String.format(this.noSearchResultsFoundTemplate, filterText);
        this.noSearchResultFoundLabel.setText(text);
        HPUIUtils.setVisibility(true, this.noSearchResultFoundLabel);
    }

    private void hideNoResultsFound() {
        this.noSearchResultFoundLabel.setText(null);
        HPUIUtils.setVisibility(false, this.noSearchResultFoundLabel);
    }

    private void showSearchContainer() {
        HPUIUtils.setVisibility(true, this.searchListContainer);
    }

    private void hideSearchContainer() {
        HPUIUtils.setVisibility(false, this.searchListContainer);
    }

    /**
     * Picks sections from which lists are non-empty. With both filled, both sections show. With
     * one filled, that one shows and the other is hidden. With none, the no-data layer replaces
     * the data layer that onDataAvailable had just shown.
     */
    private void displaySections() {

        onDataAvailable();

        boolean hasMyCustomers = !getMyCustomerList().isEmpty();

        boolean hasOtherCustomers = !getOtherCustomerList().isEmpty();

        boolean displayBothSections = hasMyCustomers && hasOtherCustomers;


        if (displayBothSections) {
            displaySelectedWarehouseCustomersSection();

            displayOtherWarehousesCustomerSection();
        } else if (hasMyCustomers) {
            displaySelectedWarehouseCustomersSection();

            hideOtherWarehousesCustomerSection();
        } else if (hasOtherCustomers) {
            displayOtherWarehousesCustomerSection();

            hideSelectedWarehouseCustomerSection();
        } else {
            onNoDataAvailable();
        }

    }


    private void onDataAvailable() {
        setDataLayerVisibility(true);
        setNoDataLayerVisibility(false);
    }

    @Override
    public void onNoDataAvailable() {
        setDataLayerVisibility(false);
        setNoDataLayerVisibility(true);
    }

    private void setDataLayerVisibility(boolean visible) {
        HPUIUtils.setVisibility(visible, this.dataContainer);
    }

    private void setNoDataLayerVisibility(boolean visible) {
        HPUIUtils.setVisibility(visible, this.noDataContainer);
    }

    private void displayOtherWarehousesCustomerSection() {
        hideSearchContainer();

        // The adapter is attached only once, while the recycler has none; it wraps the live list,
        // so later calls just show the section again.
        if (!(otherRecycler.getAdapter() instanceof SiteEntityAdapter)) {
            SiteEntityAdapter adapter = new SiteEntityAdapter(getOtherCustomerList());

            otherRecycler.setAdapter(adapter);
        }

        showOtherSection();

    }

    private void showOtherSection() {
        HPUIUtils.setVisibility(true, this.otherSectionContainer);
    }

    private void hideOtherWarehousesCustomerSection() {
        HPUIUtils.setVisibility(false, this.otherSectionContainer);
    }

    private void displaySelectedWarehouseCustomersSection() {
        // Hides the search results so the search list and the sections are never visible together.
        hideSearchContainer();

        if (!(freqUsedRecycler.getAdapter() instanceof SiteEntityAdapter)) {
            SiteEntityAdapter adapter = new SiteEntityAdapter(getMyCustomerList());

            freqUsedRecycler.setAdapter(adapter);
        }

        showFrequentSection();
    }

    private void showFrequentSection() {
        HPUIUtils.setVisibility(true, this.freqUsedContainer);
    }

    private void hideSelectedWarehouseCustomerSection() {
        HPUIUtils.setVisibility(false, this.freqUsedContainer);
    }


    private void logUserSelectsCustomer(SiteEntityViewModel siteEntityViewModel, boolean isManagedByHP) {
        String customerEuid = siteEntityViewModel.getEndUserID();
        // The message says whether the customer is managed by HP, so the two tap outcomes can be
        // told apart in analytics.
        String text = isManagedByHP ?
                String.format("user selects managed by HP customer %s", customerEuid) :
                String.format("user selects customer %s", customerEuid);
        Analytics.sendEvent("outbound screen", text);
    }
}
