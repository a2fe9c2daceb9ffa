/*
 * Unwraps a learning plans response: null for a missing or failed response, and an empty list for
 * a successful one with no body.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.data.remote.models.learnwithhp.LearningPlanData

import retrofit2.Response

internal object LearningPlansMapper : (Response<List<LearningPlanData>>?) -> List<LearningPlanData>? {
	override fun invoke(response: Response<List<LearningPlanData>>?): List<LearningPlanData>? = if (response != null && response.isSuccessful) {
		response.body() ?: emptyList()
	} else null
}
