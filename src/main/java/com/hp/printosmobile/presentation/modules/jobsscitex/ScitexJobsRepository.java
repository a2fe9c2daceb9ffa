/*
 * Loads Scitex job data from the server and turns each response into a summary model or a list
 * model for the jobs screens. Both public fetch paths go through fetchJobs. It builds one request
 * body from a date range, a row window, a segment tag, a search string, and either one machine
 * serial or the business unit's filtered serials, then the Retrofit response is mapped. The list
 * path converts each returned job through appendJob. That step parses times, copies counts and
 * dimensions, and turns ink and bonding agent volumes into gallons when the stored unit system is
 * not metric.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.data.remote.models.scitexjobs.ScitexJobDetailsData;
import com.hp.printosmobile.data.remote.models.scitexjobs.ScitexJobRequestBody;
import com.hp.printosmobile.data.remote.models.scitexjobs.ScitexJobsData;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.devicedetails.InkModel;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobDetailDataModel;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobSegment;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsListDataModel;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsSummaryDataModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

public class ScitexJobsRepository {
    /**
     * Server sort expression: jobs come back ordered by end time, newest first.
     */
    private static final String API_SORT_TAG = "JobEnd descending";
    private static final String API_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Read once at construction and used for every volume conversion; fetchJobs reads the
     * preference again for each request.
     */
    private final PreferencesData.UnitSystem unitSystem;

    public ScitexJobsRepository() {
        unitSystem = PrintOSPreferences.getInstance().getUnitSystem();
    }

    public Observable<ScitexJobsSummaryDataModel> fetchScitexJobsSummary(Date dateFrom, Date dateTo) {
        // A null serial makes fetchJobs use every serial in the current filter.
        return fetchScitexJobsSummary(dateFrom, dateTo, null);
    }

    public Observable<ScitexJobsSummaryDataModel> fetchScitexJobsSummary(Date dateFrom, Date dateTo, String machineSn) {
        // Asks for rows 0 to 1 of the TOTAL segment with no search, because only the aggregate
        // fields of the body are read: job count, printed boards, area and KPI percentages.
        return fetchJobs(ScitexJobSegment.TOTAL, dateFrom, dateTo, 0, 1, "", machineSn).map(response -> {
            // An unsuccessful response or an empty body is emitted as null rather than as an
            // error, so subscribers must check for null.
            if (response.isSuccessful() && response.body() != null) {
                ScitexJobsSummaryDataModel scitexJobsSummaryDataModel = new ScitexJobsSummaryDataModel();
                scitexJobsSummaryDataModel.totalJobCount = response.body().count;
                scitexJobsSummaryDataModel.totalSheets = response.body().totalPrintedBoards;
                scitexJobsSummaryDataModel.totalSqm = response.body().totalSqm;
                // Server KPI segments 4 through 7 fill summary segments 1 through 4 in that order;
                // without KPIs the four percentages keep the model's defaults.
                if (response.body().scitexKpis != null) {
                    scitexJobsSummaryDataModel.segment1Percentage = response.body().scitexKpis.segment4;
                    scitexJobsSummaryDataModel.segment2Percentage = response.body().scitexKpis.segment5;
                    scitexJobsSummaryDataModel.segment3Percentage = response.body().scitexKpis.segment6;
                    scitexJobsSummaryDataModel.segment4Percentage = response.body().scitexKpis.segment7;
                }
                return scitexJobsSummaryDataModel;
            }
            return null;
        });
    }

    public Observable<ScitexJobsListDataModel> fetchScitexJobs(ScitexJobSegment segment, Date dateFrom, Date dateTo, int startRow, int endRow, String searchString) {
        return fetchScitexJobs(segment, dateFrom, dateTo, startRow, endRow, searchString, null);
    }

    public Observable<ScitexJobsListDataModel> fetchScitexJobs(ScitexJobSegment segment, Date dateFrom, Date dateTo, int startRow, int endRow, String searchString, String machineSn) {
        // startRow and endRow are sent unchanged as the page window.
        return fetchJobs(segment, dateFrom, dateTo, startRow, endRow, searchString, machineSn).map(response -> {
            if (response.isSuccessful() && response.body() != null) {
                ScitexJobsListDataModel scitexJobsListDataModel = new ScitexJobsListDataModel();
                scitexJobsListDataModel.count = response.body().count;
                scitexJobsListDataModel.jobs = new ArrayList<>();
                // appendJob drops null entries, so jobs can hold fewer items than the page
                // returned, while count still carries the server's figure.
                for (int i = 0; i < response.body().jobs.size(); i++) {
                    appendJob(scitexJobsListDataModel.jobs, response.body().jobs.get(i));
                }
                return scitexJobsListDataModel;
            }
            return null;
        });
    }

    private void appendJob(List<ScitexJobDetailDataModel> jobs, ScitexJobDetailsData scitexJobDetailsData) {
        if (scitexJobDetailsData == null) {
            return;
        }
        ScitexJobDetailDataModel scitexJobDetailDataModel = new ScitexJobDetailDataModel();
        scitexJobDetailDataModel.jobName = scitexJobDetailsData.jobName;
        // The press name is looked up in the current business unit, or is an empty string when no
        // business unit is loaded.
        scitexJobDetailDataModel.pressName = getDeviceName(scitexJobDetailsData.machineSN);

        // Both timestamps are parsed with a pattern that has milliseconds and a zone suffix,
        // against the UTC zone constant.
        scitexJobDetailDataModel.startDateTime = HPDateUtils.parseDateIgnoreTimezone(scitexJobDetailsData.jobStart, "yyyy-MM-dd'T'HH:mm:ss.SSSz", HomeDataManager.UTC_TIME_ZONE);
        scitexJobDetailDataModel.endDateTime = HPDateUtils.parseDateIgnoreTimezone(scitexJobDetailsData.jobEnd, "yyyy-MM-dd'T'HH:mm:ss.SSSz", HomeDataManager.UTC_TIME_ZONE);

        scitexJobDetailDataModel.durationInMinutes = scitexJobDetailsData.jobPrintDuration;
        scitexJobDetailDataModel.printRuns = scitexJobDetailsData.printRuns;

        scitexJobDetailDataModel.sqm = scitexJobDetailsData.totalSQM;
        scitexJobDetailDataModel.linearM = scitexJobDetailsData.totalLinearMeter;
        scitexJobDetailDataModel.loadedSheets = scitexJobDetailsData.loadedBoards;
        scitexJobDetailDataModel.printedSheets = scitexJobDetailsData.printedBoards;
        scitexJobDetailDataModel.ejectedSheets = scitexJobDetailsData.ejectedBoards;

        scitexJobDetailDataModel.lengthM = scitexJobDetailsData.substrateLength;
        scitexJobDetailDataModel.widthM = scitexJobDetailsData.substrateWidth;
        scitexJobDetailDataModel.flute = scitexJobDetailsData.fluteList;

        scitexJobDetailDataModel.inkDataModels = new ArrayList<>();
        // Bonding agent is always stored, even when zero, and is kept apart from the ink list;
        // outside metric mode its liters become gallons.
        double bondingAgent = unitSystem == PreferencesData.UnitSystem.Metric ? scitexJobDetailsData.totalBA : AppUtils.convertLiterToGallons(scitexJobDetailsData.totalBA);
        scitexJobDetailDataModel.bondingAgent = new ScitexJobDetailDataModel.ScitexJobInkDataModel(InkModel.InkEnum.BA, bondingAgent);

        // Only positive inks are added, in the fixed order cyan, light cyan, magenta, light
        // magenta, black, yellow, so a job that used no light inks ends up with four entries.
        appendInk(scitexJobDetailDataModel.inkDataModels, InkModel.InkEnum.C, scitexJobDetailsData.totalCyan);
        appendInk(scitexJobDetailDataModel.inkDataModels, InkModel.InkEnum.LC, scitexJobDetailsData.totalLightCyan);
        appendInk(scitexJobDetailDataModel.inkDataModels, InkModel.InkEnum.M, scitexJobDetailsData.totalMagenta);
        appendInk(scitexJobDetailDataModel.inkDataModels, InkModel.InkEnum.LM, scitexJobDetailsData.totalLightMagenta);
        appendInk(scitexJobDetailDataModel.inkDataModels, InkModel.InkEnum.K, scitexJobDetailsData.totalBlack);
        appendInk(scitexJobDetailDataModel.inkDataModels, InkModel.InkEnum.Y, scitexJobDetailsData.totalYellow);
        // Total ink follows the same liter-to-gallon rule as each ink.
        scitexJobDetailDataModel.totalInkConsumption = unitSystem == PreferencesData.UnitSystem.Metric ? scitexJobDetailsData.totalInk : AppUtils.convertLiterToGallons(scitexJobDetailsData.totalInk);
        jobs.add(scitexJobDetailDataModel);
    }

    private String getDeviceName(String machineSn) {
        BusinessUnitViewModel bu = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (bu != null) {
            return bu.getDeviceName(machineSn);
        }
        return "";
    }

    private void appendInk(List<ScitexJobDetailDataModel.ScitexJobInkDataModel> inkDataModels, InkModel.InkEnum ink, double inkValue) {
        // Zero or negative amounts are skipped before any conversion.
        if (inkValue > 0) {
            inkValue = unitSystem == PreferencesData.UnitSystem.Metric ? inkValue : AppUtils.convertLiterToGallons(inkValue);
            inkDataModels.add(new ScitexJobDetailDataModel.ScitexJobInkDataModel(ink, inkValue));
        }
    }

    private Observable<Response<ScitexJobsData>> fetchJobs(ScitexJobSegment jobSegment, Date dateFrom, Date dateTo, int startRow, int endRow, String searchString, String machineSn) {
        BusinessUnitViewModel businessUnit = BusinessUnitManager.getInstance().getBusinessUnitViewModel();

        // Without a business unit, a filter or a serial list the observable fails at once and no
        // request is sent, even when machineSn is given.
        if (businessUnit == null || businessUnit.getFilterModel() == null || businessUnit.getFilterModel().getSerialNumbers() == null) {
            return Observable.error(new RuntimeException("fetchScitexJobs bu-serials null"));
        }

        ScitexJobRequestBody scitexJobRequestBody = new ScitexJobRequestBody();
        if (machineSn != null) {
            // A specific serial replaces the filter's whole serial list with a single entry.
            scitexJobRequestBody.machineSns = Collections.singletonList(machineSn);
        } else {
            scitexJobRequestBody.machineSns = businessUnit.getFilterModel().getSerialNumbers();
        }
        // Both bounds are sent as yyyy-MM-dd day strings, so the time of day in dateFrom and
        // dateTo does not reach the server.
        scitexJobRequestBody.dateFrom = HPDateUtils.getCurrentUTCDateTimeAsString(dateFrom, API_DATE_FORMAT);
        scitexJobRequestBody.dateTo = HPDateUtils.getCurrentUTCDateTimeAsString(dateTo, API_DATE_FORMAT);
        scitexJobRequestBody.startRow = startRow;
        scitexJobRequestBody.endRow = endRow;
        scitexJobRequestBody.sortExpression = API_SORT_TAG;
        scitexJobRequestBody.selectedKpiTab = jobSegment.getApiTag();
        // A null search is sent as an empty string.
        scitexJobRequestBody.searchString = searchString == null ? "" : searchString;
        String unitSystem = PrintOSPreferences.getInstance().getUnitSystem().name();
        // The unit system name goes to the service as a separate argument next to the body.
        return PrintOSApplication.getApiServicesProvider().getScitexJobsServices().getScitexJobs(unitSystem, scitexJobRequestBody);
    }
}
