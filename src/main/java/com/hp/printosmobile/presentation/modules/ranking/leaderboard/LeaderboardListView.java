/*
 * Defines the callbacks a leaderboard screen implements so the presenter can drive its loading,
 * error, empty and footer states. Through them the presenter also hands over list pages, likers
 * and like or dislike outcomes.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

public interface LeaderboardListView extends MVPView {

  /**
   * Callers add the footer before putting it into its loading, error or no-results state.
   */
  void addFooterView();

  void showLoadingFooterView();

  void showNoResultsFooterView();

  void showErrorFooterView();

  void removeFooterView();

  void showErrorView(APIException exception);

  void hideErrorView();

  void showLoadingView();

  void hideLoadingView();

  /**
   * Receives either a rank-ordered list padded with placeholders up to the first loaded rank, or
   * an admin list as delivered.
   */
  void onInitLeaderboardListCompleted(List<RankingViewModel.SiteRankViewModel> siteRankViewModels);

  void onNextPage(List<RankingViewModel.SiteRankViewModel> siteRankViewModels);

  /**
   * Receives null when the page request failed.
   */
  void onPrevPageLoaded(List<RankingViewModel.SiteRankViewModel> siteRankViewModels);

  void showEmptyListView();

  void hideEmptyListView();

  /**
   * likersViewModel is null when the reply had no likers.
   */
  void onLikesListReceived(List<LikersViewModel> likersViewModel, String organizationName);

  void onLikesActionsErrors(APIException e);

  /**
   * isLiked is false when the request failed; rank, position and isMySite echo the caller's
   * values.
   */
  void onLikeResponseReceived(String orgId, String siteID, boolean isLiked, int rank, int position, boolean isMySite);

  void onDislikeResponseReceived(String orgId, String siteID, boolean isDisliked, int rank, int position, boolean isMySite);

  void onFailedGettingItemData(final String orgId, final String siteID);

  void onGettingModifiedLikeItem(RankingViewModel.SiteRankViewModel item, boolean isPressed, int position, boolean isMySite);
}
