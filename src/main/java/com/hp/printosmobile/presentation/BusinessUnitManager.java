package com.hp.printosmobile.presentation;

import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;

/**
 * Holds the business unit the user is looking at, for every screen of the process.
 */
public class BusinessUnitManager {

    private static BusinessUnitManager instance;

    private BusinessUnitViewModel businessUnitViewModel;

    private BusinessUnitManager() {
    }

    public static synchronized BusinessUnitManager getInstance() {
        if (instance == null) {
            instance = new BusinessUnitManager();
        }
        return instance;
    }

    public BusinessUnitViewModel getBusinessUnitViewModel() {
        return businessUnitViewModel;
    }

    public void setBusinessUnit(BusinessUnitViewModel businessUnitViewModel) {
        this.businessUnitViewModel = businessUnitViewModel;
    }

    public void clearBusinessUnit() {
        businessUnitViewModel = null;
    }

    public boolean isIndigoSelected() {
        return businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS;
    }

    /**
     * The full display name of the selected unit, or "" when none is selected.
     */
    public String getBusinessUnitDisplayName() {
        if (businessUnitViewModel == null || businessUnitViewModel.getBusinessUnit() == null) {
            return "";
        }
        return businessUnitViewModel.getBusinessUnit().getBusinessUnitDisplayName(false);
    }
}
