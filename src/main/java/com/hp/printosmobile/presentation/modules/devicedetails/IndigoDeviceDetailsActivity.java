/*
 * Builds a portrait detail screen for one press from a DeviceViewModel that the static starter
 * stores in a static field. It binds cards for live production, jobs, total printed impressions,
 * press info, counts of substrates, maintenance issues, open service cases and advices, plus a
 * color-score card that changes with the user's entitlements. onCreate reads the extras, sets up
 * the toolbar, registers view model observers and calls displayModel; when the view model later
 * delivers fresher data for the same serial number, the static model is replaced and displayModel
 * runs again. Singleton managers push advisor and service-case updates through observers
 * registered in onCreate and removed in onDestroy. Sharing runs in two steps: shareCard stores the
 * target in fields, and the permission callback captures and shares it.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.AppseeSdk;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.EntitlementsData;
import com.hp.printosmobile.data.repository.reatime.RealtimeDevicePollingSubject;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.devicedetails.devicenamechange.PressNameChangeDialog;
import com.hp.printosmobile.presentation.modules.devicedetails.devicenamechange.PressNameSuccessfulChangeEvent;
import com.hp.printosmobile.presentation.modules.devicedetails.maintenanceissues.MaintenanceIssuesActivity;
import com.hp.printosmobile.presentation.modules.devices.latexdevices.LatexDevicesListMVVMViewModel;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.insights.InsightsUtils;
import com.hp.printosmobile.presentation.modules.installedsubstrates.InstalledSubstratesActivity;
import com.hp.printosmobile.presentation.modules.jobs.CompletedJobsViewModel;
import com.hp.printosmobile.presentation.modules.jobs.JobsDrillDownActivity;
import com.hp.printosmobile.presentation.modules.jobs.printattempts.JobsPrintAttemptListActivity;
import com.hp.printosmobile.presentation.modules.jobs.printattempts.JobsPrintAttemptSummaryViewHolder;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorActivity;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorDialog;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorViewModel;
import com.hp.printosmobile.presentation.modules.personaladvisor.presenter.PersonalAdvisorFactory;
import com.hp.printosmobile.presentation.modules.servicecases.ServiceCasesActivity;
import com.hp.printosmobile.presentation.modules.servicecases.ServiceCasesManager;
import com.hp.printosmobile.presentation.modules.servicecases.ServiceCasesViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobile.presentation.modules.statedistribution.StateDistributionActivity;
import com.hp.printosmobile.presentation.modules.today.TodayGraphView;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobile.presentation.modules.tooltip.MessageTooltip;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.FullScreenHelper;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.OperatorInfoLoadingUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndigoDeviceDetailsActivity extends BaseActivity implements PersonalAdvisorDialog.PersonalAdvisorDialogCallback, PersonalAdvisorFactory.PersonalAdvisorObserver, ServiceCasesManager.ServiceCasesObserver, DeviceDetailsView {
    /**
     * Number of millions shown as the goal label when fewer than one million impressions have been
     * printed.
     */
    private static final int FIVE = 5;
    private static final int TWO = 2;
    /**
     * Base file name passed to FileUtils.store for every card screenshot, so each shared card is
     * stored under this same name.
     */
    private static final String INDIGO_SCREEN_SHOT_FILE_NAME = "indigo_details_card_screenshot";
    /**
     * Extra keys written by startIndigoDeviceDetailsActivity and read back in onCreate; both sides
     * must use the same constants.
     */
    private static final String ARG_VIEW_ONLY = "viewOnly";
    private static final String ARG_ORG_ID = "orgID";
    private static final String ARG_UNIVERSAL_LINK_PANEL_KEY = "universalLinkPanelKey";
    /**
     * Label of the ClipData that holds the copied serial number.
     */
    private static final CharSequence CLIPBOARD_LABEL = "Source Text";
    /**
     * Pixel size of the 8dp dimension, read once from the application context when the class
     * loads. It is used for the seek bar padding and for the player's margins outside full screen.
     */
    private static final int PIXELS_OF_8_DP = (int) PrintOSApplication.getAppContext().getResources().getDimension(R.dimen._8dp);
    /**
     * Milliseconds for the fade of the color-score card when the user hides it or shows it again.
     */
    private static final long HIDE_SHOW_ANIMATION_DURATION = 500;
    /**
     * Zone suffix stripped from color-score dates before parsing; its presence also selects UTC
     * for the parse.
     */
    private static final String ZERO_TZ_OFFSET = "+0000";
    /**
     * Compared with the open service cases text so that a count of "0" does not open the cases
     * list.
     */
    private static final String ZERO = "0";
    /**
     * Prefix placed before the estimated time of the current job, giving text such as "~" followed
     * by the localized time.
     */
    private static final String APPROXIMATELY_SYMBOL = "~";
    /**
     * Divisor that turns impression counts into the whole millions shown on the TPI labels, e.g.
     * 15,000,000 / ONE_MILLION = 15.
     */
    private static final int ONE_MILLION = 1000000;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarTitle;

    @BindView(R.id.job_container_layout)
    CardView jobContainerLayout;
    @BindView(R.id.last_color_beat_score_layout)
    CardView lastColorBeatScoreLayout;
    @BindView(R.id.current_job_layout)
    LinearLayout currentJobLayout;
    @BindView(R.id.estimated_time_layout)
    LinearLayout estimatedTimeLayout;
    @BindView(R.id.current_job_separator)
    View currentJobSeparator;
    @BindView(R.id.tpi_layout)
    CardView tpiLayout;
    @BindView(R.id.kpi_layout)
    LinearLayout kpiLayout;
    @BindView(R.id.state_distribution_layout)
    CardView stateDistributionLayout;

    @BindView(R.id.container_layout_header)
    LinearLayout containerLayoutHeader;
    @BindView(R.id.panels_container)
    LinearLayout panelsContainerView;
    @BindView(R.id.scroll_view)
    HPScrollView scrollView;

    @BindView(R.id.printer_info_layout)
    CardView printerInfoLayout;
    @BindView(R.id.loading_view)
    ProgressBar loadingView;

    @BindView(R.id.impression_nominator_text_view)
    TextView nominatorImpressionTextView;
    @BindView(R.id.text_printing_state_layout)
    RelativeLayout deviceStateLayout;
    @BindView(R.id.text_printing_state)
    TextView deviceStateTextView;
    @BindView(R.id.current_job_name_text_view)
    TextView currentJobNameTextView;
    @BindView(R.id.estimated_time_value_text_view)
    TextView estimatedTimeValueTextView;
    @BindView(R.id.queued)
    View queuedCell;
    @BindView(R.id.completed)
    View completedCell;
    @BindView(R.id.today_graph)
    CardView productionTodayContent;
    @BindView(R.id.separator)
    ImageView separator;
    @BindView(R.id.image_printer)
    ImageView pressImageView;
    /**
     * Created on the first tap of the tooltip icon and reused for later taps; onPause dismisses it
     * if it exists.
     */
    private MessageTooltip tooltip;
    @BindView(R.id.sheets_tooltip)
    View tooltipView;
    @BindView(R.id.printer_serial_number_value_text_view)
    TextView printerSerialNumberTextView;
    @BindView(R.id.copy_to_clipboard_icon)
    ImageView copyToClipboardIcon;
    @BindView(R.id.press_model_value_text_view)
    TextView pressModelTextView;
    @BindView(R.id.press_software_version_value_text_view)
    TextView pressSoftwareVersionTextView;

    @BindView(R.id.iv_last_connection_time_icon)
    ImageView lastConnectionTimeInfoIcon;
    @BindView(R.id.last_connection_time)
    TextView lastConnectionTime;
    @BindView(R.id.last_connection_time_loading)
    View lastConnectionTimeLoading;

    @BindView(R.id.seekbar_value_text_view)
    TextView seekbarValueTv;
    @BindView(R.id.goal_imp_text_view)
    TextView impGoalTv;
    @BindView(R.id.printed_imp_text_view)
    TextView impPrintedTv;
    @BindView(R.id.printed_imp_layout)
    LinearLayout printedImpLayout;

    //COLOR BEAT
    @BindView(R.id.colorBeat_bottom_layout)
    RelativeLayout colorBeatBottomLayout;
    @BindView(R.id.color_beat_header)
    LinearLayout colorBeatHeader;
    @BindView(R.id.header_button)
    TextView colorbeatHeaderButton;
    @BindView(R.id.trial_text_view)
    TextView colorbeatTrialTextView;
    @BindView(R.id.tv_color_beat_score_date)
    TextView colorbeatScoreDate;
    @BindView(R.id.iv_colorBeat)
    ImageView colorBeatImage;
    @BindView(R.id.colorBeat_percentage_text_view)
    TextView colorbeatPercentageTextView;
    @BindView(R.id.tv_color_beat_type)
    TextView colorbeatTypeTextView;
    @BindView(R.id.color_beat_info_layout)
    LinearLayout colorBeatInfoLayout;
    @BindView(R.id.color_beat_title_layout)
    LinearLayout colorBeatTitleLayout;
    @BindView(R.id.color_beat_separator)
    ImageView colorBeatSeparator;
    @BindView(R.id.tv_colorbeat_warning)
    TextView colorbeatWarningTextView;
    @BindView(R.id.tv_colorbeat_learn_why)
    TextView tvColorbeatLearnWhy;
    @BindView(R.id.iv_colorbeat_arrow)
    ImageView colorBeatArrow;
    @BindView(R.id.tv_colorbeat_hide)
    TextView tvColorbeatHide;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.tv_show_all_cards)
    TextView tvShowAllCards;

    @BindView(R.id.edit_button)
    View editButton;

    @BindView(R.id.tpi_progress_bar)
    SeekBar tpiProgressBar;

    @BindView(R.id.installed_substrates_layout)
    CardView installedSubstratesLayout;
    @BindView(R.id.maintenance_issues_layout)
    CardView maintenanceIssuesLayout;
    @BindView(R.id.open_service_cases_layout)
    CardView openServiceCasesLayout;
    @BindView(R.id.press_operator_name_text_view)
    TextView pressOperatorName;
    @BindView(R.id.image_printer_operator)
    ImageView pressOperatorImage;
    @BindView(R.id.operator_initials)
    TextView operatorInitials;
    @BindView(R.id.operatorLayout)
    LinearLayout operatorLayout;
    @BindView(R.id.tv_installed_substrates)
    TextView tvSubstratesInstalled;
    @BindView(R.id.tv_maintenance_issues)
    TextView tvMaintenanceIssues;
    @BindView(R.id.tv_open_service_cases)
    TextView tvOpenServiceCases;
    @BindView(R.id.tv_personal_advices)
    TextView tvPersonalAdvices;
    @BindView(R.id.today_graph_view)
    TodayGraphView todayGraphView;
    @BindView(R.id.production_today_share_button)
    View productionTodayShareButton;
    @BindView(R.id.production_today_error_msg)
    View productionTodayErrorMsg;
    @BindView(R.id.production_today_loading_indicator)
    View productionTodayLoadingIndicator;
    @BindView(R.id.production_today_title_text_view)
    TextView productionTodayTitleTextView;

    @BindView(R.id.about_share_button)
    ImageView aboutShareButton;
    @BindView(R.id.jobs_share_button)
    ImageView jobsShareButton;
    @BindView(R.id.tpi_share_button)
    ImageView tpiShareButton;
    @BindView(R.id.color_beat_share_button)
    ImageView colorBeatShareButton;
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youTubePlayerView;
    @BindView(R.id.see_trends_and_more_information_button)
    HPTextView seeTrendsAndMoreInformationButton;

    /**
     * True when the screen is opened read-only. It hides the share buttons, lets the color card
     * ignore the hide preference, and is passed on to every screen started from here.
     */
    private boolean isViewOnly;
    private PrintOSPreferences preferences;
    /**
     * True until the first realtime production result arrives. While true, displayModel hides the
     * graph, and the result handler scrolls to the top once and then clears it.
     */
    private boolean screenEntry = true;
    /**
     * Static so the starter can hand the model over without putting it in the Intent. It is
     * therefore not restored from the extras, and displayModel binds nothing while it is null.
     * setTodayData replaces it, and the advisor and rename callbacks change it in place.
     */
    private static DeviceViewModel indigoDeviceViewModel;
    /**
     * Activity-scoped view model that supplies the loading flag and today's device list.
     */
    private LatexDevicesListMVVMViewModel viewModel;
    /**
     * This field and the next three hold a share request between shareCard and
     * onSharePermissionsGranted, because the permission step returns through a separate callback.
     */
    private IndigoPanel panelToShare;
    private View sharableLayout;
    private View shareButton;
    private View[] layoutToHideWhileSharing;
    private String orgID;
    /**
     * Set when the press may run the color-score app but has no color status data; it switches the
     * color card share title to the no-test wording.
     */
    private boolean noColorBeatScore;
    /**
     * Deep link key from the extras; right after creation it can open installed substrates or the
     * advisor dialog.
     */
    private String universalLinkPanelKey;
    /**
     * Player handed over in onReady and kept so that hiding the color card can pause playback;
     * null until the player is ready.
     */
    private YouTubePlayer youtubePlayer;
    /**
     * Created at the end of onCreate with the cards and separators that change when the video
     * enters or leaves full screen.
     */
    private FullScreenHelper fullScreenHelper;

    /**
     * Upper bound of the current five-million band, set in displayModel. The TPI share title reads
     * it, so it stays 0 when the press reports no impression total.
     */
    private int nextFive;
    /**
     * Polling source stopped in onPause and resumed in onResume.
     */
    private RealtimeDevicePollingSubject realtimeDevicePollingSubject;
    private ClipboardManager clipboardManager;
    /**
     * Makes sure the player view is added as a lifecycle observer only once, since
     * showColorBeatScoreCard can run again after the card is shown.
     */
    private boolean wasYoutubePlayerInitialized;
    /**
     * Set once fresher data arrives from the view model; after that, displayModel leaves the
     * advice count to updatePersonalAdvisorObserver.
     */
    private boolean dataUpdated;

    /**
     * Stores the model in the static field before starting the activity so that onCreate can read
     * it; the other arguments travel as extras. A null model leaves the new screen without bound
     * data.
     */
    public static void startIndigoDeviceDetailsActivity(Context context, DeviceViewModel indigoDeviceViewModel, String universalLinkPanelKey, boolean isViewOnly, String orgID) {
        IndigoDeviceDetailsActivity.indigoDeviceViewModel = indigoDeviceViewModel;
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_VIEW_ONLY, isViewOnly);
        bundle.putString(ARG_ORG_ID, orgID);
        bundle.putString(ARG_UNIVERSAL_LINK_PANEL_KEY, universalLinkPanelKey);

        Intent intent = new Intent(context, IndigoDeviceDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_indigo_device_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        realtimeDevicePollingSubject = RealtimeDevicePollingSubject.getInstance(false);
        clipboardManager = (ClipboardManager) PrintOSApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        preferences = PrintOSPreferences.getInstance();
        Bundle bundle = getIntent().getExtras();
        // Without extras the flags keep their defaults: not view-only, no org id and no deep link
        // key.
        if (bundle != null) {
            isViewOnly = bundle.getBoolean(ARG_VIEW_ONLY);
            orgID = bundle.getString(ARG_ORG_ID);
            universalLinkPanelKey = bundle.getString(ARG_UNIVERSAL_LINK_PANEL_KEY);
        }

        // The toolbar reads the static model. The view model's observers are attached before
        // initialize starts loading, and displayModel then binds the current model.
        setUpToolbar();
        initializeViewModel();
        displayModel();
        // Starts at the top of the scroll view once the cards are bound.
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        // The substrates key is compared ignoring case. The advisor branch also needs a model,
        // because the dialog is built from its serial number.
        if (!TextUtils.isEmpty(universalLinkPanelKey) && universalLinkPanelKey.equalsIgnoreCase("InstalledSubstratesActivity")) {
            openInstalledSubstrates();
        } else if (Panel.PERSONAL_ADVISOR.getDeepLinkTag().equalsIgnoreCase(universalLinkPanelKey) && indigoDeviceViewModel != null) {
            // The advisor key (home's advice icon) shows the press's advices in their pop-up.
            PersonalAdvisorDialog.getInstance(indigoDeviceViewModel.getSerialNumber(), isViewOnly)
                    .show(getSupportFragmentManager(), PersonalAdvisorDialog.TAG);
        }

        // Shows zero until ServiceCasesManager reports back through updateServiceCasesObserver.
        tvOpenServiceCases.setText(String.valueOf(0));
        // Both observers are registered before the service cases are requested, so the result
        // reaches updateServiceCasesObserver.
        PersonalAdvisorFactory.getInstance().addObserver(this);
        ServiceCasesManager.getInstance().addObserver(this);
        ServiceCasesManager.getInstance().getServiceCases(getBusinessUnitModel(), preferences.getSavedOrganizationId());

        if (indigoDeviceViewModel != null) {
            Analytics.sendEvent("view device details", indigoDeviceViewModel.getName());
        }
        Analytics.sendEvent("view screen", "indigo device details");

        AppseeSdk.getInstance(this).startScreen("IndigoDeviceDetails");

        // The helper receives every card and separator that must change when the video goes full
        // screen.
        fullScreenHelper = new FullScreenHelper(colorBeatSeparator, colorBeatTitleLayout, separator,
                containerLayoutHeader, productionTodayContent, jobContainerLayout, printerInfoLayout, tpiLayout,
                kpiLayout, stateDistributionLayout, colorBeatHeader, colorBeatBottomLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts polling only when it is currently stopped, which onPause does when it leaves
        // the screen.
        if (realtimeDevicePollingSubject != null && realtimeDevicePollingSubject.isPollingStopped()) {
            RealtimeDevicePollingSubject.getInstance().resumePolling();
        }
    }

    private void initializeViewModel() {
        // The view model comes from the app-wide factory and is scoped to this activity.
        viewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory())
                .get(LatexDevicesListMVVMViewModel.class);
        observeLoading();
        observeTodayData();
        // initialize runs after both observers are attached so that no early value is missed.
        viewModel.initialize();
    }

    private void observeLoading() {
        viewModel.loading.observe(this, loading -> {
            // A null loading value counts as not loading.
            setLoading(loading != null && loading);
        });
    }

    private void setLoading(boolean loading) {
        HPUIUtils.setVisibilityForViews(loading, loadingView);
    }

    private void observeTodayData() {
        viewModel.todayDate.observe(this, this::setTodayData);
    }

    private void setTodayData(TodayViewModel todayViewModel) {
        // Null or empty lists are ignored. Each entry whose serial number equals the current one
        // replaces the static model, asks the advisor factory to reload for the business unit,
        // marks the data as updated and rebinds the whole screen. Entries with empty serial
        // numbers never match.
        if (todayViewModel != null && todayViewModel.getDeviceViewModels() != null && !todayViewModel.getDeviceViewModels().isEmpty()) {
            for (DeviceViewModel deviceViewModel : todayViewModel.getDeviceViewModels()) {
                if (!TextUtils.isEmpty(deviceViewModel.getSerialNumber()) && !TextUtils.isEmpty(indigoDeviceViewModel.getSerialNumber()) && deviceViewModel.getSerialNumber().equals(indigoDeviceViewModel.getSerialNumber())) {
                    indigoDeviceViewModel = deviceViewModel;
                    PersonalAdvisorFactory.getInstance().loadData(getBusinessUnitModel());
                    dataUpdated = true;
                    displayModel();
                }
            }
        }
    }

    private void initYouTubePlayerView() {
        // Only the lifecycle registration is guarded by the flag; the ready listener and the
        // full-screen listener below are added on each call.
        if (!wasYoutubePlayerInitialized) {
            getLifecycle().addObserver(youTubePlayerView);
        }
        wasYoutubePlayerInitialized = true;
        AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                // The video is cued as soon as the player is ready, and the player is kept so the
                // hide action can pause it.
                loadVideo(youTubePlayer);
                youtubePlayer = youTubePlayer;
            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
            }
        };
        youTubePlayerView.addYouTubePlayerListener(listener);
        addFullScreenListenerToPlayer();
    }

    private void loadVideo(YouTubePlayer youTubePlayer) {
        // The video id is extracted from the marketing URL stored in preferences and cued at
        // second 0. Nothing is cued when no id can be extracted.
        String videoId = InsightsUtils.extractVideoIdFromUrl(PrintOSPreferences.getInstance(this).getColorBeatMarketingUrl());
        if (!TextUtils.isEmpty(videoId)) {
            youTubePlayer.cueVideo(videoId, 0);
        }
    }

    private void addFullScreenListenerToPlayer() {
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                // Entering full screen makes the player fill its parent in both directions and
                // drops its margins.
                fullScreenHelper.enterFullScreen();
                youTubePlayerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                youTubePlayerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                ViewGroup.MarginLayoutParams youtubeViewMarginLayoutParams = (ViewGroup.MarginLayoutParams) youTubePlayerView.getLayoutParams();
                youtubeViewMarginLayoutParams.setMargins(0, 0, 0, 0);
                youTubePlayerView.setLayoutParams(youtubeViewMarginLayoutParams);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                // Leaving full screen restores wrap-content height and the 8dp margins, with the
                // activity margin at the bottom, and then scrolls back to the color-score card
                // that holds the player.
                fullScreenHelper.exitFullScreen();
                youTubePlayerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                youTubePlayerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                ViewGroup.MarginLayoutParams youtubeViewMarginLayoutParams = (ViewGroup.MarginLayoutParams) youTubePlayerView.getLayoutParams();
                youtubeViewMarginLayoutParams.setMargins(PIXELS_OF_8_DP, PIXELS_OF_8_DP, PIXELS_OF_8_DP, (int) PrintOSApplication.getAppContext().getResources().getDimension(R.dimen.activity_horizontal_margin));
                youTubePlayerView.setLayoutParams(youtubeViewMarginLayoutParams);
                scrollTo(lastColorBeatScoreLayout);
            }
        });
    }

    private void setUpToolbar() {
        toolbarTitle.setText(getToolbarDisplayText());
        setSupportActionBar(toolbar);
        // The back arrow is set only when an action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The edit button is shown only when the model allows updating.
        if (indigoDeviceViewModel != null && indigoDeviceViewModel.isCanBeUpdate()) {
            editButton.setVisibility(View.VISIBLE);
            editButton.setOnClickListener(view -> HPUIUtils.debounce(editButton, () -> {
                Analytics.sendEvent("user clicked the edit button");
                openNameChangeDialog();
            }));

            // The rename suggestion opens by itself when the name still equals the getAaaModel
            // value and preferences allow it for this device id. It is marked as shown right away,
            // so preferences decide whether it opens again on later visits.
            if (indigoDeviceViewModel.getName() != null && indigoDeviceViewModel.getName().equalsIgnoreCase(indigoDeviceViewModel.getAaaModel()) && PrintOSPreferences.getInstance().canDisplayDeviceChangeNameDialog(indigoDeviceViewModel.getDeviceId())) {
                openNameChangeDialog();
                PrintOSPreferences.getInstance().setDeviceChangeNameDialogShown(indigoDeviceViewModel.getDeviceId());
                Analytics.sendEvent("user see the suggest dialog");
            }
        }
        // Rebuilds the options menu after the toolbar is set as the action bar.
        invalidateOptionsMenu();
    }

    private void openNameChangeDialog() {
        if (indigoDeviceViewModel != null) {
            // The dialog receives the current id, serial, model and name. A successful rename
            // comes back as PressNameSuccessfulChangeEvent.
            PressNameChangeDialog.getInstance(indigoDeviceViewModel.getDeviceId(), indigoDeviceViewModel.getSerialNumber(), indigoDeviceViewModel.getAaaModel(), indigoDeviceViewModel.getName()).show(getSupportFragmentManager(), "Name change");
        }
    }

    /**
     * Falls back to the generic title when there is no model or its name is empty.
     */
    public String getToolbarDisplayText() {
        String name = indigoDeviceViewModel != null ? indigoDeviceViewModel.getName() : null;
        return TextUtils.isEmpty(name) ? getString(R.string.device_detail) : name;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onIndigoDeviceJobTypeClickedEvent(IndigoDeviceJobTypeClickedEvent indigoDeviceJobTypeClickedEvent) {
        // The sticky event is removed first so it is not delivered again when this screen
        // registers later.
        IEventBusHandler.removeStickyEvent(indigoDeviceJobTypeClickedEvent);
        onJobClicked(indigoDeviceJobTypeClickedEvent.getJobType());
    }

    private void onJobClicked(DeviceViewModel.JobType jobType) {
        scrollView.setFillViewport(true);
        // QUEUED opens the drill-down with the jobs of that type. COMPLETED opens the print
        // attempts list for the serial. Any other type only records the screen.
        if (jobType == DeviceViewModel.JobType.QUEUED) {
            JobsDrillDownActivity.newInstance(this, jobType, indigoDeviceViewModel, indigoDeviceViewModel.getJobs(jobType), orgID);
        } else if (jobType == DeviceViewModel.JobType.COMPLETED) {
            JobsPrintAttemptListActivity.startJobsPrintAttemptsListActivity(this, indigoDeviceViewModel.getSerialNumber(), isViewOnly);
        }
        AppseeSdk.getInstance(this).startScreen("Jobs");
    }

    private void displayModel() {
        // Called from onCreate and after each fresher model; every bind below reads the static
        // model.
        if (indigoDeviceViewModel == null) {
            return;
        }

        boolean visibilityForShareBtns = !isViewOnly;
        // Share buttons are hidden in view-only mode.
        HPUIUtils.setVisibility(visibilityForShareBtns, aboutShareButton, jobsShareButton, tpiShareButton, colorBeatShareButton);

        // Shows the default press image while loading and when loading fails.
        GlideImageLoader.getInstance().load(indigoDeviceViewModel.getDeviceImageUrl(), new RequestOptions()
                .placeholder(R.drawable.press_default)
                .error(R.drawable.press_default), pressImageView, false);

        // Builds a small today model from the device's print volume and shift target. The
        // presenter fetches today versus last week for this serial and calls
        // onRealtimeTodayVsLastWeekDataForDeviceRetrieved, which ends the loading state set here.
        TodayViewModel todayViewModel = new TodayViewModel();
        todayViewModel.setPrintVolumeValue(indigoDeviceViewModel.getPrintVolumeValue());
        todayViewModel.setPrintVolumeShiftTargetValue(indigoDeviceViewModel.getPrintVolumeShiftTargetValue());
        todayViewModel.setBusinessUnitViewModel(getBusinessUnitModel());
        productionTodayErrorMsg.setVisibility(View.GONE);
        // The graph is hidden only on the first bind. On refreshes the previous graph stays
        // visible until the new result arrives.
        if (screenEntry) {
            todayGraphView.setVisibility(View.GONE);
        }
        productionTodayShareButton.setVisibility(View.GONE);
        productionTodayLoadingIndicator.setVisibility(View.VISIBLE);
        // A new presenter is created and attached on every displayModel call.
        DeviceDetailsPresenter deviceDetailsPresenter = new DeviceDetailsPresenter();
        deviceDetailsPresenter.attachView(this);
        deviceDetailsPresenter.getRealtimeTodayVsLastWeekDataForDevice(todayViewModel, indigoDeviceViewModel.getSerialNumber(), orgID);
        productionTodayTitleTextView.setText(HomePresenter.isShiftSupport() ? R.string.today_panel_title_current_shift
                : R.string.today_panel_title_press_view);

        // The print volume is rounded before localizing, so 1234.6 becomes 1235. The number part
        // gets the regular typeface and the rest of the string gets the light one, both at the
        // same size and color.
        String value = HPLocaleUtils.getLocalizedValue((int) Math.round(indigoDeviceViewModel.getPrintVolumeValue()));
        String impressionString = getString(R.string.imp_value, value);
        SpannableStringUtils spannableStringUtils = new SpannableStringUtils(impressionString);
        spannableStringUtils.setSpannable(TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_REGULAR), (int) getResources().getDimension(R.dimen.devices_list_indigo_text_size), ResourcesCompat.getColor(getResources(), R.color.c222op, null), 0, value.length());
        spannableStringUtils.setSpannable(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_LIGHT), (int) getResources().getDimension(R.dimen.devices_list_indigo_text_size), ResourcesCompat.getColor(getResources(), R.color.c222op, null), value.length(), impressionString.length());
        nominatorImpressionTextView.setText(spannableStringUtils.getSpannableString());
        DevicesUtils.updateTimeInState(this, indigoDeviceViewModel, deviceStateTextView, deviceStateLayout);
        // Tapping the state shows a toast with the state, or the disconnected text, and the
        // minutes spent in it.
        deviceStateLayout.setOnClickListener(v -> HPUIUtils.displayToast(PrintOSApplication.getAppContext(), getString(R.string.devices_details_state_and_time_format,
                indigoDeviceViewModel.isPressDisconnected() ? getString(R.string.press_disconnected)
                        : DevicesUtils.getDeviceStateString(this, indigoDeviceViewModel), DevicesUtils.getTimeInStateMin(indigoDeviceViewModel.getTimeInStateMin()))));
        // The estimated time starts as unknown. It is computed only when a unit is present and the
        // duration is zero or more.
        String estimatedTime = getString(R.string.unknown_value);

        String currentJob = indigoDeviceViewModel.getCurrentJob();
        if (indigoDeviceViewModel.getDurationToDoneUnit() != null && indigoDeviceViewModel.getDurationToDone() >= 0) {
            estimatedTime = HPLocaleUtils.getLocalizedTimeString(this, indigoDeviceViewModel.getDurationToDone(), indigoDeviceViewModel.getDurationToDoneUnit(), false);
        }

        int roundDownToClosestFiveMillion;

        Integer printedImp = indigoDeviceViewModel.getTotalPrintedImpsSinceInstallation();
        if (printedImp != null) {

            // Worked example for 12,300,000 printed: modulo 2,300,000, band start 10,000,000 and
            // nextFive 15,000,000. Max is 15,000,000 + 5,000,000 − 10,000,000 = 10,000,000 and
            // progress is 2,300,000 × 2 = 4,600,000, so the thumb sits 46% along, the same as 2.3
            // of the 5 million band. The labels read 10 and 15 million.
            int modulo = printedImp % 5000000;
            roundDownToClosestFiveMillion = printedImp - modulo;

            nextFive = roundDownToClosestFiveMillion + 5000000;

            tpiProgressBar.setMax(nextFive + 5000000 - roundDownToClosestFiveMillion);
            tpiProgressBar.setProgress((printedImp - roundDownToClosestFiveMillion) * 2);

            // Below one million the labels read 0 and 5 million.
            if (printedImp < ONE_MILLION) {
                impPrintedTv.setText(getString(R.string.indigo_details_tpi_million, HPLocaleUtils.getLocalizedValue(0)));
                impGoalTv.setText(getString(R.string.indigo_details_tpi_million, HPLocaleUtils.getLocalizedValue(FIVE)));
            } else {
                impPrintedTv.setText(getString(R.string.indigo_details_tpi_million, HPLocaleUtils.getLocalizedValue(roundDownToClosestFiveMillion / ONE_MILLION)));
                impGoalTv.setText(getString(R.string.indigo_details_tpi_million, HPLocaleUtils.getLocalizedValue(nextFive / ONE_MILLION)));
            }
            tpiProgressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.seekbar_background, null));

            // The touch listener consumes every touch, so the user cannot drag the bar; its click
            // handling is also cleared below.
            tpiProgressBar.setOnTouchListener((v, event) -> {
                v.performClick();
                return true;
            });
            Drawable thumbDrawable = ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(), R.drawable.icon_40_impressions_play, null);
            tpiProgressBar.setThumb(thumbDrawable);
            tpiProgressBar.setOnClickListener(null);
            tpiProgressBar.setClickable(false);

            // Half the thumb width is passed so label placement can keep the label inside the bar;
            // it is 0 when the drawable is missing.
            addImpTextView(printedImp, thumbDrawable != null ? thumbDrawable.getIntrinsicWidth() / 2 : 0);
        } else {
            // Without an impression total the whole TPI card is hidden.
            tpiLayout.setVisibility(View.GONE);
        }

        // Without a current job, both values become unknown and the job rows and their separator
        // are hidden.
        if (currentJob == null || currentJob.isEmpty()) {
            currentJob = getString(R.string.unknown_value);
            estimatedTime = getString(R.string.unknown_value);
            HPUIUtils.setVisibility(false, currentJobLayout, estimatedTimeLayout, currentJobSeparator);
        } else {
            HPUIUtils.setVisibility(true, currentJobLayout, estimatedTimeLayout, currentJobSeparator);
        }

        currentJobNameTextView.setText(currentJob);

        estimatedTimeValueTextView.setText(APPROXIMATELY_SYMBOL.concat(estimatedTime));

        bindQueuedCell();
        bindCompletedCell();


        // The printed tooltip icon shows when at least one of sheets, meters or square meters is
        // positive; a null value counts as zero.
        if ((indigoDeviceViewModel.getSheets() == null || indigoDeviceViewModel.getSheets() <= 0)
                && (indigoDeviceViewModel.getMeters() == null || indigoDeviceViewModel.getMeters() <= 0)
                && (indigoDeviceViewModel.getMetersSquare() == null || indigoDeviceViewModel.getMetersSquare() <= 0)) {
            tooltipView.setVisibility(View.GONE);
        } else {
            tooltipView.setVisibility(View.VISIBLE);
        }
        tooltipView.setOnClickListener(view -> {
            // The tooltip text is rebuilt on every tap using the unit system stored in
            // preferences.
            if (tooltip == null) {
                tooltip = new MessageTooltip(PrintOSApplication.getAppContext());
            }
            tooltip.updateView(DevicesUtils.getPrinted(PrintOSApplication.getAppContext(), indigoDeviceViewModel, PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem()));
            tooltip.showToolTipToLeft(tooltipView);
        });
        // Each info field falls back to the unknown string when empty. Tapping either the serial
        // number or the copy icon copies the serial number.
        printerSerialNumberTextView.setText(TextUtils.isEmpty(indigoDeviceViewModel.getSerialNumberDisplay()) ? getString(R.string.unknown_value) : indigoDeviceViewModel.getSerialNumberDisplay());
        pressModelTextView.setText(TextUtils.isEmpty(indigoDeviceViewModel.getModel()) ? getString(R.string.unknown_value) : indigoDeviceViewModel.getModel());
        pressSoftwareVersionTextView.setText(TextUtils.isEmpty(indigoDeviceViewModel.getVersion()) ? getString(R.string.unknown_value) : indigoDeviceViewModel.getVersion());
        copyToClipboardIcon.setOnClickListener(view -> copyToClipboard());
        printerSerialNumberTextView.setOnClickListener(view -> copyToClipboard());
        // The operator block shows only when OperatorInfoLoadingUtils reports operator info for
        // this model.
        if (OperatorInfoLoadingUtils.checkOperatorInfoAvailable(indigoDeviceViewModel)) {
            operatorLayout.setVisibility(View.VISIBLE);
            OperatorInfoLoadingUtils.loadOperatorInfo(pressOperatorImage, operatorInitials, pressOperatorName, indigoDeviceViewModel);
        } else {
            operatorLayout.setVisibility(View.GONE);
        }
        maintenanceIssuesLayout.setOnClickListener(view -> HPUIUtils.debounce(maintenanceIssuesLayout, () -> {
            MaintenanceIssuesActivity.startMaintenanceIssuesActivity(this, indigoDeviceViewModel);
            Analytics.sendEvent("maintenance issues clicked");
        }));
        installedSubstratesLayout.setOnClickListener(view -> {
            // Disabled for 1500 ms after a tap, so a second tap in that window cannot start
            // another substrates screen.
            installedSubstratesLayout.setEnabled(false);
            new Handler().postDelayed(() -> installedSubstratesLayout.setEnabled(true), 1500);
            openInstalledSubstrates();
            Analytics.sendEvent("installed substrates clicked");
        });
        // The service-case model is read from the manager at click time, not when the listener is
        // set.
        openServiceCasesLayout.setOnClickListener(view -> onServiceCallsClicked(ServiceCasesManager.getInstance().getServiceCasesViewModel(), ServiceCasesViewModel.ServiceCaseStateEnum.OPEN));
        // Null counts show as 0.
        tvMaintenanceIssues.setText(String.valueOf(indigoDeviceViewModel.getMaintenanceRoutinesCount() == null ? 0 : indigoDeviceViewModel.getMaintenanceRoutinesCount()));
        tvSubstratesInstalled.setText(String.valueOf(indigoDeviceViewModel.getSubstratesCount() == null ? 0 : indigoDeviceViewModel.getSubstratesCount()));
        // Once fresher data has arrived, updatePersonalAdvisorObserver owns this count, because
        // setTodayData asks for the advisor data to reload.
        if (!dataUpdated) {
            tvPersonalAdvices.setText(String.valueOf(indigoDeviceViewModel != null && indigoDeviceViewModel.getPersonalAdvisorViewModel() != null
                    && indigoDeviceViewModel.getPersonalAdvisorViewModel().getUnsuppressedAdvices() != null
                    ? indigoDeviceViewModel.getPersonalAdvisorViewModel().getUnsuppressedAdvices().size() : 0));
        }
        // The color card and the connectivity time are bound last, and both can repaint on their
        // own as their data changes.
        showColorBeatScoreCard();
        displayConnectivityTime();
    }

    private void displayConnectivityTime() {
        final DeviceConnectivityRepository connectivityRepository = DeviceConnectivityRepository.getInstance();
        // Shows the template with an empty time until the repository delivers data.
        lastConnectionTime.setText(getString(R.string.device_last_connection_to_i_server, ""));
        connectivityRepository.getLastConnectivityTime().observe(this, connectivityTimeData -> {
            // Each delivery first resets the icon and the click handler. It then looks up this
            // press's serial in the map and parses that value with a zone field; a missing model,
            // entry or unparsable value keeps the unknown string.
            String time = getString(R.string.unknown_value);
            lastConnectionTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            lastConnectionTime.setOnClickListener(null);
            if (connectivityTimeData != null) {
                Date lastConnectionDate = HPDateUtils.parseDateIgnoreTimezone(indigoDeviceViewModel == null ? "" : connectivityTimeData.get(indigoDeviceViewModel.getSerialNumber()), "yyyy-MM-dd'T'HH:mm:ss.SSSz", HPDateUtils.UTC_TIME_ZONE);
                if (lastConnectionDate != null) {
                    time = HPDateUtils.getDateTimeString(this, lastConnectionDate, getString(R.string.date_range_different_year), null);
                }
            }
            String toBeBold = getString(R.string.device_last_connection_to_i_server, time);
            // lastIndexOf finds the inserted time even if the same text appears earlier in the
            // template, and the span covers exactly time.length() characters from there.
            int timeStartIndex = toBeBold.lastIndexOf(time);
            int timeEndIndex = timeStartIndex + time.length();
            Spannable timeSpannable = new SpannableString(toBeBold);
            timeSpannable.setSpan(
                    new CustomTypefaceSpan("", TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_REGULAR)),
                    timeStartIndex, timeEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Only a real time gets the color, the info icon and the toast explaining that site
            // time is shown.
            if (!time.equalsIgnoreCase(getString(R.string.unknown_value))) {
                timeSpannable.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c62)),
                        timeStartIndex, timeEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                HPUIUtils.setVisibility(true, lastConnectionTimeInfoIcon);
                lastConnectionTime.setOnClickListener(view -> HPUIUtils.debounce(lastConnectionTime, () ->
                        HPUIUtils.displayToast(this, getString(R.string.site_time_is_displayed))));
                lastConnectionTimeInfoIcon.setOnClickListener(view -> HPUIUtils.debounce(lastConnectionTime, () ->
                        HPUIUtils.displayToast(this, getString(R.string.site_time_is_displayed))));

            }
            lastConnectionTime.setText(timeSpannable);

        });
        // Shows the small loading view while the repository loads; null means not loading.
        connectivityRepository.getLoading().observe(this, loading -> {
            HPUIUtils.setVisibility(loading != null && loading, lastConnectionTimeLoading);
        });

    }

    private void bindQueuedCell() {
        // -1 marks a missing duration when the unit is absent. For example, unit MINUTES with
        // duration 90 gives 5400 seconds, which getLocalizedSecondStringV2 formats; any negative
        // value shows unknown.
        long durationInSeconds = -1;
        if (indigoDeviceViewModel.getMinQueuedJobDurationTimeUnit() != null) {
            durationInSeconds = indigoDeviceViewModel.getMinQueuedJobDurationTimeUnit().toSeconds(indigoDeviceViewModel.getMinQueuedJobDuration());
        }
        String estimatedTime = durationInSeconds < 0 ? getString(R.string.unknown_value) :
                HPLocaleUtils.getLocalizedSecondStringV2(this, (int) durationInSeconds);

        // The queued cell shows the job count and the minimum estimated time, and opens the queued
        // drill-down.
        new JobsPrintAttemptSummaryViewHolder(queuedCell)
                .setLabelIcon(R.string.print_attempts_queued_label, R.drawable.sand_clock)
                .setMsg1(R.string.print_attempts_jobs_msg, HPLocaleUtils.getLocalizedValue(indigoDeviceViewModel.getJobsInQueue()))
                .setMsg2(R.string.print_attempts_min_estimated_timer_msg, estimatedTime);
        queuedCell.setOnClickListener(view -> HPUIUtils.debounce(queuedCell, () -> {
            onJobClicked(DeviceViewModel.JobType.QUEUED);
            Analytics.sendEvent("queued jobs clicked");
        }));
    }

    private void bindCompletedCell() {
        // The completed cell shows only the print attempt count and opens the print attempts list.
        new JobsPrintAttemptSummaryViewHolder(completedCell)
                .setLabelIcon(R.string.print_attempts_completed_label, R.drawable.printer_routine)
                .setMsg1(R.string.print_attempts_print_attempts_msg, HPLocaleUtils.getLocalizedValue(indigoDeviceViewModel.getPrintAttemptCount()));
        completedCell.setOnClickListener(view -> HPUIUtils.debounce(completedCell, () -> {
            onJobClicked(DeviceViewModel.JobType.COMPLETED);
            Analytics.sendEvent("completed jobs clicked");
        }));
    }

    private void showColorBeatScoreCard() {
        // There are four outcomes. Unsupported presses hide the card, presses allowed to run it
        // show a score or a no-score state, presses allowed to buy it show the marketing video
        // unless hidden, and all others hide the card.
        boolean colorBeatSupported = indigoDeviceViewModel != null && indigoDeviceViewModel.getColorbeatSupported();
        if (!colorBeatSupported) {
            lastColorBeatScoreLayout.setVisibility(View.GONE);
        } else if (PermissionsManager.getInstance().canRunApplication(PermissionsManager.Application.COLOR_BEAT, indigoDeviceViewModel.getDeviceId())) {
            setTrialLayout(PermissionsManager.getInstance().getApplicationSubscriptions(PermissionsManager.Application.COLOR_BEAT));
            // Without color status data the card shows the NONE icon and a no-score message, and
            // noColorBeatScore switches the share title.
            if (indigoDeviceViewModel.getColorStatusData() != null) {
                setColorBeatDateAndStandard();
            } else {
                noColorBeatScore = true;
                HPUIUtils.setVisibility(false, colorbeatPercentageTextView, colorbeatTypeTextView, colorbeatScoreDate);
                colorBeatImage.setBackground(ResourcesCompat.getDrawable(getResources(), ColorState.NONE.getIcon(), null));
                tvStandard.setText(R.string.devices_details_indigo_color_beat_card_no_score);
            }
        } else if (PermissionsManager.getInstance().canBuyApplication(PermissionsManager.Application.COLOR_BEAT, indigoDeviceViewModel.getDeviceId())) {
            initYouTubePlayerView();
            // View-only users always see the card, because the hide preference is ignored and the
            // hide button is invisible for them.
            if (isViewOnly || !preferences.isColorBeatCardHidden()) {
                HPUIUtils.setVisibility(true, tvColorbeatLearnWhy, youTubePlayerView, colorBeatBottomLayout, colorBeatHeader, colorBeatArrow);
                HPUIUtils.setVisibility(false, tvShowAllCards, colorbeatWarningTextView, colorBeatInfoLayout, colorbeatScoreDate,
                        colorbeatPercentageTextView, tvStandard, colorbeatTypeTextView, colorBeatImage, colorBeatShareButton,
                        seeTrendsAndMoreInformationButton);
                tvColorbeatLearnWhy.setText(getString(R.string.devices_details_indigo_color_beat_card_learn_why));
                tvColorbeatLearnWhy.setTextColor(ResourcesCompat.getColor(getResources(), R.color.supplies_main_blue_color, null));
                colorbeatHeaderButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.supplies_main_blue_color, null));
                colorbeatHeaderButton.setText(R.string.devices_details_indigo_color_beat_card_subscribe);
                colorBeatHeader.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.supplies_main_blue_color, null));
                colorbeatTrialTextView.setText(R.string.devices_details_indigo_color_beat_card_colors_warning);
                tvColorbeatHide.setVisibility(isViewOnly ? View.INVISIBLE : View.VISIBLE);
                tvColorbeatLearnWhy.setOnClickListener(v -> {
                    Analytics.sendEvent("last color beat score learn more clicked");
                    openMarketplaceUrl();
                });
                // The arrow and the learn-why text share one listener that opens the marketplace
                // page.
                View.OnClickListener openMarketplaceListener = v -> {
                    Analytics.sendEvent("last color beat score learn more clicked");
                    openMarketplaceUrl();
                };
                tvColorbeatLearnWhy.setOnClickListener(openMarketplaceListener);
                colorBeatArrow.setOnClickListener(openMarketplaceListener);
                colorbeatHeaderButton.setOnClickListener(v -> {
                    Analytics.sendEvent("last color beat score subscribe now clicked");
                    openMarketplaceUrl();
                });
            } else {
                // When the user has hidden the card, it is gone and the show-all link is offered
                // instead.
                tvShowAllCards.setVisibility(View.VISIBLE);
                lastColorBeatScoreLayout.setVisibility(View.GONE);
            }

        } else {
            lastColorBeatScoreLayout.setVisibility(View.GONE);
        }
        // Show-all clears the preference and fades the card in, then calls this method again to
        // rebind it for the current entitlement.
        tvShowAllCards.setOnClickListener(v -> {
            preferences.setColorBeatCardHidden(false);
            Analytics.sendEvent("Hidden cards - Show");
            lastColorBeatScoreLayout.animate().alpha(1f).setDuration(HIDE_SHOW_ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            tvShowAllCards.setVisibility(View.INVISIBLE);
                            lastColorBeatScoreLayout.setVisibility(View.VISIBLE);
                            showColorBeatScoreCard();
                        }
                    });
        });
        // The hide action is wired only for supported presses.
        if (colorBeatSupported) {
            tvColorbeatHide.setOnClickListener(view -> {
                // Disabled for 1500 ms so repeated taps in that window do not open several
                // dialogs.
                tvColorbeatHide.setEnabled(false);
                new Handler().postDelayed(() -> tvColorbeatHide.setEnabled(true), 1500);
                HideColorBeatCardDialog.getInstance(new HideColorBeatCardDialog.HideColorBeatPopupCallbacks() {
                    @Override
                    public void onHideClicked() {
                        // Hiding stores the preference and pauses the video if the player is
                        // ready. It then shows the show-all link and fades the card out before
                        // marking it gone.
                        preferences.setColorBeatCardHidden(true);
                        if (youtubePlayer != null) {
                            youtubePlayer.pause();
                        }
                        Analytics.sendEvent("Hidden cards - Hide", "Color Beat");
                        tvShowAllCards.setVisibility(View.VISIBLE);
                        lastColorBeatScoreLayout.animate().alpha(0f).setDuration(HIDE_SHOW_ANIMATION_DURATION)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        lastColorBeatScoreLayout.setVisibility(View.GONE);
                                    }
                                });
                    }

                    @Override
                    public void onCancelClicked() {
                        // NO-OP
                    }
                }).show(getSupportFragmentManager(), HideColorBeatCardDialog.TAG);
            });
        }
        // Opens the test-specific page when a test id exists, otherwise the general color page,
        // both appended to the server URL from preferences. For example, serial S1 and test T9
        // give "/pb/#/color-beat-test/S1/T9".
        seeTrendsAndMoreInformationButton.setOnClickListener(v -> {
            String baseUrl = PrintOSPreferences.getInstance().getServerUrl();
            AppUtils.startApplication(IndigoDeviceDetailsActivity.this,
                    Uri.parse(indigoDeviceViewModel != null && indigoDeviceViewModel.getColorStatusData() != null && indigoDeviceViewModel.getColorStatusData().getTestID() != null
                            ? baseUrl.concat(String.format("/pb/#/color-beat-test/%1$s/%2$s", indigoDeviceViewModel.getSerialNumber(), indigoDeviceViewModel.getColorStatusData().getTestID()))
                            : baseUrl.concat("/pb/#/color-beat")), true);
        });
    }

    private void openMarketplaceUrl() {
        // Appends the product path to the server URL stored in preferences.
        AppUtils.startApplication(IndigoDeviceDetailsActivity.this, Uri.parse(preferences.getServerUrl() + "/market/#/product/colorbeat"), true);
    }

    private void setTrialLayout(List<EntitlementsData.Subscriptions> subscriptions) {
        // Only the first subscription is checked. No trial, or no subscription at all, shows the
        // plain score layout. A trial adds the warning, a header with a purchase button and the
        // expiry text.
        if (subscriptions == null || subscriptions.isEmpty() || !subscriptions.get(0).getTrial()) {
            colorBeatInfoLayout.setPadding(0,
                    (int) getResources().getDimension(R.dimen.indigo_no_color_beat_score_top_margin), 0,
                    (int) getResources().getDimension(R.dimen.indigo_color_beat_warning_score_bottom_margin));
            HPUIUtils.setVisibility(false, tvColorbeatHide, youTubePlayerView, colorbeatWarningTextView, colorBeatHeader);
            HPUIUtils.setVisibility(true, colorBeatInfoLayout, seeTrendsAndMoreInformationButton);
        } else {
            setTrialExpirationMessage(subscriptions);
            colorBeatInfoLayout.setPadding(0,
                    (int) getResources().getDimension(R.dimen.indigo_color_beat_score_top_margin), 0,
                    (int) getResources().getDimension(R.dimen.indigo_color_beat_warning_score_bottom_margin));
            HPUIUtils.setVisibility(true, colorBeatInfoLayout, colorbeatWarningTextView, colorBeatHeader, seeTrendsAndMoreInformationButton);
            HPUIUtils.setVisibility(false, colorBeatArrow, tvColorbeatLearnWhy, tvColorbeatHide, youTubePlayerView);
            colorbeatWarningTextView.setText(getString(R.string.devices_details_indigo_color_beat_card_colors_warning));
            colorbeatHeaderButton.setText(R.string.devices_details_indigo_color_beat_card_purchase);
            colorbeatHeaderButton.setOnClickListener(v -> {
                Analytics.sendEvent("last color beat score purchase now clicked");
                openMarketplaceUrl();
            });
        }
    }

    private void setTrialExpirationMessage(List<EntitlementsData.Subscriptions> subscriptions) {
        // Nothing is written when the first subscription has no expiry date. Minutes are
        // truncated, so 30 seconds left gives 0 and shows as expired, while 3 days left gives 4320
        // minutes for the localized string.
        if (subscriptions.get(0).getExpirationDate() != null) {
            Date expirationDate = HPDateUtils.getDateFromTimeStamp(subscriptions.get(0).getExpirationDate());
            long diffInMillis = expirationDate.getTime() - Calendar.getInstance().getTime().getTime();
            long diffInMinutes = (TimeUnit.MILLISECONDS.toMinutes(diffInMillis));
            if (diffInMinutes <= 0) {
                colorbeatTrialTextView.setText(getString(R.string.devices_details_indigo_color_beat_card_trial_expired));
            } else {
                String diffTime = HPLocaleUtils.getLocalizedTimeString(PrintOSApplication.getAppContext(),
                        diffInMinutes, TimeUnit.MINUTES, false);
                colorbeatTrialTextView.setText(getString(R.string.devices_details_indigo_color_beat_card_trial, diffTime));
            }

        }
    }

    private void setColorBeatDateAndStandard() {
        if (indigoDeviceViewModel.getColorStatusData() != null) {
            // The state text maps through ColorState.from, and an empty or unknown state keeps the
            // current icon. NONE has text color 0, so the percentage keeps its current color. The
            // score is formatted with two decimals.
            ColorState colorState = ColorState.from(indigoDeviceViewModel.getColorStatusData().getColorState());
            if (indigoDeviceViewModel.getColorStatusData().getColorState() != null && colorState != null) {
                colorBeatImage.setBackground(ResourcesCompat.getDrawable(getResources(), colorState.getIcon(), null));
                if (colorState.getTextColor() != 0) {
                    colorbeatPercentageTextView.setTextColor(ResourcesCompat.getColor(getResources(), colorState.getTextColor(), null));
                }
            }
            colorbeatPercentageTextView.setText(getString(R.string.devices_details_indigo_color_beat_percentage_format,
                    HPLocaleUtils.getDecimalString(indigoDeviceViewModel.getColorStatusData().getScore(), true, 2)));
            // The parse pattern has no zone field, so a literal "+0000" suffix is removed first and
            // the fields are read as UTC. Any other offset is left in the string.
            String colorDate = indigoDeviceViewModel.getColorStatusData().getDate();
            Date date = HPDateUtils.parseDate(colorDate.replace(ZERO_TZ_OFFSET, ""), "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    colorDate.contains(ZERO_TZ_OFFSET) ? HPDateUtils.UTC_TIME_ZONE : null);

            // Formats the parsed date with the pattern for dates in a different year.
            String timeStamp = HPDateUtils.getDateTimeString(this, date, getResources().getString(R.string.date_range_different_year), null);
            colorbeatScoreDate.setText(timeStamp);
            colorbeatTypeTextView.setText(indigoDeviceViewModel.getColorStatusData().getStandard());
        }
    }

    private void copyToClipboard() {
        // Without a model there is nothing to copy.
        if (indigoDeviceViewModel == null) {
            return;
        }
        // Copies the raw serial number, not the display form shown in the text view.
        ClipData clip = ClipData.newPlainText(CLIPBOARD_LABEL, indigoDeviceViewModel.getSerialNumber());
        clipboardManager.setPrimaryClip(clip);
        HPUIUtils.displayToast(PrintOSApplication.getAppContext(), Gravity.BOTTOM, getString(R.string.device_detail_printer_model_copied_msg));
        Analytics.sendEvent("copy device serial number");
    }

    private void addImpTextView(int mCurrImp, int drawbleHalfW) {
        // One-element array so the listener below can write the measured width.
        final int[] seekBarWidth = {0};
        tpiProgressBar.setPadding(PIXELS_OF_8_DP, 0, PIXELS_OF_8_DP, 0);
        tpiProgressBar.setThumbOffset(drawbleHalfW);
        // The label shows the exact impression count.
        seekbarValueTv.setText(HPLocaleUtils.getLocalizedValue(mCurrImp));

        float labelWidth = HPUIUtils.getTextWidth(seekbarValueTv, HPLocaleUtils.getLocalizedValue(mCurrImp));
        // The width is known only after layout, so the position is computed in a one-shot global
        // layout listener that removes itself after its first run. For example, width 400 px and
        // progress 4,600,000 of 10,000,000 give ratio 0.46 and thumbX 184.
        tpiProgressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                seekBarWidth[0] = tpiProgressBar.getMeasuredWidth();
                int labelY = tpiProgressBar.getPaddingLeft();
                // seekBarPadding is left padding plus width, which is the x of the right edge;
                // e.g. 16 + 400 = 416.
                int seekBarPadding = Math.abs(tpiProgressBar.getPaddingLeft() + seekBarWidth[0]);

                //set seekbar label text view
                float ratio = (float) (tpiProgressBar.getProgress() * 1.0 / tpiProgressBar.getMax());
                int thumbX = (int) (seekBarWidth[0] * ratio);

                setUpSeekbarLayout(thumbX, seekBarPadding, labelY, drawbleHalfW, labelWidth);

                tpiProgressBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setUpSeekbarLayout(int thumbX, int seekBarPadding, int labelY, int drawbleHalfW, float labelWidth) {
        // Centers the label on the thumb and then keeps it inside the bar. With thumbX 184 and
        // labelWidth 80, labelX is 144, and 144 + 80 < 416 − 20, so 144 stays. A label running
        // past the right edge is moved to seekBarPadding − labelWidth − half the thumb, and a
        // result of 0 stays 0.
        int labelX = (int) Math.abs(thumbX - labelWidth / 2);
        labelX = labelX > 0 ? (labelX + labelWidth < seekBarPadding - drawbleHalfW ? labelX : (int) (seekBarPadding - labelWidth - drawbleHalfW)) : 0;
        // Near the right end, the right padding drops to half the thumb width. Near the left end,
        // the thumb offset is halved, the left padding grows by half of 8dp, and a label narrower
        // than the thumb is re-centered on it.
        if (thumbX + 2 * drawbleHalfW >= seekBarPadding) {
            tpiProgressBar.setPadding(PIXELS_OF_8_DP, 0, drawbleHalfW, 0);
            tpiProgressBar.setThumbOffset(drawbleHalfW);
        } else if (thumbX - drawbleHalfW <= labelY - drawbleHalfW / 2) {
            tpiProgressBar.setThumbOffset(drawbleHalfW / 2);
            tpiProgressBar.setPadding(PIXELS_OF_8_DP + PIXELS_OF_8_DP / 2, 0, PIXELS_OF_8_DP, 0);
            labelX = labelWidth >= 2 * drawbleHalfW ? 0 : (int) Math.abs(thumbX - labelWidth / 2);
        }
        // Padding changes need a new layout pass; the label is positioned through its left
        // padding.
        tpiProgressBar.requestLayout();
        seekbarValueTv.setPadding(labelX, 0, 0, 0);
    }

    private void scrollTo(View view) {
        // Waits 200 ms before the smooth scroll; null scrolls to the top, otherwise to the view's
        // top edge.
        scrollView.postDelayed(() ->
                        scrollView.smoothScrollTo(0, view == null ? 0 : view.getTop())
                , 200L);

    }

    private void openPersonalAdvisor() {
        // Does nothing without a serial number.
        if (indigoDeviceViewModel != null && indigoDeviceViewModel.getSerialNumber() != null) {
            PersonalAdvisorActivity.startPersonalAdvisorActivity(IndigoDeviceDetailsActivity.this, indigoDeviceViewModel.getSerialNumber(), isViewOnly);
        }
    }

    private void openInstalledSubstrates() {
        // Passes the model's substrate list along with the serial number and the view-only flag.
        if (indigoDeviceViewModel != null && indigoDeviceViewModel.getSerialNumber() != null) {
            InstalledSubstratesActivity.startInstalledSubstratesActivity(IndigoDeviceDetailsActivity.this, indigoDeviceViewModel.getSubstrates(), indigoDeviceViewModel.getSerialNumber(), isViewOnly);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video and closes the screen only when the player is not
        // full screen.
        if (youTubePlayerView != null && youTubePlayerView.isFullScreen()) {
            youTubePlayerView.toggleFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while the screen is paused, since onResume restarts it, and closes an open
        // tooltip.
        if (realtimeDevicePollingSubject != null && !realtimeDevicePollingSubject.isPollingStopped()) {
            realtimeDevicePollingSubject.stopPolling();
        }
        if (tooltip != null) {
            tooltip.dismissTooltip();
        }
    }

    @Override
    public void onScreenshotCreated(Panel panel, Uri imageUri, String textContent, SharableObject obj) {
        // Advisor screenshots are shared with the advisor deep link tag and the text content; the
        // link callback shares the image under the advice panel title.
        String panelName = Panel.PERSONAL_ADVISOR.getDeepLinkTag();
        DeepLinkUtils.getShareBody(this, 7, panelName, null, textContent, false,
                link -> shareImage(imageUri, getString(R.string.share_advice_panel_title), link, obj));

    }

    @Override
    public void updatePersonalAdvisorObserver() {
        // Pulls the advices for this serial from the factory, stores them in the model and shows
        // the unsuppressed count, or 0 when missing.
        if (indigoDeviceViewModel != null && tvPersonalAdvices != null) {
            PersonalAdvisorViewModel personalAdvisorViewModel = PersonalAdvisorFactory.getInstance().getDeviceAdvices(indigoDeviceViewModel.getSerialNumber());
            indigoDeviceViewModel.setPersonalAdvisorViewModel(personalAdvisorViewModel);

            tvPersonalAdvices.setText(String.valueOf(indigoDeviceViewModel.getPersonalAdvisorViewModel() != null && indigoDeviceViewModel.getPersonalAdvisorViewModel().getUnsuppressedAdvices() != null
                    ? indigoDeviceViewModel.getPersonalAdvisorViewModel().getUnsuppressedAdvices().size() : 0));
        }
    }

    @Override
    public void notifyPersonalAdvisorRemoval(int notificationId) {
        // A removed notification triggers the same re-read, so the count follows.
        updatePersonalAdvisorObserver();
    }

    @OnClick(R.id.state_distribution_layout)
    public void onStateDistributionClicked() {
        // The business unit defaults to INDIGO_PRESS when the manager has none.
        StateDistributionActivity.startActivity(this, indigoDeviceViewModel, getBusinessUnitEnum(), HomePresenter.isShiftSupport(), isViewOnly, orgID);
        Analytics.sendEvent("state distribution clicked");
    }

    private BusinessUnitViewModel getBusinessUnitModel() {
        return BusinessUnitManager.getInstance().getBusinessUnitViewModel();
    }

    private BusinessUnitEnum getBusinessUnitEnum() {
        BusinessUnitViewModel businessUnitViewModel = getBusinessUnitModel();
        return businessUnitViewModel == null ? BusinessUnitEnum.INDIGO_PRESS : businessUnitViewModel.getBusinessUnit();
    }
    @Override
    public void onDestroy() {
        // The singleton managers keep their observers, so removing them stops callbacks to a
        // destroyed screen. The player is released before the superclass teardown.
        PersonalAdvisorFactory.getInstance().removeObserver(this);
        ServiceCasesManager.getInstance().removeObserver(this);
        youTubePlayerView.release();
        super.onDestroy();
    }


    @Override
    public void updateServiceCasesObserver(ServiceCasesViewModel viewModel) {
        // The passed model is not read; instead the manager is queried for this press's open
        // cases. Without a model the count shows "-", which onServiceCallsClicked treats as not
        // clickable.
        if (indigoDeviceViewModel != null) {
            List<ServiceCasesViewModel.CaseViewModel> openCases = ServiceCasesManager.getInstance().getOpenServiceCallsForPress(indigoDeviceViewModel.getSerialNumber());
            tvOpenServiceCases.setText(String.valueOf(openCases == null ? 0 : openCases.size()));
        } else {
            tvOpenServiceCases.setText("-");
        }

    }

    @OnClick(R.id.color_beat_share_button)
    public void onColorBeatShareButtonClick() {
        // Each share handler passes its panel, the card to capture and its own button, and none of
        // them adds views to hide.
        shareCard(IndigoPanel.COLOR_BEAT_SCORE, lastColorBeatScoreLayout, colorBeatShareButton);
    }

    @OnClick(R.id.production_today_share_button)
    public void onProductionTodayShareButtonClick() {
        shareCard(IndigoPanel.PRODUCTION_TODAY, productionTodayContent, productionTodayShareButton);
    }

    @OnClick(R.id.tpi_share_button)
    public void onTpiShareButtonClicked() {
        shareCard(IndigoPanel.TPI, tpiLayout, tpiShareButton);
    }

    @OnClick(R.id.about_share_button)
    public void onAboutShareButtonClicked() {
        shareCard(IndigoPanel.ABOUT, printerInfoLayout, aboutShareButton);
    }

    @OnClick(R.id.jobs_share_button)
    public void onJobsShareButtonClicked() {
        shareCard(IndigoPanel.JOBS, jobContainerLayout, jobsShareButton);
    }

    public void shareCard(IndigoPanel panelToShare, View sharableView, View shareButton, View... layoutToHideWhileShare) {
        // Disables the button until sharing finishes or fails. requestShare in BaseActivity leads
        // to onSharePermissionsGranted, which reads the fields set here.
        shareButton.setEnabled(false);
        shareButton.setClickable(false);
        this.panelToShare = panelToShare;
        this.sharableLayout = sharableView;
        this.shareButton = shareButton;
        this.layoutToHideWhileSharing = layoutToHideWhileShare;

        requestShare();
    }

    @Override
    public void onSharePermissionsGranted() {
        super.onSharePermissionsGranted();
        // Replays the request stored by shareCard.
        performCardSharing(panelToShare, sharableLayout, shareButton, layoutToHideWhileSharing);
    }

    public void performCardSharing(IndigoPanel panel, View sharableView, View shareButton, View[] layoutToHideWhileSharing) {
        // Without a model nothing is shared and the button is enabled again.
        if (indigoDeviceViewModel == null) {
            shareButton.setEnabled(true);
            shareButton.setClickable(true);
            return;
        }

        // The share button and any extra views are hidden only for the capture, so they do not
        // appear in the image, and are shown again right after.
        HPUIUtils.setVisibility(false, shareButton);
        if (layoutToHideWhileSharing != null) {
            for (View btn : layoutToHideWhileSharing) {
                HPUIUtils.setVisibility(false, btn);
            }
        }
        Bitmap screenCapture = FileUtils.getScreenShot(sharableView);
        HPUIUtils.setVisibility(true, shareButton);
        if (layoutToHideWhileSharing != null) {
            for (View btn : layoutToHideWhileSharing) {
                HPUIUtils.setVisibility(true, btn);
            }
        }
        // A failed capture re-enables the button and stops.
        if (screenCapture == null) {
            shareButton.setEnabled(true);
            shareButton.setClickable(true);
            return;
        }

        Uri capturedImageUri = FileUtils.store(this, screenCapture, INDIGO_SCREEN_SHOT_FILE_NAME);

        // The lowercased panel name and the serial number go into the deep link, and the callback
        // shares the stored image with the panel's title and share action. The button is enabled
        // again right after the request, not when the callback runs.
        DeepLinkUtils.getShareBody(this, 16, panel.name().toLowerCase(), null, indigoDeviceViewModel.getSerialNumber(), false,
                link -> {
                    shareImage(capturedImageUri, getShareTitle(panel), link, panel::getShareAction);
                });
        shareButton.setEnabled(true);
        shareButton.setClickable(true);
    }

    private String getShareTitle(IndigoPanel panel) {
        // Returns an empty title without a model, and also for a panel the switch does not list,
        // such as INSTALLED_SUBSTRATES.
        if (indigoDeviceViewModel == null) {
            return "";
        }
        String s = "";
        switch (panel) {
            case PRODUCTION_TODAY:
                if (todayGraphView != null) {
                    boolean dayPanel = !HomePresenter.isShiftSupport();

                    double averageImpression = todayGraphView.getWeightedAverage();
                    double todayImpression = todayGraphView.getPrintVolume();

                    // Percent change of today against the weighted average, so 1230 against 1000
                    // gives 23.0. A zero average gives 0 when today is also 0, otherwise 100. The
                    // sign picks the higher or lower text, and shift support picks the shift
                    // wording.
                    double impressionsComparisonResult = averageImpression != 0 ? ((todayImpression - averageImpression) / averageImpression) * 100 :
                            todayImpression == 0 ? 0 : 100;
                    String impressionString = getString(R.string.impressions);
                    int panelTextResource = dayPanel ? impressionsComparisonResult >= 0 ? R.string.share_today_panel_title_higher : R.string.share_today_panel_title_lower :
                            impressionsComparisonResult >= 0 ? R.string.share_today_panel_title_higher_shift : R.string.share_today_panel_title_lower_shift;
                    // Truncates to one decimal: 12.345 × 10 = 123.45, cast to 123, divided by 10f
                    // gives "12.3".
                    String impDiffString = String.valueOf((int) (Math.abs(impressionsComparisonResult) *10) / 10f);
                    String localizedPrintVolume = HPLocaleUtils.getDecimalString(todayImpression, true, 2);
                    s = getString(panelTextResource, localizedPrintVolume, impressionString, impDiffString);
                }
                break;
            case ABOUT:
                s = getString(R.string.latex_about_share_title, indigoDeviceViewModel.getName());
                break;
            case JOBS:
                s = getString(R.string.indigo_details_jobs_title, indigoDeviceViewModel.getName());
                break;
            case TPI:
                // Uses nextFive from the last displayModel, so 15,000,000 gives 15.
                s = getString(R.string.indigo_details_tpi_share, HPLocaleUtils.getLocalizedValue(nextFive / ONE_MILLION));
                break;
            case COLOR_BEAT_SCORE:
                // With a score the regular text is used; without one, the shift or no-test wording
                // is used.
                s = getString(noColorBeatScore ? HomePresenter.isShiftSupport() ? R.string.color_beat_share_shift : R.string.color_beat_no_test_share : R.string.color_beat_share);
                break;
            default:
                break;
        }
        return s;
    }

    @OnClick(R.id.tv_personal_advices)
    public void onPersonalAdvisorClicked() {
        openPersonalAdvisor();
        Analytics.sendEvent("personal advices clicked");
    }

    @Override
    public void onError(APIException error) {
        // No-op
    }

    @Override
    public void onServiceCasesError(APIException error) {
        // No-op
    }

    public void onServiceCallsClicked(ServiceCasesViewModel viewModel, ServiceCasesViewModel.ServiceCaseStateEnum serviceCaseStateEnum) {
        // Opens the list only with a model and a count text other than "0" and "-".
        if (viewModel != null && !tvOpenServiceCases.getText().equals(ZERO) && !tvOpenServiceCases.getText().equals("-")) {
            ServiceCasesActivity.StartServiceCasesActivity(this, viewModel, serviceCaseStateEnum, isViewOnly);
            Analytics.sendEvent("open service cases clicked");
        }
    }

    public void onScreenshotCreated(Uri capturedImageUri, String title, String accessMessage, SharableObject sharableObject) {
        // Shares an already captured image directly with the given title and message.
        shareImage(capturedImageUri, title, accessMessage, sharableObject);
    }

    @Override
    public void onPersonalAdvisorError(APIException error, String serialNumber) {
        // No-op

    }

    @Override
    public void onRealtimeTodayVsLastWeekDataForDeviceRetrieved(TodayViewModel todayViewModel) {
        // A null result hides the graph and the share button and shows the error message.
        // Otherwise the graph updates and sharing is allowed unless the screen is view-only.
        productionTodayLoadingIndicator.setVisibility(View.GONE);
        if (todayViewModel != null) {
            todayGraphView.updateViewModel(todayViewModel);
        }
        todayGraphView.setVisibility(todayViewModel == null ? View.GONE : View.VISIBLE);
        productionTodayErrorMsg.setVisibility(todayViewModel == null ? View.VISIBLE : View.GONE);
        productionTodayShareButton.setVisibility(!isViewOnly && todayViewModel != null ? View.VISIBLE : View.GONE);
        // Only the first result scrolls to the top, then clears screenEntry.
        if (screenEntry) {
            scrollTo(null);
            screenEntry = false;
        }
    }

    @Override
    public void onCompletedJobsDataForDeviceRetrieved(List<CompletedJobsViewModel> completedJobsViewModel) {
        // No - Op
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onPressNameSuccessfulChanged(PressNameSuccessfulChangeEvent changeEvent) {
        // Removes the sticky event so it is not delivered again, updates the title and the model
        // name, then notifies all advisor observers.
        EventBus.getDefault().removeStickyEvent(changeEvent);
        toolbarTitle.setText(changeEvent.getNewName());
        indigoDeviceViewModel.setName(changeEvent.getNewName());
        PersonalAdvisorFactory.getInstance().notifyAllObservers();
    }

    /**
     * Maps a color-state string to the icon and text color shown on the score card; NONE has no
     * text color, stored as 0.
     */
    public enum ColorState {
        ERROR("ERROR", R.drawable.icon_32_colorbeat_bad, R.color.supplies_running_low),
        WARNING("WARNING", R.drawable.icon_32_colorbeat_neutral, R.color.supplies_order_point),
        OK("OK", R.drawable.icon_32_colorbeat_good, R.color.indigo_green),
        NONE("NONE", R.drawable.icon_32_colorbeat_none, 0);


        private final int icon;
        private final String stateName;
        private final int textColor;

        ColorState(String stateName, int icon, int textColor) {
            this.stateName = stateName;
            this.icon = icon;
            this.textColor = textColor;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getIcon() {
            return icon;
        }

        public String getStateName() {
            return stateName;
        }


        /**
         * Matches the state names ignoring case, so "ok" gives OK; an empty or unknown key gives
         * null.
         */
        public static ColorState from(String stateKey) {
            if (TextUtils.isEmpty(stateKey)) {
                return null;
            } else if (stateKey.equalsIgnoreCase(ERROR.getStateName())) {
                return ERROR;
            } else if (stateKey.equalsIgnoreCase(WARNING.getStateName())) {
                return WARNING;
            } else if (stateKey.equalsIgnoreCase(OK.getStateName())) {
                return OK;
            } else if (stateKey.equalsIgnoreCase(NONE.getStateName())) {
                return NONE;
            }

            return null;
        }
    }

    /**
     * Shareable cards. getShareAction is passed to shareImage as the share action, and the
     * lowercased constant name goes into the deep link.
     */
    public enum IndigoPanel {
        ABOUT("indigo device details about"),
        JOBS("indigo device details jobs"),
        TPI("indigo device details tpi"),
        PRODUCTION_TODAY("PRODUCTION_TODAY_DEVICE_DETAILS"),
        COLOR_BEAT_SCORE("indigo device details last color beat score"),
        INSTALLED_SUBSTRATES("indigo device details installed substrates");

        final String shareAction;

        IndigoPanel(String shareAction) {
            this.shareAction = shareAction;
        }

        public String getShareAction() {
            return shareAction;
        }
    }
}
