/*
 * Holds a site's weekly ranking as Jackson reads it: three Area ranks for sub-region, region and
 * world, the week and year they belong to, a country code, a score and the likes. No @JsonProperty
 * is used, so each JSON key is the bean name Jackson derives from a getter and setter pair, such
 * as lowerTresholdValue or lowerThanThreshold, and renaming an accessor renames its key. Unknown
 * keys are skipped on read; nulls are written as they are.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * The site's weekly rank in its sub-region, region and the world, and its likes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SiteRankingData {
    /**
     * Each of the three Area fields is null when its key is missing, so callers check each rank on
     * its own.
     */
    private Area subRegion;
    private Area region;
    private Area worldWide;
    /**
     * Boxed, like year and score, so a missing value stays null and can be told apart from a sent
     * zero.
     */
    private Integer week;
    private Integer year;
    private String countryCode;
    private Integer score;
    /**
     * Null when the response has no likes object.
     */
    private LikesResult likesResult;


    public Area getSubRegion() {
        return subRegion;
    }

    public void setSubRegion(Area subRegion) {
        this.subRegion = subRegion;
    }

    public Area getRegion() {
        return region;
    }

    public void setRegion(Area region) {
        this.region = region;
    }

    public Area getWorldWide() {
        return worldWide;
    }

    public void setWorldWide(Area worldWide) {
        this.worldWide = worldWide;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public LikesResult getLikesResult() {
        return likesResult;
    }

    public void setLikesResult(LikesResult likesResult) {
        this.likesResult = likesResult;
    }

    /**
     * The site's rank in one area.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Area {
        /**
         * Primitive ints, so a missing key reads as 0, the same as a sent 0. Nothing here checks
         * that position lies within total.
         */
        private int position;
        private int total;
        private String rankType;
        private int offset;
        private String name;
        /**
         * The JSON key is "lowerTresholdValue", spelled as the getter and setter spell it; the key
         * has to keep that spelling to be read.
         */
        private int lowerTresholdValue;
        /**
         * Read and written as "lowerThanThreshold" through isLowerThanThreshold and its setter,
         * and false when the key is missing.
         */
        private boolean lowerThanThreshold;


        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getRankType() {
            return rankType;
        }

        public void setRankType(String rankType) {
            this.rankType = rankType;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLowerTresholdValue() {
            return lowerTresholdValue;
        }

        public void setLowerTresholdValue(int lowerTresholdValue) {
            this.lowerTresholdValue = lowerTresholdValue;
        }

        public boolean isLowerThanThreshold() {
            return lowerThanThreshold;
        }

        public void setLowerThanThreshold(boolean lowerThanThreshold) {
            this.lowerThanThreshold = lowerThanThreshold;
        }
    }

    /**
     * Who liked the site this week.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LikesResult {
        /**
         * Null when missing; Jackson reads each id as a Long.
         */
        private List<Long> likeIds;
        private String likeType;
        /**
         * Boxed, like numberOfLikes, so null means the key was missing, not false or zero.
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
