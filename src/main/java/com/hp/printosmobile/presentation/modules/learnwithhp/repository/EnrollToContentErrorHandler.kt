/*
 * Error handler for an enrollment request. When the server rejects it as INVALID for content that
 * is not a learning plan, it falls back to fetching the content's deep link directly by id.
 * Otherwise the error is rethrown.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.data.remote.models.learnwithhp.LearningDeepLinkData
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobilelib.core.communications.remote.APIException
import retrofit2.Response
import rx.Observable
import rx.functions.Func1

internal class EnrollToContentErrorHandler(
    private val type: LearningContent.CourseType,
    private val id: String
) : Func1<Throwable, Observable<out Response<LearningDeepLinkData>>> {
    override fun call(throwable: Throwable): Observable<out Response<LearningDeepLinkData>> =
        when (throwable) {
            is APIException -> {
                // Learning plans never take this fallback, even on INVALID, so their enrollment
                // errors reach the subscriber.
                if (APIException.Kind.INVALID == throwable.kind &&
                    type != LearningContent.CourseType.LEARNING_PLAN) {
                    LearnWithHpRepository.getContentDeepLinkApiCall(id)
                } else {
                    throw throwable
                }
            }
            else -> throw throwable
        }
}
