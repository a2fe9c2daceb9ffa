package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.data.remote.models.learnwithhp.LearningCourseData
import retrofit2.Response

/**
 * Function that pulls off the body of a successful
 * [Response] and extracts the list of [LearningCourseData].
 */
internal object LearningCoursesMapper : Function1<Response<List<LearningCourseData>>?, List<LearningCourseData>?> {
    override fun invoke(mayBeCourses: Response<List<LearningCourseData>>?): List<LearningCourseData>? {
        // Null or failed responses yield null, so callers can tell a failure apart from a
        // successful empty list.
        return mayBeCourses
            ?.takeIf { it.isSuccessful }
            ?.run {
                body() ?: emptyList()   // empty list when a successful response has no body
            }
    }
}
