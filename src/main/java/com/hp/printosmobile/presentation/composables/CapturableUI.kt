/*
 * Wraps composable content so a shared capture controller can snapshot it, and passes the result
 * to the caller as an Android bitmap.
 */
package com.hp.printosmobile.presentation.composables

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asAndroidBitmap
import dev.shreyaspatil.capturable.Capturable
import dev.shreyaspatil.capturable.controller.CaptureController

@Composable
fun CapturableUI(controller: CaptureController, onCapture: (Bitmap?) -> Unit, content: @Composable() () -> Unit) {
    // Nothing is captured until the caller asks this same controller to capture.
    Capturable(
        controller = controller,
        onCaptured = { bitmap, error ->
            // A failed capture is reported as a null bitmap
            onCapture(bitmap?.asAndroidBitmap())
        }
    ) {
        content()
    }
}
