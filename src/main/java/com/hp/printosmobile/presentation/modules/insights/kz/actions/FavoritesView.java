/*
 * Declares the screen operations that FavoritesPresenter drives: showing or hiding the loading,
 * empty, error and results views, replacing or appending items, and managing a paging footer.
 */
package com.hp.printosmobile.presentation.modules.insights.kz.actions;

import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

interface FavoritesView {

    void showLoadingView();

    void hideLoadingView();

    void setEmptyText();

    void showEmptyView();

    void hideEmptyView();

    void hideResultsView();

    void showResultsView();

    void openKnowledgeZoneItem(KZItem item);

    void showErrorView(APIException error);

    void hideErrorView();

    void clearResults();

    void addResults(List<KZItem> favoritesList);

    void addFooterView();

    void removeFooterView();

    void showErrorFooterView();

    void showLoadingFooterView();

    void showNoResultsFooterView();
}
