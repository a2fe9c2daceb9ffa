/*
 * Loads the ranked-name lists through RankingDataManager and reports loading, data or error back
 * to a RankedNamesView. getRankedNames shows the loading view and then subscribes, with the work
 * on an io thread and results on the main thread. The subscription is handed to the base Presenter
 * so that detachView can stop it.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter;

import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.ranking.RankingDataManager;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankedNamesPresenter extends Presenter<RankedNamesView> {
    private static final String TAG = RankedNamesPresenter.class.getSimpleName();

    public RankedNamesPresenter() {
        super();
    }

    public void getRankedNames() {
        if (mView != null) {
            mView.showRankedNameLoadingView();
        }

        Subscription subscription = RankingDataManager.getRankedNames()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RankedNamesViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "failed to get ranked names");
                        // detachView sets mView to null, so every callback checks it and does
                        // nothing once the view is gone.
                        if (mView != null) {
                            // An error that is not an APIException becomes a generic UNEXPECTED
                            // one, so the view always receives an APIException.
                            APIException apiException = APIException.create(APIException.Kind.UNEXPECTED);
                            if (e instanceof APIException) {
                                apiException = (APIException) e;
                            }
                            mView.onGetRankedNamesError(apiException);
                            mView.hideRankedNameLoadingView();
                        }
                    }

                    @Override
                    public void onNext(RankedNamesViewModel rankedNamesViewModel) {
                        if (mView != null) {
                            // The loading view is hidden only after the data has been delivered.
                            mView.onRankedNamesDataReceived(rankedNamesViewModel);
                            mView.hideRankedNameLoadingView();
                        }
                    }
                });

        addSubscriber(subscription);
    }

    @Override
    public void detachView() {
        // Tracked subscriptions are stopped first, then the view is dropped; any callback that
        // still arrives sees null.
        stopSubscribers();
        mView = null;
    }
}
