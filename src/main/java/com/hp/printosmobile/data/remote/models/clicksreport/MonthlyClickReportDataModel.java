/*
 * Holds one month of click data. Month and year identify it, four maps from String keys to lists
 * of ClickImpressionDataModel carry the Tpi and Agg figures plus their forecast variants, and four
 * maps from String keys to Double carry the matching totals. Two flags, isFinal and showForecast,
 * travel with the month. Each JSON key maps to one field through @JsonProperty, and keys outside
 * that set go to additionalProperties. No NON_NULL rule applies here, so unset maps are written
 * out as null.
 */
package com.hp.printosmobile.data.remote.models.clicksreport;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MonthlyClickReportDataModel {

    /**
     * The month.
     */
    @JsonProperty("month")
    private int month;
    /**
     * Month and year are primitive ints, so a missing key leaves 0 rather than null, and with
     * Jackson's default settings a JSON null for them is also read as 0.
     */
    @JsonProperty("year")
    private int year;
    /**
     * Each map value is a list, so one key can hold several ClickImpressionDataModel entries; the
     * whole map is null when its key is absent.
     */
    @JsonProperty("clicksMapTpi")
    private Map<String, List<ClickImpressionDataModel>> clicksMapTpi;
    @JsonProperty("clicksMapAgg")
    private Map<String, List<ClickImpressionDataModel>> clicksMapAgg;
    @JsonProperty("clicksMapTpiForecast")
    private Map<String, List<ClickImpressionDataModel>> clicksMapTpiForecast;
    @JsonProperty("clicksMapAggForecast")
    private Map<String, List<ClickImpressionDataModel>> clicksMapAggForecast;
    /**
     * Totals are boxed Double values; a key missing from the map gives null from get, which must
     * be checked before unboxing.
     */
    @JsonProperty("totalCountTpi")
    private Map<String, Double> totalCountTpi;
    @JsonProperty("totalCountAgg")
    private Map<String, Double> totalCountAgg;
    @JsonProperty("totalCountTpiForecast")
    private Map<String, Double> totalCountTpiForecast;
    @JsonProperty("totalCountAggForecast")
    private Map<String, Double> totalCountAggForecast;
    /**
     * When absent from the JSON this boolean stays false, and so does showForecast.
     */
    @JsonProperty("isFinal")
    private boolean isFinal;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("month")
    public int getMonth() {
        return month;
    }

    /**
     * Stores the value as given, with no range check.
     */
    @JsonProperty("month")
    public void setMonth(int month) {
        this.month = month;
    }

    @JsonProperty("year")
    public int getYear() {
        return year;
    }

    @JsonProperty("year")
    public void setYear(int year) {
        this.year = year;
    }

    @JsonProperty("clicksMapTpi")
    public Map<String, List<ClickImpressionDataModel>> getClicksMapTpi() {
        return clicksMapTpi;
    }

    @JsonProperty("clicksMapTpi")
    public void setClicksMapTpi(Map<String, List<ClickImpressionDataModel>> clicksMapTpi) {
        this.clicksMapTpi = clicksMapTpi;
    }

    @JsonProperty("clicksMapAgg")
    public Map<String, List<ClickImpressionDataModel>> getClicksMapAgg() {
        return clicksMapAgg;
    }

    @JsonProperty("clicksMapAgg")
    public void setClicksMapAgg(Map<String, List<ClickImpressionDataModel>> clicksMapAgg) {
        this.clicksMapAgg = clicksMapAgg;
    }

    @JsonProperty("clicksMapTpiForecast")
    public Map<String, List<ClickImpressionDataModel>> getClicksMapTpiForecast() {
        return clicksMapTpiForecast;
    }

    @JsonProperty("clicksMapTpiForecast")
    public void setClicksMapTpiForecast(Map<String, List<ClickImpressionDataModel>> clicksMapTpiForecast) {
        this.clicksMapTpiForecast = clicksMapTpiForecast;
    }

    @JsonProperty("clicksMapAggForecast")
    public Map<String, List<ClickImpressionDataModel>> getClicksMapAggForecast() {
        return clicksMapAggForecast;
    }

    @JsonProperty("clicksMapAggForecast")
    public void setClicksMapAggForecast(Map<String, List<ClickImpressionDataModel>> clicksMapAggForecast) {
        this.clicksMapAggForecast = clicksMapAggForecast;
    }

    @JsonProperty("totalCountTpi")
    public Map<String, Double> getTotalCountTpi() {
        return totalCountTpi;
    }

    @JsonProperty("totalCountTpi")
    public void setTotalCountTpi(Map<String, Double> totalCountTpi) {
        this.totalCountTpi = totalCountTpi;
    }

    @JsonProperty("totalCountAgg")
    public Map<String, Double> getTotalCountAgg() {
        return totalCountAgg;
    }

    @JsonProperty("totalCountAgg")
    public void setTotalCountAgg(Map<String, Double> totalCountAgg) {
        this.totalCountAgg = totalCountAgg;
    }

    @JsonProperty("totalCountTpiForecast")
    public Map<String, Double> getTotalCountTpiForecast() {
        return totalCountTpiForecast;
    }

    @JsonProperty("totalCountTpiForecast")
    public void setTotalCountTpiForecast(Map<String, Double> totalCountTpiForecast) {
        this.totalCountTpiForecast = totalCountTpiForecast;
    }

    @JsonProperty("totalCountAggForecast")
    public Map<String, Double> getTotalCountAggForecast() {
        return totalCountAggForecast;
    }

    @JsonProperty("totalCountAggForecast")
    public void setTotalCountAggForecast(Map<String, Double> totalCountAggForecast) {
        this.totalCountAggForecast = totalCountAggForecast;
    }

    /**
     * The explicit name keeps the JSON key as "isFinal"; without it Jackson would derive "final"
     * from this is-prefixed getter.
     */
    @JsonProperty("isFinal")
    public boolean isFinal() {
        return isFinal;
    }

    @JsonProperty("isFinal")
    public void setFinal(boolean aFinal) {
        isFinal = aFinal;
    }

    @JsonProperty("showForecast")
    public boolean isShowForecast() {
        return showForecast;
    }

    @JsonProperty("showForecast")
    public void setShowForecast(boolean showForecast) {
        this.showForecast = showForecast;
    }

    /**
     * Declared after its accessors, which Java allows; Jackson binds it by name all the same.
     */
    @JsonProperty("showForecast")
    private boolean showForecast;

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Called for each key not matched above; a repeated key overwrites the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
