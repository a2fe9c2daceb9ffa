package com.hp.printosmobile.presentation.modules.channel;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobilelib.core.communications.remote.APIException;

/**
 * Screen contract for the channel dashboard. The presenter calls it on the main thread.
 */
public interface ChannelDashboardView extends MVPView {

    /**
     * Show loading view
     */
    void showLoadingView();

    /**
     * Show error view
     *
     * @param exception the error to show
     */
    void showErrorView(APIException exception);

    /**
     * Hide loading view
     */
    void hideLoadingView();

    /**
     * Hide the error view
     */
    void hideErrorView();

    /**
     * Hide the results view
     */
    void hideResultsView();

    /**
     * Show results view
     */
    void showResultsView();

    /**
     * Show empty view
     */
    void showEmptyView();

    /**
     * Hide the empty view
     */
    void hideEmptyView();

    /**
     * The presenter calls this before showing any footer state, including loading, error and
     * no-results.
     */
    void addFooterView();

    /**
     * Called after a page loads that is not the last one.
     */
    void removeFooterView();

    void showLoadingFooterView();

    void showErrorFooterView();

    void onChannelDashboardDataLoaded(ChannelDashboardViewModel data);

    /**
     * Receives null when a search response is unsuccessful.
     */
    void onSearchResult(ChannelDashboardViewModel data);

    /**
     * Called when the search text is cleared.
     */
    void onRestoreLoadedData();

    void onNewPageLoaded(ChannelDashboardViewModel data);

    void showNoResultsFooterView();
}
