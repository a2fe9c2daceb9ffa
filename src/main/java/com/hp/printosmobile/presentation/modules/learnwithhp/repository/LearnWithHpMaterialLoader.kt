/*
 * Given the user's role details, it records premium status in the repository, then loads the
 * courses and the learning plans and zips them through LearningPlanDataMapper.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.data.remote.models.learnwithhp.UserRoleDetailsData
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearnWithHpDataModel
import rx.Observable
import rx.functions.Func1

internal val learnWithHpMaterialLoader =
    Func1<UserRoleDetailsData, Observable<out LearnWithHpDataModel>> { userRoleDetailsData ->
        LearnWithHpRepository.isPremiumUser.set(userRoleDetailsData.isPremiumUser)
        // Each source turns API errors into a null list, so one failing request does not fail the
        // zip. The mapper receives that null instead.
        Observable.zip(
            LearnWithHpRepository.getLearningCourses(LearnWithHpRepository.getBaseUrl())
                .map(learningCourseListIdentity)
                .onErrorResumeNext(courseListErrorFallback),
            LearnWithHpRepository.getLearningPlans(LearnWithHpRepository.getBaseUrl())
                .onErrorResumeNext(learningPlanErrorFallback),
            LearningPlanDataMapper()
        )
    }
