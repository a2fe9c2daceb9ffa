package com.hp.printosmobile.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.shared.BusinessUnitThresholds;

/**
 * Grades of scores against their targets.
 */
public class HPScoreUtils {

    private HPScoreUtils() {
    }

    /**
     * The colour of value as a percent of target, graded by the business unit's thresholds:
     * success from the success percent, average from the average percent, fail below. With
     * lowerIsBetter the percent is taken the other way round (target as a percent of value).
     * A missing target grades as fail.
     */
    public static int getProgressColor(Context context, BusinessUnitEnum businessUnitEnum, double value, double target,
                                       boolean lowerIsBetter) {
        BusinessUnitThresholds thresholds = PrintOSPreferences.getInstance(context).getThresholds(businessUnitEnum);
        double percent;
        if (lowerIsBetter) {
            percent = value <= 0 ? 100 : target / value * 100;
        } else {
            percent = target <= 0 ? 0 : value / target * 100;
        }
        int colorRes;
        if (percent >= thresholds.getSuccessPercent()) {
            colorRes = R.color.score_success;
        } else if (percent >= thresholds.getAveragePercent()) {
            colorRes = R.color.score_average;
        } else {
            colorRes = R.color.score_fail;
        }
        return ContextCompat.getColor(context, colorRes);
    }
}
