/*
 * Holds a printer's front panel message and its alerts as Jackson reads them from JSON through the
 * public setters. Each JSON key must match a bean property name, such as frontPanelMessage, list,
 * alertId or timeStamp. The nested item class is static, so Jackson can build it without an outer
 * instance. Unknown keys on either level are skipped rather than failing the read.
 */
package com.hp.printosmobile.data.remote.models.ExtendedStatistics;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * The printer's front panel message and its alerts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Notifications {
    private String frontPanelMessage;
    /**
     * Has no initial value, so it stays null when the JSON carries no list key; check it before
     * iterating.
     */
    private List<NotificationItem> list;


    public String getFrontPanelMessage() {
        return frontPanelMessage;
    }

    public void setFrontPanelMessage(String frontPanelMessage) {
        this.frontPanelMessage = frontPanelMessage;
    }

    public List<NotificationItem> getList() {
        return list;
    }

    public void setList(List<NotificationItem> list) {
        this.list = list;
    }

    /**
     * One alert.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NotificationItem {
        private String alertId;
        private String description;
        private String severity;
        /**
         * Kept as the raw text from the JSON; no date parsing happens in this class.
         */
        private String timeStamp;


        public String getAlertId() {
            return alertId;
        }

        public void setAlertId(String alertId) {
            this.alertId = alertId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSeverity() {
            return severity;
        }

        public void setSeverity(String severity) {
            this.severity = severity;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }
    }
}
