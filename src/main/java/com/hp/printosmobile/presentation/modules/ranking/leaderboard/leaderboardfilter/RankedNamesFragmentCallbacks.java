/*
 * Lets the filter dialog report an applied filter or a cancel back to its host.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter;

public interface RankedNamesFragmentCallbacks {

    void onFilterSelected(LeaderboardFilter selectedLeaderboardFilter);

    void onFilterCanceled();
}
