// Stand-in for Capturable (dev.shreyaspatil).
package dev.shreyaspatil.capturable.controller

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Asks the [dev.shreyaspatil.capturable.Capturable] it is given to turn its content into a bitmap.
 * A capture asked for while no Capturable uses this controller does nothing.
 */
class CaptureController internal constructor() {

    internal var onCaptureRequested: ((Bitmap.Config) -> Unit)? = null

    fun capture(config: Bitmap.Config = Bitmap.Config.ARGB_8888) {
        onCaptureRequested?.invoke(config)
    }
}

@Composable
fun rememberCaptureController(): CaptureController = remember { CaptureController() }
