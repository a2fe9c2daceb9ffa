/*
 * Models the channel dashboard response that Jackson binds through getters and setters, skipping
 * unknown JSON properties. The top level carries counts and a list of rows; each Row holds one
 * entity's totals, an overall score and five KPI groups (pv, avail, technical, restarts,
 * supplies), each with a score, value, trend and state. JSON keys come from the getter and setter
 * names, so renaming an accessor changes which key binds.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * The channel's fleet: its customers (or one customer's sites) with their weekly scores per KPI,
 * and the totals.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChannelDashboardData {
    /**
     * Primitive counts read as 0 when the response omits them, so 0 also stands for absent;
     * nothing here checks total against rows.size().
     */
    private int total;
    private int totalSites;
    private int totalDevices;
    /**
     * Null when rows is absent; order follows the JSON array.
     */
    private List<Row> rows;


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalSites() {
        return totalSites;
    }

    public void setTotalSites(int totalSites) {
        this.totalSites = totalSites;
    }

    public int getTotalDevices() {
        return totalDevices;
    }

    public void setTotalDevices(int totalDevices) {
        this.totalDevices = totalDevices;
    }

    public List<Row> getRows() {
        return rows;
    }

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    /**
     * One customer organization (or site): its size, score, and each KPI's score, value, trend and state.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Row {
        /**
         * The organization pair and the site pair are both bound on every row; each stays null
         * when its keys are absent, and which one the response fills is up to the backend.
         */
        private String orgId;
        private String orgName;
        private String siteId;
        private String siteName;
        /**
         * Per-row totals are primitives and read as 0 when absent.
         */
        private int totalSites;
        private int totalDevices;
        /**
         * The overall score is a primitive int while each KPI score is a boxed Integer, so a
         * missing KPI score stays null but a missing overall score reads as 0.
         */
        private int score;
        /**
         * Each KPI group is four flat fields, not a nested object, matching the flat keys the JSON
         * must use; trend and state are raw strings with no fixed set checked here, and a group
         * whose keys are all absent stays entirely null.
         */
        private Integer pvScore;
        private Integer pvValue;
        private String pvTrend;
        private String pvState;
        /**
         * The avail group is keyed availScore, availValue, availTrend and availState.
         */
        private Integer availScore;
        private Integer availValue;
        private String availTrend;
        private String availState;
        /**
         * The score and value keys are technicalScore and technicalValue, but the trend and state
         * keys are technicalsTrend and technicalsState, with an s, because Jackson takes each key
         * from its accessor name; renaming either side changes the JSON that binds.
         */
        private Integer technicalScore;
        private Integer technicalValue;
        private String technicalsTrend;
        private String technicalsState;
        /**
         * The restarts group is keyed restartsScore, restartsValue, restartsTrend and
         * restartsState.
         */
        private Integer restartsScore;
        private Integer restartsValue;
        private String restartsTrend;
        private String restartsState;
        /**
         * The supplies group is keyed suppliesScore, suppliesValue, suppliesTrend and
         * suppliesState.
         */
        private Integer suppliesScore;
        private Integer suppliesValue;
        private String suppliesTrend;
        private String suppliesState;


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

        public int getTotalSites() {
            return totalSites;
        }

        public void setTotalSites(int totalSites) {
            this.totalSites = totalSites;
        }

        public int getTotalDevices() {
            return totalDevices;
        }

        public void setTotalDevices(int totalDevices) {
            this.totalDevices = totalDevices;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public Integer getPvScore() {
            return pvScore;
        }

        public void setPvScore(Integer pvScore) {
            this.pvScore = pvScore;
        }

        public Integer getPvValue() {
            return pvValue;
        }

        public void setPvValue(Integer pvValue) {
            this.pvValue = pvValue;
        }

        public String getPvTrend() {
            return pvTrend;
        }

        public void setPvTrend(String pvTrend) {
            this.pvTrend = pvTrend;
        }

        public String getPvState() {
            return pvState;
        }

        public void setPvState(String pvState) {
            this.pvState = pvState;
        }

        public Integer getAvailScore() {
            return availScore;
        }

        public void setAvailScore(Integer availScore) {
            this.availScore = availScore;
        }

        public Integer getAvailValue() {
            return availValue;
        }

        public void setAvailValue(Integer availValue) {
            this.availValue = availValue;
        }

        public String getAvailTrend() {
            return availTrend;
        }

        public void setAvailTrend(String availTrend) {
            this.availTrend = availTrend;
        }

        public String getAvailState() {
            return availState;
        }

        public void setAvailState(String availState) {
            this.availState = availState;
        }

        public Integer getTechnicalScore() {
            return technicalScore;
        }

        public void setTechnicalScore(Integer technicalScore) {
            this.technicalScore = technicalScore;
        }

        public Integer getTechnicalValue() {
            return technicalValue;
        }

        public void setTechnicalValue(Integer technicalValue) {
            this.technicalValue = technicalValue;
        }

        public String getTechnicalsTrend() {
            return technicalsTrend;
        }

        public void setTechnicalsTrend(String technicalsTrend) {
            this.technicalsTrend = technicalsTrend;
        }

        public String getTechnicalsState() {
            return technicalsState;
        }

        public void setTechnicalsState(String technicalsState) {
            this.technicalsState = technicalsState;
        }

        public Integer getRestartsScore() {
            return restartsScore;
        }

        public void setRestartsScore(Integer restartsScore) {
            this.restartsScore = restartsScore;
        }

        public Integer getRestartsValue() {
            return restartsValue;
        }

        public void setRestartsValue(Integer restartsValue) {
            this.restartsValue = restartsValue;
        }

        public String getRestartsTrend() {
            return restartsTrend;
        }

        public void setRestartsTrend(String restartsTrend) {
            this.restartsTrend = restartsTrend;
        }

        public String getRestartsState() {
            return restartsState;
        }

        public void setRestartsState(String restartsState) {
            this.restartsState = restartsState;
        }

        public Integer getSuppliesScore() {
            return suppliesScore;
        }

        public void setSuppliesScore(Integer suppliesScore) {
            this.suppliesScore = suppliesScore;
        }

        public Integer getSuppliesValue() {
            return suppliesValue;
        }

        public void setSuppliesValue(Integer suppliesValue) {
            this.suppliesValue = suppliesValue;
        }

        public String getSuppliesTrend() {
            return suppliesTrend;
        }

        public void setSuppliesTrend(String suppliesTrend) {
            this.suppliesTrend = suppliesTrend;
        }

        public String getSuppliesState() {
            return suppliesState;
        }

        public void setSuppliesState(String suppliesState) {
            this.suppliesState = suppliesState;
        }
    }
}
