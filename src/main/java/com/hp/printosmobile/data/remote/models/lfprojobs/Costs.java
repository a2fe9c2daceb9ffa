package com.hp.printosmobile.data.remote.models.lfprojobs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * The estimated cost of a job. A component the user has not set up a price for is null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Costs {

    @JsonProperty("total")
    private Double total;
    @JsonProperty("substrate")
    private Double substrate;
    @JsonProperty("other")
    private Double other;
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("inks")
    private Inks inks;

    public Double getTotal() {
        return total;
    }

    public Double getSubstrate() {
        return substrate;
    }

    public Double getOther() {
        return other;
    }

    public String getCurrency() {
        return currency;
    }

    public Inks getInks() {
        return inks;
    }

    /**
     * The ink cost of each colour channel, by channel name; null for a channel without a price.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Inks {

        @JsonProperty("colorsBreakDown")
        private Map<String, Double> colorsBreakDownMap;

        public Map<String, Double> getColorsBreakDownMap() {
            return colorsBreakDownMap;
        }
    }
}
