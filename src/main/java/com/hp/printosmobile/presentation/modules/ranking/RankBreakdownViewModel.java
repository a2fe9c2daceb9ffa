/*
 * Holds one ranking area's name, type and weekly history, which RankBreakdownUtils turns into the
 * panel title and chart. RANK_BREAKDOWN_COMPARATOR orders several such models by area type. Each
 * RankHistoryItem builds its own tooltip text from its rank, its value type and the total. Both
 * classes are Serializable, so a whole model can travel through Java serialization.
 */
package com.hp.printosmobile.presentation.modules.ranking;

import android.content.Context;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The site's rank history in one area, week by week, for the rank history chart.
 */
public class RankBreakdownViewModel implements Serializable {

    /**
     * Worldwide first, then region, then sub-region or country.
     */
    public static final Comparator<RankBreakdownViewModel> RANK_BREAKDOWN_COMPARATOR =
            (first, second) -> Integer.compare(order(first.getType()), order(second.getType()));

    private String name;
    private RankingViewModel.RankAreaType type;
    /**
     * The chart draws points in list order, so index i here is the i-th point and also the index
     * handed back when that point is tapped.
     */
    private List<RankHistoryItem> historyList;

    /**
     * Ranks area types for the comparator: WORLD_WIDE is 0, REGION is 1, and anything else, null
     * included, is 2. Models with equal ranks compare as 0, so a stable sort keeps their given
     * order.
     */
    private static int order(RankingViewModel.RankAreaType type) {
        if (type == RankingViewModel.RankAreaType.WORLD_WIDE) {
            return 0;
        } else if (type == RankingViewModel.RankAreaType.REGION) {
            return 1;
        }
        return 2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RankingViewModel.RankAreaType getType() {
        return type;
    }

    public void setType(RankingViewModel.RankAreaType type) {
        this.type = type;
    }

    public List<RankHistoryItem> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<RankHistoryItem> historyList) {
        this.historyList = historyList;
    }

    /**
     * What a week's value is: a position with or without last week's offset, the lower-third
     * value, or no rank at all.
     */
    public enum RankValueTypeEnum {
        /**
         * Only LOWER_THIRD and NO_DATA change the tooltip text; the two offset types are formatted
         * like any other position.
         */
        RANK_VALUE_WITH_OFFSET, RANK_VALUE_NO_OFFSET, RANK_VALUE_LOWER_THIRD, RANK_VALUE_NO_DATA
    }

    /**
     * One week of the history.
     */
    public static class RankHistoryItem implements Serializable {
        private Date date;
        /**
         * Used as the chart's y position, where values below 1 are drawn at the top; a negative
         * value reads as no rank in the tooltip.
         */
        private int rankValue;
        private RankValueTypeEnum rankValueTypeEnum;
        /**
         * Boxed so a missing total can be null, in which case the tooltip shows 0.
         */
        private Integer total;
        private int week;
        private int year;
        private String name;
        private boolean lowerThanThreshold;
        private boolean lowerThanTotalThreshold;
        private int offset;
        private int lowerThirdValue;
        private boolean top;

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public int getRankValue() {
            return rankValue;
        }

        public void setRankValue(int rankValue) {
            this.rankValue = rankValue;
        }

        public RankValueTypeEnum getRankValueTypeEnum() {
            return rankValueTypeEnum;
        }

        public void setRankValueTypeEnum(RankValueTypeEnum rankValueTypeEnum) {
            this.rankValueTypeEnum = rankValueTypeEnum;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLowerThanThreshold(boolean lowerThanThreshold) {
            this.lowerThanThreshold = lowerThanThreshold;
        }

        public void setLowerThanTotalThreshold(boolean lowerThanTotalThreshold) {
            this.lowerThanTotalThreshold = lowerThanTotalThreshold;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setLowerThirdValue(int lowerThirdValue) {
            this.lowerThirdValue = lowerThirdValue;
        }

        public void setTop(boolean top) {
            this.top = top;
        }

        /**
         * "Week N" for the tooltip's heading.
         */
        public String getTooltipWeekNumber(Context context) {
            return context.getString(R.string.ranking_breakdown_week_number, week);
        }

        /**
         * The week's rank as the tooltip shows it: the position out of the total, the lower
         * third, or no rank.
         */
        public String getFormattedTooltip(Context context) {
            // Checked first, so a lower-third week shows that text whatever rankValue holds.
            if (rankValueTypeEnum == RankValueTypeEnum.RANK_VALUE_LOWER_THIRD) {
                return context.getString(R.string.ranking_breakdown_lower_third);
            } else if (rankValueTypeEnum == RankValueTypeEnum.RANK_VALUE_NO_DATA || rankValue < 0) {
                return context.getString(R.string.ranking_breakdown_no_rank);
            }
            // For example, rankValue 3 and total 40 fill the resource's two arguments with 3 and
            // 40.
            return context.getString(R.string.ranking_breakdown_rank_of_total, rankValue, total == null ? 0 : total);
        }
    }
}
