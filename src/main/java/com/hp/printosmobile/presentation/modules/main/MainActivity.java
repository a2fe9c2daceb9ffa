/*
 * Hosts the app's main screen: a ViewPager2 of tab fragments, a collapsing toolbar, and the router
 * that turns menu clicks, notifications and deep links into screens. BaseActivity's session
 * validation callbacks start the flow. The first success runs init(), whose presenter loads
 * business units into onGettingBusinessUnitsCompleted; that picks one unit and passes it to
 * onBusinessUnitSelected, which notifies the fragments through MainPagerAdapter, shows or hides
 * tabs and acts on the intent's screen code. Intent extras carry notification and deep-link
 * requests and are removed once handled, mostly in onDeepLinkHandled, so later passes do not
 * repeat them. Clicks inside fragments arrive as EventBus events, and most tab moves are posted so
 * they run after the current layout pass.
 */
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
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.Window;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import butterknife.OnClick;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hp.printosmobile.AppseeSdk;
import com.hp.printosmobile.IntercomSdk;
import com.hp.printosmobile.data.remote.UserRemotePreferencesManager;
import com.hp.printosmobile.data.remote.models.AccountType;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.data.remote.models.supplies.NavigationFromNotificationData;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.indigowidget.PrintOSAppWidgetProvider;
import com.hp.printosmobile.presentation.modules.PBNotificationDataViewModel;
import com.hp.printosmobile.presentation.modules.analyticsportal.AnalyticsPortalActivity;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsPopup;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsViewModel;
import com.hp.printosmobile.presentation.modules.clicksreport.ClicksReportActivity;
import com.hp.printosmobile.presentation.modules.clicksreport.ClicksReportClickedEvent;
import com.hp.printosmobile.presentation.modules.contacthp.AskAQuestionActivity;
import com.hp.printosmobile.presentation.modules.contacthp.events.OnAskAQuestionSuccessfulSendingEvent;
import com.hp.printosmobile.presentation.modules.contacthp.shared.HPContactAlertDialog;
import com.hp.printosmobile.presentation.modules.createsite.SiteListingActivity;
import com.hp.printosmobile.presentation.modules.currrentstatus.events.LFProPanelViewAllEvent;
import com.hp.printosmobile.presentation.modules.dailyquiz.QuizUtils;
import com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData;
import com.hp.printosmobile.presentation.modules.dailyspotlight.events.DailySpotlightEnumSelectedEvent;
import com.hp.printosmobile.presentation.modules.devicedetails.IndigoDeviceJobTypeClickedEvent;
import com.hp.printosmobile.presentation.modules.eula.EulaActivity;
import com.hp.printosmobile.presentation.modules.filters.DeviceFilterViewModel;
import com.hp.printosmobile.presentation.modules.filters.FilterActivity;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.filters.events.SitesEditIconClickedEvent;
import com.hp.printosmobile.presentation.modules.focus.FocusOrgUsersManager;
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
import com.hp.printosmobile.presentation.modules.fun_tab.FunFragment;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.home.events.HPIncItemClickedEvent;
import com.hp.printosmobile.presentation.modules.indigopqquiz.IndigoPQQuizActivity;
import com.hp.printosmobile.presentation.modules.indigopqquiz.events.StartIndigoPQQuizEvent;
import com.hp.printosmobile.presentation.modules.insights.CorrectiveActionsDialog;
import com.hp.printosmobile.presentation.modules.insights.events.FocussFragmentBackPressEvent;
import com.hp.printosmobile.presentation.modules.insights.events.InsightsBusinessUnitSetEvent;
import com.hp.printosmobile.presentation.modules.insights.events.InsightsKZBusinessUnitSelectedEvent;
import com.hp.printosmobile.presentation.modules.insights.kz.SearchActivity;
import com.hp.printosmobile.presentation.modules.invites.InvitesDataManager;
import com.hp.printosmobile.presentation.modules.jobs.JobsTodayActivity;
import com.hp.printosmobile.presentation.modules.jobs.printattempts.JobsPrintAttemptListActivity;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProJobsActivity;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProJobsSummaryViewModel;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProPrintingJobsActivity;
import com.hp.printosmobile.presentation.modules.jobslfpro.events.JobsSummaryRetrievedEvent;
import com.hp.printosmobile.presentation.modules.jobslfpro.events.OpenLFProJobsSummaryEvent;
import com.hp.printosmobile.presentation.modules.jobslfpro.events.OpenLFProPrintingJobsListEvent;
import com.hp.printosmobile.presentation.modules.jobsscitex.ScitexJobsActivity;
import com.hp.printosmobile.presentation.modules.knowledge_zone_drilldown.InsightsActivity;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProModel;
import com.hp.printosmobile.presentation.modules.learnwithhp.LearnWithHpActivity;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCourse;
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningPlan;
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository;
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.ContentNavUtils;
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.LearnWithHpUtils;
import com.hp.printosmobile.presentation.modules.menu.IntercomEvent;
import com.hp.printosmobile.presentation.modules.menu.InvitesEvent;
import com.hp.printosmobile.presentation.modules.menu.MenuAskAQuestionEvent;
import com.hp.printosmobile.presentation.modules.menu.MenuDevToolsEvent;
import com.hp.printosmobile.presentation.modules.menu.MenuLearnWithHpEvent;
import com.hp.printosmobile.presentation.modules.menu.MenuNotificationsClickedEvent;
import com.hp.printosmobile.presentation.modules.menu.MenuSearchKZEvent;
import com.hp.printosmobile.presentation.modules.menu.MenuSuppliesEvent;
import com.hp.printosmobile.presentation.modules.menu.NPSEvent;
import com.hp.printosmobile.presentation.modules.menu.OrganizationSettingsClickedEvent;
import com.hp.printosmobile.presentation.modules.menu.RankingVisibilityStateChangedEvent;
import com.hp.printosmobile.presentation.modules.menu.ResetMainActivityEvent;
import com.hp.printosmobile.presentation.modules.notificationslist.NotificationsListActivity;
import com.hp.printosmobile.presentation.modules.orgsettings.OrganizationSettingsActivity;
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreRepository;
import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.PerformanceTrackingDrilldownActivity;
import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.PerformanceTrackingDrilldownViewModel;
import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.events.PTDDPanelClickedEvent;
import com.hp.printosmobile.presentation.modules.personaladvisor.AdviceViewModel;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorActivity;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorCardView;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorDialog;
import com.hp.printosmobile.presentation.modules.personaladvisor.events.PersonalAdvisorDialogGoToEvent;
import com.hp.printosmobile.presentation.modules.personaladvisor.presenter.PersonalAdvisorFactory;
import com.hp.printosmobile.presentation.modules.printos_json_settings.JsonVersionActivity;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.events.IndigoProductionPanelJobClickEvent;
import com.hp.printosmobile.presentation.modules.profile_persona.events.ProfilePersonaUpdateEvent;
import com.hp.printosmobile.presentation.modules.pspanalyze.PSPAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.pspanalyze.PrintedJobsClickedEvent;
import com.hp.printosmobile.presentation.modules.ranking.events.RankingPanelClickedEvent;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.RankingLeaderBoardActivity;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.AdminLeaderboardSwitchContextEvent;
import com.hp.printosmobile.presentation.modules.reportkpibreakdown.KpiBreakdownActivity;
import com.hp.printosmobile.presentation.modules.reportkpibreakdown.KpiBreakdownDataManager;
import com.hp.printosmobile.presentation.modules.reportkpibreakdown.KpiBreakdownEnum;
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendsActivity;
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendsClickedEvent;
import com.hp.printosmobile.presentation.modules.servicecases.ServiceCasesActivity;
import com.hp.printosmobile.presentation.modules.servicecases.events.ClickedServiceCaseEvent;
import com.hp.printosmobile.presentation.modules.servicecases.events.ServiceCaseEvent;
import com.hp.printosmobile.presentation.modules.settings.SubscriptionEvent;
import com.hp.printosmobile.presentation.modules.settings.events.DismissSwitchServerEvent;
import com.hp.printosmobile.presentation.modules.settings.events.LanguageChangedEvent;
import com.hp.printosmobile.presentation.modules.settings.events.SwitchProductionServerEvent;
import com.hp.printosmobile.presentation.modules.settings.events.UnitSystemChangedEvent;
import com.hp.printosmobile.presentation.modules.shared.BuUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.UserViewModel;
import com.hp.printosmobile.presentation.modules.shared.events.DeepLinkHandledEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.filter.SIMFilterManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceActivity;
import com.hp.printosmobile.presentation.modules.suppliesreport.ConsumablesReportActivity;
import com.hp.printosmobile.presentation.modules.today.HistogramBreakdownActivity;
import com.hp.printosmobile.presentation.modules.today.events.HistogramWebviewClickedEvent;
import com.hp.printosmobile.presentation.modules.today.histogrambreakdown.HistogramBreakDownRootFragment;
import com.hp.printosmobile.presentation.modules.week.events.KpiSelectedEvent;
import com.hp.printosmobile.presentation.modules.week.events.WeekPanelSelectedEvent;
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager;
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQGameDataModel;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.WeeklyQuestGameInfoDialog;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.WeeklyQuestMilestoneActivity;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.events.YearToDatePanelClickedEvent;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.FactsUtils;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.eventbus.AnalyticsEvent;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.hpdialog.DevToolsActivity;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import io.intercom.android.sdk.Intercom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements the callback interfaces of its fragments, presenters and dialogs, so they call
 * straight back into this activity. Most of those calls end in a tab move, a toolbar change or a
 * restart through resetActivity. Each instance also keeps its own copy of the shared static
 * channel organisation, and onResume puts that copy back.
 */
public class MainActivity extends BaseActivity implements HomeChannelFragment.HomeChannelFragmentCallback, DialogManager.DialogManagerCallbacks, NPSView, NPSPopup.NPSPopupCallback, MainView, TabLayout.OnTabSelectedListener, HomeFragment.HomeFragmentCallBack, NonPSPHomeFragment.HPIncHomeFragmentCallBack, MenuFragment.MenuFragmentCallbacks, BusinessUnitAdapter.BusinessUnitsAdapterCallbacks, KZItemDetailsView, BeatCoinsRewardPopup.BeatCoinsRewardPopupCallbacks, SiteCreationObservableUtils.SiteCreationObserver, CreateSiteResultDialog.CreateSiteDialogCallback {

    /**
     * Also the tag that onError accepts errors for, and the fragment tag under which init shows
     * the two blocking popups. An APIException reported with any other tag is ignored by this
     * activity.
     */
    public static final String TAG = MainActivity.class.getCanonicalName();
    /**
     * Any result for this request code refreshes the home badge and returns early in
     * onActivityResult, whatever the result code and even with no data intent.
     */
    private static final int NOTIFICATION_LIST_ACTIVITY_REQUEST_CODE = 4;
    /**
     * Intent extra keys read in onCreate; the values are read through DeepLinkUtils, and other
     * screens use the same keys to start this activity.
     */
    public static final String IS_VIEW_ONLY = "is_view_only";
    public static final String CHANNEL_ORG_ID = "channel_org_id";
    public static final String CHANNEL_ORG_NAME = "channel_org_name";
    private static final String POSITION = "tab_position";
    /**
     * Shared by every instance of this activity and passed on to many screens it starts. onResume
     * copies this instance's values back, so the instance in front decides them; resetActivity and
     * onApplicationLogout set both to null.
     */
    public static String channelOrgID;
    public static String channelOrgName;
    private static final String SHOULD_SHOW_INDIGO_CORPORATE_VIEW = "SHOULD_SHOW_INDIGO_CORPORATE_VIEW";
    private static final String MEGA_SUB_ACCOUNT_ARG = "mega_sub_account";
    private static final String KEY_SHOW_CHANNEL_HOME = "_KEY_SHOW_CHANNEL_HOME";
    /**
     * Delay before the menu item list is rebuilt after validation completes: 2 × 1000 = 2000
     * milliseconds.
     */
    private static final long MENU_FRAGMENT_UPDATE_DELAY = 2 * 1000;
    /**
     * Delay in milliseconds used by setTabEnabled and setTopTabVisibility, so tab changes run
     * after the tab strip has laid out. Nested uses add up: setTopTabVisibility posts a second 300
     * ms step inside its first, so some tab strip changes land 600 ms after the call.
     */
    private static final long TAB_CHANGE_DELAY = 300L;
    private static final int EULA_ACTIVITY_REQUEST_CODE = 5;
    /**
     * Request codes handled in the RESULT_OK switch of onActivityResult; the EULA result is
     * matched separately, on EULA_REQUEST_CODE with the EULA screen's own result code.
     */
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
    /**
     * Corner radius given to the organisation logo through RoundedCorners when
     * onOrganizationImageRetrieved loads it into both toolbar image views.
     */
    @BindDimen(R.dimen.org_logo_home_image_corner_radius)
    int organizationLogoCornerRadius;
    @BindView(R.id.quest_mascot_view)
    CountdownTickerView questMascotView;
    /**
     * Registered with LocalBroadcastManager for the "gcm_registration_completed" action in
     * registerReceivers, and removed again in unregisterReceivers from onDestroy.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private OrganizationDialog organizationDialog;
    private NotificationHandlingBlockingPopup notificationHandlingBlockingPopup;
    private ShareRedirectBlockingPopup shareRedirectBlockingPopup;
    /**
     * Registered as a system receiver for "NOTIFICATION_RECEIVED_ACTION"; each broadcast refreshes
     * the home notification badge through updateBadge.
     */
    private BroadcastReceiver mNotificationBroadcastReceiver;
    private TabLayout.Tab selectedTab;
    /**
     * True after the channel home drilled into sites. It keeps the main toolbar back button
     * visible, hides the unassigned-devices warning, and stops tab selections and unit changes
     * from rewriting the toolbar while the corporate view is also on.
     */
    private boolean channelDrillToSites;
    /**
     * Text shown as the toolbar title while drilled from the channel view into an organisation's
     * sites; setToolbarForChanneAndFleetView prefers it whenever channelDrillToSites is true and
     * it is not empty.
     */
    @Nullable
    private String indigoOrgDrillToSites;
    /**
     * Whether the corporate view is on. It is set from an intent extra in onCreate or from the
     * screen code 15 deep link, and cleared when a unit other than INDIGO_PRESS is picked on the
     * channel tab. It hides the fun and focus tabs and turns the weekly quest off.
     */
    private boolean shouldShowIndigoCorporateView;
    private boolean shouldShowChannelHome;
    /**
     * Guards displayDialogsIfNeeded so only one startup dialog is open at a time. Opening the
     * EULA, organisation picker or coins popup sets it; the dismissal callbacks and server-switch
     * events clear it.
     */
    private boolean hasDialog;
    private MenuFragment menuFragment;
    private MainViewPresenter presenter;
    private NPSPresenter npsPresenter;
    private DailyQuizQuestionsPresenter dailyQuizQuestionsPresenter;
    private KZItemDetailsPresenter kzItemDetailsPresenter;
    /**
     * Set when the invite coin check is skipped or returns no coins. While true, the startup
     * dialogs are shown once the business units arrive; onGettingBusinessUnitsCompleted clears it
     * when it starts a late coin check instead.
     */
    private boolean proceedWithDialogs = false;
    /**
     * Set once any business-unit result has arrived: units, an empty list or no devices.
     * onBeatCoinDataRetrieved reads it to decide whether the other dialogs can be shown right
     * away.
     */
    private boolean isGettingBusinessUnitsCompleted = false;
    /**
     * Becomes true once the channel view analytics event has been sent, so moveToChannelHome sends
     * that event at most once per activity instance.
     */
    private boolean channelViewAnalyticsNotSent = false;

    private BusinessUnitViewModel businessUnitViewModel;
    /**
     * This instance's channel organisation, kept apart from the shared static so onResume can
     * restore the static after another instance changed it. It is only set from the intent in
     * onCreate.
     */
    @Nullable
    private String currentActivityChannelOrgID = null;
    private String currentActivityChannelOrgName = null;
    /**
     * The first validation that carries an organisation context runs init(); later ones refresh
     * the pages (onValidationCompleted) or restart the activity
     * (onValidationCompletedWithoutContextChange).
     */
    private boolean isFirstEntry = true;
    /**
     * True between onResume and onPause. shouldEnableRealtimePolling passes it to HomeFragment, so
     * the home page polls only while the activity is in front.
     */
    private boolean isResumed = false;
    private TodayHistogramViewModel todayHistogramViewModel;
    private UnreadConversationCountListener unreadConversationCountListener;
    private boolean orgHasUnassignedDevices;
    /**
     * Set true whenever business units arrive. It counts as content for the non-PSP home in
     * onNoDevicesAttached and onBusinessUnitSelected, together with the knowledge zone permission.
     */
    private boolean hasDevices;
    /**
     * Devices from the today panel, handed over by onTodayPanelDevicesRetrieved. The LFPro jobs
     * screens and the printing-jobs list are built from them; they stay null until the home
     * fragment reports them.
     */
    private List<DeviceViewModel> models;
    private RealtimeDevicePollingSubject realtimeDevicePollingSubject;
    private boolean isViewOnly = false;
    private boolean isMegaSubAccount = false;

    /**
     * Null until setupViewPager runs, and replaced by every rebuild of the pager. Most helpers
     * check it before use; onTabUnselected, onTabReselected, onBackPressed, updateProductionData
     * and updateWQMascotVisibility need it already set.
     */
    private MainPagerAdapter pagerAdapter;
    private ViewPager2.OnPageChangeCallback onPageChangeCallback;
    /**
     * Set from shouldShowIndigoCorporateView() when the switch-context button is used.
     * resetActivity reads it, carries the corporate view extra into the restart when allowed, and
     * clears it.
     */
    private boolean switchContextFabClicked;
    /**
     * True while the EULA screen is open. shouldValidateSession returns false until
     * onEulaDialogDismissed clears it and validates again.
     */
    private boolean isEulaDisplayed;
    /**
     * NPS user data cached by onNPSUserInfoRetrieved, so a later tap on the rate menu item opens
     * the popup without a new request.
     */
    private UserInfoData userInfoData;
    /**
     * Organisations from the last list handed to onChangeOrganizationClicked. A null or empty list
     * makes isOrphanUser true, which shows the orphan view and blocks tab handling while that view
     * is up.
     */
    private List<OrganizationViewModel> organizations;
    /**
     * Whether the intent's organisation extra was empty or matched the selected organisation when
     * initPresenter last ran. onPBNotificationDataRetrieved uses it to choose between restarting
     * the presenter and a silent context change.
     */
    private boolean selectedOrgIsNullOrSame;
    private OrganizationViewModel selectedOrg;
    /**
     * Set once when the channel dashboard fails to load. onSwitchContextClicked then stops
     * treating the corporate switch as available and shows a redirect error instead.
     */
    private boolean getChannelDashboardDataError;
    private int googlePlayServicesStatusCode;
    /**
     * The object passed to share, kept while share permissions are requested;
     * onSharePermissionsGranted hands it to performSharing.
     */
    private Object objectToBeShared;
    /**
     * Stops registerReceivers from registering the same two receivers twice in one instance.
     */
    private boolean isReceiverRegistered;

    /**
     * Bundles created on first use and kept for the life of the activity. Data written by one
     * callback, such as production data or a jobs summary, is still there when a later screen is
     * started with the same bundle.
     */
    private Bundle jobsBundle;
    private Bundle lfproJobsBundle;
    private Bundle ttNotificationsBundle;

    private static final int EULA_REQUEST_CODE = 5;

    /**
     * Static and synchronized, so writes from any instance or thread go through the class lock
     * before reaching the base class setter.
     */
    private static synchronized void setReturningFromBackgroundValue(boolean isReturning) {
        setReturningFromBackground(isReturning);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The app language is configured before super.onCreate, so it is in place before anything
        // the base activity sets up.
        HPLocaleUtils.configureAppLanguage(PrintOSApplication.getInstance(), Locale
                .getDefault());
        super.onCreate(savedInstanceState);

        // Kept so onDivisionSwitchRequested can reset the polling subject when the unit changes
        // and onDestroy can clear it.
        realtimeDevicePollingSubject = RealtimeDevicePollingSubject.getInstance(true);

        // Cleared first; only the extras below can fill them, so an instance started without a
        // channel organisation has none even if the shared static still holds one.
        currentActivityChannelOrgID = null;
        currentActivityChannelOrgName = null;


        if (intentHasExtra(IS_VIEW_ONLY)) {
            isViewOnly = DeepLinkUtils.getBooleanExtra(this, IS_VIEW_ONLY);
        }
        if (intentHasExtra(CHANNEL_ORG_ID)) {
            // Sets both the shared static and this instance's copy, and writes the organisation
            // into the jobs bundle so jobs screens opened later are scoped to it.
            channelOrgID = currentActivityChannelOrgID = DeepLinkUtils.getStringExtra(this, CHANNEL_ORG_ID);

            Bundle bundle = getJobsBundle();
            JobsActivity.updateOrg(bundle, channelOrgID);

        }
        if (intentHasExtra(CHANNEL_ORG_NAME)) {
            channelOrgName = currentActivityChannelOrgName = DeepLinkUtils.getStringExtra(this, CHANNEL_ORG_NAME);
            //default title
            if (channelOrgName != null) {
                // The toolbar views are already bound here, right after super.onCreate and before
                // initView, so the channel organisation name is the first title shown.
                defToolbarTitle.setText(channelOrgName);
            }
        }
        if (intentHasExtra(MEGA_SUB_ACCOUNT_ARG)) {
            isMegaSubAccount = DeepLinkUtils.getBooleanExtra(this, MEGA_SUB_ACCOUNT_ARG);
        }
        if (intentHasExtra(SHOULD_SHOW_INDIGO_CORPORATE_VIEW)) {
            shouldShowIndigoCorporateView = DeepLinkUtils.getBooleanExtra(this, SHOULD_SHOW_INDIGO_CORPORATE_VIEW);
            // Removed once read, so a later pass over the intent does not turn the corporate view
            // on again; resetActivity adds the extra back only when the switch button asked for
            // it.
            getIntent().removeExtra(SHOULD_SHOW_INDIGO_CORPORATE_VIEW);
        }

        if (intentHasExtra(KEY_SHOW_CHANNEL_HOME)) {
            shouldShowChannelHome = DeepLinkUtils.getBooleanExtra(this, KEY_SHOW_CHANNEL_HOME);
        }

        // A view-only start keeps the permissions already loaded; any other start clears them so
        // they are fetched again for this screen.
        if (!this.isViewOnly) {
            PermissionsManager.getInstance().clear();
        }

        // While this is true, onMainError and onNoDevicesAttached leave the current tab where it
        // is instead of moving to a home page.
        setReturningFromBackgroundValue(true);

        hasDialog = false;

        // Builds the toolbar and the tab pager before the receivers and before any validation
        // callback; those callbacks assume pagerAdapter and menuFragment are already decided.
        initView();

        checkGooglePlayServicesAvailabilityStatus();

        requestNotificationsPermissions();

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };

        mNotificationBroadcastReceiver = new NotificationBroadCastReceiver();

        registerReceivers();

        // An "event" extra is sent to analytics as a notification click, separately from the push
        // handling in logIntent.
        if (intentHasExtra("event")) {
            Analytics.sendEvent("click notification", getIntentStringExtra("event"));
        }

        // Clear Glide's disk cache when the last clearing is at least 3 days old
        if (!TextUtils.isEmpty(PrintOSPreferences.getInstance().getLastGlideClearCacheDate())) {
            Date currentDate = Calendar.getInstance().getTime();
            // The preference holds epoch milliseconds as a decimal string; a non-numeric value
            // would make parseLong throw. Example: a stamp 345,600,000 ms (4 days) before now
            // gives diffDays 4, which is at least 3, so the cache is cleared. Math.abs makes a
            // clock moved back 4 days count the same.
            long diffrence = currentDate.getTime() - Long.parseLong(PrintOSPreferences.getInstance().getLastGlideClearCacheDate());
            long diffDays = Math.abs(TimeUnit.MILLISECONDS.toDays(diffrence));
            if (diffDays >= 3) {
                // Glide's disk cache must be cleared off the main thread, so the clear runs on the
                // AsyncTask pool. The new stamp is saved at once, without waiting for the clear to
                // finish.
                AsyncTask.execute(() -> Glide.get(PrintOSApplication.getAppContext()).clearDiskCache());
                PrintOSPreferences.getInstance().setLastGlideClearCacheDate(String.valueOf(Calendar.getInstance().getTime().getTime()));
            }
        }
    }

    /**
     * Opens the privacy consent screen when it must be shown. Otherwise, if consent is not yet
     * complete, accepts the consent data already saved, through a DataCollectionViewModel scoped
     * to this activity. Nothing happens once consent is complete.
     */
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

    /**
     * On Android 13 and later, asks for the notification permission when notifications are off;
     * the answer is only logged. The launcher must be registered while the activity is being
     * created, which holds because this runs from onCreate.
     */
    private void requestNotificationsPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityResultLauncher<String> requestPermissionLauncher =
                    registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                        @Override
                        public void onActivityResult(Boolean isGranted) {
                            String msg = "notification permission granted : " + isGranted;
                            HPLogger.logD(TAG, msg);
                            HPLogger.d(TAG, msg);
                        }
                    });
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * No session validation runs while the EULA screen is open; onEulaDialogDismissed clears the
     * flag and calls validate again.
     */
    @Override
    public boolean shouldValidateSession() {
        //Only do validation if eula display hasn't triggered
        return !isEulaDisplayed;
    }

    @Override
    public void onPreValidation() {
        // The intercepting layout covers the screen for the whole validation; each completion,
        // error and unauthorised path hides it again.
        super.onPreValidation();
        interceptingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Handles a validated session. The EULA check comes first; then either the organisation list
     * is requested (no context id) or the screen is started or refreshed, polling is rechecked,
     * user data and members are loaded, and the post-validation refreshes and location lookup run.
     */
    @Override
    public void onValidationCompleted(UserData userData) {
        super.onValidationCompleted(userData);
        interceptingLayout.setVisibility(View.GONE);
        // When the EULA must be accepted nothing else runs; after acceptance,
        // onEulaDialogDismissed validates again and the flow comes back here.
        if (checkEula(userData == null ? null : userData.getUser())) {
            return;
        }
        handlePrivacy();
        // With no organisation context the navigation state is reset and the menu fetches the
        // organisation list, which ends in onChangeOrganizationClicked. In view-only mode there is
        // no menu fragment, so nothing is requested.
        if (userData == null || userData.getContext() == null || userData.getContext().getId() == null) {
            if (menuFragment != null) {
                NavigationPresenter.reset();
                menuFragment.getOrganizationsList(true);
            }

        } else {
            // init() runs once per instance; later validations refresh the pages through
            // processFragmentsAfterValidation, which calls onRefresh.
            if (isFirstEntry) {
                isFirstEntry = false;
                init();
            } else {
                processFragmentsAfterValidation();
            }
            shouldEnableRealtimePolling();

            AAAManager.initUser();
            // Members and user data are loaded only once a presenter exists, that is after init()
            // has run at least once.
            if (presenter != null) {
                MainViewPresenter.getOrganizationMembers(this);
                presenter.getUserData();
            }
            onValidationCompleted();

            // Starts a lookup whose result, when not empty, is saved as the user's location in
            // preferences.
            nslookupQuery();
        }
    }

    /**
     * Tells every added main fragment that validation is done, then rebuilds the menu items after
     * MENU_FRAGMENT_UPDATE_DELAY on a new main-thread Handler.
     */
    private void onValidationCompleted() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyAllOnValidationComplete();
        }
        if (menuFragment != null) {
            new Handler().postDelayed(() -> menuFragment.updateMenuItemsList(),
                    MENU_FRAGMENT_UPDATE_DELAY);
        }
    }

    /**
     * Sticky, so a notification marked read before this activity registered still updates the
     * badge on registration; the handler runs on a background thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onMarkNotificationAsRead(MarkNotificationReadEvent event) {
        updateBadge();
    }

    private void nslookupQuery() {
        DialogManager.NSLookupTask task = new DialogManager.NSLookupTask(this, localisation -> {
            if (!TextUtils.isEmpty(localisation)) {
                PrintOSPreferences.getInstance(this).setLocation(localisation);
            }
        });
        task.execute();
    }

    /**
     * Even when validation is skipped, home polling is set again for the current tab and resume
     * state.
     */
    @Override
    public void validationSkipped() {
        super.validationSkipped();
        shouldEnableRealtimePolling();
    }

    /**
     * Runs once per instance, on the first validation with an organisation context: starts the
     * presenters, logs the intent, opens a requested link, starts the invite coin, site and invite
     * checks, and shows blocking popups while a link or notification is being handled.
     */
    private void init() {
        HPLogger.d(TAG, "MainActivity.init()");

        initPresenter();

        // The first-launch flag is cleared only when Google Play services reported success in
        // onCreate.
        if (googlePlayServicesStatusCode == ConnectionResult.SUCCESS && PrintOSPreferences.getInstance(this).isFirstLaunch()) {
            PrintOSPreferences.getInstance(this).setIsFirstLaunch(false);
        }
        logIntent();

        openNotificationListIfRequested();

        if (presenter == null) {
            presenter = new MainViewPresenter();
            presenter.attachView(this);
        }

        if (kzItemDetailsPresenter == null) {
            kzItemDetailsPresenter = new KZItemDetailsPresenter();
            kzItemDetailsPresenter.attachView(this);
        }

        // Eligible users wait for the coin result in onBeatCoinDataRetrieved before other dialogs;
        // everyone else may show dialogs as soon as the business units arrive.
        if (InviteUtils.isEligibleToCollectCoins()) {
            presenter.checkInviteBeatCoin();
        } else {
            proceedWithDialogs = true;
        }

        // Blocks the screen while a shared link or a notification is being handled;
        // onDeepLinkHandled dismisses each popup and forgets it.
        if (intentHasExtra("main_activity_is_handling_link") && DeepLinkUtils.getBooleanExtra(this, "main_activity_is_handling_link")) {
            shareRedirectBlockingPopup = ShareRedirectBlockingPopup.getInstance();
            shareRedirectBlockingPopup.show(getSupportFragmentManager(), TAG);
        }

        if (intentHasExtra("is_notification_extra")) {
            notificationHandlingBlockingPopup = NotificationHandlingBlockingPopup.getInstance();
            notificationHandlingBlockingPopup.show(getSupportFragmentManager(), TAG);
        }
        // Starts the site-creation and invite-list requests; site results come back through this
        // activity's SiteCreationObserver callbacks.
        SiteCreationObservableUtils.requestData();
        InviteUtils.retrieveInvitesList();
    }

    /**
     * On validation failure the deep-linked organisation and notification are dropped, the toolbar
     * shows a title, the loading view hides and the main error path runs as a network error tagged
     * with TAG, so onError does not ignore it.
     */
    @Override
    public void onValidationError() {
        super.onValidationError();
        interceptingLayout.setVisibility(View.GONE);
        if (intentHasExtra("notification_extra")) {
            getIntent().removeExtra("notification_extra");
        }
        if (intentHasExtra("organization_extra")) {
            getIntent().removeExtra("organization_extra");
        }
        //default title
        if (channelDrillToSites && shouldShowIndigoCorporateView) {
            // While drilled into sites in the corporate view the channel or fleet title is kept;
            // otherwise the organisation name is shown.
            setToolbarForChanneAndFleetView();
        } else {
            setToolbarOrgName();
        }

        loadingView.setVisibility(View.GONE);
        onError(APIException.create(APIException.Kind.NETWORK), TAG);
    }

    /**
     * Reads the saved organisation into selectedOrg before using it; a channel organisation name,
     * when set, wins over it. The saved selection must exist, since its name is read without a
     * null check.
     */
    private void setToolbarOrgName() {
        selectedOrg = PrintOSPreferences.getInstance(this).getSelectedOrganization();
        defToolbarTitle.setText(channelOrgName == null ? selectedOrg.getOrganizationName() : channelOrgName);
    }

    @Override
    public void onValidationUnauthorized() {
        super.onValidationUnauthorized();
        interceptingLayout.setVisibility(View.GONE);

        // An unauthorised session ends in the same delayed logout as the sign-out menu item.
        triggerSignOut();
    }

    /**
     * Sticky, so a leaderboard status posted before this activity registered still rebuilds the
     * menu items when it does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onRankingLeaderboardStatusChanged(RankingLeaderboardFragmentStatusEvent event) {
        if (menuFragment != null) {
            menuFragment.updateMenuItemsList();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onOrganizationNameSuccessfullyChanged(OrganizationNameSuccessfulChangeEvent event) {
        // The new name is saved first, because setToolbarOrgName reads it back from preferences,
        // and the menu's organisation switcher is rebuilt after.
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
     * Refreshes the home badge on each received broadcast; registered in registerReceivers with
     * the notification action filter.
     */
    public class NotificationBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            MainActivity.this.updateBadge();
        }
    }

    /**
     * Like onValidationCompleted, but a repeat entry restarts the activity with
     * resetActivity(false) instead of refreshing in place, and no polling, member, post-validation
     * or location work is done.
     */
    @Override
    public void onValidationCompletedWithoutContextChange(UserData userData) {
        super.onValidationCompletedWithoutContextChange(userData);
        interceptingLayout.setVisibility(View.GONE);
        if (!checkEula(userData == null ? null : userData.getUser())) {
            if (userData == null || (userData.getContext() == null || userData.getContext().getId() == null)) {
                if (menuFragment != null) {
                    NavigationPresenter.reset();
                    menuFragment.getOrganizationsList(true);
                }
            } else {
                if (isFirstEntry) {
                    isFirstEntry = false;
                    init();
                } else {
                    resetActivity(false);
                }
                if (presenter != null) {
                    presenter.getUserData();
                }
            }
        }
    }

    /**
     * Returns true at once when the user must accept the EULA; the EULA screen starts on a later
     * main-thread message, and hasDialog and isEulaDisplayed are set only then. A null user never
     * needs it.
     */
    private boolean checkEula(UserData.User user) {
        if (user != null && user.isNeedToAcceptEula()) {
            (new Handler()).post(() -> {
                Bundle bundle = new Bundle();
                bundle.putBoolean("ACCEPT_EULA_TERMS", true);
                Intent intent = new Intent(this, EulaActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, EULA_REQUEST_CODE);
                hasDialog = true;
                isEulaDisplayed = true;
            });
            return true;
        }
        return false;
    }

    /**
     * When the validation period passes and notifyAllOnValidationPeriodPassed answers true, any
     * open invite action sheet is dismissed and the home page is shown.
     */
    @Override
    public void onValidationPeriodPassed() {
        super.onValidationPeriodPassed();
        if (pagerAdapter != null) {
            if (pagerAdapter.notifyAllOnValidationPeriodPassed()) {
                if (InviteUtils.getInviteActionSheet() != null) {
                    InviteUtils.getInviteActionSheet().dismiss();
                }
                moveToHome();
            }
        }
    }

    /**
     * Shows the beta welcome toast once; the flag saved in preferences stops it on every later
     * call.
     */
    private void notifyBetaTesters() {
        if (!PrintOSPreferences.getInstance(this).wasBetaTestersNotified()) {
            HPUIUtils.displayToast(this, getString(R.string.beta_version_welcome_message));
            PrintOSPreferences.getInstance(this).setBetaTestersNotified();
        }
    }

    /**
     * The status is sent to analytics only when its message differs from the saved one, which is
     * then replaced, so each change is reported once across launches.
     */
    private void checkGooglePlayServicesAvailabilityStatus() {
        googlePlayServicesStatusCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        String googlePlayServicesStatusMessage = AppUtils.getGooglePlayServicesAvailabilityStatusMessage(googlePlayServicesStatusCode);
        PrintOSPreferences prefs = PrintOSPreferences.getInstance(this);
        if (!prefs.getGooglePlayServiceStatus().equals(googlePlayServicesStatusMessage)) {
            Analytics.sendEvent("Google Play Services Status", googlePlayServicesStatusMessage);
            prefs.setGooglePlayServicesStatus(googlePlayServicesStatusMessage);
        }

    }

    /**
     * Reports push and notification starts to analytics and sets isMegaSubAccount from the screen
     * code of a notification or organisation link.
     */
    private void logIntent() {
        String notificationKey = null;
        boolean hasNotificationExtra = intentHasExtra("notification_extra");
        if (hasNotificationExtra) {
            // A screen code of 15 sets it to false; any other value, including -1 when the extra
            // is missing, sets it to true.
            isMegaSubAccount = !(getIntentIntExtra("screen") == 15);
            notificationKey = getIntentStringExtra("notification_extra");
            HPLogger.d(TAG, "notificationKey: " + notificationKey);
        }
        if (intentHasExtra("is_push_notification")) {
            PrintOSApplication.setStartTimeMilliSeconds(0, false);
            Analytics.sendEvent("app opened", "real user");
            if (hasNotificationExtra) {
                HPLogger.d(TAG, "click push notification " + notificationKey);
                Analytics.sendEvent("click notification", notificationKey);
            } else {
                Analytics.sendEvent("open app from notification");
            }
        }
        if (intentHasExtra("organization_extra")) {
            isMegaSubAccount = !(getIntentIntExtra("screen") == 15);
        }
    }

    /**
     * Puts this instance's channel organisation back into the shared statics before the base
     * resume runs, since another instance may have changed them meanwhile.
     */
    @Override
    protected void onResume() {
        channelOrgID = currentActivityChannelOrgID;
        channelOrgName = currentActivityChannelOrgName;
        isResumed = true;
        super.onResume();
        registerIntercomListener();
    }


    /**
     * Passing null turns home polling off, since only a HomeFragment argument enables it; the
     * organisation dialog is dismissed allowing state loss, which is safe to call after
     * onSaveInstanceState.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        unregisterIntercomListener();
        // Polling stops with the activity in the background; onResume does not restart it,
        // validation and tab selection do.
        enableRealtimePolling(null);

        if (organizationDialog != null) {
            organizationDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Forwards the weekly quest countdown to the mascot and to the fun tab, each only when
     * present.
     */
    @Override
    protected void broadcastWQRemainingTime(long milliseconds, WQCountdownState countdownState) {
        super.broadcastWQRemainingTime(milliseconds, countdownState);

        if (questMascotView != null) {
            questMascotView.updateCountdownTime(milliseconds);
        }

        if (getFunFragment() != null) {
            getFunFragment().updateWQCountdownTime(milliseconds);

        }
    }

    /**
     * Reloads the remote preferences to collect the previous game's coins, and independently opens
     * the milestone screen when the weekly quest game is enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onCollectWQPrevGame(WeeklyQuestGameInfoDialog.CollectWQPrevGameEvent event) {
        UserRemotePreferencesManager.getInstance().getPreferences(this, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getUserPreferencesSubscriber());
        if (isWeeklyQuestGameEnabled()) {
            WeeklyQuestMilestoneActivity.Companion.startActivity(this);
        }
    }

    /**
     * Subscriber that claims the previous weekly quest game's uncollected milestone coins from the
     * store, then saves the claim remotely and records it both in the saved data and in the
     * manager's own summary.
     */
    private Subscriber<UserRemotePreferencesData> getUserPreferencesSubscriber() {
        return new Subscriber<UserRemotePreferencesData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // Anything that is not an APIException is shown as an unexpected error; the
                // message is also written to the weekly quest log.
                APIException error = APIException.create(APIException.Kind.UNEXPECTED);
                if (throwable instanceof APIException) {
                    error = (APIException) throwable;
                }

                String errorMessage = HPLocaleUtils.getSimpleErrorMsg(MainActivity.this, error);
                HPUIUtils.displayToast(PrintOSApplication.getAppContext(), errorMessage);
                WeeklyQuestGameManager.Companion.log("error collecting prev game milestones " + throwable.getMessage());
                WeeklyQuestGameManager.Companion.log("Failed update weekly quest summary on the previous game rewards collection" + throwable.getMessage());
            }

            @Override
            public void onNext(UserRemotePreferencesData data) {
                // RxJava passes an exception thrown in onNext to onError above, so a null result
                // or summary ends in an error toast.
                if (data == null) {
                    throw new IllegalArgumentException("remote pref is null");
                }
                UserRemotePreferencesData.WeeklyQuestSummary remoteSummary = data.getWeeklyQuestsSummary();
                if (remoteSummary == null)
                    throw new IllegalArgumentException("remote summary is null");
                final WQGameDataModel prevGame = remoteSummary.getPrevGame();
                // Only a previous game that still needs collecting is claimed; otherwise nothing
                // happens and no request is made.
                if (prevGame != null && prevGame.needsCollecting()) {
                    final int notCollectedMilestonesRewardsAmount = prevGame.getNotCollectedMilestonesRewardsAmount();

                    PBStoreRepository.INSTANCE.collectCoinsObservable(notCollectedMilestonesRewardsAmount)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(response -> {
                                // A failed response is thrown, and the throw reaches the error
                                // action at the end of this chain, which only logs it.
                                if (!response.isSuccessful()) {
                                    throw new IllegalArgumentException("failed to collect coins for prev game ");
                                }
                                final WeeklyQuestGameManager instance = WeeklyQuestGameManager.Companion.getInstance();
                                WeeklyQuestGameManager.Companion.log("starting save remote changes from main screen collect prev game flow");
                                // The first callback receives the saved remote data; the other two
                                // handle failure and completion and only log.
                                instance.saveChangesRemotely(null, remoteData -> {

                                    // The same amount is claimed on the returned summary and on
                                    // its previous game, whose completed milestones are all marked
                                    // collected.
                                    final UserRemotePreferencesData.WeeklyQuestSummary summary = remoteData.getWeeklyQuestsSummary();
                                    if (summary != null) {
                                        summary.onMilestoneCoinsClaimed(notCollectedMilestonesRewardsAmount);
                                        final WQGameDataModel summaryPrevGame = summary.getPrevGame();
                                        if (summaryPrevGame != null) {
                                            summaryPrevGame.onMilestoneCoinsClaimed(notCollectedMilestonesRewardsAmount);
                                            summaryPrevGame.markAllCompletedAsCollected();
                                        }
                                    }

                                    // Also update the manager's own summary object.
                                    final UserRemotePreferencesData.WeeklyQuestSummary weeklyQuestSummary = instance.getWeeklyQuestSummary();
                                    // The manager's own summary gets the same claim so its state
                                    // agrees with what was saved.
                                    if (weeklyQuestSummary != null) {
                                        weeklyQuestSummary.onMilestoneCoinsClaimed(notCollectedMilestonesRewardsAmount);
                                        final WQGameDataModel currentPrevGame = weeklyQuestSummary.getPrevGame();
                                        if (currentPrevGame != null) {
                                            currentPrevGame.onMilestoneCoinsClaimed(notCollectedMilestonesRewardsAmount);
                                            currentPrevGame.markAllCompletedAsCollected();
                                        }
                                    }
                                }, e -> {
                                    WeeklyQuestGameManager.Companion.log("API failed to the collect previous game rewards.");
                                }, v -> WeeklyQuestGameManager.Companion.log("Previous game has been successfully collected."));
                            }, error -> WeeklyQuestGameManager.Companion.log("failed to collect coins for prev game " + error.getMessage()));
                }
            }
        };
    }

    /**
     * Shows the weekly quest info dialog that matches the new game status.
     *
     * @param status the new game status.
     */
    @Override
    protected void onWQGameStatusChanged(WeeklyQuestGameManager.WeeklyQuestGameStatus status) {
        // Nothing happens while the game is off or there is no status; any status other than the
        // two below is ignored.
        if (!isWeeklyQuestGameEnabled() || status == null)
            return;

        if (status == WeeklyQuestGameManager.WeeklyQuestGameStatus.NEW_GAME) {
            DialogManager.openDialog(
                    WeeklyQuestGameInfoDialog.Companion.getNewGameStartedInstance(), this,
                    "WeeklyQuestGameInfoDialog");
            WeeklyQuestGameManager.Companion.getInstance().markGameResumed();
        }

        // The not-collected dialog needs a previous game, a store account and coins enabled;
        // without any of them the plain new-game dialog opens instead. Both paths then mark the
        // game resumed in the manager.
        if (status == WeeklyQuestGameManager.WeeklyQuestGameStatus.NEW_GAME_PREV_NEEDS_COLLECTING) {
            final PrintOSPreferences preferences = PrintOSPreferences.getInstance(this);
            final WQGameDataModel prevGame = WeeklyQuestGameManager.Companion.getInstance().getPrevGame();
            final boolean hasStoreAccount = preferences.hasStoreAccount();
            final boolean beatCoinEnabled = PermissionsManager.getInstance().isBeatCoinEnabled();
            final boolean eligibleToCollect = prevGame != null
                    && hasStoreAccount
                    && beatCoinEnabled;

            final WeeklyQuestGameInfoDialog dialog = eligibleToCollect
                    ? WeeklyQuestGameInfoDialog.Companion.getPrevGameNotCollectedInstance(prevGame)
                    : WeeklyQuestGameInfoDialog.Companion.getNewGameStartedInstance();

            DialogManager.openDialog(dialog, this,
                    "WeeklyQuestGameInfoDialog");
            WeeklyQuestGameManager.Companion.getInstance().markGameResumed();
        }
    }

    /**
     * Recomputes weekly quest UI on the main thread: the mascot shows only over a HomeFragment
     * page while the game runs, the fun tab and the menu icon get their own flags, and redeemed
     * invitations are checked again. pagerAdapter must already exist.
     */
    @Override
    protected void updateWQMascotVisibility() {
        runOnUiThread(() -> {
            final boolean gameActive = WeeklyQuestGameManager.Companion.getInstance().isGameStateRunning()
                    && isWeeklyQuestGameEnabled();

            // Example: the selected tab holds NonPSPHomeFragment, so the mascot hides even while a
            // game runs.
            final boolean showHomeMascot = (pagerAdapter.getFragmentFor(tabLayout.getSelectedTabPosition()) instanceof HomeFragment) && gameActive;
            HPUIUtils.setVisibility(showHomeMascot, questMascotView);
            HPLogger.d(TAG, "quest mascot home fragment is visible = " + showHomeMascot);

            if (showHomeMascot) {
                questMascotView.updateGameAsset();
            }

            // Equals gameActive, which already includes isWeeklyQuestGameEnabled().
            final boolean funPanelEnabled = gameActive && isWeeklyQuestGameEnabled();

            final FunFragment funFragment = getFunFragment();

            if (funFragment != null && funFragment.isAdded()) {
                funFragment.updateWeeklyQuestPanel(funPanelEnabled);
            }

            if (getMenuFragment() != null && getMenuFragment().isAdded()) {
                // The menu icon uses the checks of isWeeklyQuestGameEnabled() except its live-ops
                // flag, so the icon can show while the game itself is off.
                final boolean hasIndigoGBU = PrintOSPreferences.getInstance().hasIndigoGBU();
                final boolean weeklyQuestEnabled = PrintOSPreferences.getInstance().isWeeklyQuestFeatureEnabled();
                final boolean userDateIsValid = PermissionsManager.getInstance().isDeviceTimeValid();

                final boolean menuGameIconEnabled =
                        weeklyQuestEnabled
                                && userDateIsValid
                                && hasIndigoGBU
                                && !isFleetView()
                                && !shouldShowIndigoCorporateView;
                getMenuFragment().setWeeklyQuestGameEnabled(menuGameIconEnabled);
            }

            // Runs on every visibility update, also from tab selections; the check returns early
            // unless the game is enabled, running and has the invitation quest.
            checkWQRedeemedInvitations();
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Lets the Intercom client handle a pending push when the SDK is initialised, then registers a
     * listener that refreshes the menu's Intercom badge.
     */
    private void registerIntercomListener() {
        if (IntercomSdk.getInstance(this).isInitialized()) {
            Intercom.client().handlePushMessage();
        }
        // The listener is created once and reused, so unregisterIntercomListener removes the same
        // object that was added.
        if (unreadConversationCountListener == null) {
            unreadConversationCountListener = i -> {
                if (menuFragment != null && menuFragment.isAdded()) {
                    menuFragment.updateIntercomBadge();
                }
            };
        }
        IntercomSdk.getInstance(this).addUnreadConversationCountListener(unreadConversationCountListener);
    }

    @Nullable
    private MenuFragment getMenuFragment() {
        if (pagerAdapter != null) {
            return pagerAdapter.getMenuFragment();
        }
        return null;
    }

    private void unregisterIntercomListener() {
        if (unreadConversationCountListener != null) {
            IntercomSdk.getInstance(this).removeUnreadConversationCountListener(unreadConversationCountListener);
        }
    }



    /**
     * Only a BOX_NEW_FOLDER notification with a link opens that link through
     * AppUtils.startApplication; other notification types are handled in
     * checkNavigationFromNotifications.
     */
    private void openNotificationListIfRequested() {
        if (intentHasExtra("notification_extra") &&
                SubscriptionEvent.NotificationEventEnum.from(getIntentStringExtra("notification_extra")) == SubscriptionEvent.NotificationEventEnum.BOX_NEW_FOLDER &&
                intentHasExtra("link_extra")) {
            AppUtils.startApplication(this, Uri.parse(getIntentStringExtra("link_extra")), true);
        }

    }

    private void initView() {
        setupToolbar();
        setupViewPager();
        // menuFragment is taken once from the first pager; it is null in view-only mode, which
        // builds no menu page, and later pager rebuilds do not change it.
        menuFragment = getMenuFragment();
    }

    /**
     * Shows the startup dialogs only when none is open, no shared link is being handled and the
     * start did not come from login. The last argument asks for the corporate switch option when
     * it is available and the corporate or drilled view is on.
     */
    void displayDialogsIfNeeded() {
        if (!hasDialog && shareRedirectBlockingPopup == null) {
            if (!getIntent().hasExtra("COMING_FROM_LOGIN")) {
                if (DialogManager.displayDialogs(businessUnitViewModel, this, false, shouldShowSwitchToCorporateFabForIndigo() && (shouldShowIndigoCorporateView || channelDrillToSites))) {
                    hasDialog = true;
                }
            }
        }
    }

    /**
     * Creates a fresh presenter, then on the next main-thread message compares the intent's
     * organisation with the selected one. Same or none: handles a pending notification, or saves
     * the deep-linked division and starts the presenter. Different: the menu switches
     * organisation, which leads to onContextChanged.
     */
    private void initPresenter() {
        presenter = new MainViewPresenter();
        presenter.attachView(this);

        (new Handler()).post(() -> {
            setToolbarOrgName();
            boolean currentOrg;

            String orgId = getIntentStringExtra("organization_extra");
            // A missing extra reads as an empty string and counts as the current organisation; ids
            // are compared ignoring case, so "AB1" matches "ab1".
            currentOrg = TextUtils.isEmpty(orgId) || (!TextUtils.isEmpty(orgId) && orgId.equalsIgnoreCase(selectedOrg.getOrganizationId()));
            selectedOrgIsNullOrSame = currentOrg;

            if (currentOrg) {
                if (intentHasExtra("mainActivityPBNotificationExtra")) {
                    getPrintBeatNotificationData();
                } else {
                    if (intentHasExtra("organization_extra")) {
                        getIntent().removeExtra("organization_extra");
                        if (intentHasExtra("division_extra")) {
                            BusinessUnitEnum bue = BusinessUnitEnum.from(getIntentStringExtra("division_extra"));
                            PrintOSPreferences.getInstance(this).saveSelectedBusinessUnit(bue);

                            // The division extra is removed only for PSP organisations; other
                            // organisations keep it for the later steps that read it.
                            if(PrintOSPreferences.getInstance().isPSPOrganization()){
                                getIntent().removeExtra("division_extra");
                            }

                        }
                        // getView() is null once the presenter is detached, so a destroyed screen
                        // is not initialised by this late message.
                        if (presenter.getView() != null) {
                            presenter.initView(this, shouldShowChannelHome, isViewOnly);
                        }
                    } else {
                        getIntent().removeExtra("organization_extra");
                        if (presenter.getView() != null) {
                            presenter.initView(this, shouldShowChannelHome, isViewOnly);
                        }
                    }
                }
            } else {
                // Only the id is filled in; the menu fragment switches to it, and in view-only
                // mode, with no menu fragment, nothing happens.
                OrganizationViewModel selectedOrg = new OrganizationViewModel();
                selectedOrg.setOrganizationId(orgId);
                MenuFragment fragment = getMenuFragment();
                if (fragment != null) {
                    fragment.onOrganizationSelected(selectedOrg, false);
                }
            }
        });
    }

    /**
     * Asks the presenter for the data behind a notification, scoped to the channel organisation
     * when there is one.
     */
    private void getPrintBeatNotificationData() {
        if (presenter != null) {
            presenter.getPBNotificationData(getIntentStringExtra("mainActivityPBNotificationExtra"), channelOrgID);
        }
        // The extra is removed whether or not a presenter exists, so the data is requested at most
        // once per notification.
        getIntent().removeExtra("mainActivityPBNotificationExtra");
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
    }


    public void openIntercomConversationsList() {
        IntercomSdk.getInstance(this).displayConversationsList(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same string that POSITION holds.
        outState.putInt("tab_position", viewPager.getCurrentItem());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        final int tabPosition = savedInstanceState.getInt("tab_position");

        // Posted so the pager has its adapter; the callback is called directly so the tab is
        // selected even if the pager reports no page change.
        viewPager.post(() -> {
            viewPager.setCurrentItem(tabPosition, false);
            getOnPageChangedListener().onPageSelected(tabPosition);
        });
    }

    /**
     * Keys for the pager pages. Tab order comes from insertion order in setupViewPager, not from
     * this declaration, and a key may have no page at all.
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
     * Routes returned results. The notifications list always refreshes the badge; settings,
     * language and filter results count only with RESULT_OK and need a non-null data intent; the
     * EULA result accepts or signs out.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // notifications list
        if (requestCode == NOTIFICATION_LIST_ACTIVITY_REQUEST_CODE) {
            // Runs for any result code, since closing the list in any way can change what is
            // unread.
            updateBadge();
            return;
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SETTINGS_REQUEST_CODE:
                    // Settings can ask for sign-out or the ranking leaderboard; any other OK
                    // result restarts the activity.
                    if (data.getBooleanExtra("SIGN_OUT_REQUESTED", false)) {
                        performLogout();
                    } else if (data.getBooleanExtra("ENABLE_RANKING_LEADERBOARD_REQUESTED", false)) {
                        moveToRankingLeaderboard(null);
                    } else {
                        resetActivity(false);
                    }
                    break;
                case SWITCH_LANGUAGE:
                    // Cached home data is cleared before the restart so it is fetched again in the
                    // new language.
                    HomeDataManager.clearApiCache();
                    resetActivity(false);
                    break;
                case FILTER_REQUEST_CODE:
                    onFilterSelected(data.getExtras());
                    break;
            }
        }

        // EULA result
        if (requestCode == EULA_REQUEST_CODE && resultCode == EulaActivity.EULA_RESULT_CODE) {
            // A result without the accepted flag counts as a rejection and signs the user out.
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
     * Restarts this activity with CLEAR_TOP and finishes the current instance. The shared channel
     * organisation is cleared first, and the argument becomes the new instance's mega sub account
     * flag.
     */
    private void resetActivity(boolean isMegaSubAccount) {
        HPLogger.d(TAG, "reset activity");
        channelOrgID = null;
        channelOrgName = null;
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("mega_sub_account", isMegaSubAccount);


        // The corporate view is carried into the restart only when the current page is not the
        // channel home.
        int selectedPosition = viewPager.getCurrentItem();
        MainPagerItemKey channelKey = MainPagerItemKey.HOME_CHANNEL;
        int channelPosition = -1;
        if (pagerAdapter != null) {
            channelPosition = pagerAdapter.getPositionFor(channelKey);
        }
        // Example: with the channel page at position 2 and page 2 showing, isChannel is true and
        // the corporate view is not carried; -1 means the channel page is not presented.
        boolean isChannel = channelPosition != -1 && selectedPosition == channelPosition;
        // The corporate extra is added once and only when the switch button asked for it; the flag
        // is cleared so a later restart does not add it again.
        if (switchContextFabClicked && shouldShowSwitchToCorporateFabForIndigo() && !isChannel) {
            switchContextFabClicked = false;
            intent.putExtra("SHOULD_SHOW_INDIGO_CORPORATE_VIEW", true);
        }
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        intent.setFlags(flags);
        startActivity(intent);
        finish();
    }

    /**
     * Every page fragment gets onBackPressed, which closes any detail view it has open.
     */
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

    /**
     * The switch-context button. With isHPIncUser, the base organisation is selected; otherwise a
     * mega sub account or an available corporate switch restarts toggling the corporate view, a
     * user viewing another organisation may get a redirect error, and anyone else reselects the
     * current organisation as a mega sub account.
     */
    @Override
    public void onSwitchContextClicked(boolean isHPIncUser) {
        if (isHPIncUser) {
            Analytics.sendEvent("switch to hp inc. fab action");
            OrganizationViewModel hpOrg = new OrganizationViewModel();
            hpOrg.setOrganizationId(PrintOSPreferences.getBaseOrganizationId());
            switchOrg(hpOrg, false);
        } else {
            // Reads as isMegaSubAccount || (corporate switch available && no dashboard error).
            if (isMegaSubAccount || shouldShowSwitchToCorporateFabForIndigo() && !getChannelDashboardDataError) {
                // shouldShowIndigoCorporateView() is true only while the corporate view is off, so
                // a restart from the normal view turns it on; from the corporate view it gives
                // false and the restart returns to normal.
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

    /**
     * True only for an organisation that is not another organisation being viewed, not the base
     * organisation, not a mega account and not a channel, with INDIGO_PRESS selected and more than
     * one site. Example: two sites gives true, one site gives false.
     */
    public boolean shouldShowSwitchToCorporateFabForIndigo() {
        boolean shouldSwitchFabForIndigoView = false;
        if (!PrintOSPreferences.getInstance(this).isHPUserViewingOtherOrg()
                && !PrintOSPreferences.getInstance(this).isHPOrg() && !PermissionsManager.getInstance().isMegaAccount() && !PermissionsManager.getInstance().isChannel()) {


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

    /**
     * True when the corporate switch is available and the corporate view is off, so the switch
     * would turn it on.
     */
    public boolean shouldShowIndigoCorporateView() {
        return shouldShowSwitchToCorporateFabForIndigo() && !shouldShowIndigoCorporateView;
    }

    /**
     * Removes the sticky event by instance and by class so the next registration does not replay a
     * stale loading state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onMainScreenLoadingChangedEvent(MainScreenLoadingChangedEvent event) {
        IEventBusHandler.removeStickyEvent(event);
        IEventBusHandler.removeStickyEvent(event.getClass());

        if (event.isLoading()) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * Runs an auto action from a feed post: goes home, filters to the action's site and device,
     * then opens queued jobs, the PSP analyze page or performance drill down depending on the
     * action's type.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onAutoActionCLicked(AutoPostItemViewHolder.AutoActionClickedEvent event) {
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
        // Switches business unit when the action's unit differs and applies the single-device
        // filter before any screen opens.
        onFiltersSelected(bu, siteId, null, list);

        // press jobs action opens the queued jobs only when the home screen has R&T devices
        boolean isRT = (autoAction instanceof FocusInsightViewModel.InsightAction.PressJobs);
        HPFragment homeFragment = getHomeFragment();
        // Queued jobs open only when the home page is HomeFragment and it reports R&T devices.
        final boolean hasRTDevices = (homeFragment instanceof HomeFragment) && ((HomeFragment) homeFragment).getHasRTDevices();
        if (isRT && hasRTDevices) {
            LFProPanelViewAllEvent lfProPanelViewAllEvent = new LFProPanelViewAllEvent(deviceId, null, null);
            lfProPanelViewAllEvent.addIntermediateEvent(new IndigoDeviceJobTypeClickedEvent(DeviceViewModel.JobType.QUEUED));
            lfProPanelViewAllEvent.selfPost();
        }

        // The printed-jobs event is posted sticky so the analyze page receives it even if it
        // registers after the post.
        if (autoAction instanceof FocusInsightViewModel.InsightAction.PrintBeatJobsReport) {
            new PrintedJobsClickedEvent().stickySelfPost();
            moveToPSPAnalyzeTab();
        }

        if (autoAction instanceof FocusInsightViewModel.InsightAction.PressFailures) {
            new PTDDPanelClickedEvent(null).stickySelfPost();
        }
    }

    /**
     * Removes the event and its drill-down and feed variants, then refreshes that discussion in
     * the feed when the feed page exists.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onRefreshDiscussionEvent(RefreshDiscussionEvent event) {
        IEventBusHandler.removeStickyEvent(event);
        IEventBusHandler.removeStickyEvent(event.getClass());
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
            // The parent id must be numeric; it is parsed only when the feed page exists.
            long taskId = Long.parseLong(parentTaskId);
            feedFragment.updateDiscussionByID(taskId);
        }

    }

    /**
     * Shows a snackbar whose action opens the new discussion, then reloads the feed.
     */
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
     * Long snackbar on the content root with a black background and a blue action; the action
     * starts the drill-down screen for the given discussion id.
     */
    private void displaySnackbar(String snakbarMessage, String snackBarActionMessage, long discussionID) {
        int snackBarBkgColor = getResources().getColor(R.color.black);
        SpannableStringBuilder messageSpannable = getSnackbarMessageSpannable(snakbarMessage);

        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), messageSpannable, Snackbar.LENGTH_LONG);
        int actionColor = getResources().getColor(R.color.hp_blue);
        snackbar.setAction(snackBarActionMessage, view ->
                startActivity(FeedDrillDownActivity.getStartIntentWithDiscussionId(this, String.valueOf(discussionID))));
        snackbar.setActionTextColor(actionColor);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(snackBarBkgColor);
        snackbar.show();
    }


    /**
     * Colours the whole message white and sets its typeface; the inclusive flags make both spans
     * also cover text inserted at either end.
     */
    private SpannableStringBuilder getSnackbarMessageSpannable(String message) {
        SpannableStringBuilder messageSpannable = new SpannableStringBuilder(message);

        int color = getResources().getColor(R.color.white);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        CustomTypefaceSpan typefaceSpan = CustomTypefaceSpan.regularSpanInstance(this);

        int endSpan = message.length();
        int spanFlag = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
        messageSpannable.setSpan(colorSpan, 0, endSpan, spanFlag);
        messageSpannable.setSpan(typefaceSpan, 0, endSpan, spanFlag);
        return messageSpannable;
    }

    /**
     * Writes the production data into both jobs bundles. When the PSP analyze page exists, it also
     * sets its date range, passes it the updated bundle and the production data. pagerAdapter must
     * be set.
     */
    @Override
    public void updateProductionData(ProductionViewModel productionViewModel, List<DeviceViewModel> devices) {
        PSPAnalyzeFragment pspAnalyzeFragment = pagerAdapter.getPSPAnalyzeFragment();
        JobsActivity.writeProductionData(getJobsBundle(), productionViewModel, devices);
        LFProJobsActivity.writeProductionData(getLFProJobsBundle(), productionViewModel);
        if (pspAnalyzeFragment != null) {
            Calendar calendar = Calendar.getInstance();
            // The TWO_WEEKS offset is added to today in days, then the time of day is zeroed, so
            // the start is the beginning of that day and the end is now.
            calendar.add(Calendar.DATE, JobsActivity.TimePeriod.TWO_WEEKS.getOffset());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            Date startDate = calendar.getTime();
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

    /**
     * Clears the window's exit transition and starts search with status and navigation bar shared
     * elements when both are found, or with no options.
     */
    private void openSearchActivity(BusinessUnitEnum businessUnit) {
        Window window = getWindow();

        ActivityOptionsCompat options = getActivityOptionsCompat();
        Bundle bundle = null;

        if (null != options) {
            bundle = options.toBundle();
        }

        // The analytics call reads the unit's short name, so the business unit must not be null.
        window.setExitTransition(null);
        Analytics.sendEvent("click insights search", businessUnit.getShortName());
        ActivityCompat.startActivity(this, SearchActivity.createIntent(this, businessUnit), bundle);
    }

    /**
     * Returns null unless both the status bar and navigation bar pairs are found; the caller then
     * starts the screen without a transition.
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
        startActivityForResult(new Intent(this, NotificationsListActivity.class), NOTIFICATION_LIST_ACTIVITY_REQUEST_CODE);
        // The counter hides at once; the list's result refreshes the badge when the list closes.
        numberOfNotificationsTextView.setVisibility(View.GONE);
    }

    private void presentFilters() {
        HPLogger.d(TAG, "Show Filters");
        AppseeSdk.getInstance(this).startScreen("Filter");
        FilterActivity.openFilter(this, FILTER_REQUEST_CODE, isViewOnly);
    }

    /**
     * A notifications click in the menu opens the same list as the toolbar icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onFilterHideDone(MenuNotificationsClickedEvent event) {
        onNotificationIconClicked();
    }

    /**
     * Sticky, so the site listing opens even when the click was posted before this activity
     * registered.
     */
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

    /**
     * Rebuilds the pager: old tabs, listeners and adapter go first so nothing is registered twice.
     * The LinkedHashMap's insertion order is the tab order; keys left out have no page, and
     * getPositionFor returns -1 for them.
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
        // Base organisations, and channel organisations not asked for the channel home, get
        // NonPSPHomeFragment or the view-only HomeFragment instead of a full HomeFragment.
        boolean isChannelAsHP = isHpOrganization || (isChannelOrganization && !shouldShowChannelHome);
        // Example: a view-only start builds THREE_D_HOME, HOME, FUN and PSP_ANALYZE at positions 0
        // to 3; any other start adds all eight keys, with MENU last at position 7.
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
        // Swiping is off, so pages change only through tabs and code.
        viewPager.setUserInputEnabled(false);
        // Every page stays alive, so the adapter's getters keep finding fragments that remain
        // added.
        viewPager.setOffscreenPageLimit(mainFragments.size());
        viewPager.setAdapter(pagerAdapter);
        // No automatic refresh and no smooth scroll; each tab gets the custom layout and its
        // page's idle icon.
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

        // Registers the object getOnPageChangedListener returns, so the unregister at the top of
        // the next rebuild removes this same callback.
        viewPager.registerOnPageChangeCallback(getOnPageChangedListener());
        tabLayout.addOnTabSelectedListener(this);

        // After the first layout every page but the menu is hidden; business-unit callbacks show
        // the right ones later through setTabEnabled, which itself waits TAB_CHANGE_DELAY.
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

        // A serial from a notification is handed to HomeFragment; the extra is removed either way,
        // so a non-HomeFragment home drops it.
        if(intentHasExtra("PBNotificationExtraDeviceSerial")){
            String serialNumber = getIntentStringExtra("PBNotificationExtraDeviceSerial");
            HPFragment mainFragment = getHomeFragment();
            if(mainFragment instanceof HomeFragment){
                ((HomeFragment) mainFragment).updateRequestedDeviceSerialNumber(serialNumber);
            }
            getIntent().removeExtra("PBNotificationExtraDeviceSerial");
        }
    }

    /**
     * One lazily created callback that selects the tab of each newly selected page, keeping tabs
     * and pages in step.
     */
    private ViewPager2.OnPageChangeCallback getOnPageChangedListener (){
        if(onPageChangeCallback == null) {
            onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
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

    /**
     * Central tab handler: swaps in the selected icon, loads the page, updates polling, the
     * histogram, the mascot and the toolbar, and collapses the toolbar for the menu.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectedTab = tab;
        HPUIUtils.hideSoftKeyboard(this,defToolbarSubtitle);
        // An orphan user with the orphan view showing gets nothing beyond the stored tab.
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
        // The focus feed loads only once a business unit is known; its analytics read the unit's
        // short name.
        if (fragment instanceof FocusFeedFragment && businessUnitViewModel != null) {
            ((FocusFeedFragment) fragment).loadScreen();
            Analytics.sendEvent("user click Focus tab", businessUnitViewModel.getBusinessUnit().getShortName());
        } else if (fragment instanceof LFProAnalyzeFragment) {
            ((LFProAnalyzeFragment) fragment).loadScreen(businessUnitViewModel, true);
            Analytics.sendEvent("click analytics tab");
        } else if (fragment instanceof PSPAnalyzeFragment){
            // The press extra sets the jobs bundle's time period before the analyze page loads
            // with that bundle.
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
        // Home polling stays on only when the selected page is HomeFragment.
        enableRealtimePolling(fragment);
        hideHistogramDetailsView();
        updateWQMascotVisibility();
        // The toolbar text and screen tracking are left as they are while drilled into sites in
        // the corporate view.
        if(!channelDrillToSites || !shouldShowIndigoCorporateView) {
            setFragmentName();
            updateToolbar(fragment);
            onTabFragmentSelected(fragment);
        }
        // The menu page gets a collapsed toolbar that does not scroll; other pages expand it and
        // let it scroll away.
        enableToolbar( !(fragment instanceof MenuFragment), !(fragment instanceof MenuFragment));
    }

    /**
     * Puts the idle icon back on the tab being left; pagerAdapter must already be set.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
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

    /**
     * Reselecting the home closes the histogram detail, reselecting the channel home runs its back
     * step, then the toolbar is rebuilt for the page.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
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

    /**
     * On the home or channel tab, back goes to the fragment first and leaves the screen only when
     * the fragment does not consume it; from any other tab it returns to the home page.
     */
    @Override
    public void onBackPressed() {
        int currentTab = viewPager.getCurrentItem();
        HPFragment fragmentFor = pagerAdapter.getFragmentFor(currentTab);
        MainPagerItemKey itemKey = pagerAdapter.getTabItemKeyFor(currentTab);
        if (itemKey == MainPagerItemKey.HOME || itemKey == MainPagerItemKey.HOME_CHANNEL) {
            if(fragmentFor != null && fragmentFor.onBackPressed()){
                return;
            }
            // The invite state is reset before the activity is left.
            InviteUtils.reset();
            super.onBackPressed();
        } else {
            moveToHome();
            if (fragmentFor instanceof MenuFragment) {
                Analytics.sendEvent("close menu");
            }
        }
    }

    /**
     * Non-HPFragment pages leave the toolbar unchanged; the title is a string resource id from the
     * fragment.
     */
    private void updateToolbar(Fragment fragment) {
        if (fragment instanceof HPFragment) {
            int displayName = ((HPFragment) fragment).getToolbarDisplayName();
            simpleToolbarTitle.setText(getString(displayName));
            updateBar(fragment);
        }
    }

    /**
     * Sets every toolbar part from the page fragment: which toolbar layout shows, back buttons,
     * the site warning, focus settings, the filter icon, the beta label and an optional custom
     * menu.
     */
    private void updateBar(Fragment fragment) {
        HPFragment fragment1 = ((HPFragment) fragment);

        boolean fragmentNameToBeDisplayed = fragment1.isFragmentNameToBeDisplayed();
        simpleToolbarBackLayout.setVisibility(fragmentNameToBeDisplayed?View.VISIBLE:View.GONE);
        // The simple back button hides in a mega account's fleet view and in the corporate view.
        simpleToolbarBackButton.setVisibility((isFleetView() && PermissionsManager.getInstance().isMegaAccount()) || (shouldShowSwitchToCorporateFabForIndigo() && shouldShowIndigoCorporateView) ? View.GONE : View.VISIBLE);
        defToolbarBackLayout.setVisibility(fragmentNameToBeDisplayed?View.GONE:View.VISIBLE);
        // The main back button shows only when drilled into sites, view-only or opened for the
        // channel home.
        defToolbarBackButton.setVisibility(channelDrillToSites || isViewOnly || shouldShowChannelHome ? View.VISIBLE : View.GONE);

        // The unassigned-devices warning shows on both toolbars unless drilled into sites.
        HPUIUtils.setVisibility(SiteCreationObservableUtils.hasUnassignedDevices(businessUnitViewModel) && !channelDrillToSites,createSiteWarningTriangle,createSiteWarningTriangleSimple);
        favoriteButtonLayout.setVisibility(View.GONE);
        HPUIUtils.setVisibility(fragment instanceof FocusFeedFragment, focusToolbarSettingsButton);
        // The filter icon shows when the fragment allows filtering and there is more than one
        // device or business unit.
        boolean showFilterIcon = fragment1.isFilteringAvailable() && !isSingleDeviceAndSingleBu(businessUnitViewModel);
        toolbarFilterButton.setVisibility(showFilterIcon ?  View.VISIBLE : View.GONE);
        HPUIUtils.setVisibility(((HPFragment)fragment).isBeta(),bottomCornerBetaLabel);
        notificationIconLayout.setVisibility(View.GONE);
        enableInsights(businessUnitViewModel);
        LayoutInflater inflater = getLayoutInflater();
        // -1 means no custom menu and the default menu shows; otherwise the inflated view replaces
        // the custom layout's children and is handed to the fragment.
        View customToolbarMenuView = fragment1.getCustomToolbarMenu() != -1?inflater.inflate(fragment1.getCustomToolbarMenu(), toolbar,false):null;
        customMenuLayout.setVisibility(customToolbarMenuView == null ? View.GONE:View.VISIBLE);
        defaultMenuLayout.setVisibility(customToolbarMenuView == null ? View.VISIBLE : View.GONE);
        if(customToolbarMenuView != null) {
            customMenuLayout.removeAllViews();
            customMenuLayout.addView(customToolbarMenuView);
            ((HPFragment)fragment).setCustomMenuView(customToolbarMenuView);
        }
        // The simple back layout acts as the back key only for fragments that ask for it;
        // otherwise its listener is cleared so a previous page's listener does not stay.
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
     * Only a missing business unit rebuilds the menu's knowledge zone item.
     */
    private void enableInsights(BusinessUnitViewModel bu) {
        if(bu == null) {
            enableInsightsForNonDevicesAccount();
        }
    }

    /**
     * A null or empty organisation list counts as an orphan user.
     */
    private boolean isOrphanUser(){
        return (organizations == null) || organizations.isEmpty();
    }

    /**
     * Posted so it runs after the current layout. enable expands the app bar and gives the content
     * its scrolling behaviour; scrollable lets the toolbar scroll off and back in.
     */
    private void enableToolbar(boolean enable, boolean scrollable) {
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
            collapsingToolbar.setLayoutParams(collapsingToolbarLayoutParams);
        });
    }

    /**
     * A page's fragment with its selected and idle tab icons; the icons can change for the menu
     * badge, the fragment cannot.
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

    /**
     * HomeFragment polls only when the given fragment is HomeFragment; null or any other page
     * turns it off.
     */
    private void enableRealtimePolling(Fragment fragment) {
        HPFragment homeFragment = getHomeFragment();
        if (homeFragment instanceof HomeFragment) {
            ((HomeFragment) homeFragment).enableDataPolling(fragment instanceof HomeFragment);
        }
    }

    private NonPSPHomeFragment getHome3DFragment() {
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

    /**
     * Polling follows the resume state, and only when the HOME page is current.
     */
    private void shouldEnableRealtimePolling() {
        if (pagerAdapter != null) {
            int currentItem = viewPager.getCurrentItem();
            MainPagerItemKey tabItemKeyFor = pagerAdapter.getTabItemKeyFor(currentItem);
            HPFragment homeFragment = getHomeFragment();
            if (homeFragment instanceof HomeFragment && tabItemKeyFor == MainPagerItemKey.HOME) {
                ((HomeFragment) homeFragment).enableDataPolling(isResumed);
            }
        }
    }

    /**
     * Tracks only the home and LFPro analyze pages, and only once a business unit is set.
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
                // Example: "Home" is sent as "home tab", and "Analyze" as "analyze tab".
                Analytics.sendEvent("view screen", String.format("%s tab", screenName.replace("_", " ").toLowerCase()));
            }
        }
    }

    /**
     * Closes the histogram detail through the home fragment's back handling; other home types are
     * left alone.
     */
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
     * Opens the breakdown for the selected KPI; the analytics event is named from the unit's short
     * name, lowercased, so a short name "Abc" gives "kpi breakdown abc".
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onKpiSelected(KpiSelectedEvent event) {
        String kpiName = event.getKpiName();
        KpiBreakdownActivity.startActivity(this, kpiName, this.businessUnitViewModel,
                DeepLinkUtils.getStringExtra(this, "PANEL_EXTRA"), isViewOnly, channelOrgID);
        if (kpiName != null) {
            BusinessUnitViewModel businessUnitViewModel = this.businessUnitViewModel;
            if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() != null) {
                String eventName = String.format("kpi breakdown %s",
                        this.businessUnitViewModel.getBusinessUnit().getShortName()).toLowerCase();
                new AnalyticsEvent(eventName, kpiName).selfPost();
            }
        }
    }

    /**
     * Opens the breakdown at the spotlight's root KPI with the spotlight's deep-link tag, and logs
     * it like onKpiSelected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSpotLightEnumSelected(DailySpotlightEnumSelectedEvent event) {
        KpiBreakdownEnum rootBreakdownEnum = event.getDailySpotlightEnum().getRootBreakdownEnum();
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

    /**
     * Opens the breakdown with no KPI selected and logs it as "Overall Performance".
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onWeekPanelClicked(WeekPanelSelectedEvent event) {
        KpiBreakdownActivity.startActivity(this, null, this.businessUnitViewModel,
                DeepLinkUtils.getStringExtra(this, "PANEL_EXTRA"), isViewOnly, channelOrgID);
        BusinessUnitViewModel businessUnitViewModel = this.businessUnitViewModel;
        if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() != null) {
            String eventName = String.format("kpi breakdown %s", this.businessUnitViewModel.getBusinessUnit().getShortName())
                    .toLowerCase();
            new AnalyticsEvent(eventName, "Overall Performance").selfPost();
        }
    }

    /**
     * Refreshes weekly quest state, then either reselects the current business unit without a real
     * change or starts the presenter from scratch.
     */
    @Override
    public void onRefresh() {
        checkWQRedeemedInvitations();
        updateWQMascotVisibility();
        onWQGameStatusChanged(WeeklyQuestGameManager.Companion.getInstance().getCurrentGameStatus());
        BusinessUnitViewModel businessUnitViewModel = this.businessUnitViewModel;
        if (businessUnitViewModel != null) {
            onBusinessUnitSelected(businessUnitViewModel, false);
        } else {
            if (presenter == null) {
                (presenter = new MainViewPresenter()).attachView(this);
            }
            // With the channel fragment already added, the channel home is not requested again.
            HomeChannelFragment homeChannelFragment = getHomeChannelFragment();
            if (homeChannelFragment != null && homeChannelFragment.isAdded()) {
                presenter.initView(this, false, isViewOnly);
            } else {
                presenter.initView(this, shouldShowChannelHome, isViewOnly);
            }
        }
        // Registers for site-creation updates again so the warning icon follows the new data.
        SiteCreationObservableUtils.addObserver(this);
    }

    // Reads the invitation ids stored in the remote preferences and asks the server which were redeemed.
    protected void checkWQRedeemedInvitations() {
        WeeklyQuestGameManager instance = WeeklyQuestGameManager.Companion.getInstance();
        // The expression is 0 only when the game is enabled and running, so the method returns in
        // every other case.
        if ((isWeeklyQuestGameEnabled() && instance.isGameStateRunning() ? 0 : 1) != 0) {
            WeeklyQuestGameManager.Companion.log("cant check wq redeemed invitations . wq not enabled or game not running");
            return;
        }
        if (!instance.isInvitationQuestEnabled()) {
            WeeklyQuestGameManager.Companion.log("cant check wq redeemed invitations . invite colleagues quest is not enabled");
            return;
        }
        // The redeemed results are handed to the manager in one batch.
        Action1 action = (Action1<List>) list -> {
            WeeklyQuestGameManager.Companion.log("redeemed invitations api fetched ");
            instance.onBulkInvitationsQueried(list);
        };
        Action1 errorAction = (Action1<Throwable>) e -> WeeklyQuestGameManager.Companion.log("failed to fetch user invitations ids results ");
        // Two chained requests: the remote preferences first, then the redeemed status of the
        // invitation ids stored there.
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
            // The invitation set must be non-null; an empty set stops here without a request.
            if (invitations.isEmpty()) {
                WeeklyQuestGameManager.Companion.log("remote invitations list  is empty , cant check invitaions id list ");
                return;
            }
            WeeklyQuestGameManager.Companion.log("calling checkInvitationsList api ");
            InvitesDataManager.checkInvitationsList(new ArrayList<>(invitations))
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(action, errorAction);
        }, e -> {
            WeeklyQuestGameManager.Companion.log("error while checking remote pref invitations list for redeemed status");
            WeeklyQuestGameManager.Companion.log(" Couldn't get invitation data" + e.getMessage());
        });
    }

    /**
     * A ranking panel tap opens the leaderboard for that panel's key.
     */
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

    /**
     * Queued jobs open the today list scoped to the channel organisation, completed jobs the print
     * attempts list; other job types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onIndigoProductionJobViewClicked(IndigoProductionPanelJobClickEvent.MainActivityEvent event) {
        DeviceViewModel.JobType jobType = event.getJobType();
        if (jobType == DeviceViewModel.JobType.QUEUED) {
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
        // With no menu fragment, as in view-only mode, neither the badge nor the counter changes.
        MenuFragment menuFragment = this.menuFragment;
        if (menuFragment != null) {
            menuFragment.updateNotificationsBadge(count);
            numberOfNotificationsTextView.setText(String.valueOf(count));
            // The counter is hidden at zero or below.
            numberOfNotificationsTextView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            updateMenuTabView(count);
        }
    }

    private void updateMenuTabView(int count) {
        // Any count above zero swaps the idle menu icon for the unread one; the selected icon
        // stays the same.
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

    /**
     * The menu's service calls row: the calls it has loaded, or those of the home once loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onServiceCasesClicked(ServiceCaseEvent event) {
        // Without a loaded model, the home opens its service calls once they have loaded.
        if (event.getServiceCasesViewModel() == null) {
            openServiceCallsTab();
        } else {
            ServiceCasesActivity.StartServiceCasesActivity(this, event.getServiceCasesViewModel(), event.getState(), isViewOnly);
        }
    }

    @Override
    public void onDialogDisplayed() {
        hasDialog = true;
    }

    @Override
    public void onDialogDismissed() {
        hasDialog = false;
    }

    /**
     * Clears the site-creation data and restarts as a mega sub account.
     */
    @Override
    public void onSiteCreationFlowEnded() {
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

    /**
     * Clears cached data and updates widgets before restarting, so values return in the new units.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onUnitSystemChanged(UnitSystemChangedEvent event) {
        HomeDataManager.clearApiCache();
        PrintOSAppWidgetProvider.updateAllWidgets(this);
        resetActivity(false);
    }

    /**
     * Applies a new language: saves it, reconfigures the locale, updates widgets, Intercom
     * attributes and quiz, invite and fact caches, then restarts so every screen picks it up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLanguageChanged(LanguageChangedEvent event) {
        HomeDataManager.clearApiCache();
        String selectedLanguageKey = event.getSelectedLanguageKey();
        Analytics.sendEvent("change language", selectedLanguageKey);
        PrintOSPreferences.getInstance(this).setForceNotificationRegistration(true);
        PrintOSPreferences.getInstance(this).resetInviteUserRoleCache();
        PrintOSPreferences.getInstance(this).setLanguage(selectedLanguageKey);
        HPLocaleUtils.configureAppLanguage(PrintOSApplication.getInstance(), Locale.getDefault());
        PrintOSAppWidgetProvider.updateAllWidgets(this);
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

    /**
     * Removes the event as a sticky one even though this subscription is not sticky.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeepLinkEvent(DeepLinkHandledEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        onDeepLinkHandled();
    }

    /**
     * Ends deep-link handling: dismisses the blocking popups and removes the deep-link extras so
     * no later pass acts on them again. The notification extra is removed by its own handlers.
     */
    @Override
    public void onDeepLinkHandled() {
        // The share popup stays up while screen code 9 is pending; handleDeepLinkInsights ends it
        // when the document request finishes.
        if (shareRedirectBlockingPopup != null && getIntentIntExtra("screen") != 9) {
            shareRedirectBlockingPopup.dismissAllowingStateLoss();
            shareRedirectBlockingPopup = null;
        }
        NotificationHandlingBlockingPopup notificationHandlingBlockingPopup = this.notificationHandlingBlockingPopup;
        if (notificationHandlingBlockingPopup != null) {
            notificationHandlingBlockingPopup.dismissAllowingStateLoss();
            this.notificationHandlingBlockingPopup = null;
        }
        // Each removal is harmless when the key is absent.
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

    /**
     * Opens the weekly histogram breakdown from the cached histogram, which is null after a
     * division switch until the home reloads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onViewYTDPanelClicked(YearToDatePanelClickedEvent yearToDatePanelClickedEvent) {
        BusinessUnitViewModel businessUnit = yearToDatePanelClickedEvent.getBusinessUnitViewModel();
        HistogramBreakdownActivity.startActivity(MainActivity.this, todayHistogramViewModel, true, null, HistogramBreakDownRootFragment.HistogramResolution.WEEKLY.name(), isViewOnly, businessUnit);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onViewYearlyTrendsPanelClicked(ScitexYearlyTrendsClickedEvent scitexYearlyTrendsClickedEvent) {
        ScitexYearlyTrendsActivity.Companion.startActivity(MainActivity.this, scitexYearlyTrendsClickedEvent.getObjectTag());
    }

    /**
     * Applies the chosen business unit: stores it, refreshes learning data, updates filters on a
     * real change, notifies pages and menu, shows the matching tabs, then acts on notification and
     * screen-code extras. A null unit is ignored.
     */
    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel businessUnitViewModel, boolean isRealChange) {
        if (businessUnitViewModel == null) return;
        // Set first, so the drill-down and filter steps below read this unit.
        BusinessUnitManager.getInstance().setBusinessUnit(businessUnitViewModel);
        fetchLearnData();
        boolean isChannelViewEnabled = false;

        // The corporate view is dropped when the channel tab is showing and the picked unit is not
        // INDIGO_PRESS.
        if (pagerAdapter != null) {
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
        if (isRealChange) {
            // A real change clears the device selection and then applies any site or device from
            // the intent.
            businessUnitViewModel.getFilterModel().setSelectedDevices(null);
            updateFiltersView(businessUnitViewModel);
        }

        this.businessUnitViewModel = businessUnitViewModel;
        PersonalAdvisorFactory.getInstance().loadData(businessUnitViewModel);
        SiteCreationObservableUtils.addObserver(this);
        boolean isFleetView = isFleetView();

        if (pagerAdapter != null) {
            // In fleet view only HomeChannelFragment is told; otherwise every added main page is.
            pagerAdapter.notifyAllOnBUSelected(isFleetView, this.businessUnitViewModel);
        }

        // The 3D home is set up with the knowledge zone permission for 3D and the fleet view
        // state.
        if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.THREE_D) {
            boolean hasKnowledgeZoneContent = PermissionsManager.getInstance().hasKnowledgeZoneContent(BusinessUnitEnum.THREE_D);
            NonPSPHomeFragment hpNonPSPHomeFragment = getHome3DFragment();
            if (hpNonPSPHomeFragment != null)
                hpNonPSPHomeFragment.initView(hasKnowledgeZoneContent, isFleetView());
            enableInsights(businessUnitViewModel);
        }
        // An organization that takes the non-PSP home (of type HP) and has presses fills it here,
        // as one without presses does in onNoDevicesAttached.
        if (getHomeFragment() instanceof NonPSPHomeFragment) {
            ((NonPSPHomeFragment) getHomeFragment()).initView(
                    PermissionsManager.getInstance().hasKnowledgeZoneContent(null) || hasDevices, isFleetView());
        }

        // Saved so the next start with several units picks this one first.
        PrintOSPreferences.getInstance(this).saveSelectedBusinessUnit(businessUnitViewModel.getBusinessUnit());
        // The subtitle is left as is while drilled into sites in the corporate view.
        if (!channelDrillToSites || !shouldShowIndigoCorporateView) {
            setFragmentName();
        }

        if (menuFragment != null) {
            menuFragment.onBusinessUnitSelected(businessUnitViewModel);
            // The menu learns the corporate view only when the corporate switch is also available.
            menuFragment.setShouldShowIndigoCorporateView(shouldShowIndigoCorporateView
                    && shouldShowSwitchToCorporateFabForIndigo());
            menuFragment.setIsChannelDrillToSites(channelDrillToSites);
        }

        shouldShowRatingMenuItem();
        boolean isIndigoPressBusinessUnit = businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS;
        setKnowledgezoneMenuItemVisibility();

        // LFPro analyze shows only for LATEX_PRINTER with its permission; PSP analyze shows for
        // any other unit, or always when view-only.
        boolean isLFProTabEnabled = PermissionsManager.getInstance().isLFProAnalyzerTabEnabled() && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER;
        setTabEnabled(MainPagerItemKey.LFPRO_ANALYZE, isLFProTabEnabled);
        setTabEnabled(MainPagerItemKey.PSP_ANALYZE, (businessUnitViewModel.getBusinessUnit() != BusinessUnitEnum.LATEX_PRINTER) || isViewOnly);
        // LearnWithHp tab visibility logic based on BU,isFleetView
        boolean isFunTabEnabled = (isIndigoPressBusinessUnit || (LearnWithHpUtils.INSTANCE.isEnabled())) && !isFleetView() && !shouldShowIndigoCorporateView;
        setTabEnabled(MainPagerItemKey.FUN, isFunTabEnabled);

        // Focus Feed tab visibility logic based on license, BU, isFleetView, corporate view and feature flag
        boolean hasFocusFeedLicense = PermissionsManager.getInstance().canRunApplication(PermissionsManager.Application.FOCUS_FEED);
        // The focus feed also needs INDIGO_PRESS and is hidden in fleet and corporate views.
        boolean isFocusFeatureEnabled = PrintOSPreferences.getInstance().isFocusFeatureEnabled();
        boolean isFocusFeedTabEnabled = hasFocusFeedLicense && isIndigoPressBusinessUnit && !isFleetView() && !shouldShowIndigoCorporateView && isFocusFeatureEnabled;
        setTabEnabled(MainPagerItemKey.FOCUS_FEED, isFocusFeedTabEnabled);
        // The weekly quest dialog and mascot are recomputed, since the unit decides whether the
        // game is enabled.
        onWQGameStatusChanged(WeeklyQuestGameManager.Companion.getInstance().getCurrentGameStatus());

        updateWQMascotVisibility();
        // Notification navigation runs before the screen code below.
        checkNavigationFromNotifications();

        // Screen codes are read as ints, so an extra stored as text reads as 0 and matches none of
        // the codes below.
        if (intentHasExtra("screen")) {
            int screen = getIntentIntExtra("screen");
            boolean hasInsightsLicense = PermissionsManager.getInstance().hasKnowledgeZoneContent(businessUnitViewModel.getBusinessUnit());

            if (screen == 2) {//Indigo

                if (businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS) {
                    String filter = DeepLinkUtils.getStringExtra(this, "PANEL_EXTRA");
                    movetoPerformanceTrackingDrillDown(filter);
                }
                onDeepLinkHandled();

            } else if (screen == 9) { //Insights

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

                if (PrintOSPreferences.getInstance(this).isHPOrg() && PermissionsManager.getInstance().canRunApplication(PermissionsManager.Application.ANALYTICS_PORTAL)) {
                    moveToAnalyticsPortal(filter);
                }
                onDeepLinkHandled();
            } else if (screen == 15) {
                String parseBooleanString = DeepLinkUtils.getStringExtra(this, "PRESS_EXTRA");
                // The press extra holds text; anything other than "true" in any case parses as
                // false.
                shouldShowIndigoCorporateView = Boolean.parseBoolean(parseBooleanString);

                moveToChannelHome();
                onDeepLinkHandled();
            } else if (screen == 17 || screen == 18) {
                // Codes 5, 17, 18 and 24 only move tabs here and leave the extras in place.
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
                    // Posted after the tab move, so the YTD panel handler opens the weekly
                    // breakdown for this unit.
                    new YearToDatePanelClickedEvent(businessUnitViewModel).selfPost();
                }
            } else if (screen == 30) {
                String buId = DeepLinkUtils.getStringExtra(this, "PANEL_EXTRA");
                String shortName = getIntentStringExtra("PRESS_EXTRA");
                moveToPSPAnalyzeTab();
                onDeepLinkHandled();
                new ScitexYearlyTrendsClickedEvent(buId, shortName).selfPost();
            } else if (screen == 27) {
                // The learning handlers remove the screen extra first, so onDataInitCompleted,
                // which also dispatches codes 27 to 29, does not run them again.
                handlePrintOSLearningCourseDeepLink();
            } else if (screen == 28) {
                handlePrintOSLearningPlanDeepLink();
            } else if (screen == 29) {
                handlePrintOSLearnGenericDeepLink();
            }

            // The same key read as text; a string extra gives its value, an int extra gives null.
            String postitonScreenValue = getIntentStringExtra("screen");
            if (postitonScreenValue != null) {

                if (postitonScreenValue.equals("NOTIFICATIONS")) {
                    onNotificationIconClicked();
                    onDeepLinkHandled();
                } else if (postitonScreenValue.equals("InvitePrintOS")) {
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


        // Reports the current page for analytics and refreshes the tab strip after everything
        // above has run.
        HPFragment currentFragment = null;
        TabLayout.Tab tab = tabLayout.getTabAt(viewPager.getCurrentItem());
        if (pagerAdapter != null && tab != null) {
            currentFragment = pagerAdapter.getFragmentFor(tab.getPosition());
        }
        onTabFragmentSelected(currentFragment);
        enableInsights(businessUnitViewModel);
        setTopTabVisibility(false);
    }


    /**
     * Needs the feature, a valid device time, an INDIGO_PRESS unit in the organisation and the
     * live-ops flag, and neither the fleet view nor the corporate view.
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
     * Opens a deep-linked course when learning is enabled and the course is not locked; failures
     * show the redirect error. The screen extra is removed first so the other dispatch point does
     * not repeat it.
     */
    private synchronized void handlePrintOSLearningCourseDeepLink() {
        getIntent().removeExtra("screen");
        if (LearnWithHpUtils.INSTANCE.isEnabled()) {
            final String courseId = getIntentStringExtra("PRESS_EXTRA");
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
                            onDeepLinkHandled();
                            if (courseData == null) {
                                displayAppRedirectError();
                            } else {
                                // Both the eligibility and the status must be other than LOCKED;
                                // otherwise a toast says the content is locked.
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

    /**
     * Opens a deep-linked learning plan at the course from the "lp_course" extra, with the same
     * locking rules as courses.
     */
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
                            // ACTION_BLOCKED shows the locked message; INVALID retries through the
                            // plan's levels, which ends the deep link itself; any other error
                            // shows the redirect error.
                            if (e instanceof APIException) {
                                APIException apiException = (APIException) e;
                                APIException.Kind kind = apiException.getKind();
                                if (kind == APIException.Kind.ACTION_BLOCKED) {
                                    HPUIUtils.displayToast(MainActivity.this, getString(R.string.learn_with_hp_deeplink_locked_msg));
                                } else if (kind == APIException.Kind.INVALID) {
                                    // Returns before onDeepLinkHandled, since getDeepLinkLpLevels
                                    // calls it on either outcome.
                                    getDeepLinkLpLevels(lpId, courseId);
                                    return;
                                } else {
                                    displayAppRedirectError();
                                }
                                onDeepLinkHandled();
                            } else {
                                displayAppRedirectError();
                                onDeepLinkHandled();
                            }
                        }

                        @Override
                        public void onNext(LearningPlan planData) {
                            onDeepLinkHandled();
                            if (planData == null) {
                                displayAppRedirectError();
                            } else {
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
     * Fetches the plan's levels and opens them at the requested course; the deep link ends on
     * success and on error.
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
     * A generic learning link opens the learning screen when learning is enabled, else shows the
     * redirect error.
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

    /**
     * This function handle clicks on notifications
     * and deciding what should be done according to the event that triggered it.
     */
    private void checkNavigationFromNotifications() {

        // The notification type chooses the target; for every type, including ones with no case,
        // the extra is then removed and deep-link handling ends.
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
                    moveToFocus();
                    // The id extra is removed once read, so a later pass does not open the same
                    // discussion.
                    String id = getIntentStringExtra("mainActivityfocusDiscussionIDExtra");
                    getIntent().removeExtra("mainActivityfocusDiscussionIDExtra");
                    startActivity(FeedDrillDownActivity.getStartIntentWithDiscussionId(this, id));
                    break;
                case FOCUS_COMMENT:
                    moveToFocus();
                    String commentID = getIntentStringExtra("mainActivityfocusCommentIDExtra");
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
            getIntent().removeExtra("notification_extra");
            onDeepLinkHandled();
        }
    }

    /**
     * Channel organisations open the notification's link for low-stock and delivery-confirmation
     * events. Every other case asks the supplies service where the entity lives, then opens
     * track-and-trace or supplies.
     */
    private void handleTTAndSIMNotifications(SubscriptionEvent.NotificationEventEnum notificationEventEnum) {
        if (PrintOSPreferences.getInstance().isChannelOrg() &&
            (notificationEventEnum == SubscriptionEvent.NotificationEventEnum.SIM_LOW_STOCK_NOTIFICATION ||
                    notificationEventEnum == SubscriptionEvent.NotificationEventEnum.SIM_CONFIRM_SUPPLIES_DELIVERY)) {
            AppUtils.startApplication(this, Uri.parse(getIntentStringExtra("link_extra")), true);
        } else {
            String  entityID = getIntentStringExtra("mainActivityTTEntityIDExtra");
            // Removed before the request, so each entity id is requested at most once.
            getIntent().removeExtra("mainActivityTTEntityIDExtra");
            PrintOSApplication.getApiServicesProvider().getSuppliesService().navigationFromNotificationData(entityID).enqueue(new Callback<NavigationFromNotificationData>() {
                @Override
                public void onResponse(Call<NavigationFromNotificationData> call, Response<NavigationFromNotificationData> response) {
                    // An empty body ends here; a failure is only logged.
                    if (response.body() == null) return;
                    String siteId = response.body().getSiteId();
                    String id = response.body().getId();

                    if (notificationEventEnum == SubscriptionEvent.NotificationEventEnum.SIM_APPROVED_ORDER_NOTIFICATION || notificationEventEnum == SubscriptionEvent.NotificationEventEnum.SIM_PENDING_ORDER_NOTIFICATION) {

                        // The site and id go into the track-and-trace bundle; the screen opens,
                        // and the bundle is cleared, only when track-and-trace is enabled.
                        TrackAndTraceActivity.writeNotificationExtras(getTTNotificationsBundle(), siteId, id);

                        if (PermissionsManager.getInstance().isTrackAndTraceEnabled()) {
                            moveToTrackAndTrace();
                            getTTNotificationsBundle().clear();
                        }
                    } else {
                        // Delivery confirmation passes the event's key in place of the id.
                        boolean isConfirmSuppliesDelivery = notificationEventEnum == SubscriptionEvent.NotificationEventEnum.SIM_CONFIRM_SUPPLIES_DELIVERY;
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

    /**
     * Opens the advisor list with no preselected advice.
     */
    private void moveToPersonalAdvisorScreen() {
        PersonalAdvisorActivity.startPersonalAdvisorActivity(this, null, isViewOnly);
    }

    private void setKnowledgezoneMenuItemVisibility() {
        MenuFragment menuFragment = getMenuFragment();
        if (menuFragment != null) {
            menuFragment.updateMenuItemsList();
        }
    }

    /**
     * Reads the unit from BusinessUnitManager, which onBusinessUnitSelected sets before it calls
     * this.
     */
    private void movetoPerformanceTrackingDrillDown(String productLine) {
        PerformanceTrackingDrilldownActivity.startActivityForFocus(this, PerformanceTrackingDrilldownViewModel.getInstance(BusinessUnitManager.getInstance()
                .getBusinessUnitViewModel()
                .getFilterModel()
                .isStrictlyWebPresses()), isViewOnly, channelOrgID, productLine);

    }

    /**
     * private function to check if Russian language is still supported
     */
    private void checkRussian() {
        // With support, the message is shown once per organisation; without support, a Russian
        // language setting switches to the default and restarts.
        if (PermissionsManager.getInstance().isRussianSupported()) {
            if (!PrintOSPreferences.getInstance().isRussianLocalMsgShownForOrg()) {
                HPUIUtils.displayToast(this, Gravity.CENTER, getString(R.string.runssian_local_supported_msg));
                PrintOSPreferences.getInstance().setRussianLocalMsgShownForOrg();
            }
        } else {
            // The restart keeps the current mega sub account flag.
            if (PrintOSPreferences.getInstance().getLanguage().equals(getString(R.string.russian_language))) {
                HPUIUtils.displayToast(this, Gravity.CENTER, getString(R.string.runssian_local_no_more_supported_msg));
                HPLocaleUtils.changeLanguage(this, getString(R.string.default_language));
                resetActivity(isMegaSubAccount);
            }
        }
    }

    /**
     * Move to supply page from deep links
     */
    private void moveToSuppliesScreen() {
        // The extras are read before onDeepLinkHandled removes them.
        String pressExtra = DeepLinkUtils.getStringExtra(this, "PRESS_EXTRA");
        String panelExtra = DeepLinkUtils.getStringExtra(this, "PANEL_EXTRA");
        onDeepLinkHandled();

        SuppliesActivity.startSuppliesActivity(this, pressExtra, panelExtra, "");
    }

    /**
     * Move to Track And Trace Activity
     */
    private void moveToTrackAndTrace() {
        // Opens track-and-trace with the shared bundle, which may hold site and id from a
        // notification.
        TrackAndTraceActivity.startTrackAndTraceActivity(this, getTTNotificationsBundle());
    }

    /**
     * Move to Analytics portal page
     */
    private void moveToAnalyticsPortal(String directUrl) {
        // The portal opens only for base organisations with the portal application.
        boolean canRunApplication = PermissionsManager.getInstance().canRunApplication(PermissionsManager.Application.ANALYTICS_PORTAL);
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
            // The presenter is created once; NPS data is requested only for INDIGO_PRESS with a
            // known end-user id, and never when the menu is absent.
            if(npsPresenter == null) {
                npsPresenter = new NPSPresenter();
                npsPresenter.attachView(this);
            }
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
        // Opens the home first, then asks HomeFragment to open service calls once they have
        // loaded.
        moveToHome();
        HPFragment homeFragment = getHomeFragment();
        if (homeFragment instanceof HomeFragment) {
            ((HomeFragment) homeFragment).openServiceCallFragmentWhenLoaded();
        }
    }

    /**
     * Scroll to HomeFragment\Panel.
     */
    private void scrollHomeToPanel(Panel panel) {
        // Only HomeFragment can scroll to a panel; other home types ignore it.
        HPFragment homeFragment = getHomeFragment();
        if (homeFragment instanceof HomeFragment) {
            String dateToShow = null;
            // If need to show today data, instead of pre-filtered data
            if (intentHasExtra("today_extra")) {
                // A today extra shows that date instead of the filtered range.
                dateToShow = getIntentStringExtra("today_extra");
            }
            ((HomeFragment) homeFragment).setFocusablePanel(panel, dateToShow);
        }
    }

    /**
     * Navigation filters and device selection
     */
    private void updateFiltersView(BusinessUnitViewModel model) {
        if (model == null)  return;
        //check as well if we need to set any device\site id\ value from the notifications
        if (intentHasExtra("filter_extra")) {
            // Holds a device id for device-status notifications and a site id otherwise; it is
            // removed once read.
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
                // Devices are matched by device id; only DeviceFilterViewModel items count.
                List<FilterItem> selectedDevicesList = new ArrayList<FilterItem>();
                if (devices != null) {
                    for (FilterItem deviceFilterItemViewModel : devices) {

                        if (deviceFilterItemViewModel instanceof DeviceFilterViewModel) {
                            DeviceFilterViewModel deviceFilterViewModel =
                                    (DeviceFilterViewModel) deviceFilterItemViewModel;
                            if (selectSite.equalsIgnoreCase(deviceFilterViewModel.getDeviceId())) {
                                // 3D units have no site to select and count as a success.
                                boolean redirectSucess = model.getBusinessUnit() == BusinessUnitEnum.THREE_D ||
                                        model.getFilterModel().setSelectedSiteById(deviceFilterViewModel.getSite().getId());
                                if (!redirectSucess) {
                                    displayAppRedirectError();
                                    onDeepLinkHandled();
                                    // On failure the device selection is skipped for that device
                                    // and the loop goes on.
                                    continue;

                                }
                                //add support to multiple devices selection
                                if (intentHasExtra("filter_device_extra")) {

                                    // The site of the matching device is saved as this unit's
                                    // selected site.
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

                                    // The selection is set on each matching pass, so it holds all
                                    // devices chosen so far.
                                    model.getFilterModel().setSelectedDevices(selectedDevicesList);

                                    getIntent().removeExtra("filter_device_extra");
                                }

                            }
                        }
                    }
                    // Navigates to the device panel even when no device matched.
                    HPFragment homeFragment = getHomeFragment();
                    if (homeFragment instanceof HomeFragment) {
                        ((HomeFragment) homeFragment).navToDevice(Panel.LATEX_CURRENT_STATUS, selectSite);
                    }
                }
            } else {
                // Just set the site ID
                boolean redirectSucess = model.getBusinessUnit() == BusinessUnitEnum.THREE_D ||
                        model.getFilterModel().setSelectedSiteById(selectSite);
                // A failed site selection shows the redirect error; a success saves the site and
                // applies any device list.
                if (!redirectSucess) {
                    displayAppRedirectError();
                    onDeepLinkHandled();
                } else {
                    PrintOSPreferences.getInstance(this).setSelectedSiteID(model.getBusinessUnit(), selectSite);
                    //add support to multiple devices selection
                    if (intentHasExtra("filter_device_extra")) {
                        List<String> serialNumbersList = getIntentStringListExtra("filter_device_extra");
                        List<FilterItem> devices = model.getFilterModel().getDevices();
                        List<FilterItem> selectedDevicesList = new ArrayList<FilterItem>();
                        if (devices != null) {
                            for (FilterItem deviceFilterItemViewModel : devices) {
                                // The serial list must not be null here; devices not in it are
                                // deselected.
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
            // With no extra, the saved site is selected again, or the current selection is saved
            // when nothing is saved yet.
            PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance(this);
            String selectedSiteID = printOSPreferences.getSelectedSiteID(model.getBusinessUnit());
            // The saved id must be non-null; an empty one means nothing was saved.
            if (!selectedSiteID.isEmpty()) {
                model.getFilterModel().setSelectedSiteById(selectedSiteID);
            } else if (model.getFilterModel() != null &&
                    model.getFilterModel().getSelectedSite() != null) {
                PrintOSPreferences.getInstance(this).setSelectedSiteID(model.getBusinessUnit(), model.getFilterModel().getSelectedSite().getId());
            }
        }
        // The filter icon hides for a single device in a single unit.
        toolbarFilterButton.setVisibility(isSingleDeviceAndSingleBu(model) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the toast used whenever a notification or deep link cannot be followed.
     */
    private void displayAppRedirectError() {
        HPUIUtils.displayToast(this,getString(R.string.notification_redirect_fail));
    }

    /**
     * True when the model is null or has one device, and the app has at most one business unit.
     * Example: one device with two units gives false; a null map counts as one unit.
     */
    boolean isSingleDeviceAndSingleBu(BusinessUnitViewModel model) {
        return (model == null
                || model.getFilterModel().getDevices().size() == 1) && (PrintOSApplication.getBusinessUnits() == null ||
                PrintOSApplication.getBusinessUnits().size() <= 1);
    }

    /**
     * Shows or hides a tab after TAB_CHANGE_DELAY; hiding the current tab first goes home. Keys
     * without a page give -1 and change nothing.
     */
    private void setTabEnabled(final MainPagerItemKey tabKey, final boolean enabled) {
        new Handler().postDelayed(() -> {
            if (pagerAdapter == null) {
                return;
            }
            int selected = viewPager.getCurrentItem();
            // If enabled is false and tab for disabling, will be the current page, need to go home
            if (selected != -1 && pagerAdapter.getTabItemKeyFor(selected) == tabKey && !enabled) {
                moveToHome();
            }
            // Looked up after the delay, against the adapter current at that time.
            int index = pagerAdapter.getPositionFor(tabKey);
            if (index != -1) {
                // The tab views are the children of TabLayout's first child, in tab order.
                View tabView = ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(index);
                if (tabView != null) {
                    HPUIUtils.setVisibility(enabled, tabView);
                }
            }
        }, TAB_CHANGE_DELAY);
    }

    /**
     * Subtitle rules: hidden in a mega account's fleet view, the 3D label for 3D units, the site
     * name for a non-default site, hidden for the default site or when the unit has no display
     * name.
     */
    private void setFragmentName() {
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
                    // A unit with no selected site leaves the subtitle as it was.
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
        // The home screen is tracked even when the move is only posted.
        AppseeSdk.getInstance(this).startScreen("Home");
    }

    /**
     * Posted so it runs after the current pass; the callback is called directly so the tab follows
     * even without a page change.
     */
    private void moveToPSPHome() {
        if (pagerAdapter != null) {
            final int index = pagerAdapter.getPositionFor(MainPagerItemKey.HOME);
            if (index != -1) {
                // Does nothing when the HOME page is not presented.
                viewPager.post(() -> {
                    viewPager.setCurrentItem(index, false);
                    getOnPageChangedListener().onPageSelected(index);
                });
            }
        }
    }

    /**
     * Same posting pattern as moveToPSPHome for the focus feed page.
     */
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

    /**
     * 3D never goes to the channel home; otherwise a mega account's fleet view, a channel home
     * request or the corporate view do.
     */
    private boolean shouldMoveToChannelHome() {
        boolean isChannelSupervisor = isFleetView() && PermissionsManager.getInstance().isMegaAccount();

        return !is3DBuSelected() &&
                (isChannelSupervisor ||
                        shouldShowChannelHome ||
                        shouldShowIndigoCorporateView);
    }

    /**
     * Example: the fleet-view permission with view-only off and not a mega sub account gives true;
     * a view-only start or a 3D unit gives false.
     */
    private boolean isFleetView() {
        return !is3DBuSelected() &&
                PermissionsManager.getInstance().isFleetView() &&
                !isViewOnly &&
                (!isMegaSubAccount|| !PermissionsManager.getInstance().isMegaAccount());
    }

    /**
     * Sends the channel analytics event once, selects the channel page when presented and sets the
     * channel or fleet toolbar title.
     */
    private void moveToChannelHome() {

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
        // The toolbar title is set even when there is no channel page.
        setToolbarForChanneAndFleetView();
    }

    /**
     * Selects the 3D home page when it is presented.
     */
    private void moveTo3DHome() {
        if (pagerAdapter == null) {
            return;
        }
        final int position = pagerAdapter.getPositionFor(MainPagerItemKey.THREE_D_HOME);
        if (position != -1) {
            viewPager.post(() -> {
                viewPager.setCurrentItem(position, false);
                // Uses the field directly; it is non-null once setupViewPager has run, which a
                // non-null pagerAdapter means.
                onPageChangeCallback.onPageSelected(position);
            });
        }
    }

    /**
     * Title choice: the drilled organisation, then the corporate label for a mega account's fleet
     * view, else the selected organisation's name when not empty.
     */
    private void setToolbarForChanneAndFleetView() {
        boolean fleetView = isFleetView();
        boolean isFleetViewVisibile = fleetView && PermissionsManager.getInstance().isMegaAccount();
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

    /**
     * Opens the insights screen.
     */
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

    /**
     * Opens only when the leaderboard is enabled in preferences.
     */
    private void moveToRankingLeaderboard(String orgId) {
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
        // The scroll is requested at once, while the page change is still posted.
        LFProAnalyzeFragment lfproAnalyzeFragment = pagerAdapter.getLFPROAnalyzeFragment();
        if (lfproAnalyzeFragment != null && !TextUtils.isEmpty(panelId)) {
            lfproAnalyzeFragment.scrollFragmentToPanel(panelId);
        }
    }

    /**
     * Before an organisation switch: drops the business units, per-organisation flags and caches,
     * hides the toolbar icons and shows the loading view until the context changes.
     */
    @Override
    public void onOrganizationSelected() {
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

    /**
     * After an organisation change: a silent sync with pending notification data fetches it; a
     * deep-linked organisation fails when not silent, or rebuilds the pager and starts with the
     * division; otherwise a silent sync restarts, and widgets and the menu switcher refresh.
     */
    @Override
    public void onContextChanged(boolean silentSync,
                                 String selectedOrgId,
                                 final boolean forceOrgSwitch) {
        // The notification path runs only on a silent sync.
        if (silentSync && intentHasExtra("mainActivityPBNotificationExtra")) {
            getPrintBeatNotificationData();
        } else {
            loadingView.setVisibility(View.GONE);
            if (intentHasExtra("organization_extra")) {
                getIntent().removeExtra("organization_extra");
                setToolbarOrgName();
                // Not silent means the linked organisation was not switched to, so the current one
                // starts.
                if (!silentSync) {
                    displayAppRedirectError();
                    onDeepLinkHandled();
                    presenter.initView(this, shouldShowChannelHome, isViewOnly);
                } else {
                    // Cached roles and permissions are cleared so they load for the new
                    // organisation.
                    PrintOSPreferences.getInstance(this).resetInviteUserRoleCache();
                    PermissionsManager.getInstance().clear();
                    String division = null;

                    if (intentHasExtra("division_extra")) {
                        division = getIntentStringExtra("division_extra");
                        BusinessUnitEnum bue = BusinessUnitEnum.from(division);
                        PrintOSPreferences.getInstance(this).saveSelectedBusinessUnit(bue);
                        // The division extra stays for base organisations; others drop it here.
                        if (!PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).isHPOrg()) {
                            getIntent().removeExtra("division_extra");
                        }
                    }

                    // The pager is rebuilt so every page starts fresh for the new organisation.
                    setupViewPager();
                    boolean shouldShowViewLoading = presenter.shouldShowViewLoading(shouldShowChannelHome, isViewOnly);

                    presenter.initView(this, division, shouldShowViewLoading);
                }
            } else {
                // Only a silent sync restarts the activity.
                if (silentSync) {
                    HPLogger.d(TAG, "Context changed.");
                    IntercomSdk.getInstance(this).updateUserAttributes();
                    if (!isViewOnly) {
                        PermissionsManager.getInstance().clear();
                    }
                    PrintOSPreferences.getInstance(this).clearChatPreferences(true);
                    // forceOrgSwitch becomes the restart's mega sub account flag.
                    resetActivity(forceOrgSwitch);
                }

                PrintOSAppWidgetProvider.updateAllWidgets(this);

                if (menuFragment != null) {
                    menuFragment.initOrganizationsSwitcher();
                }
            }
        }
    }

    /**
     * The redirect error shows only while a link or notification popup is up; the deep link ends
     * either way.
     */
    @Override
    public void onTargetDivisionNotFound() {
        if (shareRedirectBlockingPopup != null || notificationHandlingBlockingPopup != null) {
            displayAppRedirectError();
        }
        onDeepLinkHandled();
    }

    /**
     * After the presenter's data load: refreshes learning data, starts registration, loads the
     * coin balance, reloads quiz questions when stale, handles learning deep links and loads the
     * weekly quest game.
     */
    @Override
    public void onDataInitCompleted() {
        fetchLearnData();

        startRegistrationService();

        PBStoreRepository.INSTANCE.loadBalance();

        // The quiz presenter is created once per instance.
        if (PrintOSPreferences.getInstance(this).isDailyQuizEnabled()) {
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
                // The time tag must parse as a number.
                dailyQuizLastUpdatedTimeFromAPI = Double.parseDouble(versionsData.getConfiguration().getDailyQuiz().getDailyQuizQuestionsLastUpdated());
                differenceFromLast = dailyQuizLastUpdatedTimeFromAPI - PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getDailyQuizLocalizedQuestionsTimeTag();
            }

            //Reload the questions when the server time tag is newer than the local one,
            //or when the difference equals the server time tag (no local time tag stored).
            if (differenceFromLast > 0 || differenceFromLast == dailyQuizLastUpdatedTimeFromAPI) {
                // Example: with no versions data both values stay 0.0, so the difference equals
                // the server tag and the questions reload; server 200 and local 200 give 0 and no
                // reload.
                QuizUtils.getInstance(PrintOSApplication.getAppContext()).clear();
                dailyQuizQuestionsPresenter.getDailyQuizQuestionsData();
            }

        }
        // Same codes as in onBusinessUnitSelected; whichever runs first removes the screen extra.
        if (intentHasExtra("screen")) {
            int deeplink = getIntentIntExtra("screen");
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

        // The current game loads only when the game is enabled.
        if (isWeeklyQuestGameEnabled()) {
            WeeklyQuestGameManager.Companion.getInstance().loadCurrentGame();
        }
    }

    
    /**
     * Puts the notification's division and site into the intent for the business-unit step, hands
     * the device serial to HomeFragment or keeps it for setupViewPager, then restarts the flow.
     * Null data ends the deep link with an error.
     */
    @Override
    public void onPBNotificationDataRetrieved(PBNotificationDataViewModel notificationData) {
        if (notificationData != null) {
            getIntent().putExtra("division_extra", notificationData.getBusinessUnit());
            getIntent().putExtra("filter_extra", notificationData.getSiteId());
            final String deviceSerialNumber = notificationData.getSerialNumber();
            HPFragment homeFragment = getHomeFragment();
            // A non-HomeFragment home keeps the serial as an extra for the next pager build.
            if (homeFragment instanceof HomeFragment) {
                ((HomeFragment) homeFragment).updateRequestedDeviceSerialNumber(deviceSerialNumber);
            } else {
                getIntent().putExtra("PBNotificationExtraDeviceSerial", deviceSerialNumber);
            }
            // The same organisation restarts the presenter; another one switches context silently.
            if (selectedOrgIsNullOrSame) {
                initPresenter();
            } else {
                onContextChanged(true, notificationData.getOrgId(), false);
            }
        } else {
            // The flow restarts without a notification.
            getIntent().removeExtra("notification_extra");
            onDeepLinkHandled();
            displayAppRedirectError();
            initPresenter();
        }
    }

    /**
     * Shows both logos; an empty url falls back to the default icon.
     */
    @Override
    public void onOrganizationImageRetrieved(final String url) {
        HPUIUtils.setVisibility(true, organizationLogoImageView, organizationLogoImageViewSimple);
        if (!TextUtils.isEmpty(url)) {
            // Crop and round-corner transform, shared by both image views.
            final RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(organizationLogoCornerRadius));
            GlideImageLoader.getInstance().load(url, requestOptions, organizationLogoImageView, true);
            GlideImageLoader.getInstance().load(url, requestOptions, organizationLogoImageViewSimple, true);
        } else {
            organizationLogoImageView.setImageResource(R.drawable.organization_settings_small);
            organizationLogoImageViewSimple.setImageResource(R.drawable.organization_settings_small);
        }
    }

    /**
     * On failure both logos show the default icon.
     */
    @Override
    public void onFailedToLoadOrganizationImage() {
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

    /**
     * Shows the organisation picker, or the orphan view when the list is empty; at start with
     * exactly one organisation it switches straight to it. Ignored while finishing.
     */
    @Override
    public void onChangeOrganizationClicked(List<OrganizationViewModel> organizationViewModels
            , String selectedOrgId
            , boolean startApp) {
        if (isFinishing()) {
            return;
        }
        hideLoading();
        if(organizationDialog != null){
            organizationDialog.dismissAllowingStateLoss();
        }
        organizations = organizationViewModels;
        // The list is stored first, since isOrphanUser reads it.
        if (isOrphanUser()) {
            showOrphanUserView();
        } else {
            // Example: a start with one organisation in the list switches at once, with no picker.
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
                // hasDialog stays set until the picker is dismissed.
                hasDialog = true;
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(organizationDialog, OrganizationDialog.TAG);
                // Committed allowing state loss, so a picker requested after onSaveInstanceState
                // does not throw.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * INDIGO_PRESS, or no unit, opens jobs with the jobs bundle; LATEX_PRINTER opens LFPro jobs
     * with the cached devices; SCITEX_PRESS its own jobs; other units nothing.
     */
    @Override
    public void startJobsActivity() {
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

    /**
     * Puts the user's name and email in the toolbar and replaces tabs and pager with the orphan
     * view; the toolbar does not scroll.
     */
    private void showOrphanUserView() {
        Analytics.sendEvent("user previewing orphan view");
        UserViewModel userInfo = PrintOSPreferences.getInstance(this).getUserInfo();
        String displayName = userInfo.getDisplayName();
        String email = userInfo.getEmail();
        defToolbarTitle.setText(displayName);
        defToolbarSubtitle.setText(email);
        HPUIUtils.setVisibility(true, defToolbarTitle, defToolbarSubtitle);
        HPUIUtils.setVisibility(true, orphanUserViewContainer);
        HPUIUtils.setVisibility(false, toolbarFilterButton, focusToolbarSettingsButton);
        // The pager and tabs hide, which is also why onTabSelected returns early for orphans.
        HPUIUtils.setVisibility(false, viewPager, tabLayout);
        enableToolbar(true, false);
    }

    @OnClick(R.id.btn_create_organization)
    public void onCreateOrphanUserAccountClicked() {
        // Opens the server's dashboard page outside the app.
        AppUtils.startApplication(this, Uri.parse(PrintOSPreferences.getInstance(this).getServerUrl() + "/home/#/dashboard"), true);
        Analytics.sendEvent("orphan user click create or join");
    }

    /**
     * Asks for confirmation, and only "yes" logs out; the dialog cannot be cancelled.
     */
    @OnClick(R.id.orphan_signout_button)
    public void onOrphanSignOutClicked() {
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

    /**
     * Needs the menu fragment; without it, as in view-only mode, nothing switches.
     */
    private void switchOrg(final OrganizationViewModel organization, boolean showNoAccessDialog) {
        MenuFragment menuFragment = getMenuFragment();
        if (organization != null && menuFragment != null) {
            menuFragment.onOrganizationSelected(organization, showNoAccessDialog);
            Analytics.sendEvent("switch account", organization.getOrganizationName());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onTalkWithUsItemClicked(IntercomEvent event) {
        openIntercomConversationsList();
    }

    /**
     * Sticky, so invites open even when requested before registration; either home type opens
     * them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onInvitesItemClicked(InvitesEvent event) {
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

    /**
     * Cached NPS data opens the popup at once; otherwise it is requested with the popup forced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onRateItemClicked(NPSEvent event) {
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

    /**
     * Track-and-trace replaces supplies when enabled.
     */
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

    /**
     * Switches only when the picked unit differs; 3D asks for confirmation first.
     */
    @Override
    public void onDivisionSwitchMenuItemClick(BusinessUnitViewModel businessUnitViewModel) {
        final BusinessUnitViewModel mBusinessUnitViewModel = businessUnitViewModel;
        BusinessUnitEnum currentBU = this.businessUnitViewModel != null ? this.businessUnitViewModel.getBusinessUnit() : null;
        BusinessUnitEnum targetBU = businessUnitViewModel != null ? businessUnitViewModel.getBusinessUnit() : null;
        if (currentBU != targetBU) {
            if (targetBU == BusinessUnitEnum.THREE_D) {
                BuUtils.displaySwitchToThreeDDialog(getSupportFragmentManager(), view -> onDivisionSwitchRequested(mBusinessUnitViewModel, true));
            } else {
                onDivisionSwitchRequested(mBusinessUnitViewModel, true);
            }
        }

    }

    /**
     * Resets polling and the day-shift picker, clears the histogram, selects the unit from the
     * app's map when present, then shows home and closes detail views.
     */
    private void onDivisionSwitchRequested(BusinessUnitViewModel mBusinessUnitViewModel, boolean isFromPicker) {
        if (realtimeDevicePollingSubject != null)
            realtimeDevicePollingSubject.reset();

        HPFragment visibleFragment = getHomeFragment();
        // Posted so the picker resets after the current pass.
        new Handler().post(() -> {
            if (visibleFragment instanceof HomeFragment) {
                ((HomeFragment) visibleFragment).resetDayShiftPicker();
            }
        });
        todayHistogramViewModel = null;

        // The model must be non-null here, since the analytics call reads the enum's name.
        BusinessUnitEnum businessUnit = mBusinessUnitViewModel != null ? BusinessUnitEnum.from(mBusinessUnitViewModel.getBusinessUnit().getName()) : null;
        Analytics.sendEvent("switch equipment", businessUnit.getName());
        // A unit missing from the map is not selected, but home still shows.
        if (PrintOSApplication.getBusinessUnits() != null && PrintOSApplication.getBusinessUnits().containsKey(businessUnit)) {
            Analytics.sendEvent("view bu", businessUnit.getShortName());
            onBusinessUnitSelected(PrintOSApplication.getBusinessUnits().get(businessUnit), isFromPicker);
        }
        // The home tab matches the new unit before the move.
        enableHomeTab();
        moveToHome();
        hideDetailedView();
    }

    /**
     * Learning material is refetched only when learning is enabled.
     */
    private void fetchLearnData() {
        if (LearnWithHpUtils.INSTANCE.isEnabled()) {
            LearnWithHpRepository.INSTANCE.invalidateCacheAndFetchLearnWithHpMaterial();
        }
    }

    /**
     * Registration stops first; logout runs 1000 ms later on the main thread.
     */
    private void performLogout() {
        if (presenter == null) {
            presenter = new MainViewPresenter();
            presenter.attachView(this);
        }
        stopRegistrationService();
        // The presenter's logout ends in onApplicationLogout.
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
     * Chooses the business unit to show and continues startup: dialogs, menu, home tab, the right
     * home page and the Russian check.
     */
    @Override
    public synchronized void onGettingBusinessUnitsCompleted(final Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnits) {
        BusinessUnitViewModel selectedBusinessUnit = null;
        // Whether the organization has Indigo presses, which the invite coins need, is known only
        // now: a first sign-in that onCreate found not eligible checks the coins here, once.
        if (!isGettingBusinessUnitsCompleted && proceedWithDialogs && InviteUtils.isEligibleToCollectCoins()) {
            proceedWithDialogs = false;
            presenter.checkInviteBeatCoin();
        }
        // Both flags are set before any early return.
        isGettingBusinessUnitsCompleted = true;
        hasDevices = true;
        PrintOSApplication.setBusinessUnits(businessUnits);

        // businessUnits must be non-null here; a channel organisation with INDIGO_PRESS always
        // shows INDIGO_PRESS.
        if (PrintOSPreferences.getInstance().isChannelOrg() && businessUnits.containsKey(BusinessUnitEnum.INDIGO_PRESS)) {
            selectedBusinessUnit = businessUnits.get(BusinessUnitEnum.INDIGO_PRESS);
        } else {
            // An empty result stops here, after the flags above.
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

                // The last selected unit wins when present; otherwise the first key in the map's
                // iteration order. Example: LATEX_PRINTER and INDIGO_PRESS with INDIGO_PRESS last
                // selected picks INDIGO_PRESS.
                if (LastSelectedBusinessUnit != BusinessUnitEnum.UNKNOWN) {
                    if (businessUnits.containsKey(LastSelectedBusinessUnit)) {
                        selectedBusinessUnit = businessUnits.get(LastSelectedBusinessUnit);
                    } else {
                        // Also reached when the saved unit is UNKNOWN.
                        selectedBusinessUnit = businessUnits.get(new ArrayList<>(businessUnits.keySet()).get(0));
                    }
                } else {
                    selectedBusinessUnit = businessUnits.get(new ArrayList<>(businessUnits.keySet()).get(0));
                }
            }
        }


        if (selectedBusinessUnit != null) {
            onBusinessUnitSelected(selectedBusinessUnit, true);
            shouldEnableRealtimePolling();
            Analytics.sendEvent("view bu", selectedBusinessUnit.getBusinessUnit().getShortName());
        }

        // Dialogs show now only when the coin step already allowed them.
        if (proceedWithDialogs) {
            displayDialogsIfNeeded();
        }

        MenuFragment menuFragment = getMenuFragment();
        if (menuFragment != null) {
            menuFragment.didFinishGettingBusinessUnits(businessUnits);
        }

        // Exactly one home tab is enabled for the picked unit.
        enableHomeTab();

        if (is3DBuSelected()) {
            moveTo3DHome();
        } else if (shouldMoveToChannelHome()) {
            moveToChannelHome();
        }

        // Runs after every unit result, including the empty ones handled elsewhere.
        checkRussian();
    }

    /**
     * Short form passing false for ignoreMarkBusinessUnitsLoadingDone.
     */
    private void onMainError(String errorMessage, boolean showBuList, boolean isConnectionError) {
        onMainError(errorMessage, showBuList, false, isConnectionError);
    }

    private void onMainError(String errorMessage, boolean showBuList, boolean ignoreMarkBusinessUnitsLoadingDone, boolean isConnectionError) {
        HPLogger.d(TAG, "on MainActivity Error : " + errorMessage);
        if (pagerAdapter != null) {
            // The arguments reach the fragments by position.
            pagerAdapter.notifyAllOnMainError(errorMessage, showBuList, ignoreMarkBusinessUnitsLoadingDone, isConnectionError);
        }
        if (menuFragment != null)
            menuFragment.onMainError(errorMessage, showBuList, ignoreMarkBusinessUnitsLoadingDone, isConnectionError);
        // A return from the background keeps the current tab.
        if (!isReturningFromBackground()) {
            moveToHome();
        }

        // Organisations that are neither base nor channel end the deep link on error.
        if (!PrintOSPreferences.getInstance(this).isHPOrg() && !PrintOSPreferences.getInstance(MainActivity.this).isChannelOrg()) {
            onDeepLinkHandled();
        }

        // A pending notification also ends it.
        if (intentHasExtra("notification_extra")) {
            onDeepLinkHandled();
        }
    }

    /**
     * An empty list still completes loading, shows dialogs if allowed and checks Russian support.
     */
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
        // opens. finish() comes last, so this activity is not left in the back stack. A screen
        // already finishing (a refused session, whose validation opened the sign-in) does not
        // open it again.
        LearnWithHpRepository.INSTANCE.clearCached();
        IntercomSdk.getInstance(this).logout();
        unregisterIntercomListener();

        if (!isFinishing()) {
            Navigator.openLoginActivity(MainActivity.this);
        }

        channelOrgName = null;
        channelOrgID = null;

        finish();
    }

    /**
     * Handles only errors tagged with TAG; each kind maps to a message.
     */
    @Override
    public void onError(APIException ex, String tag) {
        // Errors of other listeners are dropped here.
        if (!TAG.equals(tag)) {
            return;// ignore other listener error ...
        }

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
            // Unauthorised and missing-file errors also show the business-unit list.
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

    /**
     * For organisations without devices: clears the unit, shows the no-devices error unless the
     * channel home is asked for, handles some screen codes for non-PSP organisations and sets up
     * the home.
     */
    @Override
    public void onNoDevicesAttached() {
        // Clearing the unit makes later reads of BusinessUnitManager see no unit.
        BusinessUnitManager.getInstance().clearBusinessUnit();
        checkRussian();
        // The channel home does not show the no-devices error.
        if (!shouldShowChannelHome) {
            onMainError(getString(R.string.error_no_devices), false /* showBusinessUnitList */, false /* isConnectionError */);
        }
        setTopTabVisibility(true);

        // Only non-PSP organisations act on these codes.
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

        // The channel page is told, with a unit that may be null.
        HomeChannelFragment homeChannelFragment = getHomeChannelFragment();
        if (homeChannelFragment != null && homeChannelFragment.isAdded()) {
            homeChannelFragment.onBusinessUnitSelected(businessUnitViewModel);
        }

        isGettingBusinessUnitsCompleted = true;
        if (proceedWithDialogs) {
            displayDialogsIfNeeded();
        }
        enableHomeTab();

        // A return from the background keeps the current tab.
        if (is3DBuSelected() && !isReturningFromBackground()) {
            moveTo3DHome();
        } else if (shouldMoveToChannelHome() && !isReturningFromBackground()) {
            moveToChannelHome();
        }

        // Knowledge content or any business units count as data for the non-PSP home.
        boolean hasKZData = PermissionsManager.getInstance().hasKnowledgeZoneContent(null) || hasDevices;

        Fragment homeFragment = getHomeFragment();
        enableInsights(businessUnitViewModel);
        checkNavigationFromNotifications();

        if (homeFragment instanceof NonPSPHomeFragment && homeFragment.isAdded()) {
            ((NonPSPHomeFragment) homeFragment).initView(hasKZData, isFleetView());
        }
    }


    /**
     * Sets tab and toolbar icon visibility after TAB_CHANGE_DELAY; a nested delay means the tab
     * strip can change 600 ms after the call.
     */
    private void setTopTabVisibility(boolean isFabButtonVisible) {

        new Handler().postDelayed(() -> {
            boolean _3DMode = is3DBuSelected();
            boolean isFleetMode = isFleetView() && PermissionsManager.getInstance().isMegaAccount();
            boolean hasMultipleBusinessUnitsOrIsChannel = shouldShowSwitchToCorporateFabForIndigo() && shouldShowIndigoCorporateView;
            boolean selectedHome = getSelectedFragment() instanceof HomeFragment;
            boolean selectedFragment = getSelectedFragment() != null;

            // The home and menu tabs are re-enabled first.
            enableHomeTab();
            setTabEnabled(MainPagerItemKey.MENU, true);
            // A mega account's fleet view shows the tabs but no analyze tabs or toolbar icons.
            if (isFleetMode && !_3DMode) {
                tabLayout.setVisibility(View.VISIBLE);
                focusToolbarSettingsButton.setVisibility(View.GONE);
                toolbarFilterButton.setVisibility(View.GONE);
                setTabEnabled(MainPagerItemKey.PSP_ANALYZE, false);
                setTabEnabled(MainPagerItemKey.LFPRO_ANALYZE, false);
            } else {
                if (businessUnitViewModel != null) {
                    // PSP analyze hides for 3D, the channel home and LATEX_PRINTER, unless
                    // view-only.
                    setTabEnabled(MainPagerItemKey.PSP_ANALYZE, (!_3DMode && !shouldMoveToChannelHome() && businessUnitViewModel.getBusinessUnit() != BusinessUnitEnum.LATEX_PRINTER) || isViewOnly);
                    // Tabs show when any of these holds, including any page being selected.
                    boolean mtabVisibility = _3DMode || isFleetMode || hasMultipleBusinessUnitsOrIsChannel || isViewOnly || selectedFragment;
                    new Handler().postDelayed(() -> HPUIUtils.setVisibility(mtabVisibility, tabLayout), TAB_CHANGE_DELAY);

                    boolean lFProAnalyzeEnabled = PermissionsManager.getInstance().isLFProAnalyzerTabEnabled() && businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER;
                    // LATEX_PRINTER with the permission shows LFPro analyze, hiding tabs for
                    // view-only and corporate views.
                    if (lFProAnalyzeEnabled) {
                        setTabEnabled(MainPagerItemKey.LFPRO_ANALYZE, true);
                        tabLayout.setVisibility(isViewOnly || hasMultipleBusinessUnitsOrIsChannel ? View.GONE : View.VISIBLE);
                    }

                    if (isFabButtonVisible || _3DMode) {
                        focusToolbarSettingsButton.setVisibility(View.GONE);
                        toolbarFilterButton.setVisibility(View.GONE);
                    }
                } else {
                    // Without a unit, tabs show only for a visible switch button outside channel
                    // and corporate views.
                    boolean tabsVisible = !isViewOnly && isFabButtonVisible && !hasMultipleBusinessUnitsOrIsChannel && !shouldShowChannelHome;
                    tabLayout.setVisibility(tabsVisible ? View.VISIBLE : View.GONE);

                    boolean isFilterButtonVisible = !isViewOnly && !isFabButtonVisible && !hasMultipleBusinessUnitsOrIsChannel && selectedHome && !shouldShowChannelHome && !isSingleDeviceAndSingleBu(businessUnitViewModel);
                    // INVISIBLE keeps the icons' space in the toolbar.
                    toolbarFilterButton.setVisibility(isFilterButtonVisible ? View.VISIBLE : View.INVISIBLE);
                    focusToolbarSettingsButton.setVisibility(isFilterButtonVisible ? View.VISIBLE : View.INVISIBLE);
                }
            }

        }, TAB_CHANGE_DELAY);
    }

    /**
     * Exactly one home tab shows: 3D, channel or the PSP home.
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

    /**
     * kzItemDetailsPresenter must exist, as it does after init(); the screen extra is removed and
     * the deep link ended on completion or error.
     */
    private void handleDeepLinkInsights(final String docId, final BusinessUnitEnum businessUnit) {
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
                if (kzItem != null) {
                    Navigator.openKZDetailsActivity(MainActivity.this, kzItem, businessUnit);
                } else {
                    HPUIUtils.displayToast(PrintOSApplication.getAppContext(), MainActivity.this.getString(R.string.deep_link_insights_kz_document_failure));
                }
            }
        });
    }

    /**
     * Opens search for the unit and ends the deep link at once.
     */
    private void handleDeepLinkInsightsSearch(String screenName, BusinessUnitEnum bu) {
        startActivity(SearchActivity.createIntent(this, bu, screenName));
        onDeepLinkHandled();
    }

    private void enableInsightsForNonDevicesAccount() {
        setKnowledgezoneMenuItemVisibility();
    }

    /**
     * A null model means no coin popup. Otherwise the coin popup opens, and its dismissal clears
     * hasDialog.
     */
    @Override
    public synchronized void onBeatCoinDataRetrieved(BeatCoinsViewModel beatCoinsViewModel) {
        if (isFinishing()) {
            return;
        }

        // Other dialogs may show now if the units are in.
        if (beatCoinsViewModel == null) {
            // No beat coins popup: go on with the other dialogs once the business units are loaded.
            proceedWithDialogs = true;
            if (isGettingBusinessUnitsCompleted) {
                // Calls DialogManager directly, without displayDialogsIfNeeded's guards.
                DialogManager.displayDialogs(businessUnitViewModel, this, false,
                        shouldShowSwitchToCorporateFabForIndigo() && (shouldShowIndigoCorporateView || channelDrillToSites));
            }
            return;
        }

        // Set before the popup opens, so other dialogs wait.
        hasDialog = true;
        Analytics.sendEvent("beat coins popup shown");
        HPLogger.d(TAG, "show Beat coins popup.");
        BeatCoinsPopup beatCoinsPopup = BeatCoinsPopup.getInstance(() -> hasDialog = false, beatCoinsViewModel);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(beatCoinsPopup, BeatCoinsPopup.TAG);
        ft.commitAllowingStateLoss();
    }

    /**
     * Unpacks the filter screen's selection and applies it.
     */
    private void onFilterSelected(Bundle contentBundle) {
        BusinessUnitEnum businessUnitId = FilterActivity.getBUSelectionData(contentBundle);
        String siteId = FilterActivity.getSiteSelectionData(contentBundle);
        String groupId = FilterActivity.getGroupSelectionData(contentBundle);
        List<String> deviceIds = FilterActivity.getDevicesSelectionData(contentBundle);
        onFiltersSelected(businessUnitId, siteId, groupId, deviceIds);
    }

    /**
     * Applies site, group and devices to the unit's filter model, saves the site, switches unit
     * when it differs without clearing devices, then applies the device selection. Units missing
     * from the map are ignored.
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

        // The site is saved even when the unit has no filter model.
        PrintOSPreferences.getInstance().setSelectedSiteID(businessUnit, site);

        BusinessUnitViewModel currentBU = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        // isFromPicker false keeps the device selection just made.
        if (null == currentBU || currentBU.getBusinessUnit() != businessUnit) {
            onDivisionSwitchRequested(bu, false);
        }

        onApplyFiltersSelected(filterItems);
    }

    /**
     * Sets the devices on the current unit's filter and refreshes subtitle, pages, the PSP analyze
     * page, NPS, advisor and learning data; a null list or unit does nothing.
     */
    public void onApplyFiltersSelected(List<FilterItem> selectedDevicesFilterItems) {
        if (selectedDevicesFilterItems == null)
            return;

        if (businessUnitViewModel == null)
            return;

        FilterModel filter = businessUnitViewModel.getFilterModel();
        if (filter == null)
            return;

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

    /**
     * The fragment on the selected tab, or null without a tab or adapter.
     */
    private Fragment getSelectedFragment() {
        TabLayout.Tab selectedTab = tabLayout.getTabAt(viewPager.getCurrentItem());
        if (null == selectedTab || null == pagerAdapter)
            return null;

        return pagerAdapter.getFragmentFor(selectedTab.getPosition());
    }

    /**
     * Either home type revalidates; site data is requested again in all cases.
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
     * Clears the EULA flags and validates again, which resumes at onValidationCompleted.
     */
    public void onEulaDialogDismissed() {
        hasDialog = false;
        isEulaDisplayed = false;
        validate(false, true);
    }

    /**
     * A rejected EULA signs the user out.
     */
    public void onEulaRejected() {
        triggerSignOut();
    }

    /**
     * Restarts against the chosen server.
     */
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

    /**
     * Routes the non-PSP home's shortcut items to screens.
     */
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
                // With no cached organisations the menu fetches them; otherwise the picker opens
                // with the saved selection.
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
            // Opens the server's access page outside the app.
            case ACCESS:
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

    /**
     * Starts another instance on top asking for the channel home; no clear-top flag, so this one
     * stays behind it.
     */
    private void openChannelHome() {
        Intent openChannelHomeIntent = new Intent(this, MainActivity.class);
        openChannelHomeIntent.putExtra("_KEY_SHOW_CHANNEL_HOME", true);
        startActivity(openChannelHomeIntent);
    }

    @Override
    public void onBeatCoinsPopupDismissed() {
        hasDialog = false;
    }

    /**
     * Sticky; the event is removed before the switch.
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

    /**
     * Drilling into an organisation's sites puts its id in the title, shows the back button and
     * hides subtitle and logos.
     */
    @Override
    public void onIndigoOrgDrillToSites(String orgId) {
        channelDrillToSites = true;
        indigoOrgDrillToSites = orgId;
        defToolbarTitle.setText(orgId);
        HPUIUtils.setVisibility(true, defToolbarBackLayout, defToolbarBackButton);
        HPUIUtils.setVisibility(false, defToolbarSubtitle, simpleToolbarTitle);
        HPUIUtils.setVisibility(false, organizationLogoImageView, organizationLogoImageViewSimple);
    }

    /**
     * Makes the switch-context button show an error instead of switching.
     */
    @Override
    public void onGetChannelDashboardDataError() {
        getChannelDashboardDataError = true;
    }

    /**
     * Shows the main back button for the drill.
     */
    @Override
    public void onChannelDrillToSites() {
        channelDrillToSites = true;
        defToolbarBackButton.setVisibility(View.VISIBLE);
    }

    /**
     * Leaving the sites drill shows only the simple logo; the title changes only when asked.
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

    /**
     * Picking the current organisation restarts as a mega sub account; another one switches with
     * the no-access dialog. The saved organisation id must be non-null.
     */
    @Override
    public void onMegaSubAccountSelected(OrganizationViewModel organizationViewModel) {
        OrganizationViewModel currentOrg = PrintOSPreferences.getInstance(this).getSelectedOrganization();
        if (currentOrg != null && currentOrg.getOrganizationId().equals(organizationViewModel.getOrganizationId())) {
            resetActivity(true);
        } else {
            switchOrg(organizationViewModel, true);
        }
    }

    /**
     * Sticky; shows the success dialog allowing state loss.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onAskAQuestionSuccessfullySent(OnAskAQuestionSuccessfulSendingEvent event) {
        IEventBusHandler.removeStickyEvent(event);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(HPContactAlertDialog.getInstance(getString(R.string.contact_hp_ask_a_question_success_msg)),
                "HPContactAlertDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Sticky; the menu job title is refreshed after the update is handled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onPersonaUploadEvent(ProfilePersonaUpdateEvent event) {
        EventBus.getDefault().removeStickyEvent(ProfilePersonaUpdateEvent.class);
        ProfilePersonaUpdateEvent.handler(this, getSupportFragmentManager(), event);
        if (menuFragment != null) {
            menuFragment.setupJobTitle(PrintOSPreferences.getInstance().getUserPersonaJobTitle());
        }
    }

    /**
     * Returns while the view is not bound.
     */
    @Override
    public void updateSiteCreationObserver() {
        if (createSiteWarningTriangle == null) {
            return;
        }

        boolean shouldShowWarningTriangle = SiteCreationObservableUtils.hasUnassignedDevices(businessUnitViewModel) && !channelDrillToSites;

        HPUIUtils.setVisibility(shouldShowWarningTriangle, createSiteWarningTriangle, createSiteWarningTriangleSimple);
    }

    /**
     * Waits for the toolbar's next layout, then shows the success dialog once; the edit flag comes
     * from the saved site data.
     */
    @Override
    public void onSiteCreationSuccess() {
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CreateSiteResultDialog.getInstance(true, SiteCreationObservableUtils.getCreateSiteData() != null && SiteCreationObservableUtils.getCreateSiteData().isEdit(), false, MainActivity.this)
                        .show(getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * Same as success, reporting failure while creating the site.
     */
    @Override
    public void onSiteCreationFailWhileCreatingSite() {
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CreateSiteResultDialog.getInstance(false, SiteCreationObservableUtils.getCreateSiteData() != null && SiteCreationObservableUtils.getCreateSiteData().isEdit(), true, MainActivity.this)
                        .show(getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * Failure while attaching devices; the third argument is false.
     */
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

    /**
     * Registers both receivers once per instance.
     */
    private void registerReceivers() {
        if (!isReceiverRegistered) {
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("gcm_registration_completed"));
            registerReceiver(mNotificationBroadcastReceiver, new IntentFilter("NOTIFICATION_RECEIVED_ACTION"));
            isReceiverRegistered = true;
        }
    }

    /**
     * Either call throws when the receiver is not registered; the exception is logged.
     */
    private void unregisterReceivers() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
            unregisterReceiver(mNotificationBroadcastReceiver);
        } catch (Exception e) {
            HPLogger.e(TAG, "Error in unregister receivers ", e);
        }
    }

    /**
     * Detaches presenters, drops receivers and the site observer, and clears polling before the
     * base destroy.
     */
    @Override
    protected void onDestroy() {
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
        return extras != null && key != null && extras.containsKey(key);
    }

    /**
     * A missing key gives an empty string, not null; a non-string value gives null.
     */
    private String getIntentStringExtra(String key) {
        Bundle extras = getIntent().getExtras();
        if (extras != null && key != null && extras.containsKey(key)) {
            return extras.getString(key);
        }
        return "";
    }

    /**
     * Pager adapter over pre-built fragments: a key list in map order maps positions to keys, and
     * each key maps to its tuple.
     */
    public static class MainPagerAdapter extends FragmentStateAdapter {

        private final LinkedHashMap<MainPagerItemKey, MainPagerTuple> pagerMapper;
        /**
         * A snapshot of the keys at construction; positions are its indexes.
         */
        private final List<MainPagerItemKey> currentlyPresenting;
        MainPagerAdapter(FragmentActivity activity, LinkedHashMap<MainPagerItemKey, MainPagerTuple> pagerMapperIn) {
            super(activity);
            this.pagerMapper = pagerMapperIn;
            currentlyPresenting = new ArrayList<>(pagerMapper.keySet());
        }

        /**
         * Returns the stored instance, so the getters reach the same fragment the pager shows.
         */
        @Override
        public Fragment createFragment(int position) {
            MainPagerItemKey key = currentlyPresenting.get(position);
            return Objects.requireNonNull(pagerMapper.get(key)).getFragment();
        }

        @Override
        public int getItemCount() {
            return currentlyPresenting.size();
        }

        /**
         * -1 gives null; other positions must be in range.
         */
        public MainPagerItemKey getTabItemKeyFor(int tabPosition) {
            return tabPosition == -1 ? null : currentlyPresenting.get(tabPosition);
        }

        public MainPagerTuple getTupleFor(int tabPosition) {
            return tabPosition == -1 ? null : getTupleFor(getTabItemKeyFor(tabPosition));
        }

        public MainPagerTuple getTupleFor(MainPagerItemKey key) {
            return pagerMapper.getOrDefault(key, null);
        }

        /**
         * -1 gives null rather than an index error.
         */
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
         * Typed HPFragment since the HOME page may be HomeFragment or NonPSPHomeFragment; callers
         * check the type.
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
         * Only added IMainFragment pages are told.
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
                pass = fragment instanceof IMainFragment && fragment.isAdded()
                        && ((IMainFragment) fragment).respondToValidationPeriodExceedance();
            }

            return pass;
        }

        /**
         * Every page gets onBackPressed, added or not.
         */
        public void notifyAllOnHideDetailView() {
            for(MainPagerTuple tuple : pagerMapper.values()) {
                HPFragment fragment = tuple.getFragment();
                fragment.onBackPressed();
            }
        }

        /**
         * With the flag set only HomeChannelFragment receives the unit.
         */
        public void notifyAllOnBUSelected(boolean onlyForChannelFragment, BusinessUnitViewModel businessUnitViewModel) {
            for(MainPagerTuple tuple : pagerMapper.values()) {
                HPFragment fragment = tuple.getFragment();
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

        /**
         * Stores the new icons in the tuple so later select and unselect use them, then updates
         * the visible icon.
         */
        public void notifyMenuBadgeChanged(TabLayout tabLayout, int selectedIconResId, int idleIconResId) {
            MainPagerItemKey menuKey = MainPagerItemKey.MENU;
            int menuPos = getPositionFor(menuKey);
            MainPagerTuple tuple = pagerMapper.get(menuKey);
            TabLayout.Tab tab = tabLayout.getTabAt(menuPos);
            // A missing menu page or tab stops here.
            if(menuPos == -1 || tuple == null || tab == null) return;

            tuple.setSelectedIconResID(selectedIconResId);
            tuple.setIdleIconResID(idleIconResId);
            View customView = tab.getCustomView();
            boolean selected = tab.isSelected();
            if(customView != null) {
                ((ImageView) customView.findViewById(R.id.tab_icon)).setImageResource(selected ? selectedIconResId : idleIconResId);
            }
        }

        /**
         * -1 when the key is not presented.
         */
        public int getPositionFor(MainPagerItemKey key) {
            return currentlyPresenting.indexOf(key);
        }
    }

    /**
     * Only HomeFragment has a badge to update.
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
     * Stored until permissions are granted; a null object stops here.
     */
    public void share(Object objectToBeShared) {
        this.objectToBeShared = objectToBeShared;
        if(objectToBeShared == null) {
            return;
        }

        requestShare();
    }

    @Override
    public void onSharePermissionsGranted() {
        performSharing(objectToBeShared);
    }

    /**
     * Each shareable type does its own sharing; other objects are ignored.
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

    /**
     * Creates the presenter on first use; the result returns in onNPSUserInfoRetrieved or
     * onNPSDataRetrievalFailure.
     */
    public void requestNPSData(boolean forcePopup, boolean shouldIgnoreNPSVisibility) {
        if (npsPresenter == null) {
            npsPresenter = new NPSPresenter();
            npsPresenter.attachView(MainActivity.this);
        }

        npsPresenter.requestNPS(businessUnitViewModel, forcePopup, shouldIgnoreNPSVisibility, channelOrgID);
    }

    /**
     * Cached for later clicks; a forced request opens the popup, otherwise the menu item shows
     * when the data has no null values.
     */
    @Override
    public void onNPSUserInfoRetrieved(UserInfoData userInfoData, boolean forcePopup) {
        this.userInfoData = userInfoData;

        if (forcePopup) {
            DialogManager.displayNPSPopup(this, userInfoData);
        } else {
            if(menuFragment != null) {
                menuFragment.setNPSMenuItemVisibility(userInfoData != null && !userInfoData.hasNullValue(), npsPresenter, BusinessUnitManager.getInstance().getBusinessUnitViewModel());
            }
        }
    }

    /**
     * A forced request shows a toast; otherwise the other dialogs show and hasDialog clears.
     */
    @Override
    public void onNPSDataRetrievalFailure(boolean forcedPopup) {
        if (forcedPopup) {
            HPUIUtils.displayToast(this, getString(R.string.notification_nps_not_allowed));
        } else {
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

    /**
     * Goes home, then asks HomeFragment to scroll to the advice.
     */
    @Override
    public void scrollToAdvice(AdviceViewModel adviceViewModel) {
        moveToHome();
        HPFragment homeFragment = getHomeFragment();
        if (homeFragment instanceof HomeFragment) {
            ((HomeFragment) homeFragment).scrollToAdvice(adviceViewModel);
        }
    }

    @Override
    public void onUserEmailRetrieved(String userEmail) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onInsightsBusinessUnitSet(InsightsBusinessUnitSetEvent event) {
    }

    /**
     * Builds three maps keyed by device name from devices with filtered printing jobs, in model
     * order; a repeated name overwrites the earlier entry. Needs the devices from
     * onTodayPanelDevicesRetrieved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void openLFProPrintingJobs(OpenLFProPrintingJobsListEvent event) {
        if (models != null) {

            LinkedHashMap<String, DeviceExtraData.PrintingJobsModel> printingJobsForDevices = new LinkedHashMap<>();
            LinkedHashMap<String, DeviceExtraData.QueueInfo> printingJobsForDevicesForQueueInfo = new LinkedHashMap<>();
            LinkedHashMap<String, String> printingJobsForDevicesForStratusDeviceId = new LinkedHashMap<>();
            for (DeviceViewModel deviceViewModel : models) {
                DeviceExtraData deviceExtraData = deviceViewModel.getExtraData();
                if (deviceExtraData != null && deviceExtraData.getFilteredPrintingJobs() != null &&
                        !deviceExtraData.getFilteredPrintingJobs().isEmpty()) {
                    DeviceExtraData.PrintingJobsModel printingJobsModel = new DeviceExtraData.PrintingJobsModel();
                    printingJobsModel.setPrintingJobs(deviceExtraData.getFilteredPrintingJobs());
                    printingJobsModel.setFutureJobs(deviceExtraData.getFutureJobs());
                    // The server time stamp must be set for such devices.
                    printingJobsModel.setServerTime(String.valueOf(deviceExtraData.getServerTimestampUtc().getTime()));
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

    /**
     * Keeps the summary in the LFPro jobs bundle for the next jobs screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onJobsSummaryRetrievedEvent(JobsSummaryRetrievedEvent event) {
        LFProJobsSummaryViewModel lfProJobsSummaryViewModel = event.getLfProJobsSummaryViewModel();
        LFProJobsActivity.writeJobsSummaryVM(getLFProJobsBundle(), lfProJobsSummaryViewModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void openLFProJobsSummaryTab(OpenLFProJobsSummaryEvent event) {
        moveToLFProJobsTab();
    }

    /**
     * The press extra picks the time period; the jobs screen opens only for LATEX_PRINTER.
     */
    private void moveToLFProJobsTab() {
        String pressId = DeepLinkUtils.getStringExtra(this, "PRESS_EXTRA");
        LFProJobsActivity.writeTimePeriod(getLFProJobsBundle(), pressId);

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

    /**
     * Created on first use.
     */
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
            // The stored value is unboxed from Serializable, so it must be a Boolean.
            JobsActivity.updateIsViewOnly(jobsBundle, isViewOnly);
        }

        return jobsBundle;
    }

    /**
     * Created on first use.
     */
    private Bundle getTTNotificationsBundle() {
        if (ttNotificationsBundle == null) {
            ttNotificationsBundle = new Bundle();
        }
        return ttNotificationsBundle;
    }

    /**
     * A missing key gives an empty list; the stored value must be a list of strings.
     */
    private List<String> getIntentStringListExtra(String key) {
        List<String> stringList = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null && key != null && extras.containsKey(key)) {
            stringList = (List<String>) extras.getSerializable(key);
        }
        return stringList;
    }

    /**
     * -1 for a missing key; callers treat it as no screen code.
     */
    private int getIntentIntExtra(String key) {
        Bundle extras = getIntent().getExtras();
        if (extras != null && key != null && extras.containsKey(key)) {
            return extras.getInt(key);
        }
        return -1;
    }
}
