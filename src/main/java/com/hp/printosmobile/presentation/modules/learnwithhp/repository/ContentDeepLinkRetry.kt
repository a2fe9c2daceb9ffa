/*
 * Error handler for a deep-link request. When the server reports the action as blocked, it
 * switches to LearnWithHpRepository.enrollToContent for the content's id and course type and uses
 * that call's response instead. Every other error is rethrown.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.data.remote.models.learnwithhp.LearningDeepLinkData
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobilelib.core.communications.remote.APIException
import retrofit2.Response
import rx.Observable
import rx.functions.Func1

internal class ContentDeepLinkRetry(
    private val learningContent: LearningContent
) : Func1<Throwable, Observable<out Response<LearningDeepLinkData>>> {
    override fun call(throwable: Throwable): Observable<out Response<LearningDeepLinkData>> =
        when (throwable) {
            is APIException -> {
                // Only ACTION_BLOCKED leads to enrollment. APIExceptions of any other kind are
                // rethrown unchanged, like non-API errors.
                if (APIException.Kind.ACTION_BLOCKED == throwable.kind) {
                    LearnWithHpRepository.enrollToContent(learningContent.id, learningContent.courseType)
                } else {
                    throw throwable
                }
            }
            else -> throw throwable
        }
}
