/*
 * Callbacks the device details presenter uses to deliver results on the main thread.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import com.hp.printosmobile.presentation.modules.jobs.CompletedJobsViewModel;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

public interface DeviceDetailsView {

    /**
     * Receives null when the fetch failed.
     */
    void onRealtimeTodayVsLastWeekDataForDeviceRetrieved(TodayViewModel data);

    void onCompletedJobsDataForDeviceRetrieved(List<CompletedJobsViewModel> deviceCompletedJobsList);

    void onError(APIException exception);
}
