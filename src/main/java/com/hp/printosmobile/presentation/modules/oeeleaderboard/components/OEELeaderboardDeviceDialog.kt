/*
 * Shows one leaderboard device's details in a modal dialog with a blue title strip, the device
 * details view and a single close button. The dialog does not hide itself: both the button and a
 * dismiss request call onHide, so the caller must remove the dialog from composition when that
 * fires.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.hp.printosmobile.R
import com.hp.printosmobile.hpBold
import com.hp.printosmobile.presentation.composables.HPButton
import com.hp.printosmobile.presentation.composables.HPCard
import com.hp.printosmobile.presentation.composables.HPText
import com.hp.printosmobile.presentation.modules.oeeleaderboard.OEELeaderboardDeviceData

@Composable
fun OEELeaderboardDeviceDialog(onHide: () -> Unit, device: OEELeaderboardDeviceData, modifier: Modifier = Modifier) {
    // Back presses and taps outside the dialog call the same onHide as the button, so every way of
    // leaving goes through one callback.
    Dialog(onDismissRequest = onHide) {
        // The card's header and sharing are turned off, so the blue text below is the only
        // heading.
        HPCard(modifier = modifier, sharable = false, withHeader = false) {
            HPText(
                text = stringResource(id = R.string.oeeleaderboard_device_dialog_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.hp_blue))
                    .padding(20.dp),
                fontSize = 18.sp,
                fontFamily = hpBold,
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.white),
                lineHeight = 21.sp
            )

            // Device info is passed as visible, so the dialog always shows the full details block
            // for the given device.
            OEELeaderboardDeviceDetails(device = device, deviceInfoVisible = true)

            // With only one child, SpaceAround leaves equal space on both sides, which centers the
            // button.
            Row(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HPButton(
                    title = stringResource(id = R.string.oeeleaderboard_device_dialog_button),
                    fontSize = 15.sp,
                    onPress = onHide,
                    contentPadding = PaddingValues(horizontal = 44.dp, vertical = 6.dp),
                )
            }
        }
    }
}
