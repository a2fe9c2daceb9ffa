/*
 * Shows the customer sites a user can pick for a new outbound shipment, taken from the selected
 * warehouse and from the other warehouses in the channel list. With an empty search box, two
 * sections are shown, each ordered by a per-site click count kept in private SharedPreferences.
 * With text in the box, one filtered list is shown instead. A tapped site arrives as a
 * SiteEntityClickedEvent and either opens the scanner screen or, for the INDIGO order source,
 * shows a warning dialog; in both cases it is logged and its click count is raised. The caller
 * must set the selected warehouse and the channel list before onStart, because rendering, the
 * footer and the preference keys all read them.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntity;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SimPermissionManager;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.OutboundWarningDialog;
import com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner.NewShipmentScannerActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.chromecustometabs.ChromeCustomTabUtility;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Action1;

public class OutboundNewShipmentFragment extends BaseFragment {

    private static final String TAG = OutboundNewShipmentFragment.class.getSimpleName();

    /**
     * Name of the private preferences file that holds the per-site click counts, under keys built
     * by getFrequencyPreferenceKey.
     */
    private static final String SharedPrefTag = OutboundNewShipmentFragment.class.getSimpleName().concat("_OutboundShipmentSharedPrefKey");
    /**
     * Opened lazily by getSharedPreferences and then reused for the life of the fragment instance.
     */
    private SharedPreferences preferences;

    /**
     * Map keys used only between getSectionsMap, which fills the map, and displaySections, which
     * reads it.
     */
    private static final String MAP_KEY_SELECTED_WAREHOUSE_CUSTOMERS = "_FREQ";
    private static final String MAP_KEY_OTHER_WAREHOUSES_CUSTOMERS = "_OTHER";
    /**
     * The footer is shown when the other-warehouse count is at least this value, so with 1 it
     * appears as soon as one warehouse other than the selected one exists.
     */
    private static final int MIN_WAREHOUSES_FOOTER_COUNT = 1;

    /**
     * Clicking this footer opens the floater that lists the other warehouses
     * (onSendSuppliesToWarehouseClicked).
     */
    @BindView(R.id.ll_warehouses_footer)
    LinearLayout warehousesFooter;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;

    /**
     * Swapped against noDataContainer by onDataAvailable and onNoDataAvailable, so only one of the
     * two is visible at a time.
     */
    @BindView(R.id.cl_data_container)
    ViewGroup dataContainer;

    @BindView(R.id.ll_selected_warehouse_customers_section_container)
    LinearLayout freqUsedContainer;
    @BindView(R.id.tv_selected_warehouse_customers_label)
    HPTextView freqUsedLabel;
    @BindView(R.id.rv_selected_warehouse_customers_list)
    RecyclerView freqUsedRecycler;

    @BindView(R.id.ll_sections_container)
    LinearLayout sectionsContainer;

    /**
     * Visible only while a non-empty query has at least one matching site.
     */
    @BindView(R.id.ll_filter_list_container)
    LinearLayout searchListContainer;
    @BindView(R.id.tv_no_search_results_found)
    HPTextView noSearchResultFoundLabel;
    @BindView(R.id.rv_filter_list)
    RecyclerView searchRecycler;

    @BindView(R.id.ll_other_section_container)
    LinearLayout otherSectionContainer;
    @BindView(R.id.tv_other_label)
    HPTextView otherLabel;
    @BindView(R.id.tv_other_list)
    RecyclerView otherRecycler;

    @BindView(R.id.ll_search_container)
    LinearLayout searchContainer;

    @BindView(R.id.et_search_filter)
    HPEditText searchFilterInput;

    @BindView(R.id.cl_no_data_container)
    ConstraintLayout noDataContainer;
    @BindView(R.id.tv_no_data_message)
    TextView noDataMessageLabel;

    @BindString(R.string.outbound_no_permission_message)
    String noPermissionMessage;
    
    /**
     * Formatted with the trimmed, lower-cased query in showNoResultsFound.
     */
    @BindString(R.string.outbound_no_search_results_found)
    String noSearchResultsFoundTemplate;

    /**
     * Formatted with the site's display name, and that name is then set in bold by toBoldSpan.
     */
    @BindString(R.string.outbound_customer_managed_by_hp_msg)
    String customerManagedByHPMessage;

    /**
     * May include the selected warehouse itself; entries whose euid equals the selected one,
     * ignoring case, are skipped wherever "other" warehouses are collected. Null is treated as an
     * empty list.
     */
    private List<WarehouseViewModel> channelWarehousesList;
    /**
     * Passed to the scanner screen and used in every click-count key, so counts are kept
     * separately per warehouse.
     */
    private WarehouseViewModel selectedWarehouse;
    /**
     * Live listener on the search field, created in onStart and released in onStop.
     */
    private Subscription searchFilterSubscription;

    /**
     * Returns a bare instance; setSelectedWarehouse and setChannelWarehousesList must be called
     * before it starts.
     */
    public static OutboundNewShipmentFragment getInstance(){
        return new OutboundNewShipmentFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_outbound_new_shipment;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.outbound_new_shipment;
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    /**
     * Does not redraw the screen; the new value takes effect the next time onStart renders.
     */
    public void setSelectedWarehouse(final WarehouseViewModel selectedWarehouse) {
        this.selectedWarehouse = selectedWarehouse;
    }

    public void setChannelWarehousesList(final List<WarehouseViewModel> channelWarehousesList) {
        this.channelWarehousesList = channelWarehousesList;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without channel permission, no footer, no search listener and no sections are set up;
        // only the permission message is shown.
        if (!SimPermissionManager.getInstance().hasChannelPermission()) {
            onUserIsNotAllowed();
        } else {
            setupWarehousesFooter();
            setupSearchFilter();

            // Text left in the field from an earlier visit is applied again, so returning to the
            // fragment keeps showing the filtered results.
            final Editable searchFilter = searchFilterInput.getText();
            final boolean isFilterEmpty = TextUtils.isEmpty(searchFilter);

            if (isFilterEmpty) {
                displaySections();
            } else {
                filter(searchFilter);
            }
        }
    }

    @Override
    public void onStop() {
        // Stops the text listener while the fragment is stopped; clearing the field lets the next
        // onStart create a fresh subscription.
        if (searchFilterSubscription != null) {
            searchFilterSubscription.unsubscribe();
            searchFilterSubscription = null;
        }

        super.onStop();
    }

    private void setupWarehousesFooter() {
        // Example: a channel list of [A, B] with A selected gives an other list of [B]; its size
        // of 1 meets the minimum, so the footer shows.
        final boolean isToBeDisplayed = getOtherWarehousesList().size() >= MIN_WAREHOUSES_FOOTER_COUNT;

        setupWarehouseFooterVisibility(isToBeDisplayed);
    }

    private void setupWarehouseFooterVisibility(boolean isToBeDisplayed) {
        HPUIUtils.setVisibility(isToBeDisplayed, warehousesFooter);
    }

    private void setupSearchFilter() {
        // Both sections are hidden first, so a non-empty query shows only the search list or the
        // no-result label, never the sections beside them.
        final Action1<CharSequence> nextAction = charSequence -> {
            hideOtherWarehousesCustomerSection();
            hideSelectedWarehouseCustomerSection();

            final boolean isEmpty = TextUtils.isEmpty(charSequence);

            if (isEmpty) {
                hideNoResultsFound();
                hideSearchContainer();
                displaySections();
            } else {
                filter(charSequence);
            }
        };
        final Action1<Throwable> errorAction = throwable -> HPLogger.logE(TAG, "error listening to search filter ", throwable);

        // textChanges emits the current text as soon as it is subscribed, so the listener runs
        // once right away. This method runs on every onStart, and the subscription is released
        // in onStop.
        searchFilterSubscription = RxTextView.textChanges(searchFilterInput)
                .subscribe(nextAction, errorAction);
    }

    /**
     * Needs an attached fragment, because Fragment.getContext returns null otherwise.
     */
    private SharedPreferences getSharedPreferences() {
        if (preferences == null) {
            preferences = getContext().getSharedPreferences(SharedPrefTag, Context.MODE_PRIVATE);
        }

        return preferences;
    }

    private void moveToScanningScreen(final String euid, final String name) {
        // An empty or null id, or a detached fragment, makes the call do nothing; no screen is
        // opened.
        if (!TextUtils.isEmpty(euid) && getContext() != null) {
            NewShipmentScannerActivity.startActivity(getContext(), selectedWarehouse, euid, name, true);
        }
    }

    @OnClick(R.id.ll_warehouses_footer)
    public void onSendSuppliesToWarehouseClicked() {
        if (getActivity() == null) {
            return;
        }

        // Same filtered, name-sorted list that decides whether the footer is visible.
        final List<WarehouseViewModel> warehouses = getOtherWarehousesList();
        final String sendSuppliesToOtherWarehouseMenuCancelMessage = getResources().getString(R.string.send_supplies_to_warehouse_action_sheet_cancel);

        final HPFloater.Builder hpFloaterBuilder = HPFloater.Builder.create();
        // Picking a warehouse closes the floater, starts scanning with that warehouse's euid and
        // name, and logs the choice.
        final HPFloater.FloaterActionCallback<WarehouseViewModel> sendSuppliesToOtherWarehouseMenuCallback = (hpFloater, itemData, tag, position) -> {
            hpFloater.dismissAllowingStateLoss();

            moveToScanningScreen(itemData.getEuid(), itemData.getName());
            logSendToOtherWarehouse(itemData.getEuid());
        };

        // With no other warehouses nothing is shown; the footer is normally hidden in that case
        // anyway.
        if (!warehouses.isEmpty()){
            for(WarehouseViewModel warehouse: warehouses){
                hpFloaterBuilder.addActionList(new HPFloater.Entry(warehouse, warehouse.getName()));
            }

            hpFloaterBuilder.setCancelableOnTouchOutSide(true)
                            .setCancelMessage(sendSuppliesToOtherWarehouseMenuCancelMessage)
                            .setFloaterCallback(sendSuppliesToOtherWarehouseMenuCallback)
                            .show(getActivity().getSupportFragmentManager());
        }
    }

    private void logSendToOtherWarehouse(String euid) {
        final String message = String.format("user send to other warehouse : %s", euid);
        Analytics.sendEvent("outbound new shipment tab", message);
    }

    /**
     * Returns a new list on every call. When the channel list is non-empty, selectedWarehouse and
     * its euid must be non-null, because they are dereferenced for each entry.
     */
    private List<WarehouseViewModel> getOtherWarehousesList() {
        final List<WarehouseViewModel> warehouses = new ArrayList<>();

        if (null == channelWarehousesList) {
            return warehouses;
        }

        for (WarehouseViewModel warehouse: channelWarehousesList) {
            final String warehouseEuid = selectedWarehouse.getEuid();
            final String euid = warehouse.getEuid();

            // Comparison ignores case, so "w1" and "W1" count as the same warehouse and that entry
            // is left out.
            if (!warehouseEuid.equalsIgnoreCase(euid)) {
                warehouses.add(warehouse);
            }
        }

        // Names are compared ignoring case, so "beta" and "Alpha" sort as Alpha, beta. A pair in
        // which either name is empty compares as equal.
        Collections.sort(warehouses,
                (w1, w2) -> {
                    final String name1 = w1.getName();
                    final String name2 = w2.getName();

                    if (!TextUtils.isEmpty(name1) && !TextUtils.isEmpty(name2)) {
                        return name1.compareToIgnoreCase(name2);
                    }

                    return 0;
                });

        return warehouses;
    }

    /**
     * Reuses the no-data layer with the permission text in place of the empty-list text, and hides
     * the footer so no scan can be started.
     */
    private void onUserIsNotAllowed() {
        onNoDataAvailable();
        noDataMessageLabel.setText(noPermissionMessage);
        setupWarehouseFooterVisibility(false);
    }

    /**
     * MAIN_ORDERED makes EventBus queue the event and run this handler on the main thread after
     * posting returns, which the view and dialog work here need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSiteItemClickedEvent(SiteEntityClickedEvent event){
        final SiteEntity siteEntity = event.getSiteEntity();
        // Sites with the INDIGO order source get the warning dialog; every other source goes
        // straight to the scanner with the site's end user ID.
        final boolean isManagedByHP = siteEntity.getOrderSource() == SiteEntity.OrderSource.INDIGO;
        final String siteDisplayName = siteEntity.getDisplayName();

        if (isManagedByHP) {
            final String dialogMessage = String.format(customerManagedByHPMessage, siteDisplayName);
            final OutboundWarningDialog messageDialog = OutboundWarningDialog.getInstance(
                    toBoldSpan(dialogMessage, siteDisplayName),
                    getString(R.string.printos_settings),
                    getString(R.string.supply_psp_got_it),
                    new OutboundWarningDialog.OutboundWarningDialogCallback() {
                        @Override
                        public void onPosButtonClicked() {
                            openPrintOSSettings();
                        }
                    });

            openDialog(messageDialog, OutboundWarningDialog.TAG);
        } else {
            moveToScanningScreen(siteEntity.getEndUserID(), siteDisplayName);
        }

        // Logging and the click-count increment run in both branches, so a site's count also grows
        // when only the dialog was shown.
        logUserSelectsCustomer(siteEntity, isManagedByHP);
        updateEntityClickFrequency(siteEntity);
    }

    /**
     * Bolds only the first occurrence. Example: message "Acme is managed…" with bold text "Acme"
     * gives indexOf 0 and a stop of 0 + 4 = 4, so the span covers characters 0 to 4. If the text
     * is absent, the message is returned without any span.
     */
    private SpannableStringBuilder toBoldSpan(final String message, final String boldMessage) {
        final SpannableStringBuilder spannableString = new SpannableStringBuilder(message);

        if (message.contains(boldMessage)) {
            final CustomTypefaceSpan boldSpan = CustomTypefaceSpan.boldSpanInstance(requireContext());
            final int start = message.indexOf(boldMessage);
            final int stop = start + boldMessage.length();

            spannableString.setSpan(boldSpan, start, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    private void openPrintOSSettings() {
        final String serverUrl = PrintOSPreferences.getInstance().getServerUrl();
        // The page address is the stored server URL followed by a fixed settings path.
        final String printosSettingsPageUrl = String.format("%s/sim/#/settings", serverUrl);

        final Uri printosSettingsPageUri = Uri.parse(printosSettingsPageUrl);

        ChromeCustomTabUtility.openPrintOSUrl(requireContext(), printosSettingsPageUri);
    }

    /**
     * Does nothing when detached, or when a dialog with the same tag is already visible, which
     * stops repeated taps from stacking dialogs. commitAllowingStateLoss avoids the exception a
     * plain commit throws after the activity has saved its state.
     */
    private void openDialog(final DialogFragment dialog, final String tag){
        if (getActivity() == null) {
            return;
        }

        final FragmentManager fm = getActivity().getSupportFragmentManager();
        final Fragment fragment = fm.findFragmentByTag(tag);

        if (fragment != null && fragment.isVisible()) {
            return;
        }

        fm.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    /**
     * Read-then-write of one counter. Example: a stored value of 2 becomes 3; a missing key reads
     * as 0 and becomes 1. apply updates the in-memory map at once, so the next getSectionsMap
     * already sees the new value.
     */
    protected void updateEntityClickFrequency(final SiteEntity selectedEntity){
        final String siteEntityKey = getFrequencyPreferenceKey(selectedEntity.getEndUserID());
        final SharedPreferences preferences = getSharedPreferences();
        final int currentFrequency = preferences.getInt(siteEntityKey, 0);
        final SharedPreferences.Editor editor = getSharedPreferences().edit();

        editor.putInt(siteEntityKey, currentFrequency + 1);
        editor.apply();
    }

    /**
     * Example: organization "O1", warehouse "W1" and site "S9" give "O1_W1_S9"; with no selected
     * organization the key is "W1_S9". Counts are therefore separate per organization and per
     * warehouse.
     */
    private String getFrequencyPreferenceKey(final String siteEntityEUID){
        final PrintOSPreferences prefs = PrintOSPreferences.getInstance(getContext());
        final OrganizationViewModel selecetdOrganisation = prefs.getSelectedOrganization();
        final String wrEUID = selectedWarehouse.getEuid();
        final String preferenceKey;

        if (selecetdOrganisation != null) {
            final String orgID = selecetdOrganisation.getOrganizationId();

            preferenceKey = orgID.concat("_").concat(wrEUID).concat("_").concat(siteEntityEUID);
        } else {
            preferenceKey = wrEUID.concat("_").concat(siteEntityEUID);
        }

        return preferenceKey;
    }

    /**
     * Both branches send the same event category and differ only in the message text.
     */
    private void logUserSelectsCustomer(final SiteEntity siteEntity, boolean isManagedByHP) {
        final String customerEUID = siteEntity.getEndUserID();

        if (isManagedByHP) {
            final String message = String.format("user selects managed by HP customer %s", customerEUID);
            Analytics.sendEvent("outbound customer screen", message);
        } else {
            final String message = String.format("user selects customer %s", customerEUID);
            Analytics.sendEvent("outbound customer screen", message);
        }
    }

    /**
     * Example: a typed "  ACME " becomes "acme". A query of only spaces becomes "", and that
     * matches every site that has both an id and a name.
     */
    private void filter(CharSequence query) {
        final String searchPattern = query.toString().toLowerCase().trim();
        final List<SiteEntity> sites = getFilteredSites(searchPattern);

        // Runs on every text change the listener delivers, so each edit of the query sends its own
        // analytics event.
        logUserSearch(searchPattern);
        showSearchResults(searchPattern, sites);
    }

    private void logUserSearch(String query) {
        final String message = String.format("user search %s", query);

        Analytics.sendEvent("outbound new shipment tab", message);
    }

    /**
     * An empty result hides the list and shows the label with the query. Otherwise an existing
     * SiteEntityAdapter is given the new items and refreshed, or a new adapter is set when there
     * is none yet.
     */
    private void showSearchResults(final String searchPattern, final List<SiteEntity> sites) {
        final boolean hasResults = !sites.isEmpty();

        if (!hasResults) {
            hideSearchContainer();
            showNoResultsFound(searchPattern);
        } else {
            final RecyclerView.Adapter adapter = searchRecycler.getAdapter();

            if (adapter instanceof SiteEntityAdapter){
                ((SiteEntityAdapter) adapter).setItems(sites);
                adapter.notifyDataSetChanged();
            } else {
                final SiteEntityAdapter newAdapter = new SiteEntityAdapter(sites);
                searchRecycler.setAdapter(newAdapter);
            }

            hideNoResultsFound();
            initSearchRecycler();
            showSearchContainer();
        }
    }

    /**
     * The label text is cleared again in hideNoResultsFound, so stale text from an earlier query
     * never remains.
     */
    private void showNoResultsFound(final String filter) {
        final String message = String.format(noSearchResultsFoundTemplate, filter);

        noSearchResultFoundLabel.setText(message);

        HPUIUtils.setVisibility(true, noSearchResultFoundLabel);
    }

    private void hideNoResultsFound() {
        noSearchResultFoundLabel.setText(null);
        
        HPUIUtils.setVisibility(false, noSearchResultFoundLabel);
    }
    
    /**
     * The layout manager is set only once; later calls keep the existing one.
     */
    private void initSearchRecycler(){
        if (searchRecycler.getLayoutManager() == null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            searchRecycler.setLayoutManager(layoutManager);
        }
    }

    private void showSearchContainer() {
        HPUIUtils.setVisibility(true, searchListContainer);
    }

    private void hideSearchContainer() {
        HPUIUtils.setVisibility(false, searchListContainer);
    }

    /**
     * Candidates are the selected warehouse's sites followed by the other warehouses' sites, in
     * that order. A site listed under several warehouses is matched and returned once per listing.
     */
    private List<SiteEntity> getFilteredSites(final String searchPattern) {
        final List<SiteEntity> sites = new ArrayList<>();
        final List<SiteEntity> allSitesEntities = new ArrayList<>();

        allSitesEntities.addAll(getSelectedWarehouseCustomersList());
        allSitesEntities.addAll(getOtherWarehousesCustomersList());

        for (SiteEntity entity: allSitesEntities) {
            final String euid = entity.getEndUserID();
            final String displayName = entity.getDisplayName();

            // A site missing either its end user ID or its display name never matches. The pattern
            // is already lower case, so lower-casing both fields makes the match case-insensitive.
            boolean areSiteFieldsExist = (!TextUtils.isEmpty(euid) && !TextUtils.isEmpty(displayName));
            boolean isIdMatch = areSiteFieldsExist && euid.toLowerCase().contains(searchPattern);
            boolean isNameMatch = areSiteFieldsExist && displayName.toLowerCase().contains(searchPattern);
            boolean isMatch = isIdMatch || isNameMatch;

            if (isMatch) {
                sites.add(entity);
            }
        }

        return sites;
    } 
    
    /**
     * Returns a new list, so sorting it does not reorder the warehouse's own list; the SiteEntity
     * objects inside are still the shared ones.
     */
    private List<SiteEntity> getSelectedWarehouseCustomersList() {
        final List<SiteEntity> selectedWarehouseCustomers = new ArrayList<>();

        if (selectedWarehouse != null) {
            final List<SiteEntity> siteEntities = selectedWarehouse.getSiteEntities();

            if (siteEntities != null && !siteEntities.isEmpty()) {
                selectedWarehouseCustomers.addAll(siteEntities);
            }
        }

        return selectedWarehouseCustomers;
    }
    
    private List<SiteEntity> getOtherWarehousesCustomersList() {
        final List<SiteEntity> otherWarehouseCustomers = new ArrayList<>();

        // Without a selected warehouse the selected and other warehouses cannot be told apart, so
        // nothing is returned.
        if (selectedWarehouse == null) {
            return otherWarehouseCustomers;
        }
        
        if (channelWarehousesList != null) {
            for (WarehouseViewModel warehouse: channelWarehousesList) {
                final String euid = warehouse.getEuid();

                if (!selectedWarehouse.getEuid().equalsIgnoreCase(euid)) {
                    final List<SiteEntity> siteEntities = warehouse.getSiteEntities();

                    if (siteEntities != null) {
                        otherWarehouseCustomers.addAll(siteEntities);
                    }
                }
            }
        }
        
        return otherWarehouseCustomers;
    }

    /**
     * The data layer is shown first and is switched back to the no-data layer only when both
     * sections are empty. Each non-empty section is drawn, and an empty one is hidden.
     */
    private void displaySections() {
        onDataAvailable();

        final HashMap<String, List<SiteEntity>> siteEntitiesMap = getSectionsMap();

        final List<SiteEntity> selectedWarehouseCustomers = siteEntitiesMap.get(MAP_KEY_SELECTED_WAREHOUSE_CUSTOMERS);
        final List<SiteEntity> otherWarehousesCustomers = siteEntitiesMap.get(MAP_KEY_OTHER_WAREHOUSES_CUSTOMERS);

        final boolean hasSelectedWarehouseCustomers = selectedWarehouseCustomers != null && !selectedWarehouseCustomers.isEmpty();
        final boolean hasOtherWarehouseCustomers = otherWarehousesCustomers != null && !otherWarehousesCustomers.isEmpty();

        if (hasSelectedWarehouseCustomers && hasOtherWarehouseCustomers) {
            displaySelectedWarehouseCustomersSection(selectedWarehouseCustomers);
            displayOtherWarehousesCustomerSection(otherWarehousesCustomers);

        } else if (hasSelectedWarehouseCustomers) {
            displaySelectedWarehouseCustomersSection(selectedWarehouseCustomers);

            hideOtherWarehousesCustomerSection();

        } else if (hasOtherWarehouseCustomers) {
            displayOtherWarehousesCustomerSection(otherWarehousesCustomers);

            hideSelectedWarehouseCustomerSection();

        } else {
            // The no-data message text is not set here, so it keeps whatever it already holds.
            onNoDataAvailable();
        }
    }

    private void onDataAvailable() {
        setDataLayerVisibility(true);
        setNoDataLayerVisibility(false);
    }

    /**
     * Public so it can also be called from outside; it only swaps which layer is visible.
     */
    public void onNoDataAvailable() {
        setDataLayerVisibility(false);
        setNoDataLayerVisibility(true);
    }

    private void setDataLayerVisibility(final boolean isVisible){
        HPUIUtils.setVisibility(isVisible, dataContainer);
    }

    private void setNoDataLayerVisibility(final boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, noDataContainer);
    }

    private void hideOtherWarehousesCustomerSectionHeader() {
        HPUIUtils.setVisibility(false, otherLabel);
    }

    private void hideSelectedWarehousesCustomerSectionHeader() {
        HPUIUtils.setVisibility(false, freqUsedLabel);
    }

    private void hideSelectedWarehouseCustomerSection() {
        HPUIUtils.setVisibility(false, freqUsedContainer, freqUsedRecycler, freqUsedLabel);
    }

    private void hideOtherWarehousesCustomerSection() {
        HPUIUtils.setVisibility(false, otherSectionContainer, otherLabel, otherRecycler);
    }

    /**
     * Both section methods hide the search list first, then attach a new adapter holding the given
     * sites.
     */
    private void displayOtherWarehousesCustomerSection(final List<SiteEntity> otherWarehousesCustomers) {
        hideSearchContainer();

        initOtherRecycler();

        final SiteEntityAdapter adapter = new SiteEntityAdapter(otherWarehousesCustomers);

        otherRecycler.setAdapter(adapter);

        showOtherSection();
    }

    private void initOtherRecycler() {
        if (otherRecycler.getLayoutManager() == null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            otherRecycler.setLayoutManager(layoutManager);
        }
    }

    private void showOtherSection() {
        HPUIUtils.setVisibility(true, otherSectionContainer, otherLabel, otherRecycler);
    }

    private void displaySelectedWarehouseCustomersSection(final List<SiteEntity> selectedWarehouseCustomers) {
        hideSearchContainer();

        initFreqRecycler();

        final SiteEntityAdapter adapter = new SiteEntityAdapter(selectedWarehouseCustomers);

        freqUsedRecycler.setAdapter(adapter);

        showFrequentSection();
    }

    private void initFreqRecycler() {
        if (freqUsedRecycler.getLayoutManager() == null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            freqUsedRecycler.setLayoutManager(layoutManager);
        }
    }

    private void showFrequentSection() {
        HPUIUtils.setVisibility(true, freqUsedContainer, freqUsedLabel, freqUsedRecycler);
    }

    /**
     * Each list gets its stored click counts written into its entities and is then sorted with the
     * comparator SiteEntity supplies. The assignment has to come first, because that comparator's
     * name refers to frequency.
     */
    private HashMap<String, List<SiteEntity>> getSectionsMap(){
        final HashMap<String, List<SiteEntity>> siteEntitiesMap = new HashMap<>();
        final List<SiteEntity> currentTechFrequentSites = getSelectedWarehouseCustomersList();

        assignFrequencies(currentTechFrequentSites);
        Collections.sort(currentTechFrequentSites, SiteEntity.getFrequencyNameComparator());

        // Copied here because the list is sorted in place next.
        final List<SiteEntity> otherWarehouseSites = new ArrayList<>(getOtherWarehousesCustomersList());

        assignFrequencies(otherWarehouseSites);
        Collections.sort(otherWarehouseSites, SiteEntity.getFrequencyNameComparator());

        siteEntitiesMap.put(MAP_KEY_OTHER_WAREHOUSES_CUSTOMERS, otherWarehouseSites);
        siteEntitiesMap.put(MAP_KEY_SELECTED_WAREHOUSE_CUSTOMERS, currentTechFrequentSites);

        return siteEntitiesMap;
    }

    /**
     * Writes the stored count onto each entity; a site with no stored key gets 0. The entities are
     * shared with the warehouse models, so the counts persist on those objects.
     */
    private void assignFrequencies(final List<SiteEntity> sites){
        for (SiteEntity site: sites) {
            final String siteEntityKey = getFrequencyPreferenceKey(site.getEndUserID());
            final int frequency = getSharedPreferences().getInt(siteEntityKey, 0);

            site.setFrequencyClicks(frequency);
        }
    }
}
