package com.hp.printosmobile.presentation.modules.week;

import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;

import java.io.Serializable;
import java.util.List;

/**
 * The weeks of the weekly performance panel, oldest first, and the business unit they belong to.
 */
public class WeekCollectionViewModel implements Serializable {

    private List<WeekViewModel> weeks;
    private BusinessUnitEnum businessUnitEnum;

    public List<WeekViewModel> getWeeks() {
        return weeks;
    }

    public void setWeeks(List<WeekViewModel> weeks) {
        this.weeks = weeks;
    }

    public BusinessUnitEnum getBusinessUnitEnum() {
        return businessUnitEnum;
    }

    public void setBusinessUnitEnum(BusinessUnitEnum businessUnitEnum) {
        this.businessUnitEnum = businessUnitEnum;
    }
}
