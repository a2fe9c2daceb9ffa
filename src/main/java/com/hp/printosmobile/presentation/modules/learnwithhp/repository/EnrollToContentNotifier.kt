/*
 * Pass-through step for an enrollment response: it posts a content-enrolled event for the given id
 * to the main thread and returns the response unchanged.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import android.os.Handler
import android.os.Looper
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningDeepLinkData
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningContentUpdateEvent
import retrofit2.Response
import rx.functions.Func1

internal class EnrollToContentNotifier(
    private val id: String
) : Func1<Response<LearningDeepLinkData>, Response<LearningDeepLinkData>> {
    override fun call(response: Response<LearningDeepLinkData>): Response<LearningDeepLinkData> {
        // Posting through the main looper makes the event run on the UI thread after this call
        // returns, whatever thread the stream runs on.
        val h = Handler(Looper.getMainLooper())
        h.post { OnLearningContentUpdateEvent.onContentEnrolledEvent(id) }
        return response
    }
}
