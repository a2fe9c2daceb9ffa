/*
 * Holds one permission record, with Gson mapping each property from a JSON key spelled exactly
 * like the property.
 */
package com.hp.printosmobile.data.remote.models.scitex_supplies

import com.google.gson.annotations.SerializedName

data class ScitexPermission (
	@SerializedName("permissionId")
	var permissionId: String? = null,

	@SerializedName("name")
	var name: String? = null,

	@SerializedName("description")
	var description: String? = null,

	@SerializedName("serviceId")
	var serviceId: String? = null
)
