/*
 * Models a learning plan as a LearningContent of type LEARNING_PLAN, with its course count, done
 * count and optional levels. isSameAs decides sameness by comparing fields one by one.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.datamodel

import java.io.Serializable

class LearningPlan(
    id: String,
    name: String,
    description: String?,
    imageUrl: String,
    totalCoursesCount: Int,
    mappedDevicesStringList: List<String>,
    isEnrolled: Boolean,
    levelsList: MutableList<LearningLevel>?
) : LearningContent(
    id, name, description, imageUrl,
    LearningContent.CourseType.LEARNING_PLAN, isEnrolled, ArrayList(mappedDevicesStringList)
), Serializable {
    val totalCoursesCount: Int
    /**
     * Starts at 0 and is not set by the constructor, so it must be assigned afterwards.
     */
    var coursesDoneCount: Int = 0
    var levelsList: MutableList<LearningLevel>? = null

    init {
        this.totalCoursesCount = totalCoursesCount
        this.levelsList = levelsList
    }

    /**
     * Check if all fields equal
     * @param other: any other object
     */
    override fun isSameAs(other: Any?): Boolean {
        // Compares id, title, description, both counts, enrollment, status, eligibility and the
        // favorite, recommended and premium flags. imageUrl, the mapped devices and levelsList are
        // not compared.
        return if (other is LearningPlan) {
            id == other.id
                    && title == other.title
                    && ((description == null && other.description == null) || description == other.description)
                    && totalCoursesCount == other.totalCoursesCount
                    && coursesDoneCount == other.coursesDoneCount
                    && isEnrolled == other.isEnrolled
                    && status == other.status
                    && eligibilityStatus == other.eligibilityStatus
                    && isFavorite == other.isFavorite
                    && isRecommended == other.isRecommended
                    && isPremium == other.isPremium
        } else {
            // An object of any other type, and null, is never the same.
            false
        }
    }
}
