/*
 * Shows a drill-down of one device's completed or queued jobs, started by newInstance with a
 * device view model, job type, job list and optional org id packed into the intent. onCreate
 * unpacks those extras and calls initView, which sets the title and count text and then takes one
 * of three paths. Queued jobs build the list right away beside a right-aligned timeline. Completed
 * jobs without extra data get a plain list with no timeline. Completed jobs with extra data make a
 * DeviceDetailsPresenter request and build the list only when the callback delivers matched
 * completed-job details. Errors and empty results replace the list with an error layout whose
 * retry button reruns initView.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.devicedetails.DeviceDetailsPresenter;
import com.hp.printosmobile.presentation.modules.devicedetails.DeviceDetailsView;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class JobsDrillDownActivity extends BaseActivity implements DeviceDetailsView {

    private static final String JOB_TYPE = "JOB_TYPE";
    private static final String JOBS_LIST = "JOBS_LIST";
    private static final String ORG_ID_ARG = "org_id_arg";

    private static final int JOBS_DRILL_DOWN_REQUEST_CODE = 2;
    private static final String VIEW_MODEL = "VIEW_MODEL";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    TextView toolbarTitle;

    @BindView(R.id.press_name)
    TextView pressName;

    @BindView(R.id.jobs_today_number)
    TextView jobsTodayNumber;

    @BindView(R.id.jobs_recycler_view)
    RecyclerView jobsRecyclerView;

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    @BindView(R.id.timeline)
    View timeline;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.tv_total_time)
    TextView totalTimeTextView;

    @BindView(R.id.total_time_layout)
    LinearLayout totalTimeLayout;

    private DeviceViewModel.JobType jobType;
    private List<DeviceViewModel.Job> jobsList;
    private DeviceDetailsPresenter presenter;
    private DeviceViewModel viewModel;
    private Boolean extraJobsDataExists;
    private LinkedHashMap<CompletedJobsViewModel, DeviceViewModel.Job> completedJobsHashMap;
    private JobsAdapter jobsAdapter;
    private String orgID;
    private static final int TOTAL_TIME_WIDTH= 90;

    /**
     * Packs every argument into one Bundle and starts the activity for a result with request code
     * 2. The org id is written only when non-null, so onCreate leaves orgID null when it is
     * absent. The list is cast to Serializable, so the caller must pass a serializable List
     * implementation.
     */
    public static void newInstance(Activity context, DeviceViewModel.JobType jobType, DeviceViewModel deviceViewModel, List<DeviceViewModel.Job> jobs, String orgId) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(VIEW_MODEL, deviceViewModel);
        arguments.putSerializable(JOB_TYPE, jobType);
        arguments.putSerializable(JOBS_LIST, (Serializable) jobs);

        if (orgId != null) {
            arguments.putString(ORG_ID_ARG, orgId);
        }

        Intent intent = new Intent(context, JobsDrillDownActivity.class);
        intent.putExtras(arguments);
        context.startActivityForResult(intent, JOBS_DRILL_DOWN_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each extra is read only if present, so any missing key leaves its field null.
        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.containsKey(VIEW_MODEL)) {
            viewModel = (DeviceViewModel) extras.getSerializable(VIEW_MODEL);
        }

        if (extras != null && extras.containsKey(JOB_TYPE)) {
            jobType = (DeviceViewModel.JobType) extras.getSerializable(JOB_TYPE);
        }

        if (extras != null && extras.containsKey(JOBS_LIST)) {
            jobsList = (List<DeviceViewModel.Job>) extras.getSerializable(JOBS_LIST);
        }

        if (extras != null && extras.containsKey(ORG_ID_ARG)) {
            orgID = extras.getString(ORG_ID_ARG);
        }
        // The list stays invisible until initAdapter has attached an adapter.
        jobsRecyclerView.setVisibility(View.INVISIBLE);
        // Any job type other than COMPLETED, null included, gets the queued title.
        toolbarTitle.setText(getString((jobType == DeviceViewModel.JobType.COMPLETED ? R.string.jobs_list_completed_jobs : R.string.jobs_list_queued_jobs)));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        initView();
    }

    private void initView() {
        // Hiding the error layout first lets a retry from onError start from a clean screen.
        HPUIUtils.setVisibility(false, errorLayout);

        if (viewModel != null) {
            pressName.setText(viewModel.getName());
            extraJobsDataExists = viewModel.getExtraJobsDataExists() == null ? false : viewModel.getExtraJobsDataExists();
        }

        boolean isShiftSupport = HomePresenter.isShiftSupport();

        // For completed jobs with extra data, the count comes from the view model's printed-jobs
        // figure rather than the list size. Otherwise the list size is used, or null when there is
        // no list, which makes countText empty. For example, printedJobs 1 with extra data selects
        // the singular completed-jobs string with the shift or today period.
        Integer jobsCount = (viewModel != null && jobType == DeviceViewModel.JobType.COMPLETED && extraJobsDataExists) ? viewModel.getPrintedJobs() : (jobsList != null) ? jobsList.size() : null;
        String countText = (jobsCount != null) ? String.valueOf(jobsCount) : "";
        String jobsText;

        if (jobType == DeviceViewModel.JobType.COMPLETED) {
            if (extraJobsDataExists) {
                String period = getString(isShiftSupport ? R.string.jobs_presses_list_jobs_this_shift : R.string.jobs_presses_list_jobs_today);
                jobsText = jobsCount != null && jobsCount == 1 ? getString(R.string.completed_jobs_detailed_list_one, period) : getString(R.string.completed_jobs_detailed_list_count, countText, period);
                // The loading indicator stays up until the presenter answers through
                // onCompletedJobsDataForDeviceRetrieved or onError.
                loadingIndicator.setVisibility(View.VISIBLE);

                if (viewModel != null) {
                    presenter = new DeviceDetailsPresenter();
                    presenter.attachView(JobsDrillDownActivity.this);
                    presenter.getCompletedJobsDataForDevice(viewModel.getSerialNumber(), isShiftSupport, orgID);
                }
            } else {
                jobsText = jobsCount != null && jobsCount == 1 ? getString(R.string.completed_jobs_list_title_one) : getString(R.string.completed_jobs_list_title, countText);
                // Without a timeline, the list gets a top margin instead, and the adapter is built
                // at once from jobsList.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) jobsRecyclerView.getLayoutParams();
                params.setMargins(0, (int) getResources().getDimension(R.dimen.jobs_timeline_bottom_margin), 0, 0);
                jobsRecyclerView.setLayoutParams(params);
                hideTimeLineLayout();
                initAdapter();
            }
            jobsTodayNumber.setText(jobsText);
        } else if (jobType == DeviceViewModel.JobType.QUEUED) {
            jobsText = getString(jobsCount != null && jobsCount == 1 ? R.string.queued_jobs_list_title_one : R.string.queued_jobs_list_title, countText);
            jobsTodayNumber.setText(jobsText);

            // For queued jobs the timeline is moved to the right before showTimeLineLayout builds
            // the adapter.
            flipLayoutDirection();
            showTimeLineLayout();
        }
    }

    /**
     * Converts each job's duration from its own TimeUnit into seconds and sums them. The long
     * result of convert is narrowed to int by the compound assignment. For example, jobs of 2
     * minutes and 30 seconds give 120 + 30 = 150. A finer unit is truncated, so 1500 milliseconds
     * counts as 1.
     */
    int getTotalTimeInSeconds() {
        int totalTime = 0;
        if (jobsList != null) {
            for (DeviceViewModel.Job job : jobsList) {
                totalTime += TimeUnit.SECONDS.convert(job.getDuration(), job.getTimeUnit());
            }
        }
        return totalTime;
    }

    private void flipLayoutDirection() {
        // These are new LayoutParams rather than the existing ones, so any rules set on the
        // timeline in the layout XML are replaced by right alignment, a fixed width and a right
        // margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.width = getResources().getDimensionPixelSize(R.dimen.jobs_timeline_width);
        params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.jobs_timeline_margin), 0);
        timeline.setLayoutParams(params);
    }

    private void initAdapter() {

        // An empty or null list never gets an adapter and shows the empty layout instead.
        if (jobsList != null && !jobsList.isEmpty()) {
            if (jobType == DeviceViewModel.JobType.QUEUED) {
                // Only queued jobs show the summed duration, in a box fixed at 90 dp wide.
                totalTimeTextView.setText(HPLocaleUtils.getLocalizedTimeStringV2(this, getTotalTimeInSeconds(), TimeUnit.SECONDS));

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) totalTimeLayout.getLayoutParams();
                params.width = HPUIUtils.dpToPx(this, TOTAL_TIME_WIDTH);
                totalTimeLayout.setLayoutParams(params);
                totalTimeLayout.setVisibility(View.VISIBLE);
            }

            LinearLayoutManager manager = new LinearLayoutManager(this);
            jobsRecyclerView.setLayoutManager(manager);

            // When the completed-jobs map exists, the list argument is null, so the adapter works
            // from the map alone. The callback scrolls the given position to the top of the list
            // with no offset.
            jobsAdapter = new JobsAdapter(PrintOSApplication.getAppContext(),
                    extraJobsDataExists,
                    completedJobsHashMap != null ? null : jobsList,
                    jobType,
                    completedJobsHashMap,
                    position -> manager.scrollToPositionWithOffset(position, 0));

            jobsRecyclerView.setAdapter(jobsAdapter);
            jobsRecyclerView.setVisibility(View.VISIBLE);
            // Because && binds tighter than ||, the timeline shows for queued jobs, or for
            // completed jobs that have extra data.
            HPUIUtils.setVisibility(jobType == DeviceViewModel.JobType.QUEUED || jobType == DeviceViewModel.JobType.COMPLETED && extraJobsDataExists, timeline);
        } else {
            showEmptyLayout();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.jobs_list_drill_down;
    }

    @Override
    public void onDestroy() {
        // The presenter exists only on the completed-with-extra-data path. Detaching it stops
        // callbacks from reaching a destroyed activity.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onCompletedJobsDataForDeviceRetrieved(List<CompletedJobsViewModel> completedJobs) {
        if (completedJobs != null && !completedJobs.isEmpty()) {
            // Pairs each completed job with the first local job whose name matches, ignoring case.
            // Completed jobs with no matching name are left out. LinkedHashMap keeps the
            // presenter's order for the adapter.
            completedJobsHashMap = new LinkedHashMap<>();
            for (int i = 0; i < completedJobs.size(); i++) {
                for (int j = 0; j < jobsList.size(); j++) {
                    if (completedJobs.get(i).getJobName().equalsIgnoreCase(jobsList.get(j).getName())) {
                        completedJobsHashMap.put(completedJobs.get(i), jobsList.get(j));
                        break;
                    }
                }
            }
            // initAdapter now sees a non-null map and builds the adapter from it.
            showTimeLineLayout();
            // The adapter is not created when the jobs list is empty
            if (jobsAdapter != null) {
                jobsAdapter.setCompletedJobsExtraData(completedJobsHashMap);
            }
        } else {
            showEmptyLayout();
        }
    }

    private void showEmptyLayout() {
        loadingIndicator.setVisibility(View.GONE);
        // Shows the no-info message in the error layout.
        new ErrorView().displayErrorView(errorLayout, getString(R.string.jobs_no_info_msg), null, false, false, false, null);
    }

    @Override
    public void onRealtimeTodayVsLastWeekDataForDeviceRetrieved(TodayViewModel todayViewModel) {
        //nothing to do here
    }

    @Override
    public void onError(APIException apiError) {
        // Hides the list along with the spinner so only the error view is visible.
        HPUIUtils.setVisibility(false, loadingIndicator, jobsRecyclerView);
        new ErrorView().displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, apiError), apiError.getKind(), false, true, true, null);
    }

    @OnClick(R.id.retry_button)
    public void onRetryBtnClicked() {
        // Reruns the whole setup, which re-issues the presenter request on the
        // completed-with-extra-data path.
        initView();
    }

    /**
     * Builds or rebuilds the adapter, then hides the spinner.
     */
    private void showTimeLineLayout() {
        initAdapter();
        loadingIndicator.setVisibility(View.GONE);
    }

    private void hideTimeLineLayout() {
        HPUIUtils.setVisibility(false, timeline);
    }

}
