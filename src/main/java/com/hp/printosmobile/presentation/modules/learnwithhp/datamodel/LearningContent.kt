/*
 * Models one learning item read from the API, together with flags the app sets later (favorite,
 * recommended, status, premium, eligibility) and the devices it has been filed under. CourseType
 * and Status turn raw API tags into enum values by case-insensitive matching. The description is
 * rendered from HTML, and an empty one falls back to a string resource that differs for a
 * LearningPlan. Change checks go through isSameAs, which subclasses override.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.datamodel

import android.text.Html
import androidx.annotation.StringRes
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.LearnWithHpUtils
import java.io.Serializable
import kotlin.jvm.Transient

@Suppress("BooleanMethodIsAlwaysInverted")
open class LearningContent(
        val id: String,
        val title: String,
        val description: String?,
        var imageUrl: String,
        val courseType: CourseType = CourseType.UNKNOWN,
        var isEnrolled: Boolean,
        val mappedDevicesStringList: ArrayList<String>
) : Serializable {

    var isFavorite = false
    var isRecommended = false

    /**
     * Left out of Java serialization; it is filled at runtime through mapToDeviceSubject.
     */
    @Transient
    val learningDevices: MutableList<LearningDevice> = ArrayList()

    var status: Status = Status.BEFORE_ENROLLMENT
    var isPremium: Boolean = false
    var eligibilityStatus: EligibilityStatus = EligibilityStatus.LOCKED

    /**
     * LearningDevice calls this once for each item it files, so the contains check stops the same
     * device from being listed twice; LearningDevice does not override equals, so the check is by
     * reference.
     */
    fun mapToDeviceSubject(learningDevice: LearningDevice) {
        if (!this.learningDevices.contains(learningDevice)) {
            this.learningDevices.add(learningDevice)
        }
    }

    /**
     * A null or empty description gives "" instead of passing nothing to Html.fromHtml.
     */
    fun getHtmlFormattedDescription(): CharSequence {
        return if (description?.isNotEmpty() == true)
            Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT) else ""
    }

    /**
     * The fallback text depends on the runtime type: a LearningPlan gets the learning-plan message
     * and every other item gets the course message.
     */
    fun getHtmlFormattedDescriptionOrDefault(): CharSequence {
        return if (description?.isNotEmpty() == true) getHtmlFormattedDescription()
        else PrintOSApplication.getInstance().getString(
                if (this is LearningPlan) R.string.learn_with_hp_missing_learn_plan_description
                else R.string.learn_with_hp_missing_course_description)
    }

    enum class CourseType(@StringRes val displayRes: Int, val tags: List<String>) : Serializable {

        E_LEARNING(R.string.learn_with_hp_content_type_learning_e_learning, listOf("e-learning", "elearning")),
        CLASS_ROOM(R.string.learn_with_hp_content_type_learning_class_room, listOf("classroom")),
        WEBINAR(R.string.learn_with_hp_content_type_learning_webinar, listOf("webinar")),
        LEARNING_PLAN(R.string.learn_with_hp_content_type_learning_plan, listOf("learning-plan")),
        UNKNOWN(R.string.unknown_value, listOf(""));

        companion object {
            /**
             * Matches a tag against every tag of each value, ignoring case, so "ELearning" gives
             * E_LEARNING; an empty tag matches UNKNOWN's "", and null or unmatched tags also fall
             * back to UNKNOWN.
             */
            fun from(apiTag: String?): CourseType {
                return values().firstOrNull { it.tags.any { tag -> tag.equals(apiTag, true) } }
                        ?: UNKNOWN
            }
        }
    }

    /**
     * lPSortOrder puts IN_PROGRESS (0) before the not-started states (1) and COMPLETED (2).
     */
    enum class Status(@StringRes val lPTitle: Int, val isEnrolled: Boolean, val lPSortOrder: Int, private val apiTags: List<String>) : Serializable {
        BEFORE_ENROLLMENT(R.string.learn_with_hp_status_not_started, false, 1, listOf("before-enrollment")),
        LOCKED(R.string.learn_with_hp_status_not_started, false, 1, listOf("locked")),
        ENROLLED(R.string.learn_with_hp_status_not_started, true, 1, listOf("enrolled", "not-started")),
        IN_PROGRESS(R.string.learn_with_hp_status_in_progress, true, 0, listOf("in-progress", "in_progress")),
        COMPLETED(R.string.learn_with_hp_status_completed, true, 2, listOf("completed")),
        UNKNOWN(R.string.learn_with_hp_status_not_started, false, 1, listOf(""));

        companion object {
            /**
             * Unlike CourseType.from, unmatched or null tags give BEFORE_ENROLLMENT; only an empty
             * tag reaches UNKNOWN, and "Not-Started" gives ENROLLED.
             */
            fun from(apiTag: String?): Status {
                return values().firstOrNull { it.apiTags.any { tag -> tag.equals(apiTag, true) } }
                        ?: BEFORE_ENROLLMENT
            }
        }
    }

    /**
     * The base version always answers false, so only subclasses that override it can report a
     * match.
     */
    open fun isSameAs(other: Any?) = false

    enum class EligibilityStatus { VALID, MISSING_CERTIFICATE, LOCKED }

    companion object {

        /**
         * Orders by title only, passing both titles to the shared alphanumeric comparator.
         */
        val learningContentAlphaNumericNameComparator: Comparator<LearningContent> =
                Comparator { o1, o2 -> LearnWithHpUtils.alphaNumericComparator.compare(o1?.title, o2?.title) }
    }
}
