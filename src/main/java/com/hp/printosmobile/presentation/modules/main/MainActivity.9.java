package com.hp.printosmobile.presentation.modules.main;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.fragment.app.Fragment;
import butterknife.BindView;
import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.IntercomSdk;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.UserInfoData;
import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.data.repository.reatime.RealtimeDevicePollingSubject;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.Navigator;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsRewardPopup;
import com.hp.printosmobile.presentation.modules.channel.HomeChannelFragment;
import com.hp.printosmobile.presentation.modules.contacthp.AskAQuestionActivity;
import com.hp.printosmobile.presentation.modules.createsite.CreateSiteResultDialog;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils;
import com.hp.printosmobile.presentation.modules.home.HomeFragment;
import com.hp.printosmobile.presentation.modules.home.NonPSPHomeFragment;
import com.hp.printosmobile.presentation.modules.insights.kz.KZItemDetailsPresenter;
import com.hp.printosmobile.presentation.modules.insights.kz.KZItemDetailsView;
import com.hp.printosmobile.presentation.modules.learnwithhp.LearnWithHpActivity;
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository;
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.LearnWithHpUtils;
import com.hp.printosmobile.presentation.modules.menu.BusinessUnitAdapter;
import com.hp.printosmobile.presentation.modules.menu.InvitesEvent;
import com.hp.printosmobile.presentation.modules.menu.MenuAskAQuestionEvent;
import com.hp.printosmobile.presentation.modules.menu.MenuDevToolsEvent;
import com.hp.printosmobile.presentation.modules.menu.MenuFragment;
import com.hp.printosmobile.presentation.modules.menu.MenuLearnWithHpEvent;
import com.hp.printosmobile.presentation.modules.menu.MenuSearchKZEvent;
import com.hp.printosmobile.presentation.modules.menu.MenuSuppliesEvent;
import com.hp.printosmobile.presentation.modules.menu.NPSEvent;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPopup;
import com.hp.printosmobile.presentation.modules.npspopup.NPSView;
import com.hp.printosmobile.presentation.modules.shared.BuUtils;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.widgets.hpdialog.DevToolsActivity;

import java.util.ArrayList;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/*
 * Main screen: hosts the main tabs and handles event-bus callbacks, business unit
 * selection, navigation and deep links.
 */
public class MainActivity extends BaseActivity implements HomeChannelFragment.HomeChannelFragmentCallback,
                                                          DialogManager.DialogManagerCallbacks, NPSView, NPSPopup.NPSPopupCallback, MainView,
                                                          TabLayout.OnTabSelectedListener, HomeFragment.HomeFragmentCallBack, NonPSPHomeFragment.HPIncHomeFragmentCallBack,
                                                          MenuFragment.MenuFragmentCallbacks, BusinessUnitAdapter.BusinessUnitsAdapterCallbacks,
                                                          KZItemDetailsView, BeatCoinsRewardPopup.BeatCoinsRewardPopupCallbacks,
                                                          SiteCreationObservableUtils.SiteCreationObserver, CreateSiteResultDialog.CreateSiteDialogCallback {
    public static final String TAG = MainActivity.class.getSimpleName();

    public static String channelOrgName;

    @BindView(R.id.loading_view)
    ProgressBar loadingView;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    private MainPagerAdapter pagerAdapter;
    private MainViewPresenter presenter;
    @BindView(R.id.toolbar_filters_icon)
    View toolbarFilterButton;
    @BindView(R.id.toolbar_focus_settings_icon)
    ViewGroup focusToolbarSettingsButton;

    /**
     * Dialogs are shown once business units finish loading, and only when this is true.
     */
    private boolean proceedWithDialogs = false;
    private boolean isGettingBusinessUnitsCompleted = false;
    private boolean shouldShowChannelHome;
    private boolean shouldShowIndigoCorporateView;
    private boolean isViewOnly = false;
    private TodayHistogramViewModel todayHistogramViewModel;
    private RealtimeDevicePollingSubject realtimeDevicePollingSubject;
    /**
     * Set elsewhere. onMainError skips the menu while this is null.
     */
    private MenuFragment menuFragment;
    private BusinessUnitViewModel businessUnitViewModel;
    private boolean hasDevices;
    private KZItemDetailsPresenter kzItemDetailsPresenter;
    private UserInfoData userInfoData;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onInvitesItemClicked(InvitesEvent event) {
        // Sticky events are kept by the bus until removed, so removing it here makes the click act
        // once and not again on a later registration.
        IEventBusHandler.removeStickyEvent(event);
        if (this.pagerAdapter != null) {
            HPFragment homeFragment = getHomeFragment();
            if (homeFragment instanceof HomeFragment) {
                ((HomeFragment) homeFragment).openInvites();
            }
            if (homeFragment instanceof NonPSPHomeFragment) {
                ((NonPSPHomeFragment) homeFragment).openInvites();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onRateItemClicked(NPSEvent event) {
        // Reuses the cached user info when available. Otherwise the NPS data is requested first.
        if (userInfoData != null) {
            onNPSUserInfoRetrieved(userInfoData, true);
        } else {
            requestNPSData(true, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMenuLearnWithHpClicked(MenuLearnWithHpEvent event) {
        openLearnWithHp(false);
    }

    private void openLearnWithHp(boolean fromDeepLink) {
        Intent intent = new Intent(MainActivity.this, LearnWithHpActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMenuSearchKZClicked(MenuSearchKZEvent event) {
        moveToInsights();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMenuSuppliesClicked(MenuSuppliesEvent event) {
        if (PermissionsManager.getInstance().isTrackAndTraceEnabled()) {
            moveToTrackAndTrace();
        } else {
            moveToSuppliesScreen();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onAskAQuestionClicked(MenuAskAQuestionEvent event) {
        moveToAskAQuestion();
    }

    private void moveToAskAQuestion() {
        Intent intent = new Intent(MainActivity.this, AskAQuestionActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDevToolsClicked(MenuDevToolsEvent event) {
        Intent intent = new Intent(MainActivity.this, DevToolsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDivisionSwitchMenuItemClick(BusinessUnitViewModel businessUnitViewModel) {
        final BusinessUnitViewModel mBusinessUnitViewModel = businessUnitViewModel;
        BusinessUnitEnum currentBU = this.businessUnitViewModel != null ? this.businessUnitViewModel.getBusinessUnit() : null;
        BusinessUnitEnum targetBU = businessUnitViewModel != null ? businessUnitViewModel.getBusinessUnit() : null;
        // Choosing the already active unit does nothing. The 3D unit needs confirmation in a
        // dialog, and the switch then happens only from the dialog's click.
        if (currentBU != targetBU) {
            if (targetBU == BusinessUnitEnum.THREE_D) {
                BuUtils.displaySwitchToThreeDDialog(getSupportFragmentManager(), view -> onDivisionSwitchRequested(mBusinessUnitViewModel, true));
            } else {
                onDivisionSwitchRequested(mBusinessUnitViewModel, true);
            }
        }

    }

    private void onDivisionSwitchRequested(BusinessUnitViewModel mBusinessUnitViewModel, boolean isFromPicker) {
        // Polling is reset before the new unit is selected, so the old unit's realtime subject
        // does not carry over.
        if (realtimeDevicePollingSubject != null)
            realtimeDevicePollingSubject.reset();

        HPFragment visibleFragment = getHomeFragment();
        // The reset is deferred to a later message-loop pass. The fragment is captured now, so the
        // fragment visible at switch time is the one that gets reset.
        new Handler().post(() -> {
            if (visibleFragment instanceof HomeFragment) {
                ((HomeFragment) visibleFragment).resetDayShiftPicker();
            }
        });
        todayHistogramViewModel = null;

        // The unit is looked up again by name, then used as the key into the application's
        // business unit map.
        BusinessUnitEnum businessUnit = mBusinessUnitViewModel != null ? BusinessUnitEnum.from(mBusinessUnitViewModel.getBusinessUnit().getName()) : null;
        Analytics.sendEvent("switch equipment", businessUnit.getName());
        // Only a unit present in the loaded map is selected. Home is still enabled and shown
        // either way.
        if (PrintOSApplication.getBusinessUnits() != null && PrintOSApplication.getBusinessUnits().containsKey(businessUnit)) {
            Analytics.sendEvent("view bu", businessUnit.getShortName());
            onBusinessUnitSelected(PrintOSApplication.getBusinessUnits().get(businessUnit), isFromPicker);
        }
        enableHomeTab();
        moveToHome();
        hideDetailedView();
    }

    private void fetchLearnData() {
        if (LearnWithHpUtils.INSTANCE.isEnabled()) {
            LearnWithHpRepository.INSTANCE.invalidateCacheAndFetchLearnWithHpMaterial();
        }
    }

    private void performLogout() {
        if (presenter == null) {
            presenter = new MainViewPresenter();
            presenter.attachView(this);
        }
        stopRegistrationService();
        // Logout runs 1000 ms after the registration service is stopped. The presenter is created
        // lazily because this can run before one exists.
        new Handler().postDelayed(() -> presenter.logout(MainActivity.this), 1000);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Synchronized so overlapping deliveries of business units are applied one at a time. The
     * completion flags and the global map are set before the empty check, so an empty result still
     * counts as completed.
     */
    @Override
    public synchronized void onGettingBusinessUnitsCompleted(final Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnits) {
        BusinessUnitViewModel selectedBusinessUnit = null;
        isGettingBusinessUnitsCompleted = true;
        hasDevices = true;
        PrintOSApplication.setBusinessUnits(businessUnits);

        // A channel org that has Indigo presses always lands on Indigo, ignoring the saved
        // business unit.
        if (PrintOSPreferences.getInstance().isChannelOrg() && businessUnits.containsKey(BusinessUnitEnum.INDIGO_PRESS)) {
            selectedBusinessUnit = businessUnits.get(BusinessUnitEnum.INDIGO_PRESS);
        } else {
            if (businessUnits == null || businessUnits.size() == 0) {
                HPLogger.d(TAG, "onGettingBusinessUnitsCompleted: Empty");
                return;
            }

            if (businessUnits.size() == 1) {
                HPLogger.d(TAG, "onGettingBusinessUnitsCompleted: one BU");
                selectedBusinessUnit = businessUnits.values().iterator().next();
            } else {
                HPLogger.d(TAG, "onGettingBusinessUnitsCompleted: multiple BU");
                BusinessUnitEnum LastSelectedBusinessUnit = PrintOSPreferences.getInstance(this).getSelectedBusinessUnit();

                // Falls back to the first key in the map's iteration order when nothing is saved
                // (UNKNOWN) or the saved unit is not among those loaded.
                if (LastSelectedBusinessUnit != BusinessUnitEnum.UNKNOWN) {
                    if (businessUnits.containsKey(LastSelectedBusinessUnit)) {
                        selectedBusinessUnit = businessUnits.get(LastSelectedBusinessUnit);
                    } else {
                        selectedBusinessUnit = businessUnits.get(new ArrayList<>(businessUnits.keySet()).get(0));
                    }
                } else {
                    selectedBusinessUnit = businessUnits.get(new ArrayList<>(businessUnits.keySet()).get(0));
                }
            }
        }


        // The unit is selected before polling is evaluated and before the menu and home tabs are
        // updated, since those read the current selection.
        if (selectedBusinessUnit != null) {
            onBusinessUnitSelected(selectedBusinessUnit, true);
            shouldEnableRealtimePolling();
            Analytics.sendEvent("view bu", selectedBusinessUnit.getBusinessUnit().getShortName());
        }

        if (proceedWithDialogs) {
            displayDialogsIfNeeded();
        }

        MenuFragment menuFragment = getMenuFragment();
        if (menuFragment != null) {
            menuFragment.didFinishGettingBusinessUnits(businessUnits);
        }

        enableHomeTab();

        // A selected 3D unit wins over channel home.
        if (is3DBuSelected()) {
            moveTo3DHome();
        } else if (shouldMoveToChannelHome()) {
            moveToChannelHome();
        }

        checkRussian();
    }

    /**
     * Convenience overload that always passes false for ignoreMarkBusinessUnitsLoadingDone.
     */
    private void onMainError(String errorMessage, boolean showBuList, boolean isConnectionError) {
        onMainError(errorMessage, showBuList, false, isConnectionError);
    }

    private void onMainError(String errorMessage, boolean showBuList, boolean ignoreMarkBusinessUnitsLoadingDone, boolean isConnectionError) {
        HPLogger.d(TAG, "on MainActivity Error : " + errorMessage);
        if (pagerAdapter != null) {
            pagerAdapter.notifyAllOnMainError(errorMessage, showBuList, ignoreMarkBusinessUnitsLoadingDone, isConnectionError);
        }
        if (menuFragment != null)
            menuFragment.onMainError(errorMessage, showBuList, ignoreMarkBusinessUnitsLoadingDone, isConnectionError);
        // Jumps to home only on a fresh start, not when resuming from the background.
        if (!isReturningFromBackground()) {
            moveToHome();
        }

        // Orgs that are neither HP nor channel end deep-link handling on any error. A notification
        // launch ends it as well.
        if (!PrintOSPreferences.getInstance(this).isHPOrg() && !PrintOSPreferences.getInstance(MainActivity.this).isChannelOrg()) {
            onDeepLinkHandled();
        }

        if (intentHasExtra("notification_extra")) {
            onDeepLinkHandled();
        }
    }

    @Override
    public void onEmptyBusinessUnits() {
        HPLogger.d(TAG, "Getting empty devices list");
        isGettingBusinessUnitsCompleted = true;
        if (proceedWithDialogs) {
            displayDialogsIfNeeded();
        }
        checkRussian();
    }

    @Override
    public void onApplicationLogout() {
        // Cached learning material and the Intercom session are cleared before the login screen
        // opens. finish() comes last, so this activity is not left in the back stack.
        LearnWithHpRepository.INSTANCE.clearCached();
        IntercomSdk.getInstance(this).logout();
        unregisterIntercomListener();

        Navigator.openLoginActivity(MainActivity.this);

        channelOrgName = null;

        finish();
    }

    @Override
    public void onError(APIException ex, String tag) {
        // Errors raised for other listeners' tags are ignored.
        if (!TAG.equals(tag)) {
            return;// ignore other listener error ...
        }

        // Only UNAUTHORIZED and FILE_NOT_FOUND ask for the business unit list, and only NETWORK is
        // flagged as a connection error.
        switch (ex.getKind()) {
            case NETWORK:
                onMainError(getString(R.string.error_network_error), false /* showBusinessUnitList */, true /* isConnectionError */);
                break;
            case SERVICE_TIME_OUT:
                onMainError(getString(R.string.error_service_time_out), false /* showBusinessUnitList */, false /* isConnectionError */);
                break;
            case INTERNAL_SERVER_ERROR:
                onMainError(getString(R.string.error_internal_server_error), false /* showBusinessUnitList */, false /* isConnectionError */);
                break;
            case URL_NOT_FOUND_ERROR:
                onMainError(getString(R.string.url_not_found_error), false /* showBusinessUnitList */, false /* isConnectionError */);
                break;
            case UNAUTHORIZED:
                onMainError(getString(R.string.unauthorized_error), true /* showBusinessUnitList */, false /* isConnectionError */);
                break;
            case FILE_NOT_FOUND:
                onMainError(getString(R.string.file_not_found), true /* showBusinessUnitList */, false /* isConnectionError */);
                break;
            default:
                onMainError(getString(R.string.unexpected_error), false /* showBusinessUnitList */, false /* isConnectionError */);
                break;
        }
    }

    @Override
    public void onNoDevicesAttached() {
        BusinessUnitManager.getInstance().clearBusinessUnit();
        checkRussian();
        // Channel-home users do not get the no-devices error.
        if (!shouldShowChannelHome) {
            onMainError(getString(R.string.error_no_devices), false /* showBusinessUnitList */, false /* isConnectionError */);
        }
        setTopTabVisibility(true);

        // The "screen" extra is dispatched only for non-PSP orgs. Value 9 resolves a document
        // before finishing the deep link. Values 8 and -1 only finish it. Value 12 opens supplies
        // without finishing it.
        if (!PrintOSPreferences.getInstance(MainActivity.this).isPSPOrganization()) {
            if (getIntentIntExtra("screen") == 9) {
                String docId = DeepLinkUtils.getStringExtra(this, "PRESS_EXTRA");
                String stringExtra = getIntentStringExtra("division_extra");
                handleDeepLinkInsights(docId, BusinessUnitEnum.from(stringExtra));
            } else if (getIntentIntExtra("screen") == 8) {
                onDeepLinkHandled();
            } else if (getIntentIntExtra("screen") == 12) {
                moveToSuppliesScreen();
            } else if (getIntentIntExtra("screen") == 14) {
                moveToAnalyticsPortal(DeepLinkUtils.getStringExtra(this, "PANEL_EXTRA"));
                onDeepLinkHandled();
            } else if (getIntentIntExtra("screen") == -1) {
                onDeepLinkHandled();
            } else if (getIntentIntExtra("screen") == 15) {
                moveToChannelHome();
                onDeepLinkHandled();
            }
        }

        HomeChannelFragment homeChannelFragment = getHomeChannelFragment();
        if (homeChannelFragment != null && homeChannelFragment.isAdded()) {
            homeChannelFragment.onBusinessUnitSelected(businessUnitViewModel);
        }

        isGettingBusinessUnitsCompleted = true;
        if (proceedWithDialogs) {
            displayDialogsIfNeeded();
        }
        enableHomeTab();

        if (is3DBuSelected() && !isReturningFromBackground()) {
            moveTo3DHome();
        } else if (shouldMoveToChannelHome() && !isReturningFromBackground()) {
            moveToChannelHome();
        }

        // hasDevices is set to true only when business units were delivered. Without that,
        // knowledge-zone content depends on the permission alone.
        boolean hasKZData = PermissionsManager.getInstance().hasKnowledgeZoneContent(null) || hasDevices;

        Fragment homeFragment = getHomeFragment();
        enableInsights(businessUnitViewModel);
        checkNavigationFromNotifications();

        // initView is called only on an attached non-PSP home fragment.
        if (homeFragment instanceof NonPSPHomeFragment && homeFragment.isAdded()) {
            ((NonPSPHomeFragment) homeFragment).initView(hasKZData, isFleetView());
        }
    }


    /**
     * The whole layout decision is posted 300 ms later, so it reads the selected business unit,
     * fragment and flags as they are then, not as they were when this method was called.
     */
    private void setTopTabVisibility(boolean isFabButtonVisible) {

        new Handler().postDelayed(() -> {
            boolean _3DMode = is3DBuSelected();
            boolean isFleetMode = isFleetView() && PermissionsManager.getInstance().isMegaAccount();
            boolean hasMultipleBusinessUnitsOrIsChannel = shouldShowSwitchToCorporateFabForIndigo() && shouldShowIndigoCorporateView;
            boolean selectedHome = getSelectedFragment() instanceof HomeFragment;
            boolean selectedFragment = getSelectedFragment() != null;

            enableHomeTab();
            setTabEnabled(MainPagerItemKey.MENU, true);
            // Fleet mode on a mega account outside 3D shows the tabs, hides both toolbar buttons
            // and disables both analyze tabs.
            if (isFleetMode && !_3DMode) {
                tabLayout.setVisibility(View.VISIBLE);
                focusToolbarSettingsButton.setVisibility(View.GONE);
                toolbarFilterButton.setVisibility(View.GONE);
                setTabEnabled(MainPagerItemKey.PSP_ANALYZE, false);
                setTabEnabled(MainPagerItemKey.LFPRO_ANALYZE, false);
            } else {
                if (businessUnitViewModel != null) {
                    // PSP analyze is enabled outside 3D, channel home and Latex units, and is
                    // always enabled in view-only mode.
                    setTabEnabled(MainPagerItemKey.PSP_ANALYZE, (!_3DMode && !shouldMoveToChannelHome() && businessUnitViewModel.getBusinessUnit() != BusinessUnitEnum.LATEX_PRINTER) || isViewOnly);
                    boolean mtabVisibility = _3DMode || isFleetMode || hasMultipleBusinessUnitsOrIsChannel || isViewOnly || selectedFragment;
                    // This runs another 300 ms after the outer post, so about 600 ms after the
                    // call. It also runs after the direct tabLayout.setVisibility in the Latex
                    // branch below.
                    new Handler().postDelayed(() -> HPUIUtils.setVisibility(mtabVisibility, tabLayout), 300);

                    // The LFPro analyze tab requires both the permission and a Latex unit.
                    boolean lFProAnalyzeEnabled = PermissionsManager.getInstance().isLFProAnalyzerTabEnabled() && businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER;
                    if (lFProAnalyzeEnabled) {
                        setTabEnabled(MainPagerItemKey.LFPRO_ANALYZE, true);
                        tabLayout.setVisibility(isViewOnly || hasMultipleBusinessUnitsOrIsChannel ? View.GONE : View.VISIBLE);
                    }

                    if (isFabButtonVisible || _3DMode) {
                        focusToolbarSettingsButton.setVisibility(View.GONE);
                        toolbarFilterButton.setVisibility(View.GONE);
                    }
                } else {
                    // With no unit selected, the tabs and the filter button are driven by the fab
                    // flag in opposite ways. The filter and settings buttons share one visibility
                    // and use INVISIBLE, so they keep their layout space.
                    boolean tabsVisible = !isViewOnly && isFabButtonVisible && !hasMultipleBusinessUnitsOrIsChannel && !shouldShowChannelHome;
                    tabLayout.setVisibility(tabsVisible ? View.VISIBLE : View.GONE);

                    boolean isFilterButtonVisible = !isViewOnly && !isFabButtonVisible && !hasMultipleBusinessUnitsOrIsChannel && selectedHome && !shouldShowChannelHome && !isSingleDeviceAndSingleBu(businessUnitViewModel);
                    toolbarFilterButton.setVisibility(isFilterButtonVisible ? View.VISIBLE : View.INVISIBLE);
                    focusToolbarSettingsButton.setVisibility(isFilterButtonVisible ? View.VISIBLE : View.INVISIBLE);
                }
            }

        }, 300);
    }

    /**
     * Exactly one of the three home tabs is enabled at a time.
     */
    private void enableHomeTab() {
        if (is3DBuSelected()) {
            setTabEnabled(MainPagerItemKey.THREE_D_HOME, true);
            setTabEnabled(MainPagerItemKey.HOME_CHANNEL, false);
            setTabEnabled(MainPagerItemKey.HOME, false);
        } else {
            boolean shouldMoveToChannelHome = shouldMoveToChannelHome();
            setTabEnabled(MainPagerItemKey.HOME_CHANNEL, shouldMoveToChannelHome);
            setTabEnabled(MainPagerItemKey.HOME, !shouldMoveToChannelHome);
            setTabEnabled(MainPagerItemKey.THREE_D_HOME, false);
        }
    }

    private void handleDeepLinkInsights(final String docId, final BusinessUnitEnum businessUnit) {
        // The "screen" extra is removed on completion and on error, so the same deep link is not
        // handled twice.
        kzItemDetailsPresenter.getKZItemById(docId, businessUnit).subscribe(new Subscriber<KZItem>() {
            @Override
            public void onCompleted() {
                MainActivity.this.getIntent().removeExtra("screen");
                onDeepLinkHandled();
            }

            @Override
            public void onError(Throwable e) {
                MainActivity.this.getIntent().removeExtra("screen");
                onDeepLinkHandled();
                HPUIUtils.displayToast(PrintOSApplication.getAppContext(), MainActivity.this.getString(R.string.deep_link_insights_kz_document_failure));
            }

            @Override
            public void onNext(KZItem kzItem) {
                // A null item shows the failure toast. onCompleted still follows and ends the deep
                // link.
                if (kzItem != null) {
                    Navigator.openKZDetailsActivity(MainActivity.this, kzItem, businessUnit);
                } else {
                    HPUIUtils.displayToast(PrintOSApplication.getAppContext(), MainActivity.this.getString(R.string.deep_link_insights_kz_document_failure));
                }
            }
        });
    }

    public enum MainPagerItemKey {
        THREE_D_HOME, HOME, HOME_CHANNEL, FOCUS_FEED, FUN, LFPRO_ANALYZE, PSP_ANALYZE, MENU
    }
}
