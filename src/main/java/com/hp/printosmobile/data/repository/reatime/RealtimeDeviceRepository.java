/*
 * Builds the realtime dashboard model in two steps. It first loads today's data through
 * HomeDataManager, taking the Latex path when the current business unit is LATEX_PRINTER. If any
 * device in the result supports realtime, it then adds today-versus-last-week data to the today
 * model. A failure in that second step keeps the first result, so only a failed first load reaches
 * the subscriber as an error.
 */
package com.hp.printosmobile.data.repository.reatime;

import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.home.PrintBeatDashboardViewModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobilelib.core.logging.HPLogger;

import rx.Observable;

public class RealtimeDeviceRepository {
    private static final String TAG = RealtimeDeviceRepository.class.getSimpleName();

    private static RealtimeDeviceRepository instance;

    public static synchronized RealtimeDeviceRepository getInstance() {
        if (instance == null) {
            instance = new RealtimeDeviceRepository();
        }
        return instance;
    }

    /**
     * The realtime step runs once as soon as any device reports isRTSupported; with three devices
     * where only the second supports it, the whole today model is enriched once.
     */
    Observable<PrintBeatDashboardViewModel> getRealtimeDeviceData(final boolean isPolling, final String orgId, Boolean supportShifts) {
        return getTodayData(isPolling, orgId, supportShifts).flatMap(printBeatDashboardViewModel -> {
            if (printBeatDashboardViewModel != null && printBeatDashboardViewModel.getTodayViewModel() != null
                    && printBeatDashboardViewModel.getTodayViewModel().getDeviceViewModels() != null) {
                for (DeviceViewModel deviceViewModel : printBeatDashboardViewModel.getTodayViewModel().getDeviceViewModels()) {
                    if (deviceViewModel != null && deviceViewModel.isRTSupported()) {
                        return HomeDataManager.getRealtimeTodayVsLastWeekData(printBeatDashboardViewModel.getTodayViewModel(), BusinessUnitManager.getInstance().getBusinessUnitViewModel(),
                                false, supportShifts, orgId)
                                .onErrorResumeNext(e -> {
                                    HPLogger.d(TAG, "Failed to fetch the today graph data " + e);
                                    return Observable.just(printBeatDashboardViewModel.getTodayViewModel());
                                }).map(todayViewModel -> {
                                    // The dashboard object is changed in place with the new today
                                    // model before it is emitted.
                                    printBeatDashboardViewModel.setTodayViewModel(todayViewModel);
                                    return printBeatDashboardViewModel;
                                });
                    }
                }
            }
            // Reached when the model, its today model or device list is null or no device supports
            // realtime; a null dashboard is emitted as is.
            return Observable.just(printBeatDashboardViewModel);
        });
    }

    private Observable<PrintBeatDashboardViewModel> getTodayData(final boolean isPolling, final String organizationId,
                                                                 final boolean supportShifts) {
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        // A null business unit model falls to the PrintBeat branch; organizationId is passed only
        // on that branch.
        if (businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER) {
            return HomeDataManager.getLatexDashboardViewModel(BusinessUnitManager.getInstance().getBusinessUnitViewModel(), false,
                    supportShifts, isPolling);
        } else {
            return HomeDataManager.getPrintBeatViewModel(BusinessUnitManager.getInstance().getBusinessUnitViewModel(), false,
                    supportShifts, isPolling, organizationId);
        }
    }
}
