package com.hp.printosmobile.presentation.modules.main;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.BindView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.AccountType;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsRewardPopup;
import com.hp.printosmobile.presentation.modules.channel.HomeChannelFragment;
import com.hp.printosmobile.presentation.modules.createsite.CreateSiteResultDialog;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils;
import com.hp.printosmobile.presentation.modules.focus.feed.FocusFeedFragment;
import com.hp.printosmobile.presentation.modules.fun_tab.FunFragment;
import com.hp.printosmobile.presentation.modules.home.HomeFragment;
import com.hp.printosmobile.presentation.modules.home.NonPSPHomeFragment;
import com.hp.printosmobile.presentation.modules.insights.kz.KZItemDetailsView;
import com.hp.printosmobile.presentation.modules.invites.InviteUtils;
import com.hp.printosmobile.presentation.modules.jobs.JobsActivity;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.menu.BusinessUnitAdapter;
import com.hp.printosmobile.presentation.modules.menu.MenuFragment;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPopup;
import com.hp.printosmobile.presentation.modules.npspopup.NPSView;
import com.hp.printosmobile.presentation.modules.pspanalyze.PSPAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.common.HPFragment;
import java.util.LinkedHashMap;
import java.util.List;

public class MainActivity extends BaseActivity implements
        HomeChannelFragment.HomeChannelFragmentCallback, DialogManager.DialogManagerCallbacks, NPSView,
        NPSPopup.NPSPopupCallback,
        MainView, TabLayout.OnTabSelectedListener,
        HomeFragment.HomeFragmentCallBack,
        NonPSPHomeFragment.HPIncHomeFragmentCallBack,
        MenuFragment.MenuFragmentCallbacks,
        BusinessUnitAdapter.BusinessUnitsAdapterCallbacks,
        KZItemDetailsView, BeatCoinsRewardPopup.BeatCoinsRewardPopupCallbacks, SiteCreationObservableUtils.SiteCreationObserver, CreateSiteResultDialog.CreateSiteDialogCallback {

    /**
     * Static, so the value is shared by every instance and survives this activity being recreated.
     */
    public static String channelOrgID;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.notification_icon_layout)
    View notificationIconLayout;
    @BindView(R.id.toolbar_subtitle)
    TextView defToolbarSubtitle;
    @BindView(R.id.toolbar_filters_icon)
    View toolbarFilterButton;
    @BindView(R.id.toolbar_focus_settings_icon)
    ViewGroup focusToolbarSettingsButton;
    @BindView(R.id.loading_view)
    ProgressBar loadingView;
    @BindView(R.id.favorites_icon)
    View favoriteButtonLayout;
    @BindView(R.id.simple_toolbar_back_layout)
    View simpleToolbarBackLayout;
    @BindView(R.id.simple_toolbar_back_button)
    View simpleToolbarBackButton;
    @BindView(R.id.simple_toolbar_title)
    TextView simpleToolbarTitle;
    @BindView(R.id.def_toolbar_back_layout)
    View defToolbarBackLayout;
    @BindView(R.id.def_toolbar_back_button)
    View defToolbarBackButton;
    @BindView(R.id.tv_beta_bottom_corner_label)
    View bottomCornerBetaLabel;
    @BindView(R.id.main_content_container)
    FrameLayout mainContentContainer;
    @BindView(R.id.custom_menu_layout)
    LinearLayout customMenuLayout;
    @BindView(R.id.default_menu_layout)
    View defaultMenuLayout;
    @BindView(R.id.simple_toolbar_create_site_warning_icon)
    View createSiteWarningTriangleSimple;
    @BindView(R.id.def_toolbar_create_site_warning_icon)
    View createSiteWarningTriangle;
    @BindView(R.id.rl_orphan_view_container)
    ViewGroup orphanUserViewContainer;
    private boolean isViewOnly = false;
    private boolean isMegaSubAccount = false;
    private MainPagerAdapter pagerAdapter;

    private ViewPager2.OnPageChangeCallback onPageChangeCallback;

    private List<OrganizationViewModel> organizations;
    private boolean shouldShowIndigoCorporateView;
    private boolean shouldShowChannelHome;
    private boolean channelDrillToSites;
    private BusinessUnitViewModel businessUnitViewModel;
    private TabLayout.Tab selectedTab;

    /**
     * Rebuilds every tab from scratch. The old tabs, listener, adapter and page callback are
     * removed first, so calling this again does not leave duplicate tabs or fire selection
     * handlers twice.
     */
    private void setupViewPager() {
        tabLayout.removeAllTabs();
        tabLayout.removeOnTabSelectedListener(this);
        viewPager.setAdapter(null);
        viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);

        boolean localIsViewOnly = isViewOnly;
        String localChannelOrgID = channelOrgID;

        HPUIUtils.setVisibility(false, loadingView);
        HPFragment tempFragment;
        boolean isHpOrganization = PrintOSPreferences.getInstance().getOrgType() == AccountType.HP;
        boolean isChannelOrganization = PrintOSPreferences.getInstance().getOrgType() == AccountType.CHANNEL;
        // An HP organization always takes the HP path. A channel organization takes it only when
        // the channel home is not shown.
        boolean isChannelAsHP = isHpOrganization || (isChannelOrganization && !shouldShowChannelHome);
        // Insertion order is tab order. A key put twice keeps its first position but takes the
        // later tuple.
        LinkedHashMap<MainPagerItemKey, MainPagerTuple> mainFragments = new LinkedHashMap<>();

        //first tab: 3DPulse
        tempFragment = NonPSPHomeFragment.get3DInstance(this);
        mainFragments.put(
                MainPagerItemKey.THREE_D_HOME,
                new MainPagerTuple(tempFragment, R.drawable.home_run_selected, R.drawable.home_run));
        //second tab: pulse pro
        if (!isChannelAsHP) {
            tempFragment = HomeFragment.newInstance(this.isViewOnly, channelOrgID, this);
            mainFragments.put(
                    MainPagerItemKey.HOME,
                    new MainPagerTuple(tempFragment, R.drawable.pulse_icon_selected, R.drawable.pulse_icon_idle));
        } else if (localIsViewOnly){
            tempFragment = HomeFragment.newInstance(true, channelOrgID, this);
            mainFragments.put(
                    MainPagerItemKey.HOME,
                    new MainPagerTuple(tempFragment, R.drawable.pulse_icon_selected, R.drawable.pulse_icon_idle));
        } else {
            tempFragment = NonPSPHomeFragment.newInstance(this);
            mainFragments.put(
                    MainPagerItemKey.HOME,
                    new MainPagerTuple(tempFragment, R.drawable.home_run_selected, R.drawable.home_run));

        }
        //third tab: pulse channel
        if (!localIsViewOnly) {
            tempFragment = HomeChannelFragment.newInstance(null, false);
            mainFragments.put(
                    MainPagerItemKey.HOME_CHANNEL,
                    new MainPagerTuple(tempFragment, R.drawable.home_run_selected, R.drawable.home_run));
        }
        //fourth tab: Focus feed
        if (!localIsViewOnly) {
            tempFragment = FocusFeedFragment.newInstance(localChannelOrgID);
            mainFragments.put(
                    MainPagerItemKey.FOCUS_FEED,
                    new MainPagerTuple(tempFragment, R.drawable.ic_focus_selected, R.drawable.ic_focus_idle));
        }
        //fifth tab: fun
        tempFragment = FunFragment.newInstance(isViewOnly) ;
        mainFragments.put(
                MainPagerItemKey.FUN,
                new MainPagerTuple(tempFragment,R.drawable.star_selected,R.drawable.star_idle));

        //sixth tab: LFPro basic/advanced analyze
        if (!localIsViewOnly) {
            tempFragment = LFProAnalyzeFragment.newInstance();
            mainFragments.put(
                    MainPagerItemKey.LFPRO_ANALYZE,
                    new MainPagerTuple(tempFragment, R.drawable.analytics_selected, R.drawable.analytics_idle));
        }
        //seventh tab: pspanalyze
        tempFragment = PSPAnalyzeFragment.newInstance(isViewOnly, localChannelOrgID);
        mainFragments.put(
                MainPagerItemKey.PSP_ANALYZE,
                new MainPagerTuple(tempFragment, R.drawable.analytics_selected, R.drawable.analytics_idle));
        //eight tab: hamburger menu
        if (!localIsViewOnly) {
            tempFragment = MenuFragment.getInstance(this);
            mainFragments.put(
                    MainPagerItemKey.MENU,
                    new MainPagerTuple(tempFragment, R.drawable.menu_selected, R.drawable.menu));
        }

        pagerAdapter = new MainPagerAdapter(this, mainFragments);
        // Swiping is off, so pages change only through tab selection or code.
        viewPager.setUserInputEnabled(false);
        // Keeps every page alive instead of recreating it off screen. The full set gives a limit
        // of 8; view-only mode keeps THREE_D_HOME, HOME, FUN and PSP_ANALYZE, which gives 4.
        viewPager.setOffscreenPageLimit(mainFragments.size());
        viewPager.setAdapter(pagerAdapter);
        // autoRefresh is false, so tabs are not regenerated when the adapter changes; new tabs
        // only appear when this method runs again. Each tab starts with its idle icon, and the
        // selected icon is swapped in by onTabSelected.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, false, false, (tab, position) -> {
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.custom_tab);
            }
            MainPagerTuple tuple = pagerAdapter.getTupleFor(position);
            if (tuple != null) {
                ImageView tabViewIdle = tab.getCustomView().findViewById(R.id.tab_icon);
                tabViewIdle.setImageResource(tuple.getIdleIconResID());
            }
        });
        mediator.attach();

        viewPager.registerOnPageChangeCallback(getOnPageChangedListener());
        tabLayout.addOnTabSelectedListener(this);

        // Runs once after the first layout, because the listener removes itself before doing
        // anything. Every tab except MENU is then disabled.
        tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setTabEnabled(MainPagerItemKey.THREE_D_HOME,false);
                setTabEnabled(MainPagerItemKey.HOME,false);
                setTabEnabled(MainPagerItemKey.HOME_CHANNEL,false);
                setTabEnabled(MainPagerItemKey.PSP_ANALYZE,false);
                setTabEnabled(MainPagerItemKey.LFPRO_ANALYZE,false);
                setTabEnabled(MainPagerItemKey.FUN,false);
                setTabEnabled(MainPagerItemKey.FOCUS_FEED,false);
            }
        });

        if(intentHasExtra("PBNotificationExtraDeviceSerial")){
            String serialNumber = getIntentStringExtra("PBNotificationExtraDeviceSerial");
            HPFragment mainFragment = getHomeFragment();
            if(mainFragment instanceof HomeFragment){
                ((HomeFragment) mainFragment).updateRequestedDeviceSerialNumber(serialNumber);
            }
            // The extra is consumed here, so a later rebuild does not send the same serial to the
            // home fragment again.
            getIntent().removeExtra("PBNotificationExtraDeviceSerial");
        }
    }

    /**
     * Creates the callback once and reuses it. This keeps the unregister in setupViewPager matched
     * to the callback that was registered.
     */
    private ViewPager2.OnPageChangeCallback getOnPageChangedListener (){
        if(onPageChangeCallback == null) {
            onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // Keeps the tab strip in step when the page is changed from code, not from a
                    // tab tap.
                    super.onPageSelected(position);
                    TabLayout.Tab newTab = tabLayout.getTabAt(position);
                    if (newTab != null) {
                        newTab.select();
                    }
                }
            };
        }
        return onPageChangeCallback;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Stored before the orphan check, so the last tapped tab is remembered even when the
        // orphan view blocks loading.
        selectedTab = tab;
        HPUIUtils.hideSoftKeyboard(this,defToolbarSubtitle);
        // Users with no organizations skip all loading and toolbar updates while the orphan view
        // is on screen.
        if (isOrphanUser() && (orphanUserViewContainer.getVisibility() == View.VISIBLE))
            return;
        int position = tab.getPosition();
        HPFragment fragment = null;

        if (pagerAdapter != null) {
            MainPagerTuple pagerTuple = (pagerAdapter).getTupleFor(position);
            if (pagerTuple != null) {
                fragment = pagerTuple.getFragment();
                View customView = tab.getCustomView();
                if (customView != null) {
                    ImageView tabViewSelected = customView.findViewById(R.id.tab_icon);
                    tabViewSelected.setImageResource(pagerTuple.getSelectedIconResID());
                }
            }
        }
        // The focus feed loads only when a business unit is known. Its analytics event reads the
        // unit's short name, and the other branches do not catch this fragment.
        if (fragment instanceof FocusFeedFragment && businessUnitViewModel != null) {
            ((FocusFeedFragment) fragment).loadScreen();
            Analytics.sendEvent("user click Focus tab", businessUnitViewModel.getBusinessUnit().getShortName());
        } else if (fragment instanceof LFProAnalyzeFragment) {
            ((LFProAnalyzeFragment) fragment).loadScreen(businessUnitViewModel, true);
            Analytics.sendEvent("click analytics tab");
        } else if (fragment instanceof PSPAnalyzeFragment){
            String pressName = DeepLinkUtils.getStringExtra(this,"PRESS_EXTRA");
            JobsActivity.updateTimePeriod(getJobsBundle(), pressName);
            Analytics.sendEvent("click Indigo analyze tab ");

            ((PSPAnalyzeFragment)fragment).loadScreen(getJobsBundle());
        }else if (fragment instanceof FunFragment) {
            ((FunFragment) fragment).loadScreen();
            Analytics.sendEvent("click indigo fun tab");
        } else if(fragment instanceof MenuFragment){
            Analytics.sendEvent("open menu");
        }
        enableRealtimePolling(fragment);
        hideHistogramDetailsView();
        updateWQMascotVisibility();
        // When drilling from channel to sites while the Indigo corporate view is shown, the
        // toolbar and fragment name stay as they were.
        if(!channelDrillToSites || !shouldShowIndigoCorporateView) {
            setFragmentName();
            updateToolbar(fragment);
            onTabFragmentSelected(fragment);
        }
        // The menu tab collapses the app bar and pins it. All other tabs expand it and let it
        // scroll away.
        enableToolbar( !(fragment instanceof MenuFragment), !(fragment instanceof MenuFragment));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Puts the idle icon back on the tab that lost selection.
        int position = tab.getPosition();
        MainPagerTuple pagerTuple = pagerAdapter.getTupleFor(position);
        if (pagerTuple != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                ImageView tabViewIdle = customView.findViewById(R.id.tab_icon);
                tabViewIdle.setImageResource(pagerTuple.getIdleIconResID());
            }
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Tapping the active tab again resets it. Home closes its histogram details, and the
        // channel home steps back one level.
        MainPagerItemKey itemKey = pagerAdapter.getTabItemKeyFor(tab.getPosition());
        HPFragment fragment = pagerAdapter.getFragmentFor(itemKey);
        if (fragment instanceof HomeFragment) {
            hideHistogramDetailsView();
        } else if (fragment instanceof HomeChannelFragment) {
            ((HomeChannelFragment) fragment).onBackPressed();
        }
        updateToolbar(fragment);
        onTabFragmentSelected(fragment);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        int currentTab = viewPager.getCurrentItem();
        HPFragment fragmentFor = pagerAdapter.getFragmentFor(currentTab);
        MainPagerItemKey itemKey = pagerAdapter.getTabItemKeyFor(currentTab);
        // Only the two home tabs can leave the activity. Their fragment may handle back first, for
        // example by popping its own stack. Every other tab returns to home instead.
        if (itemKey == MainPagerItemKey.HOME || itemKey == MainPagerItemKey.HOME_CHANNEL) {
            if(fragmentFor != null && fragmentFor.onBackPressed()){
                return;
            }
            // Invite state is cleared just before the activity handles back, so it does not carry
            // into the next launch.
            InviteUtils.reset();
            super.onBackPressed();
        } else {
            moveToHome();
            if (fragmentFor instanceof MenuFragment) {
                Analytics.sendEvent("close menu");
            }
        }
    }

    private void updateToolbar(Fragment fragment) {
        if (fragment instanceof HPFragment) {
            int displayName = ((HPFragment) fragment).getToolbarDisplayName();
            simpleToolbarTitle.setText(getString(displayName));
            updateBar(fragment);
        }
    }

    private void updateBar(Fragment fragment) {
        // The cast has no check. The only caller is updateToolbar, which has already checked the
        // type.
        HPFragment fragment1 = ((HPFragment) fragment);

        boolean fragmentNameToBeDisplayed = fragment1.isFragmentNameToBeDisplayed();
        simpleToolbarBackLayout.setVisibility(fragmentNameToBeDisplayed?View.VISIBLE:View.GONE);
        // Hidden in the mega-account fleet view and in the Indigo corporate view. Shown otherwise.
        simpleToolbarBackButton.setVisibility((isFleetView() && PermissionsManager.getInstance().isMegaAccount()) || (shouldShowSwitchToCorporateFabForIndigo() && shouldShowIndigoCorporateView) ? View.GONE : View.VISIBLE);
        defToolbarBackLayout.setVisibility(fragmentNameToBeDisplayed?View.GONE:View.VISIBLE);
        defToolbarBackButton.setVisibility(channelDrillToSites || isViewOnly || shouldShowChannelHome ? View.VISIBLE : View.GONE);

        // Both warning icons follow the same rule. They are never shown while drilled from a
        // channel into sites.
        HPUIUtils.setVisibility(SiteCreationObservableUtils.hasUnassignedDevices(businessUnitViewModel) && !channelDrillToSites,createSiteWarningTriangle,createSiteWarningTriangleSimple);
        favoriteButtonLayout.setVisibility(View.GONE);
        HPUIUtils.setVisibility(fragment instanceof FocusFeedFragment, focusToolbarSettingsButton);
        boolean showFilterIcon = fragment1.isFilteringAvailable() && !isSingleDeviceAndSingleBu(businessUnitViewModel);
        toolbarFilterButton.setVisibility(showFilterIcon ?  View.VISIBLE : View.GONE);
        HPUIUtils.setVisibility(((HPFragment)fragment).isBeta(),bottomCornerBetaLabel);
        notificationIconLayout.setVisibility(View.GONE);
        enableInsights(businessUnitViewModel);
        LayoutInflater inflater = getLayoutInflater();
        // A value of -1 means the fragment has no custom menu, and the default menu layout is
        // shown. The view is inflated without attaching it, so it can be added below.
        View customToolbarMenuView = fragment1.getCustomToolbarMenu() != -1?inflater.inflate(fragment1.getCustomToolbarMenu(), toolbar,false):null;
        customMenuLayout.setVisibility(customToolbarMenuView == null ? View.GONE:View.VISIBLE);
        defaultMenuLayout.setVisibility(customToolbarMenuView == null ? View.VISIBLE : View.GONE);
        if(customToolbarMenuView != null) {
            // Cleared first, so only the current fragment's menu is in the container.
            customMenuLayout.removeAllViews();
            customMenuLayout.addView(customToolbarMenuView);
            ((HPFragment)fragment).setCustomMenuView(customToolbarMenuView);
        }
        if (fragment instanceof HPFragment) {
            if (((HPFragment) fragment).hasToolbarBack()) {
                simpleToolbarBackLayout.setOnClickListener(v-> this.onBackPressed());
            } else {
                simpleToolbarBackLayout.setOnClickListener(null);
            }
        }
    }

    public boolean isMegaSubAccount() {
        return isMegaSubAccount;
    }

    /**
     * Acts only when no business unit is present. Otherwise it does nothing.
     */
    private void enableInsights(BusinessUnitViewModel bu) {
        if(bu == null) {
            enableInsightsForNonDevicesAccount();
        }
    }

    private boolean isOrphanUser(){
        // Both a missing list and an empty list count as orphan.
        return (organizations == null) || organizations.isEmpty();
    }

    private void enableToolbar(boolean enable, boolean scrollable) {
        // Posted so that it runs after the current tab-selection pass has finished.
        new Handler().post(() -> {
            appBarLayout.setExpanded(enable, true);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mainContentContainer.getLayoutParams();
            if (enable)
                params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            else
                params.setBehavior(null);

            AppBarLayout.LayoutParams collapsingToolbarLayoutParams = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            if (scrollable) {
                collapsingToolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            } else {
                collapsingToolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
            }
            // The scroll flags only take effect once the params are set back on the view.
            collapsingToolbar.setLayoutParams(collapsingToolbarLayoutParams);
        });
    }

    /**
     * Declared in the same order in which setupViewPager inserts the tabs.
     */
    public enum MainPagerItemKey {
        THREE_D_HOME,
        HOME,
        HOME_CHANNEL,
        FOCUS_FEED,
        FUN,
        LFPRO_ANALYZE,
        PSP_ANALYZE,
        MENU
    }

    /**
     * Holds a page's fragment with the selected and idle icons for its tab. The fragment is fixed,
     * but the icons can be changed later.
     */
    static class MainPagerTuple {

        private final HPFragment fragment;
        private int selectedIconResID;
        private int idleIconResID;

        public MainPagerTuple(HPFragment fragment, int selectedIconResID, int idleIconResID) {
            this.fragment = fragment;
            this.selectedIconResID = selectedIconResID;
            this.idleIconResID = idleIconResID;
        }


        public HPFragment getFragment() {
            return fragment;
        }

        public int getSelectedIconResID() {
            return selectedIconResID;
        }

        public int getIdleIconResID() {
            return idleIconResID;
        }

        public void setSelectedIconResID(int selectedIconResID) {
            this.selectedIconResID = selectedIconResID;
        }

        public void setIdleIconResID(int idleIconResID) {
            this.idleIconResID = idleIconResID;
        }
    }
}
