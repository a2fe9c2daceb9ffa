/*
 * Maps a JSON response of OEE scores into Kotlin objects through Jackson. The outer object holds
 * the resolution and the date range, and presses groups per-device score entries under string
 * keys.
 */
package com.hp.printosmobile.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class OEEDeviceDetailsScoreData(
        @JsonProperty("resolution")
        val resolution: String,

        @JsonProperty("fromDate")
        val fromDate: String,

        @JsonProperty("toDate")
        val toDate: String,

        @JsonProperty("presses")
        val presses: Map<String, List<DeviceData>>
) {
    @JsonIgnore
    var additionalProperties: MutableMap<String, Any> = HashMap()

    /**
     * Unlike the outer class, this has no NON_NULL include rule, but unknown JSON fields are still
     * skipped when parsing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class DeviceData(

            @JsonProperty("serial")
            val serial: String,

            @JsonProperty("oeeScore")
            val oeeScore: Int,

            @JsonProperty("availabilityScore")
            val availabilityScore: Int,

            @JsonProperty("performanceScore")
            val performanceScore: Int,

            @JsonProperty("qualityScore")
            val qualityScore: Int,

            @JsonProperty("fromDate")
            val fromDate: String,

            @JsonProperty("toDate")
            val toDate: String,

            @JsonProperty("scoreStatus")
            val scoreStatus: String
    ) {
        @JsonIgnore
        var additionalProperties: MutableMap<String, Any> = HashMap()
    }
}
