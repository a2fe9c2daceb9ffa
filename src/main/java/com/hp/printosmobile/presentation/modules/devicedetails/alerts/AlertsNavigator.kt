/*
 * Displays a device's alert list inside a navigation container whose top bar carries a share
 * action and a back action. Pressing share asks the capture controller for a capture; the same
 * controller is given to AlertsScreen, whose bitmap callback routes into onSharePressed.
 * onSharePressed stores the bitmap as a file, builds a share body asynchronously, then passes the
 * file URI, title and body to the caller's onPerformShare. Back finishes the hosting activity.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.alerts

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.composables.NavigationContainer
import com.hp.printosmobile.presentation.modules.devicedetails.AlertsModel
import com.hp.printosmobile.presentation.modules.recognition.theme.PrintOSMobileTheme
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils
import com.hp.printosmobile.utils.FileUtils
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import java.util.Locale

/**
 * A null bitmap makes the whole call a no-op, so onPerformShare is not invoked and the caller gets
 * no signal.
 */
fun onSharePressed(
    bitmap: Bitmap?,
    deviceSerialNumber: String,
    title: String,
    context: Context,
    onPerformShare: (Uri, String, String) -> Unit
) {
    bitmap?.let { safeBitmap ->
        val uri = FileUtils.store(context, safeBitmap, "PrintOS") ?: return@let
        // onPerformShare fires only once this callback delivers the share body. The share ends
        // silently if storing the bitmap returned null.
        DeepLinkUtils.getShareBody(
            context,
            13,
            "ALERTS".lowercase(Locale.getDefault()),
            null,
            deviceSerialNumber,
            false
        ) { body ->
            onPerformShare(uri, title, body)
        }
    }
}

/**
 * Composable entry point for the alerts flow; the caller supplies the share handler and the
 * activity that the back action closes.
 */
@Composable
fun AlertsNavigator(
    data: List<AlertsModel>,
    highlightedAlertIndex: Int,
    deviceName: String,
    deviceSerialNumber: String,
    onPerformShare: (Uri, String, String) -> Unit,
    context: LFProAlertsActivity
){
    val navController = rememberNavController()
    val captureController = rememberCaptureController()
    // Resolved here during composition because stringResource is composable and cannot be called
    // from the non-composable share lambda below.
    val shareTitle = stringResource(R.string.latex_devices_share_title, deviceName)
    PrintOSMobileTheme(false) {
        Surface(
            modifier = Modifier.fillMaxSize(), color = colorResource(R.color.defScreenColor)
        ) {
            NavigationContainer(
                navController = navController,
                startDestination = "alerts",
                topBarTitle = stringResource(R.string.alerts_cards_title),
                topBarColor = colorResource(R.color.hp_blue),
                actionVisible = true,
                actionIcon = R.drawable.share,
                onPressAction = {
                    captureController.capture()
                },
                onPressBack = {
                    context.finish()
                },
                topOffset = 4.dp,
                topOffsetColor = colorResource(R.color.transparent),
            ) {
                // This route must equal startDestination, or the container has no screen to start
                // on.
                composable("alerts") {
                    // This lambda's context parameter shadows the activity context, so
                    // onSharePressed receives whatever context AlertsScreen passes.
                    AlertsScreen(data, highlightedAlertIndex, { bitmap, context ->
                        onSharePressed(bitmap, deviceSerialNumber, shareTitle, context, onPerformShare)
                    }, captureController)
                }
            }
        }
    }
}
