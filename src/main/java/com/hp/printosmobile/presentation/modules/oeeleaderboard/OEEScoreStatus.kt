/*
 * Pairs each OEE status with a color and icon resource. from matches "OK" and "WARNING" exactly,
 * and any other string, including lowercase forms, yields ERROR.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard

import com.hp.printosmobile.R

enum class OEEScoreStatus(val color: Int, val icon: Int) {
    OK(R.color.indigo_green, R.drawable.oee_icon_ok),
    WARNING(R.color.c301, R.drawable.oee_icon_warning),
    ERROR(R.color.c92d, R.drawable.oee_icon_error);

    companion object {
        fun from(status: String): OEEScoreStatus {
            return when (status) {
                "OK" -> OK
                "WARNING" -> WARNING
                else -> ERROR
            }
        }
    }
}
