/*
 * Jackson model for a device listing: total and count sit beside a members list of per-device
 * records.
 */
package com.hp.printosmobile.data.remote.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped on read; null fields are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DeviceInformationData(
    @JsonProperty("total") val total: Int,
    @JsonProperty("count") val count: Int,
    @JsonProperty("members") val members: List<DeviceInformation>
) {
    /**
     * Ignored by Jackson in both directions, so it stays empty unless code fills it.
     */
    @JsonIgnore
    var additionalProperties: MutableMap<String, Any> = HashMap()

    /**
     * serialNumber binds as Int, so a non-numeric value fails parsing; only installDate may be
     * null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class DeviceInformation(
        @JsonProperty("deviceID") val deviceID: String,
        @JsonProperty("serialNumber") val serialNumber: Int,
        @JsonProperty("installDate") val installDate: String?,
    ) {

        @JsonIgnore
        var additionalProperties: MutableMap<String, Any> = HashMap()
    }
}
