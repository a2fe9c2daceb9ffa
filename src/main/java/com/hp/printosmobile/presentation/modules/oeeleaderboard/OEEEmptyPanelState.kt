/*
 * Pairs each empty-panel case with the drawable and string resource shown for it.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard

import com.hp.printosmobile.R

enum class OEEEmptyPanelState(val image: Int, val text: Int) {
    NO_DATA(R.drawable.error, R.string.oeeleaderboard_no_data),
    NO_REALTIME_DEVICES(R.drawable.oee_rt_support, R.string.oeeleaderboard_no_realtime_devices)

}
