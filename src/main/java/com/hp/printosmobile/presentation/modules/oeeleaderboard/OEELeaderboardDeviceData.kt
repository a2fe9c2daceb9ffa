/*
 * Bundles a device's identity and display fields with its OEE score data for the device-details
 * panel.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard

import com.hp.printosmobile.data.remote.models.OEEDeviceDetailsScoreData

data class OEELeaderboardDeviceData (
    val deviceId: String,
    val deviceName: String,
    val deviceImage: String,
    val deviceSerial: String,
    val oeeData: OEEDeviceDetailsScoreData.DeviceData
)
