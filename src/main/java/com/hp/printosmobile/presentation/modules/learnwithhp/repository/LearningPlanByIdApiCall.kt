/*
 * Acts as an error handler for a failed learning-plan fetch. Only an APIException of kind INVALID
 * is recovered, by enrolling to plan lpId and then fetching its details again; every other
 * throwable is rethrown. The fetch URL is built from the repository base URL each time it runs.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningPlanDataV2
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobilelib.core.communications.remote.APIException
import retrofit2.Response
import rx.Observable

/**
 * On an [APIException.Kind.INVALID] error, enrolls to the learning plan and then
 * fetches it by its id. Any other error is rethrown.
 */
internal class LearningPlanByIdApiCall(
    private val lpId: String
) : Function1<Throwable, Observable<out Response<LearningPlanDataV2>>> {

    override fun invoke(it: Throwable): Observable<out Response<LearningPlanDataV2>> {
        when (it) {
            is APIException -> {
                when (it.kind) {
                    APIException.Kind.INVALID -> {
                        // The fetch runs only after enrollment emits, since flatMap maps each
                        // enrollment emission to a new getLearningPlanById request.
                        return LearnWithHpRepository
                            .enrollToContent(lpId, LearningContent.CourseType.LEARNING_PLAN)
                            // if successful proceed to fetch again
                            .flatMap {
                                PrintOSApplication.getApiServicesProvider()
                                    .learnWithHpService
                                    .getLearningPlanById(
                                        LearnWithHpRepository.getBaseUrl() + "/mobileapi/mobile/GetLearningPlanDetailsById",
                                        lpId
                                    )
                            }
                            // try fetching again on an invalid error
                            .onErrorResumeNext {
                                // This handler sees errors from both the enrollment and the
                                // refetch. An INVALID error from either triggers one more direct
                                // fetch without enrolling, and errors from that fetch are not
                                // handled here.
                                when (it) {
                                    is APIException -> {
                                        when (it.kind) {
                                            APIException.Kind.INVALID -> {
                                                PrintOSApplication.getApiServicesProvider()
                                                    .learnWithHpService
                                                    .getLearningPlanById(
                                                        LearnWithHpRepository.getBaseUrl() + "/mobileapi/mobile/GetLearningPlanDetailsById",
                                                        lpId
                                                    )
                                            }
                                            else -> throw it
                                        }
                                    }
                                    else -> throw it
                                }
                            }
                    }
                    else -> throw it
                }
            }
            else -> throw it
        }
    }

}
