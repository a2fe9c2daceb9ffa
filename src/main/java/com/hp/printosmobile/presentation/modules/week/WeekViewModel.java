/*
 * Holds one week of the weekly panel as a serializable bean, together with the status of each
 * press in that week. Every field starts empty (null, 0 or false) until its setter runs. Two
 * comparators give the sort orders: weeks by start date, and press statuses with the not-ready
 * presses ahead of the ready ones. WeeklyPressStatusEnum.from turns the status text of the report
 * into a constant and falls back to UNKNOWN.
 */
package com.hp.printosmobile.presentation.modules.week;

import com.hp.printosmobile.presentation.modules.kpiview.KPIScoreStateEnum;
import com.hp.printosmobile.presentation.modules.kpiview.KPIViewModel;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationEnum;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * One week of the weekly performance panel: its dates and number, its score out of the maximum,
 * the KPIs of each grouping and the status of each press.
 */
public class WeekViewModel implements Serializable {

    /**
     * Oldest week first; a week without a start date goes first.
     */
    public static final Comparator<WeekViewModel> DATE_COMPARATOR = (lhs, rhs) -> {
        // Both dates are checked before compareTo so that a missing date never reaches it. Two
        // missing dates compare as equal (0). Only the left one missing gives -1, and only the
        // right one missing gives 1. For example, a week with no start date is placed ahead of one
        // that starts on a given Monday.
        if (lhs.fromDate == null || rhs.fromDate == null) {
            return lhs.fromDate == null ? (rhs.fromDate == null ? 0 : -1) : 1;
        }
        // Date.compareTo orders by the instant itself, so weeks whose start dates differ only in
        // time of day are still ordered.
        return lhs.fromDate.compareTo(rhs.fromDate);
    };

    /**
     * The two dates have no access modifier, so other classes of this package can read them
     * directly as well as through the getters.
     */
    Date fromDate;
    Date toDate;
    /**
     * The score is shown against weekMaxScore. Nothing here keeps weekScore at or below that
     * maximum.
     */
    private int weekNumber;
    private int weekScore;
    private int weekMaxScore;
    private int relativeIndexToLastWeek;
    private KPIScoreStateEnum performance;
    private boolean lowPrintVolume;
    /**
     * The KPIs of the week keyed by grouping. Neither the map nor the press status list is created
     * here, so both stay null until their setters run.
     */
    private Map<KpiExplanationEnum.Grouping, List<KPIViewModel>> kpiMap;
    private List<WeekPressStatus> weekPressStatuses;

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public int getWeekNumber() {
        return weekNumber;
    }

    public void setWeekNumber(int weekNumber) {
        this.weekNumber = weekNumber;
    }

    public int getWeekScore() {
        return weekScore;
    }

    public void setWeekScore(int weekScore) {
        this.weekScore = weekScore;
    }

    public int getWeekMaxScore() {
        return weekMaxScore;
    }

    public void setWeekMaxScore(int weekMaxScore) {
        this.weekMaxScore = weekMaxScore;
    }

    public int getRelativeIndexToLastWeek() {
        return relativeIndexToLastWeek;
    }

    public void setRelativeIndexToLastWeek(int relativeIndexToLastWeek) {
        this.relativeIndexToLastWeek = relativeIndexToLastWeek;
    }

    public KPIScoreStateEnum getPerformance() {
        return performance;
    }

    public void setPerformance(KPIScoreStateEnum performance) {
        this.performance = performance;
    }

    public boolean isLowPrintVolume() {
        return lowPrintVolume;
    }

    public void setLowPrintVolume(boolean lowPrintVolume) {
        this.lowPrintVolume = lowPrintVolume;
    }

    public Map<KpiExplanationEnum.Grouping, List<KPIViewModel>> getKpiMap() {
        return kpiMap;
    }

    public void setKpiMap(Map<KpiExplanationEnum.Grouping, List<KPIViewModel>> kpiMap) {
        this.kpiMap = kpiMap;
    }

    public List<WeekPressStatus> getWeekPressStatuses() {
        return weekPressStatuses;
    }

    public void setWeekPressStatuses(List<WeekPressStatus> weekPressStatuses) {
        this.weekPressStatuses = weekPressStatuses;
    }

    /**
     * The status of one press in the week: whether its data is complete (READY) and, if not, when
     * it will be.
     */
    public static class WeekPressStatus implements Serializable {

        /**
         * Presses that are not ready first, then by name.
         */
        public static final Comparator<WeekPressStatus> weekPressStatusComparator = (lhs, rhs) -> {
            // A status is compared with ==, so a null status counts as not ready and sorts among
            // the presses that still wait for data.
            boolean lhsReady = lhs.weeklyPressStatusEnum == WeeklyPressStatusEnum.READY;
            boolean rhsReady = rhs.weeklyPressStatusEnum == WeeklyPressStatusEnum.READY;
            if (lhsReady != rhsReady) {
                // When only one side is ready, that side goes after the other. A ready left press
                // gives 1 and a not-ready left press gives -1.
                return lhsReady ? 1 : -1;
            }
            // A null name is treated as an empty string, so it sorts ahead of any named press of
            // the same readiness. For example, "press B" and "Press a" compare ignoring case,
            // which places "Press a" first.
            String lhsName = lhs.pressName == null ? "" : lhs.pressName;
            String rhsName = rhs.pressName == null ? "" : rhs.pressName;
            return lhsName.compareToIgnoreCase(rhsName);
        };

        private String serialNumber;
        private String pressName;
        private String pressType;
        private Date dateReady;
        private WeeklyPressStatusEnum weeklyPressStatusEnum;

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getPressName() {
            return pressName;
        }

        public void setPressName(String pressName) {
            this.pressName = pressName;
        }

        public String getPressType() {
            return pressType;
        }

        public void setPressType(String pressType) {
            this.pressType = pressType;
        }

        public Date getDateReady() {
            return dateReady;
        }

        public void setDateReady(Date dateReady) {
            this.dateReady = dateReady;
        }

        public WeeklyPressStatusEnum getWeeklyPressStatusEnum() {
            return weeklyPressStatusEnum;
        }

        public void setWeeklyPressStatusEnum(WeeklyPressStatusEnum weeklyPressStatusEnum) {
            this.weeklyPressStatusEnum = weeklyPressStatusEnum;
        }

        /**
         * The weekly data status of a press as the report names it.
         */
        public enum WeeklyPressStatusEnum {
            READY("Ready"),
            NOT_READY("NotReady"),
            UNKNOWN("");

            private final String key;

            WeeklyPressStatusEnum(String key) {
                this.key = key;
            }

            /**
             * Matching ignores case; null or an unknown status gives UNKNOWN.
             */
            public static WeeklyPressStatusEnum from(String status) {
                // A null status skips the loop and falls through to UNKNOWN.
                if (status != null) {
                    for (WeeklyPressStatusEnum value : values()) {
                        // UNKNOWN is left out of the match, so it is returned only as the fallback
                        // after no other key has matched.
                        if (value != UNKNOWN && value.key.equalsIgnoreCase(status)) {
                            return value;
                        }
                    }
                }
                return UNKNOWN;
            }
        }
    }
}
