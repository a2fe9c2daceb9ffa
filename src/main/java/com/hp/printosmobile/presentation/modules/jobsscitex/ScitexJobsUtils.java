/*
 * Provides date bounds, period labels, a summary conversion and a web link for the Scitex jobs
 * screens. getStartOfDate and getEndOfDate give a range that reaches back from the current UTC
 * time, and getTimePeriodFilterString turns the same period into display text.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

import android.content.Context;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.jobs.JobsSummaryViewModel;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsSummaryDataModel;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsTimePeriod;
import com.hp.printosmobile.presentation.modules.jobsshared.JobsSharedUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ScitexJobsUtils {

    private static final String WEB_REDIRECTION = "/pb/#/scitex-jobs";

    /**
     * Moves the current UTC time by the period's offset in the period's calendar field; with a day
     * field and an offset of -7 the result is exactly seven days before now, not midnight.
     */
    public static Date getStartOfDate(ScitexJobsTimePeriod timePeriod) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.add(timePeriod.getCalendarDeterminant(), timePeriod.getOffset());
        return calendar.getTime();
    }

    /**
     * Returns the current instant, taken through a UTC calendar.
     */
    public static Date getEndOfDate() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime();
    }

    static String getTimePeriodFilterString(Context context, ScitexJobsTimePeriod scitexJobsTimePeriod) {
        final String sinceDateStringWithSpaces = JobsSharedUtils.getSinceDateString(context, getStartOfDate(scitexJobsTimePeriod));

        // Today gets its plain label; any other period gets a label with the since-date filled in,
        // although that date is computed for today too.
        if (scitexJobsTimePeriod == ScitexJobsTimePeriod.TODAY) {
            return context.getString(ScitexJobsTimePeriod.TODAY.getLabelId());
        } else {
            return context.getString(scitexJobsTimePeriod.getLabelIdWithTime(), sinceDateStringWithSpaces);
        }
    }

    public static JobsSummaryViewModel asJobsSummaryDataModel(ScitexJobsSummaryDataModel scitexJobsSummaryDataModel) {
        if (scitexJobsSummaryDataModel == null) {
            return null;
        }
        // Total and value both take the job count; failures, low net printing and attempts get
        // empty models because the Scitex summary carries no such counts.
        JobsSummaryViewModel.JobSummaryViewModel jobSummaryViewModel = new JobsSummaryViewModel.JobSummaryViewModel();
        jobSummaryViewModel.setTotal(scitexJobsSummaryDataModel.totalJobCount);
        jobSummaryViewModel.setValue(scitexJobsSummaryDataModel.totalJobCount);

        JobsSummaryViewModel jobsSummaryViewModel = new JobsSummaryViewModel();
        jobsSummaryViewModel.setAllJobs(jobSummaryViewModel);
        jobsSummaryViewModel.setFailures(new JobsSummaryViewModel.JobSummaryViewModel());
        jobsSummaryViewModel.setLowNetPrinting(new JobsSummaryViewModel.JobSummaryViewModel());
        jobsSummaryViewModel.setAttempts(new JobsSummaryViewModel.JobSummaryViewModel());
        return jobsSummaryViewModel;
    }

    public static String getWebRedirectUrl() {
        // Joins the server URL from preferences with the Scitex jobs web path.
        return String.format("%s%s", PrintOSPreferences.getInstance().getServerUrl(), WEB_REDIRECTION);
    }
}
