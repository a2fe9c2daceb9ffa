/*
 * Holds the rank history answer as nested beans that Jackson fills through their setters. The
 * answer is a list of RankData, each naming an area by type and name and carrying a list of weekly
 * History entries. Unknown keys are skipped at each level, and no method computes anything.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * The site's rank history per area (sub-region, region, worldwide) over the last weeks.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankBreakdownData {
    private List<RankData> rankDataList;

    public List<RankData> getRankDataList() {
        return rankDataList;
    }

    public void setRankDataList(List<RankData> rankDataList) {
        this.rankDataList = rankDataList;
    }

    /**
     * The history of one area.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RankData {
        /**
         * type and name are kept as text; nothing here restricts type to a fixed set of values.
         */
        private String type;
        private String name;
        private List<History> historyList;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<History> getHistoryList() {
            return historyList;
        }

        public void setHistoryList(List<History> historyList) {
            this.historyList = historyList;
        }
    }

    /**
     * The site's rank in one week.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class History {
        /**
         * week, year, position, offset and total are nullable Integers, so a week missing any of
         * them reads null. Compare them with equals, or unbox them only after a null check.
         */
        private Integer week;
        private Integer year;
        private Integer position;
        private Integer offset;
        private Integer total;
        /**
         * Each history entry carries its own name, separate from the name of the RankData that
         * holds it.
         */
        private String name;
        /**
         * The four flags and lowerThirdValue are primitives, so an absent key reads false or 0
         * rather than null. An entry sent with no flags therefore looks the same as one where
         * every flag is false.
         */
        private boolean lowerThanThreshold;
        private boolean lowerThanTotalThreshold;
        private int lowerThirdValue;
        private boolean top;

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

        public Integer getPosition() {
            return position;
        }

        public void setPosition(Integer position) {
            this.position = position;
        }

        public Integer getOffset() {
            return offset;
        }

        public void setOffset(Integer offset) {
            this.offset = offset;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isLowerThanThreshold() {
            return lowerThanThreshold;
        }

        public void setLowerThanThreshold(boolean lowerThanThreshold) {
            this.lowerThanThreshold = lowerThanThreshold;
        }

        public boolean isLowerThanTotalThreshold() {
            return lowerThanTotalThreshold;
        }

        public void setLowerThanTotalThreshold(boolean lowerThanTotalThreshold) {
            this.lowerThanTotalThreshold = lowerThanTotalThreshold;
        }

        public int getLowerThirdValue() {
            return lowerThirdValue;
        }

        public void setLowerThirdValue(int lowerThirdValue) {
            this.lowerThirdValue = lowerThirdValue;
        }

        /**
         * Jackson maps the JSON key top through isTop and setTop, because the is prefix counts as
         * a getter for a primitive boolean.
         */
        public boolean isTop() {
            return top;
        }

        public void setTop(boolean top) {
            this.top = top;
        }
    }
}
