/*
 * Loads the favorite knowledge-zone items for one business unit in pages of PAGE_SIZE and drives a
 * FavoritesView from the results. getFavoritesData performs a fresh load that replaces the list
 * and records the server's total count. getNextPage appends a further page behind a footer and
 * uses that total to decide whether paging has finished. Both requests run on the io scheduler and
 * deliver to the main thread, and each callback returns early when no view is attached. A reload
 * restarts with a fresh load.
 */
package com.hp.printosmobile.presentation.modules.insights.kz.actions;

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

    public static final int PAGE_SIZE = 25;
    /**
     * Total reported by the last successful fresh load; it is reset to 0 on failure or an empty
     * result and is compared in getNextPage to detect the last page.
     */
    private int totalResults;
    private final String businessUnitEnumKey;
    private final List<String> supportedFormats;
    private boolean isLastPage;

    FavoritesPresenter(String businessUnitEnumKey){
        this.businessUnitEnumKey = businessUnitEnumKey;
        // The supported formats are read from stored preferences once, at construction, and sent
        // with every request.
        supportedFormats = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getInsightsConfigurations().getKzSupportedFormats();
    }

    void getFavoritesData(int offset){
        if (mView == null) {
            return;
        }
        // A fresh load re-enables paging and leaves only the loading indicator showing.
        isLastPage = false;
        mView.hideEmptyView();
        mView.hideErrorView();
        mView.showLoadingView();

        // observeOn keeps every view call on the main thread, while subscribeOn moves the request
        // onto the io scheduler.
        InsightsDataManager.getFavorites(businessUnitEnumKey, PAGE_SIZE, offset, supportedFormats)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Response<KZFavorites>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        // An error that is not an APIException is reported as an UNEXPECTED
                        // APIException, so showErrorView gets a non-null error on this path.
                        APIException error = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            error = (APIException) e;
                        }
                        mView.hideLoadingView();
                        mView.showErrorView(error);
                        mView.hideResultsView();
                        totalResults = 0;
                    }

                    @Override
                    public void onNext(Response<KZFavorites> response) {
                        if (mView == null) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            mView.hideLoadingView();
                            // The list is cleared before anything is added, so a reload replaces
                            // the results rather than appending to them. With a null body the list
                            // stays empty and no other view is shown.
                            mView.clearResults();
                            if (response.body() != null) {
                                boolean showContent = response.body().getFavoriteAssetResponses() != null && !response.body().getFavoriteAssetResponses().isEmpty();
                                if (showContent) {
                                    mView.hideEmptyView();
                                    mView.hideErrorView();
                                    totalResults = response.body().getTotalAssetsReturned();
                                    mView.addResults(response.body().getFavoriteAssetResponses());
                                    mView.showResultsView();
                                }else {
                                    totalResults = 0;
                                    mView.hideResultsView();
                                    mView.setEmptyText();
                                    mView.showEmptyView();
                                }
                            }
                        } else {
                            totalResults = 0;
                            mView.hideLoadingView();
                            // A non-success HTTP status shows the error view with no exception
                            // object.
                            mView.showErrorView(null);
                        }
                    }
                });
    }

    @Override
    public void detachView() {

    }

    public void getNextPage(int offset, int itemCount) {
        if (mView == null) {
            return;
        }
        // The footer is added and set to loading before the request starts, so progress shows at
        // the end of the list.
        mView.addFooterView();
        mView.showLoadingFooterView();
        InsightsDataManager.getFavorites(businessUnitEnumKey, PAGE_SIZE, offset, supportedFormats)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Response<KZFavorites>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page keeps the footer and switches it to its error state, which
                        // exposes the retry button.
                        if (mView != null) {
                            mView.hideLoadingView();
                            mView.showErrorFooterView();
                        }
                    }

                    @Override
                    public void onNext(Response<KZFavorites> response) {
                        if (mView == null) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                boolean showContent = response.body().getFavoriteAssetResponses() != null && !response.body().getFavoriteAssetResponses().isEmpty();
                                // Example: with 25 items shown and totalResults 60, 50 is below
                                // 60, so paging continues. With 50 shown, 75 reaches 60, so this
                                // is the last page.
                                int newTotalItems = itemCount + PAGE_SIZE;
                                // itemCount is the count before this page arrives; if totalResults
                                // is 0 after a failed fresh load, any page makes this true.
                                isLastPage = newTotalItems >= totalResults;

                                mView.hideLoadingView();
                                // The loading footer is removed on every successful response and
                                // is added back only to show the no-results state once the last
                                // page is reached.
                                mView.removeFooterView();
                                if (showContent) {
                                    List<KZItem> favoriteItems = response.body().getFavoriteAssetResponses();
                                    mView.hideEmptyView();
                                    mView.hideErrorView();
                                    mView.addResults(favoriteItems);
                                    mView.showResultsView();
                                }
                                if (isLastPage){
                                    mView.addFooterView();
                                    mView.showNoResultsFooterView();
                                }
                            } else {
                                mView.removeFooterView();
                            }
                        } else {
                            mView.hideLoadingView();
                            mView.showErrorFooterView();
                        }
                    }
                });
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void onReloadButtonClicked(){
        // A reload discards the paged list and starts over through getFavoritesData instead of
        // retrying the failed page.
        getFavoritesData(1);
    }
}
