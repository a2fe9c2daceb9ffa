/*
 * Package-private display contract that FavoritesPresenter calls on the main thread to switch the
 * loading, results, empty, error and footer states.
 */
package com.hp.printosmobile.presentation.modules.insights.kz.kzfooter;

import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

interface FavoritesView {

    void showLoadingView();

    void hideLoadingView();

    /**
     * Receives null when the server answers with an unsuccessful status.
     */
    void showErrorView(APIException ex);

    void hideErrorView();

    void showEmptyView();

    void hideEmptyView();

    void clearResults();

    void addResults(List<KZItem> results);

    void showResultsView();

    void hideResultsView();

    void showLoadingFooterView();

    void addFooterView();

    void removeFooterView();

    void showNoResultsFooterView();

    void showErrorFooterView();

    void setEmptyText();

    void openKnowledgeZoneItem(KZItem kz);
}
