/*
 * Presenter for the fun tab that runs two independent requests through HomeDataManager and hands
 * each result to the attached IndigoFunView. Each request works on the io scheduler and delivers
 * on the main thread. Every subscription is registered with addSubscriber so that detachView can
 * stop it. The view is checked for null in each callback because a result can arrive after detach.
 * getSiteRankingData needs a business unit with a selected site; without one it reports null at
 * once and sends no request.
 */
package com.hp.printosmobile.presentation.modules.fun_tab;

import android.content.Context;

import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.indigolive.IndigoLiveViewModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobilelib.core.logging.HPLogger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the fun tab's site ranking and Indigo Live session through HomeDataManager. A failed
 * request hides its card (the view gets null).
 */
public class IndigoFunPresenter extends Presenter<IndigoFunView> {

    private static final String TAG = IndigoFunPresenter.class.getSimpleName();

    @Override
    public void detachView() {
        // Subscribers are stopped before mView is cleared, so a live request cannot deliver to a
        // view being torn down; the null checks in the callbacks cover results already queued.
        stopSubscribers();
        mView = null;
    }

    public void getSiteRankingData(Context context) {
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        // Without a unit, its filter or a selected site there is nothing to rank, so the panel
        // gets null straight away instead of waiting for a request.
        if (businessUnitViewModel == null || businessUnitViewModel.getFilterModel() == null
                || businessUnitViewModel.getFilterModel().getSelectedSite() == null) {
            if (mView != null) {
                mView.updateRankingPanel(null);
            }
            return;
        }
        addSubscriber(HomeDataManager.getSiteRankingData(context, businessUnitViewModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RankingViewModel>() {
                    // Nothing to do on completion; the single result arrives through onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is only logged, and the view then gets null, the same as
                        // when there is no rank.
                        HPLogger.d(TAG, "unable to get the site ranking " + e.getMessage());
                        if (mView != null) {
                            mView.updateRankingPanel(null);
                        }
                    }

                    @Override
                    public void onNext(RankingViewModel rankingViewModel) {
                        if (mView != null) {
                            mView.updateRankingPanel(rankingViewModel);
                        }
                    }
                }));
    }

    /**
     * The view is called on the main thread.
     */
    public void getIndigoLiveData() {
        // Unlike the ranking, this request does not depend on the selected business unit or site.
        addSubscriber(HomeDataManager.getIndigoLiveData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IndigoLiveViewModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "unable to get the Indigo Live session " + e.getMessage());
                        if (mView != null) {
                            mView.updateIndigoLiveCard(null);
                        }
                    }

                    @Override
                    public void onNext(IndigoLiveViewModel indigoLiveViewModel) {
                        if (mView != null) {
                            mView.updateIndigoLiveCard(indigoLiveViewModel);
                        }
                    }
                }));
    }
}
