/*
 * Holds one Scitex inventory site record, with more customer, region and contract fields than the
 * Indigo record, mapped from JSON keys through @SerializedName. Equality and hashing are
 * overridden to use only siteId. Copies that differ in other fields therefore count as one site in
 * sets, map keys and distinct(), and the first one added is kept.
 */
package com.hp.printosmobile.data.remote.models.scitex_supplies

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName

/**
 * Unknown JSON keys are ignored when reading, and null properties are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ScitexInventorySite(
    @SerializedName(value = "businessUnit")
    var businessUnit: String? = null,

    @SerializedName(value = "siteId")
    var siteId: String = "",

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
    var active: Boolean? = null,

    @SerializedName(value = "approved")
    var approved: Boolean? = null,

    @SerializedName(value = "country")
    var country: String? = null,

    @SerializedName(value = "subRegion")
    var subRegion: String? = null,

    @SerializedName(value = "region")
    var region: String? = null,

    @SerializedName(value = "customerNumber")
    var customerNumber: String? = null,

    @SerializedName(value = "salesContract")
    var salesContract: String? = null
) {

    // Sites are identified by siteId alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other type is never equal, and the smart cast lets the next line read
        // other.siteId.
        if (other !is ScitexInventorySite) return false

        // Example: records with siteId "A" and siteNames "X" and "Y" compare equal.
        return siteId == other.siteId
    }

    /**
     * Hashes siteId alone, so equal sites always share a hash code and HashSet or HashMap lookups
     * agree with equals.
     */
    override fun hashCode(): Int {
        return siteId.hashCode()
    }

    /**
     * Lists all fourteen properties, so logs show the fields that equals ignores.
     */
    override fun toString(): String {
        return "ScitexInventorySite(businessUnit=$businessUnit, siteId=$siteId, siteName=$siteName, " +
                "customerId=$customerId, customerName=$customerName, lastUpdate=$lastUpdate, " +
                "demoAccount=$demoAccount, active=$active, approved=$approved, country=$country, " +
                "subRegion=$subRegion, region=$region, customerNumber=$customerNumber, " +
                "salesContract=$salesContract)"
    }
}
