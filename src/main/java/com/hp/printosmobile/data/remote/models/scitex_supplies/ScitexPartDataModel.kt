/*
 * Holds one part's code, category, description and related fields, mapped to and from JSON by Gson
 * or Jackson. It turns the category string into a ScitexCategoryTypesEnum when asked.
 */
package com.hp.printosmobile.data.remote.models.scitex_supplies

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexCategoryTypesEnum

/**
 * Unknown keys are skipped on read and nulls are left out on write; code, category and description
 * default to empty strings, so category is never null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ScitexPartDataModel(
    @SerializedName("businessUnit") var businessUnit: String? = null,
    @SerializedName("code") var code: String = "",
    @SerializedName("category") var category: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("active") var active: Boolean? = null,
    @SerializedName("haveSerial" ) var haveSerial : Boolean? = null,
    @SerializedName("lastUpdate") var lastUpdate: String? = null,
    @SerializedName("subCategory") var subCategory: String? = null,
    @SerializedName("quantity") var quantity: Int? = null,
){
    /**
     * JsonIgnore keeps Jackson from treating this getter as a property; the enum is worked out
     * again on each call.
     */
    @JsonIgnore
    fun getScitexCategoryEnum(): ScitexCategoryTypesEnum{
        return ScitexCategoryTypesEnum.from(category)
    }
}
