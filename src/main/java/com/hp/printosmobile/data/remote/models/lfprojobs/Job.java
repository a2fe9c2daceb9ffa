/*
 * Maps one entry of the LF Pro jobs list to an object that callers only read, since Jackson fills
 * the private fields through their annotations and no setters exist. Nested objects (device,
 * substrate usage and dimensions, costs) come in as their own classes, and any key not declared is
 * skipped. Copy counts, times and ink usage arrive as raw strings and are left for callers to
 * parse.
 */
package com.hp.printosmobile.data.remote.models.lfprojobs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One LF Pro job. Times are UTC timestamps; inkUsageByChannel reads "name(value),name(value)".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Job {

    @JsonProperty("jobName")
    private String jobName;
    /**
     * COMPLETED, FAILED or CANCELED.
     */
    @JsonProperty("result")
    private String result;
    /**
     * Copy counts are strings, not numbers, so callers parse them; a missing key leaves null
     * rather than 0.
     */
    @JsonProperty("requestedCopies")
    private String requestedCopies;
    @JsonProperty("printedCopies")
    private String printedCopies;
    @JsonProperty("device")
    private Device device;
    /**
     * Both timestamps stay as the server's text; nothing here parses them or checks that endTime
     * comes after startTime.
     */
    @JsonProperty("startTime")
    private String startTime;
    @JsonProperty("endTime")
    private String endTime;
    @JsonProperty("substrateName")
    private String substrateName;
    @JsonProperty("substrateUsage")
    private SubstrateUsage substrateUsage;
    @JsonProperty("substrateDimensions")
    private SubstrateDimensions substrateDimensions;
    /**
     * Where the substrate came from; 3 to 9 are rolls.
     */
    @JsonProperty("substrateSource")
    private int substrateSource;
    @JsonProperty("printMode")
    private String printMode;
    @JsonProperty("paperMode")
    private String paperMode;
    @JsonProperty("dualSide")
    private String dualSide;
    /**
     * A printer routine (servicing) rather than a user's job.
     */
    @JsonProperty("servicing")
    private boolean servicing;
    @JsonProperty("thumbnailUrl")
    private String thumbnailUrl;
    @JsonProperty("inkUsageByChannel")
    private String inkUsageByChannel;
    @JsonProperty("costs")
    private Costs costs;

    public String getJobName() {
        return jobName;
    }

    public String getResult() {
        return result;
    }

    public String getRequestedCopies() {
        return requestedCopies;
    }

    public String getPrintedCopies() {
        return printedCopies;
    }

    public Device getDevice() {
        return device;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSubstrateName() {
        return substrateName;
    }

    public SubstrateUsage getSubstrateUsage() {
        return substrateUsage;
    }

    public SubstrateDimensions getSubstrateDimensions() {
        return substrateDimensions;
    }

    public int getSubstrateSource() {
        return substrateSource;
    }

    public String getPrintMode() {
        return printMode;
    }

    public String getPaperMode() {
        return paperMode;
    }

    public String getDualSide() {
        return dualSide;
    }

    public boolean isServicing() {
        return servicing;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * Returns the raw channel list unparsed; splitting on commas and reading each value inside the
     * parentheses is left to the caller.
     */
    public String getInkUsageByChannel() {
        return inkUsageByChannel;
    }

    public Costs getCosts() {
        return costs;
    }

    /**
     * A value of 0.0 can mean either no usage or a missing value key, since the field is a
     * primitive double.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SubstrateUsage {

        @JsonProperty("value")
        private double value;

        public double getValue() {
            return value;
        }
    }

    /**
     * length and width are primitive doubles read as given, with no unit conversion here; absent
     * keys give 0.0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SubstrateDimensions {

        @JsonProperty("length")
        private double length;
        @JsonProperty("width")
        private double width;

        public double getLength() {
            return length;
        }

        public double getWidth() {
            return width;
        }
    }
}
