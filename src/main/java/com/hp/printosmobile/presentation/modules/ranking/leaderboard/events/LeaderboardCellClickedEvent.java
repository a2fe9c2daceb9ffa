/*
 * Wraps the clicked row's SiteRankViewModel and its rank area in an HPEvent. It is created only
 * through getSpecificEvent, which returns an Admin or User subclass so each receiver subscribes to
 * its own type. Both values are set once in the private constructor and are only read afterwards.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.events;

import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * This event is fired when the user clicked on any cell element inside the site cell in leaderboard.
 */
public class LeaderboardCellClickedEvent extends HPEvent {
    /**
     * Not final, but it has no setter, so it keeps the value passed at construction.
     */
    private RankingViewModel.SiteRankViewModel siteRankViewModel;
    private final RankingViewModel.RankAreaType rankAreaType;

    private LeaderboardCellClickedEvent(RankingViewModel.RankAreaType rankAreaType,RankingViewModel.SiteRankViewModel siteRankViewModel) {
        this.siteRankViewModel = siteRankViewModel;
        this.rankAreaType = rankAreaType;
    }

    public RankingViewModel.SiteRankViewModel getSiteRankViewModel() {
        return siteRankViewModel;
    }

    public RankingViewModel.RankAreaType getRankAreaType() {
        return rankAreaType;
    }

    /**
     * Unlike the sibling events, this checks ADMIN before USER; the two cases are exclusive, so
     * the order does not change the result, and a null type falls through to the throw.
     */
    public static LeaderboardCellClickedEvent getSpecificEvent(RankingViewModel.RankAreaType rankAreaType, LBAdapterEventRecieverType eventType, RankingViewModel.SiteRankViewModel siteRankViewModel) {
        //Select which specific event to return with the base info.
        if (eventType == LBAdapterEventRecieverType.ADMIN) {
            return new Admin(rankAreaType, siteRankViewModel);
        }
        if (eventType == LBAdapterEventRecieverType.USER) {
            return new User(rankAreaType, siteRankViewModel);
        }

        throw new RuntimeException("unsupported type , please specify a child event");
    }

    /**
     * Adds nothing to the base class; the distinct type lets subscribers separate admin-side
     * clicks from user-side clicks.
     */
    public static class Admin extends LeaderboardCellClickedEvent {

        private Admin(RankingViewModel.RankAreaType rankAreaType,RankingViewModel.SiteRankViewModel siteRankViewModel) {
            super(rankAreaType,siteRankViewModel);
        }
    }

    public static class User extends LeaderboardCellClickedEvent {

        private User(RankingViewModel.RankAreaType rankAreaType,RankingViewModel.SiteRankViewModel siteRankViewModel) {
            super(rankAreaType,siteRankViewModel);
        }
    }
}
