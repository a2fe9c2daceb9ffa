package com.hp.printosmobile.presentation.modules.devicedetails;

import com.hp.printosmobile.R;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

/**
 * One front-panel alert of a Latex printer: its message, optional body, severity and time. It
 * travels in intents inside the device model, so it is Serializable.
 */
public class AlertsModel implements Serializable {

    /**
     * Most severe first; alerts of one severity newest first, and alerts without a time last.
     */
    public static final Comparator<AlertsModel> COMPARATOR = (first, second) -> {
        int bySeverity = Integer.compare(typeOf(first).ordinal(), typeOf(second).ordinal());
        if (bySeverity != 0) {
            return bySeverity;
        }
        Date firstTime = first.getTimeStamp();
        Date secondTime = second.getTimeStamp();
        if (firstTime == null || secondTime == null) {
            return firstTime == secondTime ? 0 : (firstTime == null ? 1 : -1);
        }
        return secondTime.compareTo(firstTime);
    };

    /**
     * Severity of an alert, most severe first. The key is the severity text the printer reports.
     */
    public enum AlertType {
        CRITICAL("critical", R.drawable.lf_state_error),
        WARNING("warning", R.drawable.lf_state_warning),
        INFO("info", R.drawable.lf_state_info);

        private final String key;
        private final int imageDrawable;

        AlertType(String key, int imageDrawable) {
            this.key = key;
            this.imageDrawable = imageDrawable;
        }

        public String getKey() {
            return key;
        }

        public int getImageDrawable() {
            return imageDrawable;
        }

        /**
         * Matches the key ignoring case ("error" counts as critical); anything else, null
         * included, is INFO.
         */
        public static AlertType from(String severity) {
            if (severity != null) {
                if (severity.equalsIgnoreCase("error")) {
                    return CRITICAL;
                }
                for (AlertType type : values()) {
                    if (type.key.equalsIgnoreCase(severity)) {
                        return type;
                    }
                }
            }
            return INFO;
        }
    }

    private String alertID;
    private String msg;
    private String body;
    private AlertType alertType;
    private Date timeStamp;

    private static AlertType typeOf(AlertsModel model) {
        return model.alertType == null ? AlertType.INFO : model.alertType;
    }

    public void setAlertID(String alertID) {
        this.alertID = alertID;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBody() {
        return body;
    }

    /**
     * Never null: an alert without a severity reads as INFO.
     */
    public AlertType getAlertType() {
        return typeOf(this);
    }

    public void setAlertType(AlertType alertType) {
        this.alertType = alertType;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }
}
