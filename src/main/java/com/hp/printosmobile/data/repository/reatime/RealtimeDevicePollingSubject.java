/*
 * Polls today's dashboard data for one organization as a shared singleton, repeating at an
 * interval in seconds from preferences when realtime refresh is enabled there. Each fetch runs the
 * repository query on the IO scheduler and publishes on the main thread. An error publishes null,
 * so subscribers get DONE with no data. setOrganizationId and setShiftSupport should be set before
 * startPolling, since each fetch reads them as they stand. updateDeviceName edits the cached value
 * in place and republishes it.
 */
package com.hp.printosmobile.data.repository.reatime;

import android.text.TextUtils;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.repository.HPPollingSubject;
import com.hp.printosmobile.presentation.modules.home.PrintBeatDashboardViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RealtimeDevicePollingSubject extends HPPollingSubject<PrintBeatDashboardViewModel> {
    private static final String TAG = RealtimeDevicePollingSubject.class.getSimpleName();

    private static final int REALTIME_REFRESH_DEF_VALUE = 30;
    private static RealtimeDevicePollingSubject instance;
    private String orgId;
    private boolean isShift;
    private boolean isPolling;

    private RealtimeDevicePollingSubject() {
    }

    public static synchronized RealtimeDevicePollingSubject getInstance() {
        return getInstance(false);
    }

    /**
     * forceNew replaces the shared instance without stopping or clearing the old one.
     */
    public static synchronized RealtimeDevicePollingSubject getInstance(boolean forceNew) {
        if (instance == null || forceNew) {
            instance = new RealtimeDevicePollingSubject();
        }
        return instance;
    }

    private boolean isPollingEnabled() {
        return PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).isRealtimeRefreshEnabled();
    }

    private long getRealtimeRefreshRate() {
        // 30 is passed as the default seconds value; 30 seconds converts to 30000 ms.
        return TimeUnit.SECONDS.toMillis(PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getRealtimeRefreshRate(REALTIME_REFRESH_DEF_VALUE));
    }

    public void setShiftSupport(boolean shiftSupport) {
        this.isShift = shiftSupport;
    }

    public void setOrganizationId(String orgId) {
        this.orgId = orgId;
    }

    public boolean isPolling() {
        return isPolling;
    }

    public boolean isShift() {
        return isShift;
    }

    @Override
    protected long getRefreshRateInMillis() {
        if (isPollingEnabled()) {
            return getRealtimeRefreshRate();
        }
        // Returning -1 makes the base class skip scheduling, so only the initial fetch from
        // startPolling runs.
        return -1;
    }

    @Override
    protected Subscription fetch(boolean isPolling) {
        return getData(isPolling);
    }

    private Subscription getData(boolean isPolling) {
        // Records whether the latest fetch was automatic, readable through isPolling(); automatic
        // fetches also send an analytics event.
        this.isPolling = isPolling;
        if (isPolling) {
            Analytics.sendEvent("auto refresh");
        }
        // subscribeOn moves the repository work to the IO scheduler and observeOn delivers results
        // on the main thread, where publishData updates the subjects.
        return RealtimeDeviceRepository.getInstance()
                .getRealtimeDeviceData(isPolling, orgId, isShift)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PrintBeatDashboardViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "unable to fetch the today data " + e);
                        // Publishing null still sets state to DONE and replaces the previous
                        // value, so a failed refresh drops the shown data.
                        publishData(null);
                    }

                    @Override
                    public void onNext(PrintBeatDashboardViewModel viewModel) {
                        publishData(viewModel);
                    }
                });
    }

    public void updateDeviceName(String newName, String deviceSerialNumber) {
        // An empty name or serial leaves the value unchanged and publishes nothing.
        if (TextUtils.isEmpty(deviceSerialNumber) || TextUtils.isEmpty(newName)) {
            return;
        }

        PrintBeatDashboardViewModel dashboardViewModel = getValue();
        if (dashboardViewModel != null && dashboardViewModel.getTodayViewModel() != null
                && dashboardViewModel.getTodayViewModel().getDeviceViewModels() != null) {
            for (DeviceViewModel deviceViewModel : dashboardViewModel.getTodayViewModel().getDeviceViewModels()) {
                // Serials match case-insensitively, and only the first matching device is renamed
                // and flagged as updated.
                if (deviceViewModel.getSerialNumber() != null && deviceViewModel.getSerialNumber().equalsIgnoreCase(deviceSerialNumber)) {
                    deviceViewModel.setName(newName);
                    deviceViewModel.setUpdated(true);
                    break;
                }
            }
        }
        // Runs even when no device matched or the value is null, setting state to DONE and
        // emitting the same value again.
        publishData(dashboardViewModel);
    }
}
