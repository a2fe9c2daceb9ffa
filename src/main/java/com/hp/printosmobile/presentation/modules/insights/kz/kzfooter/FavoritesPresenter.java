/*
 * Loads Knowledge Zone favorites page by page and drives a FavoritesView through loading, results,
 * empty and error states. getFavoritesData fetches a first page, replaces the list and records the
 * server's total count. getNextPage appends later pages and uses that stored total to decide when
 * paging ends, so it depends on an earlier first load. Both requests run on the io scheduler and
 * deliver on the Android main thread, and each callback returns early when no view is attached.
 */
package com.hp.printosmobile.presentation.modules.insights.kz.kzfooter;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.kz.KZFavorites;
import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.insights.InsightsDataManager;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoritesPresenter extends Presenter<FavoritesView> {
    /**
     * Used both as the request's page size and in the last-page arithmetic, so the two stay
     * consistent.
     */
    public static final int PAGE_SIZE = 25;
    private final String businessUnitEnumKey;
    /**
     * Reset to false on each first-page load; only a next-page response with a body sets it.
     */
    private boolean isLastPage;
    /**
     * Read once from the stored insights configuration at construction and passed unchanged with
     * every request.
     */
    private final List<String> supportedFormats;

    /**
     * Total reported by the server with the first page; it is zeroed on an empty, failed or
     * unsuccessful first load.
     */
    private int totalResults;

    FavoritesPresenter(String businessUnitEnumKey) {
        this.businessUnitEnumKey = businessUnitEnumKey;
        supportedFormats = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getInsightsConfigurations().getKzSupportedFormats();
    }

    void getFavoritesData(final int pageNumber) {
        if (mView == null) return;

        isLastPage = false;

        mView.hideEmptyView();
        mView.hideErrorView();
        // Empty and error states are hidden before loading shows, so a reload from the error
        // screen starts clean.
        mView.showLoadingView();
        InsightsDataManager.getFavorites(businessUnitEnumKey, PAGE_SIZE, pageNumber, supportedFormats)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Response<KZFavorites>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) return;
                        // Any failure that is not an APIException is reported as an UNEXPECTED
                        // one, so showErrorView gets a non-null exception on this path.
                        APIException ex = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            ex = (APIException) e;
                        }
                        mView.hideLoadingView();
                        mView.showErrorView(ex);
                        mView.hideResultsView();
                        totalResults = 0;
                    }

                    @Override
                    public void onNext(Response<KZFavorites> response) {
                        if (mView == null) return;
                        if (response.isSuccessful()) {
                            mView.hideLoadingView();
                            // Clearing before adding makes a first-page load replace any earlier
                            // list instead of appending to it.
                            mView.clearResults();
                            if (response.body() != null) {
                                // A null list and an empty list both count as no results and lead
                                // to the empty view.
                                boolean hasResults = response.body().getFavoriteAssetResponses() != null && !response.body().getFavoriteAssetResponses().isEmpty();
                                if (hasResults) {
                                    mView.hideEmptyView();
                                    mView.hideErrorView();
                                    totalResults = response.body().getTotalAssetsReturned();
                                    mView.addResults(response.body().getFavoriteAssetResponses());
                                    mView.showResultsView();
                                } else {
                                    totalResults = 0;
                                    mView.hideResultsView();
                                    mView.setEmptyText();
                                    mView.showEmptyView();
                                }
                            }
                        } else {
                            totalResults = 0;
                            mView.hideLoadingView();
                            // An unsuccessful HTTP status passes null, so showErrorView must
                            // handle a missing exception.
                            mView.showErrorView(null);
                        }
                    }
                });

    }

    /**
     * itemCount should be the number of items already listed; it feeds only the last-page test,
     * while pageNumber selects what the server returns.
     */
    public void getNextPage(final int pageNumber, final int itemCount) {
        if (mView == null) return;
        mView.addFooterView();
        mView.showLoadingView();
        InsightsDataManager.getFavorites(businessUnitEnumKey, PAGE_SIZE, pageNumber, supportedFormats)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Response<KZFavorites>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingView();
                            // Paging failures keep the existing results and only mark the footer
                            // as failed, unlike the first-page error screen.
                            mView.showErrorFooterView();
                        }
                    }

                    @Override
                    public void onNext(Response<KZFavorites> response) {
                        if (mView == null) return;
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Example with totalResults 60: itemCount 25 gives 50, which is
                                // below 60, so more pages follow. itemCount 50 gives 75, so
                                // this is the last page.
                                boolean hasResults = response.body().getFavoriteAssetResponses() != null && !response.body().getFavoriteAssetResponses().isEmpty();
                                // Last page once the loaded items plus this page reach the total count
                                isLastPage = (itemCount + PAGE_SIZE) >= totalResults;
                                mView.hideLoadingView();
                                mView.removeFooterView();
                                if (hasResults) {
                                    List<KZItem> items = response.body().getFavoriteAssetResponses();
                                    mView.hideEmptyView();
                                    mView.hideErrorView();
                                    mView.addResults(items);
                                    mView.showResultsView();
                                }
                                // On the last page the footer is added back to show a
                                // no-more-results row. If totalResults is still 0 this happens at
                                // once, since 25 plus any item count is at least 0.
                                if (isLastPage) {
                                    mView.addFooterView();
                                    mView.showNoResultsFooterView();
                                }
                            }
                        } else {
                            mView.hideLoadingView();
                            mView.showErrorFooterView();
                        }
                    }
                });
    }

    /**
     * Stays false until a next-page response arrives, so a list that fits in one page still
     * reports false here.
     */
    public boolean isLastPage() {
        return isLastPage;
    }

    public void onReloadButtonClicked() {
        // Reload always restarts from page 1, which clears the list and resets the last-page flag.
        getFavoritesData(1);
    }

    /**
     * The empty body does not call the base Presenter's detachView, so whatever that method does
     * is skipped here.
     */
    @Override
    public void detachView() {

    }
}
