/*
 * Sets out the contract the leaderboard presenter drives: delivering the first, next and previous
 * pages, toggling full-screen error and loading views, and switching the list footer between
 * loading, error and no-results states.
 */
package com.hp.printosmobile.presentation.modules.rankingpanel.leaderboard;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel.SiteRankViewModel;

import java.util.List;

interface LeaderboardListView extends MVPView {

    void onInitLeaderboardListCompleted(List<SiteRankViewModel> list);

    void onNextPage(List<SiteRankViewModel> list);

    void showErrorView();

    void hideErrorView();

    void addFooterView();

    void removeFooterView();

    void showLoadingFooterView();

    void showErrorFooterView();

    /**
     * The rows delivered here rank above those already in the list.
     */
    void onPrevPageLoaded(List<SiteRankViewModel> siteRankViewModels);

    void showEmptyListView();

    void hideEmptyListView();

    void showNoResultsFooterView();

    void showLoadingView();

    void hideLoadingView();
}
