/*
 * Holds the enums that turn state strings into fixed cases, and the serializable view model that a
 * device row is drawn from. PrintBeatDeviceStateDistribution ties each state bucket to its label,
 * colours and tooltip texts as resource ids, while DeviceStatus and AlertStatus parse Latex
 * printer strings. Each parser compares its stored string against every constant in declaration
 * order, ignoring case. The distribution parser gives null for an unmatched string, and the other
 * two give UNKNOWN. DeviceStateViewModel is a plain holder whose category field links a row back
 * to a distribution bucket.
 */
package com.hp.printosmobile.presentation.modules.shared;

import com.hp.printosmobile.R;
import java.io.Serializable;

/**
 * The kinds of state a press or printer can be in, and how each is shown.
 */
public class PrinterState {

    /**
     * The state buckets of the dashboards' state distribution, in the order they are shown.
     */
    public enum PrintBeatDeviceStateDistribution {
        /**
         * Every constant passes the same colour resource as stateColor and stateColorV2, so both
         * getters give the same colour; the tooltip label and message are string resources.
         */
        PRINTING("PRINTING", R.string.press_state_printing, R.color.state_distribution_printing, R.color.state_distribution_printing, R.string.state_tooltip_printing_label, R.string.state_tooltip_printing_msg),
        READY("READY", R.string.press_state_ready, R.color.state_distribution_ready, R.color.state_distribution_ready, R.string.state_tooltip_ready_label, R.string.state_tooltip_ready_msg),
        ERROR("ERROR", R.string.press_state_error, R.color.state_distribution_error, R.color.state_distribution_error, R.string.state_tooltip_error_label, R.string.state_tooltip_error_msg),
        OPTIMIZING("OPTIMIZING", R.string.press_state_optimizing, R.color.state_distribution_optimizing, R.color.state_distribution_optimizing, R.string.state_tooltip_optimizing_label, R.string.state_tooltip_optimizing_msg),
        DISCONNECTED("DISCONNECTED", R.string.press_state_disconnected, R.color.state_distribution_disconnected, R.color.state_distribution_disconnected, R.string.state_tooltip_disconnected_label, R.string.state_tooltip_disconnected_msg),
        OTHERS("OTHERS", R.string.press_state_others, R.color.state_distribution_others, R.color.state_distribution_others, R.string.state_tooltip_others_label, R.string.state_tooltip_others_msg);

        /**
         * The stored string, not name(), is what getEnum compares; here the two happen to be
         * spelled alike.
         */
        private final String pressState;
        private final int pressStateResourceId;
        private final int stateColor;
        private final int stateColorV2;
        private final int stateTooltipLabel;
        private final int stateTooltipMsg;

        PrintBeatDeviceStateDistribution(String pressState, int pressStateResourceId, int stateColor, int stateColorV2, int stateTooltipLabel, int stateTooltipMsg) {
            this.pressState = pressState;
            this.pressStateResourceId = pressStateResourceId;
            this.stateColor = stateColor;
            this.stateColorV2 = stateColorV2;
            this.stateTooltipLabel = stateTooltipLabel;
            this.stateTooltipMsg = stateTooltipMsg;
        }

        public String getPressState() {
            return pressState;
        }

        public int getPressStateResourceId() {
            return pressStateResourceId;
        }

        public int getStateColor() {
            return stateColor;
        }

        public int getStateColorV2() {
            return stateColorV2;
        }

        public int getStateTooltipLabel() {
            return stateTooltipLabel;
        }

        public int getStateTooltipMsg() {
            return stateTooltipMsg;
        }

        /**
         * By state name ignoring case; null when unknown.
         */
        public static PrintBeatDeviceStateDistribution getEnum(String state) {
            // A null state matches nothing, since equalsIgnoreCase(null) is false, so null comes
            // back; callers must handle that result as well as unknown strings.
            for (PrintBeatDeviceStateDistribution distribution : values()) {
                if (distribution.pressState.equalsIgnoreCase(state)) {
                    return distribution;
                }
            }
            return null;
        }
    }

    /**
     * What a state says about the press's activity.
     */
    public enum StateType {
        ACTIVITY, IDLE, DISCONNECTED, OTHERS
    }

    /**
     * The device status a Latex printer reports.
     */
    public enum DeviceStatus {
        /**
         * The stored strings are lower case with a ds_ prefix, so "DS_ON" or "ds_on" both parse to
         * DS_ON, while "on" gives UNKNOWN.
         */
        DS_ON("ds_on"), DS_WARNING("ds_warning"), DS_ERROR("ds_error"), DS_OFF("ds_off"), UNKNOWN("unknown");

        private final String deviceStatus;

        DeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        /**
         * By status ignoring case; UNKNOWN otherwise.
         */
        public static DeviceStatus getEnum(String status) {
            for (DeviceStatus value : values()) {
                if (value.deviceStatus.equalsIgnoreCase(status)) {
                    return value;
                }
            }
            // Also reached for null input; the text "unknown" reaches UNKNOWN through its own
            // match instead.
            return UNKNOWN;
        }
    }

    /**
     * The worst alert a Latex printer reports.
     */
    public enum AlertStatus {
        NONE("none"), INFO("info"), WARNING("warning"), ERROR("error"), UNKNOWN("unknown");

        /**
         * Unlike DeviceStatus, this string has no getter, so it serves only for parsing.
         */
        private final String alertStatus;

        AlertStatus(String alertStatus) {
            this.alertStatus = alertStatus;
        }

        /**
         * By status ignoring case; UNKNOWN otherwise.
         */
        public static AlertStatus getEnum(String status) {
            for (AlertStatus value : values()) {
                if (value.alertStatus.equalsIgnoreCase(status)) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * How a device's state is drawn: colour resource, text, whether it spins, icon and bucket.
     */
    public static class DeviceStateViewModel implements Serializable {
        /**
         * Every field is a primitive, a String or an enum, so the object can be serialized as it
         * stands.
         */
        private int color;
        private String text;
        private boolean spinning;
        private int icon;
        /**
         * Null is accepted here, which is what PrintBeatDeviceStateDistribution.getEnum returns
         * for an unknown state.
         */
        private PrintBeatDeviceStateDistribution category;
        /**
         * printerStatusText, msg and hasTopNotification are not set by the constructor; they stay
         * null or false until their setters run.
         */
        private String printerStatusText;
        private String msg;
        private boolean hasTopNotification;

        public DeviceStateViewModel(int color, String text, boolean spinning, int icon, PrintBeatDeviceStateDistribution category) {
            this.color = color;
            this.text = text;
            this.spinning = spinning;
            this.icon = icon;
            this.category = category;
        }

        /**
         * Reads the same field as isHasTopNotification, so both getters always agree.
         */
        public boolean hasTopNotification() {
            return hasTopNotification;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSpinning() {
            return spinning;
        }

        public void setSpinning(boolean spinning) {
            this.spinning = spinning;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public PrintBeatDeviceStateDistribution getCategory() {
            return category;
        }

        public void setCategory(PrintBeatDeviceStateDistribution category) {
            this.category = category;
        }

        public String getPrinterStatusText() {
            return printerStatusText;
        }

        public void setPrinterStatusText(String printerStatusText) {
            this.printerStatusText = printerStatusText;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isHasTopNotification() {
            return hasTopNotification;
        }

        public void setHasTopNotification(boolean hasTopNotification) {
            this.hasTopNotification = hasTopNotification;
        }
    }
}
