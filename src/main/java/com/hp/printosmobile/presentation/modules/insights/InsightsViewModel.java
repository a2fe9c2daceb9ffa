/*
 * Holds one KPI's top reasons over a period: the KPI, the from and to dates, the total the shares
 * are taken from, and one InsightModel per reason. InsightsDataManager fills it from the server's
 * answer and KpiInsightPanel hands it to its chart. The class and its nested model both implement
 * Serializable, so they can be written out as long as the lists assigned to them are serializable
 * too.
 */
package com.hp.printosmobile.presentation.modules.insights;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The top reasons of one KPI (jams or failures) of the selected presses over a period, as the
 * insight panel shows them.
 */
public class InsightsViewModel implements Serializable {

    /**
     * getKey is the value sent to the server for the KPI in getTop5Data. Any KPI that is not JAM
     * gets the failure title and chart in KpiInsightPanel.
     */
    public enum InsightKpiEnum {
        JAM("jam"),
        FAILURE("failure");

        private final String key;

        InsightKpiEnum(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    private InsightKpiEnum insightKpiEnum;
    private Date from;
    private Date to;
    /**
     * The denominator of every InsightModel percentage. It can be larger than the sum of the shown
     * counts, because it may include reasons past the fifth.
     */
    private int total;
    /**
     * Starts as an empty list, so getInsightModels is non-null until a setter passes null.
     */
    private List<InsightModel> insightModels = new ArrayList<>();

    public InsightKpiEnum getInsightKpiEnum() {
        return insightKpiEnum;
    }

    public void setInsightKpiEnum(InsightKpiEnum insightKpiEnum) {
        this.insightKpiEnum = insightKpiEnum;
    }

    public Date getFrom() {
        return from;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public Date getTo() {
        return to;
    }

    public void setTo(Date to) {
        this.to = to;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<InsightModel> getInsightModels() {
        return insightModels;
    }

    public void setInsightModels(List<InsightModel> insightModels) {
        this.insightModels = insightModels;
    }

    /**
     * One reason: its name, how often it happened, its share of the total and the corrective
     * actions against it.
     */
    public static class InsightModel implements Serializable {

        private InsightKpiEnum insightKpiEnum;
        private String label;
        private String description;
        private int count;
        /**
         * A percentage from 0 to 100, not a fraction. A count of 3 out of a total of 12 is stored
         * as 25.0.
         */
        private float percentage;
        /**
         * Starts empty. hasCorrectiveActions also copes with a null list passed to the setter.
         */
        private List<String> correctiveActions = new ArrayList<>();

        public InsightKpiEnum getInsightKpiEnum() {
            return insightKpiEnum;
        }

        public void setInsightKpiEnum(InsightKpiEnum insightKpiEnum) {
            this.insightKpiEnum = insightKpiEnum;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public float getPercentage() {
            return percentage;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public List<String> getCorrectiveActions() {
            return correctiveActions;
        }

        public void setCorrectiveActions(List<String> correctiveActions) {
            this.correctiveActions = correctiveActions;
        }

        public boolean hasCorrectiveActions() {
            return correctiveActions != null && !correctiveActions.isEmpty();
        }
    }
}
