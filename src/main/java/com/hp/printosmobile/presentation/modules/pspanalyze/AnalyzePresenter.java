/*
 * Presenter for the analyze tab with two independent requests. getTop5Summary is synchronous: it
 * reads the current business unit's filter and gives the view a drill-down model for web or
 * non-web presses. getPrintVolumeTrend subscribes on the IO scheduler and delivers on the main
 * thread, and both of its failure paths hand the view null. detachView cancels pending
 * subscriptions and drops the view; every delivery first checks mView for null.
 */
package com.hp.printosmobile.presentation.modules.pspanalyze;

import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.PerformanceTrackingDrilldownViewModel;
import com.hp.printosmobile.presentation.modules.printvolumetrend.PrintVolumeTrendViewModel;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the analyze tab's top-5 summary (which kind of presses the drill-down covers) and the
 * print volume trend of the selected presses.
 */
public class AnalyzePresenter extends Presenter<AnalyzePresenter.AnalyzeView> {

    /**
     * The drill-down is about web (proof) presses only when the filter selects only those.
     */
    public void getTop5Summary() {
        // Without an attached view there is nobody to receive the result.
        if (mView == null) {
            return;
        }
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        // Any missing link in this chain counts as not web.
        boolean isWeb = businessUnitViewModel != null && businessUnitViewModel.getFilterModel() != null
                && businessUnitViewModel.getFilterModel().isStrictlyWebPresses();
        mView.onTop5Summary(PerformanceTrackingDrilldownViewModel.getInstance(isWeb));
    }

    /**
     * A failed load, or none possible without a business unit, reaches the view as null.
     */
    public void getPrintVolumeTrend(String orgId) {
        Observable<PrintVolumeTrendViewModel> observable = HomeDataManager.getPrintVolumeTrendData(orgId);
        if (observable == null) {
            if (mView != null) {
                mView.updatePrintVolumeTrend(null);
            }
            return;
        }
        // Registering the subscription lets stopSubscribers in detachView cancel it.
        addSubscriber(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PrintVolumeTrendViewModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.updatePrintVolumeTrend(null);
                        }
                    }

                    @Override
                    public void onNext(PrintVolumeTrendViewModel printVolumeTrendViewModel) {
                        if (mView != null) {
                            mView.updatePrintVolumeTrend(printVolumeTrendViewModel);
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        // Subscriptions are stopped before the view is dropped, so no pending result is delivered
        // afterwards.
        stopSubscribers();
        mView = null;
    }

    public interface AnalyzeView {

        void onTop5Summary(PerformanceTrackingDrilldownViewModel model);

        void updatePrintVolumeTrend(PrintVolumeTrendViewModel model);
    }
}
