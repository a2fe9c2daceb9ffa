package com.hp.printosmobile.presentation.modules.shared;

import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import java.util.Date;

/**
 * What is known of a device's last report: none, a report from a clock in another time zone
 * (a date in the future or the past), or a report.
 */
public enum DeviceLastUpdateType {
    NEVER, WRONG_TIME_ZONE, UPDATED;

    public static DeviceLastUpdateType from(Date lastUpdateTime, BusinessUnitEnum businessUnitEnum, boolean isWrongTimeZone) {
        if (lastUpdateTime == null) {
            return NEVER;
        }
        return isWrongTimeZone ? WRONG_TIME_ZONE : UPDATED;
    }
}
