/*
 * Loads jam and failure top-five insight data for a drilldown screen and drives the view's
 * loading, data, no-data and error layers. The public entry points format dates as yyyy-MM-dd and
 * either fetch one KPI through the keyed requestData, or, through requestData with a view model,
 * fetch failures only for the web variant or both KPIs merged with combineLatest. Each fetch runs
 * on the io scheduler and delivers on the Android main thread, and its subscription is registered
 * with addSubscriber so detachView can stop it. Every subscriber callback checks isViewAttached
 * before touching mView, because responses can arrive after the view is gone.
 */
package com.hp.printosmobile.presentation.modules.performance_tracking_drilldown;

import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.insights.InsightsDataManager;
import com.hp.printosmobile.presentation.modules.insights.InsightsViewModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class PerformanceTrackingDrilldownPresenter extends Presenter<PerformanceTrackingDrilldownView> {
    private static final String TAG = "PerformanceTrackingDrilldownPresenter";
    /**
     * These enum constants serve as request keys, as keys of the combined result map, and for
     * identity comparison in onNext.
     */
    private static final InsightsViewModel.InsightKpiEnum KEY_JAM = InsightsViewModel.InsightKpiEnum.JAM;
    private static final InsightsViewModel.InsightKpiEnum KEY_FAILURE = InsightsViewModel.InsightKpiEnum.FAILURE;
    /**
     * Dates are sent as four-digit year, zero-padded month and zero-padded day joined by hyphens.
     */
    private static final String API_DATE_FORMAT = "yyyy-MM-dd";

    @Override
    public void detachView() {
        // Subscribers are stopped only when a view was attached; clearing mView afterwards makes
        // later callbacks skip the view through isViewAttached.
        if (mView != null) {
            stopSubscribers();
        }
        mView = null;
    }

    /**
     * Fetches only the failures KPI; unlike getTop5Data, this path does not show the loading layer
     * first.
     */
    public void requestFailuresData(PerformanceTrackingDrilldownViewModel performanceTrackingDrilldownViewModel, String plantId, Date fromDate, Date toDate) {
        BusinessUnitViewModel businessUnitViewModel = performanceTrackingDrilldownViewModel.getBusinessUnitViewModel();
        String fromDateStr = HPDateUtils.formatDate(fromDate, API_DATE_FORMAT);
        String toDateStr = HPDateUtils.formatDate(toDate, API_DATE_FORMAT);

        requestData(KEY_FAILURE, businessUnitViewModel, plantId, fromDateStr, toDateStr);
    }

    public void requestJamsData(PerformanceTrackingDrilldownViewModel performanceTrackingDrilldownViewModel, String plantId, Date fromDate, Date toDate) {
        BusinessUnitViewModel businessUnitViewModel = performanceTrackingDrilldownViewModel.getBusinessUnitViewModel();
        String fromDateStr = HPDateUtils.formatDate(fromDate, API_DATE_FORMAT);
        String toDateStr = HPDateUtils.formatDate(toDate, API_DATE_FORMAT);

        requestData(KEY_JAM, businessUnitViewModel, plantId, fromDateStr, toDateStr);
    }

    private void requestData(final InsightsViewModel.InsightKpiEnum key, BusinessUnitViewModel businessUnitViewModel, String plantId, String fromDate, String toDate) {
        // A request made with no view attached is logged and dropped, since its results would have
        // nowhere to go.
        if (! isViewAttached()) {
            HPLogger.d(TAG, "mView is not attached , although presenter call went through !");

            return;
        }

        Observable<InsightsViewModel> observable = InsightsDataManager.getTop5Data(businessUnitViewModel, key, fromDate, toDate, plantId);
        Subscriber<InsightsViewModel> subscriber = getTop5Subscriber(key);

        // subscribeOn moves the network work to the io scheduler, and observeOn delivers the
        // callbacks on the main thread, which they need because they touch views.
        Observable fullFlow =
                observable.observeOn(AndroidSchedulers.mainThread())
                          .subscribeOn(Schedulers.io());

        // Registering the subscription lets stopSubscribers in detachView cancel it.
        addSubscriber(fullFlow.subscribe(subscriber));
    }

    /**
     * The captured key decides which view callback onNext delivers to.
     */
    private Subscriber<InsightsViewModel> getTop5Subscriber(final InsightsViewModel.InsightKpiEnum key) {
        return new Subscriber<InsightsViewModel>() {
            @Override
            public void onCompleted() {
                onAPiComplete();
            }

            @Override
            public void onError(Throwable e) {
                onApiError(e);
            }

            @Override
            public void onNext(InsightsViewModel insightsViewModel) {
                if (isViewAttached()) {
                    onResponse();

                    // Any key other than these two still resets the layers in onResponse but
                    // delivers nothing.
                    if (key == KEY_JAM) {
                        mView.onJamsDataRetrieved(insightsViewModel);
                    } else if (key == KEY_FAILURE) {
                        mView.onFailuresDataRetrieved(insightsViewModel);
                    }
                }
            }
        };
    }

    private void onAPiComplete() {
        if (isViewAttached()) {
            mView.loadingLayerVisibility(false);
        }
    }

    /**
     * This has no attachment check of its own; its only caller runs it after checking
     * isViewAttached.
     */
    private void onNoData() {
        mView.unavailableDataLayerVisibility(true);
        mView.dataLayerVisibility(false);
    }

    /**
     * Runs before the data is validated, so onNoData may then hide the data layer again.
     */
    private void onResponse(){
        mView.loadingLayerVisibility(false);
        mView.dataLayerVisibility(true);
        mView.errorRetryLayerVisibility(false, null);
    }

    private void onApiError(Throwable e){
        if (isViewAttached()) {
            mView.loadingLayerVisibility(false);
            mView.dataLayerVisibility(false);

            // A Throwable that is not an APIException is reported as an UNEXPECTED APIException,
            // so the error layer always receives an APIException.
            APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
            if (e instanceof APIException) {
                apiException = (APIException) e;
            }
            mView.errorRetryLayerVisibility(true, apiException);
        }
    }

    /**
     * The default range runs from one week before now up to now.
     */
    public void requestData(PerformanceTrackingDrilldownViewModel performanceTrackingDrilldownViewModel, String plantId) {
        requestData(performanceTrackingDrilldownViewModel, plantId, getInitialFromDate(), Calendar.getInstance().getTime());
    }

    /**
     * isWeb fetches failures only; otherwise both KPIs are fetched together. The formatted strings
     * are used only in the second branch, because requestFailuresData formats the dates itself.
     */
    private void requestData(PerformanceTrackingDrilldownViewModel performanceTrackingDrilldownViewModel, String plantId, Date fromDate, Date toDate) {
        BusinessUnitViewModel businessUnitViewModel = performanceTrackingDrilldownViewModel.getBusinessUnitViewModel();
        boolean isWeb = performanceTrackingDrilldownViewModel.isWeb();
        String fromDateStr = HPDateUtils.formatDate(fromDate, API_DATE_FORMAT);
        String toDateStr = HPDateUtils.formatDate(toDate, API_DATE_FORMAT);

        if (isWeb) {
            requestFailuresData(performanceTrackingDrilldownViewModel, plantId, fromDate, toDate);
        } else {
            getTop5Data(businessUnitViewModel, plantId, fromDateStr, toDateStr);
        }
    }

    /**
     * Adding -1 to WEEK_OF_MONTH moves the calendar back seven days and keeps the time of day.
     */
    private Date getInitialFromDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.WEEK_OF_MONTH, -1);

        return c.getTime();
    }

    private void getTop5Data(BusinessUnitViewModel businessUnitViewModel, String plantId, String fromDate, String toDate) {
        if (!isViewAttached()) {
            HPLogger.d(TAG, "mView is not attached , although presenter call went through !");

            return;
        }

        // The two requests share the same business unit, date range and plant and differ only in
        // their KPI key.
        Observable<InsightsViewModel> jamsObservable = InsightsDataManager.getTop5Data(businessUnitViewModel, KEY_JAM, fromDate, toDate, plantId);
        Observable<InsightsViewModel> failuresObservable = InsightsDataManager.getTop5Data(businessUnitViewModel, KEY_FAILURE, fromDate, toDate, plantId);

        // The combiner pairs the latest jams and failures values into one map keyed by the KPI
        // enum constants.
        Func2<InsightsViewModel, InsightsViewModel, HashMap<Object, InsightsViewModel>> func = new Func2<InsightsViewModel, InsightsViewModel, HashMap<Object, InsightsViewModel>>() {
            @Override
            public HashMap<Object, InsightsViewModel> call(InsightsViewModel jamsInsightModel, InsightsViewModel faInsightModel) {
                HashMap<Object, InsightsViewModel> map = new HashMap<>();

                map.put(KEY_JAM, jamsInsightModel);
                map.put(KEY_FAILURE, faInsightModel);

                return map;
            }
        };

        // The loading layer is shown before subscribing and hidden again by onNext, onCompleted or
        // onError.
        mView.loadingLayerVisibility(true);

        Subscriber<HashMap<Object, InsightsViewModel>> subscriber = getTop5CombinedSubscriber();

        // combineLatest emits only after both sources have emitted at least once, so if each emits
        // one value the subscriber gets exactly one map; an error from either source ends the
        // whole flow in onError.
        addSubscriber(Observable.combineLatest(jamsObservable, failuresObservable, func)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribe(subscriber));
    }

    private Subscriber<HashMap<Object, InsightsViewModel>> getTop5CombinedSubscriber() {
        return new Subscriber<HashMap<Object, InsightsViewModel>>() {
            @Override
            public void onCompleted() {
                onAPiComplete();
            }

            @Override
            public void onError(Throwable e) {
                onApiError(e);
            }

            @Override
            public void onNext(HashMap<Object, InsightsViewModel> dataMap) {
                if (!isViewAttached()) {
                    return;
                }

                onResponse();

                InsightsViewModel jamViewModel = dataMap.get(KEY_JAM);
                InsightsViewModel failureViewModel = dataMap.get(KEY_FAILURE);

                boolean isValidJams = isValidInsightModel(jamViewModel);
                boolean isValidFailures = isValidInsightModel(failureViewModel);

                // For example, if jams has an empty list and failures holds two items, noData is
                // false and only failures are delivered; if both are null, the no-data layer is
                // shown.
                boolean noData = !isValidFailures && !isValidJams;

                if (noData) {
                    onNoData();
                } else {
                    if (isValidFailures) {
                        mView.onFailuresDataRetrieved(failureViewModel);
                    }

                    if (isValidJams) {
                        mView.onJamsDataRetrieved(jamViewModel);
                    }
                }
            }
        };
    }

    /**
     * Returns false for a null model, a null insight list or an empty insight list.
     */
    private boolean isValidInsightModel(InsightsViewModel jamViewModel) {
        return jamViewModel != null && jamViewModel.getInsightModels() !=null && !jamViewModel.getInsightModels().isEmpty();
    }
}
