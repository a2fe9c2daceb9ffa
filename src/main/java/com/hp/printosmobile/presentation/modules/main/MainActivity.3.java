package com.hp.printosmobile.presentation.modules.main;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.AppseeSdk;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsRewardPopup;
import com.hp.printosmobile.presentation.modules.channel.HomeChannelFragment;
import com.hp.printosmobile.presentation.modules.createsite.CreateSiteResultDialog;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils;
import com.hp.printosmobile.presentation.modules.createsite.SiteListingActivity;
import com.hp.printosmobile.presentation.modules.currrentstatus.events.LFProPanelViewAllEvent;
import com.hp.printosmobile.presentation.modules.devicedetails.IndigoDeviceJobTypeClickedEvent;
import com.hp.printosmobile.presentation.modules.filters.FilterActivity;
import com.hp.printosmobile.presentation.modules.filters.events.SitesEditIconClickedEvent;
import com.hp.printosmobile.presentation.modules.focus.drilldown.FeedDrillDownActivity;
import com.hp.printosmobile.presentation.modules.focus.events.CommentUpdateEvent;
import com.hp.printosmobile.presentation.modules.focus.events.MainScreenLoadingChangedEvent;
import com.hp.printosmobile.presentation.modules.focus.events.NewDiscussionCreatedEvent;
import com.hp.printosmobile.presentation.modules.focus.events.RefreshDiscussionEvent;
import com.hp.printosmobile.presentation.modules.focus.events.RefreshFocusFeed;
import com.hp.printosmobile.presentation.modules.focus.feed.AutoPostItemViewHolder;
import com.hp.printosmobile.presentation.modules.focus.feed.FocusFeedFragment;
import com.hp.printosmobile.presentation.modules.focus.feed.FocusFeedSettingsDialog;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusInsightViewModel;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.home.HomeFragment;
import com.hp.printosmobile.presentation.modules.home.NonPSPHomeFragment;
import com.hp.printosmobile.presentation.modules.indigopqquiz.IndigoPQQuizActivity;
import com.hp.printosmobile.presentation.modules.indigopqquiz.events.StartIndigoPQQuizEvent;
import com.hp.printosmobile.presentation.modules.insights.kz.KZItemDetailsView;
import com.hp.printosmobile.presentation.modules.insights.kz.SearchActivity;
import com.hp.printosmobile.presentation.modules.jobs.JobsActivity;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProJobsActivity;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProModel;
import com.hp.printosmobile.presentation.modules.menu.BusinessUnitAdapter;
import com.hp.printosmobile.presentation.modules.menu.MenuFragment;
import com.hp.printosmobile.presentation.modules.menu.MenuNotificationsClickedEvent;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.presentation.modules.menu.ResetMainActivityEvent;
import com.hp.printosmobile.presentation.modules.notificationslist.NotificationsListActivity;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPopup;
import com.hp.printosmobile.presentation.modules.npspopup.NPSView;
import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.events.PTDDPanelClickedEvent;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;
import com.hp.printosmobile.presentation.modules.pspanalyze.PSPAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.pspanalyze.PrintedJobsClickedEvent;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen hosts the tab pager and handles callbacks from its fragments, dialogs and
 * popups. It receives bus events on the main thread in posting order.
 */
public class MainActivity extends BaseActivity implements HomeChannelFragment.HomeChannelFragmentCallback,
        DialogManager.DialogManagerCallbacks, NPSView, NPSPopup.NPSPopupCallback, MainView,
        TabLayout.OnTabSelectedListener, HomeFragment.HomeFragmentCallBack, NonPSPHomeFragment.HPIncHomeFragmentCallBack,
        MenuFragment.MenuFragmentCallbacks, BusinessUnitAdapter.BusinessUnitsAdapterCallbacks, KZItemDetailsView,
        BeatCoinsRewardPopup.BeatCoinsRewardPopupCallbacks,
        SiteCreationObservableUtils.SiteCreationObserver, CreateSiteResultDialog.CreateSiteDialogCallback {

    /**
     * These are keys for the pager pages. The adapter maps a key to a position and returns -1 when
     * that page is absent.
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
    public static final String TAG;
    private boolean isViewOnly = false;
    private BusinessUnitViewModel businessUnitViewModel;
    private boolean shouldShowIndigoCorporateView;
    private boolean switchContextFabClicked;
    private boolean isMegaSubAccount = false;

    @BindView(R.id.number_of_notifications_text_view)
    TextView numberOfNotificationsTextView;

    @BindView(R.id.viewpager)
    ViewPager2 viewPager;

    private MainPagerAdapter pagerAdapter;

    public static String channelOrgID;
    public static String channelOrgName;
    private boolean getChannelDashboardDataError;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // notifications list
        if (requestCode == 4) {
            updateBadge();
            return;
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    if (data.getBooleanExtra("SIGN_OUT_REQUESTED", false)) {
                        performLogout();
                    } else if (data.getBooleanExtra("ENABLE_RANKING_LEADERBOARD_REQUESTED", false)) {
                        moveToRankingLeaderboard(null);
                    } else {
                        resetActivity(false);
                    }
                    break;
                case 2:
                    // The API cache is cleared before restarting, so the new instance loads fresh
                    // data.
                    HomeDataManager.clearApiCache();
                    resetActivity(false);
                    break;
                case 11:
                    onFilterSelected(data.getExtras());
                    break;
            }
        }

        // EULA result
        if (requestCode == 5 && resultCode == 1002) {
            boolean isEulaAccepted = data.getBooleanExtra("IS_EULA_ACCEPTED", false);
            if (isEulaAccepted) {
                onEulaDialogDismissed();
            } else {
                onEulaRejected();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onResetMainActivityEvent(ResetMainActivityEvent event) {
        resetActivity(false);
    }

    /**
     * The parameter shadows the field of the same name. Every shown caller passes false.
     */
    private void resetActivity(boolean isMegaSubAccount) {
        HPLogger.d(TAG, "reset activity");
        channelOrgID = null;
        channelOrgName = null;
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("mega_sub_account", isMegaSubAccount);


        // Read the current page before finishing. getPositionFor returning -1, or having no
        // adapter, means there is no channel page, so isChannel stays false.
        int selectedPosition = viewPager.getCurrentItem();
        MainPagerItemKey channelKey = MainPagerItemKey.HOME_CHANNEL;
        int channelPosition = -1;
        if (pagerAdapter != null) {
            channelPosition = pagerAdapter.getPositionFor(channelKey);
        }
        boolean isChannel = channelPosition != -1 && selectedPosition == channelPosition;
        // The corporate view extra is added only after a switch-context click, while the fab
        // conditions still hold, and when the channel tab is not showing.
        if (switchContextFabClicked && shouldShowSwitchToCorporateFabForIndigo() && !isChannel) {
            switchContextFabClicked = false;
            intent.putExtra("SHOULD_SHOW_INDIGO_CORPORATE_VIEW", true);
        }
        // CLEAR_TOP together with finish() replaces this instance with a fresh MainActivity. The
        // static channel org fields are cleared above because they outlive the instance.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        intent.setFlags(flags);
        startActivity(intent);
        finish();
    }

    private void hideDetailedView() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyAllOnHideDetailView();
        }
    }

    @OnClick(R.id.focus_settings_fab)
    public void onFocusSettingsButtonClicked() {
        showFocusSettingsDialog();
        Analytics.sendEvent("Focus settings button clicked");
    }

    private void showFocusSettingsDialog() {
        DialogManager.openDialog(FocusFeedSettingsDialog.getInstance(), this, FocusFeedSettingsDialog.TAG);
    }

    @OnClick(R.id.filter_fragment_button)
    public void onFiltersClicked() {
        presentFilters();
        Analytics.sendEvent("Filter clicked");
    }

    @Override
    public void onSwitchContextClicked(boolean isHPIncUser) {
        if (isHPIncUser) {
            Analytics.sendEvent("switch to hp inc. fab action");
            OrganizationViewModel hpOrg = new OrganizationViewModel();
            hpOrg.setOrganizationId(PrintOSPreferences.getBaseOrganizationId());
            switchOrg(hpOrg, false);
        } else {
            // && binds tighter than ||, so a mega sub-account resets on its own, while everyone
            // else also needs the Indigo corporate fab conditions and no channel dashboard error.
            if (isMegaSubAccount || shouldShowSwitchToCorporateFabForIndigo() && !getChannelDashboardDataError) {
                // This is true only when the fab conditions hold and this instance is not already
                // the corporate view, so each click flips the view that the restarted activity
                // shows.
                switchContextFabClicked = shouldShowIndigoCorporateView();
                resetActivity(false);
            } else if (PrintOSPreferences.getInstance(this).isHPUserViewingOtherOrg() && !isFleetView()) {
                if (shouldShowSwitchToCorporateFabForIndigo() && getChannelDashboardDataError) {
                    displayAppRedirectError();
                }
            } else {
                onMegaSubAccountSelected(PrintOSPreferences.getInstance().getSelectedOrganization());
            }
        }
    }

    public boolean shouldShowSwitchToCorporateFabForIndigo() {
        boolean shouldSwitchFabForIndigoView = false;
        if (!PrintOSPreferences.getInstance(this).isHPUserViewingOtherOrg()
                && !PrintOSPreferences.getInstance(this).isHPOrg() && !PermissionsManager.getInstance().isMegaAccount() && !PermissionsManager.getInstance().isChannel()) {


            // The fab applies only to Indigo press with more than one site, and only for a user
            // who is not viewing another org, not in the HP org, and neither a mega account nor a
            // channel.
            if (businessUnitViewModel != null
                    && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS
                    && businessUnitViewModel.getFilterModel() != null
                    && businessUnitViewModel.getFilterModel().getSites() != null
                    && businessUnitViewModel.getFilterModel().getSites().size() > 1) { // if more than 1 site available
                shouldSwitchFabForIndigoView = true;
            }
        }
        return shouldSwitchFabForIndigoView;
    }

    public boolean shouldShowIndigoCorporateView() {
        return shouldShowSwitchToCorporateFabForIndigo() && !shouldShowIndigoCorporateView;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onMainScreenLoadingChangedEvent(MainScreenLoadingChangedEvent event) {
        // Sticky events stay on the bus until removed. Removing by instance and by class stops a
        // later registration, such as the restarted activity, from replaying the loading state.
        IEventBusHandler.removeStickyEvent(event);
        IEventBusHandler.removeStickyEvent(event.getClass());

        if (event.isLoading()) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onAutoActionCLicked(AutoPostItemViewHolder.AutoActionClickedEvent event) {
        // Only this event instance is removed, not every sticky event of its class.
        IEventBusHandler.removeStickyEvent(event);

        FocusInsightViewModel.InsightAction autoAction = event.getAction();

        String deviceBU = autoAction.getDeviceBU();
        String deviceId = autoAction.getDeviceSerial();
        String siteId = autoAction.getDeviceSiteID();
        // move to home in case user was in some other tab
        moveToHome();

        BusinessUnitEnum bu = BusinessUnitEnum.from(deviceBU);
        List<String> list = new ArrayList<>();
        list.add(deviceId);
        // This filters to the action's business unit, site and one device serial.
        onFiltersSelected(bu, siteId, null, list);

        // press jobs action opens the queued jobs only when the home screen has R&T devices
        boolean isRT = (autoAction instanceof FocusInsightViewModel.InsightAction.PressJobs);
        HPFragment homeFragment = getHomeFragment();
        // This is false when there is no home fragment or it is not a HomeFragment, so the
        // queued-jobs view opens only for PressJobs actions on a home screen with R&T devices.
        final boolean hasRTDevices = (homeFragment instanceof HomeFragment) && ((HomeFragment) homeFragment).getHasRTDevices();
        if (isRT && hasRTDevices) {
            LFProPanelViewAllEvent lfProPanelViewAllEvent = new LFProPanelViewAllEvent(deviceId, null, null);
            lfProPanelViewAllEvent.addIntermediateEvent(new IndigoDeviceJobTypeClickedEvent(DeviceViewModel.JobType.QUEUED));
            lfProPanelViewAllEvent.selfPost();
        }

        if (autoAction instanceof FocusInsightViewModel.InsightAction.PrintBeatJobsReport) {
            // The event is posted sticky so the PSP analyze tab still receives it if it subscribes
            // only after the tab switch below.
            new PrintedJobsClickedEvent().stickySelfPost();
            moveToPSPAnalyzeTab();
        }

        if (autoAction instanceof FocusInsightViewModel.InsightAction.PressFailures) {
            new PTDDPanelClickedEvent(null).stickySelfPost();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onRefreshDiscussionEvent(RefreshDiscussionEvent event) {
        IEventBusHandler.removeStickyEvent(event);
        IEventBusHandler.removeStickyEvent(event.getClass());
        // This also drops any sticky RefreshDrillDown and RefreshFeed events, so neither is
        // delivered after this refresh.
        IEventBusHandler.removeStickyEvent(RefreshDiscussionEvent.RefreshDrillDown.class);
        IEventBusHandler.removeStickyEvent(RefreshDiscussionEvent.RefreshFeed.class);

        long taskId = event.getDiscussionID();
        FocusFeedFragment feedFragment = getFocusFeedFragment();
        if (feedFragment != null) {
            feedFragment.updateDiscussionByID(taskId);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onFocusCommentUpdatedEvent(CommentUpdateEvent event) {
        IEventBusHandler.removeStickyEvent(event);
        IEventBusHandler.removeStickyEvent(event.getClass());
        String parentTaskId = event.getParentDiscussionID();
        FocusFeedFragment feedFragment = getFocusFeedFragment();
        if (feedFragment != null) {
            // Long.parseLong throws NumberFormatException on a null or non-numeric ID. The ID is
            // parsed only when the feed fragment exists.
            long taskId = Long.parseLong(parentTaskId);
            feedFragment.updateDiscussionByID(taskId);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onPostCreation(NewDiscussionCreatedEvent event) {
        IEventBusHandler.removeStickyEvent(event);
        IEventBusHandler.removeStickyEvent(event.getClass());

        displaySnackbar(getResources().getString(R.string.posted), getResources().getString(R.string.view), event.getDiscussionID());
        updateFeedList();

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onRefreshFocusFeedEvent(RefreshFocusFeed event) {
        IEventBusHandler.removeStickyEvent(event);
        IEventBusHandler.removeStickyEvent(event.getClass());

        updateFeedList();
    }

    private void updateFeedList() {
        FocusFeedFragment feedFragment = getFocusFeedFragment();
        if (feedFragment != null) {
            feedFragment.refreshScreen();
        }
    }

    /**
     * The background is forced to black, so the message is given white text and the regular
     * typeface through spans.
     */
    private void displaySnackbar(String snakbarMessage, String snackBarActionMessage, long discussionID) {
        int snackBarBkgColor = getResources().getColor(R.color.black);
        SpannableStringBuilder messageSpannable = getSnackbarMessageSpannable(snakbarMessage);

        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), messageSpannable, Snackbar.LENGTH_LONG);
        int actionColor = getResources().getColor(R.color.hp_blue);
        // The action opens the drill-down for the discussion that was just created.
        snackbar.setAction(snackBarActionMessage, view ->
                startActivity(FeedDrillDownActivity.getStartIntentWithDiscussionId(this, String.valueOf(discussionID))));
        snackbar.setActionTextColor(actionColor);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(snackBarBkgColor);
        snackbar.show();
    }


    private SpannableStringBuilder getSnackbarMessageSpannable(String message) {
        SpannableStringBuilder messageSpannable = new SpannableStringBuilder(message);

        int color = getResources().getColor(R.color.white);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        CustomTypefaceSpan typefaceSpan = CustomTypefaceSpan.regularSpanInstance(this);

        int endSpan = message.length();
        // Both spans cover the whole message, [0, length). An empty message gets zero-length
        // spans.
        int spanFlag = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
        messageSpannable.setSpan(colorSpan, 0, endSpan, spanFlag);
        messageSpannable.setSpan(typefaceSpan, 0, endSpan, spanFlag);
        return messageSpannable;
    }

    @Override
    public void updateProductionData(ProductionViewModel productionViewModel, List<DeviceViewModel> devices) {
        PSPAnalyzeFragment pspAnalyzeFragment = pagerAdapter.getPSPAnalyzeFragment();
        // Both jobs bundles get the production data even when the PSP analyze fragment is absent.
        JobsActivity.writeProductionData(getJobsBundle(), productionViewModel, devices);
        LFProJobsActivity.writeProductionData(getLFProJobsBundle(), productionViewModel);
        if (pspAnalyzeFragment != null) {
            Calendar calendar = Calendar.getInstance();
            // The start date is today shifted by the TWO_WEEKS offset in days, then set to
            // 00:00:00; milliseconds are not reset. For example, with an offset of -14 and a time
            // of 15:30 on the 20th, the start is the 6th at 00:00:00.
            calendar.add(Calendar.DATE, JobsActivity.TimePeriod.TWO_WEEKS.getOffset());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            Date startDate = calendar.getTime();
            // The end is the current moment, taken from a separate Calendar so the truncation
            // above does not affect it.
            Date endDate = Calendar.getInstance().getTime();
            pspAnalyzeFragment.updateStartAndEndDate(startDate, endDate);
            JobsActivity.updateStartAndEndDate(getJobsBundle(), startDate, endDate);
            pspAnalyzeFragment.updateJobsBundle(getJobsBundle());
            pspAnalyzeFragment.updateProductionData(productionViewModel, devices);
        }
    }

    @Override
    public void onGettingLFProModel(LFProModel lfProModel) {
        if (pagerAdapter != null) {
            LFProAnalyzeFragment lfProAnalyzeFragment = pagerAdapter.getLFPROAnalyzeFragment();
            if (lfProAnalyzeFragment != null) {
                lfProAnalyzeFragment.setLFProModel(lfProModel);
            }
        }
    }

    private void openSearchActivity(BusinessUnitEnum businessUnit) {
        Window window = getWindow();

        ActivityOptionsCompat options = getActivityOptionsCompat();
        Bundle bundle = null;

        if (null != options) {
            bundle = options.toBundle();
        }

        // The exit transition is cleared before the search activity starts.
        window.setExitTransition(null);
        Analytics.sendEvent("click insights search", businessUnit.getShortName());
        ActivityCompat.startActivity(this, SearchActivity.createIntent(this, businessUnit), bundle);
    }

    /**
     * This returns null unless both the status bar and navigation bar pairs exist. The search
     * activity then starts without a scene transition.
     */
    private ActivityOptionsCompat getActivityOptionsCompat() {
        ActivityOptionsCompat options = null;
        BaseActivity baseActivity = MainActivity.this;

        Pair<View, String> navigationPair = HPUIUtils.getNavigationBarAnimationPair(baseActivity);
        Pair<View, String> statusBar = HPUIUtils.getStatusBarAnimationPair(baseActivity);

        if (null != statusBar && null != navigationPair) {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(baseActivity, statusBar, navigationPair);
        }
        return options;
    }

    @OnClick(R.id.notification_icon)
    public void onNotificationIconClicked() {
        // Request code 4 is what onActivityResult uses to refresh the badge. The badge is hidden
        // straight away, before that result arrives.
        startActivityForResult(new Intent(this, NotificationsListActivity.class), 4);
        numberOfNotificationsTextView.setVisibility(View.GONE);
    }

    private void presentFilters() {
        HPLogger.d(TAG, "Show Filters");
        AppseeSdk.getInstance(this).startScreen("Filter");
        // Request code 11 routes the filter result back to onFilterSelected in onActivityResult.
        FilterActivity.openFilter(this, 11, isViewOnly);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onFilterHideDone(MenuNotificationsClickedEvent event) {
        onNotificationIconClicked();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onSitesEditIconClicked(SitesEditIconClickedEvent event) {
        Intent intent = new Intent(this, SiteListingActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onIndigoQualityQuizNavigateToEventReceived(StartIndigoPQQuizEvent event) {
        openIndigoPQQuiz();
    }

    void openIndigoPQQuiz() {
        Intent startIntent = new Intent(this, IndigoPQQuizActivity.class);
        startActivity(startIntent);
    }
}
