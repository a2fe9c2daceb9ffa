/*
 * Holds one serial-numbered unit of a part, mapped to and from JSON by Gson or Jackson, and works
 * out its expiration status from expirationDate through ScitexDataManager on each call. Two flags
 * in the class body carry whether its expiration and scan dates are hidden.
 */
package com.hp.printosmobile.data.remote.models.scitex_supplies

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName
import com.hp.printosmobile.presentation.modules.supplies.scitex.ScitexDataManager
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexConsumableSerialStatusEnum

/**
 * Unknown JSON keys are skipped on read and null fields are left out on write; unitSerial and
 * partCode fall back to empty strings, not null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ScitexPartConsumableEntities (
    @SerializedName("businessUnit") var businessUnit: String? = null,
    @SerializedName("unitSerial") var unitSerial: String = "",
    @SerializedName("siteId") var siteId: String? = null,
    @SerializedName("partCode") var partCode: String = "",
    @SerializedName("lastUpdate") var lastUpdate: String? = null,
    @SerializedName("lotId") var lotId: String? = null,
    @SerializedName("boxSerial") var boxSerial: String? = null,
    @SerializedName("expirationDate") var expirationDate: String? = null,
    @SerializedName("consumed") var consumed: Boolean? = null,
    @SerializedName("consumptionDate") var consumptionDate: String? = null,
    @SerializedName("consumptionReason") var consumptionReason: String? = null,
    @SerializedName("scanDate") var scanDate: String? = null,
) {

    /**
     * Declared in the body, so it is not part of equals, hashCode, toString or copy.
     */
    internal var shouldHideUnitExpirationDate: Boolean? = false

    internal var shouldHideUnitScanDate: Boolean? = false

    /**
     * JsonIgnore stops Jackson from treating this get-prefixed method as a property; nothing is
     * cached.
     */
    @JsonIgnore
    fun getScitexConsumableSerialStatusEnum(): ScitexConsumableSerialStatusEnum{
        return ScitexDataManager.scitexConsumableSerialStatusEnumFrom(expirationDate)
    }
}
