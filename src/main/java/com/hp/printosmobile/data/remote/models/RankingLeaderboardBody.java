package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The organization setting that turns the ranking leaderboard on, off, or asks for it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankingLeaderboardBody {
    private RankingLeaderboardStatus rankingLeaderboardStatus;

    public RankingLeaderboardStatus getRankingLeaderboardStatus() {
        return rankingLeaderboardStatus;
    }

    public void setRankingLeaderboardStatus(RankingLeaderboardStatus rankingLeaderboardStatus) {
        this.rankingLeaderboardStatus = rankingLeaderboardStatus;
    }
}
