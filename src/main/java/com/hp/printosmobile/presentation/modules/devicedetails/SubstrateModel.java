package com.hp.printosmobile.presentation.modules.devicedetails;

import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;

import java.io.Serializable;
import java.util.List;

/**
 * One substrate loaded on a Latex printer. Widths are in the substrate's unit (millimetres or
 * inches) and the remaining length in metres or feet. It travels in intents inside the device
 * model, so it is Serializable.
 */
public class SubstrateModel implements Serializable {

    /**
     * How the substrate is fed. The key is the word the printer puts in front of the source number
     * ("Roll 2").
     */
    public enum SubstrateMediaFormat {
        ROLL("Roll"),
        SHEETS("Sheet");

        private final String key;

        SubstrateMediaFormat(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Matches the key ignoring case and a trailing "s"; anything else, null included, is ROLL.
         */
        public static SubstrateMediaFormat from(String format) {
            if (format != null) {
                for (SubstrateMediaFormat mediaFormat : values()) {
                    if (format.equalsIgnoreCase(mediaFormat.key) || format.equalsIgnoreCase(mediaFormat.key + "s")) {
                        return mediaFormat;
                    }
                }
            }
            return ROLL;
        }
    }

    /**
     * The unit system of the reported sizes.
     */
    public enum SubstrateUnit {
        METRIC("metric"),
        IMPERIAL("imperial");

        private final String key;

        SubstrateUnit(String key) {
            this.key = key;
        }

        /**
         * Matches "metric"/"imperial" or the length units "mm", "m", "in", "inch", "ft" ignoring
         * case; anything else, null included, is METRIC.
         */
        public static SubstrateUnit from(String unit) {
            if (unit != null) {
                String value = unit.trim().toLowerCase();
                if (value.equals(IMPERIAL.key) || value.equals("in") || value.equals("inch") || value.equals("ft")) {
                    return IMPERIAL;
                }
            }
            return METRIC;
        }
    }

    private String mediaName;
    private int loadedSubstratesCount;
    private SubstrateUnit unit;
    private SubstrateMediaFormat mediaFormat;
    private float mediaCounter;
    private float mediaWidth;
    private Double remainingLength;
    private String substrateUsage;
    private List<DeviceExtraData.Calibration> calibrations;

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    /**
     * The number of the source it is loaded on, e.g. 2 for "Roll 2".
     */
    public int getLoadedSubstratesCount() {
        return loadedSubstratesCount;
    }

    public void setLoadedSubstratesCount(int loadedSubstratesCount) {
        this.loadedSubstratesCount = loadedSubstratesCount;
    }

    /**
     * Never null: an unreported unit reads as METRIC.
     */
    public SubstrateUnit getUnit() {
        return unit == null ? SubstrateUnit.METRIC : unit;
    }

    public void setUnit(SubstrateUnit unit) {
        this.unit = unit;
    }

    public SubstrateMediaFormat getMediaFormat() {
        return mediaFormat;
    }

    public void setMediaFormat(SubstrateMediaFormat mediaFormat) {
        this.mediaFormat = mediaFormat;
    }

    public void setMediaCounter(float mediaCounter) {
        this.mediaCounter = mediaCounter;
    }

    /**
     * -1 when the printer's value could not be read.
     */
    public float getMediaWidth() {
        return mediaWidth;
    }

    public void setMediaWidth(float mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public Double getRemainingLength() {
        return remainingLength;
    }

    public void setRemainingLength(Double remainingLength) {
        this.remainingLength = remainingLength;
    }

    public void setSubstrateUsage(String substrateUsage) {
        this.substrateUsage = substrateUsage;
    }

    public void setCalibrations(List<DeviceExtraData.Calibration> calibrations) {
        this.calibrations = calibrations;
    }
}
