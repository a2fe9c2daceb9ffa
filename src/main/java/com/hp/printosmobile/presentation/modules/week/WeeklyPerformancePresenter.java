/*
 * Loads multi-week performance data for a business unit on a background IO thread and passes it to
 * the attached view on the Android main thread. An error gives the view null instead of data.
 * After a successful load, a startup log is written only when the current business unit is
 * IHPS_PRESS. detachView calls stopSubscribers and then clears the view.
 */
package com.hp.printosmobile.presentation.modules.week;

import android.content.Context;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeeklyPerformancePresenter extends Presenter<WeeklyPerformancePresenter.WeeklyPerformanceView> {

    public void getWeekData(Context context, String businessUnitName) {

        // subscribeOn(io) runs the data manager's work on an IO thread even though it follows
        // observeOn. observeOn still delivers the callbacks on the main thread.
        addSubscriber(HomeDataManager.getMultipleWeekData(context, BusinessUnitManager.getInstance().getBusinessUnitViewModel(), businessUnitName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WeekCollectionViewModel>() {
                    @Override
                    public void onCompleted() {
                        // RxJava never calls onCompleted after onError, so startup is logged only
                        // after a successful load.
                        WeeklyPerformancePresenter.this.logPWPStartup();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may have been detached before this callback runs.
                        if (mView != null) {
                            mView.updateWeekPanel(null);
                        }
                    }

                    @Override
                    public void onNext(WeekCollectionViewModel weekCollectionViewModel) {
                        if (mView != null) {
                            mView.updateWeekPanel(weekCollectionViewModel);
                        }
                    }
                }));
    }

    private void logPWPStartup() {
        // The view model is null-checked first so reading its business unit cannot throw.
        if(BusinessUnitManager.getInstance().getBusinessUnitViewModel() != null
                && BusinessUnitManager.getInstance().getBusinessUnitViewModel().getBusinessUnit() == BusinessUnitEnum.IHPS_PRESS) {
            PrintOSApplication.logStartup();
        }
    }

    @Override
    public void detachView() {
        // Subscribers are stopped before mView is cleared.
        stopSubscribers();
        mView = null;
    }

    public interface WeeklyPerformanceView {
        void updateWeekPanel(WeekCollectionViewModel weekCollectionViewModel);
    }

}
