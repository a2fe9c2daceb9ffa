/*
 * Drives the channel dashboard screen. It loads pages of channels through
 * ChannelDashboardDataManager, runs a debounced search from a text-change stream and pushes
 * results, empty states and footer states to the attached ChannelDashboardView. Requests run on
 * the IO scheduler and results are delivered on the Android main thread. Every callback checks
 * that a view is still attached, because detachView stops subscribers and clears mView. isLastPage
 * and totalResults carry over between calls: the first page sets totalResults from the customer
 * count, and later page requests compare against it to decide when the list has ended.
 */
package com.hp.printosmobile.presentation.modules.channel;

import android.text.TextUtils;

import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Presenter for the channel dashboard
 */
public class ChannelDashboardPresenter extends Presenter<ChannelDashboardView> {
    /**
     * Recomputed before each page request, and it can also be set from outside through
     * setLastPage.
     */
    private boolean isLastPage;
    /**
     * Total customers reported by the first page; set back to 0 when that first load fails or
     * returns null.
     */
    private int totalResults;
    /**
     * Search text shorter than this is never sent to the service.
     */
    private static final int MIN_LENGTH_TO_START = 2;
    /**
     * Milliseconds without a new keystroke before a search is issued.
     */
    private static final long DEBOUNCE_TIMEOUT = 300;

    /**
     * Page size; each request asks for the window from from to from + 20.
     */
    public static final int PAGE_MAX_SIZE = 20;
    private static final String TAG = ChannelDashboardPresenter.class.getSimpleName();

    /**
     * Get Channels Dashboard Data for the current user
     *
     * @param from start index
     */
    public void getDashboardData(int from) {
        // A null channel id and name load the user's own channels fleet.
        getDashboardData(null, null, from);
    }

    /**
     * Get Channel Dashboard Data for the given channel ID
     *
     * @param channelID channel ID
     * @param from      start index
     */
    public void getDashboardData(final String channelID, final String channelName,
                                 final int from) {
        if (mView == null) return;

        // Only later pages show a loading footer; the first page instead hides the full loading
        // view when its result arrives.
        if (from > 0) {
            mView.addFooterView();
            mView.showLoadingFooterView();
        }

        // Worked example: with totalResults 45, from 20 gives 40, which is below 45, so it is not
        // the last page; from 40 gives 60, which is at least 45, so it is. The first page (from 0)
        // is never marked last, because totalResults is not known yet.
        isLastPage = from != 0 && from + PAGE_MAX_SIZE >= totalResults;

        addSubscriber(ChannelDashboardDataManager.getInstance().getDashboardData(
                channelID, channelName, from, from + PAGE_MAX_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ChannelDashboardViewModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may have detached while the request was in flight.
                        if (mView == null) return;

                        if (from == 0) { //in case of first fetching - show error else the error is plugged to the list
                            mView.hideLoadingView();
                            // Anything that is not already an APIException is reported to the view
                            // as an UNEXPECTED one.
                            APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
                            if (e instanceof APIException) exception = (APIException) e;
                            mView.showErrorView(exception);
                            mView.hideResultsView();
                            totalResults = 0;
                        } else {
                            mView.addFooterView();
                            mView.showErrorFooterView();
                        }
                    }

                    @Override
                    public void onNext(ChannelDashboardViewModel data) {
                        if (mView == null) return;

                        // The first page replaces the whole screen; later pages append to the list
                        // and change only the footer.
                        if (from == 0) {
                            if (data != null) {
                                mView.hideLoadingView();
                                boolean hasData = data.getChannelViewModels() != null
                                        && !data.getChannelViewModels().isEmpty();
                                totalResults = data.getCustomersCount();
                                mView.onChannelDashboardDataLoaded(data);
                                mView.showResultsView();
                                if (hasData) {
                                    mView.hideEmptyView();
                                } else {
                                    mView.showEmptyView();
                                }
                            } else {
                                // A null model means the HTTP response was not successful; in that
                                // case the error view gets a null exception.
                                totalResults = 0;
                                mView.hideLoadingView();
                                mView.showErrorView(null);
                            }
                        } else { //paging
                            if (data != null) {
                                if (data.getChannelViewModels() != null
                                        && !data.getChannelViewModels().isEmpty()) {
                                    mView.onNewPageLoaded(data);
                                    // A non-empty page in the last window still ends the list with
                                    // the no-results footer.
                                    if (isLastPage) {
                                        mView.addFooterView();
                                        mView.showNoResultsFooterView();
                                    } else {
                                        mView.removeFooterView();
                                    }
                                } else {
                                    // An empty page also closes the list with the no-results
                                    // footer, even when isLastPage was false.
                                    mView.addFooterView();
                                    mView.showNoResultsFooterView();
                                }
                            } else {
                                mView.addFooterView();
                                mView.showErrorFooterView();
                            }
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        // Stopping subscribers before clearing the view keeps pending requests from calling back
        // afterwards.
        stopSubscribers();
        mView = null;
    }


    /**
     * @return true if the last page has been loaded
     */
    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * @param lastPageReached true if the last page has been loaded
     */
    public void setLastPage(boolean lastPageReached) {
        this.isLastPage = lastPageReached;
    }


    /**
     * Search-box pipeline. Clearing the text restores the previously loaded list. Text of at least
     * 2 characters is debounced and sent as a search, and each new query replaces any search still
     * running.
     */
    public void addOnAutoCompleteTextViewTextChangedObserver(Observable<CharSequence> observable, final String channelID,final String channelName) {
        addSubscriber(observable.filter(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                // This runs inside filter as a side effect, so clearing the box restores the
                // loaded data even though the empty text is then dropped.
                if (TextUtils.isEmpty(charSequence)) {
                    if (mView != null) {
                        mView.onRestoreLoadedData();
                    }
                }
                // For example, "a" is dropped and "ab" passes on to the debounce.
                return charSequence.length() >= MIN_LENGTH_TO_START;
            }
        })
                .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return charSequence.toString();
                    }
                })
                .observeOn(Schedulers.io())
                .switchMap(new Func1<String, Observable<ChannelDashboardViewModel>>() {
                    @Override
                    public Observable<ChannelDashboardViewModel> call(String searchQuery) {
                        return ChannelDashboardDataManager.getInstance().getSearchData(searchQuery, channelID, channelName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .retry() //in any case - don't miss the search
                .subscribe(new Subscriber<ChannelDashboardViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onSearchResult(null);
                        }
                    }

                    @Override
                    public void onNext(ChannelDashboardViewModel channelDashboardViewModel) {
                        if (mView != null) {
                            // A null model here means the search response was not successful.
                            mView.onSearchResult(channelDashboardViewModel);
                        }
                    }
                }));
    }
}
