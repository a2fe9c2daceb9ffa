/*
 * Declares a Retrofit endpoint that returns OEE device detail scores as an RxJava Observable of
 * the raw Response.
 */
package com.hp.printosmobile.data.remote

import com.hp.printosmobile.data.remote.models.OEEDeviceDetailsScoreData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface OEEService {
    /**
     * Both from and to are sent encoded, so callers must pass strings already URL-encoded;
     * Retrofit sends each serial as its own repeated query parameter.
     */
    @GET("api/PrintbeatService/oee/realtime/oeeDeviceDetailsScore?")
    fun getOEEDeviceDetailsScore(
        @Query(value = "from", encoded = true) from: String,
        @Query(value = "to", encoded = true) to: String,
        @Query("isShiftMode") isShiftMode: Boolean,
        @Query("serial") serial: List<String>
    ): Observable<Response<OEEDeviceDetailsScoreData>>

}
