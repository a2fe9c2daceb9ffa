/*
 * Turns a learning plan detail response into a LearningPlan whose levels are ready for display,
 * and posts the plan's favorite, status and enrollment events to the main thread. In each level,
 * courses are sorted by status sort order, then status, then status title, then alphanumeric name.
 * A header is inserted each time the sort order changes. Null is returned, and no event is posted,
 * when the response is null, unsuccessful or bodiless, or has no level details.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import android.os.Handler
import android.os.Looper

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningPlanDataV2
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContentHeader
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCourse
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningLevel
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningPlan
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningContentUpdateEvent

import retrofit2.Response

internal class LearningPlanLevelsMapper(private val learningPlanId: String) : (Response<LearningPlanDataV2>?) -> LearningPlan? {
	override fun invoke(response: Response<LearningPlanDataV2>?): LearningPlan? {
		var learningPlan: LearningPlan? = null
		if (response != null && response.isSuccessful) {
			response.body()?.let { fetchedPlan ->
				fetchedPlan.levelLearningPlanDetails?.let { levels ->
					// update events (favorite, status + eligibility, enrollment)
					Handler(Looper.getMainLooper()).post {
						OnLearningContentUpdateEvent.onContentAsFavoriteChangeEvent(learningPlanId, fetchedPlan.isFavorite)
						OnLearningContentUpdateEvent.onContentStatusChangeEvent(learningPlanId, LearningContent.Status.from(fetchedPlan.status), fetchedPlan.eligibleStatus)
						if (fetchedPlan.isEnrolled) {
							OnLearningContentUpdateEvent.onContentEnrolledEvent(learningPlanId)
						}
					}
					//map levels
					val mappedLevels = levels.map { levelData ->
						val mappedCourses = levelData.directLpLevelCourseList.map { it.asLearningCourse() }
						// Sorting by lPSortOrder first keeps courses of one phase next to each
						// other, which the header insertion below relies on.
						val curatedCourses = mappedCourses.sortedWith(compareBy<LearningCourse> { it.status.lPSortOrder }.thenBy { it.status }.thenBy { it.status.lPTitle }.then(LearningContent.learningContentAlphaNumericNameComparator))
						val contentToDisplay = mutableListOf<LearningContent>()
						// Starting at -1 gives the first course a header unless its sort order is
						// -1 itself; for example, sort orders 1, 1, 2 give header 1, course,
						// course, header 2, course.
						var currentPhaseId = -1
						curatedCourses.forEach { course ->
							if (course.status.lPSortOrder != currentPhaseId) {
								currentPhaseId = course.status.lPSortOrder
								// The header id is the sort order as text, and its title is the
								// status title string resource, read through the application
								// context.
								contentToDisplay.add(LearningContentHeader(course.status.lPSortOrder.toString(), PrintOSApplication.getAppContext().getString(course.status.lPTitle)))
							}
							contentToDisplay.add(course)
						}
						LearningLevel(levelData.levelLearningPlanId,
								levelData.levelName,
								contentToDisplay,
								levelData.totalCourses,
								levelData.totalCompletedCourses,
								LearningContent.Status.from(levelData.status))
					}
					learningPlan = LearningPlan(
							learningPlanId,
							fetchedPlan.lpName,
							fetchedPlan.description,
							if (fetchedPlan.imageURL.isNullOrEmpty()) LearnWithHpImageManager.getRandomLearningPlanImagePlaceholder() else fetchedPlan.imageURL,
							0,
							fetchedPlan.mappedDevices ?: emptyList(),
							fetchedPlan.isEnrolled,
							mappedLevels.toMutableList())
							.apply { eligibilityStatus = toEligibilityStatus(fetchedPlan.eligibleStatus) }
				}
			}
		}
		return learningPlan
	}
}
