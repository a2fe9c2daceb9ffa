/*
 * Serializable settings for the drilldown: a web flag, which makes the presenter fetch failures
 * only, and the business unit taken from BusinessUnitManager when the object is built.
 */
package com.hp.printosmobile.presentation.modules.performance_tracking_drilldown;

import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;

import java.io.Serializable;

public class PerformanceTrackingDrilldownViewModel implements Serializable {

    private BusinessUnitViewModel businessUnitViewModel;
    private boolean isWeb;

    public PerformanceTrackingDrilldownViewModel(boolean isWeb) {
        this.isWeb = isWeb;
        // The reference is read once at construction, so later replacing the manager's business
        // unit does not update this object.
        businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
    }

    public boolean isWeb() {
        return isWeb;
    }

    public static PerformanceTrackingDrilldownViewModel getInstance(Boolean isWeb){
        return new PerformanceTrackingDrilldownViewModel(isWeb);
    }

    public BusinessUnitViewModel getBusinessUnitViewModel() {
        return businessUnitViewModel;
    }

}
