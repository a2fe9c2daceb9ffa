/*
 * Fetches job summaries, job lists and job chart points from the jobs web service and maps each
 * response into the view models the jobs screens use. Each fetcher formats its dates with
 * API_DATE_FORMAT, calls the service from PrintOSApplication's provider and converts the Retrofit
 * response in an RxJava map step. A null response, an unsuccessful response or a body without the
 * needed data becomes a null emission, so subscribers must handle null. The nested enums hold each
 * job category's labels, thresholds and default sort, and turn API strings into enum values with
 * fixed fallbacks.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.content.Context;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.jobs.JobsChartsData;
import com.hp.printosmobile.data.remote.models.jobs.JobsListData;
import com.hp.printosmobile.data.remote.models.jobs.JobsSummaryData;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class JobsDataManager {
    /**
     * Pattern for outgoing request dates: date and time separated by a space, with no zone or
     * milliseconds.
     */
    private static final String API_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Pattern for timestamps in list responses: a literal 'T' separator, milliseconds and a zone
     * suffix, parsed against HPDateUtils.UTC_TIME_ZONE.
     */
    private static final String RESPONSE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSz";

    /**
     * The summary for the device IDs, date range and search term; a non-successful HTTP status is
     * emitted as null rather than as an error.
     */
    public static Observable<JobsSummaryViewModel> getJobsSummary(List<String> deviceIDs, Date startDate, Date endDate, String searchTerm) {

        String fromDate = HPDateUtils.formatDate(startDate, API_DATE_FORMAT);
        String toDate = HPDateUtils.formatDate(endDate, API_DATE_FORMAT);

        return PrintOSApplication.getApiServicesProvider().getJobsServices().getJobsSummary(deviceIDs, fromDate, toDate, searchTerm)
                .map(new Func1<Response<JobsSummaryData>, JobsSummaryViewModel>() {
                    @Override
                    public JobsSummaryViewModel call(Response<JobsSummaryData> response) {
                        if (response != null && response.isSuccessful()) {
                            return parseJobSummaryData(response.body());
                        }
                        return null;
                    }
                });
    }

    /**
     * Returns null unless the all-jobs section exists, because its job count becomes the total of
     * every category model. For example, 200 jobs overall with 30 having attempts gives an
     * attempts model with value 30 and total 200.
     */
    private static JobsSummaryViewModel parseJobSummaryData(JobsSummaryData body) {
        if (body == null || body.getSummary() == null || body.getSummary().getAllJobs() == null) {
            return null;
        }

        JobsSummaryViewModel model = new JobsSummaryViewModel();
        int totalQuantity = body.getSummary().getAllJobs().getNumberOfJobs();
        JobsSummaryViewModel.JobSummaryViewModel allJobsModel = new JobsSummaryViewModel.JobSummaryViewModel();
        allJobsModel.setValue(totalQuantity);
        allJobsModel.setTotal(totalQuantity);
        model.setAllJobs(allJobsModel);

        // Each optional category is built only when its section is present; otherwise its setter
        // on the model is never called.
        if (body.getSummary().getJobsWithAttempts() != null) {
            JobsSummaryViewModel.JobSummaryViewModel attemptsModel = new JobsSummaryViewModel.JobSummaryViewModel();
            attemptsModel.setTotal(totalQuantity);
            attemptsModel.setValue(body.getSummary().getJobsWithAttempts().getNumberOfJobs());
            attemptsModel.setNumberOfExceptions(body.getSummary().getJobsWithAttempts().getNumberOfExceptions());
            // A missing or unknown sign string falls back to LESS_THAN in SignEnum.from.
            attemptsModel.setSignEnum(SignEnum.from(body.getSummary().getJobsWithAttempts().getSign()));
            model.setAttempts(attemptsModel);
        }

        if (body.getSummary().getJobsWithFailures() != null) {
            JobsSummaryViewModel.JobSummaryViewModel failuresModel = new JobsSummaryViewModel.JobSummaryViewModel();
            failuresModel.setTotal(totalQuantity);
            failuresModel.setValue(body.getSummary().getJobsWithFailures().getNumberOfJobs());
            failuresModel.setNumberOfExceptions(body.getSummary().getJobsWithFailures().getNumberOfExceptions());
            failuresModel.setSignEnum(SignEnum.from(body.getSummary().getJobsWithFailures().getSign()));
            model.setFailures(failuresModel);
        }

        if (body.getSummary().getJobsWithNetPrintingTime() != null) {
            JobsSummaryViewModel.JobSummaryViewModel netTimeModel = new JobsSummaryViewModel.JobSummaryViewModel();
            netTimeModel.setTotal(totalQuantity);
            netTimeModel.setValue(body.getSummary().getJobsWithNetPrintingTime().getNumberOfJobs());
            netTimeModel.setNumberOfExceptions(body.getSummary().getJobsWithNetPrintingTime().getNumberOfExceptions());
            netTimeModel.setSignEnum(SignEnum.from(body.getSummary().getJobsWithNetPrintingTime().getSign()));
            model.setLowNetPrinting(netTimeModel);
        }

        return model;
    }

    /**
     * One page of jobs, filtered by the three category flags; sortByTag and order must be non-null
     * because their API strings are read before the request is sent, and order goes out as "ASC"
     * or "DESC". Offset, step and pageToken pass through unchanged for paging.
     */
    public static Observable<JobsViewModel> getJobsList(List<String> deviceIDs,
                                                        boolean withAttempts, boolean withFailures, boolean lowProductivity,
                                                        Date startDate, Date endDate, SortCol sortByTag, SortOrder order,
                                                        int offset, int step, String searchTerm, String pageToken) {

        String fromDate = HPDateUtils.formatDate(startDate, API_DATE_FORMAT);
        String toDate = HPDateUtils.formatDate(endDate, API_DATE_FORMAT);

        return PrintOSApplication.getApiServicesProvider().getJobsServices()
                .getJobsList(deviceIDs, withAttempts, withFailures, lowProductivity,
                        searchTerm, sortByTag.apiTag, order.name(), fromDate, toDate, offset, step, pageToken)
                .map(new Func1<Response<JobsListData>, JobsViewModel>() {
                    @Override
                    public JobsViewModel call(Response<JobsListData> response) {
                        if (response != null && response.isSuccessful()) {
                            return parseListData(response.body());
                        }
                        return null;
                    }
                });
    }

    /**
     * Keeps the server's job order. The total is copied even when the job list is absent, and a
     * missing list yields an empty list rather than null.
     */
    private static JobsViewModel parseListData(JobsListData body) {
        if (body == null) {
            return null;
        }
        JobsViewModel model = new JobsViewModel();
        model.setTotalJobs(body.getTotal());
        List<JobsListData.JobData> list = body.getJobData();
        List<JobsViewModel.JobViewModel> viewModelList = new LinkedList<>();
        if (list != null) {
            for (JobsListData.JobData job : list) {
                JobsViewModel.JobViewModel jobViewModel = new JobsViewModel.JobViewModel();
                jobViewModel.setJobId(job.getJobId());
                jobViewModel.setJobName(job.getJobName());
                jobViewModel.setPressName(job.getPressName());
                jobViewModel.setSerialNumber(job.getSerialNumber());
                jobViewModel.setSubstrateUnitString(job.getSubstrateUnits());
                jobViewModel.setCopies(job.getCopies());
                jobViewModel.setPrintAttempts(job.getPrintAttempts());
                jobViewModel.setImpressions(job.getImpressions());
                jobViewModel.setSepEPM(job.getSepEPM());
                jobViewModel.setFailures(job.getFailures());
                // The API sends the net printing time as a fraction; multiplying by 100 turns 0.85
                // into 85.0 for display as a percentage.
                jobViewModel.setNetPrintingTimePercent(job.getNetPrintingTimePercent() * 100.f);
                jobViewModel.setTotalPrintingTime(job.getTotalPrintingTime());
                jobViewModel.setTotalJobDuration(job.getTotalJobDuration());
                // Start and end times are both parsed with RESPONSE_DATE_FORMAT and the UTC zone
                // constant.
                jobViewModel.setJobStartTime(HPDateUtils.parseDateIgnoreTimezone(job.getJobStartTime(), RESPONSE_DATE_FORMAT, HPDateUtils.UTC_TIME_ZONE));
                jobViewModel.setEndTime(HPDateUtils.parseDateIgnoreTimezone(job.getEndTime(), RESPONSE_DATE_FORMAT, HPDateUtils.UTC_TIME_ZONE));

                // Substrate value and unit are set only when the unit object is present; the unit
                // string maps case-insensitively, and anything unrecognised becomes OTHER.
                if (job.getSubstrateUnitObj() != null) {
                    jobViewModel.setSubstrateValue(job.getSubstrateUnitObj().getValue());
                    jobViewModel.setSubstrateUnit(
                            SubstrateUnit.from(job.getSubstrateUnitObj().getUnit())
                    );
                }

                // The ink and substrate lists are always set, empty when the job has no such
                // entries, so readers get a list rather than null.
                List<JobsViewModel.JobViewModel.JobDetailsInkViewModel> inksList = new LinkedList<>();
                if (job.getInks() != null) {
                    for (JobsListData.Ink ink : job.getInks()) {
                        JobsViewModel.JobViewModel.JobDetailsInkViewModel inkViewModel = new JobsViewModel.JobViewModel.JobDetailsInkViewModel();
                        inkViewModel.setInkEnum(JobsViewModel.JobDetailsInkEnum.from(ink.getColor()));
                        inkViewModel.setImpression(ink.getSep());
                        inksList.add(inkViewModel);
                    }
                }
                jobViewModel.setInkViewModels(inksList);

                List<JobsViewModel.JobViewModel.JobDetailsSubstrateViewModel> substratesList = new LinkedList<>();
                if (job.getSubstrates() != null) {
                    for (JobsListData.Substrate substrate : job.getSubstrates()) {
                        JobsViewModel.JobViewModel.JobDetailsSubstrateViewModel substrateViewModel = new JobsViewModel.JobViewModel.JobDetailsSubstrateViewModel();
                        substrateViewModel.setName(substrate.getName());
                        substratesList.add(substrateViewModel);
                    }
                }
                jobViewModel.setSubstrateViewModels(substratesList);
                viewModelList.add(jobViewModel);
            }
        }

        model.setJobViewModels(viewModelList);
        return model;
    }



    /**
     * Package-private chart fetch. It emits null on failure and also when the chart list is empty,
     * so a model with zero points is never produced.
     */
    static Observable<JobsChartsViewModel> getJobsCharts(List<String> deviceIDs, Date startDate,
                                                         String period, Date endDate, String searchTerm) {

        String fromDate = HPDateUtils.formatDate(startDate, API_DATE_FORMAT);
        String toDate = HPDateUtils.formatDate(endDate, API_DATE_FORMAT);

        // getJobsChart takes toDate, then period, then fromDate; keep this argument order in step
        // with the service method's parameters if either changes.
        return PrintOSApplication.getApiServicesProvider().getJobsServices().getJobsChart(deviceIDs, toDate, period, fromDate, searchTerm)
                .map(new Func1<Response<JobsChartsData>, JobsChartsViewModel>() {
                    @Override
                    public JobsChartsViewModel call(Response<JobsChartsData> response) {
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            JobsChartsData body = response.body();
                            if (body.getChart() != null && !body.getChart().isEmpty()) {
                                // One chart view model per API entry, in response order, keeping
                                // impressions, job count and the happened-on time.
                                List<JobsChartsViewModel.Chart> viewModelList = new ArrayList<>();
                                for (JobsChartsData.Chart chart : body.getChart()) {
                                    JobsChartsViewModel.Chart chartViewModel = new JobsChartsViewModel.Chart();
                                    chartViewModel.setImpressions(chart.getImpressions());
                                    chartViewModel.setNumberOfJobs(chart.getNumberOfJobs());
                                    chartViewModel.setTimeInfo(new JobsChartsViewModel.TimeInfo(chart.getTimeInfo().getHappenedOn()));
                                    viewModelList.add(chartViewModel);
                                }
                                return new JobsChartsViewModel(viewModelList);
                            }
                        }
                        return null;
                    }
                });
    }

    /**
     * Each job category bundles three string resource IDs (screen title, sort dialog label, card
     * label), a lower and higher threshold, two tooltip string IDs and the default sort column and
     * order. ALL_JOBS uses -1 for both tooltip IDs and zero for both thresholds.
     */
    public enum JobsEnum {
        ALL_JOBS(R.string.activity_jobs_all_title, R.string.jobs_sort_dialog_all_title, R.string.frgment_jobs_all_label, 0.f, 0.f, -1, -1, SortCol.END_TIME, SortOrder.DESC),
        MULTIPLE_PRINT_ATTEMPTS(R.string.activity_jobs_attempts_title, R.string.jobs_sort_dialog_attempts_title, R.string.frgment_jobs_attempts_label, 5.f, 10.f, R.string.jobs_tooltip_text_attempts_less_than, R.string.jobs_tooltip_text_attempts_more_than, SortCol.PRINT_ATTEMPTS, SortOrder.DESC),
        MULTIPLE_FAILURES(R.string.activity_jobs_failure_title, R.string.jobs_sort_dialog_failure_title, R.string.frgment_jobs_failure_label, 2.f, 4.f, R.string.jobs_tooltip_text_failuer_less_than, R.string.jobs_tooltip_text_failuer_more_than, SortCol.NUMBER_OF_FAILURES, SortOrder.DESC),
        /**
         * Low net printing time sorts ascending by default, so the worst jobs come first; the
         * other categories sort descending.
         */
        Low_net_printing_time(R.string.activity_jobs_net_printing_title, R.string.jobs_sort_dialog_net_printing_title, R.string.frgment_jobs_net_printing_label, 10.f, 15.f, R.string.jobs_tooltip_text_net_printing_less_than, R.string.jobs_tooltip_text_net_printing_more_than, SortCol.NET_PRINTING_TIME, SortOrder.ASC);

        int screenTitleID;
        int sortDialogLabelID;
        int cardLabelID;
        float lowerThreshold;
        float higherThreshold;

        int lessThanTooltipID;
        int greaterThanTooltipID;

        SortCol defaultSortCol;
        SortOrder defaultSortOrder;

        JobsEnum(int screenTitleID, int sortDialogLabelID, int cardLabelID, float lowerThreshold, float higherThreshold, int lessThanTooltipID, int greaterThanTooltipID, SortCol defaultSortCol, SortOrder defaultSortOrder) {
            this.screenTitleID = screenTitleID;
            this.sortDialogLabelID = sortDialogLabelID;
            this.cardLabelID = cardLabelID;
            this.lowerThreshold = lowerThreshold;
            this.higherThreshold = higherThreshold;
            this.lessThanTooltipID = lessThanTooltipID;
            this.greaterThanTooltipID = greaterThanTooltipID;
            this.defaultSortCol = defaultSortCol;
            this.defaultSortOrder = defaultSortOrder;
        }

        /**
         * Returns an empty string when the category has no tooltip (-1); otherwise it fills the
         * tooltip resource with x localized by HPLocaleUtils, e.g. MULTIPLE_FAILURES with x = 3.
         */
        public String getLessThanString(Context context, int x) {
            return lessThanTooltipID == -1 ? "" : context.getString(lessThanTooltipID, HPLocaleUtils.getLocalizedValue(x));
        }

        /**
         * Same rule as getLessThanString but uses the greater-than tooltip resource.
         */
        public String getMoreThanString(Context context, int x) {
            return greaterThanTooltipID == -1 ? "" : context.getString(greaterThanTooltipID, HPLocaleUtils.getLocalizedValue(x));
        }

        public int getCardLabelID() {
            return cardLabelID;
        }

        public float getLowerThreshold() {
            return lowerThreshold;
        }

        public float getHigherThreshold() {
            return higherThreshold;
        }
    }

    /**
     * Maps the API sign strings "bigger" and "smaller" to enum values.
     */
    public enum SignEnum {
        GREATER_THAN("bigger"),
        LESS_THAN("smaller");

        String tag;

        SignEnum(String tag) {
            this.tag = tag;
        }

        /**
         * Compares against each tag ignoring case: "BIGGER" gives GREATER_THAN, while null or an
         * unmatched value such as "equal" gives LESS_THAN.
         */
        public static SignEnum from(String openHour) {
            if (openHour == null) {
                return LESS_THAN;
            }

            for (SignEnum item : SignEnum.values()) {
                if (item.tag.equalsIgnoreCase(openHour)) {
                    return item;
                }

            }
            return LESS_THAN;
        }
    }

    /**
     * Substrate units matched by constant name; SHEETS and OTHER share the same sheet string
     * resource.
     */
    public enum SubstrateUnit {
        LM(R.string.jobs_details_lm),
        LF(R.string.jobs_details_lf),
        SHEETS(R.string.jobs_details_sheet),
        OTHER(R.string.jobs_details_sheet);


        int stringID;

        SubstrateUnit(int stringID) {
            this.stringID = stringID;
        }

        public int getStringID() {
            return stringID;
        }

        /**
         * Matches on the constant name ignoring case, so "lm" gives LM; null or an unmatched
         * string gives OTHER.
         */
        public static SubstrateUnit from(String openHour) {
            if (openHour == null) {
                return OTHER;
            }

            for (SubstrateUnit item : SubstrateUnit.values()) {
                if (item.name().equalsIgnoreCase(openHour)) {
                    return item;
                }

            }
            return OTHER;
        }

    }

    public enum SortOrder {
        ASC, DESC;

        /**
         * Returns the opposite order, so calling it twice gives back the original value.
         */
        public SortOrder flip() {
            return this == ASC ? DESC : ASC;
        }
    }

    /**
     * Each sort column carries the field name that getJobsList sends to the API as its sort key.
     */
    public enum SortCol {
        END_TIME("endTime"),
        NUMBER_OF_COPIES("copies"),
        PRINT_ATTEMPTS("printAttempts"),
        NUMBER_OF_FAILURES("failures"),
        NET_PRINTING_TIME("netPrintingTime");

        String apiTag;

        SortCol(String apiTag) {
            this.apiTag = apiTag;
        }
    }
}
