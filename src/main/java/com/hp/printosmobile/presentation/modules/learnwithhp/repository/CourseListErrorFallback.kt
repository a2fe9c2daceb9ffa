/*
 * Error fallback for the course list request. API errors become a single null list so a combined
 * load can go on, while any other throwable is rethrown.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.data.remote.models.learnwithhp.LearningCourseData
import com.hp.printosmobilelib.core.communications.remote.APIException
import rx.Observable
import rx.functions.Func1

internal val courseListErrorFallback = Func1<Throwable, Observable<out MutableList<LearningCourseData>?>> { throwable: Throwable ->
    when (throwable) {
        is APIException -> Observable.just(null)
        else -> throw throwable
    }
}
