/*
 * Error mapper for the region lookup. An INVALID API error becomes NoRegionFoundException, and
 * every other throwable, including API errors of other kinds, is rethrown as is.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobilelib.core.communications.remote.APIException
import rx.Observable
import rx.functions.Func1

internal val regionErrorMapper =
    Func1<Throwable, Observable<out String>> { throwable: Throwable ->
        if (throwable is APIException &&
            APIException.Kind.INVALID == throwable.kind
        ) {
            throw LearnWithHpRepository.NoRegionFoundException()
        }
        throw throwable
    }
