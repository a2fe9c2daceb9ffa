/*
 * Turns a course-details response into a sorted list of related courses and posts favorite, status
 * and enrollment events for the courseCode given at construction on the main thread. An
 * unsuccessful or null response, or one with no body, returns null and posts nothing.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import android.os.Handler
import android.os.Looper
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningCourseData
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCourse
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningContentUpdateEvent
import retrofit2.Response

/**
 * Extract list from [Response], perform cosmetic changes to the list.
 */
internal class CourseRelatedContentMapper(
    private val courseCode: String
) : Function1<Response<LearningCourseData>?, List<LearningContent>?> {

    override fun invoke(mayBeCourseData: Response<LearningCourseData>?): List<LearningContent>? {

        // Related courses sort recommended first, then favorite, then by the name comparator;
        // negating the flags makes true sort as false, so it comes first. A recommended
        // non-favorite course precedes a favorite non-recommended one.
        return mayBeCourseData
            ?.takeIf { it.isSuccessful && it.body() != null }
            ?.let { response ->
                // extract information that may be relevant to other places
                Handler(Looper.getMainLooper()).post {
                    // The posted block runs later on the main thread, usually after invoke has
                    // already returned the sorted list.
                    response.body()?.let { courseData ->
                        OnLearningContentUpdateEvent.onContentAsFavoriteChangeEvent(
                            courseCode,
                            courseData.isFavorite
                        )
                    }

                    // The status event is posted even when status or eligibleStatus is null.
                    val status = LearningContent.Status.from(response.body()?.status)
                    OnLearningContentUpdateEvent.onContentStatusChangeEvent(
                        courseCode,
                        status,
                        response.body()?.eligibleStatus
                    )

                    // Enrollment is signalled only when isEnrolled is exactly true; false or null
                    // posts nothing.
                    if (response.body()?.isEnrolled == true) {
                        OnLearningContentUpdateEvent.onContentEnrolledEvent(courseCode)
                    }
                }

                // clean up the fetched list
                response.body()
                    ?.relatedCoursesList
                    ?.map { it.asLearningCourse() }
                    ?.sortedWith(
                        compareBy<LearningCourse> { !it.isRecommended }
                            .thenBy { !it.isFavorite }
                            .then(LearningContent.learningContentAlphaNumericNameComparator)
                    )
            }
    }

}
