/*
 * Event carrying one device, its job list and the job type, posted when a press row in the jobs
 * list is tapped. The fields are set once in the constructor and read through getters.
 */
package com.hp.printosmobile.presentation.modules.jobs.events;

import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.List;

public class JobsListFragmentPressClickEvent extends HPEvent {
    private DeviceViewModel viewModel;
    private List<DeviceViewModel.Job> deviceJobs;
    private DeviceViewModel.JobType jobType;

    /**
     * The values are stored as given, so deviceJobs can be null when a completed row is clickable
     * only through its extra-jobs-data flag.
     */
    public JobsListFragmentPressClickEvent(DeviceViewModel viewModel, List<DeviceViewModel.Job> deviceJobs, DeviceViewModel.JobType jobType) {
        this.viewModel = viewModel;
        this.deviceJobs = deviceJobs;
        this.jobType = jobType;
    }

    public DeviceViewModel getViewModel() {
        return viewModel;
    }

    public List<DeviceViewModel.Job> getDeviceJobs() {
        return deviceJobs;
    }

    public DeviceViewModel.JobType getJobType() {
        return jobType;
    }
}
