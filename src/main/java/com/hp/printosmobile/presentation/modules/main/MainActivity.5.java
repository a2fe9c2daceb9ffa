package com.hp.printosmobile.presentation.modules.main;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.BindView;
import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.AppseeSdk;
import com.hp.printosmobile.IntercomSdk;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.UserRemotePreferencesManager;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.indigowidget.PrintOSAppWidgetProvider;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsRewardPopup;
import com.hp.printosmobile.presentation.modules.channel.HomeChannelFragment;
import com.hp.printosmobile.presentation.modules.createsite.CreateSiteResultDialog;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils;
import com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData;
import com.hp.printosmobile.presentation.modules.dailyspotlight.events.DailySpotlightEnumSelectedEvent;
import com.hp.printosmobile.presentation.modules.focus.feed.FocusFeedFragment;
import com.hp.printosmobile.presentation.modules.fun_tab.FunFragment;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.home.HomeFragment;
import com.hp.printosmobile.presentation.modules.home.NonPSPHomeFragment;
import com.hp.printosmobile.presentation.modules.insights.kz.KZItemDetailsView;
import com.hp.printosmobile.presentation.modules.invites.InviteUtils;
import com.hp.printosmobile.presentation.modules.invites.InvitesDataManager;
import com.hp.printosmobile.presentation.modules.jobs.JobsTodayActivity;
import com.hp.printosmobile.presentation.modules.jobs.printattempts.JobsPrintAttemptListActivity;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.menu.BusinessUnitAdapter;
import com.hp.printosmobile.presentation.modules.menu.MenuFragment;
import com.hp.printosmobile.presentation.modules.menu.RankingVisibilityStateChangedEvent;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPopup;
import com.hp.printosmobile.presentation.modules.npspopup.NPSView;
import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.PerformanceTrackingDrilldownActivity;
import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.events.PTDDPanelClickedEvent;
import com.hp.printosmobile.presentation.modules.personaladvisor.events.PersonalAdvisorDialogGoToEvent;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.events.IndigoProductionPanelJobClickEvent;
import com.hp.printosmobile.presentation.modules.ranking.events.RankingPanelClickedEvent;
import com.hp.printosmobile.presentation.modules.reportkpibreakdown.KpiBreakdownActivity;
import com.hp.printosmobile.presentation.modules.reportkpibreakdown.KpiBreakdownEnum;
import com.hp.printosmobile.presentation.modules.servicecases.events.ClickedServiceCaseEvent;
import com.hp.printosmobile.presentation.modules.settings.events.LanguageChangedEvent;
import com.hp.printosmobile.presentation.modules.settings.events.UnitSystemChangedEvent;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.events.DeepLinkHandledEvent;
import com.hp.printosmobile.presentation.modules.today.HistogramBreakdownActivity;
import com.hp.printosmobile.presentation.modules.today.events.HistogramWebviewClickedEvent;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.presentation.modules.week.events.KpiSelectedEvent;
import com.hp.printosmobile.presentation.modules.week.events.WeekPanelSelectedEvent;
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.FactsUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.eventbus.AnalyticsEvent;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.common.HPFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Main screen hosting the tab pager. It receives UI callbacks from the hosted fragments and
 * dialogs, and handles bus events that open drill-down activities.
 */
public class MainActivity extends BaseActivity implements HomeChannelFragment.HomeChannelFragmentCallback,
        DialogManager.DialogManagerCallbacks, NPSView, NPSPopup.NPSPopupCallback, MainView,
        TabLayout.OnTabSelectedListener, HomeFragment.HomeFragmentCallBack,
        NonPSPHomeFragment.HPIncHomeFragmentCallBack, MenuFragment.MenuFragmentCallbacks,
        BusinessUnitAdapter.BusinessUnitsAdapterCallbacks, KZItemDetailsView,
        BeatCoinsRewardPopup.BeatCoinsRewardPopupCallbacks, SiteCreationObservableUtils.SiteCreationObserver,
        CreateSiteResultDialog.CreateSiteDialogCallback {
    public static final String TAG;
    /**
     * Static and shared across instances. Each drill-down handler reads it at the moment of the
     * call and passes it to the started activity.
     */
    public static String channelOrgID;
    private BusinessUnitViewModel businessUnitViewModel;
    private boolean hasDialog;
    private MenuFragment menuFragment;
    private List<DeviceViewModel> models;
    private NotificationHandlingBlockingPopup notificationHandlingBlockingPopup;
    @BindView(R.id.number_of_notifications_text_view)
    TextView numberOfNotificationsTextView;
    private MainPagerAdapter pagerAdapter;
    private MainViewPresenter presenter;
    private ShareRedirectBlockingPopup shareRedirectBlockingPopup;
    private boolean shouldShowChannelHome;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    private TodayHistogramViewModel todayHistogramViewModel;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager;
    /**
     * Starts false, so polling is not enabled before the first resume.
     */
    private boolean isResumed = false;
    private boolean isViewOnly = false;

    /**
     * Keys the pager adapter maps positions to through getTabItemKeyFor.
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
     * Polling stays on only when the selected tab fragment is the home fragment itself. Any other
     * tab turns it off.
     */
    private void enableRealtimePolling(Fragment fragment) {
        HPFragment homeFragment = getHomeFragment();
        if (homeFragment instanceof HomeFragment) {
            ((HomeFragment) homeFragment).enableDataPolling(fragment instanceof HomeFragment);
        }
    }

    private NonPSPHomeFragment getHome3DFragment() {
        // Copies the adapter into a local before the null check. Until the adapter exists, these
        // getters return null and callers must handle that.
        MainPagerAdapter pagerAdapter = this.pagerAdapter;
        if (pagerAdapter != null) {
            return pagerAdapter.getHome3DFragment();
        }
        return null;
    }

    private HPFragment getHomeFragment() {
        MainPagerAdapter pagerAdapter = this.pagerAdapter;
        if (pagerAdapter != null) {
            return pagerAdapter.getHomeFragment();
        }
        return null;
    }

    private HomeChannelFragment getHomeChannelFragment() {
        MainPagerAdapter pagerAdapter = this.pagerAdapter;
        if (pagerAdapter != null) {
            return pagerAdapter.getHomeChannelFragment();
        }
        return null;
    }

    private FunFragment getFunFragment() {
        MainPagerAdapter pagerAdapter = this.pagerAdapter;
        if (pagerAdapter != null) {
            return pagerAdapter.getFunFragment();
        }
        return null;
    }

    private FocusFeedFragment getFocusFeedFragment() {
        MainPagerAdapter pagerAdapter = this.pagerAdapter;
        if (pagerAdapter != null) {
            return pagerAdapter.getFocusFeedFragment();
        }
        return null;
    }

    private void shouldEnableRealtimePolling() {
        if (pagerAdapter != null) {
            int currentItem = viewPager.getCurrentItem();
            MainPagerItemKey tabItemKeyFor = pagerAdapter.getTabItemKeyFor(currentItem);
            HPFragment homeFragment = getHomeFragment();
            // Polling follows the activity's resumed state, but only while the current pager item
            // is HOME. On other tabs it is left unchanged.
            if (homeFragment instanceof HomeFragment && tabItemKeyFor == MainPagerItemKey.HOME) {
                ((HomeFragment) homeFragment).enableDataPolling(isResumed);
            }
        }
    }

    /**
     * Only the home and analyze tabs are tracked, and nothing is sent before a business unit has
     * been selected.
     */
    private void onTabFragmentSelected(Fragment fragment) {
        if (businessUnitViewModel != null) {
            String screenName = null;
            if (fragment instanceof HomeFragment) {
                screenName = "Home";
            }
            if (fragment instanceof LFProAnalyzeFragment) {
                screenName = "Analyze";
            }
            if (screenName != null) {
                AppseeSdk.getInstance(this).startScreen(screenName);
                // For example, "Analyze" is sent as "analyze tab" and "Home" as "home tab".
                Analytics.sendEvent("view screen", String.format("%s tab", screenName.replace("_", " ").toLowerCase()));
            }
        }
    }

    private void hideHistogramDetailsView() {
        HPFragment homeFragment = getHomeFragment();
        if (homeFragment instanceof HomeFragment) {
            homeFragment.onBackPressed();
        }
    }

    @Override
    public void onTodayPanelDevicesRetrieved(List<DeviceViewModel> models) {
        this.models = models;
    }

    @Override
    public void onHistogramViewClosed(HPFragment fragment) {
        updateToolbar(fragment);
    }

    @Override
    public void onHistogramDataRetrieved(TodayHistogramViewModel todayHistogramViewModel) {
        this.todayHistogramViewModel = todayHistogramViewModel;
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread in posting order, without blocking the
     * poster.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onKpiSelected(KpiSelectedEvent event) {
        String kpiName = event.getKpiName();
        String channelOrgID = MainActivity.channelOrgID;
        // The breakdown opens even when the KPI name is null. Analytics is posted only when both
        // the name and the business unit are present.
        KpiBreakdownActivity.startActivity(this, kpiName, this.businessUnitViewModel,
                DeepLinkUtils.getStringExtra(this, "PANEL_EXTRA"), isViewOnly, channelOrgID);
        if (kpiName != null) {
            BusinessUnitViewModel businessUnitViewModel = this.businessUnitViewModel;
            if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() != null) {
                // For a short name "ABC" the event name becomes "kpi breakdown abc".
                String eventName = String.format("kpi breakdown %s",
                        this.businessUnitViewModel.getBusinessUnit().getShortName()).toLowerCase();
                new AnalyticsEvent(eventName, kpiName).selfPost();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSpotLightEnumSelected(DailySpotlightEnumSelectedEvent event) {
        KpiBreakdownEnum rootBreakdownEnum = event.getDailySpotlightEnum().getRootBreakdownEnum();
        String channelOrgID = MainActivity.channelOrgID;
        // Unlike the KPI and week handlers, the deep-link tag comes from the spotlight enum, not
        // from the intent's "PANEL_EXTRA".
        KpiBreakdownActivity.startActivity(this, rootBreakdownEnum.getParentKpi().getKey(), this.businessUnitViewModel,
                rootBreakdownEnum.getDeepLinkTag(), isViewOnly, channelOrgID);
        String key = rootBreakdownEnum.getParentKpi().getKey();
        if (key != null) {
            BusinessUnitViewModel businessUnitViewModel = this.businessUnitViewModel;
            if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() != null) {
                String eventName = String.format("kpi breakdown %s",
                        this.businessUnitViewModel.getBusinessUnit().getShortName()).toLowerCase();
                new AnalyticsEvent(eventName, key).selfPost();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onWeekPanelClicked(WeekPanelSelectedEvent event) {
        String channelOrgID = MainActivity.channelOrgID;
        // A null KPI name opens the breakdown without a preselected KPI. Its analytics label is
        // "Overall Performance".
        KpiBreakdownActivity.startActivity(this, null, this.businessUnitViewModel,
                DeepLinkUtils.getStringExtra(this, "PANEL_EXTRA"), isViewOnly, channelOrgID);
        BusinessUnitViewModel businessUnitViewModel = this.businessUnitViewModel;
        if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() != null) {
            String eventName = String.format("kpi breakdown %s", this.businessUnitViewModel.getBusinessUnit().getShortName())
                    .toLowerCase();
            new AnalyticsEvent(eventName, "Overall Performance").selfPost();
        }
    }

    @Override
    public void onRefresh() {
        checkWQRedeemedInvitations();
        updateWQMascotVisibility();
        // Re-applies the current weekly quest status on every refresh, not only when it changes.
        onWQGameStatusChanged(WeeklyQuestGameManager.Companion.getInstance().getCurrentGameStatus());
        BusinessUnitViewModel businessUnitViewModel = this.businessUnitViewModel;
        // With a known business unit the refresh reloads that unit without the flag. Otherwise the
        // presenter is created lazily and initialises the view.
        if (businessUnitViewModel != null) {
            onBusinessUnitSelected(businessUnitViewModel, false);
        } else {
            if (presenter == null) {
                (presenter = new MainViewPresenter()).attachView(this);
            }
            HomeChannelFragment homeChannelFragment = getHomeChannelFragment();
            // Once the home channel fragment is already added, initView gets false instead of
            // shouldShowChannelHome.
            if (homeChannelFragment != null && homeChannelFragment.isAdded()) {
                presenter.initView(this, false, isViewOnly);
            } else {
                presenter.initView(this, shouldShowChannelHome, isViewOnly);
            }
        }
        SiteCreationObservableUtils.addObserver(this);
    }

    // Reads the invitation ids stored in the remote preferences and asks the server which were redeemed.
    protected void checkWQRedeemedInvitations() {
        WeeklyQuestGameManager instance = WeeklyQuestGameManager.Companion.getInstance();
        // Returns early unless the weekly quest game is enabled and its state is running. The
        // ternary yields 1 exactly when that condition is false.
        if ((isWeeklyQuestGameEnabled() && instance.isGameStateRunning() ? 0 : 1) != 0) {
            WeeklyQuestGameManager.Companion.log("cant check wq redeemed invitations . wq not enabled or game not running");
            return;
        }
        if (!instance.isInvitationQuestEnabled()) {
            WeeklyQuestGameManager.Companion.log("cant check wq redeemed invitations . invite colleagues quest is not enabled");
            return;
        }
        // Both handlers are built before the remote preferences call. The inner invitations query
        // then only subscribes with them.
        Action1 action = (Action1<List>) list -> {
            WeeklyQuestGameManager.Companion.log("redeemed invitations api fetched ");
            instance.onBulkInvitationsQueried(list);
        };
        Action1 errorAction = (Action1<Throwable>) e -> WeeklyQuestGameManager.Companion.log("failed to fetch user invitations ids results ");
        UserRemotePreferencesManager.getInstance().getPreferences(this, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            if (data == null) {
                WeeklyQuestGameManager.Companion.log("remote pref is null , cant check invitaions id list ");
                return;
            }
            UserRemotePreferencesData.WeeklyQuestSummary weeklyQuestsSummary = data.getWeeklyQuestsSummary();
            if (weeklyQuestsSummary == null) {
                WeeklyQuestGameManager.Companion.log("remote summary is null , cant check invitaions id list ");
                return;
            }
            Set invitations = weeklyQuestsSummary.getInvitations();
            // An empty stored set skips the server call entirely.
            if (invitations.isEmpty()) {
                WeeklyQuestGameManager.Companion.log("remote invitations list  is empty , cant check invitaions id list ");
                return;
            }
            WeeklyQuestGameManager.Companion.log("calling checkInvitationsList api ");
            // Copies the set into a list for the query. The handlers observe on the main thread,
            // so instance.onBulkInvitationsQueried runs there.
            InvitesDataManager.checkInvitationsList(new ArrayList<>(invitations))
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(action, errorAction);
        }, e -> {
            WeeklyQuestGameManager.Companion.log("error while checking remote pref invitations list for redeemed status");
            WeeklyQuestGameManager.Companion.log(" Couldn't get invitation data" + e.getMessage());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onRankingPanelClickedEvent(RankingPanelClickedEvent event) {
        moveToRankingLeaderboard(event.getPanelKey());
    }

    public void processFragmentsAfterValidation() {
        onRefresh();
    }

    @Override
    public void triggerSignOut() {
        performLogout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onIndigoProductionJobViewClicked(IndigoProductionPanelJobClickEvent.MainActivityEvent event) {
        DeviceViewModel.JobType jobType = event.getJobType();
        if (jobType == DeviceViewModel.JobType.QUEUED) {
            // Only queued and completed job types open a screen. Any other type is ignored.
            JobsTodayActivity.newInstance(this, true, event.getDeviceViewModels(), channelOrgID);
        } else if (jobType == DeviceViewModel.JobType.COMPLETED) {
            JobsPrintAttemptListActivity.startJobsPrintAttemptsListActivity(this, null, isViewOnly);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPTDDPanelClicked(PTDDPanelClickedEvent event) {
        PerformanceTrackingDrilldownActivity.startActivity(this, event.getViewModel(), isViewOnly, channelOrgID);
    }

    @Override
    public void setNumberOfNotifications(int count) {
        // Without a menu fragment, neither the badge nor the notification counter view is updated.
        MenuFragment menuFragment = this.menuFragment;
        if (menuFragment != null) {
            menuFragment.updateNotificationsBadge(count);
            numberOfNotificationsTextView.setText(String.valueOf(count));
            // 0 and 8 are View.VISIBLE and View.GONE, so the counter is hidden at zero or below.
            numberOfNotificationsTextView.setVisibility(count > 0 ? 0 : 8);
            updateMenuTabView(count);
        }
    }

    private void updateMenuTabView(int count) {
        // The unselected icon shows the unread variant only for a positive count. The selected
        // icon is always menu_selected.
        int menuIcon = count > 0 ? R.drawable.ic_menu_unread_notification : R.drawable.menu;
        MainPagerAdapter pagerAdapter = this.pagerAdapter;
        if (pagerAdapter != null) {
            pagerAdapter.notifyMenuBadgeChanged(tabLayout, R.drawable.menu_selected, menuIcon);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onServiceCallClicked(ClickedServiceCaseEvent event) {
        updateToolbar(event.getFragment());
    }

    @Override
    public void onDialogDisplayed() {
        // Tracks whether a dialog is showing, and is cleared again by onDialogDismissed.
        hasDialog = true;
    }

    @Override
    public void onDialogDismissed() {
        hasDialog = false;
    }

    @Override
    public void onSiteCreationFlowEnded() {
        // Site creation state is reset before the activity is rebuilt.
        SiteCreationObservableUtils.resetData();
        resetActivity(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGoToPersonalAdvisorClicked(PersonalAdvisorDialogGoToEvent event) {
        scrollToAdvice(event.getAdviceViewModel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onHistogramWebViewClicked(HistogramWebviewClickedEvent event) {
        HistogramBreakdownActivity.startActivity(this, event.getModel(), Boolean.valueOf(false),
                event.getFocusablePanel(), event.getResolution(), isViewOnly, businessUnitViewModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onUnitSystemChanged(UnitSystemChangedEvent event) {
        // The API cache is cleared before widgets update and the activity resets, so reloaded
        // values use the new unit system.
        HomeDataManager.clearApiCache();
        PrintOSAppWidgetProvider.updateAllWidgets(this);
        resetActivity(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLanguageChanged(LanguageChangedEvent event) {
        // Caches, the stored language and cached localized data are all reset before
        // resetActivity, which runs last so the rebuilt screens pick up the new language.
        HomeDataManager.clearApiCache();
        String selectedLanguageKey = event.getSelectedLanguageKey();
        Analytics.sendEvent("change language", selectedLanguageKey);
        PrintOSPreferences.getInstance(this).setForceNotificationRegistration(true);
        PrintOSPreferences.getInstance(this).resetInviteUserRoleCache();
        PrintOSPreferences.getInstance(this).setLanguage(selectedLanguageKey);
        HPLocaleUtils.configureAppLanguage(PrintOSApplication.getInstance(), Locale.getDefault());
        PrintOSAppWidgetProvider.updateAllWidgets(this);
        // The logged code is read back from preferences after setLanguage, so it reflects the
        // stored value.
        HPLogger.i(TAG,
                String.format("user changed language to: %s",
                PrintOSPreferences.getInstance(PrintOSApplication.getInstance()).getLanguageCode()));
        IntercomSdk.getInstance(this).updateUserAttributes();
        PrintOSPreferences.getInstance().clearDailyQuizLocalizedQuestionsTimeTag();
        InviteUtils.setInvitesViewModel(null);
        FactsUtils.getInstance().reset();
        resetActivity(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onRankingVisibilityStateChanged(RankingVisibilityStateChangedEvent event) {
        moveToRankingLeaderboard(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeepLinkEvent(DeepLinkHandledEvent event) {
        // Sticky events stay cached on the bus until removed. Removing it here stops the same link
        // from being delivered again to a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        onDeepLinkHandled();
    }

    @Override
    public void onDeepLinkHandled() {
        // The share popup is kept open while the intent's "screen" extra is 9. This check must run
        // before the extras are cleared below, because "screen" is among the removed keys.
        if (shareRedirectBlockingPopup != null && getIntentIntExtra("screen") != 9) {
            shareRedirectBlockingPopup.dismissAllowingStateLoss();
            shareRedirectBlockingPopup = null;
        }
        NotificationHandlingBlockingPopup notificationHandlingBlockingPopup = this.notificationHandlingBlockingPopup;
        if (notificationHandlingBlockingPopup != null) {
            notificationHandlingBlockingPopup.dismissAllowingStateLoss();
            this.notificationHandlingBlockingPopup = null;
        }
        // Clears the deep-link and notification extras from the intent, so that later reads of
        // getIntent() do not act on the same link again.
        getIntent().removeExtra("is_notification_extra");
        getIntent().removeExtra("organization_extra");
        getIntent().removeExtra("division_extra");
        getIntent().removeExtra("filter_extra");
        getIntent().removeExtra("filter_device_extra");
        getIntent().removeExtra("screen");
        getIntent().removeExtra("PANEL_EXTRA");
        getIntent().removeExtra("PRESS_EXTRA");
        getIntent().removeExtra("is_shift_extra");
        getIntent().removeExtra("lp_course");
        getIntent().removeExtra("SHOULD_SHOW_INDIGO_CORPORATE_VIEW");
    }
}
