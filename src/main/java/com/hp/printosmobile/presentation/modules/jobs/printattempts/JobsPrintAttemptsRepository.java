/*
 * Loads print attempts and per-device attempt counts from the jobs service. When no device serial
 * is given, both requests use the serial numbers from the current business unit's filter, and they
 * emit an error if that filter is unavailable. fetchPrintAttempts requests the slice from..to,
 * newest end time first, and converts each attempt into a PrintAttemptDataModel. It marks a row as
 * today by comparing the row's absolute position with a todayCount, such as the sum that
 * fetchPrintAttemptsTodayTotalNumber produces from the per-device counts.
 */
package com.hp.printosmobile.presentation.modules.jobs.printattempts;

import android.text.TextUtils;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.JobPrintingAttemptData;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.jobs.JobsDataManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;

public class JobsPrintAttemptsRepository {

    /**
     * Sorting descending on the end time puts today's attempts first, which lets the
     * position-based isToday check in fetchPrintAttempts work.
     */
    private static final String API_SORT_TAG = "DESC";
    private static final String API_COLUMN_SORT_TAG = "endJobDateTime";

    public static Observable<JobsPrintAttemptListViewModel.PagingData> fetchPrintAttempts(int todayCount, int from, int to, String deviceSerialNumber) {
        // A failed response, a null body or a null attempts list yields null paging data rather
        // than an error.
        return fetchAttempts(from, to, deviceSerialNumber).map(orgListResponse -> {
            BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();

            List<PrintAttemptDataModel> attemptDataResponseList  = new ArrayList<>();
            if ((orgListResponse.isSuccessful()) && orgListResponse.body() != null && orgListResponse.body().attempts != null) {
                for (int i = 0; i < orgListResponse.body().attempts.size(); i++) {
                    JobPrintingAttemptData.Attempt attempt = orgListResponse.body().attempts.get(i);
                    PrintAttemptDataModel dataModel = new PrintAttemptDataModel();
                    dataModel.jobId = attempt.printedJobId;
                    dataModel.jobName = attempt.jobName;
                    // The press name falls back to the raw serial when no business unit model is
                    // loaded; otherwise it is the business unit's device name for that serial.
                    String deviceName = attempt.serialNumber;
                    if (businessUnitViewModel != null) {
                        deviceName = businessUnitViewModel.getDeviceName(deviceName);
                    }
                    dataModel.pressName = deviceName;
                    dataModel.serialNumber = attempt.serialNumber;

                    // Both timestamps are parsed with the same millisecond pattern against the UTC
                    // time zone.
                    dataModel.startDateTime = HPDateUtils.parseDateIgnoreTimezone(attempt.startDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSSz", HPDateUtils.UTC_TIME_ZONE);
                    dataModel.endDateTime = HPDateUtils.parseDateIgnoreTimezone(attempt.endJobDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSSz", HPDateUtils.UTC_TIME_ZONE);


                    // The raw substrate string is kept unless both value and unit are present. In
                    // that case a non-negative value is formatted with up to 2 decimals inside the
                    // unit's localized string. A negative value such as "-1", an unparsable value
                    // or any exception from the unit lookup yields null.
                    String substrateUnitString = attempt.substrateUnits;
                    if (attempt.substrateUnitsObj != null && !TextUtils.isEmpty(attempt.substrateUnitsObj.value) && !TextUtils.isEmpty(attempt.substrateUnitsObj.unit)) {
                        try {
                            double value = Double.parseDouble(attempt.substrateUnitsObj.value);
                            if (value < 0) {
                                substrateUnitString = null;
                            } else {
                                substrateUnitString = PrintOSApplication.getAppContext().getString(JobsDataManager.SubstrateUnit.from(attempt.substrateUnitsObj.unit).getStringID(), HPLocaleUtils.getDecimalString(value, true, 2));
                            }
                        } catch (Exception e) {
                            substrateUnitString = null;
                        }
                    }
                    dataModel.substrateUnitString = substrateUnitString;
                    dataModel.impressions = attempt.printedImpressions;
                    dataModel.epm = attempt.epm;
                    dataModel.copies = attempt.copies;
                    dataModel.width = attempt.width;
                    // The substrate list is always non-null; entries with a null name are skipped.
                    dataModel.substrateList = new ArrayList<>();
                    if (attempt.substrates != null) {
                        for (JobPrintingAttemptData.Substrate substrate : attempt.substrates) {
                            if (substrate.name != null)
                                dataModel.substrateList.add(substrate.name);
                        }
                    }


                    // The index is made absolute by adding from. For example, with from 20 and
                    // todayCount 25, i 0 to 4 (positions 20 to 24) are today and i 5 (position 25)
                    // is not.
                    dataModel.isToday = i + from < todayCount;
                    attemptDataResponseList.add(dataModel);
                }
                JobsPrintAttemptListViewModel.PagingData data = new JobsPrintAttemptListViewModel.PagingData();
                // The total comes from the response body, not from the size of this page.
                data.totalCount = orgListResponse.body().total;
                data.data = attemptDataResponseList;
                return data;
            }
            return null;
        });
    }



    /**
     * Any error, including missing business unit serials, becomes an empty map, and a null map or
     * null per-device values count as 0, so the result is never an error.
     */
    public static Observable<Integer> fetchPrintAttemptsTodayTotalNumber(String deviceSerialNumber) {
        return fetchPrintAttemptsNumberPerDevice(deviceSerialNumber)
                .onErrorResumeNext(Observable.just(new HashMap<>()))
                .map(orgListResponse -> {
                    int total = 0;
                    if (orgListResponse != null) {
                        for (Integer num : orgListResponse.values()) {
                            total += num == null ? 0 : num;
                        }
                    }
                    return total;
                });
    }


    /**
     * Resolves serials the same way as fetchAttempts and passes the shift-support flag along. A
     * null or failed response, or a null body, maps to null.
     */
    public static Observable<Map<String, Integer>> fetchPrintAttemptsNumberPerDevice(String deviceSerialNumber) {
        List<String> serialsList = new ArrayList<>();
        if (TextUtils.isEmpty(deviceSerialNumber)) {
            BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
            if (businessUnitViewModel == null || businessUnitViewModel.getFilterModel() == null || businessUnitViewModel.getFilterModel().getSerialNumbers() == null) {
                return Observable.error(new RuntimeException("fetch Jobs print attempts error: bu-serials null"));
            }
            serialsList = businessUnitViewModel.getFilterModel().getSerialNumbers();
        } else {
            serialsList.add(deviceSerialNumber);
        }

        return PrintOSApplication.getApiServicesProvider().getJobsServices().getJobsPrintingAttemptsNumberPerDevice(serialsList,
                HomePresenter.isShiftSupport()).map(listResponse  -> {
            if (listResponse == null || !listResponse.isSuccessful() || listResponse.body() == null) {
                return null;
            }
            return listResponse.body().attemptsNumber;
        });
    }

    /**
     * Resolves the serial list, using either the single given serial or all serials from the
     * business unit filter, and returns the service response unchanged for fetchPrintAttempts to
     * convert.
     */
    private static Observable<Response<JobPrintingAttemptData>> fetchAttempts(int from, int to, String deviceSerialNumber) {
        List<String> serialsList = new ArrayList<>();
        if (TextUtils.isEmpty(deviceSerialNumber)) {
            BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
            if (businessUnitViewModel == null || businessUnitViewModel.getFilterModel() == null || businessUnitViewModel.getFilterModel().getSerialNumbers() == null) {
                return Observable.error(new RuntimeException("fetch Jobs print attempts error: bu-serials null"));
            }
            serialsList = businessUnitViewModel.getFilterModel().getSerialNumbers();
        } else {
            serialsList.add(deviceSerialNumber);
        }

        return PrintOSApplication.getApiServicesProvider().getJobsServices().getJobsPrintingAttempts(serialsList, from, to, API_SORT_TAG, API_COLUMN_SORT_TAG);
    }
}
