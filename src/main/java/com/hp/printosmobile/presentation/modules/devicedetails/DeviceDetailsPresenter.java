/*
 * Loads per-device data for the device details screen and passes each result to the attached
 * DeviceDetailsView. Each request runs on an io thread, delivers on the main thread and is
 * registered through addSubscriber. Because callbacks can arrive after the view leaves, every
 * callback checks mView for null. detachView stops the subscribers and then drops the view.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.jobs.CompletedJobsViewModel;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceDetailsPresenter extends Presenter<DeviceDetailsView> {

    private static final String TAG = DeviceDetailsPresenter.class.getName();

    /**
     * Does nothing when no business unit view model is loaded, and then the view gets no callback
     * at all. Shift support is read from HomePresenter rather than passed in.
     */
    void getRealtimeTodayVsLastWeekDataForDevice(TodayViewModel data, String devSerialNumber, String id){
        if(BusinessUnitManager.getInstance().getBusinessUnitViewModel() == null) return;
        addSubscriber(HomeDataManager.getRealtimeTodayVsLastWeekDataForDevice(data, devSerialNumber, HomePresenter.isShiftSupport(), id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<TodayViewModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        HPLogger.d(TAG, "Failed to fetch the today graph data for device" + devSerialNumber + " due to" +  e);
                        // A failure reaches the view as null data, not through onError.
                        if (mView != null){
                            mView.onRealtimeTodayVsLastWeekDataForDeviceRetrieved(null);
                        }
                    }

                    @Override
                    public void onNext(TodayViewModel todayViewModel) {

                        if (mView != null){
                            mView.onRealtimeTodayVsLastWeekDataForDeviceRetrieved(todayViewModel);
                        }
                    }
                }));
    }

    public void getCompletedJobsDataForDevice(String deviceSerialNumber, boolean isShiftSupported, String id) {
        addSubscriber(HomeDataManager.getCompletedJobsDataForDevice(deviceSerialNumber, isShiftSupported, id).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Subscriber<List<CompletedJobsViewModel>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        HPLogger.d(TAG, "Failed to fetch completed jobs data for device" + deviceSerialNumber + " due to" + throwable);
                        // Any failure that is not already an APIException reaches the view as one
                        // of kind UNEXPECTED, so the view handles a single error type.
                        APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
                        if (throwable instanceof APIException) {
                            exception = (APIException) throwable;
                        }
                        if (mView != null) {
                            mView.onError(exception);
                        }
                    }

                    @Override
                    public void onNext(List<CompletedJobsViewModel> deviceCompletedJobsList) {
                        if (mView != null) {
                            mView.onCompletedJobsDataForDeviceRetrieved(deviceCompletedJobsList);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void detachView() {
        // Subscribers are stopped before the view is cleared; any callback that still arrives is
        // skipped by the null checks.
        stopSubscribers();
        mView = null;
    }
}
