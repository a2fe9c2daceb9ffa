/*
 * Shows one site's supply inventory as category tabs with item counts, a warning banner for
 * running-low and order-point totals, and a floating action menu that launches scanning flows.
 * loadScreen picks a site from saved preferences, a deep link, a single-site list or a site
 * dialog, and asks the presenter for data. The presenter answers through the SuppliesView methods,
 * which build the tabs, the empty view or the error view. When cycle count is not approved and
 * some items have no last cycle count date, a full cycle count child fragment replaces the list,
 * and removing it reloads the screen. The dataLoaded and cycleCountScreen flags decide whether
 * loadScreen runs, while SuppliesObservableUtils holds the shared item list and reports edits that
 * trigger a reload.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.IMainFragment;
import com.hp.printosmobile.presentation.modules.supplies.cyclecount.FullCycleCountFragment;
import com.hp.printosmobile.presentation.modules.supplies.editinventorypopup.FabMenuPreLollipopDialog;
import com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog.InventorySitesDialog;
import com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog.InventorySitesViewModel;
import com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScanSupplyItemActivity;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScanSupplyItemDetailsActivity;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScannedShipperItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScannedSupplyItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.sharedialog.SuppliesShareInventoryPartsPopup;
import com.hp.printosmobile.presentation.modules.supplies.sharedialog.SuppliesShareObject;
import com.hp.printosmobile.presentation.modules.supplies.suppliesitemdetails.SupplyItemDetailsActivity;
import com.hp.printosmobile.utils.CustomTypefaceSpan;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPViewPager;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;
import io.github.kobakei.materialfabspeeddial.FabSpeedDialMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SuppliesFragment extends BaseFragment implements IMainFragment, SuppliesView, TabLayout.OnTabSelectedListener,
        SuppliesListFragment.SuppliesListFragmentCallback, SuppliesObservableUtils.SuppliesObserver,
        FabMenuPreLollipopDialog.FabMenuPreLollipopDialogCallback {

    /**
     * Thirty seconds. It is passed to setDuration, which overrides the LENGTH_LONG given to
     * Snackbar.make.
     */
    private static final int SNACKBAR_DURATION = 30000; //milisecond
    private static final String SHARE_INVENTORY_POPUP_TAG = "share_inventory_popup_tag";
    private static final String FAB_PRE_DIALOG_TAG = "fab_pre_dialog_tag";

    public static final String FAB_SCREEN = "FAB_SCREEN";
    /**
     * The menu item id for sharing. The switch in initFabMenu maps ids 1 to 5 onto the five
     * entries in the order they are added to the menu.
     */
    public static final int FAB_SHARE_INVENTORY_PARTS_POSITION = 1;

    private SuppliesPagerAdapter adapter;
    private SuppliesFragmentCallbacks callback;
    /**
     * Maps each category to its item count. Its iteration order sets the tab order in
     * setupViewPager, and checkIfToShowWarningLayout reads the RUNNING_LOW and ORDER_POINT counts
     * from it.
     */
    private LinkedHashMap<InventoryStatusCategories, Integer> suppliesStatusesCategoriesWithCount;
    /**
     * Maps each category to its items. It is rebuilt by mapInventoryStatusToCategories and handed
     * to the share popup together with the counts.
     */
    private HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> suppliesStatuesHashMap;
    private PrintOSPreferences printOSPreferences;
    private FabSpeedDial suppliesFab;
    private FloatingActionButton suppliesFabPre;
    /**
     * The last non-empty list from the presenter. showEmptyListView sets it to null, and the deep
     * link lookup searches it.
     */
    private List<SuppliesItemViewModel> suppliesItemsList;
    /**
     * True while the empty view is shown. It enables the empty layout's click, and the tab touch
     * listeners return it to swallow touches.
     */
    private boolean isSuppliesListEmpty;
    /**
     * Set by mapInventoryStatusToCategories. While it is true, loadScreen returns early unless a
     * site change was pressed, so reload paths reset it first.
     */
    private boolean dataLoaded;
    /**
     * True while the full cycle count child fragment is shown. Like dataLoaded, it blocks
     * loadScreen.
     */
    private boolean cycleCountScreen;
    private Snackbar bar;
    private SuppliesPresenter presenter;
    private InventorySitesDialog inventorySitesDialog;
    private HPFragment supplyDetailsFragment;
    private String selectedSiteId;
    private String selectedSiteName;
    /**
     * The site id read from preferences on each loadScreen. The sites dialog receives it as its
     * preselected site.
     */
    private String lastSavedSelectedSiteId;
    /**
     * Deep link targets saved by loadScreen. openSupplyItemDetailsFromDeepLink blanks both once it
     * finds the item, so later reloads don't reopen it.
     */
    private String deepLinkSupplyItemId;
    private String deepLinkSiteId;
    /**
     * Tells the menu closing after a pick apart from a cancel. Picks set it to true, and opening
     * the menu resets it.
     */
    private boolean fabMenuSelected = false;
    /**
     * Kept so that setupViewPager can remove the previous listener before adding a new one;
     * otherwise each rebuild would add another.
     */
    private TabLayout.TabLayoutOnPageChangeListener pageChangeListener;

    /**
     * These view fields are filled by SuppliesFragment$$ViewBinder.bind and set to null by its
     * unbind.
     */
    @Bind(R.id.content_layout)
    View contentLayout;

    @Bind(R.id.loading_indicator)
    View loadingIndicator;

    @Bind(R.id.empty_list_layout)
    View emptyListLayout;

    @Bind(R.id.empty_list_text_view)
    TextView emptyListTextView;

    @Bind(R.id.supplies_categories_tabs)
    HPTabLayout suppliesCategoriesTabLayout;

    @Bind(R.id.supplies_items_pager)
    HPViewPager suppliesItemsPager;

    @Bind(R.id.supplies_warning_layout)
    LinearLayout suppliesWarningLayout;

    @Bind(R.id.main_layout)
    LinearLayout mainLayout;

    @Bind(R.id.supplies_warning_text_view)
    TextView suppliesWarningTextView;

    @Bind(R.id.error_text_view)
    TextView errorTextView;

    @Bind(R.id.error_layout)
    LinearLayout errorLayout;

    @Bind(R.id.full_cycle_count_fragment_container)
    FrameLayout fullCycleCountFragmentContainer;

    private static final String FULL_CYCLE_COUNT_FRAGMENT_TAG = "fullcyclecount";
    /**
     * Bold tags that checkIfToShowWarningLayout strips from the running-low warning text before it
     * places its own bold span.
     */
    private static final String HTML_BOLD_START_TAG = "<b>";
    private static final String HTML_BOLD_END_TAG = "</b>";

    public static SuppliesFragment newInstance() {
        return new SuppliesFragment();
    }

    /**
     * The presenter is created here. loadScreen calls the presenter, so it expects the view to
     * have been created first.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        presenter = new SuppliesPresenter();
        presenter.attachView(this);

        // The empty view doubles as the entry to cycle count, but only while the list is empty.
        // After a tap it is disabled for 1500 ms so that a double tap cannot start the scan
        // activity twice.
        emptyListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null && isSuppliesListEmpty) {
                    Analytics.sendEvent("user started Cycle Count from empty inventory view");
                    navigateToCycleCountScreen(new Intent(PrintOSApplication.getAppContext(), ScanSupplyItemActivity.class));
                    emptyListLayout.setEnabled(false);
                    emptyListLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            emptyListLayout.setEnabled(true);
                        }
                    }, 1500);
                }
            }
        });
    }

    /**
     * Returns if the activity is gone or finishing. commitAllowingStateLoss lets the dialog be
     * added even after state has been saved, where commit would throw.
     */
    private void displayInventorySitesDialog(List<InventorySitesViewModel> inventorySites) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        inventorySitesDialog = InventorySitesDialog.getInstance(new InventorySitesDialog.InventorySitesDialogCallback() {
            @Override
            public void onSiteSelected(String siteId, String siteName) {
                if (suppliesFab != null) {
                    suppliesFab.closeMenu();
                }
                Analytics.sendEvent("user select site");
                onInventorySiteSelected(siteId, siteName);
            }

            @Override
            public void onCancelDialogSelected() {
            }

        }, inventorySites, lastSavedSelectedSiteId);
        getActivity().getSupportFragmentManager().beginTransaction().add(inventorySitesDialog, InventorySitesDialog.TAG).commitAllowingStateLoss();
    }

    /**
     * Requests items only when no site is selected yet or the id differs ignoring case. For
     * example, with "A1" selected, picking "a1" sends no request.
     */
    private void onInventorySiteSelected(String siteId, String siteName) {
        if (TextUtils.isEmpty(selectedSiteId) || !selectedSiteId.equalsIgnoreCase(siteId)) {
            selectedSiteId = siteId;
            selectedSiteName = siteName;
            presenter.getSuppliesItemsInSite(selectedSiteId);
        }
    }

    /**
     * Skips the reload when data is shown or cycle count is open, unless the user pressed site
     * change. The saved site is reused when site change was not pressed, a saved id exists, and
     * the deep link site is empty or equal to it ignoring case. For example, saved "S1" with deep
     * link "S2" makes siteIdChanged true, so the site list is fetched and
     * onGettingInventoriesSites looks for S2.
     */
    public void loadScreen(boolean isSiteChangePressed, String supplyItemId, String siteId) {
        if ((dataLoaded || cycleCountScreen) && !isSiteChangePressed) {
            return;
        }
        deepLinkSupplyItemId = supplyItemId;
        deepLinkSiteId = siteId;
        printOSPreferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
        lastSavedSelectedSiteId = printOSPreferences.getOrgSelectedInventorySiteId();
        boolean siteIdChanged = (!TextUtils.isEmpty(siteId) && !siteId.equalsIgnoreCase(lastSavedSelectedSiteId));
        if (!isSiteChangePressed && !TextUtils.isEmpty(lastSavedSelectedSiteId) && !siteIdChanged) {
            selectedSiteId = lastSavedSelectedSiteId;
            selectedSiteName = printOSPreferences.getOrgSelectedInventorySiteName();
            if (!TextUtils.isEmpty(selectedSiteId) && presenter != null) {
                presenter.getSuppliesItemsInSite(selectedSiteId);
            }
            if (callback != null && printOSPreferences != null) {
                callback.onInventorySitesReceived(printOSPreferences.getOrgHasMultipleInventorySite(), !TextUtils.isEmpty(selectedSiteId));
            }
        } else {
            presenter.getInventorySites();
        }
    }

    /**
     * Removing the tab listener first keeps the initial selection below from firing onTabSelected
     * and its analytics event; the listener is added back at the end.
     */
    private void setupViewPager(LinkedHashMap<InventoryStatusCategories, Integer> inventoryStatusesWithCount) {
        suppliesCategoriesTabLayout.removeOnTabSelectedListener(this);
        adapter = new SuppliesPagerAdapter(getActivity().getSupportFragmentManager(), getActivity().getApplicationContext());
        // Builds one list fragment per category in map order. The title comes from the category's
        // string resource and the count is stored as text.
        for (InventoryStatusCategories key : inventoryStatusesWithCount.keySet()) {
            SuppliesListFragment suppliesListFragment = SuppliesListFragment.newInstance(key, this);
            adapter.addFragment(suppliesListFragment, key.getInventoryStatus(), PrintOSApplication.getAppContext().getResources().
                    getString(key.getInventoryStatusResourceId()), String.valueOf(inventoryStatusesWithCount.get(key)));
        }

        // Shows the tabs and pager only when there is more than one category. The offscreen limit
        // equals the page count, so every category page stays alive.
        HPUIUtils.setVisibility(adapter.getCount() > 1, suppliesCategoriesTabLayout, suppliesItemsPager);
        suppliesItemsPager.setOffscreenPageLimit(adapter.getCount());
        if (pageChangeListener != null) {
            suppliesItemsPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(suppliesCategoriesTabLayout);
        suppliesItemsPager.addOnPageChangeListener(pageChangeListener);
        // Swiping between pages is turned off, so pages change only through the tabs.
        suppliesItemsPager.setScrollingEnabled(false);
        suppliesItemsPager.setAdapter(adapter);
        suppliesCategoriesTabLayout.setupWithViewPager(suppliesItemsPager);
        adapter.customizeTabs(suppliesCategoriesTabLayout);
        Map<InventoryStatusCategories, List<SuppliesItemViewModel>> suppliesCategoriesHashMap = SuppliesObservableUtils.getModelsMap();
        // With no shared data the first tab is selected. Otherwise the first tab whose count text
        // parses above zero is selected; for counts "0", "3", "1" that is tab 1. If every count is
        // zero, nothing is selected here.
        if (suppliesCategoriesHashMap == null || suppliesCategoriesHashMap.size() <= 0) {
            suppliesCategoriesTabLayout.getTabAt(0).select();
            adapter.setSelected(true, suppliesCategoriesTabLayout.getTabAt(0));
        } else {
            for (int i = 0; i < adapter.getFragments().size(); i++) {
                if (Integer.parseInt(adapter.fragmentCounts.get(i)) > 0) {
                    suppliesCategoriesTabLayout.getTabAt(i).select();
                    adapter.setSelected(true, suppliesCategoriesTabLayout.getTabAt(i));
                    break;
                }
            }
        }
        checkIfToShowWarningLayout();
        suppliesCategoriesTabLayout.addOnTabSelectedListener(this);
    }


    /**
     * Does nothing before the first setupViewPager. Otherwise it empties the adapter's lists and
     * notifies the pager.
     */
    private void clearAdapter() {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && suppliesFab != null) {
            suppliesFab.closeMenu();
        }
        if (!isVisibleToUser && inventorySitesDialog != null) {
            inventorySitesDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * On SDK levels above 22 it builds a speed dial with five entries. On older levels a single
     * button opens FabMenuPreLollipopDialog, which calls back into the onFabMenu methods. This
     * runs on every successful item load, so old listeners are removed before new ones are added.
     */
    private void initFabMenu() {
        if (Build.VERSION.SDK_INT > 22) {
            suppliesFab = (FabSpeedDial) getView().findViewById(R.id.supplies_fab);
            FabSpeedDialMenu menu = new FabSpeedDialMenu(PrintOSApplication.getAppContext());
            menu.add(PrintOSApplication.getAppContext().getResources().getString(R.string.fragment_supplies_menu_share_inventory_parts))
                    .setIcon(PrintOSApplication.getAppContext().getResources().getDrawable(R.drawable.icon_share_android_white));
            menu.add(ScanSupplyItemActivity.ScanningSuppliesItemCategoryEnum.PROOF_OF_DELIVERY.getTitleResourceId())
                    .setIcon(ScanSupplyItemActivity.ScanningSuppliesItemCategoryEnum.PROOF_OF_DELIVERY.getIconResourceId());
            menu.add(ScanSupplyItemActivity.ScanningSuppliesItemCategoryEnum.SUPPLY_ITEM_CONSUMPTION.getTitleResourceId())
                    .setIcon(ScanSupplyItemActivity.ScanningSuppliesItemCategoryEnum.SUPPLY_ITEM_CONSUMPTION.getIconResourceId());
            menu.add(ScanSupplyItemActivity.ScanningSuppliesItemCategoryEnum.AD_HOC_INVENTORY_CHANGE.getTitleResourceId())
                    .setIcon(ScanSupplyItemActivity.ScanningSuppliesItemCategoryEnum.AD_HOC_INVENTORY_CHANGE.getIconResourceId());
            menu.add(ScanSupplyItemActivity.ScanningSuppliesItemCategoryEnum.CYCLE_COUNT.getTitleResourceId())
                    .setIcon(ScanSupplyItemActivity.ScanningSuppliesItemCategoryEnum.CYCLE_COUNT.getIconResourceId());
            suppliesFab.setMenu(menu);
            // Applies the regular typeface to each mini-FAB label. The loop runs over the menu
            // size after setMenu has created the labels.
            for (int i = 0; i < menu.size(); i++) {
                TextView textView = suppliesFab.getMiniFabTextView(i);
                textView.setTypeface(TypefaceManager.getTypeface(getContext(), TypefaceManager.HPTypeface.HP_REGULAR));
            }
            suppliesFab.setVisibility(View.VISIBLE);
            suppliesFab.removeAllOnStateChangeListeners();
            suppliesFab.addOnStateChangeListener(new FabSpeedDial.OnStateChangeListener() {
                @Override
                public void onStateChange(boolean isOpen) {
                    suppliesFab.getMainFab().setImageResource(isOpen ? R.drawable.icon_floater_close_white : R.drawable.icon_floating_white_supplies);
                    if (isOpen) {
                        fabMenuSelected = false;
                        Analytics.sendEvent("user clicks the fab");
                    } else if(!fabMenuSelected) {
                        Analytics.sendEvent(String.format("user selects action from menu(%s)", "cancel"));
                    }
                }
            });
            suppliesFab.removeAllOnMenuItemClickListeners();
            suppliesFab.addOnMenuItemClickListener(new FabSpeedDial.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(FloatingActionButton miniFab, @Nullable TextView label, int itemId) {
                    switch (itemId) {
                        case FAB_SHARE_INVENTORY_PARTS_POSITION:
                            fabMenuSelected = true;
                            onFabMenuShareClicked();
                            break;
                        case 2:
                            fabMenuSelected = true;
                            onFabMenuPODClicked();
                            break;
                        case 3:
                            fabMenuSelected = true;
                            onFabMenuItemConsumptionClicked();
                            break;
                        case 4:
                            fabMenuSelected = true;
                            onFabMenuAdhocClicked();
                            break;
                        case 5:
                            fabMenuSelected = true;
                            onFabMenuCycleCountClicked();
                            break;
                    }
                }
            });

        } else {
            // The older-platform button is disabled for 1000 ms after opening the dialog so that a
            // second tap cannot open another.
            suppliesFabPre = (FloatingActionButton) getView().findViewById(R.id.supplies_fab_pre);
            suppliesFabPre.setVisibility(View.VISIBLE);
            suppliesFabPre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isAdded() && getActivity() != null) {
                        FabMenuPreLollipopDialog fabMenuPreLollipopDialog = FabMenuPreLollipopDialog
                                .getInstance(SuppliesFragment.this);
                        fabMenuPreLollipopDialog.show(getActivity().getFragmentManager(), FAB_PRE_DIALOG_TAG);
                        suppliesFabPre.setEnabled(false);
                        suppliesFabPre.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                suppliesFabPre.setEnabled(true);
                            }
                        }, 1000);
                    }
                }
            });
        }
    }

    /**
     * Marks the scan screen as cycle count through the FAB_SCREEN extra, using the same title
     * resource key that the other menu actions use.
     */
    private void navigateToCycleCountScreen(Intent intent) {
        intent.putExtra(FAB_SCREEN, ScanSupplyItemActivity.ScanningSuppliesItemCategoryEnum.CYCLE_COUNT.getTitleResourceId());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            callback = (SuppliesFragmentCallbacks) getActivity();
        } catch (ClassCastException e) {
            throw new RuntimeException("parent activity must implement SuppliesFragmentCallbacks");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        SuppliesObservableUtils.removeObserver(this);
    }

    @Override
    public boolean onBackPressed() {
        if (supplyDetailsFragment != null) {
            if (!supplyDetailsFragment.onBackPressed()) {
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                trans.remove(supplyDetailsFragment);
                trans.commit();
                supplyDetailsFragment = null;
            }
        } else if (callback != null) {
            callback.onSuppliesFragmentBackPressed();
        }
        return true;
    }

    @Override
    public boolean isMenuIconVisible() {
        return false;
    }

    @Override
    public boolean isNotificationIconVisible() {
        return false;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel selectedBusinessUnit) {
    }

    @Override
    public void onFiltersChanged(BusinessUnitViewModel selectedBusinessUnit) {
    }

    @Override
    public void didFinishGettingBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> devicesModelsMap) {
    }

    @Override
    public void onMainError(String errorMessage, boolean isFinishToBePerformed, boolean isShowNotNowOption) {
        errorTextView.setText(errorMessage);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean respondToValidationPeriodExceedance() {
        return false;
    }

    @Override
    public void onValidationCompleted() {

    }

    @Override
    protected int getLayoutResource() {
        return Build.VERSION.SDK_INT > 22 ? R.layout.fragment_supplies : R.layout.fragment_supplies_pre;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return true;
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.fragment_supplies_title;
    }

    @Override
    public void onError(APIException exception, String errorTag) {
        isSuppliesListEmpty = false;
        printOSPreferences.setOrgSelectedInventorySiteId(selectedSiteId);
        printOSPreferences.setOrgSelectedInventorySiteName(selectedSiteName);
        showErrorView(HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), exception));
    }

    @Override
    public void showLoadingView() {
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView(String errorMessage) {
        HPUIUtils.setVisibilityForViews(false, suppliesFab, suppliesFabPre, mainLayout,
                emptyListLayout, fullCycleCountFragmentContainer);

        errorTextView.setText(TextUtils.isEmpty(errorMessage) ?
                PrintOSApplication.getAppContext().getResources().getString(R.string.default_error) : errorMessage);
        errorLayout.setVisibility(View.VISIBLE);
        // Hides retry only when the message equals the no-inventory-site text, ignoring case.
        // Every other error shows retry.
        if (!TextUtils.isEmpty(errorMessage) && errorMessage.equalsIgnoreCase(getActivity().getResources().getString(R.string.fragment_supplies_no_inventory_site_error_message))) {
            errorLayout.findViewById(R.id.retry_btn).setVisibility(View.GONE);
        } else {
            errorLayout.findViewById(R.id.retry_btn).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideErrorView() {
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyListView() {
        removeOldFullCycleCountFragment(FULL_CYCLE_COUNT_FRAGMENT_TAG);
        isSuppliesListEmpty = true;
        suppliesItemsList = null;
        SuppliesObservableUtils.setData(null);
        mapInventoryStatusToCategories();
        HPUIUtils.setVisibility(false, suppliesFab, suppliesFabPre, suppliesWarningLayout, errorLayout);
        HPUIUtils.setVisibility(true, mainLayout, emptyListLayout);
        emptyListTextView.setText(PrintOSApplication.getAppContext().getResources().getString(R.string.fragment_supplies_empty_list));
        LinearLayout tabStrip = ((LinearLayout) suppliesCategoriesTabLayout.getChildAt(0));
        // Each tab view gets a touch listener that returns isSuppliesListEmpty when touched, so
        // touches are consumed while the list is empty and pass through once data arrives.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return isSuppliesListEmpty;
                }
            });
        }
        // Saves the site so that an empty site is still reused on the next load.
        printOSPreferences.setOrgSelectedInventorySiteId(selectedSiteId);
        printOSPreferences.setOrgSelectedInventorySiteName(selectedSiteName);
    }

    @Override
    public void hideEmptyListView() {
        emptyListLayout.setVisibility(View.GONE);
    }

    @Override
    public void onGettingInventoriesSites(List<InventorySitesViewModel> inventorySites) {
        if ((inventorySites == null || inventorySites.size() == 0) && getActivity() != null) {
            showErrorView(getActivity().getResources().getString(R.string.fragment_supplies_no_inventory_site_error_message));
            callback.onInventorySitesReceived(false, false);
            printOSPreferences.setOrgHasMultipleInventorySite(false);
        } else if (inventorySites.size() == 1) {
            onInventorySiteSelected(inventorySites.get(0).getId(), inventorySites.get(0).getName());
            callback.onInventorySitesReceived(false, true);
            printOSPreferences.setOrgHasMultipleInventorySite(false);
        } else {
            boolean deepLinkSiteFound = false;
            if (!TextUtils.isEmpty(deepLinkSiteId)) {
                for (int i = 0; i < inventorySites.size(); i++) {
                    if (inventorySites.get(i).getId().equalsIgnoreCase(deepLinkSiteId)) {
                        deepLinkSiteFound = true;
                        onInventorySiteSelected(deepLinkSiteId, inventorySites.get(i).getName());
                        break;
                    }
                }
            }
            if (!deepLinkSiteFound) {
                displayInventorySitesDialog(inventorySites);
            }
            callback.onInventorySitesReceived(true, true);
            printOSPreferences.setOrgHasMultipleInventorySite(true);
        }
    }

    @Override
    public void onSuppliesItemsReceived(List<SuppliesItemViewModel> suppliesItemViewModels, boolean isCycleCountApproved) {
        // Saves the site before branching, so every outcome below keeps it for the next load.
        printOSPreferences.setOrgSelectedInventorySiteId(selectedSiteId);
        printOSPreferences.setOrgSelectedInventorySiteName(selectedSiteName);
        List<SuppliesItemViewModel> suppliesItemsNoCount = new ArrayList<>();

        // Only when cycle count is not approved are the items without a last cycle count date
        // collected. For example, 10 items with 3 undated give 3 entries, which routes to the
        // cycle count screen.
        if (!isCycleCountApproved && suppliesItemViewModels != null && !suppliesItemViewModels.isEmpty()) {
            for (int i = 0; i < suppliesItemViewModels.size(); i++) {
                if (TextUtils.isEmpty(suppliesItemViewModels.get(i).getLastCycleCountDate())) {
                    suppliesItemsNoCount.add(suppliesItemViewModels.get(i));
                }
            }
        }

        // Clears any earlier cycle count child so that at most one exists under the tag; this also
        // resets cycleCountScreen.
        removeOldFullCycleCountFragment(FULL_CYCLE_COUNT_FRAGMENT_TAG);

        if (isCycleCountApproved || suppliesItemsNoCount.size() <= 0) {
            mainLayout.setVisibility(View.VISIBLE);
            if (suppliesItemViewModels != null && !suppliesItemViewModels.isEmpty()) {
                isSuppliesListEmpty = false;
                suppliesItemsList = suppliesItemViewModels;
                SuppliesObservableUtils.setData(suppliesItemViewModels);
                // If no item has an inventory status, the data counts as empty. Otherwise the tabs
                // and action menu are built, and a pending deep link item opens.
                if (checkEmptyCategoryForViewModels(suppliesItemsList)) {
                    showEmptyListView();
                } else {
                    mapInventoryStatusToCategories();
                    initFabMenu();
                    if (!TextUtils.isEmpty(deepLinkSupplyItemId)) {
                        openSupplyItemDetailsFromDeepLink(deepLinkSupplyItemId);
                    }
                }

            } else {
                // A null or empty list clears the tabs and hides both action buttons but does not
                // show the empty view.
                clearAdapter();
                HPUIUtils.setVisibility(false, suppliesFab, suppliesFabPre);
            }
        } else if (suppliesItemsNoCount.size() > 0) {
            if (getActivity() != null) {
                hideErrorView();
                // Shows the cycle count child in place of the list, passing both the undated items
                // and the full list. When it is removed, both flags are reset and the screen
                // reloads from the saved site.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                fullCycleCountFragmentContainer.setVisibility(View.VISIBLE);
                HPUIUtils.setVisibility(false, suppliesFab, suppliesFabPre, mainLayout);
                cycleCountScreen = true;
                FullCycleCountFragment fullCycleCountFragment = FullCycleCountFragment.newInstance(suppliesItemsNoCount, suppliesItemViewModels,
                        new FullCycleCountFragment.FullCycleCountFragmentCallbacks() {
                            @Override
                            public void onFullCycleCountFragmentRemoved() {
                                cycleCountScreen = false;
                                dataLoaded = false;
                                loadScreen(false, "", "");
                            }
                        });
                transaction.add(R.id.full_cycle_count_fragment_container, fullCycleCountFragment, FULL_CYCLE_COUNT_FRAGMENT_TAG);
                transaction.commit();
                // Records in preferences that the cycle count screen was opened for this site.
                printOSPreferences.setFullCycleCountScreenOpened(selectedSiteId);
            }

        }
    }

    @Override
    public void onScannedShipperItemDataReceived(ScannedShipperItemViewModel scannedShipperItemViewModel) {

    }

    @Override
    public void onShippersNumbersReceived(List<String> shipperNumbers) {

    }

    @Override
    public void onIdentifySupplyItemReceived(ScannedSupplyItemViewModel scannedSupplyItemConsumptionData) {

    }

    @Override
    public void onConfirmPODResponseReceived(boolean isSuccessful, APIException exception) {

    }


    public void removeOldFullCycleCountFragment(String fragmentKey) {
        // Hides the container and clears cycleCountScreen even when no child is found. The child
        // is removed only when the tagged fragment is a FullCycleCountFragment.
        fullCycleCountFragmentContainer.setVisibility(View.GONE);
        cycleCountScreen = false;
        if (getFragmentManager() != null) {
            Fragment frag = getFragmentManager().findFragmentByTag(fragmentKey);
            if (frag instanceof FullCycleCountFragment) {
                getFragmentManager().beginTransaction().remove
                        (getFragmentManager().findFragmentByTag(FULL_CYCLE_COUNT_FRAGMENT_TAG)).commit();
            }
        }
    }

    private boolean checkEmptyCategoryForViewModels(List<SuppliesItemViewModel> suppliesItemsList) {
        // Returns false as soon as any item has a non-empty inventory status, and true when none
        // has one.
        for (int i = 0; i < suppliesItemsList.size(); i++) {
            if (!TextUtils.isEmpty(suppliesItemsList.get(i).getInventoryStatus())) {
                return false;
            }
        }
        return true;
    }

    private void mapInventoryStatusToCategories() {
        // Groups the items by status and then derives per-category counts, both through
        // SuppliesDataManager, before rebuilding the tabs. It marks the data as loaded and
        // registers for shared edits.
        suppliesStatuesHashMap = SuppliesDataManager.getInventoryStatusWithItems(suppliesItemsList);
        suppliesStatusesCategoriesWithCount = SuppliesDataManager.getFilteredSuppliesCategoriesWithCount(suppliesStatuesHashMap);
        setupViewPager(suppliesStatusesCategoriesWithCount);
        dataLoaded = true;
        SuppliesObservableUtils.addObserver(this);
    }

    private void checkIfToShowWarningLayout() {
        // Hides the banner when both the running-low and order-point counts are zero or below.
        // Otherwise their sum becomes the banner number: for example, 2 running low and 3 at order
        // point give "5".
        if (suppliesStatusesCategoriesWithCount.get(InventoryStatusCategories.RUNNING_LOW) <= 0 &&
                suppliesStatusesCategoriesWithCount.get(InventoryStatusCategories.ORDER_POINT) <= 0)
            suppliesWarningLayout.setVisibility(View.GONE);
        else {
            String criticalSuppliesNumber;

            int runningLow = suppliesStatusesCategoriesWithCount.get(InventoryStatusCategories.RUNNING_LOW);
            criticalSuppliesNumber = String.valueOf(runningLow
                    + suppliesStatusesCategoriesWithCount.get(InventoryStatusCategories.ORDER_POINT));

            String warningText;
            boolean isOnlyRunningLow;
            // Only order point uses the order-point text and color, only running low uses the
            // running-low text, and both use the general text. The color falls back to transparent
            // when the fragment is detached.
            if (suppliesStatusesCategoriesWithCount.get(InventoryStatusCategories.ORDER_POINT) > 0 &&
                    suppliesStatusesCategoriesWithCount.get(InventoryStatusCategories.RUNNING_LOW) == 0) {
                warningText = PrintOSApplication.getAppContext().getResources().getString(
                        R.string.fragment_supplies_order_point_warning_text, criticalSuppliesNumber);
                suppliesWarningLayout.setBackgroundColor(getActivity() != null ?
                        getActivity().getResources().getColor(R.color.supplies_order_point) : Color.TRANSPARENT);
                isOnlyRunningLow = false;
            } else if (suppliesStatusesCategoriesWithCount.get(InventoryStatusCategories.ORDER_POINT) == 0 &&
                    suppliesStatusesCategoriesWithCount.get(InventoryStatusCategories.RUNNING_LOW) > 0) {
                warningText = PrintOSApplication.getAppContext().getResources().getString(
                        R.string.fragment_supplies_running_low_warning_text, criticalSuppliesNumber);
                suppliesWarningLayout.setBackgroundColor(getActivity() != null ?
                        getActivity().getResources().getColor(R.color.critical_supplies) : Color.TRANSPARENT);
                isOnlyRunningLow = true;
            } else {
                warningText = PrintOSApplication.getAppContext().getResources().getString(
                        R.string.fragment_supplies_warning_text, criticalSuppliesNumber);
                suppliesWarningLayout.setBackgroundColor(getActivity() != null ?
                        getActivity().getResources().getColor(R.color.critical_supplies) : Color.TRANSPARENT);
                isOnlyRunningLow = false;
            }
            SpannableStringUtils spannableString = new SpannableStringUtils(warningText);

            // Puts a bold span with its own size and color on the first place the count string
            // occurs in the text.
            spannableString.setSpannable(new CustomTypefaceSpan("", TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD)),
                    (int) getResources().getDimension(R.dimen.supplies_warning_text_size),
                    ResourcesCompat.getColor(getResources(), R.color.c92b, null),
                    warningText.indexOf(criticalSuppliesNumber), warningText.indexOf(criticalSuppliesNumber) + criticalSuppliesNumber.length());

            // In the running-low-only case the raw bold tags are stripped, and the span is
            // computed again on the stripped text because removing tags shifts the number's
            // position.
            if (isOnlyRunningLow && warningText.contains(HTML_BOLD_START_TAG) && warningText.contains(HTML_BOLD_END_TAG)) {
                String textToSetStriped = warningText
                        .replace(HTML_BOLD_START_TAG, "")
                        .replace(HTML_BOLD_END_TAG, "");
                spannableString = new SpannableStringUtils(textToSetStriped);
                spannableString.setSpannable(new CustomTypefaceSpan("", TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD)),
                        (int) getResources().getDimension(R.dimen.supplies_warning_text_size),
                        ResourcesCompat.getColor(getResources(), R.color.c92b, null),
                        textToSetStriped.indexOf(criticalSuppliesNumber), textToSetStriped.indexOf(criticalSuppliesNumber) + criticalSuppliesNumber.length());
                suppliesWarningTextView.setText(spannableString.getSpannableString());
            } else {
                suppliesWarningTextView.setText(spannableString.getSpannableString());
            }

            suppliesWarningLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Recolors every tab to match the new selection and logs the category key at the selected
        // position.
        if (tab != null && adapter != null) {
            adapter.refreshTabs(suppliesCategoriesTabLayout);
            Analytics.sendEvent(String.format("user click on category tab (%s)", adapter.fragmentKeys.get(tab.getPosition())));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onSupplyItemClicked(final SuppliesItemViewModel supplyItemViewModel) {
        // Items that have never been cycle counted go to the cycle count edit flow through the
        // activity callback. Counted items open the detail activity for the selected site.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        if (TextUtils.isEmpty(supplyItemViewModel.getLastCycleCountDate())) {
          onEditSupplyItemInventoryClicked(supplyItemViewModel, ScanSupplyItemDetailsActivity.ScreenDetailType.CYCLE_COUNT);
        } else {
            Analytics.sendEvent("user enters item description screen");
            attachSupplyDetailsScreen(supplyItemViewModel);
        }
    }

    @Override
    public void onEditSupplyItemInventoryClicked(SuppliesItemViewModel suppliesItemViewModel, ScanSupplyItemDetailsActivity.ScreenDetailType type) {
        // Does nothing while no callback is set, that is, before the first onResume.
        if (callback != null) {
            callback.onEditSupplyItemInventoryClicked(suppliesItemViewModel, type);
        }
    }

    private void attachSupplyDetailsScreen(SuppliesItemViewModel supplyItemViewModel) {
        if (getActivity() == null || getActivity().isFinishing() || !isAdded() || supplyItemViewModel == null) {
            return;
        }
        SupplyItemDetailsActivity.startActivity(getActivity(), supplyItemViewModel.getItemNumber(), selectedSiteId);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.retry_btn)
    public void onTryAgainClicked() {
        // Clears both guard flags so that loadScreen doesn't return early, then retries with any
        // deep link targets still pending.
        dataLoaded = false;
        cycleCountScreen = false;
        loadScreen(false, deepLinkSupplyItemId, deepLinkSiteId);
    }

    @OnClick(R.id.supplies_warning_layout)
    public void onClick(View view) {
        // The warning banner opens the same share popup as the menu's share entry and logs the key
        // of the current page.
        if (getActivity() != null) {
            SuppliesShareInventoryPartsPopup.getInstance(new SuppliesShareObject(suppliesStatusesCategoriesWithCount, suppliesStatuesHashMap)).show(
                    getActivity().getFragmentManager(), SHARE_INVENTORY_POPUP_TAG);
            if (adapter != null) {
                Analytics.sendEvent("user click warning banner", adapter.fragmentKeys.get(suppliesItemsPager.getCurrentItem()));
            }
        }
    }

    @Override
    public void updateSuppliesObserver() {
        // Acts only when shared data was edited. With automatic reload it dismisses any pending
        // snackbar, ignoring errors from dismiss, and reloads at once. Otherwise a 30-second
        // snackbar with white text offers the reload.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (SuppliesObservableUtils.isEdited()) {
            if (SuppliesObservableUtils.isAutomaticReload()) {
                if (bar != null) {
                    try {
                        bar.dismiss();
                    } catch (Exception e) {
                        // ignored
                    }
                }
                dataLoaded = false;
                loadScreen(false, "", "");

            } else {
                bar = Snackbar
                        .make(contentLayout, getString(R.string.edit_inventory_reload_msg), Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.edit_inventory_reload), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dataLoaded = false;
                                loadScreen(false, "", "");
                            }
                        }).setDuration(SNACKBAR_DURATION);

                View sbView = bar.getView();
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                bar.show();
            }

        }
    }

    public void openSupplyItemDetailsFromDeepLink(String supplyItemId) {
        // Matches the item number ignoring case and opens the first match. If nothing matches, the
        // deep link targets stay pending.
        for (SuppliesItemViewModel supplyItemViewModel : suppliesItemsList) {
            if (supplyItemViewModel.getItemNumber().equalsIgnoreCase(supplyItemId)) {
                attachSupplyDetailsScreen(supplyItemViewModel);
                deepLinkSupplyItemId = "";
                deepLinkSiteId = "";
                break;
            }
        }
    }

    @Override
    public void onFabMenuShareClicked() {
        if (getActivity() != null) {
            SuppliesShareInventoryPartsPopup.getInstance(new SuppliesShareObject(suppliesStatusesCategoriesWithCount, suppliesStatuesHashMap)).show(
                    getActivity().getFragmentManager(), SHARE_INVENTORY_POPUP_TAG);
        }
        Analytics.sendEvent(String.format("user selects action from menu(%s)", "share"));
    }

    @Override
    public void onFabMenuPODClicked() {
        Analytics.sendEvent(String.format("user selects action from menu(%s)", ScanSupplyItemDetailsActivity.ScreenDetailType.PROOF_OF_DELIVERY.getAnalyticsAction()));
        Intent intent = new Intent(PrintOSApplication.getAppContext(), ScanSupplyItemActivity.class);
        intent.putExtra(FAB_SCREEN, ScanSupplyItemActivity.ScanningSuppliesItemCategoryEnum.PROOF_OF_DELIVERY.getTitleResourceId());
        startActivity(intent);
    }

    @Override
    public void onFabMenuCycleCountClicked() {
        Analytics.sendEvent(String.format("user selects action from menu(%s)", ScanSupplyItemDetailsActivity.ScreenDetailType.CYCLE_COUNT.getAnalyticsAction()));
        Intent intent = new Intent(PrintOSApplication.getAppContext(), ScanSupplyItemActivity.class);
        navigateToCycleCountScreen(intent);
    }

    @Override
    public void onFabMenuItemConsumptionClicked() {
        Analytics.sendEvent(String.format("user selects action from menu(%s)", ScanSupplyItemDetailsActivity.ScreenDetailType.SUPPLY_ITEM_CONSUMPTION.getAnalyticsAction()));
        Intent intent = new Intent(PrintOSApplication.getAppContext(), ScanSupplyItemActivity.class);
        intent.putExtra(FAB_SCREEN, ScanSupplyItemActivity.ScanningSuppliesItemCategoryEnum.SUPPLY_ITEM_CONSUMPTION.getTitleResourceId());
        startActivity(intent);
    }

    @Override
    public void onFabMenuAdhocClicked() {
        Analytics.sendEvent(String.format("user selects action from menu(%s)", ScanSupplyItemDetailsActivity.ScreenDetailType.AD_HOC.getAnalyticsAction()));
        Intent intent = new Intent(PrintOSApplication.getAppContext(), ScanSupplyItemActivity.class);
        intent.putExtra(FAB_SCREEN, ScanSupplyItemActivity.ScanningSuppliesItemCategoryEnum.AD_HOC_INVENTORY_CHANGE.getTitleResourceId());
        startActivity(intent);
    }

    /**
     * Keeps parallel lists of keys, titles and counts indexed by tab position, plus a map from key
     * to fragment. A repeated key adds another position while the map keeps only its latest
     * fragment.
     */
    public static class SuppliesPagerAdapter extends FragmentStatePagerAdapter {

        private final Map<String, SuppliesListFragment> fragmentHashMap = new HashMap<>();
        private final List<String> fragmentKeys = new ArrayList<>();
        private final List<String> fragmentTitles = new ArrayList<>();
        private final List<String> fragmentCounts = new ArrayList<>();
        private final Context context;

        public SuppliesPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        public void addFragment(SuppliesListFragment fragment, String screenName, String title, String count) {
            fragmentHashMap.put(screenName, fragment);
            fragmentKeys.add(screenName);
            fragmentTitles.add(title);
            fragmentCounts.add(count);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentHashMap.get(fragmentKeys.get(position));
        }


        @Override
        public boolean isViewFromObject(final View view, final Object fragment) {
            return ((Fragment) fragment).getView() == view;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SuppliesListFragment fragment = (SuppliesListFragment) super.instantiateItem(container, position);

            String key = fragmentKeys.get(position);
            if (fragmentHashMap.containsKey(key)) {
                fragmentHashMap.remove(key);
            }
            fragmentHashMap.put(key, fragment);

            return fragment;
        }


        @Override
        public int getCount() {
            return fragmentKeys.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }

        /**
         * Returns a copy of the map's values in hash order rather than tab order; setupViewPager
         * uses only its size.
         */
        public List<SuppliesListFragment> getFragments() {
            return new ArrayList<>(fragmentHashMap.values());
        }

        /**
         * Must run after setupWithViewPager has created the tabs. Each tab is replaced with an
         * inflated view holding its title and count.
         */
        public void customizeTabs(TabLayout tabLayout) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setCustomView(getTabView(i));
            }
        }

        public View getTabView(int position) {
            View v = LayoutInflater.from(context).inflate(R.layout.supplies_tab_layout, null);
            TextView tvCount = (TextView) v.findViewById(R.id.suppliesStatusCategoryCount);
            TextView tvTitle = (TextView) v.findViewById(R.id.suppliesStatusCategory);
            tvTitle.setText(fragmentTitles.get(position));
            tvCount.setText(fragmentCounts.get(position));
            return v;
        }

        /**
         * When selected, both the title and count are blue. Otherwise the title is light grey and
         * the count uses the main text color. Tabs without a custom view, before customizeTabs,
         * are skipped.
         */
        public void setSelected(boolean isSelected, TabLayout.Tab tab) {
            if (tab != null && tab.getCustomView() != null) {
                View v = tab.getCustomView();
                TextView tvCount = (TextView) v.findViewById(R.id.suppliesStatusCategoryCount);
                TextView tvTitle = (TextView) v.findViewById(R.id.suppliesStatusCategory);
                tvTitle.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.supplies_main_blue_color : R.color.supplies_tab_light_grey_color));
                tvCount.setTextColor(ContextCompat.getColor(context, !isSelected ? R.color.supplies_main_text_color : R.color.supplies_main_blue_color));
            }
        }

        public void refreshTabs(HPTabLayout tabLayout) {
            for (int tabIndex = 0; tabIndex < tabLayout.getTabCount(); tabIndex++) {
                if (tabIndex == tabLayout.getSelectedTabPosition()) {
                    setSelected(true, tabLayout.getTabAt(tabIndex));
                } else {
                    setSelected(false, tabLayout.getTabAt(tabIndex));
                }
            }
        }

        public void clear() {
            fragmentHashMap.clear();
            fragmentKeys.clear();
            fragmentCounts.clear();
            fragmentTitles.clear();
        }
    }

    /**
     * The host activity must implement this interface; onResume casts to it.
     */
    public interface SuppliesFragmentCallbacks {
        void onInventorySitesReceived(boolean hasMultipleSites, boolean hasSelectedSite);

        void onSuppliesFragmentBackPressed();

        void onEditSupplyItemInventoryClicked(SuppliesItemViewModel suppliesItemViewModel, ScanSupplyItemDetailsActivity.ScreenDetailType type);
    }
}
