/*
 * Lists inventory sites grouped by product family, with annotations for both Gson and Jackson.
 */
package com.hp.printosmobile.data.remote.models.scitex_supplies

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName

/**
 * Jackson skips unknown JSON keys when reading and leaves out null fields when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SuppliesInventorySites (
	@SerializedName("indigo")
	var indigo: ArrayList<IndigoInventorySite> = java.util.ArrayList(),

	@SerializedName("scitex")
	var scitex: ArrayList<ScitexInventorySite> = java.util.ArrayList(),

	@SerializedName("latex")
	var latex: ArrayList<Any> = java.util.ArrayList()
)
