/*
 * An HPEvent that carries one DeviceViewModel.JobType, fixed at construction and read back through
 * getJobType.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

public class IndigoDeviceJobTypeClickedEvent extends HPEvent {

    private final DeviceViewModel.JobType jobType;
    public IndigoDeviceJobTypeClickedEvent(DeviceViewModel.JobType jobType) {
        this.jobType = jobType;
    }

    public DeviceViewModel.JobType getJobType() {
        return jobType;
    }

}
