/*
 * Runs a filter screen that lets the user pick a business unit, a site, a device group and
 * individual devices, then returns the choice to the calling activity as result extras. Callers
 * start it through openFilter and decode the result with the static get*SelectionData readers,
 * which share the ARG_* keys with the append* writers. State lives in a FiltersMVVM view model
 * whose LiveData fields the activity observes to rebuild the business-unit strip, site label and
 * group/device pager. A two-page ViewPager2 holds the group and device list fragments, and an
 * inner adapter forwards tab selection, keyboard visibility and result gathering to whichever
 * fragment instances are currently attached.
 */
package com.hp.printosmobile.presentation.modules.filters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.DeviceData;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.channel.SpeedControlledRecyclerViewLayoutManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.shared.BuUtils;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the tab listener so it can recolour the custom tab text and tell the list
 * fragments when a page is selected.
 */
public class FilterActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Result-bundle keys; the append* methods write them and the public static getters read them,
     * so both sides must keep using the same constants.
     */
    private static final String ARG_BU_USER_SELECTION = "ARG_BU_USER_SELECTION";
    private static final String ARG_SITE_USER_SELECTION = "ARG_SITE_USER_SELECTION";
    private static final String ARG_GROUP_USER_SELECTION = "ARG_GROUP_USER_SELECTION";
    private static final String ARG_DEVICES_USER_SELECTION = "ARG_DEVICES_USER_SELECTION";
    private static final String ARG_IS_VIEW_ONLY = "ARG_IS_VIEW_ONLY";
    private static final int NUMBER_OF_TABS = 2;

    private static final float BU_LIST_SCROLL_SPEED_FACTOR = 120f;

    @BindView(R.id.bu_list)
    RecyclerView buList;
    @BindView(R.id.bu_selection_label)
    View buSelectionLabel;
    @BindView(R.id.site_selection_label)
    View siteSelectionLabel;
    @BindView(R.id.site_name)
    TextView siteName;
    @BindView(R.id.device_group_pager)
    ViewPager2 deviceGroupPager;
    @BindView(R.id.device_group_tab_layout)
    TabLayout deviceGroupTabLayout;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.keyboardHiddenSection)
    ViewGroup keyboardHiddenSection;
    /**
     * Tint applied to the toolbar up arrow.
     */
    @BindColor(R.color.w_color)
    int white;
    /**
     * Text colour for unselected tabs; it is set when each tab view is built and again in
     * onTabUnselected.
     */
    @BindColor(R.color.hp_black)
    int idleTabTextColor;
    @BindColor(R.color.c62)
    int selectedTabTextColor;
    private FiltersMVVM mvvmViewModel;
    /**
     * Read from the launch intent in readArgs, before the view model's init receives it, so the
     * order in onCreate matters.
     */
    private boolean isViewOnly = false;
    /**
     * Set only by the layout listener in observeKeyboard; hideKeyboard and the pager adapter read
     * it to decide whether to forward keyboard events.
     */
    private boolean isKeyboardOpen = false;

    /**
     * Packs only the view-only flag; the result comes back through the caller's onActivityResult
     * under the given request code.
     */
    public static void openFilter(final Activity context, int requestCode, boolean isViewOnly) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_VIEW_ONLY, isViewOnly);
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The business unit travels as an enum ordinal, so the ordinal written in
     * appendBUSelectionData only maps back correctly while the enum's order stays the same; a
     * missing key or null bundle yields UNKNOWN.
     */
    public static BusinessUnitEnum getBUSelectionData(Bundle data) {
        if (data != null && data.containsKey(ARG_BU_USER_SELECTION)) {
            return BusinessUnitEnum.values()[data.getInt(ARG_BU_USER_SELECTION)];
        }
        return BusinessUnitEnum.UNKNOWN;
    }

    /**
     * Returns null when no site id was written, which happens when no site was selected or its id
     * was null.
     */
    public static String getSiteSelectionData(Bundle data) {
        if (data != null && data.containsKey(ARG_SITE_USER_SELECTION)) {
            return data.getString(ARG_SITE_USER_SELECTION);
        }
        return null;
    }

    /**
     * Returns null unless a group with a non-null id was selected at apply time.
     */
    public static String getGroupSelectionData(Bundle data) {
        if (data != null && data.containsKey(ARG_GROUP_USER_SELECTION)) {
            return data.getString(ARG_GROUP_USER_SELECTION);
        }
        return null;
    }

    /**
     * Returns null when the device fragment reported an empty selection, because
     * updateDevicesBundle skips empty lists.
     */
    public static List<String> getDevicesSelectionData(Bundle data) {
        if (data != null && data.containsKey(ARG_DEVICES_USER_SELECTION)) {
            return data.getStringArrayList(ARG_DEVICES_USER_SELECTION);
        }
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_filter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.sendEvent("view screen", "Filter");

        // readArgs must come first because setUpMVVMViewModel passes isViewOnly into the view
        // model's init.
        readArgs();
        setUpToolbar();
        setupUi();
    }

    /**
     * Leaves isViewOnly at false when the extra is absent.
     */
    private void readArgs() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(ARG_IS_VIEW_ONLY)) {
            isViewOnly = extras.getBoolean(ARG_IS_VIEW_ONLY);
        }
    }

    private void setUpToolbar() {
        toolbarDisplayName.setText(R.string.filter);
        this.setSupportActionBar(toolbar);
        ActionBar ab = this.getSupportActionBar();
        if (this.getSupportActionBar() != null) {
            Drawable arrow = ResourcesCompat.getDrawable(getResources(), R.drawable.previous, null);
            Drawable mutableArrow = DrawableCompat.wrap(arrow);
            arrow.mutate();
            DrawableCompat.setTint(mutableArrow, white);
            ab.setHomeAsUpIndicator(arrow);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupUi() {
        setUpMVVMViewModel();
        setupSiteSelectionUi();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow first closes an open keyboard and is consumed; only when no keyboard was
        // closed does it fall through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (hideKeyboard()) {
                    return true;
                }
                break;
            case R.id.menu_item_save:
                Analytics.sendEvent("Apply filter clicked");
                onApplyFilterClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only when the keyboard is tracked as open and the pager adapter is attached,
     * after asking every attached list fragment to hide it.
     */
    private boolean hideKeyboard() {
        if (isKeyboardOpen) {
            RecyclerView.Adapter adapter = deviceGroupPager.getAdapter();
            if (adapter instanceof PressDevicePagerAdapter) {
                ((PressDevicePagerAdapter) adapter).notifyHideKeyboard();
                return true;
            }
        }
        return false;
    }

    /**
     * Closes the keyboard before finishing, then returns the full selection gathered from the view
     * model and the device fragment.
     */
    private void onApplyFilterClicked() {
        hideKeyboard();

        setResult(RESULT_OK, getUserSelection());
        finish();
    }

    /**
     * Used by the 3D confirmation path: the result holds only the business unit, with no site,
     * group or device entries.
     */
    private void onApplyFilterClicked(BusinessUnitEnum bue) {
        Bundle bundle = new Bundle();
        appendBUSelectionData(bundle, bue);

        hideKeyboard();
        setResult(RESULT_OK, getResultIntent(bundle));
        finish();
    }

    /**
     * Each append step writes its key only when it has a value, so the caller sees absent keys as
     * "no selection" through the static getters.
     */
    private Intent getUserSelection() {
        Bundle bundle = new Bundle();
        appendBUSelectionData(bundle);
        appendSiteSelectionData(bundle);
        appendGroupSelectionData(bundle);
        appendDevicesSelectionData(bundle);

        return getResultIntent(bundle);
    }

    @NonNull
    private Intent getResultIntent(Bundle bundle) {
        Intent returnIntent = new Intent();
        returnIntent.putExtras(bundle);
        return returnIntent;
    }

    private void appendBUSelectionData(Bundle bundle) {
        // Uses the business unit currently held by the view model, which may be null, in which
        // case nothing is written.
        appendBUSelectionData(bundle, mvvmViewModel.buEnum.getValue());
    }

    private void appendBUSelectionData(Bundle bundle, BusinessUnitEnum bue) {
        if (bue != null) {
            bundle.putInt(ARG_BU_USER_SELECTION, bue.ordinal());

            // An analytics event is sent only when the applied unit differs from the one the
            // screen opened with.
            if (bue != mvvmViewModel.initialBuSelected) {
                Analytics.sendEvent("Apply filter", "BU changed");
            }
        }
    }

    private void appendSiteSelectionData(Bundle bundle) {
        FilterItem site = mvvmViewModel.buSelectedSite.getValue();
        if (site != null && site.getId() != null) {
            bundle.putString(ARG_SITE_USER_SELECTION, site.getId());
            // A site counts as changed if either the business unit changed or the site id differs
            // from the initial one, since the same id under another unit is a different choice.
            if (mvvmViewModel.buEnum.getValue() != mvvmViewModel.initialBuSelected
                    || !site.getId().equals(mvvmViewModel.initialSiteIdSelected)) {
                Analytics.sendEvent("Apply filter", "Site changed");
            }
        }
    }

    private void appendGroupSelectionData(Bundle bundle) {
        FilterItem group = mvvmViewModel.selectedGroup.getValue();
        if (group != null && group.getId() != null) {
            bundle.putString(ARG_GROUP_USER_SELECTION, group.getId());
            // Unlike BU and site, this event fires on every apply that carries a group, without
            // comparing to an initial value.
            Analytics.sendEvent("Apply filter", "Group selected");
        }
    }

    private void appendDevicesSelectionData(Bundle bundle) {
        // The adapter exists only after buModel has emitted; before that, no device entry is
        // written.
        RecyclerView.Adapter adapter = deviceGroupPager.getAdapter();
        if (adapter instanceof PressDevicePagerAdapter) {
            ((PressDevicePagerAdapter) adapter).updateDevicesBundle(bundle);
        }
    }

    private void setUpMVVMViewModel() {
        // Obtained through the provider so the same instance survives configuration changes; init
        // then receives the activity and the view-only flag.
        mvvmViewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(FiltersMVVM.class);
        mvvmViewModel.init(this, isViewOnly);

        observeEquipmentVisibility();
        observeBu();
        observeSiteData();
        observeGroupData();
    }

    private void observeEquipmentVisibility() {
        // Each emission shows or hides the business-unit strip and rebuilds its cards, even when
        // the strip ends up hidden.
        mvvmViewModel.hasMultipleEquipments.observe(this, visible -> {
            HPUIUtils.setVisibility(visible, buSelectionLabel, buList);
            setupBuList();
        });
    }

    private void observeBu() {
        // Every new business-unit model rebuilds the group/device tabs and pager, so the tab
        // titles pick up the current unit.
        mvvmViewModel.buModel.observe(this, businessUnitModel -> {
            setupPressSelectionTabLayout();
        });
    }

    private void observeSiteData() {
        mvvmViewModel.buSelectedSite.observe(this, filterItem -> {
            // A null item or a null name both render as an empty label rather than a null text.
            String siteNameText = filterItem == null ? "" : filterItem.getName();
            if (siteNameText == null) {
                siteNameText = "";
            }
            siteName.setText(siteNameText);
        });

        mvvmViewModel.isOneSite.observe(this, isOneSite -> {
            // The site label and name are hidden when there is just one site, leaving nothing to
            // choose.
            HPUIUtils.setVisibility(!isOneSite, siteSelectionLabel, siteName);
        });
    }

    private void observeGroupData() {
        mvvmViewModel.hasGroups.observe(this, hasGroups -> {
            HPUIUtils.setVisibility(hasGroups, deviceGroupTabLayout);
            // Index 1 is the DEVICES page in setupPressSelectionTabLayout; if that tab is not
            // already selected the pager is moved there.
            boolean selectionRequired = (deviceGroupTabLayout.getSelectedTabPosition() != 1);
            boolean isPressAdapter = (deviceGroupPager.getAdapter() instanceof PressDevicePagerAdapter);
            if (selectionRequired && isPressAdapter) {
                // Posted to the pager's message queue so the page switch runs after the current
                // pass rather than inside the observer callback, and without animation.
                deviceGroupPager.post(() -> deviceGroupPager.setCurrentItem(1, false));
            }
        });
    }

    /**
     * Builds one card per business unit in comparator order, then defers sizing until the strip
     * has been measured, because card width depends on the strip's real width.
     */
    private void setupBuList() {
        List<FilterBUAdapter.BuCardUiModel> buCardUiModels = new ArrayList<>();
        List<BusinessUnitViewModel> buModels = getBUs();
        for (BusinessUnitViewModel model : buModels) {
            buCardUiModels.add(asBuCardUiModel(model));
        }

        SpeedControlledRecyclerViewLayoutManager manager = new SpeedControlledRecyclerViewLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false, -1, BU_LIST_SCROLL_SPEED_FACTOR);
        FilterBUAdapter buAdapter = new FilterBUAdapter(this::onBusinessUnitSelected);
        buList.setLayoutManager(manager);
        buList.setAdapter(buAdapter);
        // Measured width is zero before the first layout, so sizing waits for a global layout
        // callback.
        buList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so cards are sized and the keyboard watcher is registered on the
                // first layout only.
                buList.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Padding is subtracted so the card widths fill only the area where cards are
                // drawn.
                int visibleContentWidth = buList.getMeasuredWidth() - buList.getPaddingEnd() - buList.getPaddingStart();
                int itemWidth = getItemWidth(visibleContentWidth, buCardUiModels.size());
                buAdapter.setBU(buCardUiModels, itemWidth);

                // After a 250 ms delay, scrolls to the selected card only if it is not already
                // fully visible, e.g. selected position 4 with positions 0 to 1 fully shown.
                new Handler().postDelayed(() -> {
                    int selectedPosition = buAdapter.getSelectedPosition();
                    RecyclerView.LayoutManager layoutManager = buList.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        int lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        if (selectedPosition < firstVisiblePosition || selectedPosition > lastVisiblePosition) {
                            buList.smoothScrollToPosition(selectedPosition);
                        }
                    }
                }, 250);

                // Keyboard tracking starts only once the strip has been laid out.
                observeKeyboard();
            }
        });
    }

    /**
     * Returns an empty list when the application has no business-unit map, so the strip then gets
     * zero cards.
     */
    private List<BusinessUnitViewModel> getBUs() {
        Map<BusinessUnitEnum, BusinessUnitViewModel> buModels = PrintOSApplication.getBusinessUnits();
        List<BusinessUnitViewModel> buViewModelList = new LinkedList<>();
        if (buModels != null) {
            buViewModelList.addAll(buModels.values());
            buViewModelList.sort(BusinessUnitViewModel.businessUnitViewModelComparator);
        }
        return buViewModelList;
    }

    /**
     * The card image comes from the alphabetically first device by name; with no devices the image
     * stays null and only the title is shown.
     */
    private FilterBUAdapter.BuCardUiModel asBuCardUiModel(BusinessUnitViewModel model) {
        BusinessUnitEnum businessUnit = model.getBusinessUnit();
        String title = model.getBusinessUnit().getBusinessUnitDisplayName(false);
        String imageRes = null;
        if (model != null && model.getDevices() != null && !model.getDevices().isEmpty()) {
            ArrayList<DeviceData> devices = new ArrayList<>(model.getDevices().values());
            Collections.sort(devices, DeviceData.NAME_COMPARATOR);
            DeviceData sampleDevice = devices.get(0);
            imageRes = DevicesUtils.getPressImageFromAaaModel(sampleDevice.getAaaModel());
        }
        return new FilterBUAdapter.BuCardUiModel(businessUnit, title, imageRes);
    }

    /**
     * One or two cards split the width evenly, e.g. 1000 px gives 500 px each for two; three or
     * more get 60% each (600 px), so part of the next card shows and invites scrolling.
     */
    private int getItemWidth(int visibleContentWidth, int count) {
        int itemWidth;

        switch (count) {
            case 2:
            case 1:
                itemWidth = visibleContentWidth / count;
                break;
            case 0:
                itemWidth = 0;
                break;
            default:
                itemWidth = (int) (0.6f * visibleContentWidth);
                break;
        }

        return itemWidth;
    }

    /**
     * Choosing 3D does not update the view model; it asks for confirmation and, on confirm,
     * finishes at once with only the business unit as result. Other units go to the view model,
     * and the tapped card is scrolled into view either way.
     */
    private void onBusinessUnitSelected(int adapterPosition, BusinessUnitEnum bue) {
        if (bue == BusinessUnitEnum.THREE_D) {
            BuUtils.displaySwitchToThreeDDialog(getSupportFragmentManager(), view ->
                    onApplyFilterClicked(bue));
        } else {
            mvvmViewModel.onBusinessUnitSelected(bue);
        }
        buList.smoothScrollToPosition(adapterPosition);
    }

    void setupSiteSelectionUi() {
        siteName.setOnClickListener((v) -> onSiteClicked());
    }

    /**
     * Builds a floating picker from the view model's current site list, marking the selected site
     * if there is one; with no sites nothing is shown.
     */
    void onSiteClicked() {
        List<FilterItem> sites = mvvmViewModel.buSites.getValue();
        FilterItem selectedSite = mvvmViewModel.buSelectedSite.getValue();

        List<HPFloater.Entry> siteEntries = new ArrayList<>();
        if (sites != null) {
            for (int index = 0; index < sites.size(); index++) {
                FilterItem site = sites.get(index);
                siteEntries.add(new HPFloater.Entry(site, site.getName()));
            }
        }

        if (!siteEntries.isEmpty()) {
            HPFloater.FloaterActionCallback floaterActionCallback =
                    (HPFloater.FloaterActionCallback<FilterItem>) (item, entry, position) ->
                            mvvmViewModel.onSiteSelected(item.getId());

            HPFloater.Builder builder = HPFloater.Builder.create();
            if (selectedSite != null) {
                builder.setSelectedItem(selectedSite);
            }
            builder.addActionList(siteEntries).setCancelableOnTouchOutSide(true)
                    .setCancelMessage(getString(R.string.profile_cancel))
                    .setFloaterCallback(floaterActionCallback)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Rebuilds the pager from scratch with two new fragments, group list at index 0 and device
     * list at index 1; other code relies on that order.
     */
    private void setupPressSelectionTabLayout() {
        FiltersListType[] filtersListTypes = new FiltersListType[]{FiltersListType.GROUPS, FiltersListType.DEVICES};
        FilterItemListFragment[] fragments = new FilterItemListFragment[]{
                FilterItemListFragment.newInstance(FiltersListType.GROUPS),
                FilterItemListFragment.newInstance(FiltersListType.DEVICES),
        };
        PressDevicePagerAdapter adapter = new PressDevicePagerAdapter(this, fragments);
        // Keeps both pages alive so the device fragment stays attached and can report its
        // selection even when the group tab is showing.
        deviceGroupPager.setOffscreenPageLimit(adapter.getItemCount());
        // Swiping is disabled, so pages change only through the tabs or code.
        deviceGroupPager.setUserInputEnabled(false);
        deviceGroupPager.setAdapter(adapter);
        // The mediator is built with auto-refresh off and smooth scrolling on; each tab gets a
        // custom view whose text starts in the idle colour.
        new TabLayoutMediator(deviceGroupTabLayout, deviceGroupPager, false, true,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        FiltersListType type = filtersListTypes[position];
                        tab.setCustomView(R.layout.activity_filter_tab);
                        View tabCustomView = tab.getCustomView();
                        if (tabCustomView != null) {
                            TextView tabTextView = tabCustomView.findViewById(R.id.tab_text_view);
                            tabTextView.setText(getPageTitle(type));
                            tabTextView.setTextColor(idleTabTextColor);
                        }
                    }

                    // Latex printer units use each list type's alternative title resource; any
                    // other unit, or no model yet, uses the normal title.
                    private CharSequence getPageTitle(FiltersListType type) {
                        BusinessUnitViewModel businessUnitModel = mvvmViewModel.buModel.getValue();
                        boolean useAlternate = (businessUnitModel != null
                                && businessUnitModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER);
                        return getString(useAlternate ? type.getAlternativeResourceId() : type.getTitleResourceId());
                    }
                }
        ).attach();
        // Added after attaching the mediator so onTabSelected handles the recolouring and fragment
        // notification.
        deviceGroupTabLayout.addOnTabSelectedListener(this);
    }

    /**
     * Highlights the tab text, then notifies every attached list fragment that a page was
     * selected.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View tabCustomView = tab.getCustomView();
        if (tabCustomView != null) {
            TextView textView = tabCustomView.findViewById(R.id.tab_text_view);
            textView.setTextColor(selectedTabTextColor);
        }

        RecyclerView.Adapter adapter = deviceGroupPager.getAdapter();
        if (adapter instanceof PressDevicePagerAdapter) {
            ((PressDevicePagerAdapter) adapter).notifyOnPageSelected();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View tabCustomView = tab.getCustomView();
        if (tabCustomView != null) {
            TextView textView = tabCustomView.findViewById(R.id.tab_text_view);
            textView.setTextColor(idleTabTextColor);
        }
    }

    /**
     * Reselection repeats the selection work so the colour and fragment notification are
     * reapplied.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }

    /**
     * Collapses the section above the lists while the keyboard is shown and expands it again when
     * it hides, then passes the new state to the attached fragments.
     */
    private void onKeyboardVisibilityChanged(boolean visible) {
        isKeyboardOpen = visible;
        if (visible) {
            HPUIUtils.collapse(keyboardHiddenSection);
        } else {
            HPUIUtils.expand(keyboardHiddenSection, 1f);
        }

        RecyclerView.Adapter adapter = deviceGroupPager.getAdapter();
        if (adapter instanceof PressDevicePagerAdapter) {
            ((PressDevicePagerAdapter) adapter).notifyKeyboardVisibilityChanged();
        }

    }

    /**
     * Watches every layout of the content view and infers keyboard visibility from how much of the
     * screen the visible frame leaves uncovered at the bottom.
     */
    private void observeKeyboard() {
        final View activityRootView = findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();

            activityRootView.getWindowVisibleDisplayFrame(r);

            int screenHeight = activityRootView.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - r.bottom;

            // For example, on a 2000 px screen a visible frame ending at 1400 gives 600 px, above
            // the 300 px threshold, so the keyboard counts as shown.
            boolean isKeyboardNowShow = keypadHeight > screenHeight * 0.15; // 0.15 ratio is perhaps enough to determine keypad height.

            // Fires only on a change of state, so repeated layouts with the keyboard still open do
            // nothing.
            if (isKeyboardOpen != isKeyboardNowShow) {
                onKeyboardVisibilityChanged(isKeyboardNowShow);
            }
        });
    }

    /**
     * Serves the two list fragments to the pager and fans activity events out to them; being an
     * inner class, it reads isKeyboardOpen and the activity's fragment manager directly.
     */
    public class PressDevicePagerAdapter extends FragmentStateAdapter {

        final FilterItemListFragment[] fragments;

        PressDevicePagerAdapter(FragmentActivity context, FilterItemListFragment[] fragments) {
            super(context);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments[position];
        }

        @Override
        public int getItemCount() {
            return fragments.length;
        }

        /**
         * After the activity is recreated the pager's fragments are restored by the fragment
         * manager under ViewPager2's "f" plus item id tags, not taken from this array, so live
         * instances are looked up by tag and the array entries are only a fallback.
         */
        private FilterItemListFragment[] currentFragments() {
            FilterItemListFragment[] current = fragments.clone();
            for (int i = 0; i < current.length; i++) {
                Fragment added = getSupportFragmentManager().findFragmentByTag("f" + getItemId(i));
                if (added instanceof FilterItemListFragment) {
                    current[i] = (FilterItemListFragment) added;
                }
            }
            return current;
        }

        public void notifyOnPageSelected() {
            for (FilterItemListFragment fragment : currentFragments()) {
                if (fragment.isAdded()) {
                    fragment.onPageSelected();
                }
            }
        }

        public void notifyKeyboardVisibilityChanged() {
            for (FilterItemListFragment fragment : currentFragments()) {
                if (fragment.isAdded()) {
                    fragment.onKeyboardVisibilityChange(isKeyboardOpen);
                }
            }
        }

        /**
         * Only an attached DEVICES fragment with a non-empty selection writes the devices key;
         * otherwise the key stays absent.
         */
        public void updateDevicesBundle(Bundle bundle) {
            for (FilterItemListFragment fragment : currentFragments()) {
                if (fragment.isAdded() && fragment.getType() == FiltersListType.DEVICES) {
                    ArrayList<String> selection = fragment.selection();
                    if (!selection.isEmpty()) {
                        bundle.putStringArrayList(ARG_DEVICES_USER_SELECTION, selection);
                    }
                }
            }
        }

        /**
         * Asks every attached fragment to hide its keyboard, since either page may own the focused
         * input.
         */
        public void notifyHideKeyboard() {
            for (FilterItemListFragment fragment : currentFragments()) {
                if (fragment.isAdded()) {
                    fragment.hideKeyboard();
                }
            }
        }
    }
}
