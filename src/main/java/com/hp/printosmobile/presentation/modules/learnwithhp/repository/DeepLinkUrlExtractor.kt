/*
 * Extracts the browser deep-link URL from a deep-link response. It yields null when the response
 * is null, unsuccessful or has no body.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import com.hp.printosmobile.data.remote.models.learnwithhp.LearningDeepLinkData
import retrofit2.Response
import rx.functions.Func1

internal val deepLinkExtractor = Func1<Response<LearningDeepLinkData>?, String?> { response ->
    when {
        response?.isSuccessful == true -> response?.body()?.doceboDeepLinkBrowser
        else -> null
    }
}
