package com.hp.printosmobile.presentation.modules.main;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.repository.reatime.RealtimeDevicePollingSubject;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsPopup;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsRewardPopup;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsViewModel;
import com.hp.printosmobile.presentation.modules.channel.HomeChannelFragment;
import com.hp.printosmobile.presentation.modules.contacthp.events.OnAskAQuestionSuccessfulSendingEvent;
import com.hp.printosmobile.presentation.modules.contacthp.shared.HPContactAlertDialog;
import com.hp.printosmobile.presentation.modules.createsite.CreateSiteResultDialog;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils;
import com.hp.printosmobile.presentation.modules.filters.FilterActivity;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.home.HomeFragment;
import com.hp.printosmobile.presentation.modules.home.NonPSPHomeFragment;
import com.hp.printosmobile.presentation.modules.home.events.HPIncItemClickedEvent;
import com.hp.printosmobile.presentation.modules.insights.events.FocussFragmentBackPressEvent;
import com.hp.printosmobile.presentation.modules.insights.events.InsightsKZBusinessUnitSelectedEvent;
import com.hp.printosmobile.presentation.modules.insights.kz.KZItemDetailsPresenter;
import com.hp.printosmobile.presentation.modules.insights.kz.KZItemDetailsView;
import com.hp.printosmobile.presentation.modules.insights.kz.SearchActivity;
import com.hp.printosmobile.presentation.modules.menu.BusinessUnitAdapter;
import com.hp.printosmobile.presentation.modules.menu.MenuFragment;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPopup;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPresenter;
import com.hp.printosmobile.presentation.modules.npspopup.NPSView;
import com.hp.printosmobile.presentation.modules.personaladvisor.presenter.PersonalAdvisorFactory;
import com.hp.printosmobile.presentation.modules.printos_json_settings.JsonVersionActivity;
import com.hp.printosmobile.presentation.modules.profile_persona.events.ProfilePersonaUpdateEvent;
import com.hp.printosmobile.presentation.modules.pspanalyze.PSPAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.AdminLeaderboardSwitchContextEvent;
import com.hp.printosmobile.presentation.modules.settings.events.DismissSwitchServerEvent;
import com.hp.printosmobile.presentation.modules.settings.events.SwitchProductionServerEvent;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.core.logging.HPLogger;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements HomeChannelFragment.HomeChannelFragmentCallback, DialogManager.DialogManagerCallbacks, NPSView,
        NPSPopup.NPSPopupCallback, MainView, TabLayout.OnTabSelectedListener, HomeFragment.HomeFragmentCallBack,
        NonPSPHomeFragment.HPIncHomeFragmentCallBack, MenuFragment.MenuFragmentCallbacks, BusinessUnitAdapter.BusinessUnitsAdapterCallbacks,
        KZItemDetailsView, BeatCoinsRewardPopup.BeatCoinsRewardPopupCallbacks, SiteCreationObservableUtils.SiteCreationObserver, CreateSiteResultDialog.CreateSiteDialogCallback {

    public static final String TAG = "MainActivity";

    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.def_toolbar_title)
    TextView defToolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView defToolbarSubtitle;
    @BindView(R.id.def_toolbar_organization_logo_image)
    ImageView organizationLogoImageView;
    @BindView(R.id.def_toolbar_back_button)
    View defToolbarBackButton;
    @BindView(R.id.def_toolbar_back_layout)
    View defToolbarBackLayout;

    @BindView(R.id.simple_toolbar_organization_logo_image)
    ImageView organizationLogoImageViewSimple;
    @BindView(R.id.simple_toolbar_title)
    TextView simpleToolbarTitle;

    @BindView(R.id.def_toolbar_create_site_warning_icon)
    View createSiteWarningTriangle;

    @BindView(R.id.simple_toolbar_create_site_warning_icon)
    View createSiteWarningTriangleSimple;

    @BindView(R.id.viewpager)
    ViewPager2 viewPager;

    private MenuFragment menuFragment;
    private MainPagerAdapter pagerAdapter;
    private KZItemDetailsPresenter kzItemDetailsPresenter;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private BroadcastReceiver mNotificationBroadcastReceiver;
    private BusinessUnitViewModel businessUnitViewModel;
    private NPSPresenter npsPresenter;
    private List<OrganizationViewModel> organizations;
    private RealtimeDevicePollingSubject realtimeDevicePollingSubject;

    private boolean isReceiverRegistered;

    private MainViewPresenter presenter;

    private boolean isEulaDisplayed;
    private boolean proceedWithDialogs = false;
    private boolean isGettingBusinessUnitsCompleted = false;
    private boolean hasDialog;
    private boolean channelDrillToSites;
    private boolean getChannelDashboardDataError;
    private boolean shouldShowIndigoCorporateView;
    private String indigoOrgDrillToSites;

    private void handleDeepLinkInsightsSearch(String screenName, BusinessUnitEnum bu) {
        startActivity(SearchActivity.createIntent(this, bu, screenName));
        onDeepLinkHandled();
    }

    private void enableInsightsForNonDevicesAccount() {
        setKnowledgezoneMenuItemVisibility();
    }

    @Override
    public synchronized void onBeatCoinDataRetrieved(BeatCoinsViewModel beatCoinsViewModel) {
        if (isFinishing()) {
            return;
        }

        if (beatCoinsViewModel == null) {
            // No beat coins popup: go on with the other dialogs once the business units are loaded.
            proceedWithDialogs = true;
            // If the business units are not loaded yet, only proceedWithDialogs is recorded here
            // and no dialog is shown from this call.
            if (isGettingBusinessUnitsCompleted) {
                // The last argument is true only when the Indigo corporate switch applies and
                // either the corporate view is active or a channel drill to sites is open.
                DialogManager.displayDialogs(businessUnitViewModel, this, false,
                        shouldShowSwitchToCorporateFabForIndigo() && (shouldShowIndigoCorporateView || channelDrillToSites));
            }
            return;
        }

        hasDialog = true;
        Analytics.sendEvent("beat coins popup shown");
        HPLogger.d(TAG, "show Beat coins popup.");
        // The dismiss callback clears hasDialog, so other dialogs are not held back after the
        // popup closes.
        BeatCoinsPopup beatCoinsPopup = BeatCoinsPopup.getInstance(() -> hasDialog = false, beatCoinsViewModel);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(beatCoinsPopup, BeatCoinsPopup.TAG);
        // Commits even after the state has been saved, so a late callback does not throw. The
        // popup may be lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    private void onFilterSelected(Bundle contentBundle) {
        BusinessUnitEnum businessUnitId = FilterActivity.getBUSelectionData(contentBundle);
        String siteId = FilterActivity.getSiteSelectionData(contentBundle);
        String groupId = FilterActivity.getGroupSelectionData(contentBundle);
        List<String> deviceIds = FilterActivity.getDevicesSelectionData(contentBundle);
        onFiltersSelected(businessUnitId, siteId, groupId, deviceIds);
    }

    /**
     * Returns silently when the business-unit map or the requested unit is missing. Without a
     * filter model, filterItems stays null, so only the saved site and the division switch take
     * effect.
     */
    private void onFiltersSelected(BusinessUnitEnum businessUnit, String site, String group, List<String> devices) {
        Map<BusinessUnitEnum, BusinessUnitViewModel> buMap = PrintOSApplication.getBusinessUnits();
        if (buMap == null)
            return;

        BusinessUnitViewModel bu = buMap.get(businessUnit);
        if (bu == null)
            return;

        List<FilterItem> filterItems = null;
        if (bu.getFilterModel() != null) {
            bu.getFilterModel().setSelectedSiteById(site);
            bu.getFilterModel().setGroupSelectionById(group);
            filterItems = bu.getFilterModel().setDevicesSelectionById(devices);
        }

        // The site id is persisted even when the unit has no filter model.
        PrintOSPreferences.getInstance().setSelectedSiteID(businessUnit, site);

        BusinessUnitViewModel currentBU = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        // Switches division only when no unit is current or a different one is current.
        // Reselecting the current unit keeps the view as it is.
        if (null == currentBU || currentBU.getBusinessUnit() != businessUnit) {
            onDivisionSwitchRequested(bu, false);
        }

        // Applies the filters to the businessUnitViewModel field, not to the local bu looked up
        // above.
        onApplyFiltersSelected(filterItems);
    }

    /**
     * A null list, a missing current unit or a missing filter model leaves everything unchanged.
     */
    public void onApplyFiltersSelected(List<FilterItem> selectedDevicesFilterItems) {
        if (selectedDevicesFilterItems == null)
            return;

        if (businessUnitViewModel == null)
            return;

        FilterModel filter = businessUnitViewModel.getFilterModel();
        if (filter == null)
            return;

        // The selection must be stored first, because the tab names, fragment notifications, the
        // analyze reload, advisor data and learn data all read it afterwards.
        filter.setSelectedDevices(selectedDevicesFilterItems);
        setFragmentName();    // updates the fragment names in the tab strip

        if (null != pagerAdapter) {
            pagerAdapter.notifyAllOnFilteredChanged(businessUnitViewModel);

            PSPAnalyzeFragment tempFragment = pagerAdapter.getPSPAnalyzeFragment();
            if (null != tempFragment) {
                tempFragment.loadScreen(getJobsBundle());
            }
        }

        shouldShowRatingMenuItem();

        PersonalAdvisorFactory.getInstance().loadData(businessUnitViewModel);

        fetchLearnData();
    }

    private Fragment getSelectedFragment() {
        // Returns null when no tab exists at the pager's current position or the adapter is not
        // created yet.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(viewPager.getCurrentItem());
        if (null == selectedTab || null == pagerAdapter)
            return null;

        return pagerAdapter.getFragmentFor(selectedTab.getPosition());
    }

    /**
     * Validation runs only when the home fragment is one of the two home types. Site-creation data
     * is requested again in every case.
     */
    @Override
    public void onTryAgainClicked() {
        Fragment fragment = getHomeFragment();
        if (fragment instanceof HomeFragment) {
            validate(false, true);
        }

        if (fragment instanceof NonPSPHomeFragment) {
            validate(false, true);
        }

        SiteCreationObservableUtils.requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onInsightsFragmentBackPress(FocussFragmentBackPressEvent event) {
        moveToHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onKZBusinessUnitSelected(InsightsKZBusinessUnitSelectedEvent event) {
        openSearchActivity(event.getBusinessUnit());
    }

    /**
     * Clears both dialog flags before validate, so validation does not see the EULA as still on
     * screen.
     */
    public void onEulaDialogDismissed() {
        hasDialog = false;
        isEulaDisplayed = false;
        validate(false, true);
    }

    public void onEulaRejected() {
        triggerSignOut();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSwitchServer(SwitchProductionServerEvent event) {
        hasDialog = false;
        resetActivity(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDismissSwitchServerPopup(DismissSwitchServerEvent event) {
        hasDialog = false;
    }

    @Override
    public void onRankingPopupAgreeSelected() {
        moveToRankingLeaderboard(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onHPIncItemClicked(HPIncItemClickedEvent event) {
        switch (event.getSelectedTab()) {
            case ANALYTICS:
                moveToAnalyticsPortal(null);
                break;
            case RANKING:
                moveToRankingLeaderboard(null);
                break;
            case HP_SWITCH:
                // With no organizations cached, the menu fragment is asked to load them, and
                // nothing happens if it does not exist yet. Otherwise the chooser opens with the
                // saved organization id.
                if (organizations == null || organizations.isEmpty()) {
                    if (menuFragment != null) {
                        menuFragment.getOrganizationsList(false, true);
                    }
                } else {
                    onChangeOrganizationClicked(organizations, PrintOSPreferences.getInstance().getSavedOrganizationId(), false);
                }
                break;
            case SEARCH_KZ:
                moveToInsights();
                break;
            case ACCESS:
                // The path is appended to the configured server URL exactly as stored.
                String browserUrl = PrintOSPreferences.getInstance().getServerUrl() + "/home/#/rcda";
                AppUtils.startApplication(this, Uri.parse(browserUrl), true);
                break;
            case INVITE:
                onInvitesItemClicked(null);
                break;
            case CHANNEL_PERFORMANCE:
                openChannelHome();
                break;
            case CHANNEL_SUPPLIES:
                // Track and trace takes precedence over the supplies screen whenever that
                // permission is on.
                if (PermissionsManager.getInstance().isTrackAndTraceEnabled()) {
                    moveToTrackAndTrace();
                } else {
                    moveToSuppliesScreen();
                }
                break;
            case CHANNEL_ASK_A_QUESTION:
                Analytics.sendEvent("user clicks the support quick link");
                moveToAskAQuestion();
                break;
            case PQ_QUIZ:
                openIndigoPQQuiz();
                break;
            case LEARN:
                openLearnWithHp(false);
                break;
            case VERSION_JSON_SETTINGS:
                openVersionJsonSettings();
                break;
        }
    }

    private void openVersionJsonSettings() {
        JsonVersionActivity.startActivity(this);
    }

    private void openChannelHome() {
        // Opens MainActivity again with the channel-home extra instead of changing the content of
        // this instance.
        Intent openChannelHomeIntent = new Intent(this, MainActivity.class);
        openChannelHomeIntent.putExtra("_KEY_SHOW_CHANNEL_HOME", true);
        startActivity(openChannelHomeIntent);
    }

    @Override
    public void onBeatCoinsPopupDismissed() {
        hasDialog = false;
    }

    /**
     * Sticky delivery means an event posted before registration still arrives. It is removed
     * first, so it is handled once and not redelivered on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onRankingLeaderboardContextChanged(AdminLeaderboardSwitchContextEvent event) {
        IEventBusHandler.removeStickyEvent(event);
        OrganizationViewModel organizationViewModel = event.getOrganizationViewModel();
        Analytics.sendEvent("Ranking leaderboard admin switch context");
        switchOrg(organizationViewModel, false);
    }

    @OnClick(R.id.def_toolbar_back_button)
    public void onMainToolbarBackButtonClicked() {
        onBackPressed();
    }

    @OnClick(R.id.simple_toolbar_back_button)
    public void onSimpleToolbarBackButtonClicked() {
        onBackPressed();
    }

    @Override
    public void onIndigoOrgDrillToSites(String orgId) {
        // Drilling into sites also hides the site-creation warning triangle and feeds the
        // corporate FAB decision when dialogs are shown.
        channelDrillToSites = true;
        indigoOrgDrillToSites = orgId;
        defToolbarTitle.setText(orgId);
        HPUIUtils.setVisibility(true, defToolbarBackLayout, defToolbarBackButton);
        HPUIUtils.setVisibility(false, defToolbarSubtitle, simpleToolbarTitle);
        HPUIUtils.setVisibility(false, organizationLogoImageView, organizationLogoImageViewSimple);
    }

    @Override
    public void onGetChannelDashboardDataError() {
        getChannelDashboardDataError = true;
    }

    @Override
    public void onChannelDrillToSites() {
        channelDrillToSites = true;
        defToolbarBackButton.setVisibility(View.VISIBLE);
    }

    /**
     * The flag and logos are always reset. The toolbar title and back layout change only when
     * updateToolbar is true.
     */
    @Override
    public void onChannelBackToOrganizations(boolean updateToolbar) {
        channelDrillToSites = false;
        HPUIUtils.setVisibility(true, organizationLogoImageViewSimple);
        HPUIUtils.setVisibility(false, organizationLogoImageView);

        if (updateToolbar) {
            simpleToolbarTitle.setVisibility(View.VISIBLE);
            defToolbarBackLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMegaSubAccountSelected(OrganizationViewModel organizationViewModel) {
        OrganizationViewModel currentOrg = PrintOSPreferences.getInstance(this).getSelectedOrganization();
        // Picking the organization that is already selected resets the activity instead of
        // switching to it.
        if (currentOrg != null && currentOrg.getOrganizationId().equals(organizationViewModel.getOrganizationId())) {
            resetActivity(true);
        } else {
            switchOrg(organizationViewModel, true);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onAskAQuestionSuccessfullySent(OnAskAQuestionSuccessfulSendingEvent event) {
        IEventBusHandler.removeStickyEvent(event);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(HPContactAlertDialog.getInstance(getString(R.string.contact_hp_ask_a_question_success_msg)),
                "HPContactAlertDialog");
        ft.commitAllowingStateLoss();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onPersonaUploadEvent(ProfilePersonaUpdateEvent event) {
        // Removal is by class, so any pending sticky event of this type is discarded, not only the
        // one delivered here.
        EventBus.getDefault().removeStickyEvent(ProfilePersonaUpdateEvent.class);
        ProfilePersonaUpdateEvent.handler(this, getSupportFragmentManager(), event);
        if (menuFragment != null) {
            menuFragment.setupJobTitle(PrintOSPreferences.getInstance().getUserPersonaJobTitle());
        }
    }

    @Override
    public void updateSiteCreationObserver() {
        // Returns until the toolbar views are bound.
        if (createSiteWarningTriangle == null) {
            return;
        }

        // The triangle is shown only when the current unit has unassigned devices and no channel
        // drill to sites is open.
        boolean shouldShowWarningTriangle = SiteCreationObservableUtils.hasUnassignedDevices(businessUnitViewModel) && !channelDrillToSites;

        HPUIUtils.setVisibility(shouldShowWarningTriangle, createSiteWarningTriangle, createSiteWarningTriangleSimple);
    }

    @Override
    public void onSiteCreationSuccess() {
        // Waits for the next layout pass before showing the result dialog. The listener removes
        // itself first so the dialog appears once.
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CreateSiteResultDialog.getInstance(true, SiteCreationObservableUtils.getCreateSiteData() != null && SiteCreationObservableUtils.getCreateSiteData().isEdit(), false, MainActivity.this)
                        .show(getSupportFragmentManager(), "");
            }
        });
    }

    @Override
    public void onSiteCreationFailWhileCreatingSite() {
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The third argument is true only in this create-failure case. The second reports
                // whether the stored site data was an edit.
                CreateSiteResultDialog.getInstance(false, SiteCreationObservableUtils.getCreateSiteData() != null && SiteCreationObservableUtils.getCreateSiteData().isEdit(), true, MainActivity.this)
                        .show(getSupportFragmentManager(), "");
            }
        });
    }

    @Override
    public void onSiteCreationFailWhileAttachingDevices() {
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CreateSiteResultDialog.getInstance(false, SiteCreationObservableUtils.getCreateSiteData() != null && SiteCreationObservableUtils.getCreateSiteData().isEdit(), false, MainActivity.this)
                        .show(getSupportFragmentManager(), "");
            }
        });
    }

    private void registerReceivers() {
        // The flag prevents a second registration of the same receivers.
        if (!isReceiverRegistered) {
            // Registration completion arrives through the local broadcast manager. Notifications
            // are registered on the context, so each must be unregistered through the same
            // channel.
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("gcm_registration_completed"));
            registerReceiver(mNotificationBroadcastReceiver, new IntentFilter("NOTIFICATION_RECEIVED_ACTION"));
            isReceiverRegistered = true;
        }
    }

    private void unregisterReceivers() {
        // Unregistering a receiver that is not registered throws. The exception is caught and
        // logged so the rest of onDestroy still runs.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
            unregisterReceiver(mNotificationBroadcastReceiver);
        } catch (Exception e) {
            HPLogger.e(TAG, "Error in unregister receivers ", e);
        }
    }

    @Override
    protected void onDestroy() {
        // Presenters are detached, receivers and observers removed and polling cleared before
        // super.onDestroy, so no callback reaches this activity afterwards.
        if (presenter != null) {
            presenter.detachView();
        }

        if (npsPresenter != null) {
            npsPresenter.detachView();
        }

        if (kzItemDetailsPresenter != null) {
            kzItemDetailsPresenter.detachView();
        }

        unregisterReceivers();

        SiteCreationObservableUtils.removeObserver(this);

        if (realtimeDevicePollingSubject != null) {
            realtimeDevicePollingSubject.clear();
        }

        super.onDestroy();
    }

    private boolean intentHasExtra(String key) {
        Bundle extras = getIntent().getExtras();
        // False when there are no extras or the key is null.
        return extras != null && key != null && extras.containsKey(key);
    }

    /**
     * Returns an empty string when there are no extras, the key is null or the key is absent.
     * Bundle.getString can still return null when the key is present but its value is null or not
     * a String.
     */
    private String getIntentStringExtra(String key) {
        Bundle extras = getIntent().getExtras();
        if (extras != null && key != null && extras.containsKey(key)) {
            return extras.getString(key);
        }
        return "";
    }
}
