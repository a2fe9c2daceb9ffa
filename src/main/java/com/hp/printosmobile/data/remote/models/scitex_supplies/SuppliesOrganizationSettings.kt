/*
 * Holds an organization's supplies settings and nests its inventory sites under sites.
 */
package com.hp.printosmobile.data.remote.models.scitex_supplies

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SuppliesOrganizationSettings (
		@SerializedName("organizationId")
		var organizationId: String? = null,

		@SerializedName("organizationName")
		var organizationName: String? = null,

		@SerializedName("type")
		var type: String? = null,

		@SerializedName("sites")
		var sites: SuppliesInventorySites? = SuppliesInventorySites()
)
