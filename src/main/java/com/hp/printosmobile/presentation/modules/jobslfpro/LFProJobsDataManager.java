/*
 * Backs the large-format jobs screens and the printer detail view. Static methods build the
 * summary and paged job-list requests as Rx Observables, map each JSON response into view models,
 * and start a CSV export through a Retrofit callback. Each request reads its filter values from
 * shared singletons at call time: the printer-routines preference, the dimension permission, the
 * unit system and the selected site. Instance methods turn queue data and remaining print time
 * into display strings, and run per-TextView CountDownTimers kept in one map on the shared
 * instance. Job thumbnails load through Glide with the session cookie attached.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.DeviceData;
import com.hp.printosmobile.data.remote.models.lfprojobs.Costs;
import com.hp.printosmobile.data.remote.models.lfprojobs.Device;
import com.hp.printosmobile.data.remote.models.lfprojobs.Job;
import com.hp.printosmobile.data.remote.models.lfprojobs.LFProJobsListData;
import com.hp.printosmobile.data.remote.models.lfprojobs.LFProJobsSummaryData;
import com.hp.printosmobile.data.remote.services.LFProJobsServices;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.devicedetails.InkModel;
import com.hp.printosmobile.presentation.modules.devicedetails.JobModel;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDeviceDetailsV2Activity;
import com.hp.printosmobile.presentation.modules.devicedetails.SubstrateModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.SessionManager;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Callback;

import rx.Observable;

/**
 * Eager singleton. The static request and parse methods keep no state; only the countdown methods
 * use the instance field, so every screen using getInstance shares one timer map.
 */
public class LFProJobsDataManager {

    private static final String TAG = LFProJobsDataManager.class.getSimpleName();
    /**
     * Start dates are sent with full time of day in this pattern.
     */
    private static final String API_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * The quoted literal drops the end date's own time of day and always writes 23:59:59, so the
     * requested range takes in the whole last day.
     */
    private static final String API_END_DATE_FORMAT = "yyyy-MM-dd '23:59:59'";
    /**
     * Job start and end times in the list response are parsed with this pattern in UTC.
     */
    private static final String RESPONSE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSz";
    /**
     * Together with SORT, asks the job list and the CSV export for the latest finished jobs first.
     */
    private static final String ORDER_BY = "end_time";
    private static final String SORT = "DESC";
    private static final int ZERO = 0;
    private static final int ONE_HUNDRED = 100;
    private static final int ONE_MINUTE_IN_SECONDS = 60;
    private static final int PRINTING_JOB_STATE_ID = 4;
    /**
     * Inclusive bounds: a substrate source from 3 to 9 counts as roll media; any other value,
     * including 0 or 10, counts as sheets.
     */
    private static final int ROLL_MAX_SOURCE = 9;
    private static final int ROLL_MIN_SOURCE = 3;

    private static final int MONTHS_1 = 1;
    private static final long ONE_SECOND_IN_MILLISECONDS = 1000;
    private static LFProJobsDataManager lfproJobsDataManager = new LFProJobsDataManager();

    /**
     * Keyed by the TextView that shows the countdown, so each view has at most one registered
     * timer. It stays null until setCountDownTimer first runs, so every reader checks for null.
     */
    HashMap<TextView, CountDownTimer> countDownTimers;

    public static LFProJobsDataManager getInstance() {
        return lfproJobsDataManager;
    }

    /**
     * Returns an Observable that emits one summary view model for the device list and date range,
     * or null when the response cannot be used.
     */
    static Observable<LFProJobsSummaryViewModel> getLFProJobsSummary(List<String> devicesSerialNumbers, Date startingDate, Date endingDate) {
        LFProJobsServices lfProJobsServices = PrintOSApplication.getApiServicesProvider().getLFProJobsServices();
        boolean includePrinterRoutines = PrintOSPreferences.getInstance().lfproJobsIncludePrinterRoutines();
        boolean dimensionValue = PermissionsManager.getInstance().isLFProJobDimensionEnabled();

        return lfProJobsServices.getJobsSummary(devicesSerialNumbers,
                HPDateUtils.getCurrentUTCDateTimeAsString(startingDate, API_DATE_FORMAT),
                HPDateUtils.getCurrentUTCDateTimeAsString(endingDate, API_END_DATE_FORMAT),
                true, includePrinterRoutines, dimensionValue)
                .map(responseBodyResponse -> {
                    // A failed or empty response maps to null, as does a body that fails to read
                    // or parse.
                    if (responseBodyResponse != null && responseBodyResponse.isSuccessful() && responseBodyResponse.body() != null) {
                        LFProJobsSummaryViewModel lfProJobsSummaryViewModel = new LFProJobsSummaryViewModel();
                        try {
                            String response = responseBodyResponse.body().string();
                            LFProJobsSummaryData lfProJobsSummaryData = new ObjectMapper().readValue(response, LFProJobsSummaryData.class);
                            // Counts are copied as given: the total as all jobs, printer
                            // cancellations as failed and user cancellations as canceled. These
                            // match the apiTag texts of FAILED and CANCELED.
                            lfProJobsSummaryViewModel.setAllJobs(lfProJobsSummaryData.getTotal());
                            lfProJobsSummaryViewModel.setCompleted(lfProJobsSummaryData.getCompleted());
                            lfProJobsSummaryViewModel.setFailed(lfProJobsSummaryData.getCanceled_printer());
                            lfProJobsSummaryViewModel.setCanceled(lfProJobsSummaryData.getCanceled_user());
                        } catch (Exception e) {
                            HPLogger.d(TAG, "Failed to parse jobs summary response.");
                            return null;
                        }
                        return lfProJobsSummaryViewModel;
                    }
                    return null;
                });
    }

    /**
     * Same filters as the summary request plus paging, search and thumbnail base, and always
     * sorted by end time, newest first. The mapped result is null on an unsuccessful response.
     */
    static Observable<LFProJobsViewModel> getLFProJobsList(List<String> devicesSerialNumbers, Date startingDate, Date endingDate, int page, int itemsPerPage, String searchQuery, String thumbnailBase) {
        String startingDateTime = HPDateUtils.getCurrentUTCDateTimeAsString(startingDate, API_DATE_FORMAT);
        String endingDateTime = HPDateUtils.getCurrentUTCDateTimeAsString(endingDate, API_END_DATE_FORMAT);
        // An empty search string is turned into null, so an empty query and a missing one are sent
        // the same way.
        if (TextUtils.isEmpty(searchQuery)) {
            searchQuery = null;
        }
        boolean includePrinterRoutines = PrintOSPreferences.getInstance().lfproJobsIncludePrinterRoutines();
        boolean dimensionValue = PermissionsManager.getInstance().isLFProJobDimensionEnabled();

        return PrintOSApplication.getApiServicesProvider().getLFProJobsServices().getJobsList(startingDateTime, endingDateTime, page,
                itemsPerPage, devicesSerialNumbers, SORT, ORDER_BY, searchQuery, thumbnailBase, true,
                PrintOSPreferences.getInstance().getUnitSystem().name(), getSelectedSiteId(), includePrinterRoutines, dimensionValue)
                .map(responseResponse -> {
                    if (responseResponse != null && responseResponse.isSuccessful()) {
                        // A successful response with a null body still yields null, because
                        // parseListData returns null for null data.
                        return parseListData(responseResponse.body());
                    }
                    return null;
                });
    }

    /**
     * Returns null when there is no business unit view model or it has no business unit; otherwise
     * it returns whatever the preferences store for that unit.
     */
    private static String getSelectedSiteId() {
        String selectedSiteId = null;
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() != null) {
            selectedSiteId = PrintOSPreferences.getInstance().getSelectedSiteID(businessUnitViewModel.getBusinessUnit());
        }
        return selectedSiteId;
    }

    /**
     * Builds one row model per job in response order. A null job list gives an empty row list, but
     * the total from the response is still set.
     */
    private static LFProJobsViewModel parseListData(LFProJobsListData data) {
        if (data == null)
            return null;
        LFProJobsViewModel lfProJobsViewModel = new LFProJobsViewModel();
        lfProJobsViewModel.setTotalJobs(data.getTotal());
        List<Job> jobsList = data.getJobs();
        List<LFProJobsViewModel.LFProJobViewModel> lfProJobViewModelList = new LinkedList<>();
        // Known devices of the current business unit, keyed by serial number, are used below to
        // show a friendly printer name.
        LinkedHashMap<String, DeviceData> printoOSDevices = null;
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (businessUnitViewModel != null) {
            printoOSDevices = businessUnitViewModel.getDevices();
        }

        if (jobsList != null) {
            for (Job j : jobsList) {
                // Times are read in UTC with RESPONSE_DATE_FORMAT; the parsed Dates are stored on
                // the row below.
                Date jobStartTime = HPDateUtils.parseDate(j.getStartTime(), RESPONSE_DATE_FORMAT, TimeZone.getTimeZone("UTC"));
                Date jobEndTime = HPDateUtils.parseDate(j.getEndTime(), RESPONSE_DATE_FORMAT, TimeZone.getTimeZone("UTC"));

                LFProJobsViewModel.LFProJobViewModel lfProJobViewModel = new LFProJobsViewModel.LFProJobViewModel();
                lfProJobViewModel.setJobName(j.getJobName());
                // Matched case-insensitively against the enum constant names, so "completed" gives
                // COMPLETED; a null or unknown result gives OTHER.
                lfProJobViewModel.setJobEnum(JobsEnum.from(j.getResult()));
                lfProJobViewModel.setRequestCopies(j.getRequestedCopies());
                lfProJobViewModel.setPrintedCopies(j.getPrintedCopies());
                Device device = j.getDevice();
                // The printer name is set only when the device list and a serial number are both
                // present. A serial with no entry in the map shows the serial itself; a serial
                // whose entry is null shows an empty string.
                if (printoOSDevices != null && device != null && !TextUtils.isEmpty(device.getSerialNumber())) {
                    boolean isSerialNumberRecognized = printoOSDevices.containsKey(device.getSerialNumber());
                    DeviceData recognizedPrinter = printoOSDevices.get(device.getSerialNumber());
                    String printerName = recognizedPrinter != null ? recognizedPrinter.getDeviceName() : "";
                    if (!isSerialNumberRecognized) {
                        printerName  = device.getSerialNumber();
                    }
                    lfProJobViewModel.setPrinterName(printerName);
                }
                lfProJobViewModel.setJobStartTime(jobStartTime);
                lfProJobViewModel.setEndTime(jobEndTime);
                lfProJobViewModel.setSubstrateName(j.getSubstrateName());
                lfProJobViewModel.setPrinterMode(j.getPrintMode());
                lfProJobViewModel.setPaperMode(j.getPaperMode());
                lfProJobViewModel.setDualSide(j.getDualSide());
                lfProJobViewModel.setIsPrinterRoutineJob(j.isServicing());
                lfProJobViewModel.setThumbnailUrl(j.getThumbnailUrl());

                if (j.getSubstrateUsage() != null) {
                    lfProJobViewModel.setSubstrateValue(j.getSubstrateUsage().getValue());
                }

                // calculating ink total
                try {
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    List<LFProJobsViewModel.LFProJobViewModel.LFProJobInkViewModel> inkModelList = new ArrayList<>();
                    double totalInkUsage = 0.0;
                    // The channel string is read as comma-separated "name(value)" pairs with
                    // spaces removed. For example "C (1.5), M (2)" becomes "C(1.5)" and "M(2)":
                    // the text before "(" picks the ink and the text up to ")" is the number.
                    String inkUsageByChannel = j.getInkUsageByChannel();
                    if (inkUsageByChannel != null) {
                        inkUsageByChannel = inkUsageByChannel.replace(" ", "");
                        String[] einkArray =  inkUsageByChannel.split(",");

                        for (String elementInk : einkArray) {
                            String[] inkElement = elementInk.split("\\(");
                            LFProJobsViewModel.LFProJobViewModel.LFProJobInkViewModel inkModel = new LFProJobsViewModel.LFProJobViewModel.LFProJobInkViewModel();
                            // The number is stored as the string HPLocaleUtils gives for it, and
                            // that same string is parsed back for the total.
                            String value = HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(Double.parseDouble(inkElement[1].split("\\)")[0]), false);
                            inkModel.setInkEnum(InkModel.InkEnum.from(inkElement[0]));
                            inkModel.setValue(value);
                            // The total adds up the formatted strings, parsed with the
                            // default-locale NumberFormat, not the raw doubles. It is then
                            // formatted again for display.
                            totalInkUsage += numberFormat.parse(value).doubleValue();
                            inkModelList.add(inkModel);
                        }
                    }
                    // The list and total are set only after the whole loop succeeds. One malformed
                    // entry, such as a missing "(", throws, and the row keeps no ink data at all
                    // while the job is still added.
                    lfProJobViewModel.setInkViewModels(inkModelList);
                    lfProJobViewModel.setInkTotalUsage(HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(totalInkUsage, false));
                } catch (Exception ex) {

                }

                if (j.getSubstrateDimensions() != null) {
                    lfProJobViewModel.setLength(j.getSubstrateDimensions().getLength());
                    lfProJobViewModel.setWidth(j.getSubstrateDimensions().getWidth());
                    // Area is the product of the reported length and width in whatever unit the
                    // response uses. The dimension flag marks rows where these three values are
                    // real rather than defaults.
                    lfProJobViewModel.setArea(lfProJobViewModel.getLength() * lfProJobViewModel.getWidth());
                    lfProJobViewModel.setDimensionDataAvailable(true);
                }
                // For example, source 5 gives ROLL and source 2 gives SHEETS.
                lfProJobViewModel.setSubstrate(j.getSubstrateSource() >= ROLL_MIN_SOURCE && j.getSubstrateSource() <= ROLL_MAX_SOURCE ? SubstrateModel.SubstrateMediaFormat.ROLL : SubstrateModel.SubstrateMediaFormat.SHEETS);

                if (j.getCosts() != null) {
                    Costs costs = j.getCosts();
                    LFProJobsViewModel.LFProJobViewModel.LfproJobCostModel costModel = new LFProJobsViewModel.LFProJobViewModel.LfproJobCostModel();
                    costModel.setTotalCost(costs.getTotal());
                    costModel.setSubstrateCost(costs.getSubstrate());
                    costModel.setOtherCosts(costs.getOther());
                    costModel.setCurrency(costs.getCurrency());
                    // Ink cost is computed only when the response has an inks block; otherwise
                    // setInkCost is never called on the model.
                    if (costs.getInks() != null) {

                        // calculating user setup cost for ink
                        NumberFormat numberFormat = NumberFormat.getInstance();
                        double inkCost = 0.0;
                        boolean partialInkSetup = false;
                        // Each color's cost is formatted by HPLocaleUtils and parsed back before
                        // adding, so the sum uses the displayed amounts. A null color does not
                        // count as zero; it marks the ink setup as partial.
                        for (Double d : costs.getInks().getColorsBreakDownMap().values()) {
                            if (d != null) {
                                try {
                                    inkCost += numberFormat.parse(HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(d, false)).doubleValue();
                                } catch (ParseException e) {
                                    HPLogger.d(TAG, "Number parsing failed.");
                                }
                            } else {
                                partialInkSetup = true;
                            }
                        }
                        costModel.setInkCost(inkCost);
                        costModel.setPartialInkSetup(partialInkSetup);
                    }
                    // Partial means at least one of substrate, ink or other cost is null.
                    costModel.setPartialAssignment(costModel.getSubstrateCost() == null || costModel.getInkCost() == null || costModel.getOtherCosts() == null);
                    // Needs setup only when all four, including the total, are null. A model can
                    // be partial without needing setup.
                    costModel.setNeedsSetup(costModel.getTotalCost() == null && costModel.getSubstrateCost() == null && costModel.getInkCost() == null && costModel.getOtherCosts() == null);
                    lfProJobViewModel.setCostsModel(costModel);
                }

                lfProJobViewModelList.add(lfProJobViewModel);
            }
        }
        lfProJobsViewModel.setJobViewModels(lfProJobViewModelList);
        return lfProJobsViewModel;
    }

    /**
     * Each job result carries its screen title, share label, card label, KPI icon, status icon, an
     * analytics label and the text the API uses for that result.
     */
    public enum JobsEnum {
        ALL_JOBS(R.string.activity_lfpro_all_jobs_title, R.string.activity_lfpro_all_jobs_share_lable, R.string.lfpro_jobs_all_label, R.drawable.icon_32_jobs_completed_blue, R.drawable.icon_32_jobs_completed_blue, "ALL FINISHED JOBS", null),
        COMPLETED(R.string.activity_lfpro_completed_jobs_title, R.string.activity_lfpro_completed_jobs_share_lable, R.string.lfpro_jobs_completed_label, R.drawable.completed_kpi_big, R.drawable.completed_status_job, "COMPLETED", "Completed"),
        FAILED(R.string.activity_lfpro_failed_jobs_title, R.string.activity_lfpro_failed_jobs_share_lable, R.string.lfpro_jobs_failed_label, R.drawable.failed_job_kpi_icon, R.drawable.failed_status_job, "FAILED", "Canceled by printer"),
        CANCELED(R.string.activity_lfpro_canceled_jobs_title, R.string.activity_lfpro_canceled_jobs_share_lable, R.string.lfpro_jobs_canceled_label, R.drawable.canceled_job_kpi_icon, R.drawable.canceled_status_job, "CANCELED", "Canceled by user"),
        /**
         * Fallback for unmatched results. Its resource IDs are -1 and its labels are null, so
         * callers must not pass them to resource lookups.
         */
        OTHER(-1, -1, -1, -1, -1, null, null);

        int screenTitleID;
        int shareLableID;
        int cardLabelID;
        int drawableID;
        int statusDrawableID;
        String analyticsLabel;
        String apiTag;

        JobsEnum(int screenTitleID, int shareLableID, int cardLabelID, int drawableID, int statusDrawableID, String analyticsLabel, String apiTag) {
            this.screenTitleID = screenTitleID;
            this.shareLableID = shareLableID;
            this.cardLabelID = cardLabelID;
            this.drawableID = drawableID;
            this.statusDrawableID = statusDrawableID;
            this.analyticsLabel = analyticsLabel;
            this.apiTag = apiTag;
        }

        public int getCardLabelID() {
            return cardLabelID;
        }

        /**
         * Compares against name(), not apiTag, so "Canceled by user" gives OTHER while "canceled"
         * gives CANCELED.
         */
        public static JobsEnum from(String value) {
            if (value != null) {
                JobsEnum[] jobsEnums = values();
                for (JobsEnum e : jobsEnums) {
                    if (e.name().equalsIgnoreCase(value)) return e;
                }
            }
            return OTHER;
        }
    }


    /**
     * Units the queue time fields use: "s", "m" and "hr". UNKNOWN stands for any other text.
     */
    public enum JobTimeUnit {
        SECOND("s"),
        MINUTE("m"),
        HOUR("hr"),
        UNKNOWN("");

        private final String unit;

        JobTimeUnit(String unit) {
            this.unit = unit;
        }

        /**
         * The argument must not be null, since equalsIgnoreCase is called on it. Matching ignores
         * case, so "HR" gives HOUR.
         */
        public static JobTimeUnit from(String jobTimeUnitString) {
            if (jobTimeUnitString.equalsIgnoreCase(SECOND.unit)) {
                return SECOND;
            } else if (jobTimeUnitString.equalsIgnoreCase(MINUTE.unit)) {
                return MINUTE;
            } else if (jobTimeUnitString.equalsIgnoreCase(HOUR.unit)) {
                return HOUR;
            } else {
                return UNKNOWN;
            }
        }

        /**
         * Minutes multiply by 60 and hours by 60 twice; for example 1.5 with MINUTE gives 90 and 2
         * with HOUR gives 7200. SECOND and UNKNOWN return the value unchanged.
         */
        public Float convertToSeconds(Float value) {
            if (this == SECOND) {
                return value;
            } else if (this == MINUTE) {
                return value * ONE_MINUTE_IN_SECONDS;
            } else if (this == HOUR) {
                return value * ONE_MINUTE_IN_SECONDS * ONE_MINUTE_IN_SECONDS;
            } else {
                return value;
            }
        }
    }


    /**
     * timeOfCalculatingRemainingTime is the millisecond moment the remaining time was measured;
     * later steps subtract the time passed since then.
     */
    public void displayEstimatedTimeLeft(TextView textView, ImageView infoIcon,
                                          TashieLoader jobCompletingTimeLoader, Context context,
                                          JobModel jobModel, long timeOfCalculatingRemainingTime) {
        String remainingTimeSeconds = jobModel.getRemainingTimeSeconds();
        // The literal "does_not_exist" marks a job with no remaining-time field, so the estimate
        // comes from the job's start, finish and progress instead.
        if (remainingTimeSeconds.equals("does_not_exist")) {
            estimatedPrintingTimeCalculatedWithJobInfoTimeFields(jobModel, timeOfCalculatingRemainingTime,
                    context, textView, jobCompletingTimeLoader, infoIcon);
        } else {
            estimatedPrintingTimeCalculatedWithRemainingTimeField(remainingTimeSeconds, timeOfCalculatingRemainingTime,
                    context, jobModel, textView, jobCompletingTimeLoader, infoIcon);
        }
    }

    /**
     * Needs finish time, start time and progress all present. If any is missing, the info icon is
     * hidden and the estimating text with its loader is shown.
     */
    public void estimatedPrintingTimeCalculatedWithJobInfoTimeFields(JobModel jobModel, long timeOfCalculatingRemainingTime,
                                                                      Context context, TextView textView,
                                                                      TashieLoader jobCompletingTimeLoader, ImageView infoIcon) {
        if (!(jobModel.getFinishTime() == null || jobModel.getStartTime() == null || jobModel.getProgress() == null)) {
            // Takes the start-to-finish span in milliseconds, scales it by (ONE_HUNDRED minus
            // progress) divided by ONE_HUNDRED, truncates to long and divides by 1000 to get
            // seconds.
            long estimatedTimeLeftSeconds = (long) ((jobModel.getFinishTime().getTime() - jobModel.getStartTime().getTime())*((ONE_HUNDRED - jobModel.getProgress())/ONE_HUNDRED))/ONE_SECOND_IN_MILLISECONDS;
            displayTimeLeftValue(estimatedTimeLeftSeconds, context, timeOfCalculatingRemainingTime, textView, jobCompletingTimeLoader);
            infoIcon.setVisibility(View.VISIBLE);
        } else {
            infoIcon.setVisibility(View.GONE);
            displayEstimatingTimeLeft(context, textView, jobCompletingTimeLoader);
        }
    }

    public void estimatedPrintingTimeCalculatedWithRemainingTimeField(String remainingTimeSeconds, long timeOfCalculatingRemainingTime,
                                                                 Context context, JobModel jobModel, TextView textView, TashieLoader jobCompletingTimeLoader,
                                                                 ImageView infoIcon) {
        // An empty field, like an unparseable one below, falls back to the start, finish and
        // progress estimate.
        if (TextUtils.isEmpty(remainingTimeSeconds)) {
            estimatedPrintingTimeCalculatedWithJobInfoTimeFields(jobModel, timeOfCalculatingRemainingTime, context, textView,
                    jobCompletingTimeLoader, infoIcon);
            return;
        }
        try {
            // The field may hold a fraction; the cast drops it, so "90.7" becomes 90 seconds.
            long estimatedTimeLeftSeconds = (long) Double.parseDouble(remainingTimeSeconds);
            displayTimeLeftValue(estimatedTimeLeftSeconds, context, timeOfCalculatingRemainingTime, textView, jobCompletingTimeLoader);
            infoIcon.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            estimatedPrintingTimeCalculatedWithJobInfoTimeFields(jobModel, timeOfCalculatingRemainingTime, context, textView,
                    jobCompletingTimeLoader, infoIcon);
        }
    }

    private void displayTimeLeftValue(long estimatedTimeLeftSeconds, Context context, long timeOfCalculatingRemainingTime,
                                      TextView textView, TashieLoader jobCompletingTimeLoader) {
        // Subtracts the whole seconds passed since the value was measured. For example, an
        // estimate of 300 s measured 45 s ago leaves 255 s, shown as "4m 15s" and counted down
        // from there.
        long remainingTime = estimatedTimeLeftSeconds - (HPDateUtils.getUTCCalendar().getTimeInMillis() - timeOfCalculatingRemainingTime) / ONE_SECOND_IN_MILLISECONDS;

        // At zero or below there is nothing to count. The view's timer is stopped (all timers when
        // the context is the Latex detail activity) and the about-to-complete text is shown.
        if (remainingTime <= 0) {
            if (context instanceof LatexDeviceDetailsV2Activity) {
                cancelCountDownTimer();
            }
            cancelTimerForTextView(textView);
            setCurrentJobTimeToCompleteText((defaultAttributesForEstimatedTimeLeftString((context.getString(R.string.lfpro_jobs_about_to_complete_currently_printing_job)), context)), textView);
        } else {
            setCurrentJobTimeToCompleteText(timeLeftInCountDownFormat(remainingTime, context), textView);
            // The static text is set first so the view is right before the timer's first tick.
            setCountDownTimer(remainingTime, context, textView, jobCompletingTimeLoader);
        }
        textView.setVisibility(View.VISIBLE);
        jobCompletingTimeLoader.setVisibility(View.GONE);
    }

    /**
     * Shows the estimating text with the dots loader started. Any timer on the view is cancelled
     * so a tick cannot overwrite this text.
     */
    private void displayEstimatingTimeLeft(Context context, TextView textView, TashieLoader jobCompletingTimeLoader) {
        if (context instanceof LatexDeviceDetailsV2Activity) {
            cancelCountDownTimer();
        }
        setCurrentJobTimeToCompleteText((defaultAttributesForEstimatedTimeLeftString((context.getString(R.string.lfpro_jobs_estimating_time_left)), context)), textView);

        jobCompletingTimeLoader.initView();
        HPUIUtils.setVisibility(true, textView, jobCompletingTimeLoader);
        cancelTimerForTextView(textView);
    }

    /**
     * Splits seconds into hours, minutes and seconds; for example 3725 gives 1, 2 and 5, shown as
     * "1h 2m 5s" inside the approximate-time string.
     */
    public Spannable timeLeftInCountDownFormat(long timeLeftInSeconds, Context context) {
        long hours = timeLeftInSeconds / 3600;
        long minutes = (timeLeftInSeconds % 3600) / ONE_MINUTE_IN_SECONDS;
        long seconds = timeLeftInSeconds % ONE_MINUTE_IN_SECONDS;
        String aboutHours = context.getString(R.string.lfpro_jobs_estimating_time_format_approx, getTimeLeftString(hours, minutes, seconds));
        return defaultAttributesForEstimatedTimeLeftString(aboutHours, context);
    }

    /**
     * Leading zero parts are left out, but once a larger part is shown the smaller ones are always
     * written, even when zero. So 3605 seconds gives "1h 0m 5s", 30 seconds gives "30s" and 0
     * gives an empty string.
     */
    public String getTimeLeftString(long hours, long minutes, long seconds) {
        String result = "";
        if (hours > 0) {
            result = result.concat(String.format(Locale.ENGLISH, "%dh", hours)).concat(" ");
        }
        if (minutes > 0 || (minutes == 0 && !result.isEmpty())) {
            result = result.concat(String.format(Locale.ENGLISH, "%dm", minutes)).concat(" ");
        }
        if (seconds > 0 || (seconds == 0 && !result.isEmpty())) {
            result = result.concat(String.format(Locale.ENGLISH, "%ds", seconds));
        }
        return result;
    }

    /**
     * Colors the whole string with c224op; the inclusive flags make text typed at either edge take
     * the same color.
     */
    public static Spannable defaultAttributesForEstimatedTimeLeftString(String aboutHours, Context context) {
        Spannable jobCompletingTimeSpan = new SpannableString(aboutHours);
        jobCompletingTimeSpan.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), R.color.c224op, null)),
                0, aboutHours.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return jobCompletingTimeSpan;
    }

    /**
     * Creates and starts a timer, then registers it for the view. When the context is the Latex
     * detail activity, every timer already in the map is cancelled and the map cleared first.
     * Otherwise, a view that already has a timer keeps it and the new one is cancelled at once.
     */
    public void setCountDownTimer(long remainingTime, Context context, TextView textView, TashieLoader jobCompletingTimeLoader) {
        // Ticks once a second; onFinish shows the final text and drops the view's timer.
        CountDownTimer timer = new CountDownTimer(remainingTime * ONE_SECOND_IN_MILLISECONDS, ONE_SECOND_IN_MILLISECONDS) {
            public void onTick(long millisUntilFinished) {
                long secondsUntilFinished = millisUntilFinished / ONE_SECOND_IN_MILLISECONDS;
                // Seconds come from integer division, so the last partial second reads as zero and
                // ends the countdown text early.
                if (secondsUntilFinished <= 0) {
                    cancelTimerForTextView(textView);
                    setCurrentJobTimeToCompleteText((defaultAttributesForEstimatedTimeLeftString((context.getString(R.string.lfpro_jobs_about_to_complete_currently_printing_job)), context)), textView);
                } else {
                    setCurrentJobTimeToCompleteText(timeLeftInCountDownFormat(secondsUntilFinished, context), textView);
                }
                jobCompletingTimeLoader.setVisibility(View.GONE);
            }

            public void onFinish() {
                cancelTimerForTextView(textView);
                setCurrentJobTimeToCompleteText((defaultAttributesForEstimatedTimeLeftString((context.getString(R.string.lfpro_jobs_about_to_complete_currently_printing_job)), context)), textView);
                jobCompletingTimeLoader.setVisibility(View.GONE);
            }
        }.start();

        if (context instanceof LatexDeviceDetailsV2Activity) {
            if (countDownTimers != null) {
                cancelCountDownTimer();
            }
        }

        if (countDownTimers == null) {
            countDownTimers = new HashMap<>();
        }

        if (!countDownTimers.containsKey(textView)) {
            countDownTimers.put(textView, timer);
        } else {
            timer.cancel();
        }
    }

    /**
     * Cancels and unregisters the view's timer. The two-argument remove only drops the entry if it
     * still maps to the timer just fetched.
     */
    public void cancelTimerForTextView(TextView textView) {
        if (countDownTimers != null && countDownTimers.containsKey(textView)) {
            CountDownTimer existingTimer = countDownTimers.get(textView);
            if (existingTimer != null) {
                existingTimer.cancel();
            }
            countDownTimers.remove(textView, existingTimer);
        }
    }

    /**
     * Cancels every registered timer and empties the map; the map itself is kept for later
     * registrations.
     */
    public void cancelCountDownTimer() {
        if (countDownTimers != null) {
            for (CountDownTimer timer : countDownTimers.values()) {
                if (timer != null) {
                    timer.cancel();
                }
            }
            countDownTimers.clear();
        }
    }

    public static void setCurrentJobTimeToCompleteText(Spannable jobCompletingTimeSpan, TextView textView) {
        textView.setText(jobCompletingTimeSpan);
    }

    /**
     * Returns null when neither time is a positive value. When only one is positive that one is
     * used; when both are, the future-jobs time wins. The chosen units convert the value to
     * seconds; for example 2 "hr" gives 7200.
     */
    public Float getJobQueueTimeLeft(DeviceExtraData.JobTimeInfo timeLeftPrintingJob, DeviceExtraData.JobTimeInfo timeLeftFutureJobs) {
        Float value = null;
        String units = JobTimeUnit.SECOND.unit;
        boolean isPrintingJobGreaterThanZero = timeLeftPrintingJob != null && timeLeftPrintingJob.getValue() != null && timeLeftPrintingJob.getValue() > 0;
        boolean isFutureJobGreaterThanZero = timeLeftFutureJobs != null && timeLeftFutureJobs.getValue() != null && timeLeftFutureJobs.getValue() > 0;
        if (isPrintingJobGreaterThanZero && !isFutureJobGreaterThanZero) {
            value = timeLeftPrintingJob.getValue();
            units = timeLeftPrintingJob.getUnits();
        } else if (!isPrintingJobGreaterThanZero && isFutureJobGreaterThanZero) {
            value = timeLeftFutureJobs.getValue();
            units = timeLeftFutureJobs.getUnits();
        } else if (isPrintingJobGreaterThanZero && isFutureJobGreaterThanZero) {
            value = timeLeftFutureJobs.getValue();
            units = timeLeftFutureJobs.getUnits();
        }

        if (value != null) {
            JobTimeUnit jobTimeUnit = JobTimeUnit.from(units);
            return jobTimeUnit.convertToSeconds(value);
        }
        return value;
    }

    /**
     * A null extra-data object counts as an empty queue and returns 0.
     */
    public Integer getNumberOfJobsInQueue(DeviceExtraData deviceExtraData) {
        if (deviceExtraData == null) {
            return 0;
        }

        List<JobModel> futureJobs = deviceExtraData.getFutureJobs();
        List<JobModel> printingJobs = deviceExtraData.getPrintingJobs();
        Integer numberFutureJobs = getPendingAndPrintingJobsNumber(futureJobs);
        Integer numberPrintingJobs = getPendingAndPrintingJobsNumber(printingJobs);

        return numberFutureJobs + numberPrintingJobs;
    }

    /**
     * Counts only jobs whose end state is PENDING or PRINTING and that are not printer routines.
     * Null jobs, jobs without an end state and a null or empty list add nothing.
     */
    public Integer getPendingAndPrintingJobsNumber(List<JobModel> jobsList) {
        int result = 0;
        if (jobsList != null && jobsList.size() > 0) {
            for (JobModel jobModel : jobsList) {
                    if (jobModel != null && jobModel.getEndState() != null &&
                            (jobModel.getEndState() == JobModel.EndState.PENDING || jobModel.getEndState() == JobModel.EndState.PRINTING) &&
                            !jobModel.isPrinterRoutine()) {
                        result++;
                    }
            }
        }
        return result;
    }

    public String getJobsInQueueString(Context context, Integer numberJobsInQueue) {
        String result = "";
        if (numberJobsInQueue < 1 || context == null) {
            return result;
        }
        // The count is reduced by one before the string is chosen. For example 3 gives the plural
        // string with 2, 2 gives the one-job string, and 1 gives the plural string with 0.
        int jobsInQueueCorrect = numberJobsInQueue - 1;
        if (jobsInQueueCorrect == 1) {
            result = context.getString(R.string.latex_device_detail_one_job_in_queue);
        } else {
            result = context.getString(R.string.latex_device_detail_jobs_in_queue, jobsInQueueCorrect);
        }
        return result;
    }

    public String getJobsQueueTimeLeftString(Context context, Float timeInSeconds) {
        String detailsTimeLeftString = "";
        if (timeInSeconds == null || context == null) {
            return detailsTimeLeftString;
        }
        // Any time up to 60 seconds, including zero or negative, shows the one-minute string.
        if (timeInSeconds <= ONE_MINUTE_IN_SECONDS) {
            detailsTimeLeftString = context.getString(R.string.latex_device_detail_job_time_one_minute);
        } else {
            float timeInMinutes = timeInSeconds / ONE_MINUTE_IN_SECONDS;
            // Below an hour the minutes are rounded to the nearest whole, so 150 s (2.5 min) shows
            // 3. From 3600 s upward the string comes from HPLocaleUtils as hours and minutes.
            if (timeInMinutes < ONE_MINUTE_IN_SECONDS) {
                detailsTimeLeftString = context.getString(R.string.latex_device_detail_job_time_minutes, Math.round(timeInMinutes));
            } else {
                String hoursAndMinutes = HPLocaleUtils.hoursFormatStringFormSeconds(timeInSeconds);
                detailsTimeLeftString = context.getString(R.string.latex_device_detail_job_time_hours_minutes, hoursAndMinutes);
            }
        }
        return detailsTimeLeftString;
    }

    /**
     * True only for a non-null id equal to PRINTING_JOB_STATE_ID; null gives false.
     */
    public boolean isJobStateIdEqualsPrinting(Integer jobStateId) {
        return jobStateId != null && jobStateId.equals(PRINTING_JOB_STATE_ID);
    }

    /**
     * Uses the same filters as the list request but no paging. The call is enqueued, so the
     * callback gets the raw body or the failure without blocking the caller.
     */
    static void downloadCSVExport(List<String> devicesSerialNumbers, Date startingDate, Date endingDate,
                                  String searchQuery, String thumbnailBase, Callback<ResponseBody> callback) {

        String startingDateTime = HPDateUtils.getCurrentUTCDateTimeAsString(startingDate, API_DATE_FORMAT);
        String endingDateTime = HPDateUtils.getCurrentUTCDateTimeAsString(endingDate, API_END_DATE_FORMAT);
        boolean includePrinterRoutines = PrintOSPreferences.getInstance().lfproJobsIncludePrinterRoutines();
        boolean dimensionEnabled = PermissionsManager.getInstance().isLFProJobDimensionEnabled();
        if (TextUtils.isEmpty(searchQuery)) {
            searchQuery = null;
        }

        PrintOSApplication.getApiServicesProvider().getLFProJobsServices().getCSVDownload(startingDateTime, endingDateTime,
                devicesSerialNumbers, SORT, ORDER_BY, searchQuery, thumbnailBase, true, true,
                getSelectedSiteId(), true, includePrinterRoutines, dimensionEnabled)
                .enqueue(callback);
    }

    /**
     * Writes the export body to a CSV file via FileUtils and returns that file.
     */
    static File jobsListResponseToFile(ResponseBody responseBody, String fileName) {
        return FileUtils.convertResponseToCSVFile(responseBody, fileName);
    }


    /**
     * jobDate must not be null, since Calendar.setTime is given it. Jobs more than one month old
     * by HPDateUtils.monthDifference get no thumbnail request at all.
     */
    public static void showLFThumbnailIcon(ImageView jobThumbnailImageView, Date jobDate, String thumbnailUrl) {
        Calendar jobDateCalendar =  Calendar.getInstance();
        jobDateCalendar.setTime(jobDate);
        Calendar currentDate = Calendar.getInstance();
        // get month difference of date and current date
        int monthDifference = HPDateUtils.monthDifference(jobDateCalendar, currentDate);
        if (monthDifference > MONTHS_1) {
            clearAndHideImageView(jobThumbnailImageView);
        } else {
            loadThumbnailImage(thumbnailUrl, jobThumbnailImageView);
        }
    }

    /**
     * Clearing through Glide cancels any pending load for this view, so a late result from an
     * earlier row cannot show in a recycled view.
     */
    public static void clearAndHideImageView(ImageView thumbnailImage) {
        thumbnailImage.setVisibility(View.GONE);
        Glide.with(thumbnailImage.getContext()).clear(thumbnailImage);
        thumbnailImage.setImageBitmap(null);
    }


    /**
     * An empty URL hides the view instead of starting a request.
     */
    private static void loadThumbnailImage(String thumbnailUrl, ImageView jobThumbnailImageView) {
        if (TextUtils.isEmpty(thumbnailUrl)) {
            clearAndHideImageView(jobThumbnailImageView);
            return;
        }
        Context context = jobThumbnailImageView.getContext();

        // The session cookie from SessionManager is sent as a header with the image request,
        // together with the listed Accept headers.
        LazyHeaders.Builder builder = new LazyHeaders.Builder()
                .addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8")
                .addHeader("Accept-Encoding", "gzip, deflate, br")
                .addHeader("Cookie", SessionManager.getInstance(context).getCookie());

        GlideUrl thumbnailImageUrl = new GlideUrl(thumbnailUrl, builder.build());
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap()
                .load(thumbnailImageUrl)
                .dontAnimate();
        // Loads fail after 15000 ms. The view stays hidden on failure and is shown and raised
        // above its siblings on success.
        requestBuilder.apply(new RequestOptions().timeout(15000))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        jobThumbnailImageView.setVisibility(View.GONE);
                        // Returning false in both callbacks lets Glide go on with its normal
                        // handling of the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        jobThumbnailImageView.setVisibility(View.VISIBLE);
                        jobThumbnailImageView.bringToFront();
                        return false;
                    }
                })
                .into(jobThumbnailImageView);
    }


}
