/*
 * Shows a jobs screen with four summary cards, a jobs-versus-impressions chart drawn in a WebView,
 * and two cells for queued and completed jobs, over a one-week, two-week or one-month window that
 * ends at endDate. Callers fill a Bundle with the static helpers and launch the screen; each
 * onResume reads those extras, binds the queued and completed cells and calls loadData, which asks
 * JobsPresenter for the summary and the chart unless a summary is already loaded. The presenter
 * answers through the JobsView callbacks, which fill the cards and chart and turn swipe-to-refresh
 * back on. startDate, endDate, orgID and the dataLoaded and dataPreLoaded flags are shared by
 * loading, time selection, refresh and the card clicks that open job lists. The chart page reports
 * tooltip changes through a JavaScript interface, and a time choice arrives as an EventBus event
 * that recomputes startDate and reloads.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.jobs.events.JobsTimeSelectionEvent;
import com.hp.printosmobile.presentation.modules.jobs.printattempts.JobsPrintAttemptListActivity;
import com.hp.printosmobile.presentation.modules.jobs.printattempts.JobsPrintAttemptSummaryViewHolder;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ShareUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the swipe-to-refresh listener; the presenter is created on
 * the first load and kept for later reloads.
 */
public class JobsActivity extends BaseActivity implements JobsPresenter.JobsView,
        SwipeRefreshLayout.OnRefreshListener {
    public static final long CLICK_DELAY = 300;
    private static final String IS_VIEW_ONLY_ARG = "IS_VIEW_ONLY_ARG";
    private static final String ORG_ID_ARG = "org_id_arg";
    private static final long DELAY = 100;
    private static final long SWIPE_TO_REFRESH_DELAY_IN_MILLS = 500;
    /**
     * Offsets handed to TimePeriod: MONTH_OFFSET counts in months and the other two in days, so a
     * week is -7 days, two weeks -14 days and a month -1 calendar month.
     */
    private static final int MONTH_OFFSET = -1;
    private static final int TWO_WEEK_OFFSET = -14;
    private static final int WEEK_OFFSET = -7;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarTitle;

    @BindView(R.id.chart_share_button)
    View chartShareButton;
    private static final int ELEVATION_IN_DP = 5;
    @BindView(R.id.chart_error_layout)
    RelativeLayout chartErrorLayout;
    @BindView(R.id.jobs_vs_imps_chart_title)
    TextView jobsVsImpsChartTitle;
    @BindView(R.id.jobs_tooltip_value)
    TextView jobsTooltipValue;
    @BindView(R.id.imp_tooltip_value)
    TextView impTooltipValue;
    @BindView(R.id.jobs_tooltip_title)
    TextView jobsTooltipTitle;
    @BindView(R.id.imp_tooltip_title)
    TextView impTooltipTitle;

    @BindView(R.id.footer_legend)
    LinearLayout footerLegend;
    @BindView(R.id.empty_chart_text_view)
    TextView emptyChartTexView;
    private JobsSummaryViewModel jobsSummaryViewModel;
    /**
     * Share tags carried by deep links and share bodies; setDeepLinkTimePeriod and TimePeriod map
     * them to a period.
     */
    private static final String HISTORICAL_JOBS_SHARE_TAG_LAST_WEEK = "historical_job_details_last_week";
    private static final String HISTORICAL_JOBS_SHARE_TAG_LAST_TWO_WEEKS = "historical_job_details_last_two_weeks";
    private static final String HISTORICAL_JOBS_SHARE_TAG_LAST_MONTH = "historical_job_details_last_month";
    private static final int ACTION_SHEET_TEXT_SIZE = 15 ;
    /**
     * Set only when a non-null summary arrives, and cleared by refresh and by time selection;
     * loadData does nothing while it is true, so repeated onResume calls do not reload the cards.
     */
    boolean dataLoaded;
    JobsPresenter presenter;
    @BindView(R.id.all_jobs_card)
    JobsCardView allJobsCard;
    @BindView(R.id.attempts_card)
    JobsCardView attemptsCard;
    @BindView(R.id.low_net_printing_card)
    JobsCardView lowNetPrintingCard;
    @BindView(R.id.failure_card)
    JobsCardView failureCard;
    @BindView(R.id.time_action_sheet_button)
    View timeSelectionButton;
    @BindView(R.id.time_action_sheet_label)
    TextView timeActionSheetLabel;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.chart_content)
    ViewGroup chartContent;
    @BindView(R.id.web_view)
    WebView chartWebView;
    private static final String WEB_VIEW_INTERFACE_NAME = "jobsvsimps";
    @BindView(R.id.completed_card)
    ViewGroup completedCard;
    @BindView(R.id.queued_card)
    ViewGroup queuedCard;
    @BindView(R.id.queued)
    View queuedCell;
    @BindView(R.id.completed)
    View completedCell;
    @BindView(R.id.queued_loading_indicator)
    View queuedLoadingIndicator;
    @BindView(R.id.completed_loading_indicator)
    View completedLoadingIndicator;
    @BindView(R.id.jobs_vs_chart_loading_indicator)
    View jobsVsChartLoadingIndicator;
    @BindView(R.id.graph_container)
    View graphContainer;
    @BindView(R.id.queued_warning_view)
    View queuedWarningView;
    @BindView(R.id.completed_warning_view)
    View completedWarningView;
    private String orgID;
    /**
     * Window sent to every presenter call and job-list launch; endDate defaults to the current
     * time in readIntent, and startDate otherwise comes from setDeepLinkTimePeriod or
     * onTimeSelected.
     */
    private Date startDate;
    private Date endDate;
    private static final String GRAPH_NAME = "JobsVSImpressions";
    private static final String RESOLUTION = "Day";
    private TimePeriod selectedTimePeriod;
    /**
     * True when the intent carried a ready summary; loadData then shows that summary instead of
     * requesting one, and clears the flag so later loads go to the presenter.
     */
    private boolean dataPreLoaded;
    /**
     * Elapsed-realtime of the last tooltip analytics event, used to throttle those events; starts
     * at zero.
     */
    private long lastAnalyticsEventSentTime;
    /**
     * Hides the chart share button and is passed on to the job-list screens this screen opens.
     */
    private boolean isViewOnly = false;
    /**
     * Share tag read from the intent and handed to loadData on each resume.
     */
    private String timePeriod;

    /**
     * Expects a bundle filled by the static helpers below; FLAG_ACTIVITY_NEW_TASK lets a Context
     * that is not an Activity start the screen.
     */
    public static void startActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context, JobsActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The device list is cast to Serializable, so the List passed in must be a serializable
     * implementation for the cast to succeed; readIntent casts it back.
     */
    public static void writeProductionData(Bundle bundle, ProductionViewModel productionData, List<DeviceViewModel> deviceViewModels){
        bundle.putSerializable(JobsBundleKeys.ProductionData.key, productionData);
        bundle.putSerializable(JobsBundleKeys.DeviceViewModels.key, (Serializable) deviceViewModels);
    }

    /**
     * Without an end date extra readIntent uses the current time.
     */
    public static void updateStartAndEndDate(Bundle bundle, Date startDate, Date endDate){
        bundle.putSerializable(JobsBundleKeys.StartDate.key, startDate);
        bundle.putSerializable(JobsBundleKeys.EndDate.key, endDate);
    }

    /**
     * Takes a share tag, not a title; setDeepLinkTimePeriod matches it against the TimePeriod
     * share tags.
     */
    public static void updateTimePeriod(Bundle bundle, String timePeriod){
        bundle.putSerializable(JobsBundleKeys.TimePeriod.key, timePeriod);
    }

    /**
     * A summary passed here is shown on the first load instead of being fetched.
     */
    public static void updateJobsSummaryData(Bundle bundle, JobsSummaryViewModel _jobsSummaryViewModel) {
        bundle.putSerializable(JobsBundleKeys.JobsSummaryViewModel.key, _jobsSummaryViewModel);
    }

    /**
     * Stored as a Boolean, which readIntent casts back.
     */
    public static void updateIsViewOnly(Bundle bundle, boolean isViewOnly){
        bundle.putSerializable(IS_VIEW_ONLY_ARG, isViewOnly);
    }

    public static void updateOrg(Bundle bundle, String orgId){
        bundle.putSerializable(ORG_ID_ARG, orgId);
    }

    /**
     * Sets up only the static parts; data loading waits for onResume, which reads the intent
     * first. Swipe-to-refresh starts disabled and is enabled once the summary callback runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar();
        setTodayCardLoading(false);
        queuedCard.setElevation(HPUIUtils.dpToPx(PrintOSApplication.getAppContext(), ELEVATION_IN_DP));
        completedCard.setElevation(HPUIUtils.dpToPx(PrintOSApplication.getAppContext(), ELEVATION_IN_DP));
        // Each card is tagged with its job category here; the click handlers below pass the same
        // category to the job list.
        allJobsCard.setJobsEnum(JobsDataManager.JobsEnum.ALL_JOBS);
        attemptsCard.setJobsEnum(JobsDataManager.JobsEnum.MULTIPLE_PRINT_ATTEMPTS);
        lowNetPrintingCard.setJobsEnum(JobsDataManager.JobsEnum.Low_net_printing_time);
        failureCard.setJobsEnum(JobsDataManager.JobsEnum.MULTIPLE_FAILURES);
        dataLoaded = false;
        swipeRefreshLayout.setOnRefreshListener(this);
        enableSwipeToRefresh(false);
        // The chart page needs JavaScript and DOM storage, and calls tooltipChanged through the
        // object exposed under the name jobsvsimps.
        WebSettings settings = chartWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        chartWebView.addJavascriptInterface(new WebViewJavaScriptInterface(), WEB_VIEW_INTERFACE_NAME);
        // Renders the WebView in software rather than through a hardware layer.
        chartWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Remote WebView debugging is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        Analytics.sendEvent("view screen", "jobs screen");

        showSeries2DisclaimerToast();
    }

    /**
     * Shows a toast each time the screen is created while the current filter includes Series 2
     * presses, whose serial numbers loadData leaves out of the request filter.
     */
    private void showSeries2DisclaimerToast() {
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (businessUnitViewModel != null) {
            FilterModel filterModel = businessUnitViewModel.getFilterModel();
            if (filterModel != null) {
                if (filterModel.hasSeries2Presses()) {
                    HPUIUtils.displayToast(this, getString(R.string.jobs_excluding_series2_presses_jobs_data));
                }
            }
        }
    }

    /**
     * Creates and attaches the presenter on first use only, so reloads reuse one presenter and one
     * attachment.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new JobsPresenter();
            presenter.attachView(this);
        }
    }

    /**
     * Does nothing once data is loaded or before the four cards are bound. deepLinkTimePeriod is a
     * share tag; an empty value, as refresh and time selection pass, keeps the current period and
     * startDate.
     */
    public void loadData(String deepLinkTimePeriod) {
        if (!dataLoaded && allJobsCard != null && attemptsCard != null &&
                lowNetPrintingCard != null && failureCard != null) {
            if (!TextUtils.isEmpty(deepLinkTimePeriod)) {
                setDeepLinkTimePeriod(deepLinkTimePeriod);
            }
            // The label text is rewritten with itself, or with the two-week title when it has no
            // text object.
            String timePeriodTitle;
            if (timeActionSheetLabel != null && timeActionSheetLabel.getText() != null) {
                timePeriodTitle = timeActionSheetLabel.getText().toString();
            } else {
                timePeriodTitle = PrintOSApplication.getAppContext().getString(TimePeriod.TWO_WEEKS.getTitleResourceId());
            }
            timeActionSheetLabel.setText(timePeriodTitle);
            // Swipe-to-refresh stays off while requests are in flight;
            // onIndigoJobsSummaryDataRetrieved turns it back on.
            enableSwipeToRefresh(false);
            initPresenter();
            allJobsCard.setLoading();
            attemptsCard.setLoading();
            lowNetPrintingCard.setLoading();
            failureCard.setLoading();
            setJobsVsImpsChartLoading(true);

            // Starts empty when no business unit or filter is available, and otherwise holds the
            // filter's serial numbers without Series 2 presses.
            List<String> serialNumberFilter = new ArrayList<>();
            BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
            if(businessUnitViewModel != null) {
                FilterModel filterModel = businessUnitViewModel.getFilterModel();
                if(filterModel != null)
                    serialNumberFilter = filterModel.getSerialNumbersExceptSeries2();
            }
            // A summary handed in through the intent is shown once and the flag cleared, so a
            // later refresh asks the presenter.
            if (!dataPreLoaded) {
                presenter.getJobsSummary(serialNumberFilter, startDate, endDate, orgID);
            } else {
                dataPreLoaded = false;
                onIndigoJobsSummaryDataRetrieved(jobsSummaryViewModel);
            }

            // The chart is requested on each load that passes the guard, even when the summary
            // came from the intent, at daily resolution.
            presenter.getJobsChart(serialNumberFilter, startDate, RESOLUTION, endDate, orgID);
        }
    }

    /**
     * Maps a share tag to its localized title, falling back to the two-week title for an unknown
     * tag, then stops if the label already shows that title. Otherwise it selects the period,
     * updates the label and sets startDate to the start of the window's first day; for example
     * with endDate on day 20 at 15:30 the two-week choice gives day 6 at 00:00:00, while a month
     * moves back one calendar month.
     */
    private void setDeepLinkTimePeriod(String timePeriodShareTag) {

        String timePeriodTitle = PrintOSApplication.getAppContext().getString(TimePeriod.TWO_WEEKS.getTitleResourceId());

        if (timePeriodShareTag.equalsIgnoreCase(TimePeriod.MONTH.getShareTag())) {
            timePeriodTitle = PrintOSApplication.getAppContext().getString(TimePeriod.MONTH.getTitleResourceId());
        } else if (timePeriodShareTag.equalsIgnoreCase(TimePeriod.WEEK.getShareTag())) {
            timePeriodTitle = PrintOSApplication.getAppContext().getString(TimePeriod.WEEK.getTitleResourceId());
        } else if (timePeriodShareTag.equalsIgnoreCase(TimePeriod.TWO_WEEKS.getShareTag())) {
            timePeriodTitle = PrintOSApplication.getAppContext().getString(TimePeriod.TWO_WEEKS.getTitleResourceId());
        }

        // A label already showing the title leaves startDate untouched, whether it came from the
        // intent or an earlier choice.
        if (timePeriodTitle.equalsIgnoreCase(this.timeActionSheetLabel.getText().toString())) {
            return;
        }

        // Counting back from endDate means endDate must be set before this runs, which readIntent
        // does before calling loadData.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);

        if (timePeriodTitle.equalsIgnoreCase(PrintOSApplication.getAppContext().getString(TimePeriod.WEEK.getTitleResourceId()))) {
            selectedTimePeriod = TimePeriod.WEEK;
            timeActionSheetLabel.setText(PrintOSApplication.getAppContext().getString(TimePeriod.WEEK.getTitleResourceId()));
            calendar.add(Calendar.DAY_OF_MONTH, TimePeriod.WEEK.getOffset());
        } else if (timePeriodTitle.equalsIgnoreCase(PrintOSApplication.getAppContext().getString(TimePeriod.TWO_WEEKS.getTitleResourceId()))) {
            selectedTimePeriod = TimePeriod.TWO_WEEKS;
            timeActionSheetLabel.setText(PrintOSApplication.getAppContext().getString(TimePeriod.TWO_WEEKS.getTitleResourceId()));
            calendar.add(Calendar.DAY_OF_MONTH, TimePeriod.TWO_WEEKS.getOffset());
        } else if (timePeriodTitle.equalsIgnoreCase(PrintOSApplication.getAppContext().getString(TimePeriod.MONTH.getTitleResourceId()))) {
            selectedTimePeriod = TimePeriod.MONTH;
            timeActionSheetLabel.setText(PrintOSApplication.getAppContext().getString(TimePeriod.MONTH.getTitleResourceId()));
            // Months are subtracted as calendar months, so the window length follows the month
            // length rather than a fixed day count.
            calendar.add(Calendar.MONTH, MONTH_OFFSET);
        }

        // Clearing hour, minute and second makes the window start at the beginning of its first
        // day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // An unchanged start returns without reassigning startDate.
        if (startDate != null) {
            if (startDate.getTime() == calendar.getTime().getTime()) {
                return;
            }
        }

        startDate = calendar.getTime();

    }

    private int getToolbarTitle() {
        return R.string.fragment_jobs_name;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_jobs;
    }

    /**
     * Uses the layout's own title view and a custom back drawable for the up button.
     */
    private void setUpToolbar() {
        toolbarTitle.setText(getToolbarTitle());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Runs on every resume, so intent extras are reread and the cells rebound each time;
     * loadData's flag keeps the cards from reloading once filled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        readIntent();
    }

    /**
     * Every extra is optional. The summary extra is only taken while nothing is loaded, and a
     * missing end date becomes the current time. Production data and devices may be null, in which
     * case the queued and completed cells show their warning views. It then loads with the
     * intent's share tag, or the two-week tag when none was given.
     */
    private void readIntent(){
        Intent intent = getIntent();
        ProductionViewModel data = null;
        List<DeviceViewModel> deviceViewModels = null;
        if(intent != null){
            if (intent.hasExtra(IS_VIEW_ONLY_ARG)) {
                isViewOnly = (Boolean) intent.getSerializableExtra(IS_VIEW_ONLY_ARG);
            }
            if (intent.hasExtra(ORG_ID_ARG)) {
                orgID = (String) intent.getSerializableExtra(ORG_ID_ARG);
            }
            if (intent.hasExtra(JobsBundleKeys.TimePeriod.key)) {
                timePeriod = (String) intent.getSerializableExtra(JobsBundleKeys.TimePeriod.key);
            }
            if(!dataLoaded && intent.hasExtra(JobsBundleKeys.JobsSummaryViewModel.key)){
                jobsSummaryViewModel = (JobsSummaryViewModel) intent.getSerializableExtra(JobsBundleKeys.JobsSummaryViewModel.key);
                dataPreLoaded = true;
            }
            if(intent.hasExtra(JobsBundleKeys.ProductionData.key)) {
                data = (ProductionViewModel) intent.getSerializableExtra(JobsBundleKeys.ProductionData.key);
            }
            if(intent.hasExtra(JobsBundleKeys.DeviceViewModels.key)) {
                deviceViewModels = (List<DeviceViewModel>) intent.getSerializableExtra(JobsBundleKeys.DeviceViewModels.key);
            }
            if(intent.hasExtra(JobsBundleKeys.StartDate.key)) {
                startDate = (Date) intent.getSerializableExtra(JobsBundleKeys.StartDate.key);
            }
            if(intent.hasExtra(JobsBundleKeys.EndDate.key)) {
                endDate = (Date) intent.getSerializableExtra(JobsBundleKeys.EndDate.key);
            } else {
                endDate = Calendar.getInstance().getTime();
            }

            updateProductionData(data, deviceViewModels);

        }

        loadData(timePeriod==null? TimePeriod.TWO_WEEKS.getShareTag() : timePeriod);
    }

    /**
     * Loading also hides the warnings, so a warning and a spinner do not show together; stopping
     * the spinner leaves the warnings as they were.
     */
    public void setTodayCardLoading(boolean loading) {
        HPUIUtils.setVisibility(loading, queuedLoadingIndicator, completedLoadingIndicator);
        if (loading) {
            HPUIUtils.setVisibility(false, queuedWarningView, completedWarningView);
        }
    }

    /**
     * While loading, the graph, legend, tooltip and empty text are hidden and the error layout and
     * spinner are shown; the reverse when loading ends.
     */
    public void setJobsVsImpsChartLoading(boolean loading) {
        HPUIUtils.setVisibility(loading, chartErrorLayout, jobsVsChartLoadingIndicator);
        HPUIUtils.setVisibility(!loading, graphContainer, footerLegend, chartTooltipLayout, emptyChartTexView);
    }

    /**
     * Used both for a failed summary and for an empty chart. The share button is made invisible
     * rather than gone, so it keeps its space in the header.
     */
    private void setJobsVsImpsChartError() {
        HPUIUtils.setVisibility(true, chartErrorLayout, emptyChartTexView);
        HPUIUtils.setVisibility(false, graphContainer, footerLegend, chartTooltipLayout, jobsVsChartLoadingIndicator);
        chartShareButton.setVisibility(View.INVISIBLE);
        emptyChartTexView.setText(R.string.no_information_to_display);
        jobsVsImpsChartTitle.setText(R.string.jobs_chart_title_no_jobs);
    }

    /**
     * Left empty: this screen shows no job list.
     */
    @Override
    public void onJobsListDataRetrieved(JobsViewModel jobsViewModel, APIException e) {
    }

    /**
     * A null model means the summary request failed: each card shows failure, the chart shows its
     * error and a toast appears, and dataLoaded stays false so the next resume requests again.
     * Swipe-to-refresh is enabled on both outcomes.
     */
    @Override
    public void onIndigoJobsSummaryDataRetrieved(JobsSummaryViewModel jobsSummaryViewModel) {
        if (jobsSummaryViewModel == null) {
            //error loading jobs view model
            allJobsCard.onFailure();
            attemptsCard.onFailure();
            lowNetPrintingCard.onFailure();
            failureCard.onFailure();
            setJobsVsImpsChartError();

            HPUIUtils.displayToast(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.jobs_list_fragment_error_toast_msg));
        } else {
            dataLoaded = true;
            allJobsCard.setValue(jobsSummaryViewModel.getAllJobs());
            attemptsCard.setValue(jobsSummaryViewModel.getAttempts());
            lowNetPrintingCard.setValue(jobsSummaryViewModel.getLowNetPrinting());
            failureCard.setValue(jobsSummaryViewModel.getFailures());

            // The chart title is left as it was when there is no job count or it is zero; for 1250
            // jobs the title string gets the localized count.
            if (jobsSummaryViewModel.getAllJobs() != null && jobsSummaryViewModel.getAllJobs().getValue() > 0) {
                jobsVsImpsChartTitle.setText(PrintOSApplication.getAppContext().getString(R.string.jobs_chart_title, HPLocaleUtils.getLocalizedValue(jobsSummaryViewModel.getAllJobs().getValue())));
            }
        }
        enableSwipeToRefresh(true);
    }

    /**
     * A null model, a null chart or an empty chart shows the error state. Otherwise the graph is
     * drawn and the title reads its count from the all-jobs card, so it reflects whatever summary
     * value that card holds at that moment.
     */
    @Override
    public void onJobsChartDataRetrieved(JobsChartsViewModel jobsChartsViewModel) {
        if (jobsChartsViewModel == null || jobsChartsViewModel.getChart() == null || jobsChartsViewModel.getChart().isEmpty()) {
            setJobsVsImpsChartError();
        } else {
            setJobsVsImpsChartLoading(false);
            // View-only mode keeps the share button invisible.
            chartShareButton.setVisibility(isViewOnly?View.INVISIBLE:View.VISIBLE);
            JobsVsImpressionsGraphUtils.displayGraph(PrintOSApplication.getAppContext(), chartWebView, jobsChartsViewModel.getChart());
            jobsVsImpsChartTitle.setText(PrintOSApplication.getAppContext().getString(R.string.jobs_chart_title, HPLocaleUtils.getLocalizedValue(allJobsCard.getJobSummaryViewModel().getValue())));
        }
    }

    /**
     * Shares a screenshot of the chart area together with a deep-link body tagged with the current
     * period.
     */
    @OnClick(R.id.chart_share_button)
    void onChartShareButtonClicked() {
        if (chartContent != null) {
            // The button stays locked against repeat taps until the share-body callback below
            // releases it, or is released at once when no screenshot is taken.
            lockShareButton(true);
            // The button is hidden just for the capture so it does not appear in the shared image.
            chartShareButton.setVisibility(View.GONE);
            Bitmap screenShot = FileUtils.getScreenShot(chartContent);
            chartShareButton.setVisibility(View.VISIBLE);
            String periodTagName = "";
            String timePeriodTitle = "";
            if (timeActionSheetLabel != null) {
                if (timeActionSheetLabel.getText() != null) {
                    // The label text is lowercased, which TimePeriod.from tolerates because it
                    // compares ignoring case; an unmatched title leaves the tag empty.
                    timePeriodTitle = timeActionSheetLabel.getText().toString().toLowerCase();
                }
            }
            JobsActivity.TimePeriod timePeriod = JobsActivity.TimePeriod.from(timePeriodTitle);
            if (timePeriod != null) {
                periodTagName = timePeriod.getShareTag();
            }
            if (screenShot != null && PrintOSApplication.getAppContext() != null) {
                // Copies into effectively final locals so the callback lambda can capture them.
                String finalTimePeriodTitle = timePeriodTitle;
                String finalPeriodTagName = periodTagName;
                DeepLinkUtils.getShareBody(PrintOSApplication.getAppContext(),
                        18,
                        "",
                        HomePresenter.isShiftSupport(),
                        finalPeriodTagName, false, shareBody -> {
                            {
                                if (PrintOSApplication.getAppContext() != null) {
                                    // The screenshot is written to storage only when the share
                                    // body arrives, then handed to the share flow with a title
                                    // naming the period.
                                    ShareUtils.onScreenshotCreated(this,
                                            FileUtils.store(PrintOSApplication.getAppContext(), screenShot, "PrintOS"), PrintOSApplication.getAppContext().getString(R.string.jobs_vs_imps_share_title, finalTimePeriodTitle),
                                            shareBody, null);
                                    lockShareButton(false);
                                }
                            }
                        });
            } else {
                lockShareButton(false);
            }
            // The analytics event is sent on each tap that finds the chart content, whether or not
            // a screenshot was taken.
            Analytics.sendEvent("jobs tab", "jobs vs. impressions chart");
        }
    }

    /**
     * Toggles both enabled state and clickability; a null button is ignored.
     */
    public void lockShareButton(boolean lock) {
        if (chartShareButton != null) {
            chartShareButton.setEnabled(!lock);
            chartShareButton.setClickable(!lock);
        }
    }

    /**
     * Debounced on the button so rapid taps open one dialog.
     */
    @OnClick(R.id.time_action_sheet_button)
    public void onTimeActionSheetButtonClicked() {
        HPUIUtils.debounce(timeSelectionButton, this::showTimeActionSheet);

    }

    /**
     * Preselects the current period, which is null until a time selection or a deep link has set
     * it.
     */
    public void showTimeActionSheet() {

        JobsTimeSelectionDialog dialog = JobsTimeSelectionDialog.newInstance(selectedTimePeriod);
        dialog.show(getSupportFragmentManager(), "FilterDialog");

    }

    /**
     * Null production data puts both cells into their warning state.
     */
    public void updateProductionData(final ProductionViewModel productionData, List<DeviceViewModel> deviceViewModels) {

        bindQueuedCell(productionData, deviceViewModels);
        bindCompletedCell(productionData);
    }

    @BindView(R.id.chart_tooltip_layout)
    LinearLayout chartTooltipLayout;

    /**
     * Shows the queued job count and minimum queued duration. Without a time unit the duration
     * stays -1 and the unknown-value text is shown; for example 90 with a minutes unit becomes
     * 5400 seconds before formatting. A tap opens the today-jobs screen with the devices and org.
     */
    private void bindQueuedCell(ProductionViewModel productionData, List<DeviceViewModel> deviceViewModels) {
        if (null == productionData) {
            queuedCell.setVisibility(View.INVISIBLE);
            queuedWarningView.setVisibility(View.VISIBLE);
            return;
        }

        long durationInSeconds = -1;
        if (productionData.getQueuedJobMinDurationTimeUnit() != null) {
            durationInSeconds = productionData.getQueuedJobMinDurationTimeUnit()
                    .toSeconds(productionData.getQueuedJobMinDuration());
        }
        String unknownValue = getString(R.string.unknown_value);

        // The seconds are cast to int before formatting.
        String time = durationInSeconds < 0
                ? unknownValue
                : HPLocaleUtils.getLocalizedSecondStringV2(this, (int) durationInSeconds);
        new JobsPrintAttemptSummaryViewHolder(queuedCell)
                .setLabelIcon(R.string.print_attempts_queued_label, R.drawable.sand_clock)
                .setMsg1(R.string.print_attempts_jobs_msg,
                        HPLocaleUtils.getLocalizedValue(productionData.getJobsInQueue()))
                .setMsg2(R.string.print_attempts_min_estimated_timer_msg, time);

        queuedCell.setOnClickListener(v -> HPUIUtils.debounce(queuedCell, () -> JobsTodayActivity.newInstance(JobsActivity.this,
                true, deviceViewModels, orgID)));
        queuedCell.setVisibility(View.VISIBLE);
        queuedWarningView.setVisibility(View.GONE);
    }

    /**
     * Sets no counts of its own; a tap opens the print-attempt list with a null second argument
     * and the view-only flag.
     */
    private void bindCompletedCell(ProductionViewModel productionData) {
        if (null == productionData) {
            completedCell.setVisibility(View.INVISIBLE);
            completedWarningView.setVisibility(View.VISIBLE);
            return;
        }

        new JobsPrintAttemptSummaryViewHolder(completedCell).setLabelIcon(R.string.print_attempts_completed_label,
                R.drawable.printer_routine)
                .setMsg1(R.string.print_attempts_last_24hrs);

        completedCell.setOnClickListener(v -> HPUIUtils.debounce(completedCell,
                () -> JobsPrintAttemptListActivity.startJobsPrintAttemptsListActivity(JobsActivity.this, null, isViewOnly)));
        completedCell.setVisibility(View.VISIBLE);
        completedWarningView.setVisibility(View.GONE);
    }

    /**
     * Opens the job list for this card's category and the current window, only when the card has a
     * summary and its value is non-zero.
     */
    @OnClick(R.id.all_jobs_card)
    public void onAllJobsCardClicked(){
        if(allJobsCard != null && allJobsCard.getJobSummaryViewModel() != null){
            if(allJobsCard.getJobSummaryViewModel().getValue() != 0) {
                JobsListActivity.startJobsListActivity(this, startDate, endDate, JobsDataManager.JobsEnum.ALL_JOBS, allJobsCard.getJobSummaryViewModel(), isViewOnly,orgID);
            }
        }
    }

    /**
     * Same guard as the all-jobs card, for the multiple print attempts category.
     */
    @OnClick(R.id.attempts_card)
    public void onAttemptsCardClicked(){
        if(attemptsCard != null && attemptsCard.getJobSummaryViewModel() != null){
            if(attemptsCard.getJobSummaryViewModel().getValue() != 0) {
                JobsListActivity.startJobsListActivity(this, startDate, endDate, JobsDataManager.JobsEnum.MULTIPLE_PRINT_ATTEMPTS, attemptsCard.getJobSummaryViewModel(), isViewOnly,orgID);
            }
        }
    }

    /**
     * Same guard as the all-jobs card, for the multiple failures category.
     */
    @OnClick(R.id.failure_card)
    public void onFailureCardClicked(){
        if(failureCard != null && failureCard.getJobSummaryViewModel() != null){
            if(failureCard.getJobSummaryViewModel().getValue() != 0) {
                JobsListActivity.startJobsListActivity(this, startDate, endDate, JobsDataManager.JobsEnum.MULTIPLE_FAILURES, failureCard.getJobSummaryViewModel(), isViewOnly,orgID);
            }
        }
    }

    /**
     * Same guard as the all-jobs card, for the low net printing time category.
     */
    @OnClick(R.id.low_net_printing_card)
    public void onLowNetPrintingCardClicked(){
        if(lowNetPrintingCard != null && lowNetPrintingCard.getJobSummaryViewModel() != null){
            if(lowNetPrintingCard.getJobSummaryViewModel().getValue() != 0) {
                JobsListActivity.startJobsListActivity(this, startDate, endDate, JobsDataManager.JobsEnum.Low_net_printing_time, lowNetPrintingCard.getJobSummaryViewModel(), isViewOnly, orgID);
            }
        }
    }

    /**
     * The spinner is hidden after 500 ms whatever the requests do; the load itself runs at once
     * with an empty share tag, so the current period and startDate are kept.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(() -> swipeRefreshLayout.setRefreshing(false), SWIPE_TO_REFRESH_DELAY_IN_MILLS);
        dataLoaded = false;
        loadData("");
    }

    /**
     * Ignores a null layout.
     */
    public void enableSwipeToRefresh(boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }


    /**
     * Delivered on the main thread in posting order. Sets the label and recomputes startDate from
     * endDate with the period's unit and offset, for example -7 days for a week or -1 month for a
     * month, then reloads unless the start did not change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onTimeSelected(final JobsTimeSelectionEvent jobsTimeSelectionEvent) {
        selectedTimePeriod = jobsTimeSelectionEvent.getTimePeriod();
        timeActionSheetLabel.setText(PrintOSApplication.getAppContext().getString(selectedTimePeriod.getTitleResourceId
                ()));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        // getCalenderConversion picks months for MONTH and days otherwise, matching the unit of
        // each offset.
        calendar.add(selectedTimePeriod.getCalenderConversion(), selectedTimePeriod.getOffset());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Choosing the period already in effect returns before dataLoaded is cleared, so nothing
        // reloads and no analytics event is sent.
        if (startDate != null) {
            if (startDate.getTime() == calendar.getTime().getTime()) {
                return;
            }
        }
        startDate = calendar.getTime();
        dataLoaded = false;
        loadData("");
        // Only the month choice is reported to analytics.
        if (selectedTimePeriod == TimePeriod.MONTH) {
            Analytics.sendEvent("Filter indigo jobs", "Last Month");
        }
    }

    /**
     * Each period pairs a localized title, a share tag for deep links and a negative offset whose
     * unit getCalenderConversion gives.
     */
    public enum TimePeriod {
        WEEK(R.string.fragment_jobs_action_sheet_last_week, HISTORICAL_JOBS_SHARE_TAG_LAST_WEEK, WEEK_OFFSET),
        TWO_WEEKS(R.string.fragment_jobs_action_sheet_last_2_weeks, HISTORICAL_JOBS_SHARE_TAG_LAST_TWO_WEEKS, TWO_WEEK_OFFSET),
        MONTH(R.string.fragment_jobs_action_sheet_last_month, HISTORICAL_JOBS_SHARE_TAG_LAST_MONTH, MONTH_OFFSET);

        private final int titleResourceId;
        private final String shareTag;
        private final int offset;

        TimePeriod(int titleResourceId, String shareTag, int offset) {
            this.titleResourceId = titleResourceId;
            this.shareTag = shareTag;
            this.offset = offset;
        }

        /**
         * Matches localized titles, not share tags, ignoring case; empty or unknown text gives
         * null. The titles are read through the application context, so the match follows the
         * current locale.
         */
        @Nullable
        static TimePeriod from(String deepLinkTimePeriod) {

            if (TextUtils.isEmpty(deepLinkTimePeriod)) {
                return null;
            }

            if (deepLinkTimePeriod.equalsIgnoreCase(PrintOSApplication.getAppContext().getString(MONTH.getTitleResourceId()))) {
                return MONTH;
            } else if (deepLinkTimePeriod.equalsIgnoreCase(PrintOSApplication.getAppContext().getString(WEEK.getTitleResourceId()))) {
                return WEEK;
            } else if (deepLinkTimePeriod.equalsIgnoreCase(PrintOSApplication.getAppContext().getString(TWO_WEEKS.getTitleResourceId
                    ()))) {
                return TWO_WEEKS;
            }

            return null;
        }

        public int getTitleResourceId() {
            return titleResourceId;
        }

        public String getShareTag() {
            return shareTag;
        }

        public int getOffset() {
            return offset;
        }

        /**
         * Only MONTH counts in calendar months; the WEEK and TWO_WEEKS offsets are days.
         */
        public int getCalenderConversion() {
            return this == MONTH ? Calendar.MONTH : Calendar.DATE;
        }
    }

    /**
     * Keys for the intent extras written by the static helpers and read by readIntent; the
     * view-only and org keys are separate constants.
     */
    public enum JobsBundleKeys {
        ProductionData("ProductionData"),
        DeviceViewModels("DeviceViewModels"),
        TimePeriod("TimePeriod"),
        StartDate("StartDate"),
        EndDate("EndDate"),
        JobsSummaryViewModel("JobsSummaryViewModel");

        public final String key;

        JobsBundleKeys(final String value) {
            key = value;
        }
    }

    /**
     * Bridge object the chart page calls; only methods marked JavascriptInterface are visible to
     * the page.
     */
    private class WebViewJavaScriptInterface {

        /**
         * Shown when the page sends an empty count.
         */
        private static final String ZERO = "0";

        /**
         * Called by the page's JavaScript on a WebView background thread, so the view update and
         * the analytics throttle run on the UI thread.
         */
        @JavascriptInterface
        public void tooltipChanged(final String date, final String jobs, final String impressions) {

            JobsActivity.this.runOnUiThread(() -> {
                updateTooltipWithData(date, jobs, impressions);

                final long currentTime = SystemClock.elapsedRealtime();

                // Throttles analytics to one tooltip event per five seconds: with events at 10 s,
                // 13 s and 16 s of uptime, the 13 s one sees a delta of 3000 and is skipped while
                // the 16 s one sends. Because the last time starts at zero, the first event sends
                // only once uptime exceeds five seconds.
                final long delta = currentTime - lastAnalyticsEventSentTime;

                final long MIN_DELTA = 5000; // 5 sec

                final boolean canSendAnalyticsEvent = delta > MIN_DELTA;

                if (canSendAnalyticsEvent) {
                    Analytics.sendEvent(String.format("%s tooltip triggered", GRAPH_NAME));
                    lastAnalyticsEventSentTime = currentTime;
                }

            });
        }

        /**
         * Empty counts show zero and the plural titles. A count that is not an integer string
         * makes Integer.parseInt throw NumberFormatException. A count of exactly 1 switches to the
         * singular job or impression title.
         */
        private void updateTooltipWithData(String date, String jobs, String impressions) {
            jobsTooltipValue.setText(TextUtils.isEmpty(jobs) ? ZERO : HPLocaleUtils.getLocalizedValue(Integer.parseInt(jobs)));
            impTooltipValue.setText(!TextUtils.isEmpty(impressions) ? HPLocaleUtils.getLocalizedValue(Integer.parseInt
                    (impressions)) : ZERO);
            jobsTooltipTitle.setText(!TextUtils.isEmpty(jobs) && Integer.parseInt(jobs) == 1 ? PrintOSApplication
                    .getAppContext().getString(R.string.jobs_chart_tootlip_date_one_job, date) : PrintOSApplication
                    .getAppContext().getString(R.string.jobs_chart_tootlip_date, date));
            impTooltipTitle.setText(!TextUtils.isEmpty(impressions) && Integer.parseInt(impressions) == 1 ?
                    PrintOSApplication.getAppContext().getString(R.string.jobs_vs_imps_imps_tooltip_one) :
                    PrintOSApplication.getAppContext().getString(R.string.spotlight_desc_extra_ind_supplies));
        }

    }
}
