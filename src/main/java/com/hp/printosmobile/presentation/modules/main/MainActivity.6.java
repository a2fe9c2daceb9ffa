package com.hp.printosmobile.presentation.modules.main;

import androidx.viewpager2.widget.ViewPager2;
import butterknife.BindView;
import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsRewardPopup;
import com.hp.printosmobile.presentation.modules.channel.HomeChannelFragment;
import com.hp.printosmobile.presentation.modules.createsite.CreateSiteResultDialog;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils;
import com.hp.printosmobile.presentation.modules.home.HomeFragment;
import com.hp.printosmobile.presentation.modules.home.NonPSPHomeFragment;
import com.hp.printosmobile.presentation.modules.insights.kz.KZItemDetailsView;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCourse;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningPlan;
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository;
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.ContentNavUtils;
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.LearnWithHpUtils;
import com.hp.printosmobile.presentation.modules.menu.BusinessUnitAdapter;
import com.hp.printosmobile.presentation.modules.menu.MenuFragment;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPopup;
import com.hp.printosmobile.presentation.modules.npspopup.NPSView;
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendsActivity;
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendsClickedEvent;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.today.HistogramBreakdownActivity;
import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.events.YearToDatePanelClickedEvent;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.common.HPFragment;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements HomeChannelFragment.HomeChannelFragmentCallback, DialogManager.DialogManagerCallbacks
        , NPSView, NPSPopup.NPSPopupCallback, MainView, TabLayout.OnTabSelectedListener, HomeFragment.HomeFragmentCallBack,
        NonPSPHomeFragment.HPIncHomeFragmentCallBack, MenuFragment.MenuFragmentCallbacks, BusinessUnitAdapter.BusinessUnitsAdapterCallbacks,
        KZItemDetailsView, BeatCoinsRewardPopup.BeatCoinsRewardPopupCallbacks, SiteCreationObservableUtils.SiteCreationObserver,
        CreateSiteResultDialog.CreateSiteDialogCallback {

    private BusinessUnitViewModel businessUnitViewModel;
    private boolean channelDrillToSites;
    private MenuFragment menuFragment;
    private MainPagerAdapter pagerAdapter;
    private boolean shouldShowIndigoCorporateView;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    private TodayHistogramViewModel todayHistogramViewModel;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager;
    private boolean isViewOnly = false;

    /**
     * Tabs are identified by key rather than position, as getTabItemKeyFor maps a pager position
     * back to one of these.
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
     * MAIN_ORDERED queues delivery on the main thread even when posted from it, so the handler
     * never runs inside the poster's call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onViewYTDPanelClicked(YearToDatePanelClickedEvent yearToDatePanelClickedEvent) {
        BusinessUnitViewModel businessUnit = yearToDatePanelClickedEvent.getBusinessUnitViewModel();
        // The breakdown always opens at weekly resolution for the business unit carried by the
        // event.
        HistogramBreakdownActivity.startActivity(MainActivity.this, todayHistogramViewModel, true, null, HistogramBreakDownRootFragment.HistogramResolution.WEEKLY.name(), isViewOnly, businessUnit);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onViewYearlyTrendsPanelClicked(ScitexYearlyTrendsClickedEvent scitexYearlyTrendsClickedEvent) {
        ScitexYearlyTrendsActivity.Companion.startActivity(MainActivity.this, scitexYearlyTrendsClickedEvent.getObjectTag());
    }

    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel businessUnitViewModel, boolean isRealChange) {
        // Everything below dereferences the model, so a null selection is ignored.
        if (businessUnitViewModel == null) return;
        BusinessUnitManager.getInstance().setBusinessUnit(businessUnitViewModel);
        fetchLearnData();
        boolean isChannelViewEnabled = false;

        if (pagerAdapter != null) {
            // Channel view is judged by the tab shown before the pager is told about the new
            // business unit.
            int currentPosition = viewPager.getCurrentItem();
            MainPagerItemKey mainPagerItemKey = pagerAdapter.getTabItemKeyFor(currentPosition);

            if (mainPagerItemKey == MainPagerItemKey.HOME_CHANNEL) {
                isChannelViewEnabled = true;
            }
        }
        // Remove corporate Fab when user switching from channel view to non-channel for indigo
        if (shouldShowSwitchToCorporateFabForIndigo() && isChannelViewEnabled) {
            if (businessUnitViewModel.getBusinessUnit() != BusinessUnitEnum.INDIGO_PRESS) {
                shouldShowIndigoCorporateView = false;
            }
        }
        // The device selection is cleared only on a real change, so selecting the same business
        // unit again keeps the user's device filter.
        if (isRealChange) {
            businessUnitViewModel.getFilterModel().setSelectedDevices(null);
            updateFiltersView(businessUnitViewModel);
        }

        // This is the model handed to the pager and saved to preferences below.
        this.businessUnitViewModel = businessUnitViewModel;
        SiteCreationObservableUtils.addObserver(this);
        boolean isFleetView = isFleetView();

        if (pagerAdapter != null) {
            pagerAdapter.notifyAllOnBUSelected(isFleetView, this.businessUnitViewModel);
        }

        // THREE_D home content depends on Knowledge Zone content for that unit and on fleet view.
        if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.THREE_D) {
            boolean hasKnowledgeZoneContent = PermissionsManager.getInstance().hasKnowledgeZoneContent(BusinessUnitEnum.THREE_D);
            NonPSPHomeFragment hpNonPSPHomeFragment = getHome3DFragment();
            if (hpNonPSPHomeFragment != null)
                hpNonPSPHomeFragment.initView(hasKnowledgeZoneContent, isFleetView());
            enableInsights(businessUnitViewModel);
        }

        PrintOSPreferences.getInstance(this).saveSelectedBusinessUnit(businessUnitViewModel.getBusinessUnit());
        // The fragment name is set unless the user is both drilled from channel to sites and in
        // the Indigo corporate view.
        if (!channelDrillToSites || !shouldShowIndigoCorporateView) {
            setFragmentName();
        }

        if (menuFragment != null) {
            menuFragment.onBusinessUnitSelected(businessUnitViewModel);
            // The menu shows the corporate view only when the flag is set and the Indigo corporate
            // FAB applies.
            menuFragment.setShouldShowIndigoCorporateView(shouldShowIndigoCorporateView
                    && shouldShowSwitchToCorporateFabForIndigo());
            menuFragment.setIsChannelDrillToSites(channelDrillToSites);
        }

        shouldShowRatingMenuItem();
        boolean isIndigoPressBusinessUnit = businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS;
        setKnowledgezoneMenuItemVisibility();

        // The LFPro analyze tab needs both the permission and the LATEX_PRINTER business unit.
        boolean isLFProTabEnabled = PermissionsManager.getInstance().isLFProAnalyzerTabEnabled() && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER;
        setTabEnabled(MainPagerItemKey.LFPRO_ANALYZE, isLFProTabEnabled);
        // PSP analyze is hidden for LATEX_PRINTER unless the user is view-only.
        setTabEnabled(MainPagerItemKey.PSP_ANALYZE, (businessUnitViewModel.getBusinessUnit() != BusinessUnitEnum.LATEX_PRINTER) || isViewOnly);
        // LearnWithHp tab visibility logic based on BU,isFleetView
        boolean isFunTabEnabled = (isIndigoPressBusinessUnit || (LearnWithHpUtils.INSTANCE.isEnabled())) && !isFleetView() && !shouldShowIndigoCorporateView;
        setTabEnabled(MainPagerItemKey.FUN, isFunTabEnabled);

        // Focus Feed tab visibility logic based on license, BU, isFleetView, corporate view and feature flag
        boolean hasFocusFeedLicense = PermissionsManager.getInstance().canRunApplication(PermissionsManager.Application.FOCUS_FEED);
        boolean isFocusFeatureEnabled = PrintOSPreferences.getInstance().isFocusFeatureEnabled();
        // All five conditions must hold, e.g. an Indigo user in fleet view never sees Focus Feed.
        boolean isFocusFeedTabEnabled = hasFocusFeedLicense && isIndigoPressBusinessUnit && !isFleetView() && !shouldShowIndigoCorporateView && isFocusFeatureEnabled;
        setTabEnabled(MainPagerItemKey.FOCUS_FEED, isFocusFeedTabEnabled);
        // The weekly quest status is re-applied here because isWeeklyQuestGameEnabled depends on
        // isFleetView and shouldShowIndigoCorporateView, and the latter may have just been cleared
        // above.
        onWQGameStatusChanged(WeeklyQuestGameManager.Companion.getInstance().getCurrentGameStatus());

        updateWQMascotVisibility();
        checkNavigationFromNotifications();

        // "screen" is a numeric deep-link target. Most branches call onDeepLinkHandled once they
        // have navigated or decided not to.
        if (intentHasExtra("screen")) {
            int screen = getIntentIntExtra("screen");
            boolean hasInsightsLicense = PermissionsManager.getInstance().hasKnowledgeZoneContent(businessUnitViewModel.getBusinessUnit());

            // Navigation happens only for Indigo, but the link is consumed for any business unit.
            if (screen == 2) {//Indigo

                if (businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS) {
                    String filter = DeepLinkUtils.getStringExtra(this, "PANEL_EXTRA");
                    movetoPerformanceTrackingDrillDown(filter);
                }
                onDeepLinkHandled();

            } else if (screen == 9) { //Insights

                // Without Knowledge Zone content the link is consumed without navigating.
                if (hasInsightsLicense) {
                    handleDeepLinkInsights(DeepLinkUtils.getStringExtra(this, "PRESS_EXTRA"), businessUnitViewModel.getBusinessUnit());
                } else {
                    onDeepLinkHandled();
                }

            } else if (screen == 10) {//Insights Search

                if (hasInsightsLicense) {
                    handleDeepLinkInsightsSearch(DeepLinkUtils.getStringExtra(this, "PRESS_EXTRA"), businessUnitViewModel.getBusinessUnit());
                } else {
                    onDeepLinkHandled();
                }
                handleDeepLinkInsights(DeepLinkUtils.getStringExtra(this, "PRESS_EXTRA"), businessUnitViewModel.getBusinessUnit());

            } else if (screen == 12) {
                moveToSuppliesScreen();
            } else if (screen == 11) { //LatexPrinter
                String filter = DeepLinkUtils.getStringExtra(this, "PANEL_EXTRA");
                if (PermissionsManager.getInstance().isLFProAnalyzerTabEnabled() && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER) {
                    moveToLFProAnalyze(filter);
                }
                onDeepLinkHandled();
            } else if (screen == 14) {//Analytics Portal
                String filter = DeepLinkUtils.getStringExtra(this, "PANEL_EXTRA");

                // The Analytics Portal opens only for an HP org user who is allowed to run it.
                if (PrintOSPreferences.getInstance(this).isHPOrg() && PermissionsManager.getInstance().canRunApplication(PermissionsManager.Application.ANALYTICS_PORTAL)) {
                    moveToAnalyticsPortal(filter);
                }
                onDeepLinkHandled();
            } else if (screen == 15) {
                String parseBooleanString = DeepLinkUtils.getStringExtra(this, "PRESS_EXTRA");
                // Boolean.parseBoolean gives true only for "true" in any letter case, so a missing
                // or malformed extra turns the corporate view off. The tab visibility above was
                // computed with the earlier value.
                shouldShowIndigoCorporateView = Boolean.parseBoolean(parseBooleanString);

                moveToChannelHome();
                onDeepLinkHandled();
            } else if (screen == 17 || screen == 18) {
                if (businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS
                        || businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.SCITEX_PRESS) {
                    moveToPSPAnalyzeTab();
                }
            } else if (screen == 24) {
                if (businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.SCITEX_PRESS) {
                    moveToPSPAnalyzeTab();
                }
            } else if (screen == 21) {
                if (businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS ||
                        businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.SCITEX_PRESS ||
                        businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.IHPS_PRESS) {
                    moveToPSPAnalyzeTab();
                }
                onDeepLinkHandled();
            } else if (screen == 20) {
                moveToIndigoFunTab();
                onDeepLinkHandled();
            } else if (screen == 5) {
                moveToPSPAnalyzeTab();
            } else if (screen == 6) {
                if (businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.SCITEX_PRESS) {
                    moveToPSPAnalyzeTab();
                    onDeepLinkHandled();
                    // The event is posted after the tab switch. Its handler uses MAIN_ORDERED, so
                    // it is queued on the main thread and only runs after this method returns,
                    // once the PSP analyze tab is in place.
                    new YearToDatePanelClickedEvent(businessUnitViewModel).selfPost();
                }
            } else if (screen == 30) {
                String buId = DeepLinkUtils.getStringExtra(this, "PANEL_EXTRA");
                String shortName = getIntentStringExtra("PRESS_EXTRA");
                moveToPSPAnalyzeTab();
                onDeepLinkHandled();
                // Same ordering as screen 6: the yearly-trends activity opens from the queued
                // event only after this method returns. The business unit id comes from
                // PANEL_EXTRA and the short name from PRESS_EXTRA.
                new ScitexYearlyTrendsClickedEvent(buId, shortName).selfPost();
            } else if (screen == 27) {
                handlePrintOSLearningCourseDeepLink();
            } else if (screen == 28) {
                handlePrintOSLearningPlanDeepLink();
            } else if (screen == 29) {
                handlePrintOSLearnGenericDeepLink();
            }

            // The same extra is read again as a string for named targets. The learning handlers
            // above have already removed it from the intent.
            String postitonScreenValue = getIntentStringExtra("screen");
            if (postitonScreenValue != null) {

                if (postitonScreenValue.equals("NOTIFICATIONS")) {
                    onNotificationIconClicked();
                    onDeepLinkHandled();
                } else if (postitonScreenValue.equals("InvitePrintOS")) {
                    // The home tab may hold either a HomeFragment or a NonPSPHomeFragment, so both
                    // are checked.
                    moveToHome();
                    HPFragment hpFragment = getHomeFragment();
                    if (hpFragment instanceof HomeFragment) {
                        ((HomeFragment) hpFragment).respondToDeepLink();
                    }
                    if (hpFragment instanceof NonPSPHomeFragment) {
                        ((NonPSPHomeFragment) hpFragment).respondToDeepLink();
                    }
                    onDeepLinkHandled();

                } else if (postitonScreenValue.equals("INSIGHTS")) {
                    if (businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS) {
                        moveToInsights();
                    }
                    onDeepLinkHandled();
                } else if (screen == 17) {
                    if (businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS) {
                        moveToPSPAnalyzeTab();
                    }
                    onDeepLinkHandled();
                }
            }
        }


        // The tab is read again after deep-link navigation so that onTabFragmentSelected gets the
        // fragment now shown, or null if the pager is not set up.
        HPFragment currentFragment = null;
        TabLayout.Tab tab = tabLayout.getTabAt(viewPager.getCurrentItem());
        if (pagerAdapter != null && tab != null) {
            currentFragment = pagerAdapter.getFragmentFor(tab.getPosition());
        }
        onTabFragmentSelected(currentFragment);
        // Called again after the deep-link handling because it may have changed the visible tab.
        enableInsights(businessUnitViewModel);
        setTopTabVisibility(false);
    }


    /**
     * All six conditions must hold. Fleet view or the Indigo corporate view turns the game off
     * even when the feature and live-ops flags are on.
     */
    @Override
    protected boolean isWeeklyQuestGameEnabled() {
        boolean isAllowedBU = PrintOSPreferences.getInstance().hasIndigoGBU();
        boolean weeklyQuestFeatureEnabled = PrintOSPreferences.getInstance().isWeeklyQuestFeatureEnabled();
        boolean isDeviceTimeValid = PermissionsManager.getInstance().isDeviceTimeValid();
        boolean isWqGameControlLiveOpsFlag = PrintOSPreferences.getInstance().isWeeklyQuestGameControlFlag();

        return weeklyQuestFeatureEnabled && isDeviceTimeValid && isAllowedBU
                && !isFleetView() && !shouldShowIndigoCorporateView && isWqGameControlLiveOpsFlag;
    }


    /**
     * The "screen" extra is removed first, so a later business unit selection in this activity
     * does not start the course request again.
     */
    private synchronized void handlePrintOSLearningCourseDeepLink() {
        getIntent().removeExtra("screen");
        if (LearnWithHpUtils.INSTANCE.isEnabled()) {
            final String courseId = getIntentStringExtra("PRESS_EXTRA");
            // The repository call runs on the io scheduler and the callbacks are delivered on the
            // main thread, so the UI can be touched in onNext and onError.
            LearnWithHpRepository.INSTANCE.getCourseDataById(courseId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<LearningCourse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            displayAppRedirectError();
                            onDeepLinkHandled();
                        }

                        @Override
                        public void onNext(LearningCourse courseData) {
                            // The deep link is marked handled before navigating, even when the
                            // course is null.
                            onDeepLinkHandled();
                            if (courseData == null) {
                                displayAppRedirectError();
                            } else {
                                // The details screen opens only when neither eligibility nor
                                // status is LOCKED. Otherwise the user gets the locked message.
                                if (courseData.getEligibilityStatus() != LearningContent.EligibilityStatus.LOCKED && courseData.getStatus() != LearningContent.Status.LOCKED)
                                    ContentNavUtils.INSTANCE.openContentDetailsScreen(MainActivity.this, null, null, courseData, getSupportFragmentManager(), "");
                                else
                                    HPUIUtils.displayToast(MainActivity.this, getString(R.string.learn_with_hp_deeplink_locked_msg));
                            }
                        }
                    });
        } else {
            displayAppRedirectError();
            onDeepLinkHandled();
        }
    }

    private synchronized void handlePrintOSLearningPlanDeepLink() {
        getIntent().removeExtra("screen");
        if (LearnWithHpUtils.INSTANCE.isEnabled()) {
            final String lpId = getIntentStringExtra("PRESS_EXTRA");
            final String courseId = getIntentStringExtra("lp_course");

            LearnWithHpRepository.INSTANCE.getLPDataById(lpId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<LearningPlan>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // ACTION_BLOCKED shows the locked message and any other APIException
                            // kind shows the redirect error. INVALID falls back to the plan-levels
                            // request, which marks the deep link handled itself, hence the early
                            // return.
                            if (e instanceof APIException) {
                                APIException apiException = (APIException) e;
                                APIException.Kind kind = apiException.getKind();
                                if (kind == APIException.Kind.ACTION_BLOCKED) {
                                    HPUIUtils.displayToast(MainActivity.this, getString(R.string.learn_with_hp_deeplink_locked_msg));
                                } else if (kind == APIException.Kind.INVALID) {
                                    getDeepLinkLpLevels(lpId, courseId);
                                    return;
                                } else {
                                    displayAppRedirectError();
                                }
                                onDeepLinkHandled();
                            }
                        }

                        @Override
                        public void onNext(LearningPlan planData) {
                            // As for courses, the deep link is consumed before the outcome is
                            // shown.
                            onDeepLinkHandled();
                            if (planData == null) {
                                displayAppRedirectError();
                            } else {
                                // The course id is passed through so the plan screen can open at
                                // that course.
                                if (planData.getEligibilityStatus() != LearningContent.EligibilityStatus.LOCKED && planData.getStatus() != LearningContent.Status.LOCKED)
                                    ContentNavUtils.INSTANCE.openContentDetailsScreen(MainActivity.this, null, null, planData, getSupportFragmentManager(), courseId);
                                else
                                    HPUIUtils.displayToast(MainActivity.this, getString(R.string.learn_with_hp_deeplink_locked_msg));

                            }
                        }
                    });
        } else {
            displayAppRedirectError();
            onDeepLinkHandled();
        }
    }

    /**
     * Fallback for a learning plan the direct lookup reports as INVALID: it loads the plan by its
     * levels and opens it with the requested course id.
     */
    private void getDeepLinkLpLevels(final String LPId, final String CourseId) {
        LearnWithHpRepository.INSTANCE.getLearningPlanLevels(LPId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LearningPlan>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onDeepLinkHandled();
                        displayAppRedirectError();
                    }

                    @Override
                    public void onNext(LearningPlan lplansData) {
                        onDeepLinkHandled();
                        ContentNavUtils.INSTANCE.openContentDetailsScreen(MainActivity.this, null, null, lplansData, getSupportFragmentManager(), CourseId);
                    }
                });
    }

    /**
     * The generic learning link only opens the Learn with HP section. When the feature is disabled
     * it shows the redirect error instead.
     */
    private synchronized void handlePrintOSLearnGenericDeepLink() {
        getIntent().removeExtra("screen");
        if (LearnWithHpUtils.INSTANCE.isEnabled()) {
            onDeepLinkHandled();
            openLearnWithHp(true);
        } else {
            displayAppRedirectError();
            onDeepLinkHandled();
        }
    }

}
