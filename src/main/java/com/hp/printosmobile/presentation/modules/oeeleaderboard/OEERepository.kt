/*
 * Wraps the OEE device score service call as an Observable over the given range, shift flag and
 * serials.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.remote.models.OEEDeviceDetailsScoreData
import rx.Observable

object OEERepository {
    fun getOEELeaderboardDeviceDetailsScore(
        from: String,
        to: String,
        isShiftMode: Boolean,
        serial: List<String>
    ): Observable<OEEDeviceDetailsScoreData?> {
        return PrintOSApplication.getApiServicesProvider().oeeService.getOEEDeviceDetailsScore(
            from,
            to,
            isShiftMode,
            serial
        ).map {
            // Emits the body only for a non-null, successful response with a body, and emits null
            // otherwise.
            if (it != null && it.isSuccessful && it.body() != null) it.body() else null
        }
    }
}
