/*
 * Bundles a site's like ids with its organization name, org and site ids, rank, a my-site flag and
 * an onFailure flag into an HPEvent. getSpecificEvent picks the User or Admin subclass from the
 * receiver type and throws for any other value. Unlike the sibling events, the constructors here
 * are public, so either subclass or the base can also be built directly. Every field is set once
 * in the constructor and exposed through getters.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.events;

import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.List;

public class LeaderboardGetLikesEvent extends HPEvent{

    /**
     * For example, USER with likes [5, 9] and onFailure false returns a User whose getLikesIdsList
     * gives back that list and whose isOnFailure is false; a null receiver type throws.
     */
    public static LeaderboardGetLikesEvent getSpecificEvent(RankingViewModel.RankAreaType rankAreaType,LBAdapterEventRecieverType eventReceiverType, List<Long> likesIdsList, String organizationName,
                                                            String orgID, String siteID, boolean onFailure, int actualRank, boolean isMySite) {
        if (eventReceiverType == LBAdapterEventRecieverType.USER) {
            return new User(rankAreaType,likesIdsList, organizationName,orgID,siteID,onFailure,actualRank,isMySite);
        }
        if (eventReceiverType == LBAdapterEventRecieverType.ADMIN) {
            return new Admin(rankAreaType,likesIdsList, organizationName,orgID,siteID,onFailure,actualRank,isMySite);
        }

        throw new RuntimeException("unsupported type , please specify a child event");
    }


    public static class User extends LeaderboardGetLikesEvent{
        public User(RankingViewModel.RankAreaType rankAreaType, List<Long> likesIdsList, String organizationName,
                    String orgID, String siteID, boolean onFailure, int actualRank, boolean isMySite) {
            super(rankAreaType, likesIdsList, organizationName, orgID, siteID, onFailure, actualRank, isMySite);
        }
    }

    public static class Admin extends LeaderboardGetLikesEvent{
        public Admin(RankingViewModel.RankAreaType rankAreaType, List<Long> likesIdsList, String organizationName,
                    String orgID, String siteID, boolean onFailure, int actualRank, boolean isMySite) {
            super(rankAreaType, likesIdsList, organizationName, orgID, siteID, onFailure, actualRank, isMySite);
        }
    }

    /**
     * Package-private, unlike the other fields, so classes in this package can read or reassign it
     * without going through the getter.
     */
    RankingViewModel.RankAreaType rankAreaType;
    private List<Long> likesIdsList;
    private String organizationName;
    private String orgID;
    private String siteID;
    /**
     * A caller-set flag; this class never compares it with likesIdsList, so a receiver must check
     * it separately instead of inferring it from an empty or null list.
     */
    private boolean onFailure;
    private int actualRank;
    private boolean isMySite;

    /**
     * Public, so direct calls skip getSpecificEvent and can produce the plain base type instead of
     * a User or Admin subclass.
     */
    public LeaderboardGetLikesEvent(RankingViewModel.RankAreaType rankAreaType,List<Long> likesIdsList, String organizationName, String orgID, String siteID, boolean onFailure, int actualRank, boolean isMySite) {
        this.rankAreaType = rankAreaType;
        this.likesIdsList = likesIdsList;
        this.organizationName = organizationName;
        this.orgID = orgID;
        this.siteID = siteID;
        this.onFailure = onFailure;
        this.actualRank = actualRank;
        this.isMySite = isMySite;
    }

    public RankingViewModel.RankAreaType getRankAreaType() {
        return rankAreaType;
    }

    public List<Long> getLikesIdsList() {
        return likesIdsList;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getOrgID() {
        return orgID;
    }

    public String getSiteID() {
        return siteID;
    }

    public boolean isOnFailure() {
        return onFailure;
    }

    public int getActualRank() {
        return actualRank;
    }

    public boolean isMySite() {
        return isMySite;
    }
}
