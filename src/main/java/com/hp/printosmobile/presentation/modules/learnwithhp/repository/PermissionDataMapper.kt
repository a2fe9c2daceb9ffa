/*
 * Returns the body of a successful user role details response, or null when the response is
 * missing, unsuccessful or has no body.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.data.remote.models.learnwithhp.UserRoleDetailsData

import retrofit2.Response

internal object PermissionDataMapper : (Response<UserRoleDetailsData>?) -> UserRoleDetailsData? {
	override fun invoke(response: Response<UserRoleDetailsData>?): UserRoleDetailsData? =
			if (response != null && response.isSuccessful && response.body() != null) response.body() else null

}
