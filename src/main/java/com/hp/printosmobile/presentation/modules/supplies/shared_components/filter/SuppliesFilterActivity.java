/*
 * Lets the user choose the inventory site that the supplies screens should show, and its press
 * families, then returns that choice to the calling activity. onCreate picks PSP mode or CHANNEL
 * mode (when track and trace is enabled) and builds the UI. It then creates SIMFilterMVVM and
 * observes its LiveData, so every selection change flows back into the views or, in channel mode,
 * into the list adapter. Clicks open HPFloater pickers or a PressFamiliesDialog; the dialog's
 * choice comes back as a PressFamiliesSelectedEvent and is forwarded to the view model. All
 * selection state lives in the view model until apply writes it to PrintOSPreferences and
 * finishes.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components.filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.PressFamiliesDialog;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.pressfamiliesdialog.PressFamiliesSelectedEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventorySitesViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.utils.StringUtils;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;

import io.intercom.android.sdk.utilities.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter callback so that, in channel mode, row clicks on a customer site or on
 * its press-family label come back to onItemSelected and onPressFamiliesSelected.
 */
public class SuppliesFilterActivity extends BaseActivity implements
        SuppliesFilterItemAdapter.SuppliesFilterItemAdapterCallback {

    /**
     * Extra key under which onApplyFilterClicked puts the chosen InventorySitesViewModel as a
     * Serializable in the result intent.
     */
    public static final String ARG_SITE_ID_USER_SELECTION = "arg_site_id_user_selection";
    /**
     * Delay passed to HPUIUtils.debounce for both the site label and the press-families label, so
     * rapid taps run the click action at most once.
     */
    private static final long CLICK_DELAY = 300L;
    /**
     * Milliseconds that postDelayed waits before the customer list is refilled, after the adapter
     * has first been emptied.
     */
    private static final long ANIMATION_DELAY = 50L;
    private static final String PRESS_FAMILIES_DIALOG_TAG = "press_families_dialog_tag";
    /**
     * Separator used when the selected-families observer joins family names into one label; the
     * all-families observer joins with a literal comma of the same value.
     */
    private static final String PRESS_FAMILIES_STRING_SEPARATOR = ",";
    /**
     * Passed to StringUtils.removeSuffix for each press family name before it is shown;
     * package-private, so other classes in this package can reach it.
     */
    static final String pressFamilySuffix = "FML";

    /**
     * Each mode carries the string resource that setupUi puts on the site selection label.
     */
    public enum FilterMode {
        PSP(R.string.supplies_filter_what_inventory_site),
        CHANNEL(R.string.supplies_filter_what_warehouse);

        private final int titleResourceId;

        FilterMode(@StringRes int titleResourceId) {
            this.titleResourceId = titleResourceId;
        }

        public int getTitleResourceId() {
            return titleResourceId;
        }
    }

    /**
     * Set once in onCreate and read by isPSPMode and isChannelMode to route every observer and
     * click.
     */
    private FilterMode filterMode;

    @BindDrawable(R.drawable.arrow_bold)
    Drawable dopDownArrowDrawable;
    @BindDrawable(R.drawable.site_icon)
    Drawable siteIconDrawable;

    @BindView(R.id.tv_selected_press_families)
    TextView tvSelectedPressFamilies;

    @BindView(R.id.site_name)
    TextView tvSelectedSiteName;

    @BindView(R.id.site_selection_label)
    TextView tvSelectedSiteLabel;

    @BindView(R.id.pb_press_families)
    ProgressBar pressFamiliesLoadingIndicator;

    @BindView(R.id.ll_press_families)
    LinearLayout llPressFamilies;

    @BindView(R.id.ll_press_families_error)
    LinearLayout llPressFamiliesError;

    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Nullable
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout channelCustomersLayout;

    @BindView(R.id.search_bar)
    AppBarLayout searchBar;

    @BindView(R.id.keyboardHiddenSection)
    ViewGroup keyboardHiddenSection;

    @Nullable
    @BindView(R.id.items_list)
    RecyclerView itemsList;

    @Nullable
    @BindView(R.id.search_field)
    EditText searchFiled;

    @BindColor(R.color.w_color)
    int white;

    @Nullable
    private SIMFilterMVVM mvvmViewModel;

    private final List<WarehouseViewModel> channelWarehouses = new ArrayList<>();

    /**
     * Stays null until the first emission of the selected-site LiveData, then holds whether that
     * first value was a site. After that it never changes, and it decides whether back and the up
     * arrow are offered.
     */
    private Boolean hasInitialSelection = null;

    /**
     * Starts the filter with empty extras and request code 1011; on apply the caller receives
     * RESULT_OK with the site under ARG_SITE_ID_USER_SELECTION.
     */
    public static void openSIMFilter(Activity activity) {
        Intent intent = new Intent(activity, SuppliesFilterActivity.class);
        intent.putExtras(new Bundle());
        activity.startActivityForResult(intent, 1011);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.sendEvent("view screen", "Supplies filter");

        // Track and trace permission switches the screen to warehouse and customer selection;
        // otherwise the user picks among PSP inventory sites.
        filterMode = PermissionsManager.getInstance().isTrackAndTraceEnabled() ? FilterMode.CHANNEL : FilterMode.PSP;

        // Keeps this activity's own list of the warehouses held statically by SuppliesActivity;
        // the channel picker and the view model's init both use this list.
        channelWarehouses.clear();
        channelWarehouses.addAll(SuppliesActivity.mChannelWarehousesList);

        setupUi();
    }

    private void setupUi() {
        tvSelectedSiteLabel.setText(filterMode.getTitleResourceId());
        // The view model has to exist before the click listeners are set, because every listener
        // and observer reads it. LiveData only dispatches once the activity is started, so the
        // channel adapter set below is in place before any observer reaches itemsList.
        setUpMVVMViewModel();
        setupSiteNameLabelClickListener();
        setupPressFamiliesSelectionUi();

        if (filterMode == FilterMode.CHANNEL) {
            setupChannelCustomersAdapter();
        }

    }

    private void setUpMVVMViewModel() {
        // Obtained through ViewModelProvider scoped to this activity, so the same SIMFilterMVVM
        // instance survives configuration changes.
        mvvmViewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(SIMFilterMVVM.class);
        mvvmViewModel.init(filterMode, channelWarehouses);

        observeSiteData();
        observePressFamiliesData();
    }

    private boolean isPSPMode() {
        return filterMode == FilterMode.PSP;
    }

    private boolean isChannelMode() {
        return filterMode == FilterMode.CHANNEL;
    }

    private void observeSiteData() {
        // Runs on each change of the selected site; null means nothing is chosen yet.
        mvvmViewModel.currentSelectedSiteLiveData.observe(this, selectedSite -> {
            final boolean hasValidSelection = selectedSite != null;

            // Latches only the very first emission. Later selections and deselections never change
            // whether back is allowed.
            if (hasInitialSelection == null) {
                hasInitialSelection = hasValidSelection;
            }

            // The toolbar and the options menu are refreshed on every emission because the up
            // arrow and the apply item both depend on the selection state.
            updateToolbar();
            invalidateOptionsMenu();

            if (isPSPMode()) {
                String selectedSiteLabel;
                if (!hasValidSelection) {
                    selectedSiteLabel = getString(R.string.supplies_filter_select_your_inventory_site);
                } else {
                    selectedSiteLabel = selectedSite.getName();
                }
                tvSelectedSiteName.setText(selectedSiteLabel);

                // When the screen opened with no site and still has none, the site picker opens at
                // once, so a first-time user is led straight to a choice.
                if (!hasValidSelection && !hasInitialSelection) {
                    onSiteClicked();
                }
            }
        });

        // With a single inventory site there is nothing to choose. The drop-down arrow is removed
        // and the label is disabled, which also stops it from opening the picker.
        mvvmViewModel.isSingleInventorySiteLiveData.observe(this, isSingleInventorySite -> {
            tvSelectedSiteName.setCompoundDrawablesWithIntrinsicBounds(
                    siteIconDrawable,
                    null,
                    isSingleInventorySite ? null : dopDownArrowDrawable,
                    null
            );
            tvSelectedSiteName.setEnabled(!isSingleInventorySite);
        });

        // A new warehouse puts its name on the label. The customer list is rebuilt only when a
        // site is already selected, because setUpWarehouseCustomerAdapter needs it to mark the
        // current row.
        mvvmViewModel.currentSelectedWarehouse.observe(this, selectedWarehouse -> {
            tvSelectedSiteName.setText(selectedWarehouse.getName());

            InventorySitesViewModel selectedSite = mvvmViewModel.currentSelectedSiteLiveData.getValue();

            if (selectedSite != null) {
                setUpWarehouseCustomerAdapter(
                        selectedWarehouse,
                        mvvmViewModel.getWarehouseCustomersList(selectedWarehouse),
                        selectedSite
                );
            }
        });
    }

    private void observePressFamiliesData() {
        // The loading map is keyed by site id; only the entry for the currently selected site
        // matters here.
        mvvmViewModel.pressFamiliesLoadingLiveData.observe(this, pressFamiliesLoadingMap -> {
            InventorySitesViewModel selectedSite = mvvmViewModel.currentSelectedSiteLiveData.getValue();

            if (selectedSite == null) {
                return;
            }

            String siteId = selectedSite.getId();

            // getOrDefault can still return null when the key is mapped to null, so Optional turns
            // both a missing key and a null value into false.
            Boolean isSelectedSiteLoading = Optional.ofNullable(pressFamiliesLoadingMap.getOrDefault(siteId, false)).orElse(false);

            if (isPSPMode()) {
                // In PSP mode the spinner follows the loading flag, and the families row is hidden
                // while loading. The row is shown again by the error or all-families observers.
                pressFamiliesLoadingIndicator.setVisibility(isSelectedSiteLoading ? View.VISIBLE : View.GONE);
                if (isSelectedSiteLoading) {
                    llPressFamilies.setVisibility(View.GONE);
                }
            }

            if (isChannelMode()) {
                // The adapter is read now, but the notification is posted to the RecyclerView's
                // queue so that it runs after any pending layout pass.
                RecyclerView.Adapter adapter = itemsList.getAdapter();
                itemsList.post(() -> {
                    if (adapter instanceof SuppliesFilterItemAdapter) {
                        ((SuppliesFilterItemAdapter) adapter).notifySitePressFamiliesLoading(siteId, isSelectedSiteLoading);
                    }
                });
            }

        });

        mvvmViewModel.pressFamiliesFetchErrorLiveData.observe(this, pressFamiliesErrorMap -> {
            InventorySitesViewModel selectedSite = mvvmViewModel.currentSelectedSiteLiveData.getValue();

            if (selectedSite == null) {
                return;
            }

            // The map holds one error per site id; a null entry for the selected site means its
            // last fetch did not fail.
            APIException hasFetchError = pressFamiliesErrorMap.get(selectedSite.getId());

            if (isPSPMode()) {
                // The error block and the families row are shown as exact opposites, so exactly
                // one of them is visible in PSP mode.
                HPUIUtils.setVisibility(hasFetchError != null, llPressFamiliesError);
                HPUIUtils.setVisibility(hasFetchError == null, llPressFamilies);
            }

            if (isChannelMode()) {

            }
        });

        mvvmViewModel.allPressFamiliesMapLiveData.observe(this, allPressFamiliesMap -> {
            InventorySitesViewModel selectedSite = mvvmViewModel.currentSelectedSiteLiveData.getValue();

            if (selectedSite == null) {
                return;
            }

            String siteId = selectedSite.getId();

            List<String> allPressFamilies = allPressFamiliesMap.get(siteId);
            // A site with no entry or an empty list counts as having no press families, which
            // hides the row in PSP mode.
            boolean hasPressFamilies = allPressFamilies != null && !allPressFamilies.isEmpty();


            if (isPSPMode()) {
                HPUIUtils.setVisibility(hasPressFamilies, llPressFamilies);

                if (hasPressFamilies) {
                    // Shows the "all" text unless a non-empty selection is saved for this site.
                    // For example, a saved list ["A", "", "B"] drops the empty entry, strips the
                    // suffix from each name and shows "A,B".
                    String selectedPressFamilyText = getString(R.string.show_press_families_dialog_all);

                    Map<String, List<String>> currentSelectedFamiliesMap = mvvmViewModel.selectedPressFamiliesLiveData.getValue();
                    if (currentSelectedFamiliesMap != null && currentSelectedFamiliesMap.containsKey(siteId)) {
                        List<String> currentSelectedFamilies = currentSelectedFamiliesMap.getOrDefault(siteId, new ArrayList<>());
                        if (currentSelectedFamilies != null && !currentSelectedFamilies.isEmpty()) {
                            selectedPressFamilyText = currentSelectedFamilies.stream()
                                    .filter(pressFamily -> !TextUtils.isEmpty(pressFamily))
                                    .map(pressFamily -> StringUtils.removeSuffix(pressFamily, pressFamilySuffix))
                                    .collect(Collectors.joining(","));
                        }
                    }

                    tvSelectedPressFamilies.setText(selectedPressFamilyText);
                }
            }

            if (isChannelMode()) {
                RecyclerView.Adapter adapter = itemsList.getAdapter();
                itemsList.post(() -> {
                    if (adapter instanceof SuppliesFilterItemAdapter) {
                        ((SuppliesFilterItemAdapter) adapter).notifySiteHasPressFamilies(siteId, hasPressFamilies);
                    }
                });
            }

        });

        // Runs whenever the user's press-family choice changes, and updates only the row for the
        // selected site.
        mvvmViewModel.selectedPressFamiliesLiveData.observe(this, selectedPressFamiliesMap -> {

            InventorySitesViewModel selectedSite = mvvmViewModel.currentSelectedSiteLiveData.getValue();

            if (selectedSite == null) {
                return;
            }
            String siteId = selectedSite.getId();

            List<String> selectedFamiliesList = selectedPressFamiliesMap.get(siteId);
            // Treats a missing or empty list as "all families", which is also the result when the
            // dialog returns an empty selection.
            boolean hasUserSelection = selectedFamiliesList != null && !selectedFamiliesList.isEmpty();

            if (hasUserSelection) {
                // Empty names are filtered out before suffix removal and joining, so the label
                // never has doubled separators from blank entries.
                String selectedFamiliesLabel = selectedFamiliesList
                        .stream()
                        .filter(pressFamily -> !TextUtils.isEmpty(pressFamily))
                        .map(pressFamily -> StringUtils.removeSuffix(pressFamily, pressFamilySuffix))
                        .collect(Collectors.joining(PRESS_FAMILIES_STRING_SEPARATOR));

                if (isPSPMode()) {
                    tvSelectedPressFamilies.setText(selectedFamiliesLabel);
                }

                if (isChannelMode()) {
                    RecyclerView.Adapter adapter = itemsList.getAdapter();
                    if (adapter instanceof SuppliesFilterItemAdapter) {
                        ((SuppliesFilterItemAdapter) adapter).notifySiteSelectedPressFamilies(selectedSite.getId(), selectedFamiliesLabel);
                    }
                }

            } else {
                if (isPSPMode()) {
                    tvSelectedPressFamilies.setText(R.string.show_press_families_dialog_all);
                }

                if (isChannelMode()) {
                    RecyclerView.Adapter adapter = itemsList.getAdapter();
                    if (adapter instanceof SuppliesFilterItemAdapter) {
                        ((SuppliesFilterItemAdapter) adapter).notifySiteSelectedPressFamilies(selectedSite.getId(), getString(R.string.supplies_filter_all_press_families));
                    }
                }


            }

        });
    }

    /**
     * Called on every site emission, so the support action bar is set again each time. The up
     * arrow is only enabled when the screen opened with a site already selected.
     */
    private void updateToolbar() {
        toolbarDisplayName.setText(R.string.filter);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null && hasInitialSelection) {
            // The up icon is wrapped and tinted with the bound white color before being set as the
            // home indicator.
            Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.previous, null);
            if (upArrow != null) {
                Drawable wrappedUpArrow = DrawableCompat.wrap(upArrow);
                upArrow.mutate();
                DrawableCompat.setTint(wrappedUpArrow, white);
            }
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here; home and any other item go to the base
        // implementation.
        if (item.getItemId() != R.id.menu_item_save) {
            return super.onOptionsItemSelected(item);
        }
        Analytics.sendEvent("Apply filter clicked");
        onApplyFilterClicked();
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The apply item is hidden and disabled until a site is selected; invalidateOptionsMenu in
        // the site observer makes this run again.
        MenuItem applyButton = menu.findItem(R.id.menu_item_save);
        if (mvvmViewModel != null && applyButton != null) {
            boolean hasValidSelection = mvvmViewModel.currentSelectedSiteLiveData.getValue() != null;
            applyButton.setEnabled(hasValidSelection);
            applyButton.setVisible(hasValidSelection);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored when the screen opened without a site, so the user has to pick a site
        // and apply to leave.
        if (shouldAllowBack()) {
            super.onBackPressed();
        }
    }

    private boolean shouldAllowBack() {
        return hasInitialSelection;
    }


    /**
     * The warehouse is persisted when one is chosen, but the activity only finishes when a site is
     * selected; without a site, tapping apply does nothing further.
     */
    private void onApplyFilterClicked() {
        WarehouseViewModel.PlainModel selectedWarehouse = mvvmViewModel.currentSelectedWarehouse.getValue();

        if (selectedWarehouse != null) {
            PrintOSPreferences.getInstance(this).setSelectedWarehouseEuid(selectedWarehouse.getEuid());
            PrintOSPreferences.getInstance(this).setSelectedWarehouseName(selectedWarehouse.getName());
        }

        InventorySitesViewModel selectedSite = mvvmViewModel.currentSelectedSiteLiveData.getValue();

        if (selectedSite != null) {
            PrintOSPreferences.getInstance(this).setOrgSelectedInventorySiteId(selectedSite.getId());
            PrintOSPreferences.getInstance(this).setOrgSelectedInventorySiteName(selectedSite.getName());
            Bundle bundle = new Bundle();
            bundle.putSerializable(ARG_SITE_ID_USER_SELECTION, selectedSite);

            Intent returnIntent = new Intent();
            returnIntent.putExtras(bundle);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    void setupPressFamiliesSelectionUi() {
        // The site is read at click time rather than when the listener is set, so the dialog
        // always opens for the current selection.
        tvSelectedPressFamilies.setOnClickListener(v -> onPressFamiliesClicked(mvvmViewModel.currentSelectedSiteLiveData.getValue()));
    }

    private void onPressFamiliesClicked(@Nullable InventorySitesViewModel selectedSite) {

        // Wrapped in a Runnable so that HPUIUtils.debounce can decide when, and whether, it runs.
        Runnable onPressFamiliesClickAction = () -> {
            if (selectedSite == null) {
                return;
            }
            String selectedSiteId = selectedSite.getId();

            Map<String, List<String>> allPressFamiliesMap = mvvmViewModel.allPressFamiliesMapLiveData.getValue();
            Map<String, List<String>> currentSelectedFamiliesMap = mvvmViewModel.selectedPressFamiliesLiveData.getValue();

            // The dialog opens only after both maps have been published. Missing entries for the
            // site become empty lists and are copied into ArrayLists for the dialog's arguments.
            if (allPressFamiliesMap != null && currentSelectedFamiliesMap != null) {
                ArrayList<String> allPressFamilies = new ArrayList<>(Optional.ofNullable(allPressFamiliesMap.get(selectedSiteId)).orElse(new ArrayList<>()));
                ArrayList<String> currentSelectedFamilies = new ArrayList<>(Optional.ofNullable(currentSelectedFamiliesMap.get(selectedSiteId)).orElse(new ArrayList<>()));
                PressFamiliesDialog pressFamiliesDialog = PressFamiliesDialog.getInstance(
                        selectedSite.getId(),
                        allPressFamilies,
                        currentSelectedFamilies
                );
                // commitAllowingStateLoss lets the dialog be added even after state has been
                // saved. Its result returns through PressFamiliesSelectedEvent, not through this
                // method.
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(pressFamiliesDialog, PRESS_FAMILIES_DIALOG_TAG)
                        .commitAllowingStateLoss();
                Analytics.sendEvent("user open press families dialog");
            }
        };

        HPUIUtils.debounce(tvSelectedPressFamilies, onPressFamiliesClickAction, CLICK_DELAY);
    }

    void setupSiteNameLabelClickListener() {
        tvSelectedSiteName.setOnClickListener(v -> onSiteClicked());
    }

    void onSiteClicked() {

        Runnable onSiteClickAction = () -> {
            if (isPSPMode()) {
                List<InventorySitesViewModel> pspSites = mvvmViewModel.pspSitesLiveData.getValue();
                InventorySitesViewModel selectedSite = mvvmViewModel.currentSelectedSiteLiveData.getValue();

                // With no PSP site list published yet, tapping the label does nothing. With an
                // empty list the floater is not shown either.
                if (pspSites == null) {
                    return;
                }
                List<HPFloater.Entry<InventorySitesViewModel>> sites = pspSites.stream()
                        .map(site -> new HPFloater.Entry<>(site, site.getName()))
                        .collect(Collectors.toList());

                if (!sites.isEmpty()) {
                    Analytics.sendEvent("user open site selection dialog");

                    HPFloater.FloaterActionCallback<InventorySitesViewModel> siteFloaterCallback =
                            (selectParams, itemText, position) -> {
                                InventorySitesViewModel selectedSiteViewModel = selectParams;
                                // postValue delivers the new site to the observers later on the
                                // main thread, which updates the label and the families row.
                                mvvmViewModel.currentSelectedSiteLiveData.postValue(selectedSiteViewModel);
                                Analytics.sendEvent("user select site");
                            };

                    HPFloater.Builder<InventorySitesViewModel> builder = HPFloater.Builder.create();

                    // The current site is marked in the floater so the user sees which one is
                    // active.
                    if (selectedSite != null) {
                        builder.setSelectedItem(selectedSite);
                    }

                    builder.addActionList(sites)
                            .setCancelableOnTouchOutSide(true)
                            .setCancelMessage(getString(R.string.profile_cancel))
                            .setFloaterCallback(siteFloaterCallback)
                            .show(getSupportFragmentManager());
                }
            }

            // Lists every warehouse copied in onCreate, converted to its plain model, with the
            // current warehouse marked as selected.
            if (isChannelMode()) {
                // Floater builder.
                HPFloater.Builder<WarehouseViewModel.PlainModel> floaterBuilder = HPFloater.Builder.create();

                // Add the channel warehouses.
                for (WarehouseViewModel channelWarehouse : channelWarehouses) {
                    floaterBuilder.addActionList(new HPFloater.Entry<>(channelWarehouse.toPlainModel(), channelWarehouse.toPlainModel().getName()));
                }

                WarehouseViewModel.PlainModel selectedWarehouse = mvvmViewModel.currentSelectedWarehouse.getValue();
                if (selectedWarehouse != null) {
                    floaterBuilder.setSelectedItem(selectedWarehouse);
                }

                // Floater callback.
                HPFloater.FloaterActionCallback<WarehouseViewModel.PlainModel> warehouseFloaterCallback =
                        (selectParams, itemText, position) -> {
                            WarehouseViewModel.PlainModel selectedWarehouse1 = selectParams;
                            // setValue dispatches to observers at once and postValue dispatches
                            // the same value again later, so the warehouse observer runs twice per
                            // pick.
                            mvvmViewModel.currentSelectedWarehouse.setValue(selectedWarehouse1);
                            mvvmViewModel.currentSelectedWarehouse.postValue(selectedWarehouse1);
                        };
                floaterBuilder.setCancelableOnTouchOutSide(true)
                        .setCancelMessage(getString(R.string.profile_cancel))
                        .setFloaterCallback(warehouseFloaterCallback)
                        .show(getSupportFragmentManager());
            }
        };
        HPUIUtils.debounce(tvSelectedSiteName, onSiteClickAction, CLICK_DELAY);
    }

    /**
     * Rebuilds the channel list: the warehouse's own inventory as a header row, followed by one
     * row per customer site. It also makes sure some site stays selected.
     */
    private void setUpWarehouseCustomerAdapter(
            @NonNull WarehouseViewModel.PlainModel selectedWarehouse,
            @NonNull List<SiteEntityViewModel> warehouseCustomersList,
            @NonNull InventorySitesViewModel currentlySelectedSite
    ) {
        HPUIUtils.setVisibility(!warehouseCustomersList.isEmpty(), channelCustomersLayout);

        // A warehouse without customers hides the list and selects the warehouse's own cached site
        // model. It also records in preferences that the warehouse's own inventory, not a
        // customer's, is being viewed.
        if (warehouseCustomersList.isEmpty()) {
            mvvmViewModel.currentSelectedSiteLiveData.setValue(SIMFilterManager.getInstance().getCachedSiteModel(selectedWarehouse.getEuid()));
            mvvmViewModel.currentSelectedSiteLiveData.postValue(SIMFilterManager.getInstance().getCachedSiteModel(selectedWarehouse.getEuid()));
            PrintOSPreferences.getInstance(this).setChannelViewingCustomerInventory(selectedWarehouse.getEuid(), false);
            return;
        }

        List<SuppliesFilterItemAdapter.SuppliesFilterItemUiModel> itemsToSet = new ArrayList<>();

        boolean hasSelectedSite = false;

        for (int i = 0; i < warehouseCustomersList.size(); i++) {
            SiteEntityViewModel site = warehouseCustomersList.get(i);

            String siteId = site.getEndUserID();

            // Site ids are compared ignoring case against the current selection, so at most the
            // matching rows are marked selected.
            boolean isSelectedSite = siteId.equalsIgnoreCase(currentlySelectedSite.getId());
            if (isSelectedSite) {
                hasSelectedSite = true;
            }
            // Whether a row offers press families comes from the families already cached for that
            // site; nothing is fetched here.
            List<String> pressFamiliesList = SIMFilterManager.getInstance().getCachedPressFamilies(siteId);
            boolean hasPressFamilies = pressFamiliesList != null && !pressFamiliesList.isEmpty();

            itemsToSet.add(new SuppliesFilterItemAdapter.SuppliesFilterItemUiModel(
                    siteId,
                    site.getDisplayName(),
                    isSelectedSite,
                    hasPressFamilies
            ));
        }

        // When no customer matched the current site, the owner header is marked selected instead.
        // For example, 3 customers with no match give 4 rows, and the header at index 0 is the
        // selected one.
        boolean shouldSetOwnerSiteAsSelected = !hasSelectedSite;

        SuppliesFilterItemAdapter.SuppliesFilterItemUiModel ownerItem = new SuppliesFilterItemAdapter.SuppliesFilterItemUiModel(
                selectedWarehouse.getEuid(),
                String.format(getResources().getString(R.string.supplies_filter_channel_inventory), selectedWarehouse.getName()),
                shouldSetOwnerSiteAsSelected,
                false
        );
        ownerItem.setIsHeader(true);

        itemsToSet.add(0, ownerItem);

        if (shouldSetOwnerSiteAsSelected) {
            mvvmViewModel.currentSelectedSiteLiveData.setValue(SIMFilterManager.getInstance().getCachedSiteModel(selectedWarehouse.getEuid()));
            mvvmViewModel.currentSelectedSiteLiveData.postValue(SIMFilterManager.getInstance().getCachedSiteModel(selectedWarehouse.getEuid()));
            PrintOSPreferences.getInstance(this).setChannelViewingCustomerInventory(selectedWarehouse.getEuid(), false);
        }

        // The search field is shown only when there is at least one customer row besides the owner
        // header. Before this line, the list also gets the app-bar scrolling behavior and a layout
        // request.
        HPUIUtils.setVisibility(itemsToSet.size() > 1, searchFiled);
        searchFiled.setHint(getString(R.string.supplies_filter_search_inventory_site));

        ((CoordinatorLayout.LayoutParams) itemsList.getLayoutParams()).setBehavior(new AppBarLayout.ScrollingViewBehavior());

        itemsList.requestLayout();

        // The adapter is emptied first and refilled after ANIMATION_DELAY, so the slide-in layout
        // animation replays on the new rows.
        RecyclerView.Adapter adapter = itemsList.getAdapter();
        if (adapter instanceof SuppliesFilterItemAdapter) {
            ((SuppliesFilterItemAdapter) adapter).setItems(new ArrayList<>());
            ((SuppliesFilterItemAdapter) adapter).setSelectedWarehouseEUID(selectedWarehouse.getEuid());
        }


        itemsList.postDelayed(() -> {
            if (adapter instanceof SuppliesFilterItemAdapter) {
                ((SuppliesFilterItemAdapter) adapter).setItems(itemsToSet);
                ((SuppliesFilterItemAdapter) adapter).setSelectedWarehouseEUID(selectedWarehouse.getEuid());
                itemsList.setVisibility(View.VISIBLE);
                itemsList.scheduleLayoutAnimation();
            }
        }, ANIMATION_DELAY);
    }

    private void setupChannelCustomersAdapter() {
        // Each text change is passed to the adapter's filter, which narrows the customer rows.
        searchFiled.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                RecyclerView.Adapter adapter = itemsList.getAdapter();
                if (adapter instanceof SuppliesFilterItemAdapter) {
                    ((SuppliesFilterItemAdapter) adapter).getFilter().filter(s);
                }
            }
        });

        // The activity is both the context and the callback for row clicks. The adapter is created
        // here only in channel mode, so observers elsewhere check its type before casting.
        SuppliesFilterItemAdapter adapter = new SuppliesFilterItemAdapter(this, this);
        itemsList.setAdapter(adapter);
        itemsList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.layout_slide_top));
    }

    /**
     * The retry button re-fetches press families for the selected site only; it does nothing while
     * no site is chosen.
     */
    @OnClick(R.id.btn_try_again)
    public void onTryAgainClicked() {

        InventorySitesViewModel selectedSite = mvvmViewModel.currentSelectedSiteLiveData.getValue();

        if (selectedSite != null) {
            mvvmViewModel.fetchAllSitePressFamilies(selectedSite.getId());
        }
    }

    /**
     * Receives the PressFamiliesDialog result on the main thread, in posting order, and hands it
     * to the view model, whose LiveData then updates the labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPressFamiliesSelected(PressFamiliesSelectedEvent event) {
        String selectedSiteId = event.getSiteEUID();
        List<String> selectedFamiliesList = event.getSelectedPressFamiliesList();

        mvvmViewModel.onPressFamiliesSelected(selectedSiteId, selectedFamiliesList);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_supplies_filter;
    }

    /**
     * A customer or owner row click looks up the cached site model by id. It is set now and posted
     * again, so the site observers also run a second time.
     */
    @Override
    public void onItemSelected(@NonNull String siteId) {
        InventorySitesViewModel selectedSite = SIMFilterManager.getInstance().getCachedSiteModel(
                siteId
        );
        mvvmViewModel.currentSelectedSiteLiveData.setValue(selectedSite);
        mvvmViewModel.currentSelectedSiteLiveData.postValue(selectedSite);
    }

    /**
     * A row's press-family label opens the same debounced dialog as the PSP label, for the site
     * looked up from the cache.
     */
    @Override
    public void onPressFamiliesSelected(@NonNull String siteId) {
        InventorySitesViewModel site = SIMFilterManager.getInstance().getCachedSiteModel(siteId);

        onPressFamiliesClicked(site);
    }
}
