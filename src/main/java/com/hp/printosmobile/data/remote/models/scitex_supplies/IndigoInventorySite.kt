/*
 * Holds one inventory site record as nullable properties that Gson fills from the JSON key named
 * in each @SerializedName. Every property has a default, so the record can be built with no
 * arguments, and data class equality compares all eight fields.
 */
package com.hp.printosmobile.data.remote.models.scitex_supplies

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName

/**
 * Jackson skips JSON keys with no matching property when reading and leaves null properties out
 * when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class IndigoInventorySite(
    @SerializedName(value = "businessUnit")
    var businessUnit: String? = null,

    @SerializedName(value = "siteId")
    var siteId: String? = null,

    @SerializedName(value = "siteName")
    var siteName: String? = null,

    @SerializedName(value = "customerId")
    var customerId: String? = null,

    @SerializedName(value = "customerName")
    var customerName: String? = null,

    @SerializedName(value = "lastUpdate")
    var lastUpdate: String? = null,

    @SerializedName(value = "demoAccount")
    var demoAccount: Boolean? = null,

    @SerializedName(value = "active")
    var active: Boolean? = null
)
