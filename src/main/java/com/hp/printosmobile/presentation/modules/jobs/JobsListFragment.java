/*
 * Shows, for one job type, a list of devices with their jobs, or a message when there is nothing
 * to show. newInstance stores the job type and an optional org id in the arguments bundle, which
 * onCreate reads back, falling back to QUEUED. On resume, if no models are set yet, the fragment
 * asks a hosting activity that implements JobsListFragmentCallback for them, and data arrives
 * through the package-private setViewModels, which copies, sorts by name and redraws.
 * displayModels picks one of three states: no device models, no jobs of the selected type, or a
 * RecyclerView filled by PressesListOfJobsAdapter.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.shared.BaseDeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobilelib.ui.common.HPFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JobsListFragment extends HPFragment {
    private static final String ORG_ID_ARG = "ORG_ID_ARG";

    public interface JobsListFragmentCallback {
        void onJobsListFragmentAttached(JobsListFragment jobsListFragment);
        void onTryAgainClicked();
    }

    private List<DeviceViewModel> deviceViewModels;
    /**
     * Key under which newInstance stores the JobType and onCreate reads it back.
     */
    private static final String ARG_IS_COMPLETED = "param2";
    /**
     * Set only by the three-argument newInstance and held in memory rather than in the arguments
     * bundle, so a fragment recreated by the system has it null.
     */
    private JobsListFragmentCallback callback;

    @BindView(R.id.jobs_list)
    RecyclerView jobsList;

    @BindView(R.id.error_msg_text_view)
    TextView errorMsgTextView;

    private String orgID;

    private DeviceViewModel.JobType jobType;

    public JobsListFragment() {
    }

    public static JobsListFragment newInstance(DeviceViewModel.JobType jobType, String orgID) {
        JobsListFragment fragment = new JobsListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_IS_COMPLETED, jobType);
        // A null org id is left out of the bundle, so onCreate finds no key and orgID stays null.
        if (orgID != null) {
            args.putString(ORG_ID_ARG, orgID);
        }
        fragment.setArguments(args);

        return fragment;
    }

    public static JobsListFragment newInstance(DeviceViewModel.JobType jobType, String orgID, JobsListFragmentCallback callback) {
        JobsListFragment fragment = newInstance(jobType, orgID);
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Get bundle with JobType (completed or in queue)
        if (args != null && args.containsKey(ARG_IS_COMPLETED)) {
            jobType = (DeviceViewModel.JobType) args.getSerializable(ARG_IS_COMPLETED);
        } else {
            // With no arguments or no stored type, the fragment shows queued jobs.
            jobType = DeviceViewModel.JobType.QUEUED;
        }
        if (args != null && args.containsKey(ORG_ID_ARG)) {
            orgID = args.getString(ORG_ID_ARG, null);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_next_10_jobs;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return true;
    }

    @Override
    public boolean isIntercomAccessible() {
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Ask the hosting activity for the models if none were set yet
        if (deviceViewModels == null) {
            // When the fragment is detached getActivity returns null and the instanceof test is
            // false, so no request is made.
            if (getActivity() instanceof JobsListFragmentCallback){
                ((JobsListFragmentCallback) getActivity()).onJobsListFragmentAttached(this);
            }
        }
    }

    void setViewModels(List<DeviceViewModel> deviceViewModels) {
        if (deviceViewModels != null) {
            // The list is copied before sorting so the caller's list is not reordered; a null
            // argument keeps whatever models were set before and still redraws.
            this.deviceViewModels = new ArrayList<>(deviceViewModels);
            Collections.sort(this.deviceViewModels, BaseDeviceViewModel.NAME_COMPARATOR);
        }
        displayModels();
    }

    private void displayModels() {
        // Guards against calls arriving while the fragment is not attached, since getString needs
        // a context; in that case the views are left untouched.
        if (!isAdded() || getActivity() == null)
            return;

        if (deviceViewModels == null) {
            errorMsgTextView.setText(getString(R.string.jobs_no_devices_msg));
            errorMsgTextView.setVisibility(View.VISIBLE);
            jobsList.setVisibility(View.GONE);
        } else if (!hasJobs()) {
            errorMsgTextView.setText(getString(R.string.jobs_no_info_msg));
            errorMsgTextView.setVisibility(View.VISIBLE);
            jobsList.setVisibility(View.GONE);
        } else {
            jobsList.setVisibility(View.VISIBLE);
            errorMsgTextView.setVisibility(View.GONE);
            // Each redraw builds a fresh layout manager and adapter from the current sorted models
            // rather than updating an existing adapter.
            jobsList.removeAllViews();
            // Setup layout manager for items with orientation
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            jobsList.setLayoutManager(linearLayoutManager);

            // The adapter receives the application context, not the activity.
            PressesListOfJobsAdapter pressesListOfJobsAdapter = new PressesListOfJobsAdapter(PrintOSApplication.getAppContext(),
                    deviceViewModels,
                    jobType);
            jobsList.setAdapter(pressesListOfJobsAdapter);
        }
    }

    /**
     * Shows the same message as the no-jobs case and uses the same attachment guard as
     * displayModels.
     */
    public void onError() {
        if (!isAdded() || getActivity() == null)
            return;

        errorMsgTextView.setText(getString(R.string.jobs_no_info_msg));
        errorMsgTextView.setVisibility(View.VISIBLE);
        jobsList.setVisibility(View.GONE);
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.next_10_jobs_title;
    }

    @Override
    public String getToolbarDisplayNameExtra() {
        return "";
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    /**
     * Returns true as soon as one device has jobs that count for the selected type; otherwise
     * false after checking every device.
     */
    private boolean hasJobs() {
        if (deviceViewModels == null)
            return false;

        for (DeviceViewModel deviceViewModel: deviceViewModels) {
            List<DeviceViewModel.Job> jobs = deviceViewModel.getJobs(jobType);
            boolean jobListIsNotEmpty = jobs != null && !jobs.isEmpty();
            // A null flag is treated as false, which avoids unboxing a null Boolean.
            boolean extraJobExists = deviceViewModel.getExtraJobsDataExists() == null ? false : deviceViewModel.getExtraJobsDataExists();
            // Completed jobs also count the extra-jobs flag, queued jobs only the list: a device
            // with an empty list and a true flag gives true for COMPLETED but is skipped for
            // QUEUED. For any other job type no device makes the loop return true.
            if (jobType == DeviceViewModel.JobType.COMPLETED && (jobListIsNotEmpty || extraJobExists)) {
                return true;
            } else if (jobType == DeviceViewModel.JobType.QUEUED && jobListIsNotEmpty){//queued, and there are jobs
                return true;
            }
        }
        return false;
    }
}
