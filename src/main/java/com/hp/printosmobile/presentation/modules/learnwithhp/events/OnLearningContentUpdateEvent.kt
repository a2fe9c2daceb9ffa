/*
 * Carries per-course changes to learning content as self-applying events. Each factory call
 * publishes an anonymous event on a shared PublishSubject. A listener later passes a
 * LearningContent to update, which changes it only when its id matches the event's course id and
 * reports whether it did. Subscribers see only events published after they subscribe, because a
 * PublishSubject does not replay.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.events

import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.toEligibilityStatus
import com.hp.printosmobilelib.core.eventbus.core.HPEvent
import rx.subjects.PublishSubject

abstract class OnLearningContentUpdateEvent(private val courseId: String) : HPEvent() {

    /**
     * Implementations return true only when the given content matched and was changed; null
     * content yields false.
     */
    abstract fun update(learningContent: LearningContent?): Boolean

    /**
     * A null id never matches, so content without an id is left untouched.
     */
    internal fun isSameContent(courseId: String?) = courseId?.let { courseId == this.courseId } ?: false

    companion object {

        val eventPublisher: PublishSubject<OnLearningContentUpdateEvent> = PublishSubject.create()

        fun onContentAsFavoriteChangeEvent(
            courseId: String,
            isFavorite: Boolean
        ) = eventPublisher.onNext(object : OnLearningContentUpdateEvent(courseId) {

            override fun update(learningContent: LearningContent?) = learningContent?.let {
                (isSameContent(it.id)).apply {
                    if (this)
                        it.isFavorite = isFavorite
                }
            } ?: false
        })

        fun onContentStatusChangeEvent(
            courseId: String,
            status: LearningContent.Status,
            eligibilityStatus: String?
        ) = eventPublisher.onNext(object : OnLearningContentUpdateEvent(courseId) {

            override fun update(learningContent: LearningContent?) = learningContent?.let {
                (isSameContent(it.id)).apply {
                    if (this) {
                        it.status = status
                        it.eligibilityStatus = toEligibilityStatus(eligibilityStatus)
                    }
                }
            } ?: false
        })

        fun onContentEnrolledEvent(courseId: String) = eventPublisher.onNext(object : OnLearningContentUpdateEvent(courseId) {

            override fun update(learningContent: LearningContent?) = learningContent?.let {

                (isSameContent(it.id)).apply {

                    if (this) {
                        it.isEnrolled = true
                    }
                }
            } ?: false
        })
    }
}
