package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of print attempts (a job printed once more counts as one more attempt); total counts
 * every attempt of the presses asked for, not just this page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobPrintingAttemptData {

    public List<Attempt> attempts;
    public int total;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Attempt {
        public String serialNumber;
        public String printedJobId;
        public String jobName;
        public String startDateTime;
        public String endJobDateTime;
        public String substrateUnits;
        public SubstrateUnits substrateUnitsObj;
        public List<Substrate> substrates;
        public int printedImpressions;
        public int epm;
        public int copies;
        public int width;
    }

    /**
     * The substrate used, as a number in text and its unit (lm, lf or sheets).
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SubstrateUnits {
        public String value;
        public String unit;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Substrate {
        public String name;
    }
}
