/*
 * Wraps a single SiteSettingsData under the JSON key "siteSettings" for Jackson binding, and
 * offers a factory for a default whose week starts on Monday. Unknown keys are gathered into a map
 * by the any-setter and written back at the top level by the any-getter, so a read-then-write
 * round trip keeps fields this class does not model.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.hp.printosmobile.presentation.modules.createsite.DaysAbbreviation;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Class describes site's settings. For now it has only settings according to shift or day start.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SiteShiftSettings implements Serializable {

    private static final long serialVersionUID = -1553949622733165281L;

    @JsonProperty("siteSettings")
    private SiteSettingsData siteSettings;

    /**
     * Returned by reference from the any-getter, so a caller that modifies it changes what is
     * serialized.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();


    /**
     * Builds a new instance on each call. startOfDay is left null, so under SiteSettingsData's
     * NON_NULL rule it is omitted when written, and DEF_START_OF_DAY is not applied here.
     */
    @JsonIgnore
    public static SiteShiftSettings getDefaultSiteShiftSetting() {
        SiteShiftSettings siteShiftSettings = new SiteShiftSettings();
        SiteSettingsData siteSettingsData = new SiteSettingsData();
        siteSettingsData.setStartOfWeek(DaysAbbreviation.MONDAY.getPositionInWeek());
        siteShiftSettings.setSiteSettings(siteSettingsData);
        return siteShiftSettings;
    }

    /**
     * @return Site's settings according to shift or day start
     */
    @JsonProperty("siteSettings")
    public SiteSettingsData getSiteSettings() {
        return siteSettings;
    }

    @JsonProperty("siteSettings")
    public void setSiteSettings(SiteSettingsData siteSetting) {
        this.siteSettings = siteSetting;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
