/*
 * Holds one KPI breakdown series and its points as plain serializable fields, filled through
 * setters and read by the panel that draws it. Two comparators give a fixed order: models by the
 * position of their KPI in KpiBreakdownEnum, and points by date. Each comparator has its own rule
 * for missing values. Every field may be left unset; lists and the KPI then stay null and the
 * numbers zero.
 */
package com.hp.printosmobile.presentation.modules.reportkpibreakdown;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * One series of the KPI breakdown: its KPI, its points (oldest first, each with the previous
 * point's value), and, for an aggregate, the series it is made of.
 */
public class KpiBreakdownViewModel implements Serializable {

    /**
     * In the order KpiBreakdownEnum declares the KPIs.
     */
    public static final Comparator<KpiBreakdownViewModel> KPI_BREAKDOWN_VIEW_MODEL_COMPARATOR = (lhs, rhs) -> {
        // A model without a KPI gets Integer.MAX_VALUE, so it sorts after every declared KPI; two
        // such models compare equal.
        int left = lhs.kpiBreakdownEnum == null ? Integer.MAX_VALUE : lhs.kpiBreakdownEnum.ordinal();
        int right = rhs.kpiBreakdownEnum == null ? Integer.MAX_VALUE : rhs.kpiBreakdownEnum.ordinal();
        return Integer.compare(left, right);
    };

    private KpiBreakdownEnum kpiBreakdownEnum;
    private List<Event> eventList;
    private boolean overall;
    private int maxScore;
    private String minimumPaperType;
    /**
     * Null unless set; the comparator does not look into these nested models.
     */
    private List<KpiBreakdownViewModel> aggregateModels;

    public KpiBreakdownEnum getKpiBreakdownEnum() {
        return kpiBreakdownEnum;
    }

    public void setKpiBreakdownEnum(KpiBreakdownEnum kpiBreakdownEnum) {
        this.kpiBreakdownEnum = kpiBreakdownEnum;
    }

    public List<Event> getEventList() {
        return eventList;
    }

    public void setEventList(List<Event> eventList) {
        this.eventList = eventList;
    }

    public boolean isOverall() {
        return overall;
    }

    public void setOverall(boolean overall) {
        this.overall = overall;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public String getMinimumPaperType() {
        return minimumPaperType;
    }

    public void setMinimumPaperType(String minimumPaperType) {
        this.minimumPaperType = minimumPaperType;
    }

    public List<KpiBreakdownViewModel> getAggregateModels() {
        return aggregateModels;
    }

    public void setAggregateModels(List<KpiBreakdownViewModel> aggregateModels) {
        this.aggregateModels = aggregateModels;
    }

    /**
     * One point: its date, the value shown, the value of the point before it and, where the shown
     * value is derived, the raw value it came from.
     */
    public static class Event implements Serializable {

        public static final Comparator<Event> DATE_COMPARATOR = (lhs, rhs) -> {
            if (lhs.date == null || rhs.date == null) {
                // Unlike the model comparator, a point without a date sorts before all dated
                // points; two undated points compare equal.
                return lhs.date == null ? (rhs.date == null ? 0 : -1) : 1;
            }
            return lhs.date.compareTo(rhs.date);
        };

        private Date date;
        /**
         * The panel plots this value and subtracts lastWeekValue from it to show the change.
         */
        private float dayValue;
        private float lastWeekValue;
        /**
         * Kept as an int next to the float dayValue and not read anywhere in this class.
         */
        private int rowDayValue;

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public float getDayValue() {
            return dayValue;
        }

        public void setDayValue(float dayValue) {
            this.dayValue = dayValue;
        }

        public float getLastWeekValue() {
            return lastWeekValue;
        }

        public void setLastWeekValue(float lastWeekValue) {
            this.lastWeekValue = lastWeekValue;
        }

        public int getRowDayValue() {
            return rowDayValue;
        }

        public void setRowDayValue(int rowDayValue) {
            this.rowDayValue = rowDayValue;
        }
    }
}
