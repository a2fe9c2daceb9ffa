/*
 * Shows the OEE leaderboard as a full-screen column: a device list, a link to detailed OEE
 * information, and a dialog for one chosen device. The only local state is a remembered, nullable
 * selected device. Tapping a device sets it, which opens the dialog, and the dialog's hide
 * callback clears it. Both taps also send analytics events.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEELeaderboardDeviceData
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEELeaderboardViewModel
import com.hp.printosmobile.utils.AppUtils

@Composable
fun OEELeaderboardScreen(
    modifier: Modifier = Modifier,
    model: OEELeaderboardViewModel = OEELeaderboardViewModel
) {
    // remember keeps the selection across recompositions; null means no dialog is shown.
    val selectedDevice = remember {
        mutableStateOf<OEELeaderboardDeviceData?>(null)
    }
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.defScreenColor)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list whatever height the detailed-info row leaves, so that row
        // stays below it.
        OEELeaderboardDevicesList(
            modifier = Modifier.weight(1f),
            devices = model.devicesData.value,
            onPress = {
                selectedDevice.value = it
                Analytics.sendEvent("Device OEE dialog opened")
            }
        )
        OEELeaderboardDetailedInfo {
            // The server URL is read from preferences at click time, so the link follows the
            // currently stored server.
            val serverUrl = PrintOSPreferences.getInstance(context).serverUrl
            AppUtils.startApplication(
                context,
                Uri.parse(serverUrl + "/pb/#/oee"),
                true
            )
            Analytics.sendEvent("detailed OEE information clicked")
        }
        // The dialog exists only while a device is selected; onHide resets the selection to null,
        // which removes it.
        selectedDevice.value?.let { device ->
            OEELeaderboardDeviceDialog(
                onHide = { selectedDevice.value = null },
                device = device
            )
        }
    }
}
