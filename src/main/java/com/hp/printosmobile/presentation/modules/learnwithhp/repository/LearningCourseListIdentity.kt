/*
 * Identity mapping for the course list, returning the same list instance unchanged.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.data.remote.models.learnwithhp.LearningCourseData
import rx.functions.Func1

internal val learningCourseListIdentity = Func1<List<LearningCourseData>, List<LearningCourseData>> {
    it
}
