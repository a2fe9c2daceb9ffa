/*
 * Callbacks the leaderboard presenter uses to report permission-request results and ranking loads
 * to its screen, and to toggle a loading indicator.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

public interface RankingLeaderboardView extends MVPView {

    void onRequestLeaderboardPermissionCompleted();

    void onRequestLeaderboardPermissionFailed();

    /**
     * For a group selection, this is called with a null model and isGroup true.
     */
    void onGettingSiteRankingViewModelCompleted(RankingViewModel rankingViewModel, boolean isGroup);

    void onGettingSiteRankingViewModelFailed(APIException e);

    void showLoading();

    void hideLoading();
}
