/*
 * Drives the leaderboard screen: it requests leaderboard permission and loads the site ranking
 * together with its per-area breakdowns, reporting each outcome to the attached view.
 * setBusinessUnitViewModel must be called before init, otherwise init returns without doing
 * anything. In init, the combine step and the subscriber share the hasGraphs flag: the combiner
 * sets it and onNext reads it to choose between success and failure. Every subscription is
 * registered through addSubscriber so detachView can stop it, and each view call is guarded,
 * because results may arrive after detachment.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.content.Context;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.UserRemotePreferencesManager;
import com.hp.printosmobile.data.remote.models.RankingLeaderboardStatus;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.ranking.RankBreakdownViewModel;
import com.hp.printosmobile.presentation.modules.ranking.RankingDataManager;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.AsyncCompletableSubscriber;
import rx.schedulers.Schedulers;

public class RankingLeaderboardPresenter extends Presenter<RankingLeaderboardView> {
    private static final String TAG = RankingLeaderboardPresenter.class.getSimpleName();
    public static final int RANKING_LEADERBOARD_BEAT_COINS = 50;
    /**
     * Overwritten by each request; cancellation relies on addSubscriber having registered every
     * one.
     */
    private Subscription subscription;
    private RankingViewModel rankingViewModel;
    private BusinessUnitViewModel businessUnitViewModel;
    /**
     * Set in the combine step and read in onNext; false means no site ranking arrived.
     */
    private boolean hasGraphs;

    public void requestRankingLeaderboard(boolean coinsCollected) {
        // Work runs on the io scheduler and results are delivered on the main thread, where the
        // view methods may touch widgets.
        subscription = RankingDataManager.requestRankingLeaderboardPermission()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Response<Void>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onRequestLeaderboardPermissionFailed();
                        }
                    }

                    @Override
                    public void onNext(Response<Void> response) {
                        // An HTTP error status arrives here, not in onError, so both places must
                        // report failure to the view.
                        if (response.isSuccessful()) {
                            // Storage is written before the permission is marked enabled and
                            // before the view is told, so the stored time and coins flag reflect
                            // this request.
                            updateStorage(coinsCollected);
                            PermissionsManager.getInstance().updateRankingLeaderboardStatus(RankingLeaderboardStatus.ENABLED);
                            if (mView != null) {
                                mView.onRequestLeaderboardPermissionCompleted();
                            }
                        } else {
                            if (mView != null) {
                                mView.onRequestLeaderboardPermissionFailed();
                            }
                        }
                    }
                });
        addSubscriber(subscription);
    }

    private void updateStorage(boolean coinsCollected) {

        // A fresh preferences object carrying only the leaderboard section, stamped with the
        // current UTC time and the caller's coins flag.
        UserRemotePreferencesData userRemotePreferencesData = UserRemotePreferencesData.newInstance();

        userRemotePreferencesData.setRankingLeaderboard(new UserRemotePreferencesData.RankingLeaderboard());
        userRemotePreferencesData.getRankingLeaderboard().setLastOpenTime(PermissionsManager.getInstance().getCurrentDateUTCTime());
        userRemotePreferencesData.getRankingLeaderboard().setCoinsCollected(coinsCollected);
        AsyncCompletableSubscriber storageSubscriber = getStorageSubscriber(userRemotePreferencesData.getRankingLeaderboard());
        UserRemotePreferencesManager.getInstance().putPreferences(PrintOSApplication.getAppContext(),
                userRemotePreferencesData, storageSubscriber);
    }

    private AsyncCompletableSubscriber getStorageSubscriber(final UserRemotePreferencesData.RankingLeaderboard rankingLeaderboardData) {
        return new AsyncCompletableSubscriber() {
            @Override
            public void onCompleted() {
                HPLogger.d(TAG, "successfully updated storage . ");
                // The cached flags change only after the write succeeds; a failed write leaves
                // them as they were.
                PermissionsManager.getInstance().updateRankingLeaderboardFlags(rankingLeaderboardData);
            }

            @Override
            public void onError(Throwable e) {
            }

        };
    }

    public void init(Context context) {
        // Without an attached view, a business unit or a filter, nothing is loaded and the view is
        // not notified.
        if (mView == null || businessUnitViewModel == null || businessUnitViewModel.getFilterModel() == null) {
            return;
        }
        //If group, no need to load the ranking data
        if (businessUnitViewModel.getFilterModel().isGroupSelected()) {
            // A group selection reports success with a null model and never shows loading.
            mView.onGettingSiteRankingViewModelCompleted(null, true);
            return;
        }

        mView.showLoading();
        //get Site rank
        String preRelId = businessUnitViewModel.getFilterModel().getSelectedSite().getId();

        //get Breakdown rank
        subscription = Observable.combineLatest(HomeDataManager
                        .getSiteRankingData(context, businessUnitViewModel), RankingDataManager.getBreakdownRankData(preRelId),
                (rankingViewModel, rankBreakdownViewModels) -> {

                    // A null site ranking is treated as failure: onNext then receives null and
                    // reports failure with a null exception.
                    if (rankingViewModel == null) {
                        hasGraphs = false;
                        return null;
                    } else if (rankBreakdownViewModels == null || rankBreakdownViewModels.size() <= 0) {
                        hasGraphs = true;
                    } else {
                        hasGraphs = true;
                        // Each breakdown attaches to the section of the same type. Example: with
                        // only a COUNTRY sub-region section, breakdowns [WORLD_WIDE, COUNTRY] fall
                        // through to the sub-region branch; WORLD_WIDE matches neither type check
                        // and is dropped, while COUNTRY is attached.
                        for (RankBreakdownViewModel rankBreakdownViewModel : rankBreakdownViewModels) {
                            if (rankingViewModel.hasWorldWideSection() && rankBreakdownViewModel.getType() == RankingViewModel.RankAreaType.WORLD_WIDE) {
                                rankingViewModel.getWorldWideViewModel().setRankBreakdownViewModel(rankBreakdownViewModel);
                            } else if (rankingViewModel.hasRegionSection() && rankBreakdownViewModel.getType() == RankingViewModel.RankAreaType.REGION) {
                                rankingViewModel.getRegionViewModel().setRankBreakdownViewModel(rankBreakdownViewModel);
                            } else if (rankingViewModel.hasSubRegionSection()) {
                                RankingViewModel.RankAreaType rankAreaType = rankingViewModel.getSubRegionViewModel().getRankAreaType();
                                if (rankAreaType == RankingViewModel.RankAreaType.COUNTRY
                                        && rankBreakdownViewModel.getType() == RankingViewModel.RankAreaType.COUNTRY) {
                                    rankingViewModel.getSubRegionViewModel().setRankBreakdownViewModel(rankBreakdownViewModel);
                                }
                                if (rankAreaType == RankingViewModel.RankAreaType.SUB_REGION
                                        && rankBreakdownViewModel.getType() == RankingViewModel.RankAreaType.SUB_REGION) {
                                    rankingViewModel.getSubRegionViewModel().setRankBreakdownViewModel(rankBreakdownViewModel);
                                }
                            }
                        }
                    }

                    return rankingViewModel;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RankingViewModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hasGraphs = false;
                        // Errors that are not APIException are reported as UNEXPECTED, so the view
                        // always receives a non-null exception here.
                        APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            apiException = (APIException) e;
                        }
                        if (mView != null) {
                            // The cached model is cleared only while a view is attached.
                            setRankingViewModel(null);
                            mView.onGettingSiteRankingViewModelFailed(apiException);
                        }
                    }

                    @Override
                    public void onNext(RankingViewModel rankingViewModel) {
                        if (mView != null) {
                            setRankingViewModel(rankingViewModel);
                            //No site ranking data means the request failed
                            if (!hasGraphs || businessUnitViewModel == null) {
                                mView.onGettingSiteRankingViewModelFailed(null);
                            } else {
                                mView.onGettingSiteRankingViewModelCompleted(rankingViewModel, businessUnitViewModel.getFilterModel().isGroupSelected());
                            }
                        }
                    }
                });
        addSubscriber(subscription);
    }

    public void setRankingViewModel(RankingViewModel rankingViewModel) {
        this.rankingViewModel = rankingViewModel;
    }

    public void setBusinessUnitViewModel(BusinessUnitViewModel businessUnitViewModel) {
        this.businessUnitViewModel = businessUnitViewModel;
    }

    public RankingViewModel getRankingViewModel() {
        return rankingViewModel;
    }

    public BusinessUnitViewModel getBusinessUnitViewModel() {
        return businessUnitViewModel;
    }


    @Override
    public void detachView() {
        // Subscribers stop before the view is dropped, so no pending result is delivered during
        // detachment.
        stopSubscribers();
        mView = null;
    }
}
