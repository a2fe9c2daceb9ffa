/*
 * A single course that adds a language code, a duration in minutes and the date of its next
 * session to the shared content fields. The device list is copied into a new ArrayList, because
 * the base class takes an ArrayList.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.datamodel

import java.io.Serializable
import java.util.Date

class LearningCourse(
        id: String,
        name: String,
        description: String?,
        imageUrl: String,
        courseType: LearningContent.CourseType,
        val langCode: String?,
        val durationInMin: Int,
        mappedDevicesStringList: List<String>,
        val nextSession: Date?,
        isEnrolled: Boolean
) : LearningContent(id, name, description, imageUrl, courseType, isEnrolled, ArrayList(mappedDevicesStringList)), Serializable {

    /**
     * Compares the identity, text, type, language, session, enrollment and all app-set flags;
     * imageUrl, durationInMin and the device lists are not compared.
     */
    override fun isSameAs(other: Any?): Boolean {
        return other is LearningCourse &&
                id == other.id && title == other.title && description == other.description &&
                courseType == other.courseType && langCode == other.langCode &&
                nextSession == other.nextSession && isEnrolled == other.isEnrolled &&
                isPremium == other.isPremium && status == other.status &&
                eligibilityStatus == other.eligibilityStatus &&
                isFavorite == other.isFavorite && isRecommended == other.isRecommended
    }
}
