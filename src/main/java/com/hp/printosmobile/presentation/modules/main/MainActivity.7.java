package com.hp.printosmobile.presentation.modules.main;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.BindView;
import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.AppseeSdk;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.supplies.NavigationFromNotificationData;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.analyticsportal.AnalyticsPortalActivity;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsRewardPopup;
import com.hp.printosmobile.presentation.modules.channel.HomeChannelFragment;
import com.hp.printosmobile.presentation.modules.createsite.CreateSiteResultDialog;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils;
import com.hp.printosmobile.presentation.modules.filters.DeviceFilterViewModel;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.focus.drilldown.FeedDrillDownActivity;
import com.hp.printosmobile.presentation.modules.home.HomeFragment;
import com.hp.printosmobile.presentation.modules.home.NonPSPHomeFragment;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.insights.kz.KZItemDetailsView;
import com.hp.printosmobile.presentation.modules.menu.BusinessUnitAdapter;
import com.hp.printosmobile.presentation.modules.menu.MenuFragment;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPopup;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPresenter;
import com.hp.printosmobile.presentation.modules.npspopup.NPSView;
import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.PerformanceTrackingDrilldownActivity;
import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.PerformanceTrackingDrilldownViewModel;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorActivity;
import com.hp.printosmobile.presentation.modules.settings.SubscriptionEvent;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceActivity;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.common.HPFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen: hosts the paged home, focus and menu tabs, and routes notification and deep-link
 * navigation into them.
 */
public class MainActivity extends BaseActivity implements
        HomeChannelFragment.HomeChannelFragmentCallback,
        DialogManager.DialogManagerCallbacks,
        NPSView,
        NPSPopup.NPSPopupCallback,
        MainView,
        TabLayout.OnTabSelectedListener,
        HomeFragment.HomeFragmentCallBack,
        NonPSPHomeFragment.HPIncHomeFragmentCallBack,
        MenuFragment.MenuFragmentCallbacks,
        BusinessUnitAdapter.BusinessUnitsAdapterCallbacks,
        KZItemDetailsView,
        BeatCoinsRewardPopup.BeatCoinsRewardPopupCallbacks, SiteCreationObservableUtils.SiteCreationObserver,
        CreateSiteResultDialog.CreateSiteDialogCallback {

    /**
     * Keys of the pages shown in the main pager.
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

    @BindView(R.id.toolbar_subtitle)
    TextView defToolbarSubtitle;

    @BindView(R.id.toolbar_filters_icon)
    View toolbarFilterButton;

    @BindView(R.id.viewpager)
    ViewPager2 viewPager;

    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;

    private MainPagerAdapter pagerAdapter;

    private BusinessUnitViewModel businessUnitViewModel;

    private MenuFragment menuFragment;

    private boolean shouldShowChannelHome;
    private boolean shouldShowIndigoCorporateView;

    private NPSPresenter npsPresenter;

    /**
     * Static, so the value is shared by every instance of this activity and is passed to the
     * drill-down screens.
     */
    public static String channelOrgID;

    private boolean channelViewAnalyticsNotSent = false;

    private boolean isViewOnly = false;

    private boolean isMegaSubAccount = false;

    /**
     * This function handle clicks on notifications
     * and deciding what should be done according to the event that triggered it.
     */
    private void checkNavigationFromNotifications() {

        if (intentHasExtra("notification_extra")) {
            SubscriptionEvent.NotificationEventEnum nee = SubscriptionEvent.NotificationEventEnum.from(getIntentStringExtra("notification_extra"));
            switch (nee) {
                // These are simple, just open the module to show the data
                case PERSONAL_ADVISOR:
                    moveToPersonalAdvisorScreen();
                    break;
                case NEW_PRINT_BEAT_REPORT:
                    scrollHomeToPanel(Panel.PERFORMANCE);
                    break;
                case SERVICE_CALL_UPDATES:
                    openServiceCallsTab();
                    break;
                // For Focus notifications we need to find the exact comment or discussion
                // and open it
                case FOCUS_DISCUSSION:
                    // The pager switch is posted, so it takes effect after the drill-down activity
                    // is started.
                    moveToFocus();
                    String id = getIntentStringExtra("mainActivityfocusDiscussionIDExtra");
                    // The ID is removed before the drill-down opens, so the same intent cannot
                    // open it twice.
                    getIntent().removeExtra("mainActivityfocusDiscussionIDExtra");
                    startActivity(FeedDrillDownActivity.getStartIntentWithDiscussionId(this, id));
                    break;
                case FOCUS_COMMENT:
                    moveToFocus();
                    String commentID = getIntentStringExtra("mainActivityfocusCommentIDExtra");
                    // The ID is removed before the drill-down opens, so the same intent cannot
                    // open it twice.
                    getIntent().removeExtra("mainActivityfocusCommentIDExtra");
                    startActivity(FeedDrillDownActivity.getStartIntentWithCommentID(this, commentID));
                    break;
                // For TT and SIM we need to get additional data
                // using another API from the backend
                // if needed.
                case SIM_APPROVED_ORDER_NOTIFICATION:
                case SIM_PENDING_ORDER_NOTIFICATION:
                case SIM_LOW_STOCK_NOTIFICATION:
                case SIM_CONFIRM_SUPPLIES_DELIVERY:
                    handleTTAndSIMNotifications(nee);
                    break;
                default:
                    break;
            }
            // Removing the type only after the switch matters: updateFiltersView also reads
            // "notification_extra" to choose device selection, so it sees the type only while this
            // extra is still on the intent. After removal, reprocessing the same intent does
            // nothing.
            getIntent().removeExtra("notification_extra");
        }
    }

    private void handleTTAndSIMNotifications(SubscriptionEvent.NotificationEventEnum notificationEventEnum) {
        // Channel orgs open the notification's link for low stock and delivery confirmation, with
        // no backend request. Every other case fetches the site and entity IDs first.
        if (PrintOSPreferences.getInstance().isChannelOrg() &&
            (notificationEventEnum == SubscriptionEvent.NotificationEventEnum.SIM_LOW_STOCK_NOTIFICATION ||
                    notificationEventEnum == SubscriptionEvent.NotificationEventEnum.SIM_CONFIRM_SUPPLIES_DELIVERY)) {
            AppUtils.startApplication(this, Uri.parse(getIntentStringExtra("link_extra")), true);
        } else {
            String  entityID = getIntentStringExtra("mainActivityTTEntityIDExtra");
            // The entity ID is consumed before the request, so a repeated pass over the intent
            // sends no second request.
            getIntent().removeExtra("mainActivityTTEntityIDExtra");
            PrintOSApplication.getApiServicesProvider().getSuppliesService().navigationFromNotificationData(entityID).enqueue(new Callback<NavigationFromNotificationData>() {
                @Override
                public void onResponse(Call<NavigationFromNotificationData> call, Response<NavigationFromNotificationData> response) {
                    // An empty body ends the flow silently, with no navigation and no message.
                    if (response.body() == null) return;
                    String siteId = response.body().getSiteId();
                    String id = response.body().getId();

                    if (notificationEventEnum == SubscriptionEvent.NotificationEventEnum.SIM_APPROVED_ORDER_NOTIFICATION || notificationEventEnum == SubscriptionEvent.NotificationEventEnum.SIM_PENDING_ORDER_NOTIFICATION) {

                        // The extras are written even when Track and Trace is disabled. The bundle
                        // is cleared only after Track and Trace is opened, so otherwise it keeps
                        // them.
                        TrackAndTraceActivity.writeNotificationExtras(getTTNotificationsBundle(), siteId, id);

                        if (PermissionsManager.getInstance().isTrackAndTraceEnabled()) {
                            moveToTrackAndTrace();
                            getTTNotificationsBundle().clear();
                        }
                    } else {
                        boolean isConfirmSuppliesDelivery = notificationEventEnum == SubscriptionEvent.NotificationEventEnum.SIM_CONFIRM_SUPPLIES_DELIVERY;
                        // For delivery confirmation, the event key is passed where other cases
                        // pass the entity ID. The panel is always empty here.
                        SuppliesActivity.startSuppliesActivity(
                                MainActivity.this, siteId, "", isConfirmSuppliesDelivery ? SubscriptionEvent.NotificationEventEnum.SIM_CONFIRM_SUPPLIES_DELIVERY.getKey() : id);
                    }
                }

                @Override
                public void onFailure(Call<NavigationFromNotificationData> call, Throwable e) {
                    HPLogger.d("Failed to get navigation data from NavigationFromNotification with entity id",entityID);
                }
            });
        }
    }

    private void moveToPersonalAdvisorScreen() {
        PersonalAdvisorActivity.startPersonalAdvisorActivity(this, null, isViewOnly);
    }

    private void setKnowledgezoneMenuItemVisibility() {
        MenuFragment menuFragment = getMenuFragment();
        if (menuFragment != null) {
            menuFragment.updateMenuItemsList();
        }
    }

    private void movetoPerformanceTrackingDrillDown(String productLine) {
        // The drill-down model depends on whether the current filter holds strictly web presses.
        PerformanceTrackingDrilldownActivity.startActivityForFocus(this, PerformanceTrackingDrilldownViewModel.getInstance(BusinessUnitManager.getInstance()
                .getBusinessUnitViewModel()
                .getFilterModel()
                .isStrictlyWebPresses()), isViewOnly, channelOrgID, productLine);

    }

    /**
     * private function to check if Russian language is still supported
     */
    private void checkRussian() {
        if (PermissionsManager.getInstance().isRussianSupported()) {
            // The supported-language message is shown once per org. The flag is set after the
            // toast.
            if (!PrintOSPreferences.getInstance().isRussianLocalMsgShownForOrg()) {
                HPUIUtils.displayToast(this, 17, getString(R.string.runssian_local_supported_msg));
                PrintOSPreferences.getInstance().setRussianLocalMsgShownForOrg();
            }
        } else {
            // When Russian is no longer supported and is the current language, the app switches to
            // the default language and restarts the activity.
            if (PrintOSPreferences.getInstance().getLanguage().equals(getString(R.string.russian_language))) {
                HPUIUtils.displayToast(this, 17, getString(R.string.runssian_local_no_more_supported_msg));
                HPLocaleUtils.changeLanguage(this, getString(R.string.default_language));
                resetActivity(isMegaSubAccount);
            }
        }
    }

    /**
     * Move to supply page from deep links
     */
    private void moveToSuppliesScreen() {
        String pressExtra = DeepLinkUtils.getStringExtra(this, "PRESS_EXTRA");
        String panelExtra = DeepLinkUtils.getStringExtra(this, "PANEL_EXTRA");
        // Both extras are read before the deep link is marked handled.
        onDeepLinkHandled();

        SuppliesActivity.startSuppliesActivity(this, pressExtra, panelExtra, "");
    }

    /**
     * Move to Track And Trace Activity
     */
    private void moveToTrackAndTrace() {
        TrackAndTraceActivity.startTrackAndTraceActivity(this, getTTNotificationsBundle());
    }

    /**
     * Move to Analytics portal page
     */
    private void moveToAnalyticsPortal(String directUrl) {
        boolean canRunApplication = PermissionsManager.getInstance().canRunApplication(PermissionsManager.Application.ANALYTICS_PORTAL);
        // The portal opens only for HP orgs that also have the permission. Otherwise the call does
        // nothing.
        if (PrintOSPreferences.getInstance(this).isHPOrg() && canRunApplication) {
            AnalyticsPortalActivity.startActivity(this, directUrl);
        }
    }

    /**
     * Requests the NPS data when the menu is shown, the current BU is Indigo
     * and the end user id is known.
     */
    private void shouldShowRatingMenuItem() {
        if (menuFragment != null) {
            // The presenter is created and attached once, then reused on later calls.
            if(npsPresenter == null) {
                npsPresenter = new NPSPresenter();
                npsPresenter.attachView(this);
            }
            // NPS data is requested only for Indigo, and only when an end user ID is known.
            if (businessUnitViewModel != null &&
                    businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS &&
                    !TextUtils.isEmpty(npsPresenter.getEndUserId(businessUnitViewModel))) {
                requestNPSData(false, false);
            }
        }
    }

    /**
     * Move to service calls tab
     */
    private void openServiceCallsTab() {
        moveToHome();
        HPFragment homeFragment = getHomeFragment();
        // moveToHome posts the page switch. The home fragment is told to open service calls once
        // it has loaded, not immediately.
        if (homeFragment instanceof HomeFragment) {
            ((HomeFragment) homeFragment).openServiceCallFragmentWhenLoaded();
        }
    }

    /**
     * Scroll to HomeFragment\Panel.
     */
    private void scrollHomeToPanel(Panel panel) {
        HPFragment homeFragment = getHomeFragment();
        if (homeFragment instanceof HomeFragment) {
            String dateToShow = null;
            // If need to show today data, instead of pre-filtered data
            if (intentHasExtra("today_extra")) {
                dateToShow = getIntentStringExtra("today_extra");
            }
            ((HomeFragment) homeFragment).setFocusablePanel(panel, dateToShow);
        }
    }

    /**
     * Navigation filters and device selection
     */
    private void updateFiltersView(BusinessUnitViewModel model) {
        // A null model changes nothing, including the filter button's visibility.
        if (model == null)  return;
        //check as well if we need to set any device\site id\ value from the notifications
        if (intentHasExtra("filter_extra")) {
            String selectSite = getIntentStringExtra("filter_extra");
            getIntent().removeExtra("filter_extra");

            String notificationType = null;

            if (intentHasExtra("notification_extra")) {
                notificationType = getIntentStringExtra("notification_extra");
            }

            //      In case we get specific device serial number we need to set the device also
            if (notificationType != null && !TextUtils.isEmpty(notificationType) &&
                    (notificationType.equalsIgnoreCase(SubscriptionEvent.NotificationEventEnum.CONNECTION_STATUS_UPDATE.getKey()) ||
                            notificationType.equalsIgnoreCase(SubscriptionEvent.NotificationEventEnum.SUPPLY_STATUS_UPDATE.getKey()) ||
                            notificationType.equalsIgnoreCase(SubscriptionEvent.NotificationEventEnum.SYSTEM_STATUS_UPDATE.getKey()))) {
                //set the correct device and site values
                List<FilterItem> devices = model.getFilterModel().getDevices();
                List<FilterItem> selectedDevicesList = new ArrayList<FilterItem>();
                if (devices != null) {
                    for (FilterItem deviceFilterItemViewModel : devices) {

                        if (deviceFilterItemViewModel instanceof DeviceFilterViewModel) {
                            DeviceFilterViewModel deviceFilterViewModel =
                                    (DeviceFilterViewModel) deviceFilterItemViewModel;
                            if (selectSite.equalsIgnoreCase(deviceFilterViewModel.getDeviceId())) {
                                // With the 3D business unit, site selection is skipped and always
                                // counts as success.
                                boolean redirectSucess = model.getBusinessUnit() == BusinessUnitEnum.THREE_D ||
                                        model.getFilterModel().setSelectedSiteById(deviceFilterViewModel.getSite().getId());
                                if (!redirectSucess) {
                                    displayAppRedirectError();
                                    onDeepLinkHandled();
                                    // A failed site selection skips only this device. The error
                                    // toast and onDeepLinkHandled run once for every matching
                                    // device that fails.
                                    continue;

                                }
                                //add support to multiple devices selection
                                if (intentHasExtra("filter_device_extra")) {

                                    PrintOSPreferences.getInstance(this).setSelectedSiteID(model.getBusinessUnit(), deviceFilterViewModel.getSite().getId());

                                    List<String> serialNumbersList = getIntentStringListExtra("filter_device_extra");

                                    if (serialNumbersList != null &&
                                            serialNumbersList.contains(deviceFilterViewModel.getSerialNumber())) {
                                        deviceFilterItemViewModel.setSelected(true);
                                        // collect only selected values
                                        selectedDevicesList.add(deviceFilterItemViewModel);
                                    } else {
                                        deviceFilterItemViewModel.setSelected(false);
                                    }

                                    // Replaces the device selection with only the devices
                                    // collected so far.
                                    model.getFilterModel().setSelectedDevices(selectedDevicesList);

                                    // The extra is removed after the first matching device. Later
                                    // matches therefore never reach this block, so selection runs
                                    // at most once per intent.
                                    getIntent().removeExtra("filter_device_extra");
                                }

                            }
                        }
                    }
                    // This runs whenever the device list exists, even if no device matched or site
                    // selection failed.
                    HPFragment homeFragment = getHomeFragment();
                    if (homeFragment instanceof HomeFragment) {
                        ((HomeFragment) homeFragment).navToDevice(Panel.LATEX_CURRENT_STATUS, selectSite);
                    }
                }
            } else {
                // Just set the site ID
                boolean redirectSucess = model.getBusinessUnit() == BusinessUnitEnum.THREE_D ||
                        model.getFilterModel().setSelectedSiteById(selectSite);
                if (!redirectSucess) {
                    displayAppRedirectError();
                    onDeepLinkHandled();
                } else {
                    // The site is saved per business unit, and only after it was selected
                    // successfully.
                    PrintOSPreferences.getInstance(this).setSelectedSiteID(model.getBusinessUnit(), selectSite);
                    //add support to multiple devices selection
                    if (intentHasExtra("filter_device_extra")) {
                        List<String> serialNumbersList = getIntentStringListExtra("filter_device_extra");
                        List<FilterItem> devices = model.getFilterModel().getDevices();
                        List<FilterItem> selectedDevicesList = new ArrayList<FilterItem>();
                        if (devices != null) {
                            for (FilterItem deviceFilterItemViewModel : devices) {
                                // Devices whose serial is not in the list are deselected. An empty
                                // list deselects every device and selects none.
                                if (deviceFilterItemViewModel instanceof DeviceFilterViewModel &&
                                        serialNumbersList.contains(((DeviceFilterViewModel) deviceFilterItemViewModel).getSerialNumber())) {
                                    deviceFilterItemViewModel.setSelected(true);
                                    // collect only selected values
                                    selectedDevicesList.add(deviceFilterItemViewModel);
                                } else {
                                    deviceFilterItemViewModel.setSelected(false);
                                }
                            }
                        }
                        model.getFilterModel().setSelectedDevices(selectedDevicesList);
                        getIntent().removeExtra("filter_device_extra");
                    }
                }
            }
        } else {   // If no stored value in extra, than make sure that saved value default site selected
            // With no site in the intent, the saved site for this business unit is restored. If
            // none is saved, the current selection becomes the saved one.
            PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance(this);
            String selectedSiteID = printOSPreferences.getSelectedSiteID(model.getBusinessUnit());
            if (!selectedSiteID.isEmpty()) {
                model.getFilterModel().setSelectedSiteById(selectedSiteID);
            } else if (model.getFilterModel() != null &&
                    model.getFilterModel().getSelectedSite() != null) {
                PrintOSPreferences.getInstance(this).setSelectedSiteID(model.getBusinessUnit(), model.getFilterModel().getSelectedSite().getId());
            }
        }
        // The filter button is hidden only when there is one device and at most one business unit.
        toolbarFilterButton.setVisibility(isSingleDeviceAndSingleBu(model) ? View.GONE : View.VISIBLE);
    }

    private void displayAppRedirectError() {
        HPUIUtils.displayToast(this,getString(R.string.notification_redirect_fail));
    }

    /**
     * True when there is no model or exactly one device, and the app has at most one business
     * unit.
     */
    boolean isSingleDeviceAndSingleBu(BusinessUnitViewModel model) {
        // A null model, or a null business unit list, counts as "single".
        return (model == null
                || model.getFilterModel().getDevices().size() == 1) && (PrintOSApplication.getBusinessUnits() == null ||
                PrintOSApplication.getBusinessUnits().size() <= 1);
    }

    private void setTabEnabled(final MainPagerItemKey tabKey, final boolean enabled) {
        // The work runs 300 ms later on a new Handler. The adapter is checked at run time, not at
        // call time.
        new Handler().postDelayed(() -> {
            if (pagerAdapter == null) {
                return;
            }
            int selected = viewPager.getCurrentItem();
            // If enabled is false and tab for disabling, will be the current page, need to go home
            if (selected != -1 && pagerAdapter.getTabItemKeyFor(selected) == tabKey && !enabled) {
                moveToHome();
            }
            // -1 means the adapter has no page for this key. In that case the tab visibility stays
            // as it is.
            int index = pagerAdapter.getPositionFor(tabKey);
            if (index != -1) {
                // Tab views are the children of the TabLayout's first child, the tab strip, in
                // position order.
                View tabView = ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(index);
                if (tabView != null) {
                    HPUIUtils.setVisibility(enabled, tabView);
                }
            }
        }, 300);
    }

    private void setFragmentName() {
        // For a mega account's fleet view, the subtitle is hidden regardless of the business unit.
        if (isFleetView() && PermissionsManager.getInstance().isMegaAccount()) {
            HPUIUtils.setVisibility(false, defToolbarSubtitle);
        } else {
            if (businessUnitViewModel != null &&
                    businessUnitViewModel.getBusinessUnit().getBusinessUnitDisplayName(false)
                            != null) {
                if (is3DBuSelected()) {
                    defToolbarSubtitle.setText(getString(R.string.bu_three_d_toolbar_subtitle));
                    defToolbarSubtitle.setVisibility(View.VISIBLE);
                } else if (businessUnitViewModel.getFilterModel()
                        .getSelectedSite() != null) {
                    // The default site shows no subtitle. Any other site shows its name.
                    if (!businessUnitViewModel.getFilterModel().getSelectedSite().isDefaultSite()) {
                        String siteName = businessUnitViewModel.getFilterModel()
                                .getSelectedSite()
                                .getName();

                        defToolbarSubtitle.setText(siteName);
                        defToolbarSubtitle.setVisibility(View.VISIBLE);
                    } else {
                        defToolbarSubtitle.setVisibility(View.GONE);
                    }
                }
            } else {
                defToolbarSubtitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Open main home page:
     * - 3D BU selected - go to the 3D home
     * - fleet view of a mega account, channel home or Indigo corporate view - go to channel view
     * - otherwise go to the PSP home
     */
    public void moveToHome() {
        // With no adapter there is no navigation and no "Home" screen event.
        if (pagerAdapter == null) {
            return;
        }
        if (is3DBuSelected()) {
            moveTo3DHome();
        } else if (shouldMoveToChannelHome()) {
            moveToChannelHome();
        } else {
            moveToPSPHome();
        }
        AppseeSdk.getInstance(this).startScreen("Home");
    }

    private void moveToPSPHome() {
        if (pagerAdapter != null) {
            final int index = pagerAdapter.getPositionFor(MainPagerItemKey.HOME);
            if (index != -1) {
                // setCurrentItem does nothing for a page that is already current, so
                // onPageSelected is called directly to run page handling in every case.
                viewPager.post(() -> {
                    viewPager.setCurrentItem(index, false);
                    getOnPageChangedListener().onPageSelected(index);
                });
            }
        }
    }

    private void moveToFocus() {
        if (pagerAdapter != null) {
            final int index = pagerAdapter.getPositionFor(MainPagerItemKey.FOCUS_FEED);
            if (index != -1) {

                viewPager.post(() -> {
                    viewPager.setCurrentItem(index, false);
                    getOnPageChangedListener().onPageSelected(index);
                });
            }
        }
    }

    private boolean is3DBuSelected() {
        return businessUnitViewModel != null &&
                businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.THREE_D;
    }

    private boolean shouldMoveToChannelHome() {
        // A channel supervisor is a mega account in fleet view.
        boolean isChannelSupervisor = isFleetView() && PermissionsManager.getInstance().isMegaAccount();

        // A selected 3D business unit always wins over channel, fleet and Indigo corporate views.
        return !is3DBuSelected() &&
                (isChannelSupervisor ||
                        shouldShowChannelHome ||
                        shouldShowIndigoCorporateView);
    }

    private boolean isFleetView() {
        return !is3DBuSelected() &&
                PermissionsManager.getInstance().isFleetView() &&
                !isViewOnly &&
                (!isMegaSubAccount|| !PermissionsManager.getInstance().isMegaAccount());
    }

    private void moveToChannelHome() {

        // The flag turns true after the first send, so the fleet event goes out once per activity
        // instance.
        if (!channelViewAnalyticsNotSent) {
            channelViewAnalyticsNotSent = true;
            Analytics.sendEvent(PermissionsManager.getInstance().isMegaAccount() ? "view mega account fleet" : "view channel fleet");
        }

        if (pagerAdapter != null) {
            final int index = pagerAdapter.getPositionFor(MainPagerItemKey.HOME_CHANNEL);
            if (index != -1) {
                viewPager.post(() -> {
                    viewPager.setCurrentItem(index, false);
                    getOnPageChangedListener().onPageSelected(index);
                });
            }
        }
        // The toolbar is switched to channel/fleet mode even when no channel page exists.
        setToolbarForChanneAndFleetView();
    }
}
