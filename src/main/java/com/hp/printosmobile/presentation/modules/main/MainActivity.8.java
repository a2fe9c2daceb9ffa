package com.hp.printosmobile.presentation.modules.main;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.IntercomSdk;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.indigowidget.PrintOSAppWidgetProvider;
import com.hp.printosmobile.presentation.modules.PBNotificationDataViewModel;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsRewardPopup;
import com.hp.printosmobile.presentation.modules.channel.HomeChannelFragment;
import com.hp.printosmobile.presentation.modules.createsite.CreateSiteResultDialog;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils;
import com.hp.printosmobile.presentation.modules.dailyquiz.DailyQuizQuestionsPresenter;
import com.hp.printosmobile.presentation.modules.dailyquiz.QuizUtils;
import com.hp.printosmobile.presentation.modules.focus.FocusOrgUsersManager;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.home.HomeFragment;
import com.hp.printosmobile.presentation.modules.home.NonPSPHomeFragment;
import com.hp.printosmobile.presentation.modules.insights.kz.KZItemDetailsView;
import com.hp.printosmobile.presentation.modules.invites.InviteUtils;
import com.hp.printosmobile.presentation.modules.jobs.JobsActivity;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProJobsActivity;
import com.hp.printosmobile.presentation.modules.jobsscitex.ScitexJobsActivity;
import com.hp.printosmobile.presentation.modules.knowledge_zone_drilldown.InsightsActivity;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.menu.BusinessUnitAdapter;
import com.hp.printosmobile.presentation.modules.menu.IntercomEvent;
import com.hp.printosmobile.presentation.modules.menu.MenuFragment;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPopup;
import com.hp.printosmobile.presentation.modules.npspopup.NPSView;
import com.hp.printosmobile.presentation.modules.organization.OrganizationDialog;
import com.hp.printosmobile.presentation.modules.orgsettings.OrganizationSettingsActivity;
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreRepository;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.RankingLeaderBoardActivity;
import com.hp.printosmobile.presentation.modules.reportkpibreakdown.KpiBreakdownDataManager;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.UserViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.filter.SIMFilterManager;
import com.hp.printosmobile.presentation.modules.suppliesreport.ConsumablesReportActivity;
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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
        BeatCoinsRewardPopup.BeatCoinsRewardPopupCallbacks,
        SiteCreationObservableUtils.SiteCreationObserver,
        CreateSiteResultDialog.CreateSiteDialogCallback {

    public static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Keys are mapped to pager positions through the adapter's getPositionFor, not through enum
     * ordinals.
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
    @BindView(R.id.def_toolbar_title)
    TextView defToolbarTitle;
    @BindView(R.id.toolbar_focus_settings_icon)
    ViewGroup focusToolbarSettingsButton;
    @BindView(R.id.loading_view)
    ProgressBar loadingView;
    @BindDimen(R.dimen.org_logo_home_image_corner_radius)
    int organizationLogoCornerRadius;
    @BindView(R.id.def_toolbar_organization_logo_image)
    ImageView organizationLogoImageView;
    @BindView(R.id.simple_toolbar_organization_logo_image)
    ImageView organizationLogoImageViewSimple;
    @BindView(R.id.rl_orphan_view_container)
    ViewGroup orphanUserViewContainer;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.toolbar_filters_icon)
    View toolbarFilterButton;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager;

    private MainViewPresenter presenter;
    private OrganizationDialog organizationDialog;
    private MenuFragment menuFragment;
    private MainPagerAdapter pagerAdapter;
    private ViewPager2.OnPageChangeCallback onPageChangeCallback;

    private List<OrganizationViewModel> organizations;
    private List<DeviceViewModel> models;
    private boolean selectedOrgIsNullOrSame;
    private boolean shouldShowChannelHome;
    private boolean channelDrillToSites;
    private boolean hasDialog;

    private String indigoOrgDrillToSites;
    private boolean isViewOnly = false;
    private BusinessUnitViewModel businessUnitViewModel;
    private DailyQuizQuestionsPresenter dailyQuizQuestionsPresenter;
    private NotificationHandlingBlockingPopup notificationHandlingBlockingPopup;
    private ShareRedirectBlockingPopup shareRedirectBlockingPopup;

    private void moveTo3DHome() {
        if (pagerAdapter == null) {
            return;
        }
        // getPositionFor returns -1 when the adapter holds no such tab, and then nothing moves.
        final int position = pagerAdapter.getPositionFor(MainPagerItemKey.THREE_D_HOME);
        if (position != -1) {
            viewPager.post(() -> {
                viewPager.setCurrentItem(position, false);
                // Calls the selection callback directly because ViewPager2 does not report a page
                // that is already current, so tab setup still runs when the pager is already on
                // this page. Posting defers both steps to a later main-thread pass.
                onPageChangeCallback.onPageSelected(position);
            });
        }
    }

    private void setToolbarForChanneAndFleetView() {
        boolean fleetView = isFleetView();
        // The fleet title is shown only for mega accounts.
        boolean isFleetViewVisibile = fleetView && PermissionsManager.getInstance().isMegaAccount();
        // Precedence: an Indigo site drill-down name, then the mega-account corporate title, then
        // the selected org name. An empty org name leaves the title unchanged.
        if (channelDrillToSites && !TextUtils.isEmpty(indigoOrgDrillToSites)) {
            //Set toolbar text when from channel view drilled into a indigo sites view
            defToolbarTitle.setText(indigoOrgDrillToSites);
        } else if (isFleetViewVisibile) {
            //Set toolbar text when from channel view drilled into fleet view and mega account
            HPUIUtils.setVisibility(true, defToolbarTitle);
            defToolbarTitle.setText(getString(R.string.mega_account_my_corporate_view));
        } else {
            String organizationName = PrintOSPreferences.getInstance(this).getSelectedOrganization().getOrganizationName();
            if (!TextUtils.isEmpty(organizationName)) {
                defToolbarTitle.setText(organizationName);
            }
        }
    }

    public void moveToInsights() {
        InsightsActivity.startActivity(this, false);
    }

    public void moveToPSPAnalyzeTab() {
        if (pagerAdapter == null) {
            return;
        }
        final int position = pagerAdapter.getPositionFor(MainPagerItemKey.PSP_ANALYZE);
        if (position != -1) {
            viewPager.post(() -> {
                viewPager.setCurrentItem(position, false);
                getOnPageChangedListener().onPageSelected(position);
            });
        }
    }

    public void moveToIndigoFunTab() {
        if (pagerAdapter == null) {
            return;
        }
        final int position = pagerAdapter.getPositionFor(MainPagerItemKey.FUN);
        if (position != -1) {
            viewPager.post(() -> {
                viewPager.setCurrentItem(position, false);
                getOnPageChangedListener().onPageSelected(position);
            });
        }
    }

    private void moveToRankingLeaderboard(String orgId) {
        // Does nothing when the leaderboard preference is off.
        if (PrintOSPreferences.getInstance().isRankingLeaderboardEnabled()) {
            RankingLeaderBoardActivity.startActivity(this, businessUnitViewModel, orgId);
        }
    }

    public void moveToLFProAnalyze(String panelId) {
        if (pagerAdapter == null) {
            return;
        }
        final int position = pagerAdapter.getPositionFor(MainPagerItemKey.LFPRO_ANALYZE);
        if (position != -1) {
            viewPager.post(() -> {
                viewPager.setCurrentItem(position, false);
                getOnPageChangedListener().onPageSelected(position);
            });
        }
        // The fragment may not exist yet, because the page change above is posted. In that case
        // the panel scroll is skipped.
        LFProAnalyzeFragment lfproAnalyzeFragment = pagerAdapter.getLFPROAnalyzeFragment();
        if (lfproAnalyzeFragment != null && !TextUtils.isEmpty(panelId)) {
            lfproAnalyzeFragment.scrollFragmentToPanel(panelId);
        }
    }

    @Override
    public void onOrganizationSelected() {
        // Clears per-organization state and caches before the new org loads. The loading view
        // stays visible until onContextChanged hides it.
        PrintOSApplication.setBusinessUnits(null);
        PrintOSApplication.setStartTimeMilliSeconds(0L, false);
        PrintOSPreferences.getInstance(this).setHasIndigoGBU(false);
        PrintOSPreferences.getInstance(this).setSimExternalUser(false);
        loadingView.setVisibility(View.VISIBLE);

        InviteUtils.reset();
        KpiBreakdownDataManager.resetCachedModels();
        HomeDataManager.clearApiCache();
        SIMFilterManager.getInstance().clearCache();
        focusToolbarSettingsButton.setVisibility(View.GONE);
        toolbarFilterButton.setVisibility(View.GONE);

        FocusOrgUsersManager.clearCache(this);
        PrintOSPreferences.getInstance(this).clearFocusPermissions();

        HPFragment homeFragment = getHomeFragment();
        if (homeFragment instanceof HomeFragment) {
            ((HomeFragment) homeFragment).resetDayShiftPicker();
        }
    }

    @Override
    public void onContextChanged(boolean silentSync,
                                 String selectedOrgId,
                                 final boolean forceOrgSwitch) {
        // A silent sync with a pending PrintBeat notification fetches the notification data first.
        // onPBNotificationDataRetrieved then switches org or initialises the presenter.
        if (silentSync && intentHasExtra("mainActivityPBNotificationExtra")) {
            getPrintBeatNotificationData();
        } else {
            loadingView.setVisibility(View.GONE);
            if (intentHasExtra("organization_extra")) {
                // Removed before anything else so a later context change does not apply the same
                // organization redirect again.
                getIntent().removeExtra("organization_extra");
                setToolbarOrgName();
                if (!silentSync) {
                    // Without a silent sync the redirect's org context is not applied. The error
                    // is shown, the deep link is marked handled, and the view is initialised with
                    // current settings.
                    displayAppRedirectError();
                    onDeepLinkHandled();
                    presenter.initView(this, shouldShowChannelHome, isViewOnly);
                } else {
                    // Role and permission caches are cleared before setupViewPager so the tabs are
                    // built for the new org's permissions.
                    PrintOSPreferences.getInstance(this).resetInviteUserRoleCache();
                    PermissionsManager.getInstance().clear();
                    String division = null;

                    if (intentHasExtra("division_extra")) {
                        division = getIntentStringExtra("division_extra");
                        BusinessUnitEnum bue = BusinessUnitEnum.from(division);
                        PrintOSPreferences.getInstance(this).saveSelectedBusinessUnit(bue);
                        // The division extra is kept for HP orgs and consumed for all others.
                        if (!PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).isHPOrg()) {
                            getIntent().removeExtra("division_extra");
                        }
                    }

                    setupViewPager();
                    // The loading flag is derived from channel-home and view-only state before
                    // initView receives it.
                    boolean shouldShowViewLoading = presenter.shouldShowViewLoading(shouldShowChannelHome, isViewOnly);

                    presenter.initView(this, division, shouldShowViewLoading);
                }
            } else {
                if (silentSync) {
                    HPLogger.d(TAG, "Context changed.");
                    IntercomSdk.getInstance(this).updateUserAttributes();
                    // View-only sessions keep their permissions across a silent context change.
                    if (!isViewOnly) {
                        PermissionsManager.getInstance().clear();
                    }
                    PrintOSPreferences.getInstance(this).clearChatPreferences(true);
                    // Only silent syncs reset the activity. Widgets and the org switcher are
                    // refreshed on every context change that carries no organization extra.
                    resetActivity(forceOrgSwitch);
                }

                // Home-screen widgets are refreshed so they show the current org context.
                PrintOSAppWidgetProvider.updateAllWidgets(this);

                if (menuFragment != null) {
                    menuFragment.initOrganizationsSwitcher();
                }
            }
        }
    }

    @Override
    public void onTargetDivisionNotFound() {
        // The error is shown only when a share or notification redirect popup is present. The deep
        // link is marked handled in every case.
        if (shareRedirectBlockingPopup != null || notificationHandlingBlockingPopup != null) {
            displayAppRedirectError();
        }
        onDeepLinkHandled();
    }

    @Override
    public void onDataInitCompleted() {
        fetchLearnData();

        startRegistrationService();

        PBStoreRepository.INSTANCE.loadBalance();

        if (PrintOSPreferences.getInstance(this).isDailyQuizEnabled()) {
            // Created and attached once, then reused on later data-init completions.
            if (dailyQuizQuestionsPresenter == null) {
                dailyQuizQuestionsPresenter = new DailyQuizQuestionsPresenter();
                dailyQuizQuestionsPresenter.attachView(this);
            }

            VersionsData versionsData = PrintOSPreferences.getInstance().getVersionsData();
            double dailyQuizLastUpdatedTimeFromAPI = 0.0;
            double differenceFromLast = 0.0;
            if (versionsData != null
                    && versionsData.getConfiguration() != null
                    && versionsData.getConfiguration().getDailyQuiz() != null
                    && versionsData.getConfiguration().getDailyQuiz().getDailyQuizQuestionsLastUpdated() != null) {
                // A non-numeric tag makes Double.parseDouble throw NumberFormatException.
                dailyQuizLastUpdatedTimeFromAPI = Double.parseDouble(versionsData.getConfiguration().getDailyQuiz().getDailyQuizQuestionsLastUpdated());
                differenceFromLast = dailyQuizLastUpdatedTimeFromAPI - PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getDailyQuizLocalizedQuestionsTimeTag();
            }

            //Reload the questions when the server time tag is newer than the local one,
            //or when the difference equals the server time tag (no local time tag stored).
            if (differenceFromLast > 0 || differenceFromLast == dailyQuizLastUpdatedTimeFromAPI) {
                QuizUtils.getInstance(PrintOSApplication.getAppContext()).clear();
                dailyQuizQuestionsPresenter.getDailyQuizQuestionsData();
            }

        }
        if (intentHasExtra("screen")) {
            int deeplink = getIntentIntExtra("screen");
            // Only 27, 28 and 29 are handled here. Any other screen value is ignored by this
            // method.
            switch (deeplink) {
                case 27:
                    handlePrintOSLearningCourseDeepLink();
                    break;
                case 28:
                    handlePrintOSLearningPlanDeepLink();
                    break;
                case 29:
                    handlePrintOSLearnGenericDeepLink();
                    break;
            }
        }

        // Runs after the quiz and deep-link steps on every data-init completion.
        if (isWeeklyQuestGameEnabled()) {
            WeeklyQuestGameManager.Companion.getInstance().loadCurrentGame();
        }
    }
    
    @Override
    public void onPBNotificationDataRetrieved(PBNotificationDataViewModel notificationData) {
        if (notificationData != null) {
            // Division and site go into the intent so the context-change and init paths below read
            // them like a normal redirect.
            getIntent().putExtra("division_extra", notificationData.getBusinessUnit());
            getIntent().putExtra("filter_extra", notificationData.getSiteId());
            final String deviceSerialNumber = notificationData.getSerialNumber();
            HPFragment homeFragment = getHomeFragment();
            // An existing home fragment gets the serial directly. Otherwise it is parked in the
            // intent for the fragment to pick up later.
            if (homeFragment instanceof HomeFragment) {
                ((HomeFragment) homeFragment).updateRequestedDeviceSerialNumber(deviceSerialNumber);
            } else {
                getIntent().putExtra("PBNotificationExtraDeviceSerial", deviceSerialNumber);
            }
            // When no org switch is needed the presenter starts right away. Otherwise a silent
            // context change moves to the notification's org first.
            if (selectedOrgIsNullOrSame) {
                initPresenter();
            } else {
                onContextChanged(true, notificationData.getOrgId(), false);
            }
        } else {
            getIntent().removeExtra("notification_extra");
            onDeepLinkHandled();
            displayAppRedirectError();
            initPresenter();
        }
    }

    @Override
    public void onOrganizationImageRetrieved(final String url) {
        // Both the default and the simple toolbar logos are kept in step. An empty URL shows the
        // placeholder image in both.
        HPUIUtils.setVisibility(true, organizationLogoImageView, organizationLogoImageViewSimple);
        if (!TextUtils.isEmpty(url)) {
            final RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(organizationLogoCornerRadius));
            GlideImageLoader.getInstance().load(url, requestOptions, organizationLogoImageView, true);
            GlideImageLoader.getInstance().load(url, requestOptions, organizationLogoImageViewSimple, true);
        } else {
            organizationLogoImageView.setImageResource(R.drawable.organization_settings_small);
            organizationLogoImageViewSimple.setImageResource(R.drawable.organization_settings_small);
        }
    }

    @Override
    public void onFailedToLoadOrganizationImage() {
        // A failed load shows the same placeholder as an empty URL.
        HPUIUtils.setVisibility(true, organizationLogoImageView, organizationLogoImageViewSimple);
        organizationLogoImageView.setImageResource(R.drawable.organization_settings_small);
        organizationLogoImageViewSimple.setImageResource(R.drawable.organization_settings_small);
    }

    @OnClick(R.id.def_toolbar_organization_logo_image)
    public void onOrganizationLogoClicked() {
        OrganizationSettingsActivity.startActivity(this);
    }

    @OnClick(R.id.simple_toolbar_organization_logo_image)
    public void onSimpleToolbarOrganizationLogoClicked() {
        OrganizationSettingsActivity.startActivity(this);
    }

    @Override
    public void onSignOutClicked() {
        performLogout();
    }

    @Override
    public void onChangeOrganizationClicked(List<OrganizationViewModel> organizationViewModels
            , String selectedOrgId
            , boolean startApp) {
        // Fragment transactions are not started on an activity that is finishing.
        if (isFinishing()) {
            return;
        }
        hideLoading();
        // Any earlier dialog is dismissed so only one organization dialog is shown at a time.
        if(organizationDialog != null){
            organizationDialog.dismissAllowingStateLoss();
        }
        organizations = organizationViewModels;
        // The organization list is stored before the orphan check so later steps see the latest
        // list.
        if (isOrphanUser()) {
            showOrphanUserView();
        } else {
            // At app start a single organization is selected directly with no dialog.
            if (startApp && organizationViewModels != null && organizationViewModels.size() == 1) {
                switchOrg(organizationViewModels.get(0), false);
            } else {
                organizationDialog = OrganizationDialog.getInstance(organizationViewModels, selectedOrgId, startApp);
                organizationDialog.addOrganizationDialogCallback(new OrganizationDialog.OrganizationDialogCallback() {
                    @Override
                    public void onOrganizationsSelected(final OrganizationViewModel organization) {
                        switchOrg(organization, false);
                    }

                    @Override
                    public void onDialogDismissed() {
                        hasDialog = false;
                    }
                });
                // Set before the commit and cleared only by the dialog's dismiss callback.
                hasDialog = true;
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(organizationDialog, OrganizationDialog.TAG);
                // Allowing state loss lets this run after onSaveInstanceState without throwing.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void startJobsActivity() {
        // A missing business unit falls back to the Indigo jobs screen. Units other than Latex and
        // Scitex open nothing.
        if (businessUnitViewModel == null
                || businessUnitViewModel.getBusinessUnit() == null
                || businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS) {
            JobsActivity.startActivity(this, getJobsBundle());
        } else {
            if (businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER) {
                LFProJobsActivity.startActivity(this, getLFProJobsBundle(), models);
            } else if (businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.SCITEX_PRESS) {
                Analytics.sendEvent("Scitex jobs menu item clicked");
                ScitexJobsActivity.startJobsActivity(this);
            }
        }
    }

    @Override
    public void startConsumablesActivity() {
        ConsumablesReportActivity.Companion.startActivity(this);
    }

    private void showOrphanUserView() {
        // The orphan view replaces the pager and tabs and shows the user's name and email in the
        // toolbar.
        Analytics.sendEvent("user previewing orphan view");
        UserViewModel userInfo = PrintOSPreferences.getInstance(this).getUserInfo();
        String displayName = userInfo.getDisplayName();
        String email = userInfo.getEmail();
        defToolbarTitle.setText(displayName);
        defToolbarSubtitle.setText(email);
        HPUIUtils.setVisibility(true, defToolbarTitle, defToolbarSubtitle);
        HPUIUtils.setVisibility(true, orphanUserViewContainer);
        HPUIUtils.setVisibility(false, toolbarFilterButton, focusToolbarSettingsButton);
        HPUIUtils.setVisibility(false, viewPager, tabLayout);
        enableToolbar(true, false);
    }

    @OnClick(R.id.btn_create_organization)
    public void onCreateOrphanUserAccountClicked() {
        // Opens the dashboard path on the configured server. The trailing true is passed through
        // to startApplication.
        AppUtils.startApplication(this, Uri.parse(PrintOSPreferences.getInstance(this).getServerUrl() + "/home/#/dashboard"), true);
        Analytics.sendEvent("orphan user click create or join");
    }

    @OnClick(R.id.orphan_signout_button)
    public void onOrphanSignOutClicked() {
        // Not cancelable, so the user has to confirm or decline sign-out.
        HPDialog.Builder.create()
                .setBody(getString(R.string.orphan_user_signout_message))
                .setPositiveButton(getString(R.string.logout_yes), v -> {
                    Analytics.sendEvent("orphan user click sign out");
                    performLogout();
                })
                .setNegativeButton(getString(R.string.logout_no), null)
                .setCancelable(false)
                .setButtonStyle(1)
                .build()
                .show(getSupportFragmentManager());
    }

    private void switchOrg(final OrganizationViewModel organization, boolean showNoAccessDialog) {
        MenuFragment menuFragment = getMenuFragment();
        // Nothing happens, and no analytics event is sent, when the org is null or the menu
        // fragment is absent.
        if (organization != null && menuFragment != null) {
            menuFragment.onOrganizationSelected(organization, showNoAccessDialog);
            Analytics.sendEvent("switch account", organization.getOrganizationName());
        }
    }


    /**
     * MAIN_ORDERED queues delivery on the main thread and never runs inline in the posting call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onTalkWithUsItemClicked(IntercomEvent event) {
        openIntercomConversationsList();
    }

}
