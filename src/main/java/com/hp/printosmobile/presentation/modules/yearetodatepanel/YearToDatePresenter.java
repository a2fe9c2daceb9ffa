/*
 * Requests the year-to-date model for a business unit and hands either the model or the error to
 * the attached view. The load runs on the io scheduler and its callbacks on the Android main
 * thread. The subscription is registered through addSubscriber so that detachView can stop it, and
 * each callback checks mView first because the view may already be gone.
 */
package com.hp.printosmobile.presentation.modules.yearetodatepanel;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the year-to-date growth of the business unit's selected presses at the given resolution
 * (the API tag of a histogram resolution).
 */
public class YearToDatePresenter extends Presenter<YearToDateView> {

    public void getYearToDateGrowth(String resolution, BusinessUnitViewModel businessUnitViewModel) {
        // A missing business unit is reported as an UNEXPECTED APIException, and no request is
        // made.
        if (businessUnitViewModel == null) {
            if (mView != null) {
                mView.onYTDRequestError(APIException.create(APIException.Kind.UNEXPECTED));
            }
            return;
        }
        addSubscriber(HomeDataManager.getYearToDateViewModel(businessUnitViewModel, PrintOSApplication.getAppContext(), resolution)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<YearToDateViewModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Any other Throwable is wrapped as UNEXPECTED, so the view only ever
                            // receives an APIException.
                            mView.onYTDRequestError(e instanceof APIException ? (APIException) e
                                    : APIException.create(APIException.Kind.UNEXPECTED));
                        }
                    }

                    @Override
                    public void onNext(YearToDateViewModel yearToDateViewModel) {
                        if (mView != null) {
                            mView.updateYearToDateDataReceived(yearToDateViewModel);
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        // Stopping the subscribers first ends pending requests instead of letting them finish
        // after the view is detached.
        stopSubscribers();
        mView = null;
    }
}
