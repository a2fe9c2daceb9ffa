/*
 * Shows the alerts list inside a capturable wrapper so the on-screen content can be turned into a
 * bitmap for sharing. The caller owns the CaptureController; triggering a capture on it sends the
 * resulting bitmap, which may be null, to onSharePressed along with the current Context.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.alerts

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.CapturableUI
import com.hp.printosmobile.presentation.modules.devicedetails.AlertsModel
import dev.shreyaspatil.capturable.controller.CaptureController

@Composable
fun AlertsScreen(
    alerts: List<AlertsModel>,
    highlightedAlertIndex: Int,
    onSharePressed: (Bitmap?, Context) -> Unit,
    captureController: CaptureController,
    modifier: Modifier = Modifier
) {
    // The Context is read here during composition because a CompositionLocal cannot be read inside
    // the non-composable onCapture callback.
    val context = LocalContext.current
    CapturableUI(controller = captureController, onCapture = { bitmap ->
        onSharePressed(bitmap, context)
    }) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.defScreenColor)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AlertsList(alerts, highlightedAlertIndex)
        }
    }
}
