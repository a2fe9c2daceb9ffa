/*
 * Screen that lists knowledge zone items as panels for one business unit at a time, with tabs to
 * pick the unit and entry points for search, barcode scanning and favorites. Each onStart sets up
 * the toolbar, reads the view-only flag and registers the tab listener. It then either asks the
 * presenter for the unit list or loads items directly for one unit, and subscribes to
 * KZMediatorAdhoc for later item updates; onStop detaches the presenter and purges the mediator.
 * The presenter calls back through the KZDDView methods to toggle the loading, error, no-data and
 * data layers and to deliver units and items. Two maps keyed by hash code tie tabs to units and
 * panels to items, so selections and updates can find their counterpart.
 */
package com.hp.printosmobile.presentation.modules.knowledge_zone_drilldown;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.Navigator;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.insights.events.KZBaseCardClickedEvent;
import com.hp.printosmobile.presentation.modules.insights.kz.KZBarcodeScannerActivity;
import com.hp.printosmobile.presentation.modules.insights.kz.KZDefaultView;
import com.hp.printosmobile.presentation.modules.insights.kz.SearchActivity;
import com.hp.printosmobile.presentation.modules.insights.kz.actions.FavoritesActivity;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Action1;

public class InsightsActivity extends BaseActivity implements KZDDView {

    // region Constants
    private static final String TAG = "InsightsActivity";
    /**
     * Extras key for the view-only flag; readIntent reads it back into isViewOnly.
     */
    private static final String ARG_KEY_IS_VIEW_ONLY = TAG + "_IS_VIEW_ONLY";
    /**
     * Request code passed when launching the scanner; onActivityResult does not compare it, so any
     * OK result that carries a barcode extra opens search.
     */
    private static final int SCANNER_ACTIVITY_REQUEST_CODE = 10009;
    /**
     * The divisions selector is shown only when the tab count exceeds this value: one tab keeps it
     * hidden, two or more show it.
     */
    private static final int MIN_TABS_COUNT_TO_DISPLAY = 1;
    /**
     * Milliseconds that openSearchActivity(String) waits before launching search with a scanned
     * barcode.
     */
    private static final long OPEN_SEARCH_DELAY = 1000;
    // endregion

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.iv_favorites_icon) ImageView favoritesIcon;
    @BindView(R.id.toolbar_display_title) HPTextView toolbarLabel;
    @BindView(R.id.rl_data_container) RelativeLayout dataContainer;
    @BindView(R.id.ll_panels_container) LinearLayout panelsContainer;
    @BindView(R.id.rl_no_data_container) LinearLayout unavailableDataContainer;
    @BindView(R.id.tv_no_data) HPTextView noDataLabel;
    @BindView(R.id.error_layout) RelativeLayout errorLayout;
    @BindView(R.id.rl_loading_intercepting_container) RelativeLayout loadInterceptContainer;
    @BindView(R.id.pb_loading_indicator) ProgressBar loadingProgressBar;
    @BindView(R.id.sv_panels_container_scroll) HPScrollView panelsScroll;
    @BindView(R.id.divisions_selector) TabLayout divisionsSelectorView;
    @BindView(R.id.search_card_view) View searchCard;

    /**
     * Created lazily by getPresenter, which also reattaches this view on every call.
     */
    private KZDDPresenter presenter;
    // Both maps link entries in both directions: tab/panel hash code -> item and item hash code -> tab/panel
    private HashMap<Object, Object> tabBUItemMap = new HashMap<>();
    private HashMap<Object, Object> panelKZItemMap = new HashMap<>();
    /**
     * When true, the search card is hidden and getBUViewModel keeps the shared
     * BusinessUnitViewModel instance.
     */
    private boolean isViewOnly;
    /**
     * Held in a field so the same Action1 instance is handed to the mediator on each onStart; it
     * forwards each pushed collection to updatePanels.
     */
    private final Action1<Collection<KZItem>> subscriber = this::updatePanels;
    /**
     * Unit of the most recently selected tab; while it is null, the click handlers and fetchBUData
     * fall back to the unit saved in preferences.
     */
    private BusinessUnitEnum selectedBuTab;

    /**
     * Refreshes only panels already mapped to an incoming item; items without a panel are skipped,
     * because updatePanel does nothing for them.
     */
    private void updatePanels(Collection<KZItem> kzItems) {
        for (KZItem kzItem : kzItems) {
            updatePanel(kzItem);
        }
    }

    /**
     * Starts this screen with the view-only flag packed into the intent extras under
     * ARG_KEY_IS_VIEW_ONLY.
     */
    public static void startActivity(final Context context, final boolean isViewOnly) {
        Bundle bundle = getBundle(isViewOnly);
        Intent intent = new Intent(context, InsightsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private static Bundle getBundle(boolean isViewOnly) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_KEY_IS_VIEW_ONLY, isViewOnly);
        return bundle;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_insights;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Setup runs on every start, so returning to the screen re-reads the intent flag and
        // fetches data again.
        prepareScreen();
        // Subscribes only after setup; the resulting subscription is handed to the presenter.
        addKZSubscriber();

    }

    private void prepareScreen() {
        setupNavigation();
        readIntent();
        setupToolbarTitle();
        decorate();
        fetchBUData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // getPresenter attaches the view before this call detaches it, so after onStop the
        // presenter holds no view.
        getPresenter().detachView();
        KZMediatorAdhoc.purge();
    }

    /**
     * Returns the single presenter, creating it on first use; attachView runs on every access, so
     * callers never attach it separately.
     */
    private KZDDPresenter getPresenter() {
        if (presenter == null) {
            presenter = new KZDDPresenter();
        }
        presenter.attachView(this);
        return presenter;
    }

    private void addKZSubscriber() {
        // The mediator returns a subscription for the shared subscriber action, and the presenter
        // is given that subscription to hold.
        Subscription subscription = KZMediatorAdhoc.getInstance().addSubscriber(subscriber);
        getPresenter().addSubscriber(subscription);
    }

    @Override
    public void loadingLayerVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, loadInterceptContainer);
    }

    @Override
    public void errorRetryLayerVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, errorLayout);
    }

    @Override
    public void noDataLayerVisibility(final boolean isVisible, @StringRes int resId) {
        noDataLayerVisibility(isVisible);
        String noDataMessage = getResources().getString(resId);
        SpannableStringUtils spannableStringUtils = new SpannableStringUtils(noDataMessage);
        spannableStringUtils.setSpannableForSubstringsUsingTags(
                PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD, R.dimen.font16sp, R.color.hp_default, false);
        noDataLabel.setText(spannableStringUtils.getSpannableString());
    }

    @Override
    public void noDataLayerVisibility(final boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, unavailableDataContainer);
    }

    @Override
    public void dataLayerVisibility(final boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, dataContainer);
    }

    public void setupToolbarTitle() {
        // The toolbar shows the knowledge zone search placeholder text, not a unit name.
        toolbarLabel.setText(BusinessUnitViewModel.getKZSearchPlaceHolder());
    }

    public void setupNavigation() {
        // The back drawable and the up arrow are set only when setSupportActionBar produced an
        // action bar.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R
                    .drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Leaves isViewOnly unchanged when the intent or its extras are missing; a bundle without the
     * key yields false.
     */
    public void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                isViewOnly = bundle.getBoolean(ARG_KEY_IS_VIEW_ONLY);
            }
        }
    }

    @OnClick(R.id.retry_button)
    public void onRetryBtnClicked() {
        fetchBUData();
    }

    /**
     * With the knowledge zone application enabled and a non-PSP organization, the presenter
     * fetches the unit list first. Otherwise items load directly for the selected tab's unit, or
     * for the preference unit when no tab was chosen. Example: a PSP organization skips the unit
     * list and loads the preference unit.
     */
    private void fetchBUData() {
        boolean shouldFetchAvailableBUs = PermissionsManager.getInstance().isKZApplicationEnabled() && !PrintOSPreferences.getInstance().isPSPOrganization();
        if (shouldFetchAvailableBUs) {
            getPresenter().getBusinessUnits();
        } else {
            BusinessUnitEnum selectedBuTab;
            if (this.selectedBuTab == null) {
                selectedBuTab = PrintOSPreferences.getInstance().getSelectedBusinessUnit();
            } else {
                selectedBuTab = this.selectedBuTab;
            }
            getPresenter().getKnowledgeZone(getBUViewModel(selectedBuTab));
        }

    }

    public void decorate() {
        HPUIUtils.setVisibility(true, favoritesIcon);
        enableNestedScrolling(false);
        // Tab selection is what loads a unit's items, so this listener must be in place before
        // fetchBUData runs and a tab gets selected.
        divisionsSelectorView.addOnTabSelectedListener(getTabSelectionListener());
        setupSearchViewVisibility();
    }

    /**
     * Search is offered only outside view-only mode and when permissions report knowledge zone
     * content for the preference unit, not for the selected tab's unit.
     */
    private void setupSearchViewVisibility() {
        BusinessUnitEnum selectedBusinessUnit = PrintOSPreferences.getInstance(this).getSelectedBusinessUnit();
        HPUIUtils.setVisibility(!isViewOnly
                && PermissionsManager.getInstance().hasKnowledgeZoneContent(selectedBusinessUnit), searchCard);
    }

    private TabLayout.OnTabSelectedListener getTabSelectionListener() {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab newTab) {
                // The tab is found through its hash code; a hit that is not a BusinessUnitEnum is
                // ignored.
                Object tabItem = tabBUItemMap.get(newTab.hashCode());
                if (tabItem instanceof BusinessUnitEnum) {
                    BusinessUnitEnum businessUnitEnum = (BusinessUnitEnum) tabItem;
                    onTabBuSelected(businessUnitEnum);
                }
            }

            // Reselecting the current tab does nothing, so it causes no reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };
    }

    /**
     * Records the unit even when it is invalid, but only a valid unit is saved as the last
     * selection and triggers a knowledge zone load. Example: UNKNOWN becomes selectedBuTab yet
     * loads nothing.
     */
    private void onTabBuSelected(BusinessUnitEnum businessUnitEnum) {
        selectedBuTab = businessUnitEnum;
        if (isValidBUEnum(businessUnitEnum)) {
            PrintOSPreferences.getInstance(this).setKZLastSelectedBu(businessUnitEnum);
            BusinessUnitViewModel buViewModel = getBUViewModel(businessUnitEnum);
            getPresenter().getKnowledgeZone(buViewModel);
        }
    }

    /**
     * Starts from the shared instance for the unit; for a non-PSP organization outside view-only
     * mode it swaps in a new model with only the unit set. Example: a PSP organization or
     * view-only mode keeps the shared instance.
     */
    private BusinessUnitViewModel getBUViewModel(BusinessUnitEnum businessUnitEnum) {
        BusinessUnitViewModel buViewModel = BusinessUnitViewModel.getInstance(businessUnitEnum);
        if (!PrintOSPreferences.getInstance(this).isPSPOrganization() && !isViewOnly) {
            buViewModel = new BusinessUnitViewModel();
            buViewModel.setBusinessUnit(businessUnitEnum);
        }
        return buViewModel;
    }

    @Override
    public void onBUItemsReceived(final List<BusinessUnitEnum> businessUnitDataList) {
        // The saved unit must be non-null here, since its hashCode() is read before the validity
        // check.
        BusinessUnitEnum lastSelectedBu = PrintOSPreferences
                .getInstance(this)
                .getKZLastSelectedBu();

        populateTabLayout(businessUnitDataList);
        Object item = tabBUItemMap.get(lastSelectedBu.hashCode());
        boolean hasTabToSelect = item instanceof TabLayout.Tab;
        boolean isValidBuEnum = isValidBUEnum(lastSelectedBu);

        // Selecting a tab fires onTabSelected, which loads that unit's items. If the saved unit is
        // invalid or has no tab, the first tab is selected instead. Example: a saved UNKNOWN with
        // tabs A and B selects A.
        if (isValidBuEnum && hasTabToSelect) {
            ((TabLayout.Tab) item).select();
        } else {
            selectFirstTab();
        }
    }


    /**
     * Does nothing when there are no tabs, so an empty unit list loads no items.
     */
    private void selectFirstTab() {
        TabLayout.Tab tabToSelect = divisionsSelectorView.getTabAt(0);
        if (tabToSelect != null) {
            tabToSelect.select();
        }
    }

    /**
     * Null and UNKNOWN units get no tab.
     */
    private void populateTabLayout(final List<BusinessUnitEnum> businessUnitDataList) {
        for (BusinessUnitEnum businessUnitEnum : businessUnitDataList) {
            if (isValidBUEnum(businessUnitEnum)) {
                TabLayout.Tab newTab = divisionsSelectorView.newTab();
                addTabToDivisions(newTab, businessUnitEnum);
                addTabToMap(newTab, businessUnitEnum);
            }
        }
        setupDivisionsSelectorVisibility();
    }

    private void setupDivisionsSelectorVisibility() {
        HPUIUtils.setVisibility(divisionsSelectorView.getTabCount() > MIN_TABS_COUNT_TO_DISPLAY, divisionsSelectorView);
    }


    private void addTabToDivisions(final TabLayout.Tab newTab, BusinessUnitEnum businessUnitData) {
        newTab.setText(businessUnitData.getBusinessUnitDisplayName(true));
        // Added unselected so that adding does not fire the selection listener; the selection
        // happens later in onBUItemsReceived.
        divisionsSelectorView.addTab(newTab, false);
    }

    @Override
    public void errorRetryLayerVisibility(final boolean isVisible, final APIException exception) {
        // The exception must be non-null: its kind and AAA error are logged, then the error view
        // shows a localized short message in errorLayout.
        errorRetryLayerVisibility(isVisible);
        String exceptionMsg = String.format("error while retrieving KZ data. \n APIException kind : %s \n AAAError type : %s",
                exception.getKind(), exception.getAAAError());
        HPLogger.logE(TAG, exceptionMsg, exception);
        new ErrorView().displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, exception), exception.getKind(),
                false, true, true, null);
    }

    @OnClick(R.id.search_card_view)
    public void onSearchCardViewClicked() {
        // Uses the tab's unit, falling back to the preference unit; a null or UNKNOWN unit leaves
        // the click with no effect.
        BusinessUnitEnum businessUnitEnum = selectedBuTab;
        if (businessUnitEnum == null) {
            businessUnitEnum = PrintOSPreferences.getInstance().getSelectedBusinessUnit();
        }
        if (isValidBUEnum(businessUnitEnum)) {
            openSearchActivity(businessUnitEnum, null);
        }
    }

    @OnClick(R.id.kz_scan_icon)
    public void onBarcodeScannerIconClicked() {
        startActivityForResult(new Intent(this, KZBarcodeScannerActivity.class), SCANNER_ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only an OK result that carries a barcode extra continues.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("barcode")) {
            openSearchActivity(data.getStringExtra("barcode"));
        }
    }

    private void openSearchActivity(@NonNull final String barcode) {
        // The unit is resolved when the delayed task runs, one second later, not when the result
        // arrives.
        new Handler().postDelayed(() -> {
            BusinessUnitEnum businessUnitEnum = selectedBuTab;
            if (businessUnitEnum == null) {
                businessUnitEnum = PrintOSPreferences.getInstance().getSelectedBusinessUnit();
            }
            if (isValidBUEnum(businessUnitEnum)) {
                openSearchActivity(businessUnitEnum, barcode);
            }
        }, OPEN_SEARCH_DELAY);
    }

    @OnClick(R.id.iv_favorites_icon)
    public void onFavoriteIconClicked() {
        BusinessUnitEnum businessUnitEnum = selectedBuTab;
        if (businessUnitEnum == null) {
            businessUnitEnum = PrintOSPreferences.getInstance().getSelectedBusinessUnit();
        }
        if (isValidBUEnum(businessUnitEnum)) {
            openFavoritesActivity(businessUnitEnum);
        }
    }

    /**
     * Valid means non-null and not UNKNOWN; the navigation and tab-load paths check this before
     * acting.
     */
    private boolean isValidBUEnum(BusinessUnitEnum businessUnitEnum) {
        return businessUnitEnum != null && businessUnitEnum != BusinessUnitEnum.UNKNOWN;
    }

    private void openFavoritesActivity(BusinessUnitEnum businessUnitEnum) {
        ActivityCompat.startActivity(this, FavoritesActivity.createIntent(this, businessUnitEnum), null);
    }

    /**
     * Sends the analytics event with the unit's short name before launching; the barcode is null
     * for a plain search card tap.
     */
    private void openSearchActivity(BusinessUnitEnum businessUnitEnum, @Nullable String barcode) {
        Bundle transitionAnimationBundle = getSearchAnimationBundle();
        Analytics.sendEvent("click insights search", businessUnitEnum.getShortName());
        ActivityCompat.startActivity(this, SearchActivity.createIntent(this, businessUnitEnum, barcode),
                transitionAnimationBundle);
    }

    /**
     * The bundle is null when no transition can be built, which gives a default launch; the exit
     * transition is cleared in either case.
     */
    private Bundle getSearchAnimationBundle() {
        Window window = getWindow();
        ActivityOptionsCompat activityOptionsCompat = getActivityOptionsCompat();
        Bundle bundle = activityOptionsCompat != null ? activityOptionsCompat.toBundle() : null;
        window.setExitTransition(null);
        return bundle;
    }

    /**
     * Builds a scene transition that shares the status bar and the navigation bar, only when both
     * pairs exist; if either is null, it returns null.
     */
    private ActivityOptionsCompat getActivityOptionsCompat() {
        Pair<View, String> navigationBarPair = HPUIUtils.getNavigationBarAnimationPair(this);
        Pair<View, String> statusBarPair = HPUIUtils.getStatusBarAnimationPair(this);
        return statusBarPair != null && navigationBarPair != null ?
                ActivityOptionsCompat
                        .makeSceneTransitionAnimation(this,
                                statusBarPair,
                                navigationBarPair) : null;
    }


    @Override
    public void onKZItemsReceived(final List<KZItem> kzItems, BusinessUnitViewModel buViewModel) {
        // Selector visibility is recomputed before panels are built for the delivered unit.
        setupDivisionsSelectorVisibility();
        buildPanels(kzItems, buViewModel);
    }

    @Override
    public void clearKZPanelsHistory() {
        // Views and map are cleared together, so no mapping is left pointing at a removed panel.
        panelsContainer.removeAllViews();
        panelKZItemMap.clear();
    }

    @Override
    public void clearBUTabs() {
        // Map and tabs are cleared together, so stale tab hash codes cannot resolve to removed
        // tabs.
        tabBUItemMap.clear();
        divisionsSelectorView.removeAllTabs();
    }

    /**
     * Reuses and refreshes a panel when the map holds a PrintOSPanelView under the item id's hash
     * code. Otherwise it creates a KZDefaultView for the unit, adds it to the container and
     * records the mapping in both directions. New panels in one call share one layout params
     * object.
     */
    private void buildPanels(List<KZItem> kzItems, BusinessUnitViewModel buViewModel) {
        LinearLayout.LayoutParams layoutParams = HPUIUtils.getPanelLayoutParams(this);
        BusinessUnitEnum bu = buViewModel.getBusinessUnit();
        for (KZItem kzItem : kzItems) {
            String id = kzItem.getId();
            Object kzMapItem = panelKZItemMap.get(id.hashCode());
            if (kzMapItem instanceof PrintOSPanelView) {
                PrintOSPanelView printOSPanelView = (PrintOSPanelView) kzMapItem;
                printOSPanelView.updateViewModel(kzItem);
                // The reused panel's hash code now maps to the fresh item.
                panelKZItemMap.put(kzMapItem.hashCode(), kzItem);
            } else {
                KZDefaultView kzDefaultView = new KZDefaultView(this, bu);
                kzDefaultView.updateViewModel(kzItem);
                addPanelToContainer(kzDefaultView, layoutParams);
                addPanelToMap(kzDefaultView, kzItem);
            }
        }
    }

    /**
     * Delivered on the main thread in posting order; opens the details screen for the clicked item
     * and its unit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onKZItemClicked(KZBaseCardClickedEvent kzItemClickedEvent) {
        Navigator.openKZDetailsActivity(this, kzItemClickedEvent.getKzItem(), kzItemClickedEvent.getBusinessUnitEnum());
    }

    private void addPanelToMap(final PrintOSPanelView panel, final KZItem kzItem) {
        // The item-hash-to-panel entry lets updatePanel find the panel; the panel-hash-to-item
        // entry records what the panel shows.
        panelKZItemMap.put(kzItem.hashCode(), panel);
        panelKZItemMap.put(panel.hashCode(), kzItem);
    }

    private void addPanelToContainer(final PrintOSPanelView panel,
                                     final LinearLayout.LayoutParams layoutParams) {
        panelsContainer.addView(panel, layoutParams);
    }

    private void addTabToMap(TabLayout.Tab newTab, BusinessUnitEnum buViewModel) {
        // The tab-hash-to-unit entry serves onTabSelected; the unit-hash-to-tab entry serves
        // onBUItemsReceived.
        tabBUItemMap.put(newTab.hashCode(), buViewModel);
        tabBUItemMap.put(buViewModel.hashCode(), newTab);
    }


    private void enableNestedScrolling(boolean enable) {
        panelsScroll.setNestedScrollingEnabled(enable);
    }

    private void updatePanel(KZItem kzItem) {
        // Looks up by the item's own hash code; an item with no panel is ignored, so updates never
        // create panels.
        Object kzMapItem = panelKZItemMap.get(kzItem.hashCode());
        if (kzMapItem instanceof PrintOSPanelView) {
            PrintOSPanelView panelView = (PrintOSPanelView) kzMapItem;
            panelView.updateViewModel(kzItem);
        }
    }

}
