/*
 * A plain holder tying three whole-number percentages to one business unit. It derives nothing and
 * applies no range or order to the three values, so each reads 0, and the unit reads null, until
 * its setter runs.
 */
package com.hp.printosmobile.presentation.modules.shared;

import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;

/**
 * The success, average and fail percentages that grade a business unit's scores.
 */
public class BusinessUnitThresholds {

    private BusinessUnitEnum businessUnitEnum;
    /**
     * These are stored exactly as set. An unset threshold also reads 0, so a caller cannot tell
     * the two apart here.
     */
    private int successPercent;
    private int averagePercent;
    private int failPercent;

    public BusinessUnitEnum getBusinessUnitEnum() {
        return businessUnitEnum;
    }

    public void setBusinessUnitEnum(BusinessUnitEnum businessUnitEnum) {
        this.businessUnitEnum = businessUnitEnum;
    }

    public int getSuccessPercent() {
        return successPercent;
    }

    public void setSuccessPercent(int successPercent) {
        this.successPercent = successPercent;
    }

    public int getAveragePercent() {
        return averagePercent;
    }

    public void setAveragePercent(int averagePercent) {
        this.averagePercent = averagePercent;
    }

    public int getFailPercent() {
        return failPercent;
    }

    public void setFailPercent(int failPercent) {
        this.failPercent = failPercent;
    }
}
