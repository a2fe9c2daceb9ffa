/*
 * Jackson model for one page of the leaderboard: a list of site rows, each able to carry a likes
 * block. All three classes ignore unknown JSON properties, so extra server fields do not break
 * parsing. The getter and setter names give the JSON keys.
 */
package com.hp.printosmobile.data.remote.services;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * One page of the weekly leaderboard of an area.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankingLeaderboardData {
    /**
     * Stays null when the answer has no ranks key, because Jackson only calls the setter for keys
     * it finds. Check for null before iterating.
     */
    private List<RankData> ranks;

    public List<RankData> getRanks() {
        return ranks;
    }

    public void setRanks(List<RankData> ranks) {
        this.ranks = ranks;
    }

    /**
     * A site's row: position, score, trend offset and likes.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RankData {
        private String orgId;
        private String orgName;
        private String siteId;
        private String siteName;
        private String countryCode;
        /**
         * Position, score and offset are primitive ints, so a key missing from the JSON reads as
         * 0. A missing position cannot be told apart from position 0.
         */
        private int position;
        private int score;
        private int offset;
        /**
         * Bound to the JSON key leaderboardEnable through isLeaderboardEnable and
         * setLeaderboardEnable. It is false when the key is absent.
         */
        private boolean leaderboardEnable;
        /**
         * Null when the row has no likes block, so check it before reading its counts.
         */
        private LikesResult likesResult;

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public boolean isLeaderboardEnable() {
            return leaderboardEnable;
        }

        public void setLeaderboardEnable(boolean leaderboardEnable) {
            this.leaderboardEnable = leaderboardEnable;
        }

        public LikesResult getLikesResult() {
            return likesResult;
        }

        public void setLikesResult(LikesResult likesResult) {
            this.likesResult = likesResult;
        }
    }

    /**
     * The row's likes.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LikesResult {
        /**
         * These ids are the ones RankingService.getListOfLikesData takes to look up who gave the
         * likes.
         */
        private List<Long> likeIds;
        private String likeType;
        /**
         * Boxed on purpose, unlike RankData's primitives. An omitted likedByMe or numberOfLikes
         * stays null, which keeps a value that was not sent apart from false or 0. Unboxing one of
         * them without a null check throws NullPointerException.
         */
        private Boolean likedByMe;
        private Integer numberOfLikes;

        public List<Long> getLikeIds() {
            return likeIds;
        }

        public void setLikeIds(List<Long> likeIds) {
            this.likeIds = likeIds;
        }

        public String getLikeType() {
            return likeType;
        }

        public void setLikeType(String likeType) {
            this.likeType = likeType;
        }

        public Boolean getLikedByMe() {
            return likedByMe;
        }

        public void setLikedByMe(Boolean likedByMe) {
            this.likedByMe = likedByMe;
        }

        public Integer getNumberOfLikes() {
            return numberOfLikes;
        }

        public void setNumberOfLikes(Integer numberOfLikes) {
            this.numberOfLikes = numberOfLikes;
        }
    }
}
