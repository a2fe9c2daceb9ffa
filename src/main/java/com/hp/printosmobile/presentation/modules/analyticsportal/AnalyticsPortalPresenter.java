/*
 * Fetches three analytics datasets (DAU, MAU and weekly sessions) and hands each result to an
 * AnalyticsPortalView, one panel at a time. Each getter shows the panel's loading state,
 * subscribes to the matching AnalyticsPortalDataManager stream on the io scheduler, and receives
 * results on the Android main thread. Every subscriber callback checks mView first, because
 * detachView can null it while a request is still running. Each subscription goes to
 * addSubscriber, and detachView clears only the view reference.
 */
package com.hp.printosmobile.presentation.modules.analyticsportal;

import com.hp.printosmobile.presentation.Presenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AnalyticsPortalPresenter extends Presenter<AnalyticsPortalView> {

    /**
     * Loads daily active user data for the given range and business unit into the DAU panel; the
     * from and to strings are passed to the data manager unchanged.
     */
    void getDAUData(String from, String to, AnalyticsPortalFragment.AnalyticsPortalBusinessUnitesEnum businessUnit) {

        // With no attached view, nothing is started: no loading indicator and no request.
        if (mView == null)
            return;

        // Only the DAU panel enters the loading state, so the other panels keep their own states
        // while this request runs.
        mView.showLoading(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.DAU_PANEL);
        // The enum is turned into its API parameter here; the network work runs on the io
        // scheduler and the callbacks run on the main thread so they can touch views.
        Subscription subscription = AnalyticsPortalDataManager.getDAUData(from, to, businessUnit.getApiBuParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AnalyticsPortalViewModel>() {
                    @Override
                    public void onCompleted() {
                        // Hiding the loading state again on completion also covers a stream that
                        // completes without emitting a value.
                        if (mView != null) {
                            mView.hideLoading(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.DAU_PANEL);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // The loading state is hidden before the error is reported, so a
                            // failed panel is not left loading.
                            mView.hideLoading(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.DAU_PANEL);
                            mView.onError(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.DAU_PANEL);
                        }
                    }

                    @Override
                    public void onNext(AnalyticsPortalViewModel analyticsPortalViewModel) {
                        if (mView != null) {
                            mView.hideLoading(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.DAU_PANEL);
                            // Any earlier error view is cleared before the new data is delivered.
                            mView.hideErrorView();
                            // Both branches pass the model through as it is, so a null result
                            // reaches the view as null and the view decides how to show that there
                            // is no data.
                            if(analyticsPortalViewModel == null){
                                mView.onGettingDAUSuccessful(null, businessUnit);
                            } else {
                                mView.onGettingDAUSuccessful(analyticsPortalViewModel, businessUnit);
                            }
                        }
                    }
                });

        // The subscription is handed to the base presenter rather than kept in a local field.
        addSubscriber(subscription);
    }

    /**
     * Same flow as getDAUData, but uses the MAU stream and MAU_PANEL and reports through
     * onGettingMAUSuccessful.
     */
    void getMAUData(String from, String to, AnalyticsPortalFragment.AnalyticsPortalBusinessUnitesEnum businessUnit) {

        if (mView == null)
            return;

        mView.showLoading(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.MAU_PANEL);
        Subscription subscription = AnalyticsPortalDataManager.getMAUData(from, to, businessUnit.getApiBuParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AnalyticsPortalViewModel>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.hideLoading(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.MAU_PANEL);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.MAU_PANEL);
                            mView.onError(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.MAU_PANEL);
                        }
                    }

                    @Override
                    public void onNext(AnalyticsPortalViewModel analyticsPortalViewModel) {
                        if (mView != null) {
                            mView.hideLoading(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.MAU_PANEL);
                            mView.hideErrorView();
                            if(analyticsPortalViewModel == null){
                                mView.onGettingMAUSuccessful(null, businessUnit);
                            } else {
                                mView.onGettingMAUSuccessful(analyticsPortalViewModel, businessUnit);
                            }
                        }
                    }
                });

        addSubscriber(subscription);
    }

    /**
     * Same flow again for weekly sessions, which produce a WeeklySessionsViewModel instead of an
     * AnalyticsPortalViewModel.
     */
    void getWeeklySessionsData(String from, String to, AnalyticsPortalFragment.AnalyticsPortalBusinessUnitesEnum businessUnit) {
        if (mView == null)
            return;

        mView.showLoading(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.WEEKLY_SESSIONS);
        Subscription subscription = AnalyticsPortalDataManager.getWeeklySessionsData(from, to, businessUnit.getApiBuParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeeklySessionsViewModel>() {

                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.hideLoading(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.WEEKLY_SESSIONS);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.WEEKLY_SESSIONS);
                            mView.onError(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.WEEKLY_SESSIONS);
                        }
                    }

                    @Override
                    public void onNext(WeeklySessionsViewModel viewModel) {
                        if (mView != null) {
                            mView.hideLoading(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.WEEKLY_SESSIONS);
                            mView.hideErrorView();
                            if(viewModel == null) {
                                mView.onGettingWeeklySessionsSuccessful(null, businessUnit);
                            } else {
                                mView.onGettingWeeklySessionsSuccessful(viewModel, businessUnit);
                            }
                        }
                    }
                });

        addSubscriber(subscription);
    }

    @Override
    public void detachView() {
        // Requests already in flight still finish, but their callbacks then skip all view calls
        // because of the mView null checks.
        mView = null;
    }
}
