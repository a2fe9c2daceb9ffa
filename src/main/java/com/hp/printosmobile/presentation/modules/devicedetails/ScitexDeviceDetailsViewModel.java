/*
 * Starts three independent remote loads for one press and publishes each result into its own trio
 * of LiveData: the data, a loading flag and a success flag. Each load runs on the io scheduler and
 * delivers on the main thread, so LiveData.setValue is legal in every callback. All three
 * subscriptions share one CompositeSubscription, which init empties before starting new loads and
 * onCleared closes for good. Nothing loads until init is called, and on failure the data LiveData
 * keeps whatever value it held before.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.ScitexDeviceDetailsMaintenanceData;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.jobsscitex.ScitexJobsRepository;
import com.hp.printosmobile.presentation.modules.jobsscitex.ScitexJobsUtils;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsSummaryDataModel;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsTimePeriod;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesViewModel;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the three cards of the Scitex device details that need their own calls: the press's
 * maintenance figures, its printed jobs of the last two weeks and its support cases. Each card has
 * its data, a loading flag and whether its last load succeeded.
 */
public class ScitexDeviceDetailsViewModel extends AndroidViewModel {

    private static final String TAG = "ScitexDeviceDetailsViewModel";

    /**
     * Shared by all three loads; clear() leaves it usable for later adds, while unsubscribe() in
     * RxJava 1 makes any later add be unsubscribed at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private final MutableLiveData<ScitexDeviceDetailsMaintenanceData.Maintenance> maintenances = new MutableLiveData<>();
    /**
     * Set true when a load starts and false on either outcome, so a spinner bound to it always
     * stops.
     */
    private final MutableLiveData<Boolean> maintenanceLoading = new MutableLiveData<>();
    /**
     * False after an error or an empty result; observers should check it rather than the data
     * LiveData, which is not reset on failure.
     */
    private final MutableLiveData<Boolean> maintenanceFinishedSuccessfully = new MutableLiveData<>();

    private final MutableLiveData<ScitexJobsSummaryDataModel> jobsSummary = new MutableLiveData<>();
    private final MutableLiveData<Boolean> printedJobsLoading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> printedJobsFinishedSuccessfully = new MutableLiveData<>();

    private final MutableLiveData<SupportCasesViewModel> supportCases = new MutableLiveData<>();
    private final MutableLiveData<Boolean> supportCaseLoading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> supportCasesFinishedSuccessfully = new MutableLiveData<>();

    public ScitexDeviceDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * Starts the three loads; a call for another press drops the loads still running.
     */
    public void init(String serialNumber, String deviceId) {
        // Must come before the three adds, or the new loads would be dropped along with the old
        // ones.
        subscriptions.clear();
        loadMaintenance(serialNumber);
        loadPrintedJobs(serialNumber);
        loadSupportCases(deviceId);
    }

    /**
     * The press's entry is the one with its serial number, or the first entry when none names it.
     * No entry at all counts as a failed load.
     */
    private void loadMaintenance(String serialNumber) {
        // setValue only works on the main thread, so init must be called there.
        maintenanceLoading.setValue(true);
        subscriptions.add(PrintOSApplication.getApiServicesProvider().getDevicesService()
                .getScitexDeviceMaintenance(serialNumber)
                .map(response -> {
                    // Returning null from map is passed on to onNext in RxJava 1, where it sets
                    // the success flag to false instead of raising an error.
                    if (!response.isSuccessful() || response.body() == null) {
                        return null;
                    }
                    List<ScitexDeviceDetailsMaintenanceData.Maintenance> list = response.body().getMaintenances();
                    if (list == null || list.isEmpty()) {
                        return null;
                    }
                    for (ScitexDeviceDetailsMaintenanceData.Maintenance maintenance : list) {
                        // With a null serial number nothing matches; for entries with serials X
                        // and Y, "Y" returns the second entry and "Z" or null returns the first.
                        if (serialNumber != null && serialNumber.equals(maintenance.getMachineSN())) {
                            return maintenance;
                        }
                    }
                    return list.get(0);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ScitexDeviceDetailsMaintenanceData.Maintenance>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures arrive here, not in onNext, so both flags
                        // must be settled in this branch too.
                        HPLogger.d(TAG, "error while fetching scitex maintenance: " + e.getMessage());
                        maintenanceLoading.setValue(false);
                        maintenanceFinishedSuccessfully.setValue(false);
                    }

                    @Override
                    public void onNext(ScitexDeviceDetailsMaintenanceData.Maintenance maintenance) {
                        maintenanceLoading.setValue(false);
                        // A null entry (failed response or no entries) reports failure but leaves
                        // the previous maintenance value in place.
                        maintenanceFinishedSuccessfully.setValue(maintenance != null);
                        if (maintenance != null) {
                            maintenances.setValue(maintenance);
                        }
                    }
                }));
    }

    /**
     * The same two-week period the Scitex jobs screen opens with.
     */
    private void loadPrintedJobs(String serialNumber) {
        printedJobsLoading.setValue(true);
        // The range runs from the WEEK_2 start date to ScitexJobsUtils.getEndOfDate(), and the
        // jobs are filtered by the press's serial number.
        subscriptions.add(new ScitexJobsRepository()
                .fetchScitexJobsSummary(ScitexJobsUtils.getStartOfDate(ScitexJobsTimePeriod.WEEK_2), ScitexJobsUtils.getEndOfDate(), serialNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ScitexJobsSummaryDataModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "error while fetching scitex jobs: " + e.getMessage());
                        printedJobsLoading.setValue(false);
                        // Without this the printed jobs card would stay in its loading state after
                        // a failure.
                        printedJobsFinishedSuccessfully.setValue(false);
                    }

                    @Override
                    public void onNext(ScitexJobsSummaryDataModel model) {
                        printedJobsLoading.setValue(false);
                        // A null model counts as a failed load, the same as an error.
                        printedJobsFinishedSuccessfully.setValue(model != null);
                        if (model != null) {
                            jobsSummary.setValue(model);
                        }
                    }
                }));
    }

    private void loadSupportCases(String deviceId) {
        // Unlike the other two loads, support cases are requested by device id, not serial number.
        supportCaseLoading.setValue(true);
        subscriptions.add(HomeDataManager.getSupportCasesData(deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SupportCasesViewModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged at debug level; the card learns of the failure through the
                        // two flags below.
                        HPLogger.d(TAG, "error while fetching support cases: " + e.getMessage());
                        supportCaseLoading.setValue(false);
                        supportCasesFinishedSuccessfully.setValue(false);
                    }

                    @Override
                    public void onNext(SupportCasesViewModel model) {
                        supportCaseLoading.setValue(false);
                        // On failure the previous support cases value stays visible to observers.
                        supportCasesFinishedSuccessfully.setValue(model != null);
                        if (model != null) {
                            supportCases.setValue(model);
                        }
                    }
                }));
    }

    /**
     * Exposed as MutableLiveData, so a caller could also write to it; values set this way are
     * overwritten by the next successful load.
     */
    public MutableLiveData<ScitexDeviceDetailsMaintenanceData.Maintenance> getMaintenancesMutableLiveData() {
        return maintenances;
    }

    public MutableLiveData<Boolean> getMaintenanceLoading() {
        return maintenanceLoading;
    }

    public MutableLiveData<Boolean> getIsMaintenanceFinishedSuccessfully() {
        return maintenanceFinishedSuccessfully;
    }

    public MutableLiveData<ScitexJobsSummaryDataModel> getScitexJobsSummaryDataModelMutableLiveData() {
        return jobsSummary;
    }

    public MutableLiveData<Boolean> getPrintedJobsLoading() {
        return printedJobsLoading;
    }

    public MutableLiveData<Boolean> getIsPrintJobsFinishedSuccessfully() {
        return printedJobsFinishedSuccessfully;
    }

    public MutableLiveData<SupportCasesViewModel> getSupportCaseLiveData() {
        return supportCases;
    }

    public MutableLiveData<Boolean> getSupportCaseLoading() {
        return supportCaseLoading;
    }

    public MutableLiveData<Boolean> getIsSupportCasesFinishedSuccessfully() {
        return supportCasesFinishedSuccessfully;
    }

    @Override
    protected void onCleared() {
        // unsubscribe() rather than clear(), since the view model is finished and no load may
        // deliver after this.
        subscriptions.unsubscribe();
        super.onCleared();
    }
}
