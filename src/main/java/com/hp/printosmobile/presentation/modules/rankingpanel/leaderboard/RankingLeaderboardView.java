/*
 * View contract for a ranking leaderboard screen. It has callbacks for loading the site ranking
 * model, with a flag for requesting a ranking-name dialog, for a leaderboard permission request,
 * and for showing or hiding loading.
 */
package com.hp.printosmobile.presentation.modules.rankingpanel.leaderboard;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;

public interface RankingLeaderboardView extends MVPView {

    void onGettingSiteRankingViewModelCompleted(RankingViewModel rankingViewModel, boolean shouldRequestRankingNameDialog);

    void onGettingSiteRankingViewModelFailed();

    void onRequestLeaderboardPermissionCompleted();

    void onRequestLeaderboardPermissionFailed();

    void showLoading();

    void hideLoading();

}
