/*
 * Top-level clicks report as read from JSON: a list of click types, a list of
 * MonthlyClickReportDataModel entries and a list of format strings, each stored under its own key.
 * The class has no NON_NULL rule, so lists that were never set are written as null rather than
 * omitted. Extra keys pass through additionalProperties on both read and write.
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

public class ClickReportDataModel {

    /**
     * The list of click types.
     */
    @JsonProperty("clickTypes")
    private List<ClickTypeDataModel> clickTypes;
    /**
     * One entry per month, kept in the order the JSON array gives, since nothing here sorts it.
     */
    @JsonProperty("reportsList")
    private List<MonthlyClickReportDataModel> reportsList;
    @JsonProperty("formatsList")
    private List<String> formatsList;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * The list of click types.
     *
     * @return The clickTypes
     */
    @JsonProperty("clickTypes")
    public List<ClickTypeDataModel> getClickTypes() {
        return clickTypes;
    }

    /**
     * The list of click types.
     *
     * @param clickTypes The clickTypes
     */
    @JsonProperty("clickTypes")
    public void setClickTypes(List<ClickTypeDataModel> clickTypes) {
        this.clickTypes = clickTypes;
    }

    @JsonProperty("reportsList")
    public List<MonthlyClickReportDataModel> getReportsList() {
        return reportsList;
    }

    @JsonProperty("reportsList")
    public void setReportsList(List<MonthlyClickReportDataModel> reportsList) {
        this.reportsList = reportsList;
    }

    @JsonProperty("formatsList")
    public List<String> getFormatsList() {
        return formatsList;
    }

    @JsonProperty("formatsList")
    public void setFormatsList(List<String> formatsList) {
        this.formatsList = formatsList;
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller show up in later
     * serialization.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
