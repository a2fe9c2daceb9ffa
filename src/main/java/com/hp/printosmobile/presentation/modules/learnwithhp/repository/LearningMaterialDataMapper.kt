package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.data.remote.models.learnwithhp.LearningCourseData
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningPlanData
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningPlanDataV2
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCourse
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningPlan
import com.hp.printosmobilelib.core.utils.HPDateUtils
import java.util.Calendar
import java.util.Date

/**
 * This method converts the LearningCourseData from the server to LearningCourse data model class.
 * The class contains all the LP/Course related data which is needed to display the course.
 */
fun LearningCourseData.asLearningCourse(): LearningCourse {

    // Taken once so every session date is compared against the same instant.
    val now = Calendar.getInstance().time
    val learningStatus = LearningContent.Status.from(status)
    var courseEnrollmentEndDate: Date? = null

    if (learningStatus.isEnrolled) {
        // The first session date after now is used as the enrollment end date.
        courseSessionDetails
            ?.map {
                // Puts the session start time in place of the midnight part of the days value, so
                // "...T00:00:00" with startTime "09:30:00" parses as that day at 09:30. If
                // startTime is null, midnight is kept.
                HPDateUtils.parseDate(
                    it.days?.replace("00:00:00", it.startTime ?: "00:00:00"),
                    "yyyy-MM-dd'T'HH:mm:ss"
                )
            }
            ?.sortedWith { d1, d2 -> compareValues(d1, d2) }
            ?.also { list ->
                list.forEach { d ->
                    if (d > now) {
                        // The list is sorted ascending, so the first date after now is the
                        // earliest upcoming session. It stays null when not enrolled or when every
                        // session is in the past.
                        courseEnrollmentEndDate = d
                        // Leaves the loop at the first match so a later session cannot overwrite
                        // it.
                        return@also
                    }
                }
            }
    }

    // Null code and name become empty strings. A null or empty image URL gets a random
    // placeholder, so two mappings of the same course can show different images.
    return LearningCourse(
        courseCode ?: "",
        courseName ?: "",
        description,
        imageUrl
            .takeIf { !it.isNullOrEmpty() }
            ?: LearnWithHpImageManager.getRandomCourseImagePlaceholder(),
        LearningContent.CourseType.from(courseTypeOrMode),
        language,
        0,
        mappedDevices ?: listOf(),
        courseEnrollmentEndDate,
        isEnrolled
    ).also {
        it.isFavorite = isFavorite
        it.isRecommended = isRecommended
        it.isPremium = isPremium
        it.status = learningStatus
        it.eligibilityStatus = toEligibilityStatus(eligibleStatus)
    }
}

/**
 * This method converts the LearningPlanData from the server to LearningPlan data model class.
 * The class contains all the LP related data which is needed to display the LearningPlan in the list.
 */
fun LearningPlanData.asLearningPlan(): LearningPlan {
    // The course total is 0 when the server sends no status block.
    return LearningPlan(
        learningPlanId ?: "",
        lpName ?: "",
        description,
        imageURL
            .takeIf { !it.isNullOrEmpty() }
            ?: LearnWithHpImageManager.getRandomLearningPlanImagePlaceholder(),
        status?.totalCourses ?: 0,
        mappedDevices ?: listOf(),
        isEnrolled,
        null
    ).also {
        it.isFavorite = isFavorite
        it.isRecommended = isRecommended
        it.isPremium = isPremium
        it.status = LearningContent.Status.from(status?.status)
        it.eligibilityStatus = toEligibilityStatus(eligibleStatus)
        it.coursesDoneCount = status?.totalCompletedCourses ?: 0
    }
}

/**
 * This method converts the LearningPlanDataV2 from the server to LearningPlan data model class.
 * The class contains all the LP related data which is needed to display the LearningPlan in the list.
 */
fun LearningPlanDataV2.asLearningPlan(): LearningPlan {
    // This data carries no course counts, so both the total and the done count are set to 0.
    return LearningPlan(
        learningPlanId ?: "",
        lpName ?: "",
        description,
        imageURL
            .takeIf { !it.isNullOrEmpty() }
            ?: LearnWithHpImageManager.getRandomLearningPlanImagePlaceholder(),
        0,
        mappedDevices ?: listOf(),
        isEnrolled,
        null
    ).also {
        it.isFavorite = isFavorite
        it.isRecommended = isRecommended
        it.isPremium = isPremium
        // Here status is the raw value itself, not a nested object as in LearningPlanData.
        it.status = LearningContent.Status.from(status)
        it.eligibilityStatus = toEligibilityStatus(eligibleStatus)
        it.coursesDoneCount = 0
    }
}

/**
 * Matches case-insensitively, so "VALID" gives VALID. A null or unknown tag falls to LOCKED, which
 * blocks opening the details.
 */
fun toEligibilityStatus(tag: String?): LearningContent.EligibilityStatus {
    return when {
        tag == null -> LearningContent.EligibilityStatus.LOCKED
        tag.equals("valid", true) -> LearningContent.EligibilityStatus.VALID
        tag.equals("missing certificate", true) ->
            LearningContent.EligibilityStatus.MISSING_CERTIFICATE
        else -> LearningContent.EligibilityStatus.LOCKED
    }
}
