package com.hp.printosmobile.presentation.modules.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.UserInfoData;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsRewardPopup;
import com.hp.printosmobile.presentation.modules.channel.HomeChannelFragment;
import com.hp.printosmobile.presentation.modules.clicksreport.ClicksReportActivity;
import com.hp.printosmobile.presentation.modules.clicksreport.ClicksReportClickedEvent;
import com.hp.printosmobile.presentation.modules.createsite.CreateSiteResultDialog;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils;
import com.hp.printosmobile.presentation.modules.focus.feed.FocusFeedFragment;
import com.hp.printosmobile.presentation.modules.fun_tab.FunFragment;
import com.hp.printosmobile.presentation.modules.home.HomeFragment;
import com.hp.printosmobile.presentation.modules.home.NonPSPHomeFragment;
import com.hp.printosmobile.presentation.modules.insights.CorrectiveActionsDialog;
import com.hp.printosmobile.presentation.modules.insights.events.InsightsBusinessUnitSetEvent;
import com.hp.printosmobile.presentation.modules.insights.kz.KZItemDetailsView;
import com.hp.printosmobile.presentation.modules.jobs.JobsActivity;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProJobsActivity;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProJobsSummaryViewModel;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProPrintingJobsActivity;
import com.hp.printosmobile.presentation.modules.jobslfpro.events.JobsSummaryRetrievedEvent;
import com.hp.printosmobile.presentation.modules.jobslfpro.events.OpenLFProJobsSummaryEvent;
import com.hp.printosmobile.presentation.modules.jobslfpro.events.OpenLFProPrintingJobsListEvent;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.menu.BusinessUnitAdapter;
import com.hp.printosmobile.presentation.modules.menu.MenuFragment;
import com.hp.printosmobile.presentation.modules.menu.OrganizationSettingsClickedEvent;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPopup;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPresenter;
import com.hp.printosmobile.presentation.modules.npspopup.NPSView;
import com.hp.printosmobile.presentation.modules.orgsettings.OrganizationSettingsActivity;
import com.hp.printosmobile.presentation.modules.personaladvisor.AdviceViewModel;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorCardView;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorDialog;
import com.hp.printosmobile.presentation.modules.pspanalyze.PSPAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.servicecases.ServiceCasesActivity;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.common.HPFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements HomeChannelFragment.HomeChannelFragmentCallback, DialogManager.DialogManagerCallbacks, NPSView, NPSPopup.NPSPopupCallback, MainView, TabLayout.OnTabSelectedListener, HomeFragment.HomeFragmentCallBack, NonPSPHomeFragment.HPIncHomeFragmentCallBack, MenuFragment.MenuFragmentCallbacks, BusinessUnitAdapter.BusinessUnitsAdapterCallbacks, KZItemDetailsView, BeatCoinsRewardPopup.BeatCoinsRewardPopupCallbacks, SiteCreationObservableUtils.SiteCreationObserver, CreateSiteResultDialog.CreateSiteDialogCallback {

    /**
     * Declaration order here does not set tab order; the pager map's insertion order does.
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

    private boolean isViewOnly = false;
    private boolean shouldShowIndigoCorporateView;
    private boolean channelDrillToSites;

    /**
     * Static, so the value is shared by every MainActivity instance and outlives any single one.
     * It is also passed along with NPS requests.
     */
    public static String channelOrgID;
    private NPSPresenter npsPresenter;
    private UserInfoData userInfoData;
    private Object objectToBeShared;

    private BusinessUnitViewModel businessUnitViewModel;
    private MenuFragment menuFragment;
    private List<DeviceViewModel> models;

    private Bundle lfproJobsBundle;
    private Bundle jobsBundle;
    private Bundle ttNotificationsBundle;

    private MainPagerAdapter pagerAdapter;


    /**
     * The fragment is fixed per tab. The icons can change so the menu tab can show a badge.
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

    public static class MainPagerAdapter extends FragmentStateAdapter {

        private final LinkedHashMap<MainPagerItemKey, MainPagerTuple> pagerMapper;
        private final List<MainPagerItemKey> currentlyPresenting;
        MainPagerAdapter(FragmentActivity activity, LinkedHashMap<MainPagerItemKey, MainPagerTuple> pagerMapperIn) {
            super(activity);
            this.pagerMapper = pagerMapperIn;
            // Tab positions come from a one-time copy of the map's keys in insertion order, not
            // from enum order. Entries added to or removed from the map afterwards do not change
            // the positions or the item count.
            currentlyPresenting = new ArrayList<>(pagerMapper.keySet());
        }

        @Override
        public Fragment createFragment(int position) {
            MainPagerItemKey key = currentlyPresenting.get(position);
            // Hands back the stored fragment instance rather than building a new one. It throws
            // NullPointerException only if a presented key no longer has a tuple in the map.
            return Objects.requireNonNull(pagerMapper.get(key)).getFragment();
        }

        @Override
        public int getItemCount() {
            return currentlyPresenting.size();
        }

        public MainPagerItemKey getTabItemKeyFor(int tabPosition) {
            // -1 is the "no tab" value from TabLayout and indexOf and yields null. Any other
            // out-of-range position throws IndexOutOfBoundsException.
            return tabPosition == -1 ? null : currentlyPresenting.get(tabPosition);
        }

        public MainPagerTuple getTupleFor(int tabPosition) {
            return tabPosition == -1 ? null : getTupleFor(getTabItemKeyFor(tabPosition));
        }

        public MainPagerTuple getTupleFor(MainPagerItemKey key) {
            // A key that is absent or not presented yields null.
            return pagerMapper.getOrDefault(key, null);
        }

        public HPFragment getFragmentFor(int tabPosition) {
            if (tabPosition == -1) return null;
            final MainPagerTuple tuple = pagerMapper.getOrDefault(getTabItemKeyFor(tabPosition), null);
            return tuple != null ? tuple.getFragment() : null;
        }

        public HPFragment getFragmentFor(MainPagerItemKey key) {
            final MainPagerTuple tuple = pagerMapper.getOrDefault(key, null);
            return tuple != null ? tuple.getFragment() : null;
        }

        public MenuFragment getMenuFragment() {
            final MainPagerTuple tuple = pagerMapper.get(MainPagerItemKey.MENU);
            if (tuple != null) {
                HPFragment fragment = tuple.getFragment();
                if (fragment instanceof MenuFragment) {
                    return (MenuFragment) fragment;
                }
            }
            return null;
        }

        public PSPAnalyzeFragment getPSPAnalyzeFragment() {
            final MainPagerTuple tuple = pagerMapper.get(MainPagerItemKey.PSP_ANALYZE);
            if (tuple != null) {
                HPFragment fragment = tuple.getFragment();
                if (fragment instanceof PSPAnalyzeFragment) {
                    return (PSPAnalyzeFragment) fragment;
                }
            }
            return null;
        }

        public LFProAnalyzeFragment getLFPROAnalyzeFragment() {
            final MainPagerTuple tuple = pagerMapper.get(MainPagerItemKey.LFPRO_ANALYZE);
            if (tuple != null) {
                HPFragment fragment = tuple.getFragment();
                if (fragment instanceof LFProAnalyzeFragment) {
                    return (LFProAnalyzeFragment) fragment;
                }
            }
            return null;
        }

        public FunFragment getFunFragment() {
            final MainPagerTuple tuple = pagerMapper.get(MainPagerItemKey.FUN);
            if (tuple != null) {
                HPFragment fragment = tuple.getFragment();
                if (fragment instanceof FunFragment) {
                    return (FunFragment) fragment;
                }
            }
            return null;
        }

        public FocusFeedFragment getFocusFeedFragment() {
            final MainPagerTuple tuple = pagerMapper.get(MainPagerItemKey.FOCUS_FEED);
            if(tuple != null) {
                HPFragment fragment = tuple.getFragment();
                if(fragment instanceof FocusFeedFragment) {
                    return (FocusFeedFragment) fragment;
                }
            }
            return null;
        }

        public NonPSPHomeFragment getHome3DFragment() {
            final MainPagerTuple tuple = pagerMapper.get(MainPagerItemKey.THREE_D_HOME);
            if (tuple != null) {
                HPFragment fragment = tuple.getFragment();
                if (fragment instanceof NonPSPHomeFragment) {
                    return (NonPSPHomeFragment) fragment;
                }
            }
            return null;
        }

        /**
         * Unlike the typed getters, this returns whatever fragment sits under HOME. Callers must
         * check the type, as updateBadge does.
         */
        public HPFragment getHomeFragment() {
            final MainPagerTuple tuple = pagerMapper.get(MainPagerItemKey.HOME);
            if(tuple != null) {
                return tuple.getFragment();
            }
            return null;
        }

        public HomeChannelFragment getHomeChannelFragment() {
            final MainPagerTuple tuple = pagerMapper.get(MainPagerItemKey.HOME_CHANNEL);
            if(tuple != null) {
                HPFragment fragment = tuple.getFragment();
                if(fragment instanceof  HomeChannelFragment) {
                    return (HomeChannelFragment) fragment;
                }
            }
            return null;
        }

        /**
         * Only fragments that are added and implement IMainFragment are notified. The same filter
         * applies to the error and filter broadcasts below.
         */
        public void notifyAllOnValidationComplete() {
            for(MainPagerTuple tuple : pagerMapper.values()) {
                HPFragment fragment = tuple.getFragment();
                if(!(fragment instanceof IMainFragment)) continue;
                if(!fragment.isAdded()) continue;

                ((IMainFragment) fragment).onValidationCompleted();
            }
        }

        public boolean notifyAllOnValidationPeriodPassed() {
            boolean pass = false;

            // the result reflects the last fragment in the mapper
            for(MainPagerTuple tuple : pagerMapper.values()) {
                HPFragment fragment = tuple.getFragment();
                // Every added IMainFragment is still asked to respond, so its side effects run
                // even though only the last answer is kept. A last entry that is not an added
                // IMainFragment makes the result false.
                pass = fragment instanceof IMainFragment && fragment.isAdded()
                        && ((IMainFragment) fragment).respondToValidationPeriodExceedance();
            }

            return pass;
        }

        public void notifyAllOnHideDetailView() {
            for(MainPagerTuple tuple : pagerMapper.values()) {
                HPFragment fragment = tuple.getFragment();
                // Unlike the other broadcasts, this reaches every fragment in the map, whether or
                // not it is added or implements IMainFragment.
                fragment.onBackPressed();
            }
        }

        public void notifyAllOnBUSelected(boolean onlyForChannelFragment, BusinessUnitViewModel businessUnitViewModel) {
            for(MainPagerTuple tuple : pagerMapper.values()) {
                HPFragment fragment = tuple.getFragment();
                // With onlyForChannelFragment set, only an added HomeChannelFragment receives the
                // business unit.
                final boolean accepted = fragment instanceof IMainFragment && (!onlyForChannelFragment || fragment instanceof HomeChannelFragment) && fragment.isAdded();
                if(accepted) {
                    ((IMainFragment) fragment).onBusinessUnitSelected(businessUnitViewModel);
                }
            }
        }

        public void notifyAllOnMainError(String errorMessage, boolean isDismissable, boolean retriable, boolean showDialog) {
            for(MainPagerTuple tuple : pagerMapper.values()) {
                HPFragment fragment = tuple.getFragment();
                if(!(fragment instanceof IMainFragment)) continue;
                if(!fragment.isAdded()) continue;

                ((IMainFragment) fragment).onMainError(errorMessage, isDismissable, retriable, showDialog);
            }
        }

        public void notifyAllOnFilteredChanged(BusinessUnitViewModel businessUnitViewModel) {
            for(MainPagerTuple tuple : pagerMapper.values()) {
                HPFragment fragment = tuple.getFragment();
                if(!(fragment instanceof IMainFragment)) continue;
                if(!fragment.isAdded()) continue;

                ((IMainFragment) fragment).onFiltersChanged(businessUnitViewModel);
            }
        }

        public void notifyMenuBadgeChanged(TabLayout tabLayout, int selectedIconResId, int idleIconResId) {
            MainPagerItemKey menuKey = MainPagerItemKey.MENU;
            int menuPos = getPositionFor(menuKey);
            MainPagerTuple tuple = pagerMapper.get(menuKey);
            // TabLayout returns null for an out-of-range index such as -1, so this lookup is safe
            // to do before the check below.
            TabLayout.Tab tab = tabLayout.getTabAt(menuPos);
            if(menuPos == -1 || tuple == null || tab == null) return;

            // The icons are stored on the tuple first so that later tab rebinds use the badge
            // state even when no custom view exists yet.
            tuple.setSelectedIconResID(selectedIconResId);
            tuple.setIdleIconResID(idleIconResId);
            View customView = tab.getCustomView();
            boolean selected = tab.isSelected();
            if(customView != null) {
                ((ImageView) customView.findViewById(R.id.tab_icon)).setImageResource(selected ? selectedIconResId : idleIconResId);
            }
        }

        public int getPositionFor(MainPagerItemKey key) {
            // Returns -1 when the key is not among the presented tabs.
            return currentlyPresenting.indexOf(key);
        }
    }

    /**
     * Before the pager is set up there is nothing to badge. Only a HomeFragment under HOME gets
     * the update.
     */
    private void updateBadge() {
        if (pagerAdapter != null) {
            HPFragment fragment = getHomeFragment();
            if (fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).updateNotificationBadge();
            }
        }
    }

    /**
     * Inner class, so it holds the activity. Any broadcast it receives refreshes the badge,
     * whatever the intent says.
     */
    public class NotificationBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBadge();
        }
    }

    public void share(Object objectToBeShared) {
        // The field is overwritten even with null. A share(null) therefore drops any pending
        // object, and a later permission grant shares nothing.
        this.objectToBeShared = objectToBeShared;
        if(objectToBeShared == null) {
            return;
        }

        requestShare();
    }

    @Override
    public void onSharePermissionsGranted() {
        // Sharing is deferred until permissions are granted and then uses the most recently stored
        // object.
        performSharing(objectToBeShared);
    }

    /**
     * Objects of any other type, and null, are ignored without feedback.
     */
    public void performSharing(Object object) {
        if(object != null) {
            if(object instanceof PrintOSPanelView)  {
                ((PrintOSPanelView) object).sharePanel();
            } else if(object instanceof PersonalAdvisorDialog) {
                ((PersonalAdvisorDialog) object).performSharing();
            } else if(object instanceof ServiceCasesActivity) {
                ((ServiceCasesActivity) object).performSharing();
            } else if(object instanceof CorrectiveActionsDialog) {
                ((CorrectiveActionsDialog) object).performSharing();
            } else if(object instanceof HomeChannelFragment.ChannelSharableView) {
                ((HomeChannelFragment.ChannelSharableView) object).performSharing();
            } else if(object instanceof PersonalAdvisorCardView) {
                ((PersonalAdvisorCardView) object).performSharing();
            }

        }
    }

    public void requestNPSData(boolean forcePopup, boolean shouldIgnoreNPSVisibility) {
        // The presenter is created and attached once. Later calls reuse it with the current
        // business unit and flags.
        if (npsPresenter == null) {
            npsPresenter = new NPSPresenter();
            npsPresenter.attachView(MainActivity.this);
        }

        npsPresenter.requestNPS(businessUnitViewModel, forcePopup, shouldIgnoreNPSVisibility, channelOrgID);
    }

    @Override
    public void onNPSUserInfoRetrieved(UserInfoData userInfoData, boolean forcePopup) {
        this.userInfoData = userInfoData;

        if (forcePopup) {
            DialogManager.displayNPSPopup(this, userInfoData);
        } else {
            if(menuFragment != null) {
                // The NPS menu item shows only when user info exists and has no null values.
                // Visibility uses the manager's business unit, not this activity's field.
                menuFragment.setNPSMenuItemVisibility(userInfoData != null && !userInfoData.hasNullValue(), npsPresenter, BusinessUnitManager.getInstance().getBusinessUnitViewModel());
            }
        }
    }

    @Override
    public void onNPSDataRetrievalFailure(boolean forcedPopup) {
        if (forcedPopup) {
            HPUIUtils.displayToast(this, getString(R.string.notification_nps_not_allowed));
        } else {
            // A non-forced failure falls back to the regular dialog sequence. The corporate switch
            // is offered only when Indigo allows it and either the corporate view or channel
            // drill-to-sites flag is set.
            DialogManager.displayDialogs(businessUnitViewModel, this, true, shouldShowSwitchToCorporateFabForIndigo() && (shouldShowIndigoCorporateView || channelDrillToSites));
            onDialogDismissed();
        }
    }

    @Override
    public boolean isSupportMaintenanceDialog() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    public void showErrorView(APIException e) {

    }

    @Override
    public void hideErrorView() {

    }

    @Override
    public void onTodayDataFailure() {

    }

    @Override
    public void onFinishedGettingAssetData(Object assetData) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onShiftSelected() {

    }

    @Override
    public void scrollToAdvice(AdviceViewModel adviceViewModel) {

    }

    @Override
    public void onUserEmailRetrieved(String userEmail) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onInsightsBusinessUnitSet(InsightsBusinessUnitSetEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void openLFProPrintingJobs(OpenLFProPrintingJobsListEvent event) {
        // With no device models nothing opens.
        if (models != null) {

            LinkedHashMap<String, DeviceExtraData.PrintingJobsModel> printingJobsForDevices = new LinkedHashMap<>();
            LinkedHashMap<String, DeviceExtraData.QueueInfo> printingJobsForDevicesForQueueInfo = new LinkedHashMap<>();
            LinkedHashMap<String, String> printingJobsForDevicesForStratusDeviceId = new LinkedHashMap<>();
            for (DeviceViewModel deviceViewModel : models) {
                DeviceExtraData deviceExtraData = deviceViewModel.getExtraData();
                // A device without filtered printing jobs is skipped completely, so its queue info
                // and stratus device ID are not passed on either.
                if (deviceExtraData != null && deviceExtraData.getFilteredPrintingJobs() != null &&
                        !deviceExtraData.getFilteredPrintingJobs().isEmpty()) {
                    DeviceExtraData.PrintingJobsModel printingJobsModel = new DeviceExtraData.PrintingJobsModel();
                    printingJobsModel.setPrintingJobs(deviceExtraData.getFilteredPrintingJobs());
                    printingJobsModel.setFutureJobs(deviceExtraData.getFutureJobs());
                    // The server time is passed as epoch milliseconds in text form, e.g.
                    // "1700000000000". A device that has printing jobs must have a non-null server
                    // timestamp, or this throws.
                    printingJobsModel.setServerTime(String.valueOf(deviceExtraData.getServerTimestampUtc().getTime()));
                    // Entries are keyed by device name. A second device with the same name
                    // overwrites the first one's jobs but keeps the first one's position in the
                    // map.
                    printingJobsForDevices.put(deviceExtraData.getName(), printingJobsModel);

                    if (deviceViewModel.getExtraData().getQueueInfo() != null) {
                        printingJobsForDevicesForQueueInfo.put(deviceExtraData.getName(), deviceViewModel.getExtraData().getQueueInfo());
                    }
                    if (deviceViewModel.getExtraData().getStratusDeviceID() != null) {
                        printingJobsForDevicesForStratusDeviceId.put(deviceExtraData.getName(), deviceViewModel.getExtraData().getStratusDeviceID());
                    }
                }
            }

            LFProPrintingJobsActivity.startLFProPrintingJobsListActivity(this, printingJobsForDevices, printingJobsForDevicesForQueueInfo, printingJobsForDevicesForStratusDeviceId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onJobsSummaryRetrievedEvent(JobsSummaryRetrievedEvent event) {
        LFProJobsSummaryViewModel lfProJobsSummaryViewModel = event.getLfProJobsSummaryViewModel();
        // The summary goes into the shared, lazily created bundle that moveToLFProJobsTab later
        // hands to the jobs screen.
        LFProJobsActivity.writeJobsSummaryVM(getLFProJobsBundle(), lfProJobsSummaryViewModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void openLFProJobsSummaryTab(OpenLFProJobsSummaryEvent event) {
        moveToLFProJobsTab();
    }

    private void moveToLFProJobsTab() {
        String pressId = DeepLinkUtils.getStringExtra(this, "PRESS_EXTRA");
        // The time period is written into the bundle even when the activity below is not started.
        LFProJobsActivity.writeTimePeriod(getLFProJobsBundle(), pressId);

        // The jobs screen opens only for the LATEX_PRINTER business unit. A null business unit
        // does nothing.
        if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER) {
            LFProJobsActivity.startActivity(this, getLFProJobsBundle(), models);
            Analytics.sendEvent("jobS summary view action");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onClicksReportClicked(ClicksReportClickedEvent event) {
        ClicksReportActivity.Companion.startClicksReportActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onOrganizationSettingsClicked(OrganizationSettingsClickedEvent event) {
        OrganizationSettingsActivity.startActivity(this);
    }

    private Bundle getLFProJobsBundle() {
        if (lfproJobsBundle == null) {
            lfproJobsBundle = new Bundle();
        }
        return lfproJobsBundle;
    }

    private Bundle getJobsBundle() {
        if (jobsBundle == null) {
            jobsBundle = new Bundle();
        }
        //if is_view_only does not exist or if it exists and the value is different that the isViewOnly variable, update it
        if (!jobsBundle.containsKey("is_view_only") || (jobsBundle.containsKey("is_view_only") && isViewOnly != (Boolean) jobsBundle.getSerializable("is_view_only"))) {
            JobsActivity.updateIsViewOnly(jobsBundle, isViewOnly);
        }

        return jobsBundle;
    }
    private Bundle getTTNotificationsBundle() {
        if (ttNotificationsBundle == null) {
            ttNotificationsBundle = new Bundle();
        }
        return ttNotificationsBundle;
    }

    private List<String> getIntentStringListExtra(String key) {
        List<String> stringList = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null && key != null && extras.containsKey(key)) {
            // The stored value is returned as-is, so a key mapped to null returns null instead of
            // an empty list.
            stringList = (List<String>) extras.getSerializable(key);
        }
        return stringList;
    }

    private int getIntentIntExtra(String key) {
        Bundle extras = getIntent().getExtras();
        if (extras != null && key != null && extras.containsKey(key)) {
            return extras.getInt(key);
        }
        // -1 means "absent" and cannot be told apart from a stored -1.
        return -1;
    }
}
