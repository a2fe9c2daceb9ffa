/*
 * Loads data for five analysis graphs (print production, status distribution, availability, ink
 * consumption and top substrates) for one date range, device model list, customer and uuid, and
 * hands each result to the attached view. Every get method marks its graph as loading and
 * subscribes to the matching LFProAnalyzeDataManager stream on the io scheduler. Results arrive on
 * the Android main thread, and each subscription is registered through addSubscriber. The view
 * receives either non-empty data or null, and failures also arrive as null on the same success
 * callback. Every callback checks mView, because detachView() can clear it while a request is
 * still running.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import com.hp.printosmobile.presentation.Presenter;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LFProAnalyzePresenter extends Presenter<LFProAnalyzeView> {

    /**
     * With no view attached the method returns at once, so no loading state is shown and the data
     * manager is never called.
     */
    void getPrintProductionData(String beginDate, String endDate, List<String> devicesModels, String customerId, String uuid) {

        if (mView == null) {
            return;
        }

        // Loading is shown before subscribing so this graph's indicator covers the whole request;
        // each terminal path below hides it again.
        mView.showLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.PRINT_PRODUCTION);
        // subscribeOn moves the data manager's work to the io scheduler and observeOn brings the
        // callbacks back to the main thread, where the view may touch widgets.
        addSubscriber(LFProAnalyzeDataManager.getLFProPBTotalEvents(beginDate, endDate, devicesModels, customerId, uuid).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<List<PrintProductionEvent>>() {
                    @Override
                    public void onCompleted() {
                        // mView is null here if detachView() ran while the request was in flight;
                        // the result is then dropped.
                        if (mView != null) {
                            mView.hideLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.PRINT_PRODUCTION);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.PRINT_PRODUCTION);
                            // An error is reported as no data, by passing null to the success
                            // callback, so the view shows the same empty state as for an empty
                            // result; the view's onError() is not called here.
                            mView.onGettingPrintProductionResultsSuccessful(null);
                        }
                    }

                    @Override
                    public void onNext(List<PrintProductionEvent> printProductionEvents) {
                        if (mView != null) {
                            // hideLoading runs here and again in onCompleted, so on a normal
                            // request it is called twice and the view must accept a repeated call.
                            mView.hideLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.PRINT_PRODUCTION);
                            // Null and empty lists both become null, so the view only has to test
                            // for null; for example, an empty list from the stream reaches the
                            // view as null.
                            if (printProductionEvents != null && !printProductionEvents.isEmpty()) {
                                mView.onGettingPrintProductionResultsSuccessful(printProductionEvents);
                            } else {
                                mView.onGettingPrintProductionResultsSuccessful(null);
                            }
                        }
                    }
                }));
    }

    /**
     * Follows the same flow as getPrintProductionData, but for the status distribution graph,
     * whose result is a map.
     */
    void getStatusDistributionData(String beginDate, String endDate, List<String> devicesModels, String customerId, String uuid) {

        if (mView == null) {
            return;
        }

        mView.showLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.STATUS_DISTRIBUTION);
        addSubscriber(LFProAnalyzeDataManager.getStatusDistributionData(beginDate, endDate, devicesModels, customerId, uuid).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<HashMap<String, StatusDistributionModel>>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.hideLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.STATUS_DISTRIBUTION);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.STATUS_DISTRIBUTION);
                            mView.onGettingStatusDistributionResultsSuccessful(null);
                        }
                    }

                    @Override
                    public void onNext(HashMap<String, StatusDistributionModel> statusDistributionModel) {
                        if (mView != null) {
                            mView.hideLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.STATUS_DISTRIBUTION);
                            // An empty map is passed on as null, matching the other graphs.
                            if (statusDistributionModel != null && !statusDistributionModel.isEmpty()) {
                                mView.onGettingStatusDistributionResultsSuccessful(statusDistributionModel);
                            } else {
                                mView.onGettingStatusDistributionResultsSuccessful(null);
                            }
                        }
                    }
                }));
    }

    /**
     * Follows the same flow for availability events.
     */
    void getAvailabilityData(String beginDate, String endDate, List<String> devicesModels, String customerId, String uuid) {

        if (mView == null) {
            return;
        }

        mView.showLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.AVAILABILITY);
        addSubscriber(LFProAnalyzeDataManager.getLFProAvailabilityEvents(beginDate, endDate, devicesModels, customerId, uuid).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<List<AvailabilityEvent>>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.hideLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.AVAILABILITY);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.AVAILABILITY);
                            mView.onGettingAvailabilityResultsSuccessful(null);
                        }
                    }

                    @Override
                    public void onNext(List<AvailabilityEvent> availabilityEvents) {
                        if (mView != null) {
                            mView.hideLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.AVAILABILITY);
                            if (availabilityEvents != null && !availabilityEvents.isEmpty()) {
                                mView.onGettingAvailabilityResultsSuccessful(availabilityEvents);
                            } else {
                                mView.onGettingAvailabilityResultsSuccessful(null);
                            }
                        }
                    }
                }));
    }

    /**
     * Follows the same flow for ink consumption, except that the view callback also carries the
     * average ink usage.
     */
    void getInkConsumptionsData(String beginDate, String endDate, List<String> devicesModels, String customerId, String uuid) {

        if (mView == null) {
            return;
        }

        mView.showLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.INK_CONSUMPTION);
        addSubscriber(LFProAnalyzeDataManager.getLFProInkConsumptionData(beginDate, endDate, devicesModels, customerId, uuid).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<InkConsumptionDataModel>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.hideLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.INK_CONSUMPTION);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.INK_CONSUMPTION);
                            // On failure the average is passed as 0 alongside null events.
                            mView.onGettingInkConsumptionResultsSuccessful(null, 0);
                        }
                    }

                    @Override
                    public void onNext(InkConsumptionDataModel inkConsumptionDataModel) {
                        // Unlike the other graphs, onNext does not hide the loading indicator
                        // here; only onCompleted or onError hides it. The average is forwarded
                        // even when the event list is null or empty, so the view can receive null
                        // events together with a non-zero average.
                        if (mView != null) {
                            if (inkConsumptionDataModel.getLfProInkConsumptionEvents() != null && !inkConsumptionDataModel.getLfProInkConsumptionEvents().isEmpty()) {
                                mView.onGettingInkConsumptionResultsSuccessful(inkConsumptionDataModel.getLfProInkConsumptionEvents(), inkConsumptionDataModel.getAverage());
                            } else {
                                mView.onGettingInkConsumptionResultsSuccessful(null, inkConsumptionDataModel.getAverage());
                            }
                        }
                    }
                }));
    }

    /**
     * Follows the same flow for the top five substrates map.
     */
    void getTop5SubstrateData(String beginDate, String endDate, List<String> devicesModels, String customerId, String uuid) {

        if (mView == null) {
            return;
        }

        mView.showLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.TOP_5_SUBSTRATES);
        addSubscriber(LFProAnalyzeDataManager.getTop5SubstratesData(beginDate, endDate, devicesModels, customerId, uuid).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<HashMap<String, Top5SubstratesModel>>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.hideLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.TOP_5_SUBSTRATES);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.TOP_5_SUBSTRATES);
                            mView.onGettingTop5SubstratesResultsSuccessful(null);
                        }
                    }

                    @Override
                    public void onNext(HashMap<String, Top5SubstratesModel> top5SubstratesModel) {
                        if (mView != null) {
                            mView.hideLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum.TOP_5_SUBSTRATES);
                            if (top5SubstratesModel != null && !top5SubstratesModel.isEmpty()) {
                                mView.onGettingTop5SubstratesResultsSuccessful(top5SubstratesModel);
                            } else {
                                mView.onGettingTop5SubstratesResultsSuccessful(null);
                            }
                        }
                    }
                }));
    }

    /**
     * This only clears the view reference; callbacks that arrive later are ignored because each
     * one checks mView first.
     */
    @Override
    public void detachView() {
        this.mView = null;
    }
}
