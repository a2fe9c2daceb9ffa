/*
 * Chains a deep-link response into loading the levels of plan lpId. The response is ignored, so
 * any emitted response, successful or not, starts the load.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.data.remote.models.learnwithhp.LearningDeepLinkData
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningPlan
import retrofit2.Response
import rx.Observable

internal class LearningPlanLevelsLoader(
    private val lpId: String
) : Function1<Response<LearningDeepLinkData>, Observable<out LearningPlan>> {

    override fun invoke(response: Response<LearningDeepLinkData>): Observable<out LearningPlan> {
        return LearnWithHpRepository.getLearningPlanLevels(lpId)
    }

}
