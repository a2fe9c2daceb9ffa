package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.data.remote.models.learnwithhp.LearningCourseData
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCourse
import retrofit2.Response

/**
 * Function that pulls off the body of a successful
 * [Response] and extracts the CourseData.
 */
internal object CourseDataByIdMapper : Function1<Response<LearningCourseData>?, LearningCourse?> {
    /**
     * Returns null for a null response, a failed one, or one without a body, instead of throwing.
     */
    override fun invoke(mayBeCourseData: Response<LearningCourseData>?): LearningCourse? {
        return mayBeCourseData
            ?.takeIf { it.isSuccessful && it.body() != null }
            ?.body()
            ?.asLearningCourse()
    }
}
