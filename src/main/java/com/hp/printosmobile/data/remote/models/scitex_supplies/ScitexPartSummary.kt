package com.hp.printosmobile.data.remote.models.scitex_supplies

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexCategoryTypesEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexConsumableSerialStatusEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexPartStatusEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails.ScitexSerialDataModel
import com.hp.printosmobile.presentation.modules.supplies.scitex.utils.toScitexSerialList

import java.util.ArrayList

/**
 * Same Jackson and Gson mapping as the status model. The fields declared in the class body are not
 * constructor parameters, so equals, hashCode and copy leave them out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ScitexPartSummary(

        /**
         * Gets or sets the id
         */

        @SerializedName("id")
        var id: Int? = null,

        /**
         * Gets or sets the SiteId
         */

        @SerializedName("siteId")
        var siteId: String = "",

        /**
         * Gets or sets the part code
         */

        @SerializedName("partCode")
        var partCode: String = "",

        /**
         * Gets or sets the quantity of the part
         */

        @SerializedName("quantity")
        var quantity: Int = 0,

        @SerializedName("lastUpdate")
        var lastUpdate: String? = null,

        /**
         * Gets or sets the lastCycleCount-Date of the part
         */

        @SerializedName("lastCycleCount")
        var lastCycleCount: String? = null,

        /**
         * Gets or sets the status DataModel
         */

        @SerializedName("status")
        var status: ScitexPartStatusDataModel = ScitexPartStatusDataModel(),

        /**
         * Gets or sets the part consumable entities
         */

        @SerializedName("consumableEntities")
        var consumableEntities: ArrayList<ScitexPartConsumableEntities> = ArrayList(),

        /**
         * Gets or sets tha hide status of the part summary
         */

        @SerializedName("hide")
        var hide: Boolean? = null,

        /**
         * Gets or sets tha include status of the part summary
         */

        @SerializedName("include")
        var include: Boolean? = null
) {

    ////////////////////////////////////////////////////////////
    ///////////////////// Local Properties /////////////////////
    ////////////////////////////////////////////////////////////

    @get:JsonIgnore
    @set:JsonIgnore
    var scitexCategoryEnum: ScitexCategoryTypesEnum
        get() = categoryTypesEnum
        set(cat) {
            categoryTypesEnum = cat
        }

    /**
     * Only this property is part of the class's API. A copy() of the summary starts with no mapped
     * part, whatever the original held.
     */
    @get:JsonIgnore
    @set:JsonIgnore
    var partDataModel: ScitexPartDataModel?
        get() = mappedPartDataModel
        set(part) {
            mappedPartDataModel = part
        }

    /**
     * lateinit with no initializer, so reading scitexCategoryEnum before something assigns it
     * throws UninitializedPropertyAccessException. Two summaries with different categories can
     * still compare equal.
     */
    private lateinit var categoryTypesEnum: ScitexCategoryTypesEnum

    /**
     * Stays null until partDataModel is assigned. Callers must handle a missing mapping.
     */
    private var mappedPartDataModel: ScitexPartDataModel? = null

    ////////////////////////////////////////////////////////////
    ///////////////////// Computed Properties //////////////////
    ////////////////////////////////////////////////////////////

    /**
     * Get the scitex [ScitexPartStatusEnum] of this part which specify
     * if is it running low, good, over stocked or need ordering point ...
     */
    @get:JsonIgnore
    val partStatusEnum: ScitexPartStatusEnum
        get() = if (status.isEmptyDataModel) ScitexPartStatusEnum.UNKNOWN
        else if (quantity < status.runningLowQuantity) ScitexPartStatusEnum.RUNNING_LOW
        else if (quantity < status.orderQuantity) ScitexPartStatusEnum.ORDER_POINT
        else if (quantity < status.goodQuantity) ScitexPartStatusEnum.GOOD
        else ScitexPartStatusEnum.OVER_STOCK

    @get:JsonIgnore
    val consumablesListExpiryEnum: ScitexConsumableSerialStatusEnum
        get() {

            val aboutToExpire = consumableEntities.any { it.getScitexConsumableSerialStatusEnum() == ScitexConsumableSerialStatusEnum.ABOUT_TO_EXPIRE }
            val expired = consumableEntities.any { it.getScitexConsumableSerialStatusEnum() == ScitexConsumableSerialStatusEnum.EXPIRED }

            // EXPIRED is checked first, so a single expired entity outranks any number of
            // about-to-expire ones. With no consumable entities at all, both flags are false and
            // the result is VALID.
            return if (expired) ScitexConsumableSerialStatusEnum.EXPIRED
            else if (aboutToExpire) ScitexConsumableSerialStatusEnum.ABOUT_TO_EXPIRE
            else ScitexConsumableSerialStatusEnum.VALID

        }


    ////////////////////////////////////////////////////////////
    ///////////////////// Helper Methods ///////////////////////
    ////////////////////////////////////////////////////////////

    /**
     * Get the list of Serial Data Models from Parts Consumable entities to have a unified
     * collection [ScitexSerialDataModel] that are shared between parts and serials
     */
    @JsonIgnore
    fun toScitexSerialList(): List<ScitexSerialDataModel> {
        // This resolves to the list extension of the same name because the receiver is the list,
        // not this summary, so it does not recurse.
        return consumableEntities.toScitexSerialList()
    }

}
