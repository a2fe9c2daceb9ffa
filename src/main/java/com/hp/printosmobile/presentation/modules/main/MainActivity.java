package com.hp.printosmobile.presentation.modules.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.aaa.AAAManager;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.UserInfoData;
import com.hp.printosmobile.data.repository.reatime.RealtimeDevicePollingSubject;
import com.hp.printosmobile.notification.events.MarkNotificationReadEvent;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.Navigator;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsRewardPopup;
import com.hp.printosmobile.presentation.modules.channel.HomeChannelFragment;
import com.hp.printosmobile.presentation.modules.createsite.CreateSiteResultDialog;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils;
import com.hp.printosmobile.presentation.modules.dailyquiz.DailyQuizQuestionsPresenter;
import com.hp.printosmobile.presentation.modules.datacollection.DataCollectionViewModel;
import com.hp.printosmobile.presentation.modules.home.HomeFragment;
import com.hp.printosmobile.presentation.modules.home.NonPSPHomeFragment;
import com.hp.printosmobile.presentation.modules.insights.kz.KZItemDetailsPresenter;
import com.hp.printosmobile.presentation.modules.insights.kz.KZItemDetailsView;
import com.hp.printosmobile.presentation.modules.invites.InviteUtils;
import com.hp.printosmobile.presentation.modules.jobs.JobsActivity;
import com.hp.printosmobile.presentation.modules.menu.BusinessUnitAdapter;
import com.hp.printosmobile.presentation.modules.menu.MenuFragment;
import com.hp.printosmobile.presentation.modules.menu.NavigationPresenter;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPopup;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPresenter;
import com.hp.printosmobile.presentation.modules.npspopup.NPSView;
import com.hp.printosmobile.presentation.modules.organization.OrganizationDialog;
import com.hp.printosmobile.presentation.modules.orgsettings.OrganizationLogoChangedEvent;
import com.hp.printosmobile.presentation.modules.orgsettings.orgname.OrganizationNameSuccessfulChangeEvent;
import com.hp.printosmobile.presentation.modules.rankingpanel.events.RankingLeaderboardFragmentStatusEvent;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.CountdownTickerView;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import io.intercom.android.sdk.UnreadConversationCountListener;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen. It reads channel, view-only and corporate-view flags from the launch intent, waits
 * for session validation before it initializes presenters and fragments, and keeps the
 * notification badge in step with broadcasts and events.
 */
public class MainActivity extends BaseActivity implements HomeChannelFragment.HomeChannelFragmentCallback, DialogManager.DialogManagerCallbacks, NPSView, NPSPopup.NPSPopupCallback, MainView, TabLayout.OnTabSelectedListener, HomeFragment.HomeFragmentCallBack, NonPSPHomeFragment.HPIncHomeFragmentCallBack, MenuFragment.MenuFragmentCallbacks, BusinessUnitAdapter.BusinessUnitsAdapterCallbacks, KZItemDetailsView, BeatCoinsRewardPopup.BeatCoinsRewardPopupCallbacks, SiteCreationObservableUtils.SiteCreationObserver, CreateSiteResultDialog.CreateSiteDialogCallback {

    public static final String TAG = MainActivity.class.getCanonicalName();
    private static final int NOTIFICATION_LIST_ACTIVITY_REQUEST_CODE = 4;
    public static final String IS_VIEW_ONLY = "is_view_only";
    public static final String CHANNEL_ORG_ID = "channel_org_id";
    public static final String CHANNEL_ORG_NAME = "channel_org_name";
    private static final String POSITION = "tab_position";
    /**
     * Static, so these values are shared by every MainActivity instance and outlive any single
     * one.
     */
    public static String channelOrgID;
    public static String channelOrgName;
    private static final String SHOULD_SHOW_INDIGO_CORPORATE_VIEW = "SHOULD_SHOW_INDIGO_CORPORATE_VIEW";
    private static final String MEGA_SUB_ACCOUNT_ARG = "mega_sub_account";
    private static final String KEY_SHOW_CHANNEL_HOME = "_KEY_SHOW_CHANNEL_HOME";
    /**
     * Two seconds, in milliseconds.
     */
    private static final long MENU_FRAGMENT_UPDATE_DELAY = 2 * 1000;
    private static final long TAB_CHANGE_DELAY = 300L;
    private static final int EULA_ACTIVITY_REQUEST_CODE = 5;
    private static final int SWITCH_LANGUAGE = 2;
    private static final int FILTER_REQUEST_CODE = 11;
    private static final int SETTINGS_REQUEST_CODE = 3;

    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.favorites_icon)
    View favoriteButtonLayout;
    @BindView(R.id.main_content_container)
    FrameLayout mainContentContainer;
    @BindView(R.id.number_of_notifications_text_view)
    TextView numberOfNotificationsTextView;
    @BindView(R.id.intercepting_layout)
    View interceptingLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.def_toolbar_back_button)
    View defToolbarBackButton;
    @BindView(R.id.def_toolbar_title)
    TextView defToolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView defToolbarSubtitle;
    @BindView(R.id.def_toolbar_organization_logo_image)
    ImageView organizationLogoImageView;
    @BindView(R.id.simple_toolbar_organization_logo_image)
    ImageView organizationLogoImageViewSimple;
    @BindView(R.id.simple_toolbar_title)
    TextView simpleToolbarTitle;
    @BindView(R.id.simple_toolbar_back_button)
    View simpleToolbarBackButton;
    @BindView(R.id.default_menu_layout)
    View defaultMenuLayout;
    @BindView(R.id.custom_menu_layout)
    LinearLayout customMenuLayout;
    @BindView(R.id.def_toolbar_back_layout)
    View defToolbarBackLayout;
    @BindView(R.id.simple_toolbar_back_layout)
    View simpleToolbarBackLayout;
    @BindView(R.id.toolbar_focus_settings_icon)
    ViewGroup focusToolbarSettingsButton;
    @BindView(R.id.toolbar_filters_icon)
    View toolbarFilterButton;
    @BindView(R.id.notification_icon_layout)
    View notificationIconLayout;
    @BindView(R.id.def_toolbar_create_site_warning_icon)
    View createSiteWarningTriangle;
    @BindView(R.id.simple_toolbar_create_site_warning_icon)
    View createSiteWarningTriangleSimple;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rl_orphan_view_container)
    ViewGroup orphanUserViewContainer;
    @BindView(R.id.tv_orphan_user_msg)
    HPTextView orphanUserMessageView;
    @BindView(R.id.loading_view)
    ProgressBar loadingView;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tv_beta_bottom_corner_label)
    View bottomCornerBetaLabel;
    @BindDimen(R.dimen.org_logo_home_image_corner_radius)
    int organizationLogoCornerRadius;
    @BindView(R.id.quest_mascot_view)
    CountdownTickerView questMascotView;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private OrganizationDialog organizationDialog;
    private NotificationHandlingBlockingPopup notificationHandlingBlockingPopup;
    private ShareRedirectBlockingPopup shareRedirectBlockingPopup;
    private BroadcastReceiver mNotificationBroadcastReceiver;
    private TabLayout.Tab selectedTab;
    private boolean channelDrillToSites;
    @Nullable
    private String indigoOrgDrillToSites;
    private boolean shouldShowIndigoCorporateView;
    private boolean shouldShowChannelHome;
    private boolean hasDialog;
    private MenuFragment menuFragment;
    private MainViewPresenter presenter;
    private NPSPresenter npsPresenter;
    private DailyQuizQuestionsPresenter dailyQuizQuestionsPresenter;
    private KZItemDetailsPresenter kzItemDetailsPresenter;
    private boolean proceedWithDialogs = false;
    private boolean isGettingBusinessUnitsCompleted = false;
    private boolean channelViewAnalyticsNotSent = false;

    private BusinessUnitViewModel businessUnitViewModel;
    @Nullable
    private String currentActivityChannelOrgID = null;
    private String currentActivityChannelOrgName = null;
    private boolean isFirstEntry = true;
    private boolean isResumed = false;
    private TodayHistogramViewModel todayHistogramViewModel;
    private UnreadConversationCountListener unreadConversationCountListener;
    private boolean orgHasUnassignedDevices;
    private boolean hasDevices;
    private List<DeviceViewModel> models;
    private RealtimeDevicePollingSubject realtimeDevicePollingSubject;
    private boolean isViewOnly = false;
    private boolean isMegaSubAccount = false;

    private MainPagerAdapter pagerAdapter;
    private ViewPager2.OnPageChangeCallback onPageChangeCallback;
    private boolean switchContextFabClicked;
    private boolean isEulaDisplayed;
    private UserInfoData userInfoData;
    private List<OrganizationViewModel> organizations;
    private boolean selectedOrgIsNullOrSame;
    private OrganizationViewModel selectedOrg;
    private boolean getChannelDashboardDataError;
    private int googlePlayServicesStatusCode;
    private Object objectToBeShared;
    private boolean isReceiverRegistered;

    private Bundle jobsBundle;
    private Bundle lfproJobsBundle;
    private Bundle ttNotificationsBundle;

    /**
     * Synchronized static wrapper so the shared returning-from-background flag is set under the
     * class lock.
     */
    private static synchronized void setReturningFromBackgroundValue(boolean isReturning) {
        setReturningFromBackground(isReturning);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the app language is set before the base activity builds
        // anything.
        HPLocaleUtils.configureAppLanguage(PrintOSApplication.getInstance(), Locale
                .getDefault());
        super.onCreate(savedInstanceState);

        realtimeDevicePollingSubject = RealtimeDevicePollingSubject.getInstance(true);

        // Only the per-instance copies are cleared; the static channelOrgID and channelOrgName are
        // left as they were.
        currentActivityChannelOrgID = null;
        currentActivityChannelOrgName = null;


        if (intentHasExtra(IS_VIEW_ONLY)) {
            isViewOnly = DeepLinkUtils.getBooleanExtra(this, IS_VIEW_ONLY);
        }
        if (intentHasExtra(CHANNEL_ORG_ID)) {
            // Sets both the static field, which is shared by all MainActivity instances, and this
            // instance's own copy. The static value is never reset here, so without this extra it
            // keeps the value from an earlier instance.
            channelOrgID = currentActivityChannelOrgID = DeepLinkUtils.getStringExtra(this, CHANNEL_ORG_ID);

            Bundle bundle = getJobsBundle();
            JobsActivity.updateOrg(bundle, channelOrgID);

        }
        if (intentHasExtra(CHANNEL_ORG_NAME)) {
            channelOrgName = currentActivityChannelOrgName = DeepLinkUtils.getStringExtra(this, CHANNEL_ORG_NAME);
            //default title
            if (channelOrgName != null) {
                defToolbarTitle.setText(channelOrgName);
            }
        }
        if (intentHasExtra(MEGA_SUB_ACCOUNT_ARG)) {
            isMegaSubAccount = DeepLinkUtils.getBooleanExtra(this, MEGA_SUB_ACCOUNT_ARG);
        }
        if (intentHasExtra(SHOULD_SHOW_INDIGO_CORPORATE_VIEW)) {
            shouldShowIndigoCorporateView = DeepLinkUtils.getBooleanExtra(this, SHOULD_SHOW_INDIGO_CORPORATE_VIEW);
            // Removed after reading so later reads of this activity's intent no longer see the
            // flag.
            getIntent().removeExtra(SHOULD_SHOW_INDIGO_CORPORATE_VIEW);
        }

        if (intentHasExtra(KEY_SHOW_CHANNEL_HOME)) {
            shouldShowChannelHome = DeepLinkUtils.getBooleanExtra(this, KEY_SHOW_CHANNEL_HOME);
        }

        // Stored permission state is cleared only when the activity is not in view-only mode.
        if (!this.isViewOnly) {
            PermissionsManager.getInstance().clear();
        }

        setReturningFromBackgroundValue(true);

        hasDialog = false;

        initView();

        checkGooglePlayServicesAvailabilityStatus();

        requestNotificationsPermissions();

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };

        mNotificationBroadcastReceiver = new NotificationBroadCastReceiver();

        // Called after both receivers are created, so neither is null when they are registered.
        registerReceivers();

        if (intentHasExtra("event")) {
            Analytics.sendEvent("click notification", getIntentStringExtra("event"));
        }

        // Clear Glide's disk cache when the last clearing is at least 3 days old
        if (!TextUtils.isEmpty(PrintOSPreferences.getInstance().getLastGlideClearCacheDate())) {
            Date currentDate = Calendar.getInstance().getTime();
            // The preference holds epoch milliseconds as a string; Long.parseLong throws if it
            // holds anything else. Math.abs means a stored date 3 or more days in the future also
            // triggers a clear. For example, a difference of 259,200,000 ms is exactly 3 days.
            long diffrence = currentDate.getTime() - Long.parseLong(PrintOSPreferences.getInstance().getLastGlideClearCacheDate());
            long diffDays = Math.abs(TimeUnit.MILLISECONDS.toDays(diffrence));
            if (diffDays >= 3) {
                // Glide only allows clearing its disk cache off the main thread, so the clear runs
                // on an AsyncTask worker. The new date is stored at once, not after the clear
                // finishes.
                AsyncTask.execute(() -> Glide.get(PrintOSApplication.getAppContext()).clearDiskCache());
                PrintOSPreferences.getInstance().setLastGlideClearCacheDate(String.valueOf(Calendar.getInstance().getTime().getTime()));
            }
        }
    }

    private void handlePrivacy() {
        if (DataCollectionViewModel.showDataCollectionScreen()) {
            HPLogger.d(TAG, "show privacy screen.");
            Navigator.openPrivacyConsent(this);
        } else if (!DataCollectionViewModel.completed()) {
            HPLogger.d(TAG, "accept saved privacy consent.");
            ViewModelProvider.Factory factory = PrintOSApplication.getViewModelFactory();
            DataCollectionViewModel viewModel = new ViewModelProvider(this, factory).get(DataCollectionViewModel.class);
            viewModel.acceptSavedConsentData();
        }
    }

    private void requestNotificationsPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // registerForActivityResult has to be called before the activity is started, which is
            // why this is reached only from onCreate. POST_NOTIFICATIONS is a runtime permission
            // only from API 33, so older devices never register or prompt.
            ActivityResultLauncher<String> requestPermissionLauncher =
                    registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                        @Override
                        public void onActivityResult(Boolean isGranted) {
                            String msg = "notification permission granted : " + isGranted;
                            HPLogger.logD(TAG, msg);
                            HPLogger.d(TAG, msg);
                        }
                    });
            // Asks only when notifications are currently disabled, so users who already allow them
            // see no prompt.
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    @Override
    public boolean shouldValidateSession() {
        //Only do validation if eula display hasn't triggered
        return !isEulaDisplayed;
    }

    @Override
    public void onPreValidation() {
        super.onPreValidation();
        interceptingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onValidationCompleted(UserData userData) {
        super.onValidationCompleted(userData);
        interceptingLayout.setVisibility(View.GONE);
        // When checkEula returns true, privacy handling, init and realtime polling are all skipped
        // for this validation.
        if (checkEula(userData == null ? null : userData.getUser())) {
            return;
        }
        handlePrivacy();
        // Without a context id there is no organization to load, so the navigation state is reset
        // and the organization list is fetched again instead of running init.
        if (userData == null || userData.getContext() == null || userData.getContext().getId() == null) {
            if (menuFragment != null) {
                NavigationPresenter.reset();
                menuFragment.getOrganizationsList(true);
            }

        } else {
            // init runs once per activity instance. Later validations, after returning from
            // background, only refresh the existing fragments.
            if (isFirstEntry) {
                isFirstEntry = false;
                init();
            } else {
                processFragmentsAfterValidation();
            }
            shouldEnableRealtimePolling();

            AAAManager.initUser();
            if (presenter != null) {
                MainViewPresenter.getOrganizationMembers(this);
                presenter.getUserData();
            }
            onValidationCompleted();

            nslookupQuery();
        }
    }

    private void onValidationCompleted() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyAllOnValidationComplete();
        }
        if (menuFragment != null) {
            // The menu list is refreshed 2 seconds after validation, on the thread that created
            // this Handler.
            new Handler().postDelayed(() -> menuFragment.updateMenuItemsList(),
                    MENU_FRAGMENT_UPDATE_DELAY);
        }
    }

    /**
     * Sticky, so the last posted event is delivered again on registration. BACKGROUND mode means
     * updateBadge may run off the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onMarkNotificationAsRead(MarkNotificationReadEvent event) {
        updateBadge();
    }

    private void nslookupQuery() {
        // The location is stored only when the lookup returns a non-empty result, so an earlier
        // value survives a failed lookup.
        DialogManager.NSLookupTask task = new DialogManager.NSLookupTask(this, localisation -> {
            if (!TextUtils.isEmpty(localisation)) {
                PrintOSPreferences.getInstance(this).setLocation(localisation);
            }
        });
        task.execute();
    }

    @Override
    public void validationSkipped() {
        super.validationSkipped();
        shouldEnableRealtimePolling();
    }

    private void init() {
        HPLogger.d(TAG, "MainActivity.init()");

        initPresenter();

        // The first-launch flag is cleared only when Google Play services reported SUCCESS;
        // otherwise it stays set for the next launch.
        if (googlePlayServicesStatusCode == ConnectionResult.SUCCESS && PrintOSPreferences.getInstance(this).isFirstLaunch()) {
            PrintOSPreferences.getInstance(this).setIsFirstLaunch(false);
        }
        logIntent();

        openNotificationListIfRequested();

        // Fallback in case initPresenter left the presenter unset; checkInviteBeatCoin below needs
        // it to be non-null.
        if (presenter == null) {
            presenter = new MainViewPresenter();
            presenter.attachView(this);
        }

        if (kzItemDetailsPresenter == null) {
            kzItemDetailsPresenter = new KZItemDetailsPresenter();
            kzItemDetailsPresenter.attachView(this);
        }

        // When the user is not eligible, dialogs may proceed at once; otherwise proceedWithDialogs
        // stays false here.
        if (InviteUtils.isEligibleToCollectCoins()) {
            presenter.checkInviteBeatCoin();
        } else {
            proceedWithDialogs = true;
        }

        // Both popups block the screen while a shared link or a notification is being handled. The
        // link popup needs the extra to be present and true; the notification popup needs only the
        // extra to be present.
        if (intentHasExtra("main_activity_is_handling_link") && DeepLinkUtils.getBooleanExtra(this, "main_activity_is_handling_link")) {
            shareRedirectBlockingPopup = ShareRedirectBlockingPopup.getInstance();
            shareRedirectBlockingPopup.show(getSupportFragmentManager(), TAG);
        }

        if (intentHasExtra("is_notification_extra")) {
            notificationHandlingBlockingPopup = NotificationHandlingBlockingPopup.getInstance();
            notificationHandlingBlockingPopup.show(getSupportFragmentManager(), TAG);
        }
        SiteCreationObservableUtils.requestData();
    }

    @Override
    public void onValidationError() {
        super.onValidationError();
        interceptingLayout.setVisibility(View.GONE);
        // Dropped on error so this intent no longer carries a notification or organization to
        // open.
        if (intentHasExtra("notification_extra")) {
            getIntent().removeExtra("notification_extra");
        }
        if (intentHasExtra("organization_extra")) {
            getIntent().removeExtra("organization_extra");
        }
        //default title
        if (channelDrillToSites && shouldShowIndigoCorporateView) {
            setToolbarForChanneAndFleetView();
        } else {
            setToolbarOrgName();
        }

        loadingView.setVisibility(View.GONE);
        onError(APIException.create(APIException.Kind.NETWORK), TAG);
    }

    private void setToolbarOrgName() {
        selectedOrg = PrintOSPreferences.getInstance(this).getSelectedOrganization();
        // A channel organization name from the intent takes precedence over the stored selected
        // organization.
        defToolbarTitle.setText(channelOrgName == null ? selectedOrg.getOrganizationName() : channelOrgName);
    }

    @Override
    public void onValidationUnauthorized() {
        super.onValidationUnauthorized();
        interceptingLayout.setVisibility(View.GONE);

        triggerSignOut();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onRankingLeaderboardStatusChanged(RankingLeaderboardFragmentStatusEvent event) {
        if (menuFragment != null) {
            menuFragment.updateMenuItemsList();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onOrganizationNameSuccessfullyChanged(OrganizationNameSuccessfulChangeEvent event) {
        // Persisted first because setToolbarOrgName reads the organization from preferences, not
        // from the event.
        PrintOSPreferences.getInstance().saveOrganizationName(event.getNewName());
        setToolbarOrgName();
        if (menuFragment != null) {
            menuFragment.initOrganizationsSwitcher();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onOrganizationLogoChanged(OrganizationLogoChangedEvent event) {
        if (presenter != null) {
            presenter.getOrganizationImageUrl();
        }
    }

    /**
     * Inner class holding a reference to this activity. Any broadcast it receives refreshes the
     * badge, whatever the intent contains.
     */
    public class NotificationBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            MainActivity.this.updateBadge();
        }
    }
}
