package com.hp.printosmobile.data.remote.models.scitex_supplies

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ScitexPartStatusDataModel(
    /**
     * Gets or sets the bu
     */

    @SerializedName("businessUnit")
    var businessUnit: String? = null,

    /**
     * Gets or sets the id
     */

    @SerializedName("id")
    var id: String? = null,

    /**
     * Gets or sets the SiteId
     */

    @SerializedName("siteId")
    var siteId: String = "",

    /**
     * Gets or sets the part code
     */

    @SerializedName("partCode")
    var partCode: String? = null,

    /**
     * Gets or sets the quantity which its status is running low
     */

    @SerializedName("runningLowQuantity")
    var runningLowQuantity: Int = 0,

    /**
     * Gets or sets the quantity which its status is order point
     */

    @SerializedName("orderQuantity")
    var orderQuantity: Int = 0,

    /**
     * Gets or sets the quantity which its status is good
     */

    @SerializedName("goodQuantity")
    var goodQuantity: Int = 0,

    /**
     * Gets or sets the lastUpdate-Date
     */

    @SerializedName("lastUpdate")
    var lastUpdate: String? = null,

    /**
     * Gets or sets the averageConsumption
     */

    @SerializedName("averageConsumption")
    var averageConsumption: Double? = null
) {
    /**
     * Check if this data model from API is empty
     */
    val isEmptyDataModel: Boolean get() {
        // siteId, lastUpdate and averageConsumption are not checked, so a status carrying only
        // those still counts as empty. An empty status makes ScitexPartSummary.partStatusEnum
        // UNKNOWN rather than comparing against zero thresholds.
        return partCode == null
                && id == null
                && businessUnit == null
                && runningLowQuantity == 0
                && orderQuantity == 0
                && goodQuantity == 0
    }

}
