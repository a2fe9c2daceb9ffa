/*
 * Turns the response to a favorite toggle request into its success flag. A favorite-change event
 * for the item is posted to the main thread only when that flag is true.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import android.os.Handler
import android.os.Looper

import com.hp.printosmobile.data.remote.models.learnwithhp.LearningFavRequestBody
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningContentUpdateEvent

import retrofit2.Response

internal class FavResponseMapper(
		private val id: String,
		private val isFav: Boolean
) : (Response<LearningFavRequestBody.LearningFavData?>?) -> Boolean? {
	override fun invoke(response: Response<LearningFavRequestBody.LearningFavData?>?): Boolean? {
		// Stays null for a null, failed or bodiless response, so a missing answer can be told
		// apart from false.
		var favSuccess: Boolean? = null

		if (response != null && response.isSuccessful) {
			response.body()?.let {
				favSuccess = it.success
			}
		}

		if (favSuccess == true) {
			Handler(Looper.getMainLooper()).post {
				OnLearningContentUpdateEvent.onContentAsFavoriteChangeEvent(id, isFav)
			}
		}

		return favSuccess
	}

}
