/*
 * An event that carries a job type and is built only through two static factories, each returning
 * its own nested subclass. HomeFragmentEvent holds only the type, and MainActivityEvent also holds
 * a list of devices. The constructor is private, so these nested subclasses are the only instances
 * that can exist. A receiver can therefore tell the two cases apart by runtime type while both
 * share getJobType.
 */
package com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.events;

import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.List;

public class IndigoProductionPanelJobClickEvent extends HPEvent {

    private DeviceViewModel.JobType jobType;

    /**
     * Private, so only the nested subclasses below can call it.
     */
    private IndigoProductionPanelJobClickEvent(DeviceViewModel.JobType jobType) {
        this.jobType = jobType;
    }

    public DeviceViewModel.JobType getJobType() {
        return jobType;
    }

    public static IndigoProductionPanelJobClickEvent getHomeFragmentEvent(DeviceViewModel.JobType jobType) {
        return new HomeFragmentEvent(jobType);
    }

    /**
     * The declared return type is the base class; callers need a cast to MainActivityEvent to
     * reach the device list.
     */
    public static IndigoProductionPanelJobClickEvent getMainActivityEvent(DeviceViewModel.JobType jobType,
                                                                          List<DeviceViewModel> deviceViewModelList) {
        return new MainActivityEvent(jobType, deviceViewModelList);
    }

    public static class MainActivityEvent extends IndigoProductionPanelJobClickEvent {
        /**
         * The list reference is stored as passed, so later changes by the caller show through
         * getDeviceViewModels, and a null list stays null.
         */
        private List<DeviceViewModel> deviceViewModels;

        MainActivityEvent(DeviceViewModel.JobType jobType, List<DeviceViewModel> deviceViewModels) {
            super(jobType);
            this.deviceViewModels = deviceViewModels;
        }

        public List<DeviceViewModel> getDeviceViewModels() {
            return deviceViewModels;
        }
    }

    public static class HomeFragmentEvent extends IndigoProductionPanelJobClickEvent {
        HomeFragmentEvent(DeviceViewModel.JobType jobType) {
            super(jobType);
        }
    }
}
