package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The time one press spent in each state over a period: the period's bounds as the server sends
 * them and one entry per state with its minutes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StateDistributionData {

    @JsonProperty("from")
    private String from;
    @JsonProperty("to")
    private String to;
    @JsonProperty("states")
    private List<StateItem> states = new ArrayList<>();

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /**
     * May be null when the server sends an explicit null.
     */
    public List<StateItem> getStates() {
        return states;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StateItem {

        @JsonProperty("state")
        private String state;
        @JsonProperty("minutes")
        private Double minutes;

        /**
         * The state's name as PrintBeatDeviceStateDistribution knows it (e.g. "PRINTING").
         */
        public String getState() {
            return state;
        }

        public Double getMinutes() {
            return minutes;
        }
    }
}
